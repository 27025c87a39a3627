/*
 * Gathers static one-line wrappers that build or query platform camera2, media and window-inset
 * objects. Each method hands its arguments straight to a platform constructor or getter and
 * returns what it gives back; two methods have empty bodies. No state is kept between calls, so
 * they can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.MultiResolutionImageReader;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.media.MediaRecorder;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

/* Thin wrappers around newer Android camera, media and window APIs. */
public abstract class CameraApiFactory {
    /**
     * The reader accepts images in the given format at any of the listed stream resolutions, and
     * maxImages bounds how many images the caller may hold at once.
     */
    public static MultiResolutionImageReader createMultiResolutionImageReader(Collection multiResolutionInputs, int format, int maxImages) {
        return new MultiResolutionImageReader(multiResolutionInputs, format, maxImages);
    }
    public static void noOpCleanup() {
    }
    public static void noOp() {
    }
    /**
     * The result is null when the display has no rounded
     * corner at that position.
     */
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }
    /**
     * This one can also be null.
     */
    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
    /**
     * Arguments go in the platform constructor's order: width, height, then the camera id string.
     */
    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(int width, int height, String id) {
        MultiResolutionStreamInfo index = new MultiResolutionStreamInfo(width, height, id);
        return index;
    }
    /**
     * Builds a reprocessing input description that accepts the listed multi-resolution streams in
     * the given format.
     */
    public static InputConfiguration createInputConfiguration(ArrayList inputConfigs, int format) {
        return new InputConfiguration(inputConfigs, format);
    }
    /**
     * extensionType selects the camera extension, and the platform reports session state changes
     * to cb on executor.
     */
    public static ExtensionSessionConfiguration createExtensionSessionConfiguration(int extensionType, List outputConfigs, Executor executor, CameraExtensionSession.StateCallback cb) {
        return new ExtensionSessionConfiguration(extensionType, outputConfigs, executor, cb);
    }
    public static MediaRecorder createMediaRecorder(Context context) {
        // The recorder is bound to the given context instead of using the no-argument constructor.
        return new MediaRecorder(context);
    }
}
