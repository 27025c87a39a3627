/*
 * Bundles many unrelated one-argument conversions into one java.util.function.Function, with the
 * variant fixed at construction choosing the branch apply runs. Each branch casts its argument to
 * the type it expects, so input of another type ends in a ClassCastException. The branches range
 * from name lookups on library objects and Path or number formatting to loading an
 * EasyplanDomainModel by id and reading GlobalInit fields.
 */
package unnamed;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.google.common.collect.ImmutableTable;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainModel;
import de.peltevia.vivendimobil.data.classes.GlobalInit;

import io.opentelemetry.sdk.autoconfigure.spi.ConfigurablePropagatorProvider;
import io.opentelemetry.sdk.autoconfigure.spi.traces.ConfigurableSamplerProvider;
import io.opentelemetry.sdk.autoconfigure.spi.traces.ConfigurableSpanExporterProvider;
import io.opentelemetry.sdk.metrics.internal.export.RegisteredReader;

import java.nio.file.Path;
import java.security.KeyFactory;
import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Function;

public final class ObjectTransformFunction implements Function {
    /**
     * Index of the branch in apply. Values above 26 fall through to the default, which gives the
     * same result as 25.
     */
    public final int variant;

    public ObjectTransformFunction(int i) {
        this.variant = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return ((AnnotatedMethod) obj).getFullName();
            case 1:
                // library case: io.opentelemetry.api.incubator.propagation (PassThroughPropagator)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // Calls toString directly, so a null Path throws a NullPointerException, unlike
                // variant 8.
                return ((Path) obj).toString();
            case 3:
                // library case: org.apache.commons.io.file (PathUtils)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // Variants 4, 5 and 15 ignore the Integer's value and return a new empty ArrayList
                // on each call, so no two calls share a list.
                Integer num = (Integer) obj;
                return new ArrayList();
            case 5:
                Integer num2 = (Integer) obj;
                return new ArrayList();
            case 6:
                Integer modelId = (Integer) obj;
                // Looks up the model by the boxed id through the shared easyplanModelDao. The cast
                // requires that dao to return EasyplanDomainModel objects.
                return (EasyplanDomainModel) AppServices.easyplanModelDao.dao.findById(modelId);
            case 7:
                return ((ConfigurablePropagatorProvider) obj).getName();
            case 8:
                // Objects.toString turns a null Path into the text "null" instead of throwing.
                return Objects.toString((Path) obj);
            case 9:
                // library case: io.opentelemetry.exporter.sender.okhttp.internal (RetryInterceptor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // A null Integer throws here, unlike the null-tolerant Objects.toString in variant
                // 8.
                return ((Integer) obj).toString();
            case 11:
                // library case: io.opentelemetry.instrumentation.api.incubator.semconv.rpc (RpcClientMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library case: io.opentelemetry.instrumentation.api.incubator.semconv.rpc (RpcServerMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // Widens a Long to a Double, for example 3L to 3.0. Values beyond 2^53 can lose
                // precision.
                return Double.valueOf(((Long) obj).doubleValue());
            case 14:
                return ((RegisteredReader) obj).getReader();
            case 15:
                Integer num4 = (Integer) obj;
                return new ArrayList();
            case 16:
                return ((ConfigurableSpanExporterProvider) obj).getName();
            case 17:
                // library case: io.opentelemetry.instrumentation.api.semconv.util (SpanNames)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library case: io.opentelemetry.exporter.internal.marshal (StringEncoderHolder)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: io.opentelemetry.instrumentation.api.internal (SupportabilityMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: io.opentelemetry.instrumentation.api.internal (SupportabilityMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // Builds an immutable table from whatever the builder holds at that moment.
                return ((ImmutableTable.Builder) obj).build();
            case 22:
                return ((KeyFactory) obj).getAlgorithm();
            case 23:
                return ((ConfigurableSamplerProvider) obj).getName();
            case 24:
                // library case: io.opentelemetry.instrumentation.api.semconv.url (UrlAttributesExtractor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                return ((GlobalInit) obj).externalId;
            case 26:
                // Boxes the result of GlobalInit.isValid to fit the Object return type.
                return Boolean.valueOf(((GlobalInit) obj).isValid());
            default:
                // Returns the same externalId as variant 25, for every other variant number.
                return ((GlobalInit) obj).externalId;
        }
    }
}
