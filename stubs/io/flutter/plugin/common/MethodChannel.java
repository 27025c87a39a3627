// Stand-in for io.flutter.plugin.common.MethodChannel of the Flutter embedding (no registry serves
// it). A named channel on a BinaryMessenger: messages are MethodCall objects, the reply is the
// value passed to Result.success, or an ErrorReply, or NOT_IMPLEMENTED.
package io.flutter.plugin.common;

public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** What an error reply carries back to the caller. */
    public static final class ErrorReply {
        public final String code;
        public final String message;
        public final Object details;

        public ErrorReply(String code, String message, Object details) {
            this.code = code;
            this.message = message;
            this.details = details;
        }
    }

    /** The reply for a method the handler does not know. */
    public static final Object NOT_IMPLEMENTED = new Object();

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall((MethodCall) message, new Result() {
            @Override
            public void success(Object result) {
                reply.reply(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply.reply(new ErrorReply(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
                reply.reply(NOT_IMPLEMENTED);
            }
        }));
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), reply -> {
            if (callback == null) {
                return;
            }
            if (reply == NOT_IMPLEMENTED) {
                callback.notImplemented();
            } else if (reply instanceof ErrorReply) {
                ErrorReply error = (ErrorReply) reply;
                callback.error(error.code, error.message, error.details);
            } else {
                callback.success(reply);
            }
        });
    }
}
