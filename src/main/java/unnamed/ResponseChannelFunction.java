/*
 * Pairs a stored ByteReadChannel with an HttpResponse that arrives later. invoke casts its
 * argument to HttpResponse, passes both to a static Ktor helper picked by the kind and returns
 * that helper's result.
 */
package unnamed;

import io.ktor.client.plugins.logging.LoggingKt;
import io.ktor.client.plugins.observer.DelegatedCallKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.utils.io.ByteReadChannel;

import kotlin.jvm.functions.Function1;

public final class ResponseChannelFunction implements Function1 {
    public final int kind;
    public final ByteReadChannel channel;

    public ResponseChannelFunction(ByteReadChannel byteReadChannel, int i) {
        this.kind = i;
        this.channel = byteReadChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ByteReadChannel byteReadChannel = this.channel;
        HttpResponse httpResponse = (HttpResponse) obj;
        // Kinds 0 and 1 go to DelegatedCallKt, and every other value goes to LoggingKt.
        switch (i) {
            case 0:
                return DelegatedCallKt.b(byteReadChannel, httpResponse);
            case 1:
                return DelegatedCallKt.a(byteReadChannel, httpResponse);
            default:
                return LoggingKt.b(byteReadChannel, httpResponse);
        }
    }
}
