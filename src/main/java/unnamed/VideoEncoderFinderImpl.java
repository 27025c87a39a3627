/*
 * CameraX VideoEncoderInfo.Finder that hands the requested string to VideoEncoderInfoImpl.a and
 * returns its result unchanged.
 */
package unnamed;

import androidx.camera.video.internal.encoder.VideoEncoderInfo;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;

public final class VideoEncoderFinderImpl implements VideoEncoderInfo.Finder {
    @Override
    public final VideoEncoderInfo find(String str) {
        return VideoEncoderInfoImpl.a(str);
    }
}
