package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

/**
 * The {@link Toolbar.OnMenuItemClickListener} for the filter dialog.
 */
public final class ExpandActionViewListener implements Toolbar.OnMenuItemClickListener {

    /**
     * The {@link FilterDialogFragment}.
     */
    public final FilterDialogFragment owner;

    /**
     * Constructs a {@link ExpandActionViewListener} for the given {@link FilterDialogFragment}.
     * @param owner the {@link FilterDialogFragment}
     */
    public ExpandActionViewListener(FilterDialogFragment owner) {
        this.owner = owner;
    }

    // Expands the action view of the owner's menu item, if present.
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // menuItem may still be null before the search item is set up; the click is consumed with
        // true either way.
        MenuItem searchMenuItem = owner.stateHolder.menuItem;
        if (searchMenuItem != null) {
            MenuItemCompat.expandActionView(searchMenuItem);
        }
        return true;
    }
}
