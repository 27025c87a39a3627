package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import de.peltevia.vivendimobil.data.classes.NachrichtVivendi;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;

import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpGrpcSender;
import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpHttpSender;
import io.opentelemetry.instrumentation.api.incubator.semconv.messaging.MessagingConsumerMetrics;
import io.opentelemetry.instrumentation.api.incubator.semconv.messaging.MessagingProducerMetrics;
import io.opentelemetry.sdk.autoconfigure.spi.Ordered;
import io.opentelemetry.sdk.autoconfigure.spi.internal.ConfigurableMetricReaderProvider;
import io.opentelemetry.sdk.autoconfigure.spi.metrics.ConfigurableMetricExporterProvider;

import java.util.ArrayList;
import java.util.function.Function;

import okhttp3.Response;

import org.apache.commons.io.serialization.ObjectStreamClassPredicate;

/**
 * One Function class for unrelated mappings, with the expected argument type set by the index. 0
 * to 16 take a DynamicScheme, 17 and 18 a VerordnungPD, 19 and 20 a Meter, and 21 and 22 a
 * provider. 24 takes a NachrichtVivendi, 25 and 26 a Class, 27 and 28 a Response, and any other
 * index an Ordered. A wrong type throws ClassCastException.
 */
public final class ColorSchemeMapper3 implements Function {
    public final int index;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library branch (com.google.android.material.color.utilities.MaterialDynamicColors): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                return ((VerordnungPD) obj).externalId;
            case 18:
                // Returns the argument itself, cast only to check its type.
                return (VerordnungPD) obj;
            case 19:
                // library branch (io.opentelemetry.instrumentation.api.incubator.semconv.messaging.MessagingConsumerMetrics): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library branch (io.opentelemetry.instrumentation.api.incubator.semconv.messaging.MessagingProducerMetrics): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                return ((ConfigurableMetricExporterProvider) obj).getName();
            case 22:
                return ((ConfigurableMetricReaderProvider) obj).getName();
            case 23:
                // Ignores the argument and returns a new list on every call.
                return new ArrayList();
            case 24:
                // The field is turned into its string form.
                return String.valueOf(((NachrichtVivendi) obj).iNachricht);
            case 25:
                // library branch (org.apache.commons.io.serialization.ObjectStreamClassPredicate): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library branch (org.apache.commons.io.serialization.ObjectStreamClassPredicate): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                return Boolean.valueOf(OkHttpGrpcSender.isRetryable((Response) obj));
            case 28:
                // library branch (io.opentelemetry.exporter.sender.okhttp.internal.OkHttpHttpSender): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                return Integer.valueOf(((Ordered) obj).order());
        }
    }

    public ColorSchemeMapper3(int i) {
        this.index = i;
    }
}
