/*
 * Menu click handler that shares a text report about one Wunde of one Klient from the
 * WunddatenEdit screen.
 */
package unnamed;

import android.view.MenuItem;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.wunddoku.WunddatenEdit;

public final class WunddatenMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final WunddatenEdit activity;

    public final Klient klient;

    public final Wunde wunde;

    public final String title;

    public WunddatenMenuItemListener(WunddatenEdit wunddatenEdit, Klient klient, Wunde wunde, String title) {
        this.activity = wunddatenEdit;
        this.klient = klient;
        this.wunde = wunde;
        this.title = title;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultValue = WunddatenEdit.DEFAULT_VALUE;
        WunddatenEdit wunddatenEdit = this.activity;
        // The share text is built fresh on each click from the captured objects, so it reflects
        // their state at click time.
        ReportTextHelper.share(wunddatenEdit, WoundShareTexts.buildShareText(wunddatenEdit, this.klient, this.wunde), this.title);
        // Returning false does not consume the click, so the menu's normal handling still runs.
        return false;
    }
}
