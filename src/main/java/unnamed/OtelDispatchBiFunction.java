package unnamed;

import io.opentelemetry.exporter.internal.grpc.GrpcExporter;
import io.opentelemetry.exporter.internal.http.HttpExporter;
import io.opentelemetry.exporter.internal.marshal.Marshaler;
import io.opentelemetry.sdk.autoconfigure.AutoConfiguredOpenTelemetrySdkBuilder;
import io.opentelemetry.sdk.autoconfigure.spi.ConfigProperties;
import io.opentelemetry.sdk.autoconfigure.spi.traces.SdkTracerProviderConfigurer;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;

import java.util.function.BiFunction;

import kotlinx.coroutines.future.FutureKt;

/**
 * BiFunction that forwards its two arguments, together with a captured target,
 * to one of several callbacks selected by kind.
 */
public final class OtelDispatchBiFunction implements BiFunction {

	/**
	 * Captured value passed to the selected callback.
	 */
	public final Object target;

	/**
	 * Selects which callback is invoked.
	 */
	public final int kind;

	public OtelDispatchBiFunction(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object apply(
			final Object first,
			final Object second
	) {
		// target and both arguments are cast per kind. A mismatch throws ClassCastException.
		return switch (kind) {
			case 0 -> AutoConfiguredOpenTelemetrySdkBuilder.o(
					(SdkTracerProviderConfigurer) target,
					(SdkTracerProviderBuilder) first,
					(ConfigProperties) second
			);
			// Kinds 1 and 2 take the second argument as a Throwable and pass the first argument
			// uncast.
			case 1 -> FutureKt.b((MethodRefDispatcher2) target, first, (Throwable) second);
			case 2 -> FutureKt.f((MethodRefDispatcher2) target, first, (Throwable) second);
			// The second argument is unboxed from Integer, so null throws NullPointerException.
			case 3 -> ((GrpcExporter) target).export(
					(Marshaler) first,
					(Integer) second
			);
			// Any kind other than 0 to 3 treats target as an HttpExporter.
			default -> ((HttpExporter) target).export(
					(Marshaler) first,
					(Integer) second
			);
		};
	}

}
