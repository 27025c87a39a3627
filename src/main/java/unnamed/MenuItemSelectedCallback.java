package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuItemSelectedCallback implements MenuBuilder.Callback {

    public final ContextMenuBuilder host;

    public MenuItemSelectedCallback(ContextMenuBuilder host) {
        this.host = host;
    }

    /**
     * Passes the item id and the host's object to the list screen (every activity that builds
     * such a menu is a SearchableListFragment). Returning false reports the item as
     * not handled.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        ((SearchableListFragment) host.fragmentContext).onContextAction(item.getItemId(), host.obj);
        return false;
    }

    /**
     * Menu mode changes are ignored.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
