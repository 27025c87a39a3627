/*
 * Maps one input object to one output value by a fixed rule picked through index, so one class can
 * stand in for many java.util.function.Function instances. The rules read a field from a data
 * object, turn a List into a Stream, or convert a Path to a File. Others split a Map.Entry into
 * its key or a set copy of its value, read a Compressor's encoding, or view an attributes
 * extractor through a provider interface. The index never changes after construction, so each
 * instance keeps one rule.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.ExportData;

import io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor;
import io.opentelemetry.instrumentation.api.internal.SchemaUrlProvider;
import io.opentelemetry.instrumentation.api.internal.SpanKeyProvider;
import io.opentelemetry.sdk.common.export.Compressor;

import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class MultiMappingFunction implements Function {
    /**
     * Chosen once in the constructor; apply reads no other state.
     */
    public final int index;

    public MultiMappingFunction(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                // Returns the GruppeId field as it is; a null input throws NullPointerException.
                return ((ExportData) obj).GruppeId;
            case 1:
                // Each call returns a new sequential stream over the given list.
                return ((List) obj).stream();
            case 2:
                // library case: org.apache.commons.net.ftp (FTPClient)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // Passes the filter through unchanged but throws NullPointerException at once for
                // null, rather than later wherever the filter is used.
                return Objects.requireNonNull((IOFileFilter) obj);
            case 4:
                // library case: org.apache.commons.io (FileUtils)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // Path.toFile throws UnsupportedOperationException for a path that is not on the
                // default file system.
                return ((Path) obj).toFile();
            case 6:
                // The cast throws ClassCastException when the entry's key is not an Integer; a
                // null key passes through as null.
                return (Integer) ((Map.Entry) obj).getKey();
            case 7:
                // Copies the entry's value into a new HashSet, so duplicate elements collapse and
                // later changes to the set do not touch the map. A null value throws
                // NullPointerException; case 8 applies the same copy.
                return new HashSet((Collection) ((Map.Entry) obj).getValue());
            case 8:
                return new HashSet((Collection) ((Map.Entry) obj).getValue());
            case 9:
                // library case: io.opentelemetry.instrumentation.api.incubator.semconv.genai (GenAiClientMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                return ((Compressor) obj).getEncoding();
            case 11:
                // Cases 11 and 12 read two different fields, GruppierungsId and Status, from the
                // same Einsatz object.
                return ((Einsatz) obj).GruppierungsId;
            case 12:
                return ((Einsatz) obj).Status;
            case 13:
                // An identity cast for input that is already a Stream; any other type throws
                // ClassCastException.
                return (Stream) obj;
            case 14:
                // library case: io.opentelemetry.instrumentation.resources (HostIdResource)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library case: io.opentelemetry.instrumentation.api.incubator.semconv.http (HttpClientExperimentalMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library case: io.opentelemetry.instrumentation.api.semconv.http (HttpClientMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library case: io.opentelemetry.instrumentation.api.semconv.http (HttpServerRoute)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library case: io.opentelemetry.instrumentation.api.incubator.semconv.http (HttpServerExperimentalMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: io.opentelemetry.instrumentation.api.semconv.http (HttpServerMetrics)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: io.opentelemetry.instrumentation.api.semconv.http (HttpSpanNameExtractorBuilder)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: io.opentelemetry.api.incubator.config (InstrumentationConfigUtil)
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                // library case: io.opentelemetry.api.incubator.config (InstrumentationConfigUtil)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library case: io.opentelemetry.api.incubator.config (InstrumentationConfigUtil)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: io.opentelemetry.api.incubator.config (InstrumentationConfigUtil)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: io.opentelemetry.api.incubator.config (InstrumentationConfigUtil)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // Class.cast returns the same extractor typed as SpanKeyProvider and throws
                // ClassCastException if it does not implement that interface, while null passes
                // through. Case 28 does the same for SchemaUrlProvider.
                return SpanKeyProvider.class.cast((AttributesExtractor) obj);
            case 27:
                // library case: io.opentelemetry.instrumentation.api.instrumenter (InstrumenterBuilder)
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                return SchemaUrlProvider.class.cast((AttributesExtractor) obj);
            default:
                // library case: io.opentelemetry.instrumentation.api.instrumenter (InstrumenterBuilder)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
