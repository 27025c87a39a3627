/*
 * Picks the mobile app's tracer by mapping the trace config read from the device properties to one
 * tracer implementation. Each read of tracer returns a new LazyTracer wrapping that selection
 * block.
 */
package de.daldaro.core.mobile.tracing

import de.daldaro.core.mobile.analytics.sentry.SentryTracer
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.tracing.ConsoleLoggingTracer
import de.daldaro.core.shared.tracing.LazyTracer
import de.daldaro.core.shared.tracing.NoopTracer
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.TracerProvider
import de.daldaro.core.shared.tracing.TracingConfig
import de.daldaro.core.shared.tracing.getTraceConfig
import de.daldaro.core.shared.tracing.otel.OtelManager

/**
 * The Otel manager is used only when the config selects Otel.
 */
class TracerProviderMobile(
  private val devicePropertiesManager: DevicePropertiesManager,
  private val otelManager: OtelManager,
) : TracerProvider {

  // The tracer is resolved lazily so the trace config is read on first use
  override val tracer: Tracer
    get() = LazyTracer {
      // The when is used as a value with no else branch, so it must cover every TracingConfig
      // case; a new config type needs a branch here.
      return@LazyTracer when (devicePropertiesManager.getTraceConfig()) {
        is TracingConfig.Disabled -> NoopTracer()
        is TracingConfig.Otel -> otelManager.getOtelTracer()
        is TracingConfig.Sentry -> SentryTracer()
        is TracingConfig.Console -> ConsoleLoggingTracer()
      }
    }
}
