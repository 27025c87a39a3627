/*
 * Handles a dialog button on the wound-photo screen by resetting its measuring view. For id 0 it
 * also switches the view to polygon drawing and refreshes the banner text.
 */
package unnamed;

import android.content.DialogInterface;

import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;

public final class WundFotoModeClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final WundFotoShow wundFotoShow;

    public WundFotoModeClickListener(WundFotoShow wundFotoShow, int i) {
        this.id = i;
        this.wundFotoShow = wundFotoShow;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.id;
        WundFotoShow wundFotoShow = this.wundFotoShow;
        // The clicked button index is not read, so every button wired to one instance runs the
        // same branch.
        switch (i) {
            case 0:
                wundFotoShow.measureView.setMode(DrawTool.Polygon);
                wundFotoShow.measureView.reset();
                wundFotoShow.updateBannerText();
                return;
            default:
                wundFotoShow.measureView.reset();
                return;
        }
    }
}
