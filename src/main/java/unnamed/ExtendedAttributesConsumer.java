/*
 * Adapts a BiConsumer of raw key/value pairs: each pair is handed, together with the stored
 * builder, to ExtendedAttributesBuilder.b or .c, the choice being fixed by kind at construction.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.incubator.common.ExtendedAttributeKey;
import io.opentelemetry.api.incubator.common.ExtendedAttributesBuilder;

import java.util.function.BiConsumer;

public final class ExtendedAttributesConsumer implements BiConsumer<Object, Object> {

    public final ExtendedAttributesBuilder builder;
    // 0: AttributeKey, sonst ExtendedAttributeKey
    public final int kind;

    public ExtendedAttributesConsumer(ExtendedAttributesBuilder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object key, Object value) {
        // Only kind 0 uses b with an AttributeKey cast; any other kind uses c with an
        // ExtendedAttributeKey cast, so a key of the other type throws ClassCastException.
        switch (kind) {
            case 0:
                ExtendedAttributesBuilder.b(builder, (AttributeKey<?>) key, value);
                break;
            default:
                ExtendedAttributesBuilder.c(builder, (ExtendedAttributeKey<?>) key, value);
                break;
        }
    }
}
