/*
 * Bundles a host, a path, an optional port, a path prefix and a configure callback into a
 * one-argument function. Each invoke casts its argument to HttpRequestBuilder and hands all six
 * values, with the builder last, to one of four BuildersKt helpers chosen by variant.
 */
package unnamed;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class ApiRequestFunction implements Function1 {
    public final int variant;
    public final Function1 configure;
    public final String host;
    public final Integer port;
    public final String path;
    public final String pathPrefix;

    public ApiRequestFunction(String str, String str2, Integer num, String str3, Function1 function1, int i) {
        this.variant = i;
        this.host = str;
        this.path = str2;
        this.port = num;
        this.pathPrefix = str3;
        this.configure = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function1 function1 = this.configure;
        // Variants 0, 1 and 2 each select their own helper; any other value, such as 3 or -1,
        // takes the default branch.
        switch (this.variant) {
            case 0:
                return BuildersKt.c(this.host, this.path, this.port, this.pathPrefix, function1, (HttpRequestBuilder) obj);
            case 1:
                return BuildersKt.p(this.host, this.path, this.port, this.pathPrefix, function1, (HttpRequestBuilder) obj);
            case 2:
                return BuildersKt.b(this.host, this.path, this.port, this.pathPrefix, function1, (HttpRequestBuilder) obj);
            default:
                return BuildersKt.l(this.host, this.path, this.port, this.pathPrefix, function1, (HttpRequestBuilder) obj);
        }
    }
}
