/*
 * Passes a Ktor HttpClientConfig and the stored Koin scope to one of two setup functions and
 * returns that function's result; the scope is fixed at construction and reused on every
 * invocation.
 */
package unnamed;

import de.daldaro.core.mobile.DaldaroCoreKt;
import de.daldaro.core.mobile.util.BaseHttpClientProviderKt;

import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function1;

import org.koin.core.scope.Scope;

public final class HttpClientConfigurer implements Function1 {
    public final int kind;
    public final Scope scope;

    public HttpClientConfigurer(Scope scope, int i) {
        this.kind = i;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object httpClientConfig) {
        // kind picks the client configuration: 0 applies the BaseHttpClientProviderKt setup, and
        // any other value applies the DaldaroCoreKt setup.
        switch (this.kind) {
            case 0:
                return BaseHttpClientProviderKt.f(this.scope, (HttpClientConfig) httpClientConfig);
            default:
                return DaldaroCoreKt.G(this.scope, (HttpClientConfig) httpClientConfig);
        }
    }
}
