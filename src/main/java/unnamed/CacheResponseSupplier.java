/*
 * Delays a call on one stored CacheResponse until invoke: variant 0 returns CacheResponse.b of it,
 * and any other variant returns CacheResponse.a of it, calling the helper again on every invoke.
 */
package unnamed;

import coil.network.CacheResponse;

import kotlin.jvm.functions.Function0;

public final class CacheResponseSupplier implements Function0 {
    public final int variant;
    public final CacheResponse response;

    public CacheResponseSupplier(CacheResponse cacheResponse, int i) {
        this.variant = i;
        this.response = cacheResponse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CacheResponse.b(this.response);
            default:
                return CacheResponse.a(this.response);
        }
    }
}
