/*
 * Wraps one of thirty static boolean queries on SafeActivityEmbeddingComponentProvider as a Kotlin
 * Function0, with the kind fixed at construction choosing which query runs. Each invoke calls the
 * query anew, and nothing is stored in this object between calls. The result is boxed with
 * Boolean.valueOf, which returns the shared Boolean.TRUE or Boolean.FALSE instances.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class FeatureFlagInvoker implements Function0 {
    /**
     * Cases 0 to 28 each name a query; every other value, including negatives and anything from 29
     * up, runs the default one.
     */
    public final int kind;

    public FeatureFlagInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Function0 is used raw here, so invoke returns Object and callers must cast the result to
        // Boolean.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.H());
            case 1:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.g());
            case 2:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.x());
            case 3:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.e0());
            case 4:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.t());
            case 5:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.R());
            case 6:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.d0());
            case 7:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.b0());
            case 8:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.y());
            case 9:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.c());
            case 10:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.u());
            case 11:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.g0());
            case 12:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.M());
            case 13:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.P());
            case 14:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.a());
            case 15:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.p());
            case 16:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.z());
            case 17:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.i0());
            case 18:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.G());
            case 19:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.r());
            case 20:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.Y());
            case 21:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.m());
            case 22:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.X());
            case 23:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.D());
            case 24:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.q());
            case 25:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.B());
            case 26:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.h0());
            case 27:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.J());
            case 28:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.f());
            // Reached for kind 29 and for any unmatched kind, so an out-of-range kind never throws
            // but silently runs this query.
            default:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.v());
        }
    }
}
