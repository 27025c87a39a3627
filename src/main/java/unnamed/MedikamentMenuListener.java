/*
 * Forwards popup menu clicks on the medication search to its handler by item id.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import de.peltevia.vivendimobil.gui.medikament.MedikamentSearch;

public final class MedikamentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MedikamentSearch search;

    public MedikamentMenuListener(MedikamentSearch medikamentSearch) {
        this.search = medikamentSearch;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.search.handleMenuItem(menuItem.getItemId());
        // Returning false reports the click as not consumed.
        return false;
    }
}
