package unnamed;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.ExportData;

import io.opentelemetry.api.incubator.config.DeclarativeConfigProperties;
import io.opentelemetry.api.incubator.config.InstrumentationConfigUtil;
import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.context.Context;
import io.opentelemetry.instrumentation.api.incubator.semconv.genai.GenAiClientMetrics;
import io.opentelemetry.instrumentation.api.incubator.semconv.http.HttpClientExperimentalMetrics;
import io.opentelemetry.instrumentation.api.incubator.semconv.http.HttpServerExperimentalMetrics;
import io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor;
import io.opentelemetry.instrumentation.api.instrumenter.InstrumenterBuilder;
import io.opentelemetry.instrumentation.api.internal.SchemaUrlProvider;
import io.opentelemetry.instrumentation.api.internal.SpanKeyProvider;
import io.opentelemetry.instrumentation.api.semconv.http.HttpClientMetrics;
import io.opentelemetry.instrumentation.api.semconv.http.HttpServerMetrics;
import io.opentelemetry.instrumentation.api.semconv.http.HttpServerRoute;
import io.opentelemetry.instrumentation.api.semconv.http.HttpSpanNameExtractorBuilder;
import io.opentelemetry.instrumentation.resources.HostIdResource;
import io.opentelemetry.sdk.common.export.Compressor;

import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.net.ftp.FTPClient;

/**
 * java.util.function.Function holding thirty mappings, with the constructor's index choosing one.
 * Casting to the wrong type throws ClassCastException. The field reads in cases 0, 11 and 12 throw
 * NullPointerException on a null element.
 */
public final class MultiMappingFunction implements Function {
    public final int index;

    public MultiMappingFunction(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return ((ExportData) obj).GruppeId;
            case 1:
                // Case 1 maps a List to its stream and case 13 passes an existing Stream through.
                // Both hand back a Stream.
                return ((List) obj).stream();
            case 2:
                return FTPClient.a((String) obj);
            case 3:
                // Returns the same filter object. The only effect is a NullPointerException for a
                // null element.
                return (IOFileFilter) Objects.requireNonNull((IOFileFilter) obj);
            case 4:
                return FileUtils.l((String) obj);
            case 5:
                return ((Path) obj).toFile();
            case 6:
                // Cases 6 to 8 read a Map.Entry. Case 6 returns the key as an Integer and throws
                // ClassCastException for other key types.
                return (Integer) ((Map.Entry) obj).getKey();
            case 7:
                // Copies the entry's collection into a new HashSet, dropping duplicates. Later
                // changes to the set do not reach the map's value. A null value throws
                // NullPointerException. Case 8 does the same.
                return new HashSet((Collection) ((Map.Entry) obj).getValue());
            case 8:
                return new HashSet((Collection) ((Map.Entry) obj).getValue());
            case 9:
                return GenAiClientMetrics.a((Meter) obj);
            case 10:
                return ((Compressor) obj).getEncoding();
            case 11:
                return ((Einsatz) obj).GruppierungsId;
            case 12:
                return ((Einsatz) obj).Status;
            case 13:
                return (Stream) obj;
            case 14:
                return HostIdResource.a((Path) obj);
            case 15:
                return HttpClientExperimentalMetrics.a((Meter) obj);
            case 16:
                return HttpClientMetrics.a((Meter) obj);
            case 17:
                return HttpServerRoute.get((Context) obj);
            case 18:
                return HttpServerExperimentalMetrics.a((Meter) obj);
            case 19:
                return HttpServerMetrics.a((Meter) obj);
            case 20:
                return HttpSpanNameExtractorBuilder.a(obj);
            case 21:
                return InstrumentationConfigUtil.d((DeclarativeConfigProperties) obj);
            case 22:
                return InstrumentationConfigUtil.b((DeclarativeConfigProperties) obj);
            case 23:
                return InstrumentationConfigUtil.a((DeclarativeConfigProperties) obj);
            case 24:
                return InstrumentationConfigUtil.g((DeclarativeConfigProperties) obj);
            case 25:
                return InstrumentationConfigUtil.e((DeclarativeConfigProperties) obj);
            case 26:
                // Class.cast throws ClassCastException when the extractor does not implement
                // SpanKeyProvider, and lets null through as null. Case 28 does the same for
                // SchemaUrlProvider.
                return (SpanKeyProvider) SpanKeyProvider.class.cast((AttributesExtractor) obj);
            case 27:
                return InstrumenterBuilder.b((SpanKeyProvider) obj);
            case 28:
                return (SchemaUrlProvider) SchemaUrlProvider.class.cast((AttributesExtractor) obj);
            // Covers index 29 and any unlisted value. The argument must then be a
            // SchemaUrlProvider.
            default:
                return InstrumenterBuilder.a((SchemaUrlProvider) obj);
        }
    }
}
