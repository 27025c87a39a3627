/*
 * Zero-argument Kotlin function holding an HttpClient. Selector 0 calls KtorNetworkFetcher.d with
 * the client, any other selector calls KtorNetworkFetcher.f, and the result is returned.
 */
package unnamed;

import coil3.network.ktor3.KtorNetworkFetcher;

import io.ktor.client.HttpClient;

import kotlin.jvm.functions.Function0;

public final class KtorFetcherFactoryInvoker implements Function0 {
    public final HttpClient client;
    public final int selector;

    public KtorFetcherFactoryInvoker(int i, HttpClient httpClient) {
        this.selector = i;
        this.client = httpClient;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        HttpClient httpClient = this.client;
        // Every value except 0, negatives included, takes the default branch.
        switch (i) {
            case 0:
                return KtorNetworkFetcher.d(httpClient);
            default:
                return KtorNetworkFetcher.f(httpClient);
        }
    }
}
