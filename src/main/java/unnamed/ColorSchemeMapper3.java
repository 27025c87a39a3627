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
                return MaterialDynamicColors.X((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.C1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.R((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.t0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.v0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.Y1((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.P((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.K((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.S0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.p0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.W1((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.P1((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.h1((DynamicScheme) obj);
            case 17:
                return ((VerordnungPD) obj).externalId;
            case 18:
                // Returns the argument itself, cast only to check its type.
                return (VerordnungPD) obj;
            case 19:
                return MessagingConsumerMetrics.a((Meter) obj);
            case 20:
                return MessagingProducerMetrics.a((Meter) obj);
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
                return ObjectStreamClassPredicate.b((Class) obj);
            case 26:
                return ObjectStreamClassPredicate.a((Class) obj);
            case 27:
                return Boolean.valueOf(OkHttpGrpcSender.isRetryable((Response) obj));
            case 28:
                return Boolean.valueOf(OkHttpHttpSender.isRetryable((Response) obj));
            default:
                return Integer.valueOf(((Ordered) obj).order());
        }
    }

    public ColorSchemeMapper3(int i) {
        this.index = i;
    }
}
