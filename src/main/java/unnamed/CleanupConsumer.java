/*
 * A single Consumer whose variant, fixed at construction, chooses one of nine one-argument actions
 * on the accepted object: unsetting a measurement's active reader, a not-null check, two
 * instrumenter builder calls, a file observer check, a quiet close, clearing a map or list, or
 * resetting a metric registry.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.opentelemetry.instrumentation.api.incubator.builder.internal.DefaultHttpClientInstrumenterBuilder;
import io.opentelemetry.instrumentation.api.incubator.builder.internal.DefaultHttpServerInstrumenterBuilder;
import io.opentelemetry.instrumentation.api.instrumenter.InstrumenterBuilder;
import io.opentelemetry.sdk.metrics.internal.state.MetricStorageRegistry;
import io.opentelemetry.sdk.metrics.internal.state.SdkObservableMeasurement;

import java.io.Closeable;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class CleanupConsumer implements Consumer {

	/**
	 * 0 to 7 select the casts below; any other value treats the argument as a
	 * MetricStorageRegistry.
	 */
	public final int variant;

	public CleanupConsumer(int variant) {
		this.variant = variant;
	}

	@Override
	public final void accept(Object runnable) {
		// The runtime type of the argument must match the chosen case, otherwise the cast throws
		// ClassCastException.
		switch (variant) {
			case 0: ((SdkObservableMeasurement) runnable).unsetActiveReader(); return;
			case 1: {
				// Only checks: null throws NullPointerException, and any other object is left
				// untouched.
				Preconditions.checkNotNull(runnable);
				return;
			}
			case 2: DefaultHttpClientInstrumenterBuilder.a((InstrumenterBuilder) runnable); return;
			case 3: DefaultHttpServerInstrumenterBuilder.a((InstrumenterBuilder) runnable); return;
			case 4: ((FileAlterationObserver) runnable).checkAndNotify(); return;
			case 5: IOUtils.closeQuietly((Closeable) runnable); return;
			case 6: ((Map) runnable).clear(); return;
			case 7: ((List) runnable).clear(); return;
			default: ((MetricStorageRegistry) runnable).resetForTest();
		}
	}
}
