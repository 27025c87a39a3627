/*
 * Drives the contextual action mode of a SelectableListFragment's list, inflating
 * list_context_menu when the mode starts. Choosing the delete item hands the adapter's selection
 * to the fragment's collectCheckedItems and then finishes the mode. Ending the mode clears the
 * adapter's selection and sets the fragment's actionMode field to null.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class ContextMenuCallback implements ActionMode.Callback {
    public final SelectableListFragment fragment;

    public ContextMenuCallback(SelectableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Every other menu item is left unhandled by returning false.
        if (menuItem.getItemId() != R.id.menu_delete) {
            return false;
        }
        SelectableListFragment selectableListFragment = this.fragment;
        DaoListAdapter daoAdapter = selectableListFragment.getDaoAdapter();
        selectableListFragment.collectCheckedItems(daoAdapter.selection);
        actionMode.finish();
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.list_context_menu, menu);
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        SelectableListFragment selectableListFragment = this.fragment;
        selectableListFragment.getDaoAdapter().clearSelection();
        // Nulling the field drops the fragment's reference to the mode that just ended.
        selectableListFragment.actionMode = null;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }
}
