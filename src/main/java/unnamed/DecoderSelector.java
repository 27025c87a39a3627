/*
 * Supplies decoder lists for a MIME type to media playback, choosing per instance between
 * MediaCodecUtil.getDecoderInfos for kind 0 and MediaCodecSelector.a for any other kind. The mime,
 * secure and tunneling values are passed through unchanged.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

/**
 * MediaCodecSelector with two variants.
 *
 * mode 0: MediaCodecUtil.getDecoderInfos
 * other:  MediaCodecSelector.a
 */
public final class DecoderSelector implements MediaCodecSelector {
    public final int kind;

    public DecoderSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getDecoderInfos (String mime, boolean secure, boolean tunneling)
           throws MediaCodecUtil.DecoderQueryException {
        // A DecoderQueryException from either target propagates to the caller.
        switch (kind) {
            case 0:
                return MediaCodecUtil.getDecoderInfos(mime, secure, tunneling);
            default:
                return MediaCodecSelector.a(mime, secure, tunneling);
        }
    }
}
