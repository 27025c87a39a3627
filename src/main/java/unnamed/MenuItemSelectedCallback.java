package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuItemSelectedCallback implements MenuBuilder.Callback {

    public final ContextMenuBuilder host;

    public MenuItemSelectedCallback(ContextMenuBuilder host) {
        this.host = host;
    }

    /**
     * Passes the item id and the host's data to the fragment. Returning false reports the item as
     * not handled.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        host.fragmentContext.handleMenuAction(item.getItemId(), host.data);
        return false;
    }

    /**
     * Menu mode changes are ignored.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
