/*
 * Wraps one static call as a Kotlin Function1. invoke casts its argument to
 * MultiResolutionStreamInfo, so any other type throws ClassCastException, and it returns
 * AndroidMultiResolutionImageReader.b's result unchanged.
 */
package unnamed;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

import androidx.camera.camera2.pipe.media.AndroidMultiResolutionImageReader;

import kotlin.jvm.functions.Function1;

public final class MultiResolutionInfoMapper implements Function1 {
    public MultiResolutionInfoMapper() {
    }

    @Override
    public final Object invoke(Object multiResolutionStreamInfo) {
        return AndroidMultiResolutionImageReader.b((MultiResolutionStreamInfo) multiResolutionStreamInfo);
    }
}
