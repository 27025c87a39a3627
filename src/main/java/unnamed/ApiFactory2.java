/*
 * Static pass-through helpers over Android framework types: one returns the error code carried by
 * a flag-storage read exception, and three construct a multi-resolution image reader, a back event
 * and a notification progress style from their arguments and return the new object unchanged.
 */
package unnamed;

import android.app.Notification;
import android.hardware.camera2.MultiResolutionImageReader;
import android.os.flagging.AconfigStorageReadException;
import android.window.BackEvent;

import java.util.Collection;

public abstract class ApiFactory2 {
    public static int errorCodeOf(AconfigStorageReadException aconfigStorageReadException) {
        return aconfigStorageReadException.getErrorCode();
    }

    public static MultiResolutionImageReader createMultiResolutionImageReader(Collection collection, int i2, int i3, long j2) {
        return new MultiResolutionImageReader(collection, i2, i3, j2);
    }

    public static BackEvent createBackEvent(float f2, float f3, float f4, int i2, long j2) {
        return new BackEvent(f2, f3, f4, i2, j2);
    }

    public static Notification.ProgressStyle createProgressStyle() {
        return new Notification.ProgressStyle();
    }
}
