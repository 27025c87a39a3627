/*
 * Serializable choice of tracing backend, where each SerialName is the discriminator that
 * kotlinx.serialization uses for that case. TracerProviderShared maps each case to a tracer.
 */
package de.daldaro.core.shared.tracing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class TracingConfig {
    @Serializable
    @SerialName("console")
    public data object Console : TracingConfig()

    @Serializable
    @SerialName("sentry")
    public data object Sentry : TracingConfig()

    @Serializable
    @SerialName("otel")
    public data object Otel : TracingConfig()

    @Serializable
    @SerialName("disabled")
    public data object Disabled : TracingConfig()
}
