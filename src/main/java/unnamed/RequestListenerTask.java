/*
 * A Runnable that forwards one camera2-pipe request event to one of two ComboRequestListener
 * helpers. The event consists of the listener, request metadata, a timestamp and frame info.
 * Selector 0 calls c and any other value calls j. Because everything is captured at construction,
 * run needs no arguments and can be posted to any executor.
 */
package unnamed;

import androidx.camera.camera2.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class RequestListenerTask implements Runnable {
    public final int selector;
    public final Request.Listener listener;
    public final RequestMetadata requestMetadata;
    public final long timestampNs;
    public final FrameInfo frameInfo;

    public RequestListenerTask(Request.Listener listener, RequestMetadata requestMetadata, long timestampNs, FrameInfo frameInfo, int selector) {
        this.selector = selector;
        this.listener = listener;
        this.requestMetadata = requestMetadata;
        this.timestampNs = timestampNs;
        this.frameInfo = frameInfo;
    }

    @Override
    public final void run() {
        // Only 0 is special, so an unexpected selector still delivers the event, through j.
        switch (selector) {
            case 0:
                ComboRequestListener.c(this.listener, this.requestMetadata, this.timestampNs, this.frameInfo);
                break;
            default:
                ComboRequestListener.j(this.listener, this.requestMetadata, this.timestampNs, this.frameInfo);
                break;
        }
    }
}
