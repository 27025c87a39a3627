/*
 * Unboxes each Long it receives, passes it to ImmutableExponentialHistogramBuckets.a, and returns
 * that long result.
 */
package unnamed;

import io.opentelemetry.sdk.metrics.internal.data.ImmutableExponentialHistogramBuckets;

import java.util.function.ToLongFunction;

public final class LongBucketMapper
    implements ToLongFunction
{

    public LongBucketMapper()
    {
    }

    @Override
    public final long applyAsLong(Object obj)
    {
        long lval=ImmutableExponentialHistogramBuckets.a((Long)obj);
        return lval;
    }
}
