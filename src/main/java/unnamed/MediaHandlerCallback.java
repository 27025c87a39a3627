/*
 * Routes Handler messages to a static handling function of one media class, picked by kind,
 * passing it the stored target and the message. The boolean result is returned unchanged; under
 * Handler.Callback, true means the message was consumed and the Handler's own handleMessage is
 * skipped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.StuckPlayerDetector;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.ui.PlayerNotificationManager;

public final class MediaHandlerCallback implements Handler.Callback {
    public final int kind;
    /**
     * Must be an instance of the class that kind names; the cast happens on every message, so a
     * mismatch throws ClassCastException when the first message arrives, not at construction.
     */
    public final Object target;

    public MediaHandlerCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) obj, message);
            case 1:
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) obj, message);
            case 2:
                return DownloadManager.b((DownloadManager) obj, message);
            case 3:
                return ListenerSet.b((ListenerSet) obj, message);
            case 4:
                return PlayerNotificationManager.a((PlayerNotificationManager) obj, message);
            // Kind 5 and any value outside 0 to 4 go to StuckPlayerDetector.
            default:
                return StuckPlayerDetector.a((StuckPlayerDetector) obj, message);
        }
    }
}
