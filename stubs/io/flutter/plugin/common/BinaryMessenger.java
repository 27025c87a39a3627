// Stand-in for io.flutter.plugin.common.BinaryMessenger of the Flutter embedding (no registry
// serves it; a Flutter engine is not rebuilt). Channels register their handler here under their
// name; the host side delivers a message to that handler and gets the reply back.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    /** A null handler removes the one registered for the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Sends a message to the handler registered for the channel; without one the reply gets null. */
    void send(String channel, Object message, BinaryReply callback);
}
