package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;

/**
 * Result callback of the wound photo screen's launchers: kind 0 gets the picked image's uri,
 * kind 1 whether the camera wrote the temporary wound image.
 */
public final class PhotoShowResultCallback implements ActivityResultCallback {
    public final int kind;
    public final WundFotoShow screen;

    public PhotoShowResultCallback(WundFotoShow screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                // A cancelled pick gives null and changes nothing.
                if (result != null) {
                    screen.loadPictureFromUri((Uri) result);
                }
                return;
            default:
                // The camera wrote into the temporary path, which a null uri stands for.
                if (Boolean.TRUE.equals(result)) {
                    screen.loadPictureFromUri(null);
                }
                return;
        }
    }
}
