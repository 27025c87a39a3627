/*
 * A two-argument function object that captures a button's label, modifier, count, click callback
 * and two int values, and on invoke forwards them together with the call's Composer and int to one
 * of two functions in IntercomPrimaryButtonKt, picked by variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntercomPrimaryButtonInvoker implements Function2 {
    public final int variant;
    public final String label;
    public final Modifier modifier;
    public final Integer count;
    public final Function0 onClick;
    public final int changed;
    public final int defaultMask;

    /**
     * The variant comes last in the argument list but selects the target, so swapping the trailing
     * ints changes which function is called.
     */
    public IntercomPrimaryButtonInvoker(String str, Modifier modifier, Integer num, Function0 function0, int i2, int i3, int i4) {
        this.variant = i4;
        this.label = str;
        this.modifier = modifier;
        this.count = num;
        this.onClick = function0;
        this.changed = i2;
        this.defaultMask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 goes to d and every other value to c; in both cases the casts throw
        // ClassCastException unless the arguments are a Composer and an Integer.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return IntercomPrimaryButtonKt.d(this.label, this.modifier, this.count, this.onClick, this.changed, this.defaultMask, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return IntercomPrimaryButtonKt.c(this.label, this.modifier, this.count, this.onClick, this.changed, this.defaultMask, composer, intValue);
            }
        }
    }
}
