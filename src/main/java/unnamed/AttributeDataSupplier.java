package unnamed;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.jvm.functions.Function0;

/**
 * Defers a call on one AttributeData until invoke, with kind choosing which collector function
 * receives it.
 */
public final class AttributeDataSupplier implements Function0 {
    public final int kind;
    public final AttributeData data;

    public AttributeDataSupplier(final AttributeData data, final int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 goes to ListAttributeCollectorKt.d; every other value, negative ones
        // included, falls to TextAttributeCollectorKt.k.
        switch (this.kind) {
            default: {
                return TextAttributeCollectorKt.k(this.data);
            }
            case 0: {
                return ListAttributeCollectorKt.d(this.data);
            }
        }
    }
}
