/*
 * Applies one captured OkHttp interceptor to the OkHttpClient.Builder it receives, using one of
 * two Ktor OkHttpConfig helpers chosen by kind, and returns that helper's result.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * A single-argument {@link Function1} adapter that passes its captured interceptor and one
 * {@link OkHttpClient.Builder} operand to {@link OkHttpConfig}.
 */
public final class InterceptorConfigurer implements kotlin.jvm.functions.Function1 {
    public final int kind;

    /**
     * The same interceptor instance is passed on every invocation, so using this adapter on
     * several builders shares that one interceptor across them.
     */
    public final Interceptor interceptor;

    public InterceptorConfigurer(Interceptor interceptor, int kind) {
        this.kind = kind;
        this.interceptor = interceptor;
    }

    @Override
    public final Object invoke(Object arg) {
        Interceptor interceptor = this.interceptor;
        // Cast before the switch, so an argument that is not a builder fails for both kinds before
        // either helper runs.
        OkHttpClient.Builder builder = (okhttp3.OkHttpClient.Builder) arg;
        return switch (kind) {
            case 0 -> io.ktor.client.engine.okhttp.OkHttpConfig.b(interceptor, builder);
            default -> io.ktor.client.engine.okhttp.OkHttpConfig.c(interceptor, builder);
        };
    }
}
