package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import de.peltevia.vivendimobil.data.MyArrayList;

import io.opentelemetry.exporter.internal.marshal.MarshalerUtil;
import io.opentelemetry.instrumentation.resources.JarServiceNameDetector;
import io.opentelemetry.instrumentation.resources.ManifestResourceProvider;
import io.opentelemetry.sdk.autoconfigure.spi.logs.ConfigurableLogRecordExporterProvider;
import io.opentelemetry.sdk.common.InstrumentationScopeInfo;
import io.opentelemetry.sdk.logs.data.LogRecordData;
import io.opentelemetry.sdk.metrics.data.MetricData;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.data.SpanData;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.Function;

/**
 * One Function class serves many unrelated mappings. Both the meaning of the input and the type of
 * the result depend on variant. The caller must pass an input of the type the chosen case casts
 * to.
 */
public final class ListFactory implements Function {
    // selects which target this function calls
    public final int variant;

    public ListFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            // Variants 1, 2 and 14 ignore the input, so it may be null there. Each call returns a
            // new, empty list.
            case 0:
                // library branch (io.opentelemetry.instrumentation.resources.JarServiceNameDetector): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                return new ArrayList();
            case 2:
                return new ArrayList();
            case 3:
                return ((ConfigurableLogRecordExporterProvider) obj).getName();
            // Cases 4 to 9 read, in pairs, the resource and then the instrumentation scope from
            // log, metric and span data.
            case 4:
                return ((LogRecordData) obj).getResource();
            case 5:
                return ((LogRecordData) obj).getInstrumentationScopeInfo();
            case 6:
                return ((MetricData) obj).getResource();
            case 7:
                return ((MetricData) obj).getInstrumentationScopeInfo();
            case 8:
                return ((SpanData) obj).getResource();
            case 9:
                return ((SpanData) obj).getInstrumentationScopeInfo();
            // The input is used as a system property name. The result is null when the property is
            // not set, and a null name throws NullPointerException.
            case 10:
                return System.getProperty((String) obj);
            case 11:
                // library branch (io.opentelemetry.instrumentation.resources.ManifestResourceProvider): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library branch (io.opentelemetry.exporter.internal.marshal.MarshalerUtil): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library branch (io.opentelemetry.exporter.internal.marshal.MarshalerUtil): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                return new MyArrayList();
            case 15:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            // Every variant above 28, and any negative one, falls through to this last color
            // lookup.
            default:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
