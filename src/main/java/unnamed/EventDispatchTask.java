/*
 * Packages one listener call with its arguments so that it can be run later as a Runnable. run
 * forwards the stored target, payload and both long values unchanged to one of three static
 * helpers. switchingField 0 selects the audio helper, 1 the camera helper, and any other value the
 * video helper.
 */
package unnamed;

import androidx.camera.camera2.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Fuehrt je nach {@code switchingField} den zugehoerigen Listener-Aufruf mit zwei long-Werten aus.
 */
public final class EventDispatchTask implements Runnable{
    public final int switchingField;
    public final Object target;
    public final Object payload;
    public final long firstValue;
    public final long secondValue;

    /**
     * The constructor takes switchingField third, between payload and the two long values, which
     * is not the order in which the fields are declared.
     */
    public EventDispatchTask(Object target, Object payload, int switchingField, long firstValue, long secondValue){
        this.switchingField = switchingField;
        this.target = target;
        this.payload = payload;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run(){
        int switchingField = this.switchingField;
        Object payload = this.payload;
        Object target = this.target;
        // target and payload are cast per case, so their runtime types must suit the chosen field:
        // a String payload for 0 and the default, RequestMetadata for 1.
        switch(switchingField){
            case 0:
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) target, (String) payload,
                        firstValue, secondValue);
                return;
            case 1:
                ComboRequestListener.e((Request.Listener) target, (RequestMetadata) payload, firstValue, secondValue);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) target, (String) payload,
                        firstValue, secondValue);
                return;
        }
    }
}
