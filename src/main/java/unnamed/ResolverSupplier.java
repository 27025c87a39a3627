/*
 * Defers one of two calls until invoke. Mode 0 calls EncoderProfilesResolverFactory.a with camera
 * info, two ints and an encoder info finder. Mode 1 calls PlainStringParserOperation.b with an
 * operation, an input sequence and two ints.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.video.EncoderProfilesResolverFactory;
import androidx.camera.video.internal.encoder.VideoEncoderInfo;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.internal.format.parser.PlainStringParserOperation;

public final class ResolverSupplier implements Function0 {
    public final int mode;
    /**
     * primary and secondary change type with mode and are cast back in invoke, so each constructor
     * must store them the way its case reads them.
     */
    public final Object primary;
    public final int firstValue;
    public final int secondValue;
    public final Object secondary;

    public ResolverSupplier(CameraInfo cameraInfo, int i, int i2, VideoEncoderInfo.Finder finder) {
        this.mode = 0;
        this.primary = cameraInfo;
        this.firstValue = i;
        this.secondValue = i2;
        this.secondary = finder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return EncoderProfilesResolverFactory.a((CameraInfo) this.primary, this.firstValue, this.secondValue, (VideoEncoderInfo.Finder) this.secondary);
            default:
                return PlainStringParserOperation.b((PlainStringParserOperation) this.primary, (CharSequence) this.secondary, this.firstValue, this.secondValue);
        }
    }

    public ResolverSupplier(PlainStringParserOperation operation, CharSequence input, int i, int i2) {
        this.mode = 1;
        this.primary = operation;
        this.secondary = input;
        this.firstValue = i;
        // Both ints keep their argument order, first then second, in each call.
        this.secondValue = i2;
    }
}
