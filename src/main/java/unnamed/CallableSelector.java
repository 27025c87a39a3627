/*
 * Wraps one target object and an integer variant so that a single Callable class can stand for
 * several different tasks. call() picks the static helper by variant and passes the target to it,
 * cast to the type that helper takes. Both fields are set once in the constructor, so an instance
 * always runs the same helper on the same target.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.work.impl.utils.IdGenerator;

import coil3.decode.StaticImageDecoderKt;

import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.concurrent.Callable;

public final class CallableSelector implements Callable {
    public final int variant;
    public final Object target;

    public CallableSelector(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws FirebaseInstallationsException {
        // Variants 0 to 3 pick named helpers and any other value, negatives included, takes the
        // default branch. The cast happens only inside the chosen branch, so a target of the wrong
        // type fails with ClassCastException when call() runs, not when the object is built.
        switch (this.variant) {
            case 0:
                return Callables.d(this.target);
            case 1:
                return CrashlyticsCore.b((CrashlyticsCore) this.target);
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 3:
                return IdGenerator.b((IdGenerator) this.target);
            default:
                return StaticImageDecoderKt.a((AssetFileDescriptor) this.target);
        }
    }
}
