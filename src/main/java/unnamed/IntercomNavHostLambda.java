/*
 * Holds an Intent, a ComponentActivity and an int of flags as a two-argument Kotlin function. When
 * called with a Composer and an Integer, it forwards them to one of two IntercomRootNavHostKt
 * functions chosen by variant.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.navigation.IntercomRootNavHostKt;

import kotlin.jvm.functions.Function2;

public final class IntercomNavHostLambda implements Function2 {
    // selects which target this lambda calls
    public final int variant;

    public final Intent intent;

    public final ComponentActivity activity;

    /**
     * Fixed at construction and passed ahead of the Composer. It is separate from the changed
     * value that invoke receives.
     */
    public final int flags;

    public IntercomNavHostLambda(Intent intent, ComponentActivity activity, int flags, int variant) {
        this.variant = variant;
        this.intent = intent;
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Object result;
        Composer composer = (Composer) obj;
        // The casts on obj and changed happen before the switch, so a wrong type fails for both
        // variants.
        int intValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                result = IntercomRootNavHostKt.b(this.intent, this.activity, this.flags, composer, intValue);
                break;
            // Any variant other than 0 reaches this branch, not only 1.
            default:
                result = IntercomRootNavHostKt.a(this.intent, this.activity, this.flags, composer, intValue);
                break;
        }
        return result;
    }
}
