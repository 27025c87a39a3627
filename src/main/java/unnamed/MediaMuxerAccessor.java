/*
 * Lets a MediaMuxerImpl be read through a Function0. Selector 0 calls one static helper with the
 * captured muxer, and any other selector calls the other, returning that helper's result.
 */
package unnamed;

import androidx.camera.video.internal.muxer.MediaMuxerImpl;

import kotlin.jvm.functions.Function0;

public final class MediaMuxerAccessor implements Function0 {
    public final MediaMuxerImpl muxer;
    public final int selector;

    public MediaMuxerAccessor(MediaMuxerImpl mediaMuxerImpl, int i) {
        this.selector = i;
        this.muxer = mediaMuxerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MediaMuxerImpl.a(this.muxer);
            default:
                return MediaMuxerImpl.c(this.muxer);
        }
    }
}
