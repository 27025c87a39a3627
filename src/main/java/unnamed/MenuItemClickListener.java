package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import de.peltevia.vivendimobil.gui.bilanzierung.KlientBilanzierungen;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;
import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Menu items of three screens; kind picks the screen: 0 switches the fluid balance between list
 * and overview, 1 switches the vital signs between charts and list, 2 shares the shown wound photo
 * with the subject given as data.
 */
public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MenuItemClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0: {
                KlientBilanzierungen screen = (KlientBilanzierungen) target;
                screen.updateListVisibility(!screen.showList);
                return true;
            }
            case 1:
                ((KlientVitalwerte) target).onClickView(null);
                return true;
            default: {
                WundFotoShow screen = (WundFotoShow) target;
                if (screen.photo == null || screen.photo.Picture == null)
                    return true;
                try {
                    // The photo goes out through the same temp file and FileProvider as taken photos.
                    File file = new File(AppHelpers.getTempWoundImagePath());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(screen.photo.Picture);
                    }
                    Uri uri = FileProvider.getUriForFile(screen, "de.peltevia.vivendimobil5", file);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_SUBJECT, (String) data);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    screen.startActivity(Intent.createChooser(share, (String) data));
                } catch (Exception e) {
                    AppHelpers.recordThrowable(e);
                }
                return true;
            }
        }
    }
}
