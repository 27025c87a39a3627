/*
 * Wraps a Ktor HttpClientEngineBase as a no-argument Kotlin function. It returns the result of one
 * of two static engine helpers, picked by the selector given at construction.
 */
package unnamed;

import io.ktor.client.engine.HttpClientEngineBase;

import kotlin.jvm.functions.Function0;

public final class HttpEngineSupplier implements Function0 {
    public final int selector;
    public final HttpClientEngineBase engine;

    public HttpEngineSupplier(HttpClientEngineBase httpClientEngineBase, int selector) {
        this.selector = selector;
        this.engine = httpClientEngineBase;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls b and any other value calls c, so an out-of-range selector never throws
        // here.
        switch (this.selector) {
            case 0:
                return HttpClientEngineBase.b(this.engine);
            default:
                return HttpClientEngineBase.c(this.engine);
        }
    }
}
