/*
 * Builds one OpenTelemetry SDK for the process on first use and hands it to tracing, logging and
 * Ktor instrumentation. The setup takes one of three paths: a device collector whose requests
 * carry a bearer token, an SDK autoconfigured from environment settings, or an SDK that exports to
 * an endpoint taken from device properties. Every public accessor reads the same lazy value, so
 * the first caller blocks while the SDK is built and all later callers share that result. The
 * result can be null, and then the accessors fall back to no-op behaviour. All three paths use the
 * same resource attributes and trace sampler.
 */
package de.daldaro.core.shared.tracing.otel

import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.source
import io.ktor.client.HttpClientConfig
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.baggage.propagation.W3CBaggagePropagator
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.context.propagation.TextMapPropagator
import io.opentelemetry.exporter.otlp.logs.OtlpGrpcLogRecordExporter
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporter
import io.opentelemetry.instrumentation.ktor.v3_0.KtorClientTelemetry
import io.opentelemetry.instrumentation.ktor.v3_0.KtorServerTelemetry
import io.opentelemetry.instrumentation.resources.ContainerResource
import io.opentelemetry.instrumentation.resources.OsResource
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.autoconfigure.AutoConfiguredOpenTelemetrySdk
import io.opentelemetry.sdk.autoconfigure.spi.ConfigProperties
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.logs.export.BatchLogRecordProcessor
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import io.opentelemetry.sdk.trace.samplers.Sampler
import io.opentelemetry.semconv.ServiceAttributes
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class OtelManager(
  internal val devicePropertiesManager: DevicePropertiesManager,
  private val deviceManager: CoreDeviceManager,
) {
  /**
   * The default Kotlin lazy is synchronized, so the SDK is built only once even with concurrent
   * callers. A null result is cached as well and is never retried.
   */
  private val openTelemetrySdkOrNull: OpenTelemetrySdk? by lazy { createOpenTelemetrySdkBlocking() }

  /**
   * The getter runs again on every read, so each read fetches a fresh token and blocks the calling
   * thread until one is obtained.
   */
  internal val headers: Map<String, String>
    get() = runBlocking { getAuthorizationHeaders() }

  /**
   * There is no attempt limit. The method returns only once getAccessToken succeeds, and it gives
   * up only when the coroutine is cancelled.
   */
  private suspend fun getAuthorizationHeaders(): Map<String, String> {
    val maxDelay = 10.seconds
    val initialDelay = 1.seconds
    var attempt = 0
    while (true) {
      try {
        return mapOf(AUTHORIZATION to BEARER_PREFIX + deviceManager.getAccessToken())
      } catch (e: Throwable) {
        // Cancellation is rethrown so the retry loop cannot swallow it and keep a cancelled
        // coroutine alive.
        if (e is CancellationException) {
          throw e
        }
        // Retry indefinitely with exponential backoff, capped at maxDelay
        delay(minOf(initialDelay * 2.0.pow(attempt), maxDelay))
        attempt++
      }
    }
  }

  private val openTelemetry: OpenTelemetry
    get() {
      // When no SDK exists, a no-op instance is used so that callers such as getOtelTracer still
      // get a usable object.
      val otelSdk = openTelemetrySdkOrNull
      return otelSdk ?: OpenTelemetry.noop()
    }

  private fun createOpenTelemetrySdkBlocking(): OpenTelemetrySdk? {
    return runBlocking { createOpenTelemetrySdk() }
  }

  private suspend fun createOpenTelemetrySdk(): OpenTelemetrySdk? {
    val otelConfig = devicePropertiesManager.getOtelConfig()
    val isInDaldaroDevice = devicePropertiesManager.useDaldaroDeviceOtelEndpoint()

    // The device endpoint is checked first, so it wins even when an otelConfig is present.
    return when {
      isInDaldaroDevice -> createDaldaroDeviceOpenTelemetrySdk()
      otelConfig == null -> createAutoConfiguredOpenTelemetrySdk()
      else -> createApiOpenTelemetrySdk(otelConfig)
    }
  }

  /**
   * Spans and logs both go to the same device collector with gzip compression. The W3C
   * trace-context and baggage propagators are set explicitly, and the SDK is registered as the
   * global instance.
   */
  private suspend fun createDaldaroDeviceOpenTelemetrySdk(): OpenTelemetrySdk {
    val resource = getResource()
    return OpenTelemetrySdk.builder()
      .setTracerProvider(
        SdkTracerProvider.builder()
          .addResource(resource)
          .setSampler(getTraceSampler())
          .addSpanProcessor(
            BatchSpanProcessor.builder(
                OtlpGrpcSpanExporter.builder()
                  .setHeaders { headers }
                  .setEndpoint(DEVICE_OTEL_COLLECTOR)
                  .setCompression("gzip")
                  .build(),
              )
              .build(),
          )
          .build(),
      )
      .setLoggerProvider(
        SdkLoggerProvider.builder()
          .addResource(resource)
          .addLogRecordProcessor(
            BatchLogRecordProcessor.builder(
                OtlpGrpcLogRecordExporter.builder()
                  .setHeaders { headers }
                  .setEndpoint(DEVICE_OTEL_COLLECTOR)
                  .setCompression("gzip")
                  .build(),
              )
              .build(),
          )
          .build(),
      )
      .setPropagators(
        ContextPropagators.create(
          TextMapPropagator.composite(
            W3CTraceContextPropagator.getInstance(),
            W3CBaggagePropagator.getInstance())))
      .buildAndRegisterGlobal()
  }

  /**
   * Returns null when the OTLP endpoint variable is missing or blank, which leaves the manager
   * without telemetry. Otherwise the autoconfigure module reads its settings and this class
   * replaces the sampler and merges in its own resource.
   */
  private fun createAutoConfiguredOpenTelemetrySdk(): OpenTelemetrySdk? {
    val endpoint = System.getenv("OTEL_EXPORTER_OTLP_ENDPOINT")
    if (endpoint.isNullOrBlank()) {
      return null
    }
    val autoConfigured =
      AutoConfiguredOpenTelemetrySdk.builder()
        .addResourceCustomizer(::replaceWithResourceOfConfig)
        .addSamplerCustomizer(::replaceWithTraceSampler)
        .setResultAsGlobal()
        .build()
    return autoConfigured.openTelemetrySdk
  }

  /**
   * Both arguments are ignored, so any sampler chosen through autoconfiguration is replaced by the
   * device-property sampler.
   */
  private fun replaceWithTraceSampler(
    sampler: Sampler,
    configProperties: ConfigProperties,
  ): Sampler {
    return getTraceSampler()
  }

  /**
   * Unlike the device path, no auth headers or propagators are set here, and both exporters send
   * to otelConfig.endpoint.
   */
  private suspend fun createApiOpenTelemetrySdk(otelConfig: OtelConfig): OpenTelemetrySdk {
    val resource = getResource()
    return OpenTelemetrySdk.builder()
      .setTracerProvider(
        SdkTracerProvider.builder()
          .addResource(resource)
          .setSampler(getTraceSampler())
          .addSpanProcessor(
            BatchSpanProcessor.builder(
                OtlpGrpcSpanExporter.builder()
                  .setEndpoint(otelConfig.endpoint)
                  .setCompression("gzip")
                  .build(),
              )
              .build(),
          )
          .build(),
      )
      .setLoggerProvider(
        SdkLoggerProvider.builder()
          .addResource(resource)
          .addLogRecordProcessor(
            BatchLogRecordProcessor.builder(
                OtlpGrpcLogRecordExporter.builder()
                  .setEndpoint(otelConfig.endpoint)
                  .setCompression("gzip")
                  .build(),
              )
              .build(),
          )
          .build(),
      )
      .buildAndRegisterGlobal()
  }

  private fun replaceWithResourceOfConfig(
    resource: Resource,
    configProperties: ConfigProperties,
  ): Resource {
    // runBlocking is needed because the customizer callback is not suspending. In Resource.merge,
    // the attributes of otelResource override any matching keys in the autoconfigured resource.
    return runBlocking {
      val otelResource = getResource()
      resource.merge(otelResource)
    }
  }

  /**
   * first() suspends until each device flow emits a value, and a null value becomes "-". OS and
   * container attributes are added last.
   */
  internal suspend fun getResource(): Resource {
    return Resource.builder()
      .put(ServiceAttributes.SERVICE_NAME, devicePropertiesManager.source)
      .put("daldaro.organization", deviceManager.organization.first() ?: "-")
      .put("daldaro.device.id", deviceManager.deviceId.first() ?: "-")
      .put("daldaro.source", devicePropertiesManager.source)
      .put("daldaro.language", devicePropertiesManager.language)
      .put("daldaro.industry", devicePropertiesManager.industry)
      .put("daldaro.coreVersion", CoreInfo.version)
      .putAll(OsResource.get())
      .putAll(ContainerResource.get())
      .build()
  }

  internal fun getTraceSampler(): Sampler {
    // A span with a parent follows the parent's sampling decision. Root spans are sampled by trace
    // ID ratio, so a rate of 0.25 keeps about a quarter of new traces.
    return Sampler.parentBasedBuilder(
        Sampler.traceIdRatioBased(devicePropertiesManager.getOtelTraceSampleRate()))
      .build()
  }

  fun getOpenTelemetrySdk(): OpenTelemetrySdk? {
    return openTelemetrySdkOrNull
  }

  fun getOtelLogWriter(): OtelLogWriter {
    // When no SDK exists, the log writer receives a null logs bridge.
    return OtelLogWriter(openTelemetrySdkOrNull?.logsBridge)
  }

  fun getOtelTracer(): OtelTracer {
    return OtelTracer(openTelemetry.getTracer("de.daldaro.core.mobile.tracing")!!)
  }

  /**
   * Nothing is installed when no SDK exists, so the client runs without tracing.
   */
  fun installKtorClientTracing(builder: HttpClientConfig<*>) {
    openTelemetrySdkOrNull?.let {
      builder.install(KtorClientTelemetry) { setOpenTelemetry(it) }
    }
  }

  /**
   * As on the client side, the server plugin is installed only when an SDK exists.
   */
  fun installKtorServerTracing(builder: Application) {
    openTelemetrySdkOrNull?.let {
      builder.install(KtorServerTelemetry) { setOpenTelemetry(it) }
    }
  }

  companion object {
    /**
     * Header name in lowercase, as gRPC metadata keys are lowercase.
     */
    private const val AUTHORIZATION = "authorization"
    private const val BEARER_PREFIX = "Bearer "
    private const val DEVICE_OTEL_COLLECTOR = "https://otel-collector.example"
  }
}
