package unnamed;

import de.peltevia.vivendimobil.data.classes.Klient;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.sdk.autoconfigure.ResourceConfiguration;

import java.util.HashSet;
import java.util.function.Predicate;

public final class SetMembershipPredicate implements Predicate {
   public final int kind;
   public final HashSet set;

   public SetMembershipPredicate(HashSet set, int kind) {
      this.kind = kind;
      this.set = set;
   }

   @Override
   public final boolean test(Object value) {
      // Kind 0 keeps a Klient only if its externalId is absent from the set, so the set acts as an
      // exclusion list. Other kinds are the library's.
      switch (this.kind) {
         case 0:
            return !this.set.contains(((Klient)value).externalId);
         default:
            // library case: opentelemetry-sdk-extension-autoconfigure 1.60.1 (ResourceConfiguration's
            // filterAttributes predicate is its own private lambda there)
            throw new IllegalStateException("unreachable: library case");
      }
   }
}
