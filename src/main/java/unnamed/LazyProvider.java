/*
 * Implements the Firebase Provider interface by running one of two static calls on each get(),
 * chosen by kind; no result is cached here.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class LazyProvider implements Provider {
   public final int kind;
   public final Object argument;

   public LazyProvider(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return ComponentDiscovery.a((String)this.argument);
         default:
            // Any kind other than 0 lands here and needs a FirebaseApp argument.
            return FirebaseInstallations.e((FirebaseApp)this.argument);
      }
   }
}
