/*
 * Chooses the tracer implementation from the device trace config. Otel uses the tracer from
 * OtelManager, Console uses a logging tracer, and both Disabled and Sentry get a no-op tracer.
 * Each read of tracer returns a new LazyTracer that wraps this choice.
 */
package de.daldaro.core.shared.tracing

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.tracing.otel.OtelManager

public class TracerProviderShared(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val otelManager: OtelManager,
) : TracerProvider {
    /**
     * The when is exhaustive over the sealed TracingConfig, so adding a subtype breaks compilation
     * here until it is handled.
     */
    private fun resolveTracer(): Tracer =
        when (devicePropertiesManager.getTraceConfig()) {
            is TracingConfig.Disabled -> NoopTracer()
            is TracingConfig.Otel -> otelManager.getOtelTracer()
            is TracingConfig.Sentry -> NoopTracer()
            is TracingConfig.Console -> ConsoleLoggingTracer()
        }

    // The configuration is resolved lazily, when the returned tracer is first used
    override val tracer: Tracer
        get() = LazyTracer { resolveTracer() }
}
