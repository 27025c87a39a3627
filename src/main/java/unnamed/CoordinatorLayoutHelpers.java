/*
 * Static one-call wrappers around platform methods; they share no state, so each can be called
 * alone in any order and returns exactly what its wrapped call returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

public abstract class CoordinatorLayoutHelpers {
    /**
     * Passes the caller's defStyleAttr with a defStyleRes of 0; saveAttributeDataWithStyleRes does
     * the reverse.
     */
    public static void saveAttributeDataWithStyleAttr(CoordinatorLayout coordinatorLayout, Context context, int[] value, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, value, attrs, typedArray, defStyleAttr, 0);
    }

    public static AssetFileDescriptor openTypedImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void noOp() {
    }

    public static void saveAttributeDataWithStyleRes(CoordinatorLayout coordinatorLayout, Context context, int[] value, AttributeSet attrs, TypedArray typedArray, int defStyleRes) {
        coordinatorLayout.saveAttributeDataForStyleable(context, value, attrs, typedArray, 0, defStyleRes);
    }

    /**
     * Reorders the arguments into the Executor overload of Context.bindService, whose connection
     * callbacks then run on that executor; the result tells whether the bind was started.
     */
    public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
