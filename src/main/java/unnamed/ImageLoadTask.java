/*
 * Abstract background image loader. A subclass supplies the raw bytes and a size limit, the task
 * decodes them off the UI thread into a Bitmap, optionally downsampled, and then shows the result
 * in an ImageView. Views are held through weak references, so the task keeps none of them alive,
 * and any that have been collected by display time are skipped. The constructor shows the progress
 * bar, and showBitmap hides it again on both completion and cancellation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil5.R;

import io.togoto.imagezoomcrop.photoview.PhotoViewAttacher;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;

public abstract class ImageLoadTask<P> extends AsyncTask<P, Object, Object> {

  public final WeakReference imageViewRef;
  public final WeakReference progressBarRef;
  public final WeakReference attacherRef;
  /**
   * When true, decodeBitmap reads the image bounds first and then decodes at a reduced sample size
   * chosen from getMaxSize().
   */
  public final boolean downsample;
  public Context context = null;
  public boolean useLayerDrawable = false;
  public boolean visibleOnLoad = true;

  public ImageLoadTask(final ImageView imageView, final boolean downsample,
                       final PhotoViewAttacher imageViewAttacher,
                       final ProgressBar progressBar, final Context context) {
    this.imageViewRef = new WeakReference(imageView);
    this.attacherRef = new WeakReference(imageViewAttacher);
    this.progressBarRef = new WeakReference(progressBar);
    this.context = context;
    this.downsample = downsample;
    if (progressBar != null) {
      progressBar.setIndeterminate(true);
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public Object doInBackground(final P... params) {
    return decodeBitmap(params);
  }

  public Bitmap decodeBitmap(final Object... params) {
    // Exactly one source object is supported. Zero or several parameters yield null, and nothing
    // is loaded.
    if (params.length != 1) return null;
    Object uri = params[0];

    if (downsample) {
      byte[] bytes = loadBytes(uri);
      if (bytes != null) {
        int targetMaxSize = getMaxSize();

        // decode bitmap sample to get dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // real decode below can use a sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Only images with a side above the limit are reduced, and the factor comes from the
        // shorter side. Example with a limit of 1024: 4000x3000 gives round(3000/1024) = 3, while
        // 1100x900 gives round(900/1024) = 1, so that image decodes at full size.
        if (height > targetMaxSize || width > targetMaxSize) {

          // Scale down by the ratio of the smaller side to the maximum size.
          if (width > height) {
            inSampleSize = Math.round((float) height / (float) targetMaxSize);
          } else {
            inSampleSize = Math.round((float) width / (float) targetMaxSize);
          }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
      }
    } else {
      byte[] bytes = loadBytes(uri);
      if (bytes != null) {
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
      }
    }
    return null;
  }

  /**
   * Called from decodeBitmap. Returning null makes decodeBitmap return null.
   */
  public abstract byte[] loadBytes(Object uri);

  public abstract int getMaxSize();

  @Override
  public void onPostExecute(final Object param) {
    Bitmap bitmap = (Bitmap) param;
    showBitmap(bitmap);
  }

  @Override
  protected void onCancelled(final Object param) {
    showBitmap(null);
  }

  public void showBitmap(Bitmap bitmap) {
    if (isCancelled()) {
      bitmap = null;
    }
    if (imageViewRef != null) {
      final ImageView imageView2 = (ImageView) imageViewRef.get();
      if (imageView2 != null) {
        if (bitmap != null) {
          if (useLayerDrawable) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            try {
              LayerDrawable icon = (LayerDrawable) ContextCompat.getDrawable(this.context, R.drawable.vc_layer_drawable);
              icon.setDrawableByLayerId(R.id.ic_main_icon, bitmapDrawable);
              imageView2.setImageDrawable(icon);
            } catch (Exception ex) {
              imageView2.setBackground(bitmapDrawable);
            }
          } else {
            imageView2.setImageBitmap(bitmap);
          }
          if (visibleOnLoad) {
            imageView2.setVisibility(View.VISIBLE);
          } else {
            imageView2.setVisibility(View.GONE);
          }
        }
        // Runs even for a null bitmap, as after cancellation (onCancelled passes null) or a failed
        // decode, so the attacher is still refreshed.
        final PhotoViewAttacher photoViewAttacher = (PhotoViewAttacher) attacherRef.get();
        if (photoViewAttacher != null) {
          imageView2.requestLayout();
          photoViewAttacher.update();
        }
        // The progress bar is hidden only while the image view still exists. If the view was
        // collected, the bar is left as it is.
        final ProgressBar progressBar = (ProgressBar) progressBarRef.get();
        if (progressBar != null) {
          progressBar.setVisibility(View.GONE);
        }
      }
    }
  }
}
