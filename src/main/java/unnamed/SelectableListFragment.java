/*
 * Base fragment that shows a list or grid of items, keeps one activated position and an optional
 * multi-selection, and ties the list to a full-text search controller and a speed dial. Setup is
 * spread over three methods: onCreate reads the arguments and keeps the saved bundle;
 * inflateRootView picks the list or grid layout, wires the click and scroll listeners and attaches
 * the speed dial; onViewReady restores the activated position and the list state. getListView is
 * the single lookup point and keeps the search controller's list reference current, and reading
 * the field directly can give null before the first lookup.
 */
package unnamed;

import com.leinardi.android.speeddial.SpeedDialView;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.AppBarLayout;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyListView;
import de.peltevia.vivendimobil5.R;

/**
 * A base class for listing data.
 * GridViews and ListViews are supported.
 *
 * <p>
 * Please note: You need to implement your own {@link ArrayAdapter}.
 * <p>
 * To use this template, override {@link #usesGridLayout()} and {@link #getLayoutResId()} if you have a customized
 * Layout.<br>
 */
public class SelectableListFragment extends BaseFormFragment implements AdapterView.OnItemClickListener,
                                                                        AbsListView.OnScrollListener, SearchView.OnQueryTextListener {

    /**
     * ListView state, used for list restoring.
     */
    public Parcelable savedListState;
    /**
     * Looked up after inflation; stays null when the layout has no app bar, and then no custom
     * view is added.
     */
    public AppBarLayout appBar;
    /**
     * Null outside contextual action mode; while it is open, its title shows the selection count.
     */
    public ActionMode actionMode = null;
    /**
     * -1 equals ListView.INVALID_POSITION and means nothing is activated; only other values are
     * written to the saved bundle.
     */
    public int activatedPosition = -1;
    /**
     * 3 applies unless the IN_PARAM_ENABLE_TEXTFILTER argument is present; when there are no
     * arguments at all, this stays 3 and searchHelper.searchMode is not assigned in onCreate.
     */
    public int textFilterMode = 3;

    public final VolltextSearchController searchHelper = new VolltextSearchController();

    /**
     * Cached list or grid view; null until setupListView or getListView finds it, and reset to
     * null in grid mode so the next lookup searches the view tree again.
     */
    public AbsListView listView = null;

    /**
     * Created only by onSpeedDialReady when an add button exists; while it is null, scroll events
     * are dropped.
     */
    public ScrollPositionListener scrollListener = null;

    public boolean isPlainList () {
        // subclasses may override this
        return !(this instanceof HausnotrufDeviceVorgangListFragment);
    }

    /**
     * -1 means no custom view is inflated into the app bar; any other value is a layout resource
     * that is added there.
     */
    public int getLayoutResId () {
        return -1;
    }

    public final int floatingActionId = R.id.content_view_floating_action;

    public ActionMode.Callback actionModeCallback = new ContextMenuCallback(this);

    /**
     * Only a floating frame that contains buttonFragmentAdd gets a scroll listener; without that
     * button, onScroll and onScrollStateChanged forward nowhere.
     */
    @Override
    public final void onSpeedDialReady () {
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(floatingActionId);

        if (frameLayout != null) {
            // Any buttons?
            if (frameLayout.findViewById(R.id.buttonFragmentAdd) != null) {
                scrollListener = new ScrollPositionListener(this, 1);
            }
        }
    }

    @Override
    public void onSpeedDialDetached () {
        // Override in subclasses
    }

    @Override
    public void inflateRootView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                    int resId) {
        // Everything below reads views from rootView, and setupLayout runs before getListView so
        // the list or grid swap is done before listeners are attached.
        super.inflateRootView(inflater, container, savedInstanceState, resId);

        setupLayout();

        // Create custom entry
        appBar = rootView.findViewById(R.id.appbar);

        if (appBar != null && getLayoutResId() != -1) {
            View customView = inflater.inflate(getLayoutResId(), appBar, false);
            appBar.addView(customView);
        }

        AbsListView listViewX = getListView();

        if (listViewX != null) {
            listViewX.setOnItemClickListener(this);
            listViewX.setOnScrollListener(this);
            View emptyView = rootView.findViewById(android.R.id.empty);

            if (emptyView != null) {
                getListView().setEmptyView(emptyView);
            }
        }

        // Configure speed dial
        if (supportsSpeedDial()) {
            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(floatingActionId);

            if (frameLayout != null) {
                // The speed dial goes into the floating action frame.
                attachSpeedDial(frameLayout, false);
            }
        }
    }

    public boolean usesGridLayout () {
        return false;
    }

    public void setupLayout () {
        // Switch layouts
        if (usesGridLayout()) {
            // The field is cleared so the old list reference is not reused. The grid takes the old
            // view's child index, which keeps its place among siblings. The layout must contain
            // android.R.id.list, or getParent is called on null.
            listView = null;
            View replace = rootView.findViewById(android.R.id.list);
            ViewGroup parent = (ViewGroup) replace.getParent();
            int i = parent.indexOfChild(replace);
            parent.removeView(replace);
            parent.addView(getLayoutInflater().inflate(R.layout.grid_view_template, parent, false), i);
        } else {
            // Default
            setupListView();
        }
    }

    public final void setupListView () {
        // Create card list
        if (!getHostActivity().isEmbedded() && isPlainList()) {
            listView = rootView.findViewById(android.R.id.list);

            // Only a real ListView is wrapped in a card; the lookup after the wrap refreshes the
            // field from the updated view tree.
            if (listView != null && listView instanceof ListView) {
                MyListView.wrapInCard(getContext(), (ListView) listView, (ViewGroup) listView.getParent());
            }

            // look up the list view again
            listView = rootView.findViewById(android.R.id.list);
        } else {
            if (getHostActivity().isEmbedded() && getListView() instanceof ListView) {
                // Content style of an embedded list
                ViewHelper.applyContentStyle(rootView.findViewById(R.id.content_view), null);
            }
        }
    }

    /**
     * Every call re-syncs searchHelper.listView and re-enables text filtering; it returns null
     * while rootView is missing or holds no list.
     */
    public final AbsListView getListView () {
        if (rootView != null && listView == null) {
            listView = rootView.findViewById(android.R.id.list);
        }

        searchHelper.listView = listView;

        if (listView != null) {
            listView.setTextFilterEnabled(true);
        }

        return listView;
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null)
        {
            if (savedInstanceState.containsKey("activated_position_fragment"))
                activatedPosition = savedInstanceState.getInt("activated_position_fragment");
        }
    }

    @Override
    public void onViewReady () {
        if (savedState != null && savedState.containsKey("activated_position_fragment")) {
            activatedPosition = savedState.getInt("activated_position_fragment");
        }

        if (rootView != null) {
            restoreListState();
        }
    }

    /**
     * Returns null when there is no list or no adapter yet; an adapter of any other type makes the
     * cast throw ClassCastException.
     */
    public ArrayAdapter getArrayAdapter () {
        if (getListView() != null && getListView().getAdapter() != null) {
            return (ArrayAdapter) getListView().getAdapter();
        }

        return null;
    }

    public DaoListAdapter getDaoAdapter () {
        return (DaoListAdapter) getArrayAdapter();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final BaseBundle arguments = getArguments();

        if (arguments != null)
        {
            if (arguments.containsKey("IN_PARAM_READONLY")) {
                // readOnly is overwritten only when the key exists; otherwise it keeps its earlier
                // value.
                readOnly = arguments.getBoolean("IN_PARAM_READONLY", false);
            }

            // A missing key yields 3. The value is copied into the search controller here, and
            // onCreateOptionsMenu passes it again when it builds the search item.
            textFilterMode = arguments.getInt("IN_PARAM_ENABLE_TEXTFILTER", 3);
            searchHelper.searchMode = textFilterMode;
        }

        // Restore status
        if (savedInstanceState != null) {
            changesMade = savedInstanceState.getBoolean("CHANGES_STATE");
        }

        savedState = savedInstanceState;
    }

    public void restoreListState () {
        if (getListView() != null) {
            // A saved list state takes precedence and is used once. It is cleared after restoring,
            // so a later call falls back to re-checking activatedPosition with scrolling.
            if (savedListState != null) {
                getListView().onRestoreInstanceState(savedListState);
                savedListState = null;
            } else
            {
                setActivatedPosition(activatedPosition, true);
            }

            SearchView searchView = searchHelper.searchView;
            String value = searchView != null && searchView.getQuery() != null
                    ? searchHelper.searchView.getQuery().toString() : "";

            // A non-empty query already in the search view schedules the search again; a missing
            // search view or query counts as an empty string and schedules nothing.
            if (value.length() > 0) {
                searchHelper.scheduleSearch();
            }
        }
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);

        if (activatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt("activated_position_fragment", activatedPosition);
        }
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        searchHelper.addSearchItem(getHostActivity(), menu, textFilterMode);
        searchHelper.externalListener = this;
    }

    @Override
    public final void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        // Outside action mode, a click activates the item; inside it, the click only flips that
        // position's selection.
        if (actionMode == null) {
            onItemSelected(view, position, id);
        } else {
            toggleItemSelection(position);
        }
    }

    public void onItemSelected (View view, int position, long id) {
        setActivatedPosition(position, false);
    }

    /**
     * The position is stored before the null check, so a later restore can apply it even when no
     * list exists yet. With doScroll, the UiActionRunnable runs 100 ms later, after the item below
     * has been checked.
     */
    public final void setActivatedPosition (int position, boolean doScroll) {
        activatedPosition = position;

        if (getListView() == null) {
            return;
        }

        if (doScroll) {
            getListView().postDelayed(new UiActionRunnable(this, 18), 100);
        }

        getListView().setItemChecked(position, true);
    }

    public void collectCheckedItems (SparseBooleanArray items) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.valueAt(i)) {
                ObjectDB item = (ObjectDB) getListView().getItemAtPosition(items.keyAt(i));
            }
        }
    }

    /**
     * Example: selecting a third item sets the title to "3 ausgewählt". When a toggle empties the
     * selection, finish is called first, and the title update then runs only if the field is still
     * non-null.
     */
    public final void toggleItemSelection (int position)
    {
        DaoListAdapter adapter = getDaoAdapter();

        if (adapter != null) {
            adapter.toggleSelection(position);

            if (adapter.selection.size() <= 0 && actionMode != null) {
                actionMode.finish();
            }

            if (actionMode != null) {
                actionMode.setTitle(String.valueOf(adapter.selection.size()) + " ausgewählt");
            }
        }
    }

    public final void setupLongClickListener () {
        // Read-only screens get no long-click handler; otherwise getListView must already return a
        // list, or this throws.
        if (isReadOnly()) {
            return;
        }

        getListView().setOnItemLongClickListener(new LongClickDispatcher(this, 1));
    }

    @Override
    public final boolean onQueryTextSubmit (String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange (String newText) {
        // A non-empty query unchecks the activated row and resets the position to -1, so the old
        // position is neither saved nor restored; an empty query leaves both untouched.
        if (newText.length() > 0) {
            // Skip selection
            getListView().setItemChecked(activatedPosition, false);
            activatedPosition = ListView.INVALID_POSITION;
        }

        return false;
    }

    @Override
    public void onScroll (AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Both scroll callbacks forward to scrollListener only when onSpeedDialReady has created
        // it.
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged (AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public final void attachPage (SyncResult task, boolean flag) {
        SavedStateCallback callback = new SavedStateCallback(this, flag);
        int requestCode = BaseActivity.requestCode;
        task.resumeWith(callback);
    }

    /**
     * Shows or hides the screen's add button (buttonAdd) as the list scrolls up or down.
     */
    public final void setControlsVisible(boolean visible) {
        // Nothing happens when there is no attached activity, no view with id buttonAdd, or a view
        // of another type.
        View button = getActivity() != null ? getActivity().findViewById(R.id.buttonAdd) : null;
        if (button instanceof SpeedDialView) {
            if (visible) {
                ((SpeedDialView) button).show();
            } else {
                ((SpeedDialView) button).hide();
            }
        }
    }

    // j-gui-de: whether the check mode is fixed; screens override it
    public boolean fixedCheckMode() {
        return true;
    }
}
