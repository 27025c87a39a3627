/*
 * Action-mode callback that turns a KlientDashboard's Stammdaten list into an edit session.
 * Creating the mode adds a save button and, for fragment type 1, attaches an ItemTouchHelper for
 * dragging. Pressing save writes every item with a positive buttonId to the user-settings store
 * and finishes the mode. Destroying the mode ends edit mode, detaches the touch helper and redraws
 * the list. The callback shares actionMode, currentFragmentType and stammdatenFragment with the
 * dashboard, which must hold the running mode in actionMode for the finish call to work.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.ItemTouchHelper;

import de.peltevia.vivendimobil.data.classes.UserSettingDashboard;
import de.peltevia.vivendimobil.datasource.DaoHolderUserSettings;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil5.R;

public final class SaveActionModeCallback implements ActionMode.Callback {
    public final KlientDashboard dashboard;

    public SaveActionModeCallback(KlientDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Any other menu item is left unhandled, and the mode stays open.
        if (menuItem.getItemId() != R.id.buttonOK) return false;
        // In fragment type 1 the entries can be reordered, so the sort index is saved as well
        int i = 0;
        if (this.dashboard.currentFragmentType == 1) {
            i = 1;
        }
        StammdatenFragment stammdatenFragment = (StammdatenFragment) this.dashboard.getSupportFragmentManager().findFragmentById(R.id.klient_stammdaten_main);
        if (stammdatenFragment != null) {
            // Each item with a buttonId above 0 is marked modified and saved. In type 1 its
            // sortIndex becomes its list position, which also counts items that are not saved. For
            // items [A(0), B(5), C(7)], B gets 1 and C gets 2, while A is skipped.
            for (UserSettingDashboard userSettingDashboard : stammdatenFragment.adapter.items) {
                if (userSettingDashboard.buttonId > 0) {
                    if (i != 0) {
                        userSettingDashboard.sortIndex = stammdatenFragment.adapter.items.indexOf(userSettingDashboard);
                    }
                    userSettingDashboard.setModified();
                    DaoHolderUserSettings.userSettingDashboard.save(userSettingDashboard);
                }
            }
        }
        // Finishing the mode leads to onDestroyActionMode, which does the list cleanup.
        this.dashboard.actionMode.finish();
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // The save button is always shown in the bar.
        menu.add(0, R.id.buttonOK, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (this.dashboard.currentFragmentType == 1) {
            StammdatenFragment stammdatenFragment = this.dashboard.stammdatenFragment;
            // Dragging is enabled only when a move callback exists. The helper is kept on the
            // fragment so onDestroyActionMode can detach it later.
            if (stammdatenFragment.moveCallback != null) {
                stammdatenFragment.touchHelper = new ItemTouchHelper(stammdatenFragment.moveCallback);
                stammdatenFragment.touchHelper.attachToRecyclerView(stammdatenFragment.recyclerView);
            }
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        StammdatenFragment stammdatenFragment = (StammdatenFragment) this.dashboard.getSupportFragmentManager().findFragmentById(R.id.klient_stammdaten_main);
        if (stammdatenFragment != null) {
            stammdatenFragment.endEditMode();
        }
        // actionMode is cleared before editable is computed below, so editable always ends up
        // false on this path.
        this.dashboard.resetReadStates();
        this.dashboard.actionMode = null;
        ItemTouchHelper touchHelper = this.dashboard.stammdatenFragment.touchHelper;
        if (touchHelper != null) {
            // Attaching to null removes the helper from the RecyclerView and ends drag support.
            touchHelper.attachToRecyclerView(null);
        }
        StammdatenFragment stammdatenFragment2 = (StammdatenFragment) this.dashboard.getSupportFragmentManager().findFragmentById(R.id.klient_stammdaten_main);
        // The adapter must be a KlientDashboardAdapter. notifyDataSetChanged rebinds every row so
        // it picks up the non-editable state.
        if (stammdatenFragment2 != null) {
            stammdatenFragment2.editable = this.dashboard.actionMode != null;
            ((KlientDashboardAdapter) stammdatenFragment2.recyclerView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the menu did not change, so nothing is rebuilt when
        // the mode is invalidated.
        return false;
    }
}
