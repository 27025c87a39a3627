// Stand-in for io.togoto.imagezoomcrop.cropoverlay.utils.ImageViewUtil of the imagezoomcrop library (no
// registry serves it): where a bitmap lands when a view draws it centred and scaled down to fit (never up).
package io.togoto.imagezoomcrop.cropoverlay.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public final class ImageViewUtil {
    private ImageViewUtil() {}

    public static Rect getBitmapRectCenterInside(Bitmap bitmap, View view) {
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale = Math.min(1f, Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight));
        int width = Math.round(bitmapWidth * scale);
        int height = Math.round(bitmapHeight * scale);
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
