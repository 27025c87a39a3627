/*
 * Loads WundFoto images into an ImageView through the ImageLoadTask base. loadBytes first has
 * WundFotoSyncHandler load the photo's Picture bytes and then returns them for decoding.
 * getMaxSize limits the decoded size to the wundFotoThumbWith dimension in pixels. When downsample
 * is off, both decoding entry points pause for half a second after decoding before they return the
 * bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil5.R;

import io.togoto.imagezoomcrop.photoview.PhotoViewAttacher;

public final class PhotoLoadTask extends ImageLoadTask<WundFoto> {

    public PhotoLoadTask(ImageView imageView, boolean z, PhotoViewAttacher handler, ProgressBar progressBar, Context context) {
        super(imageView, z, handler, progressBar, context);
    }

    @Override
    public final byte[] loadBytes(Object o) {
        // Loading changes the WundFoto that was passed in, so that same instance still holds the
        // bytes after this call.
        WundFoto wundFoto = (WundFoto) o;
        WundFotoSyncHandler.loadPicture(wundFoto);
        return wundFoto.Picture;
    }

    @Override
    public final int getMaxSize() {
        // Global.appContext must be set before this runs. The pixel dimension is a float that the
        // cast truncates, so 120.6 becomes 120.
        return (int) Global.appContext.getResources().getDimension(R.dimen.wundFotoThumbWith);
    }

    @Override
    public final Object doInBackground(WundFoto[] objArr) {
        WundFoto[] wundFotoArr = objArr;
        Bitmap bitmapDecodeBitmap = super.decodeBitmap(wundFotoArr);
        // An interrupt during the 500 ms pause is caught and ignored, and the bitmap that was
        // already decoded is still returned.
        if (!this.downsample) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException unused) {
            }
        }
        return bitmapDecodeBitmap;
    }

    @Override
    public final Bitmap decodeBitmap(Object[] objArr) {
        // Matches doInBackground, so callers get the same decode and the same delay through either
        // entry point.
        Bitmap bitmapDecodeBitmap = super.decodeBitmap((WundFoto[]) objArr);
        if (!this.downsample) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException unused) {
            }
        }
        return bitmapDecodeBitmap;
    }
}
