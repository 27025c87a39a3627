package unnamed;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Diese Activity erweitert BaseActivity um den ActionMode CABSelection
 * CABS sind kontextabhängige MENUS am oberen Rand des Screens. Normalerweise sind sie
 * drei-Punkte Optionsmenus, können aber auch Dropdown oder andere Inhalte haben.
 * <p>
 * Ein Activity sollte dann von ActionModeListActivity ableiten, wenn es mehrere Items auswählen kann
 * die das Für das Kontextmenu relevante Operationen (Löschen) bieten sollen.
 * <p>
 * Diese Klasse enthält die interne Zustandsverwaltung, wie zB handelt es sich um einen "Selektionsmodus".
 */

public abstract class ActionModeListActivity extends BaseActivity implements SearchView.OnQueryTextListener, MenuItemCompat.OnActionExpandListener {
    public ActionMode actionMode = null;

    public final VolltextSearchController searchState = new VolltextSearchController();

    /**
     * Starts at 3. enableTextFilter sets it to 2, and onCreate may then overwrite it with the
     * intent value.
     */
    public int textFilterMode = 3;
    public boolean searchEnabled = false;

    public final void enableTextFilter() {
        searchEnabled = true;
        textFilterMode = 2;

        searchState.searchMode = 2;
        searchState.listActivity = this;
    }

    /**
     * False for EinsatzPlanungListe and its subclasses, so updateTitle keeps the action mode open
     * even when nothing is selected.
     */
    public boolean canDeleteSelection() {
        return !(this instanceof EinsatzPlanungListe);
    }

    /**
     * A read-only screen offers no selection.
     */
    public boolean isSelectionBlocked() {
        return isReadOnly();
    }

    public int getContextMenuId() {
        return R.menu.list_context_menu;
    }

    /**
     * Whether the user may change the listed entries; the selection mode offers delete only then.
     */
    public boolean isEditable() {
        return true;
    }

    public void onDatabaseLoaded(ObjectDB db) {

    }

    /**
     * Reports ids from last to first. An empty list makes no calls.
     */
    public void notifyIdsRemoved(List<Integer> _ids) {
        for(int i = _ids.size()-1; i>=0; i--) {
            onIdRemoved(_ids.get(i));
        }
    }

    public void onIdRemoved(Integer _id) {

    }

    /**
     * Counts every entry in the adapter's selection, including any stored as false, so it can
     * exceed getSelectedIds().size().
     */
    public int getSelectedCount() {
        return getListAdapter().selection.size();
    }

    public DaoListAdapter getListAdapter() {
        return null;
    }

    /**
     * Returns only keys whose value is true, in ascending key order. With no adapter the list is
     * empty.
     */
    public List<Integer> getSelectedIds() {
        ArrayList<Integer> selectedIds = new ArrayList<>();

        if (getListAdapter() != null) {
            SparseBooleanArray selection = getListAdapter().selection;

            for (int i = 0; i < selection.size(); i++) {
                if (selection.valueAt(i)) {
                    selectedIds.add( selection.keyAt(i) );
                }
            }
        }

        return selectedIds;
    }

    public void clearSelection() {
        if (getListAdapter() != null) {
            getListAdapter().clearSelection();
        }
    }

    /**
     * Returns false only when an action mode is already running, and leaves the selection
     * unchanged in that case. When selection is blocked it returns true without starting a mode or
     * selecting anything.
     */
    public boolean startSelectionMode(int _itemID) {
        if (isSelectionBlocked()) {
            return true;
        }
        if (actionMode != null) {
            return false;
        }

        if (searchState.menuItem != null)
            MenuItemCompat.collapseActionView(searchState.menuItem);

        int contextMenuID = getContextMenuId();

        // The first item is toggled only after the mode exists, so updateTitle can put the count
        // into its title.
        actionMode = this.startSupportActionMode(new ActionModeCallback(this, contextMenuID));
        selectItem(_itemID);

        return true;
    }

    /**
     * Toggles, so selecting the same id twice deselects it. With no adapter nothing happens and
     * the title is not updated.
     */
    public void selectItem(int _itemID) {
        DaoListAdapter listAdapter = getListAdapter();
        if (listAdapter != null) {
            listAdapter.toggleSelection(_itemID);
            updateTitle();
        }
    }

    public void updateTitle() {
        // finish() does not clear actionMode here, so the title below is still set while the field
        // stays non-null.
        if (getSelectedCount() <= 0 && canDeleteSelection()) {
            if (actionMode != null) {
                //Liste ist leer.. Der Selection Modus wird nicht mehr benötigt, BACK drücken
                actionMode.finish();
            }
        }

        if (actionMode != null) {
            String titleFmt = Global.appContext.getString(R.string.liste_delete_selected);
            String title = String.valueOf(getSelectedCount()) + " " + titleFmt;
            actionMode.setTitle(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enableTextFilter must run first because it sets searchEnabled and links the controller.
        // Its mode 2 is then replaced by the extra, and an extra that is not an int yields 3.
        if (getIntent().hasExtra("IN_PARAM_ENABLE_TEXTFILTER")) {
            enableTextFilter();

            textFilterMode = getIntent().getIntExtra(
                    "IN_PARAM_ENABLE_TEXTFILTER",
                    3
            );
            searchState.searchMode = textFilterMode;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        if (searchEnabled) {
            searchState.addSearchItem(this, menu, textFilterMode);
            searchState.externalListener = this;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            searchState.menuItem = null;
        } catch (Exception e) {
        }
    }

    /**
     * Returning false asks the menu to suppress expansion. The method is final, so subclasses
     * cannot change this.
     */
    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return false;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return false;
    }

    /**
     * False leaves the SearchView to run its default action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Returns false to tell the system no search was launched. The search field is expanded in
     * place instead.
     */
    @Override
    public final boolean onSearchRequested() {
        //zugriff auf searchs
        if (searchState.menuItem != null) {
            MenuItemCompat.expandActionView(searchState.menuItem);
        }
        return false;
    }

    /*
     * Das Kontextmenu ist ein Standard-Menu, es wird in siner Definition gleich behandelt wie
     * das Menü des Optionsmenü
     */
    @Override
    public boolean handleMenuItem(int _menuItemID) {
        if (_menuItemID == R.id.menu_delete) {
            int numEntries = getSelectedIds().size();

            String msg = getString(R.string.liste_delete_msg);
            // Replaces the placeholder literally with the count, so 3 selected ids give a message
            // containing 3. Any other format syntax in the string is left as it is.
            msg = msg.replace("%1$s",""+numEntries);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(R.string.delete_entry)
                    .setMessage(msg)
                    .setPositiveButton(R.string.yes, new DialogClickListener(this, 7))
                    .setNegativeButton(R.string.no, null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return true;
        }
        return false;
    }

    // j-gui-de: screen hooks the screens override; the base keeps the plain default
    public boolean isEinsatzplanung() {
        return false;
    }

    public boolean isSyncAllowed() {
        return true;
    }

    public void rebuildRows() {
    }

    public boolean isSearchEnabled() {
        return false;
    }
}
