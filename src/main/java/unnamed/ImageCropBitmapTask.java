/*
 * Shows a loaded bitmap in a PhotoView held through a WeakReference. onPostExecute hands the
 * result to showBitmap, which derives a base scale from the crop edges and the image size. It then
 * sets the view's zoom range to one, two and three times that scale before showing the image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import de.peltevia.vivendimobil.gui.klient.ImageCropActivity;

import io.togoto.imagezoomcrop.cropoverlay.edge.Edge;
import io.togoto.imagezoomcrop.photoview.PhotoView;

import java.lang.ref.WeakReference;

/**
 * Loads a bitmap of at most the size from getMaxSize into a PhotoView and sets its zoom
 * limits from the crop area.
 */
public final class ImageCropBitmapTask extends BitmapLoadTaskBase {
    /**
     * Stays 1.0 until showBitmap computes it from the loaded image.
     */
    public float scaleFactor = 1.0f;
    /**
     * A weak reference lets the view be collected if its screen goes away; showBitmap then gets
     * null and does nothing.
     */
    public final WeakReference<PhotoView> viewRef;

    public ImageCropBitmapTask(PhotoView photoView, ImageCropActivity activity) {
        super(photoView, activity);
        this.viewRef = new WeakReference<PhotoView>(photoView);
    }

    @Override
    public final int getMaxSize() {
        return 1024;
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        // A cancelled task leaves the view untouched.
        if (this.isCancelled()) {
            return;
        }
        if (this.viewRef != null) {
            PhotoView photoView = this.viewRef.get();
            if (photoView != null) {
                Drawable drawable = new BitmapDrawable(this.context.getResources(), bitmap);
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                float width = Edge.getWidth();
                float height = Edge.getHeight();
                // Scale so that the shorter image side fills the crop area
                if (intrinsicHeight <= intrinsicWidth) {
                    // Example: an 800 by 600 image with a crop height of 299 gives (299 + 1) / 600
                    // = 0.5, so minimum 0.5, medium 1.0 and maximum 1.5. A square image also takes
                    // this branch.
                    this.scaleFactor = (height + 1.0f) / intrinsicHeight;
                } else if (intrinsicWidth < intrinsicHeight) {
                    this.scaleFactor = (width + 1.0f) / intrinsicWidth;
                }
                photoView.setMaximumScale(this.scaleFactor * 3.0f);
                photoView.setMediumScale(this.scaleFactor * 2.0f);
                photoView.setMinimumScale(this.scaleFactor);
                photoView.setScale(this.scaleFactor);
                photoView.setImageDrawable(drawable);
                photoView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The result is cast to Bitmap, so the background step must yield one.
        this.showBitmap((Bitmap)result);
    }
}
