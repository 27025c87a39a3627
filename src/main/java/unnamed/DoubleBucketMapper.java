package unnamed;

import io.opentelemetry.sdk.metrics.internal.aggregator.ExplicitBucketHistogramUtils;

import java.util.function.ToDoubleFunction;

public final class DoubleBucketMapper implements ToDoubleFunction {
    /**
     * obj must be a Double; any other type throws ClassCastException before the delegate runs.
     */
    public final double applyAsDouble(Object obj) {
        return ExplicitBucketHistogramUtils.a((Double) obj);
    }
}
