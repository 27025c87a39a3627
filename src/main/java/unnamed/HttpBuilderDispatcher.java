/*
 * Maps a selector to one of 30 static builder functions in Ktor's request, socket, websocket and
 * SSE builder classes. Each call passes invoke's single argument through and returns the target's
 * result. The selector is fixed at construction, and no other state is kept, so one instance
 * always calls the same target.
 */
package unnamed;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.network.sockets.BuildersKt;
import io.ktor.network.sockets.SocketOptions;

import kotlin.jvm.functions.Function1;

/**
 * Leitet je nach Selektor an die passende Builder-Funktion weiter.
 */
public final class HttpBuilderDispatcher implements Function1 {
    /**
     * Values 0 to 28 each map to their own target, and every other value goes to the default
     * target.
     */
    public final int selector;

    public HttpBuilderDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (selector) {
            case 0:
                // Cases 0 to 7 use the JVM request builder class and need an HttpRequestBuilder
                // argument.
                return BuildersJvmKt.j((HttpRequestBuilder) argument);
            case 1:
                return BuildersJvmKt.p((HttpRequestBuilder) argument);
            case 2:
                return BuildersJvmKt.e((HttpRequestBuilder) argument);
            case 3:
                return BuildersJvmKt.f((HttpRequestBuilder) argument);
            case 4:
                return BuildersJvmKt.k((HttpRequestBuilder) argument);
            case 5:
                return BuildersJvmKt.g((HttpRequestBuilder) argument);
            case 6:
                return BuildersJvmKt.m((HttpRequestBuilder) argument);
            case 7:
                return BuildersJvmKt.n((HttpRequestBuilder) argument);
            case 8:
                // The only case that expects SocketOptions. Passing it any other type, or passing
                // SocketOptions to another case, throws ClassCastException.
                return BuildersKt.a((SocketOptions) argument);
            case 9:
                // The websocket and SSE classes share the simple name BuildersKt with the imported
                // socket class, so they are written fully qualified. Cases 9 to 12, 23, 25 and 27
                // use websocket, and the remaining cases from 13 on use SSE.
                return io.ktor.client.plugins.websocket.BuildersKt.a((HttpRequestBuilder) argument);
            case 10:
                return io.ktor.client.plugins.websocket.BuildersKt.c((HttpRequestBuilder) argument);
            case 11:
                return io.ktor.client.plugins.websocket.BuildersKt.j((HttpRequestBuilder) argument);
            case 12:
                return io.ktor.client.plugins.websocket.BuildersKt.m((HttpRequestBuilder) argument);
            case 13:
                return io.ktor.client.plugins.sse.BuildersKt.r((HttpRequestBuilder) argument);
            case 14:
                return io.ktor.client.plugins.sse.BuildersKt.f((HttpRequestBuilder) argument);
            case 15:
                return io.ktor.client.plugins.sse.BuildersKt.e((HttpRequestBuilder) argument);
            case 16:
                return io.ktor.client.plugins.sse.BuildersKt.n((HttpRequestBuilder) argument);
            case 17:
                return io.ktor.client.plugins.sse.BuildersKt.v((HttpRequestBuilder) argument);
            case 18:
                return io.ktor.client.plugins.sse.BuildersKt.q((HttpRequestBuilder) argument);
            case 19:
                return io.ktor.client.plugins.sse.BuildersKt.d((HttpRequestBuilder) argument);
            case 20:
                return io.ktor.client.plugins.sse.BuildersKt.y((HttpRequestBuilder) argument);
            case 21:
                return io.ktor.client.plugins.sse.BuildersKt.g((HttpRequestBuilder) argument);
            case 22:
                return io.ktor.client.plugins.sse.BuildersKt.i((HttpRequestBuilder) argument);
            case 23:
                return io.ktor.client.plugins.websocket.BuildersKt.g((HttpRequestBuilder) argument);
            case 24:
                return io.ktor.client.plugins.sse.BuildersKt.u((HttpRequestBuilder) argument);
            case 25:
                return io.ktor.client.plugins.websocket.BuildersKt.f((HttpRequestBuilder) argument);
            case 26:
                return io.ktor.client.plugins.sse.BuildersKt.j((HttpRequestBuilder) argument);
            case 27:
                return io.ktor.client.plugins.websocket.BuildersKt.h((HttpRequestBuilder) argument);
            case 28:
                return io.ktor.client.plugins.sse.BuildersKt.o((HttpRequestBuilder) argument);
            // Any selector outside 0 to 28, negative ones included, calls this SSE target.
            default:
                return io.ktor.client.plugins.sse.BuildersKt.h((HttpRequestBuilder) argument);
        }
    }
}
