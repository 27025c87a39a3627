/*
 * Adapts one of two composable calls to a two-argument function: the constructor captures a
 * modifier, attribute data, two flags, a callback and two int flag values, and invoke forwards all
 * of them, plus the Composer and int it receives, to the target chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda22 implements Function2 {
    public final Modifier modifier;
    public final AttributeData attributeData;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 callback;
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    /**
     * Every argument is stored unchanged; kind only picks the call target and is never forwarded.
     */
    public ComposableLambda22(Modifier modifier, AttributeData attributeData, boolean z, boolean z2, Function1 function1, int i, int i2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.attributeData = attributeData;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.callback = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 an Integer, or the casts throw; kind 0 goes to
        // BooleanAttributeCollectorKt.e.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                return BooleanAttributeCollectorKt.e(this.modifier, this.attributeData, this.firstFlag, this.secondFlag, this.callback, this.changedFlags, this.defaultFlags, composer, intValue);
            }
            // Any kind other than 0, not only 1, is routed to ListAttributeCollectorKt.a with the
            // same argument order.
            default: {
                Composer composer2 = (Composer) arg1;
                int intValue2 = ((Integer) arg2).intValue();
                return ListAttributeCollectorKt.a(this.modifier, this.attributeData, this.firstFlag, this.secondFlag, this.callback, this.changedFlags, this.defaultFlags, composer2, intValue2);
            }
        }
    }
}
