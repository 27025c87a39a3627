/*
 * Wraps an OpenTelemetryConfigFunction as a java.util.function.BiFunction, and routes each apply
 * call through one of two customizer helpers chosen by the selector. The second argument must be
 * ConfigProperties.
 */
package de.daldaro.core.shared.tracing.otel;

import io.opentelemetry.sdk.autoconfigure.spi.ConfigProperties;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class OpenTelemetrySamplerFunction implements BiFunction {
	@Override
	public final Object apply(Object obj, Object obj2) {
		// The field is typed Function2, but this cast requires an OpenTelemetryConfigFunction
		// instance, so any other Function2 throws ClassCastException.
		OpenTelemetryConfigFunction configFunction = (OpenTelemetryConfigFunction) transformFn;
		// Selector 0 uses applyConfigCustomizer, and any other value uses applyCustomizerFunction.
		// The first argument is passed on uncast.
		switch (kind) {
		case 0:
			return OtelManager$openTelemetrySdkOrNull$2$1.applyConfigCustomizer(configFunction, obj, (ConfigProperties) obj2);
		default:
			return OtelManager$openTelemetrySdkOrNull$2$1.applyCustomizerFunction(configFunction, obj, (ConfigProperties) obj2);
		}
	}
	
	public final int kind;
	public final Function2 transformFn;
			
	public OpenTelemetrySamplerFunction(int i, Function2 fn) {
		kind = i;
		
		transformFn = fn;
	}
}
