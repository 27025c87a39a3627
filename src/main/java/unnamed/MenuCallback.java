/*
 * Menu callback that reports a selected item's id, together with the presenter's stored object, to
 * the presenter's owner.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuCallback implements MenuBuilder.Callback {
    public final ContextMenuBuilder menuPresenter;

    public MenuCallback(ContextMenuBuilder contextMenuBuilder) {
        this.menuPresenter = contextMenuBuilder;
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ContextMenuBuilder contextMenuBuilder = this.menuPresenter;
        contextMenuBuilder.owner.onChildEvent(menuItem.getItemId(), contextMenuBuilder.obj);
        // Returning false tells the menu framework the selection was not handled here, so it may
        // carry on with its own handling.
        return false;
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }
}
