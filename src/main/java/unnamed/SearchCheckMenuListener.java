/*
 * Forwards popup menu clicks to the search check list by item id.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import de.peltevia.vivendimobil.gui.SearchChooseCheckList;

public final class SearchCheckMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SearchChooseCheckList checkList;

    public SearchCheckMenuListener(SearchChooseCheckList checkList) {

        this.checkList = checkList;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        checkList.handleMenuItem(item.getItemId());
        // Returns false, which reports the click to the PopupMenu as not handled.
        return false;
    }
}
