/*
 * Adapts a BodyHandler to HttpCore.ResponseHandler, passing it with each response and error to a
 * MessageEditsMixin function chosen by kind.
 */
package unnamed;

import io.ably.lib.http.HttpCore;
import io.ably.lib.rest.MessageEditsMixin;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

public final class ResponseHandlerWrapper implements HttpCore.ResponseHandler {
    public final int kind;
    public final HttpCore.BodyHandler value;

    public ResponseHandlerWrapper(HttpCore.BodyHandler bodyHandler, int kind) {
        this.kind = kind;
        this.value = bodyHandler;
    }

    @Override
    public final Object handleResponse(HttpCore.Response response, ErrorInfo errorInfo) throws AblyException {
        // Case 0 has no body and falls out of the switch to MessageEditsMixin.a; every other kind
        // returns d.
        switch (this.kind) {
            default: {
                return MessageEditsMixin.d(this.value, response, errorInfo);
            }
            case 0: 
        }
        return MessageEditsMixin.a(this.value, response, errorInfo);
    }
}
