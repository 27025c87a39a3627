/*
 * Wraps one OpenTelemetrySdk as a one-argument builder callback for the Ktor OpenTelemetry
 * instrumentation. For variant 0, invoke casts its argument to the server telemetry builder and
 * hands it with the SDK to OtelManager.c. For any other value it casts to the client builder and
 * calls OtelManager.a. A builder of the other side throws ClassCastException.
 */
package unnamed;

import de.daldaro.core.shared.tracing.otel.OtelManager;

import io.opentelemetry.instrumentation.ktor.v3_0.KtorClientTelemetryBuilder;
import io.opentelemetry.instrumentation.ktor.v3_0.KtorServerTelemetryBuilder;
import io.opentelemetry.sdk.OpenTelemetrySdk;

import kotlin.jvm.functions.Function1;

public final class OtelTelemetryConfigurer implements Function1 {
    // 0 configures the server telemetry builder, any other value the client one
    public final int variant;
    public final OpenTelemetrySdk sdk;

    public OtelTelemetryConfigurer(OpenTelemetrySdk sdk, int variant) {
        this.variant = variant;
        this.sdk = sdk;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object builder) {
        int variant = this.variant;
        OpenTelemetrySdk sdk = this.sdk;
        switch (variant) {
            case 0:
                return OtelManager.c(sdk, (KtorServerTelemetryBuilder) builder);
            default:
                return OtelManager.a(sdk, (KtorClientTelemetryBuilder) builder);
        }
    }
}
