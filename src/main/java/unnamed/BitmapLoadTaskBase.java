/*
 * Loads a client photo's bytes, either from the photo object itself or from the photo store by
 * hash key, and shows the decoded bitmap scaled to avatar size. The three constructors differ in
 * what receives the image: a dashboard with an icon updater, an image view with an icon updater,
 * or a zoomable photo view with neither. Every receiver is held through a weak reference and is
 * read again when the bitmap arrives.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.ImageCropActivity;
import de.peltevia.vivendimobil5.R;

import io.togoto.imagezoomcrop.photoview.PhotoView;

import java.lang.ref.WeakReference;

public class BitmapLoadTaskBase extends ImageLoadTask {
    public final WeakReference<IconUpdater> iconUpdaterRef;
    public final WeakReference<KlientDashboard> dashboardRef;
    public final Integer klientId;

    /**
     * The first dashboard argument only sets dashboardRef, and its presence later stops the base
     * class from drawing the bitmap. The last argument becomes the icon updater, and the base
     * class gets no image view.
     */
    public BitmapLoadTaskBase(KlientDashboard dashboard, Integer klientId, KlientDashboard klientDashboard, KlientDashboard dashboard2) {
        super(null, true, null, null, klientDashboard);
        this.klientId = klientId;
        this.dashboardRef = new WeakReference<>(dashboard);
        this.useLayerDrawable = true;
        this.iconUpdaterRef = new WeakReference<>(dashboard2);
    }

    public BitmapLoadTaskBase(ImageView imageView, Integer klientId, Context context, IconUpdater iconUpdater) {
        super(imageView, true, null, null, context);
        this.klientId = klientId;
        this.dashboardRef = new WeakReference<>(null);
        this.useLayerDrawable = true;
        this.iconUpdaterRef = new WeakReference<>(iconUpdater);
    }

    /**
     * With klientId null, showBitmap only goes on for a view that has no tag, because a tagged
     * view's Integer never equals null.
     */
    public BitmapLoadTaskBase(PhotoView photoView, ImageCropActivity imageCropActivity) {
        super(photoView, true, null, null, imageCropActivity);
        this.klientId = null;
        this.useLayerDrawable = true;
        this.dashboardRef = new WeakReference<>(null);
        this.iconUpdaterRef = new WeakReference<>(null);
    }

    @Override
    public final byte[] loadBytes(Object uri) {
        KlientFoto fotoExtra = (KlientFoto) uri;
        KlientFoto fotoDB1;
        byte[] bArr = fotoExtra.Picture;
        // Photos without inline picture data are loaded from the database by hash key
        if (bArr == null || bArr.length == 0) {
            fotoDB1 = DaoHolderFoto.klientFoto.findByHashKey(fotoExtra.HashKey);
        } else {
            fotoDB1 = fotoExtra;
        }
        // Returns null when the hash key lookup finds nothing. An empty inline array counts as
        // missing and triggers the lookup.
        return fotoDB1 != null ? fotoDB1.Picture : null;
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        IconUpdater iconUpdating;
        Drawable mDrawable;
        Integer source = this.klientId;
        // Skip if the image view has been reused for another client in the meantime
        if (this.imageViewRef == null || this.imageViewRef.get() == null || ((ImageView) this.imageViewRef.get()).getTag() == null || ((Integer) ((ImageView) this.imageViewRef.get()).getTag()).equals(source)) {
            // Scales to the avatar width dimension, while getMaxSize reports the thumbnail width
            // dimension.
            bitmap = ViewUtils2.scaleToSize(bitmap, (int) this.context.getResources().getDimension(R.dimen.klientFotoAvatarWith));
            mDrawable = new BitmapDrawable(this.context.getResources(), bitmap).mutate();
            if (this.dashboardRef.get() == null) {
                super.showBitmap(bitmap);
            }
            // The updater gets the same drawable whether or not the base class drew the bitmap.
            if (this.iconUpdaterRef.get() != null && (iconUpdating = this.iconUpdaterRef.get()) != null) {
                iconUpdating.applyIconDrawables(mDrawable, (ImageView) this.imageViewRef.get(), source);
            }
        }
    }

    @Override
    public void onPostExecute(Object bitmap) {
        showBitmap((Bitmap) bitmap);
    }

    @Override
    public int getMaxSize() {
        // Uses the application-wide context from Global rather than this task's context, and
        // truncates the dimension to whole pixels.
        return (int) Global.appContext.getResources().getDimension(R.dimen.klientFotoThumbWith);
    }
}
