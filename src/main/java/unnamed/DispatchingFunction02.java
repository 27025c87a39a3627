/*
 * Wraps one read-channel content value as a no-argument function. Invoke passes the stored content
 * to a static helper chosen by kind: 0 goes to CompressedContentKt, and any other value, negative
 * included, goes to OkHttpEngineKt.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.content.CompressedContentKt;
import io.ktor.http.content.OutgoingContent;

import kotlin.jvm.functions.Function0;

public final class DispatchingFunction02 implements Function0 {
    public final int kind;
    public final OutgoingContent.ReadChannelContent content;

    public DispatchingFunction02(OutgoingContent.ReadChannelContent readChannelContent, int i) {
        this.kind = i;
        this.content = readChannelContent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CompressedContentKt.a(this.content);
            default:
                return OkHttpEngineKt.b(this.content);
        }
    }
}
