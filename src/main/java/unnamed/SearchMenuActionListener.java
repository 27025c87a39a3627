/*
 * Keeps a search controller's expanded flag in step with a menu item's action view, and restores
 * the activity's action bar when the search collapses. Each callback first updates the controller,
 * then passes the event on to the controller's own listener if one is set. Both callbacks return
 * true in every case, so the menu item is allowed to expand or collapse.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import de.peltevia.vivendimobil5.R;

public final class SearchMenuActionListener implements MenuItem.OnActionExpandListener {
    public final BaseActivity activity;
    public final VolltextSearchController searchController;

    public SearchMenuActionListener(VolltextSearchController searchController, BaseActivity activity) {
        this.searchController = searchController;
        this.activity = activity;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // The flag is cleared before anything else. If no support action bar exists, the styling
        // is skipped, but the forwarding below still happens.
        this.searchController.expanded = false;
        AppCompatActivity activity = this.activity;
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setIcon(android.R.color.transparent);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setHomeActionContentDescription(R.string.search_abort);
        }
        MenuItemCompat.OnActionExpandListener onActionExpandListener = this.searchController.actionExpandListener;
        if (onActionExpandListener == null) {
            return true;
        }
        onActionExpandListener.onMenuItemActionCollapse(item);
        return true;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem item) {
        // The flag is set before the query is cleared, so listeners reacting to that query change
        // already see the expanded state. Passing true submits the empty query to the SearchView's
        // query listener.
        this.searchController.expanded = true;
        ((SearchView) this.searchController.menuItem.getActionView()).setQuery("", true);
        MenuItemCompat.OnActionExpandListener onActionExpandListener = this.searchController.actionExpandListener;
        if (onActionExpandListener == null) {
            return true;
        }
        onActionExpandListener.onMenuItemActionExpand(item);
        return true;
    }
}
