/*
 * Image-loading task for menu-plan thumbnails whose size limit comes from a dimension resource and
 * whose bytes come from the stored picture for an article id.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanBild;
import de.peltevia.vivendimobil5.R;

import io.togoto.imagezoomcrop.photoview.PhotoViewAttacher;

public final class MenuePlanThumbnailLoader extends ImageLoadTask {
    @Override
    public final int getMaxSize() {
        // Resolved in pixels through the global application context on each call.
        return Global.appContext.getResources().getDimensionPixelSize(R.dimen.menuePlanThumb);
    }

    public MenuePlanThumbnailLoader(ImageView imageView, boolean zoomable, PhotoViewAttacher photoViewAttacher, ProgressBar progressBar, Context context) {
        super(imageView, zoomable, photoViewAttacher, progressBar, context);
    }

    @Override
    public final byte[] loadBytes(Object obj) {
        // obj must be an Integer article id. Null is returned both when no record exists and when
        // the record holds no bytes, so callers cannot tell these cases apart.
        MenuePlanBild bild = AppServices.menuePlanBildRepository.findBildByArtikel((Integer) obj);
        if (bild == null || bild.Bild == null) {
            return null;
        }
        return bild.Bild;
    }
}
