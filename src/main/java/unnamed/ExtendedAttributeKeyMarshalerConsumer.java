/*
 * Forwards each extended attribute key and value to ExtendedAttributeKeyValueStatelessMarshaler,
 * using a fixed context and field info. Kind 0, set by the int[] constructor, calls a with the
 * context and the array. Kind 1, set by the Serializer constructor, calls b with the serializer.
 * Each constructor sets the kind itself, so target always matches the cast in accept.
 */
package unnamed;

import io.opentelemetry.api.incubator.common.ExtendedAttributeKey;
import io.opentelemetry.exporter.internal.marshal.MarshalerContext;
import io.opentelemetry.exporter.internal.marshal.ProtoFieldInfo;
import io.opentelemetry.exporter.internal.marshal.Serializer;
import io.opentelemetry.exporter.internal.otlp.ExtendedAttributeKeyValueStatelessMarshaler;

import java.util.function.BiConsumer;

public final class ExtendedAttributeKeyMarshalerConsumer implements BiConsumer {
    public final int kind;
    public final MarshalerContext context;
    /**
     * Holds the int[] for kind 0 and the Serializer for kind 1.
     */
    public final Object target;
    public final ProtoFieldInfo fieldInfo;

    public ExtendedAttributeKeyMarshalerConsumer(MarshalerContext marshalerContext, int[] iArr, ProtoFieldInfo protoFieldInfo) {
        this.kind = 0;
        this.context = marshalerContext;
        this.target = iArr;
        this.fieldInfo = protoFieldInfo;
    }

    public ExtendedAttributeKeyMarshalerConsumer(Serializer serializer, ProtoFieldInfo protoFieldInfo, MarshalerContext marshalerContext) {
        this.kind = 1;
        this.target = serializer;
        this.fieldInfo = protoFieldInfo;
        this.context = marshalerContext;
    }

    @Override
    public final void accept(Object key, Object value) {
        switch (this.kind) {
            case 0:
                MarshalerContext marshalerContext = this.context;
                ExtendedAttributeKeyValueStatelessMarshaler.a(marshalerContext, (int[]) this.target, this.fieldInfo, (ExtendedAttributeKey) key, value);
                break;
            default:
                ExtendedAttributeKeyValueStatelessMarshaler.b((Serializer) this.target, this.fieldInfo, this.context, (ExtendedAttributeKey) key, value);
                return;
        }
    }
}
