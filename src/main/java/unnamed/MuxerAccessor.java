/*
 * Turns a Media3MuxerImpl into a Function0 that, when invoked, calls the static helper a for kind
 * 0 or d for any other kind on that muxer and returns its result.
 */
package unnamed;

import androidx.camera.video.internal.muxer.Media3MuxerImpl;

import kotlin.jvm.functions.Function0;

public final class MuxerAccessor implements Function0 {
    public final int kind;
    public final Media3MuxerImpl muxer;

    public MuxerAccessor(Media3MuxerImpl media3MuxerImpl, int i) {
        this.kind = i;
        this.muxer = media3MuxerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // The muxer is captured at construction, so every invoke acts on that same instance.
        Media3MuxerImpl media3MuxerImpl = this.muxer;
        switch (i) {
            case 0:
                return Media3MuxerImpl.a(media3MuxerImpl);
            default:
                return Media3MuxerImpl.d(media3MuxerImpl);
        }
    }
}
