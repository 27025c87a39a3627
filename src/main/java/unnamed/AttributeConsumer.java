/*
 * Adapts many different key/value sinks to one BiConsumer, so any of them can be passed wherever a
 * BiConsumer is expected. The constructor pairs a target object with a kind code. accept then
 * casts the target and both arguments to the types that kind expects and forwards them. Kinds 0 to
 * 10 each pick one sink, such as an attribute list, a log record, a span, a span builder, an
 * attributes map or an exporter header builder. A kind that does not match its target only shows
 * up as a ClassCastException on the first accept call.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.incubator.common.ExtendedAttributeKey;
import io.opentelemetry.api.logs.LogRecordBuilder;
import io.opentelemetry.api.metrics.DoubleHistogramBuilder;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.propagation.internal.W3CTraceContextEncoding;
import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;
import io.opentelemetry.exporter.internal.otlp.AttributeKeyValue;
import io.opentelemetry.instrumentation.api.internal.OperationMetricsUtil;
import io.opentelemetry.instrumentation.api.internal.SupportabilityMetrics;
import io.opentelemetry.sdk.common.internal.AttributesMap;
import io.opentelemetry.sdk.logs.ReadWriteLogRecord;
import io.opentelemetry.sdk.logs.internal.ExtendedReadWriteLogRecord;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

public final class AttributeConsumer implements BiConsumer {
    // Selects which sink the key/value pair is handed to
    public final int kind;
    /**
     * The object accept writes into; its runtime type must match kind, because every case casts it
     * without checking.
     */
    public final Object target;

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AttributeKeyValue.a((ArrayList) this.target, (AttributeKey) obj, obj2);
                return;
            case 1:
                ExtendedReadWriteLogRecord.a((ExtendedReadWriteLogRecord) this.target, (ExtendedAttributeKey) obj, obj2);
                return;
            case 2:
                LogRecordBuilder.b((LogRecordBuilder) this.target, (AttributeKey) obj, obj2);
                return;
            case 3:
                // Kind 3 reverses the roles: the target is a String and the value argument is a
                // histogram builder, not an attribute value.
                OperationMetricsUtil.b((String) this.target, (String) obj, (DoubleHistogramBuilder) obj2);
                return;
            case 4:
                ((GrpcExporterBuilder) this.target).addConstantHeader((String) obj, (String) obj2);
                return;
            case 5:
                ((HttpExporterBuilder) this.target).addConstantHeaders((String) obj, (String) obj2);
                return;
            case 6:
                ReadWriteLogRecord.b((ReadWriteLogRecord) this.target, (AttributeKey) obj, obj2);
                return;
            case 7:
                ((AttributesMap) this.target).put((AttributeKey) obj, obj2);
                return;
            case 8:
                Span.a((Span) this.target, (AttributeKey) obj, obj2);
                return;
            case 9:
                SpanBuilder.a((SpanBuilder) this.target, (AttributeKey) obj, obj2);
                return;
            case 10:
                // Here the value argument is an AtomicLong counter, not an attribute value.
                SupportabilityMetrics.e((SupportabilityMetrics) this.target, (String) obj, (AtomicLong) obj2);
                return;
            // The default case catches every kind outside 0 to 10, for example 11 or -1, so such a
            // code casts the target to StringBuilder instead of failing in the switch.
            default:
                W3CTraceContextEncoding.a((StringBuilder) this.target, (String) obj, (String) obj2);
                return;
        }
    }

    /**
     * The argument order is target first, kind second.
     */
    public AttributeConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
