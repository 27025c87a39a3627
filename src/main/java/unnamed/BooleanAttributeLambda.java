/*
 * A zero-argument callback that holds a Function1, an AttributeData and a MutableState. When
 * invoked, it passes all three to one of two static functions in BooleanAttributeCollectorKt,
 * chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanAttributeLambda implements Function0 {
    // selects which collector callback is invoked
    public final int kind;
    public final Function1 callback;
    public final AttributeData attributeData;
    public final MutableState state;

    public BooleanAttributeLambda(Function1 callback, AttributeData attributeData, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.attributeData = attributeData;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 calls f and any other value calls a. The callee's result is returned unchanged.
        return this.kind == 0 ? BooleanAttributeCollectorKt.f(this.callback, this.attributeData, this.state) : BooleanAttributeCollectorKt.a(this.callback, this.attributeData, this.state);
    }
}
