/*
 * Wraps a deferred call on an OkHttp Http2Connection as a Kotlin Function0. invoke passes the
 * stored connection, stream id and error code to a static Http2Connection helper chosen by id, G
 * for id 0 and c for any other id, and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionTask implements Function0 {
    public final int id;
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    /**
     * Mind the argument order: the stream id comes second and the selector id comes last.
     */
    public Http2ConnectionTask(Http2Connection http2Connection, int i, ErrorCode errorCode, int i2) {
        this.id = i2;
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Http2Connection.G(this.connection, this.streamId, this.errorCode);
            default:
                return Http2Connection.c(this.connection, this.streamId, this.errorCode);
        }
    }
}
