/*
 * Holds an OtelManager and a selector, and applies one of two SDK configuration steps to an input
 * object together with ConfigProperties. Selector 0 merges the manager's resource into a given
 * Resource, and any other value replaces a given Sampler with the trace sampler.
 * OpenTelemetrySamplerFunction receives instances of this class and requires this exact type.
 */
package de.daldaro.core.shared.tracing.otel;

import io.opentelemetry.sdk.autoconfigure.spi.ConfigProperties;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import kotlin.jvm.functions.Function2;

public final class OpenTelemetryConfigFunction implements Function2 {
	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Only one of these locals is set in each branch; cfg always holds the second argument.
		Resource res = null;
		ConfigProperties cfg = null;
		Sampler smp = null;
        // The first argument must be a Resource when the selector is 0, and a Sampler otherwise,
        // or the cast fails.
        switch (kind) {
            case 0:
        		res = (Resource) obj;
        		cfg =  (ConfigProperties) obj2;
        		return OtelManager$openTelemetrySdkOrNull$2$1.mergeManagerResource(otelmanager, res, cfg);	
            default:
            		smp = (Sampler) obj;
            		cfg = (ConfigProperties ) obj2;
                return OtelManager$openTelemetrySdkOrNull$2$1.replaceWithTraceSampler(otelmanager, smp, cfg);
        }        	 
    }
	
	public final OtelManager otelmanager;
	public final int kind;
	
	public OpenTelemetryConfigFunction(OtelManager otel, int k) {
		kind = k;
		otelmanager = otel;
	}
	
}
