// Stand-in for io.flutter.plugin.common.EventChannel of the Flutter embedding (no registry serves
// it). A named event stream on a BinaryMessenger: the host listens by sending "listen" and stops
// with "cancel"; events reach the host's EventSink.
package io.flutter.plugin.common;

public final class EventChannel {

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** The host's request to start (listen) or stop (cancel) the stream, with its sink. */
    public static final class Subscription {
        public final boolean listen;
        public final Object arguments;
        public final EventSink sink;

        public Subscription(boolean listen, Object arguments, EventSink sink) {
            this.listen = listen;
            this.arguments = arguments;
            this.sink = sink;
        }
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            Subscription subscription = (Subscription) message;
            if (subscription.listen) {
                handler.onListen(subscription.arguments, subscription.sink);
            } else {
                handler.onCancel(subscription.arguments);
            }
            reply.reply(null);
        });
    }
}
