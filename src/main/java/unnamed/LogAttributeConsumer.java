/*
 * Adapts an ExtendedLogRecordBuilder to a BiConsumer of key and value. Type 0 casts keys to
 * ExtendedAttributeKey for ExtendedLogRecordBuilder.c, and any other type casts them to
 * AttributeKey for ExtendedLogRecordBuilder.a.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.incubator.common.ExtendedAttributeKey;
import io.opentelemetry.api.incubator.logs.ExtendedLogRecordBuilder;

import java.util.function.BiConsumer;

public final class LogAttributeConsumer implements BiConsumer {
    public final int type;
    public final ExtendedLogRecordBuilder builder;

    public LogAttributeConsumer(ExtendedLogRecordBuilder extendedLogRecordBuilder, int type) {
        this.type = type;
        this.builder = extendedLogRecordBuilder;
    }

    @Override
    public final void accept(Object key, Object value) {
        switch (this.type) {
            case 0:
                // A key of the other kind throws ClassCastException; the value is passed uncast.
                ExtendedLogRecordBuilder.c(this.builder, (ExtendedAttributeKey) key, value);
                return;
            default:
                ExtendedLogRecordBuilder.a(this.builder, (AttributeKey) key, value);
                return;
        }
    }
}
