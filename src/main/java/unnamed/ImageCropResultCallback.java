/*
 * Receives activity results for ImageCropActivity, and _index decides how the result is read.
 * Index 0 treats the result as a picked image Uri and loads it when it is non-null. Any other
 * index treats the result as a Boolean permission grant and, when it is granted, calls
 * loadPictureFromUri with null. A null Uri or a denied grant leaves the activity unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import de.peltevia.vivendimobil.gui.klient.ImageCropActivity;

public final class ImageCropResultCallback implements ActivityResultCallback {

    public final int _index;
    public final ImageCropActivity activity;

    public ImageCropResultCallback(ImageCropActivity imageCropActivity, int i) {
        this._index = i;
        this.activity = imageCropActivity;
    }

    @Override
    public final void onActivityResult(Object act) {
        int i = this._index; ImageCropActivity imageCropActivity = this.activity;
        switch (i) {
            case 0:
                Uri uri = (Uri) act;
                int i2 = ImageCropActivity.requestCode;
                if (uri != null) {
                    imageCropActivity.loadPictureFromUri(uri);
                    return;
                }
                return;
            default:
                // The Boolean is unboxed in the if, so a null result throws NullPointerException.
                Boolean granted = (Boolean) act;
                int i3 = ImageCropActivity.requestCode;
                if (granted) {
                    imageCropActivity.loadPictureFromUri(null);
                    return;
                }
                return;
        }
    }
}
