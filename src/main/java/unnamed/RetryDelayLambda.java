/*
 * Invoke dispatches on kind. Kind 0, from the first constructor, passes the two longs and the
 * HttpRequestRetryConfig, with p1 as the retry context and p2 as an Integer, to
 * HttpRequestRetryConfig.d. Kind 1 passes the string and the two longs, with p1 as the Composer,
 * to onSurfaceShowcaseContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.colors.DaldaroColorsPreviewKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda that either computes a retry delay or renders a color preview, chosen by kind.
 */
public final class RetryDelayLambda implements Function2 {

    public final int kind;

    public final long enterMs;
    public final Object id;
    public final long delay;

    public RetryDelayLambda(final long enterMs, final HttpRequestRetryConfig id, final long delay) {
        this.kind = 0;
        this.enterMs = enterMs;
        this.id = id;
        this.delay = delay;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        final Object id = this.id;
        switch (kind) {
            case 0: {
                return HttpRequestRetryConfig.d(this.enterMs, (HttpRequestRetryConfig) id, this.delay, (HttpRetryDelayContext) p1, (Integer) p2);
            }
            default: {
                return DaldaroColorsPreviewKt.onSurfaceShowcaseContent((String) id, this.enterMs, this.delay, (Composer) p1, (Integer) p2);
            }
        }
    }

    /**
     * The parameter names cross over: delay is stored in enterMs and enterMs in delay, so new
     * RetryDelayLambda("x", 1L, 2L) calls onSurfaceShowcaseContent with "x", 1, 2.
     */
    public RetryDelayLambda(final String id, final long delay, final long enterMs) {
        this.kind = 1;
        this.id = id;
        this.enterMs = delay;
        this.delay = enterMs;
    }
}
