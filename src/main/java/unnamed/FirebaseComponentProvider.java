/*
 * Defers one of three Firebase setup calls behind the Provider interface. get passes the two
 * stored objects to ComponentRuntime.a for kind 0, to DefaultHeartBeatController.b as a Context
 * and a String for kind 1, and to FirebaseApp.b for any other kind. Each get call runs the helper
 * again, since this class keeps no result.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class FirebaseComponentProvider implements Provider {
    public final int kind;
    public final Object first;
    public final Object second;

    public FirebaseComponentProvider(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) this.first, (Component) this.second);
            case 1:
                return DefaultHeartBeatController.b((Context) this.first, (String) this.second);
            default:
                return FirebaseApp.b((FirebaseApp) this.first, (Context) this.second);
        }
    }
}
