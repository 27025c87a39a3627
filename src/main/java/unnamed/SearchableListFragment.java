package unnamed;

import com.leinardi.android.speeddial.SpeedDialView;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Hausnotruf.KlientHausnotrufDeviceList;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil.gui.base.controls.MyListView;
import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzUnterbrechen;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Diese Klasse stellt eine Basisklasse für alle Activities dar, welche ein ListView verwenden.
 */
public abstract class SearchableListFragment extends SelectionFragment implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {
    /**
     * Scroll-Listener, der über die Scroll-Position informiert wird
     */
    public ScrollPositionListener scrollListener = null;

    /**
     * Starts at the current date and time; updateDateFilter later overwrites it with the filter's
     * date, which may have been moved forward to today.
     */
    public MyDateTime selectedDate;

    /**
     * -1 means nothing is selected. onSaveInstanceState does not store it, and getSelectedId
     * returns 0 for it.
     */
    public int activatedPosition = -1;
    public boolean appBarInflated = false;
    /**
     * Looked up lazily by getListView. It is set back to null when the grid layout replaces the
     * view, so the next call finds the new one.
     */
    public AbsListView listView = null;
    public AppBarLayout appBar = null;
    /**
     * Used by restoreListState only once, then cleared. Later restores reselect activatedPosition
     * instead.
     */
    public Parcelable savedListState;

    /**
     * Konstruktor dieser Klasse.
     */
    public SearchableListFragment() {
        selectedDate = MyDateTime.getCurrentDateTime();
        new SwitchTextWatcher(this, 8);
    }

    /**
     * Setzt die Listener der Liste.
     */
    @Override
    public void setupListeners() {
        if (getListView() != null) {
            getListView().setOnScrollListener(this);
        }

        View container = (FrameLayout) findViewById(android.R.id.content);

        // scrollListener is created only when the layout has a buttonAdd view. Without one, scroll
        // callbacks are not forwarded anywhere.
        if (container != null) {
            View view = container.findViewById(R.id.buttonAdd);
            if (view != null) {
                scrollListener = new ScrollPositionListener(this, 0);
            }
        }
    }

    /**
     * Ermöglicht es, das Layout dieser Activity auf Listen- oder Grid-Ansicht umzustellen.
     **/
    public void updateLayoutMode() {
        // Requires a view with android.R.id.list. listView is cleared first so getListView does
        // not return the removed view. The grid template goes in at the same child index, so the
        // order of sibling views stays the same.
        if (usesGridLayout()) {
            listView = null;
            View view = findViewById(android.R.id.list);
            ViewGroup parent = (ViewGroup) view.getParent();
            final int index = parent.indexOfChild(view);
            parent.removeView(view);
            view = getLayoutInflater().inflate(R.layout.grid_view_template, parent, false);
            parent.addView(view, index);
            view = findViewById(R.id.content_view);
            if (view != null) {
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.dashboard_bg));
            }
        } else {
            // This local variable hides the listView field.
            View listView = getListView();
            if (listView != null) {
                // A ListView that is not embedded and is filterable gets wrapped in a card. An
                // embedded ListView only gets the content style.
                if (!isEmbedded() && listView instanceof ListView && isFilterable()) {
                    ListView list = (ListView) listView;
                    MyListView.wrapInCard(this, list, (ViewGroup) listView.getParent());
                } else if (isEmbedded() && listView instanceof ListView) {
                    ViewHelper.applyContentStyle(findViewById(R.id.content_view), null);
                }
            }
        }
    }

    /**
     * Setzt den Adapter dieser ListActivity.
     *
     * @param listAdapter Adapter
     */
    public final void setListAdapter(ListAdapter listAdapter) {
        // Requires the list view to exist.
        getListView().setAdapter(listAdapter);
    }

    /**
     * Setzt die Auswahl auf einen bestimmten Wert.
     *
     * @param position Neue Position
     */
    public void selectPosition(int position, boolean focus) {
        // The position is stored even when there is no list view yet, so a later restoreListState
        // can still apply it.
        activatedPosition = position;
        if (getListView() != null) {
            boolean pinnedListView = getListView() instanceof PinnedSectionListView;
            // Pinned section lists are never scrolled to the selection.
            if (focus && pinnedListView) focus = false;

            if (focus) {
                // A focus request does two things: it posts a UiActionRunnable to run 100 ms
                // later, and it calls setSelection immediately below.
                getListView().postDelayed(new UiActionRunnable(this, 17), 100);
            }

            // An ArrayAdapter is checked first. The redraw shows the new activated row.
            if (getArrayAdapter() != null) {
                getArrayAdapter().notifyDataSetChanged();

                if (focus) {
                        getListView().setSelection(activatedPosition);
                }
            } else if (getExpandableAdapter() != null) {
                getExpandableAdapter().notifyDataSetChanged();

                if (focus) {
                        getListView().setSelection(activatedPosition);
                }
            }
        }
    }

    /**
     * Schließt den Dialog, wenn er angezeigt wird.
     */
    @Override
    public final void dismissDialog() {
        // prepareDismiss runs even when no dialog is showing. The list state is restored only
        // after a dialog has actually been closed.
        prepareDismiss();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            restoreListState();
        }
    }

    /**
     * Returns false only for EinsatzUnterbrechen. updateLayoutMode uses this to decide whether to
     * wrap the list in a card.
     */
    public boolean isFilterable() {
        if (this instanceof EinsatzUnterbrechen) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isSearchable() {
        // Returns false only for KlientHausnotrufDeviceList.
        if (this instanceof KlientHausnotrufDeviceList) {
            return false;
        }

        return true;
    }

    @Override
    public void onAttachedLayout(int contentViewId) {
        super.onAttachedLayout(contentViewId);

        // This runs before the list setup below. Choice mode, the scroll listener and the empty
        // view therefore attach to whatever view getListView finds after any grid swap.
        updateLayoutMode();

        appBar = (AppBarLayout) findViewById(R.id.appbar);
        // -1 from getAppBarLayoutId means there is no extra app bar content.
        if (appBar != null && getAppBarLayoutId() != -1) {
            View view = getLayoutInflater().inflate(getAppBarLayoutId(), appBar, false);
            appBar.addView(view);
            appBarInflated = true;
        }

        if (getListView() != null) {
            // Single choice mode is what setItemChecked in onQueryTextChange acts on.
            getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            getListView().setOnScrollListener(this);

            // Ermitteln, ob eine leere View angezeigt werden soll, falls ein leerer Adapter angegeben
            // wurde
            View viewEmpty = findViewById(android.R.id.empty);
            if (viewEmpty != null) {
                getListView().setEmptyView(viewEmpty);
            }
        }
    }

    @Override
    public void onResumeList() {
        // Listeners initialisieren
        setupListeners();

        // A saved position overrides the current one before super.onResumeList and
        // restoreListState, and restoreListState then selects and scrolls to it.
        if (savedState != null && savedState.containsKey("activated_position")) {
            activatedPosition = savedState.getInt("activated_position");
        }

        super.onResumeList();

        // Aktuelle Liste anzeigen
        restoreListState();
    }

    /**
     * Entfernt einen Datensatz aus der Liste.
     *
     * @param position Position des Datensatzes
     */
    @Override
    public void onIdRemoved(Integer position) {
        // The item at position must be an ObjectDB, otherwise the cast fails.
        removeObject((ObjectDB) getListView().getItemAtPosition(position));
    }

    /**
     * Verarbeitet entfernte IDs und aktualisiert danach die Liste.
     *
     * @param ids IDs, die entfernt wurden
     */
    @Override
    public void notifyIdsRemoved(List ids) {
        super.notifyIdsRemoved(ids);
        // The list is refreshed only after the superclass has handled the removed ids.
        refreshList(true);
    }

    /**
     * Gibt den Adapter der Liste zurück.
     *
     * @return Adapter der Liste
     */
    @Override
    public final DaoListAdapter getListAdapter() {
        // Returns null when the adapter is not a DaoListAdapter (a plain ArrayAdapter such as the
        // duty chooser's has no selection of its own).
        return getArrayAdapter() instanceof DaoListAdapter ? (DaoListAdapter) getArrayAdapter() : null;
    }

    /**
     * Zusätzliches Menü für die Activity bereitstellen.
     *
     * @param menu Menu-Objekt
     * @return TRUE - Das Menü wurde hinzugefügt und wird angezeigt
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The "mark all read" item appears only when the read filter is not Alle and the employee
        // module is enabled. The default getReadStateFilter returns Alle, so only subclasses that
        // override it get this item.
        if (getReadStateFilter() != ReadStateType.Alle && AppContext.employeeModule.isFlagSet()) {
            MenuItem searchItem = menu.add(0, R.id.mylistactivity_alle_gelesen, 0,
                    R.string.mylistactivity_alle_gelesen);
            searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            searchItem.setIcon(R.drawable.vc_checkbox_marked_circle_outline);
            searchItem.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 7));
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Reagiert auf einen Tap auf einen Eintrag in der List-View.
     *
     * @param parent   Parent-View, die die Eintrage enthält
     * @param view     View des ausgewählten Eintrags
     * @param position Position des Eintrags
     * @param id       Id des Eintrags
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // While an action mode is active, a tap changes the selection instead of triggering the
        // single-click action.
        if (actionMode == null) {
            onSingleItemClick(view, position, id);
        } else {
            // Auswahl des Eintrags
            selectItem(position);

        }
    }

    /**
     * Reagiert auf einen Tap auf einen Eintrag in der List-View.
     *
     * @param view     View des ausgewählten Eintrags
     * @param position Position des Eintrags
     * @param id       Id des Eintrags
     */
    public void onSingleItemClick(View view, int position, long id) {
        // Auswahl des Eintrags
        selectPosition(position, false);
    }

    /**
     * Verarbeitet einen Klick auf das Such-Menü.
     *
     * @param item Gewähltes Menü-Element
     * @return TRUE - Es wurde ein gültiger Menü-Eintrag gewählt
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Behandeln, falls Menü-Eintrag zum Suchen gedrückt wurde
        if (item.getItemId() == R.id.buttonSearch) {
            onSearchRequested();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Any non-empty query unchecks the current row and resets activatedPosition to -1. An
        // empty query leaves the selection as it is.
        if (newText.length() > 0) {
            getListView().setItemChecked(activatedPosition, false);
            activatedPosition = -1;
        }

        return false;
    }

    /**
     * Bearbeitet eine Anforderung zum Wiederherstellen des Status.
     *
     * @param savedInstanceState Zuletzt gespeicherter Zustand
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Delegates to the superclass restoreInstanceState.
        super.restoreInstanceState(savedInstanceState);
    }

    /**
     * Behandelt ein Speichern von Instanzdaten.  Wir speichern die aktuelle Position,
     * damit sie später wiederhergestellt werden kann.
     *
     * @param outState Bundle mit zu speichernden Daten
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // -1 is not written, so on resume containsKey is false and the current value is kept.
        if (activatedPosition != -1) {
            outState.putInt("activated_position", activatedPosition);
        }
    }

    /**
     * Darstellung erfasst, ob die ListView gescrollt wurde.
     *
     * @param view        AbsListView
     * @param firstItem   Index des ersten angezeigten Elements
     * @param count       Anzahl der angezeigten Elemente
     * @param totalItems  Gesamtzahl der geladenen Elemente
     */
    @Override
    public void onScroll(AbsListView view, int firstItem, int count, int totalItems) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstItem, count, totalItems);
        }
    }

    /**
     * Wird gescrollt oder nicht.
     *
     * @param view AbsListView
     * @param scrollState Scroll-Zustand
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Does one of two things: applies the saved scroll state once, or reselects activatedPosition
     * with focus. In both cases it then reapplies a non-empty search query.
     */
    public void restoreListState() {
        if (getListView() != null) {
            if (savedListState != null) {
                getListView().onRestoreInstanceState(savedListState);
                savedListState = null;
            } else {
                selectPosition(activatedPosition, true);
            }

            // Filter wieder greifen lassen
            String filterText = "";
            // A missing search view or a null query counts as an empty filter, and no search is
            // scheduled.
            if (searchState.searchView != null && searchState.searchView.getQuery() != null) {
                filterText = searchState.searchView.getQuery().toString();
            }
            if (filterText.length() > 0) {
                searchState.scheduleSearch();
            }
        }
    }

    public final void setupLongClickListener() {
        // Requires the list view to exist.
        getListView().setOnItemLongClickListener(new LongClickDispatcher(this, 0));
    }

    public void updateDateFilter() {
        MyDateTime now = MyDateTime.getCurrentDateTime();
        MyImageButton nextDate = (MyImageButton) findViewById(R.id.filter_next_date);
        // The same-day check comes first, so an earlier time on today's date is not treated as
        // being in the past. A date before today is moved to today, for example yesterday becomes
        // today with "next" disabled. Only a later date enables "next".
        if (dateFilter.getDate().equalsDate(now)) {
            nextDate.setEnabled(false);
        } else if (dateFilter.getDate().before(now)) {
            dateFilter.setDate(now);
            nextDate.setEnabled(false);
        } else
            nextDate.setEnabled(true);

        selectedDate = dateFilter.getDate();

        restoreListState();
    }

    /**
     * Gibt den Listen-Adapter des Elements zurück.
     *
     * @return ListAdapter
     */
    public ArrayAdapter getArrayAdapter() {
        // Returns null when there is no list view or the adapter is not an ArrayAdapter.
        return (getListView() != null && getListView().getAdapter() instanceof ArrayAdapter) ?
                (ArrayAdapter) getListView().getAdapter() : null;
    }

    /**
     * Gibt den Listen-Adapter des Elements zurück.
     *
     * @return Listadapter
     */
    public final BaseExpandableListAdapter getExpandableAdapter() {
        // Any ExpandableListAdapter is cast to BaseExpandableListAdapter. An implementation of
        // another kind throws ClassCastException.
        return (getListView() != null && getListView().getAdapter() instanceof ExpandableListAdapter) ?
                (BaseExpandableListAdapter) getListView().getAdapter() : null;
    }

    /**
     * Zugriff auf das ListView-Control der Activity.
     *
     * @return ListView
     */
    public AbsListView getListView() {
        // searchState receives the result of each lookup, even null. Text filtering is enabled
        // whenever a view is found.
        if (listView == null) {
            listView = (AbsListView) findViewById(android.R.id.list);
            searchState.listView = listView;
            if (listView != null) listView.setTextFilterEnabled(true);
        }
        return listView;
    }

    /**
     * Gibt alle Einträge in der Liste zurück.
     *
     * @return Liste aller Einträge
     */
    public ArrayList getAllItems() {
        // Returns an empty list when there is no list view or no matching adapter. An expandable
        // adapter must be a GroupedExpandableAdapter, and its children are joined in the order the
        // map returns its values.
        ArrayList items = new ArrayList<>();
        if (getListView() != null) {
            if (getListView().getAdapter() instanceof ExpandableListAdapter) {
                GroupedExpandableAdapter adapter = (GroupedExpandableAdapter) getListView().getAdapter();
                if (adapter != null) {
                    for (List list : (Collection<List>) adapter.childrenByGroup.values()) {
                        items.addAll(list);
                    }
                }
            } else if (getListAdapter() != null)
                items.addAll(getListAdapter().items);
        }
        return items;
    }

    public ReadStateType getReadStateFilter() {
        return ReadStateType.Alle;
    }

    /**
     * Gibt die Id des ausgewählten Eintrags zurück.
     */
    public final int getSelectedId() {
        // Returns 0 when nothing is selected or the position is out of range. For example,
        // position 5 with 3 rows returns 0. Requires the list view to exist.
        int id = 0;
        if (activatedPosition >= 0 && activatedPosition < getListView().getCount()) {
            ObjectDB obj = (ObjectDB) getListView().getItemAtPosition(activatedPosition);
            if (obj != null) {
                id = obj.externalId;
            }
        }
        return id;
    }

    public boolean usesGridLayout() {
        return false;
    }

    /**
     * An action of a list row's context menu (actionId) was chosen for item.
     */
    public void onContextAction(int actionId, Object item) {
    }

    /**
     * Shows or hides the add button (buttonAdd) as the list scrolls up or down.
     */
    public final void setControlsVisible(boolean visible) {
        View button = findViewById(R.id.buttonAdd);
        if (button instanceof SpeedDialView) {
            if (visible) {
                ((SpeedDialView) button).show();
            } else {
                ((SpeedDialView) button).hide();
            }
        }
    }

    // j-gui-de: list screen hooks the screens override; the base keeps the plain default
    public void notifyUserSettingsLoaded() {
    }

    public void saveSortOrder() {
    }

    // the sort mode ended: the order shown is saved
    @Override
    public void clearSelection() {
        saveSortOrder();
        super.clearSelection();
    }

    public void onItemActivated(int position) {
    }

    public boolean isDetailEditable() {
        return false;
    }

    public void onDataReset() {
    }

    public boolean onSyncRequested() {
        return false;
    }

    public String getEmptyFilterText() {
        return null;
    }

    public boolean clearSelectionOnClick() {
        return true;
    }

    public boolean isFilterExpanded() {
        return false;
    }

    public boolean shouldConfirmExit() {
        return true;
    }

    public boolean isDateRangeEnabled() {
        return false;
    }

    public boolean usesDefaultFilter() {
        return true;
    }

    public void onRefreshStarted() {
    }

    // a pull-down (or a screen's own call) starts the list's refresh
    @Override
    public void onRefreshRequested(boolean showProgress) {
        onRefreshStarted();
        super.onRefreshRequested(showProgress);
    }

    public boolean isStatusEditable() {
        return false;
    }

    public void showStatusEditor() {
    }
}
