package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import de.peltevia.vivendimobil5.R;

/**
 * Query listener for the action bar search field that runs searchRunnable once typing pauses.
 */
public final class VolltextSearchController implements SearchView.OnQueryTextListener
{
    public MenuItem menuItem;
    public SearchView searchView;
    public AbsListView listView;
    public ActionModeListActivity listActivity;
    public int searchMode;
    public SearchView.OnQueryTextListener externalListener;
    public String queryText;
    public boolean pending;
    public final Handler handler;
    public final RunnableDispatcher3 searchRunnable;

    public VolltextSearchController()
    {
        this.listActivity = null;
        this.searchView = null;
        this.searchMode = 3;
        this.queryText = "";
        this.pending = false;
        // Bound to the main looper, so searchRunnable runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.searchRunnable = new RunnableDispatcher3(this, 11);
    }

    public final void addSearchItem(BaseActivity baseActivity, Menu menu, int searchMode) {
        this.searchMode = searchMode;
        // mode 3 shows no search item
        if (this.searchMode == 3 || baseActivity == null || baseActivity.getSupportActionBar() == null || menu.findItem(R.id.buttonSearch) != null) {
            return;
        }

        // The action bar's themed context makes the field match the action bar's theme.
        searchView = new SearchView(baseActivity.getSupportActionBar().getThemedContext());
        if (TextUtils.isEmpty(this.queryText)) {
            searchView.setQueryHint(baseActivity.getString(R.string.type_to_filter));
        }
        else {
            // A query kept from earlier is shown as the hint.
            searchView.setQueryHint(this.queryText);
        }
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(true);
        // Lifts SearchView's default width cap so the expanded field can fill the action bar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        this.menuItem = menu.add(Menu.NONE, R.id.buttonSearch, Menu.NONE, baseActivity.getString(R.string.search));
        this.menuItem.setIcon(R.drawable.vc_magnify);
        this.menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        this.menuItem.setActionView(this.searchView);
        this.menuItem.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 8));
        this.menuItem.setOnActionExpandListener(new SearchMenuActionListener(this, baseActivity));
        if (this.searchMode == 1) {
            // mode 1 opens the search field immediately
            this.menuItem.expandActionView();
        }
    }

    /**
     * Each call cancels the pending search and restarts the delay, so the search runs once after
     * typing pauses. Without a list view nothing is scheduled, but an earlier pending search is
     * still cancelled.
     */
    public final void scheduleSearch() {
        this.handler.removeCallbacks(this.searchRunnable);
        View view = this.listView;
        if (view != null) {
            this.handler.postDelayed(this.searchRunnable, view.getContext().getResources().getInteger(R.integer.volltextSuche_delay));
        }
    }

    @Override
    public final boolean onQueryTextChange(String newText)
    {
        // The search is scheduled even when the external listener handles the change. Its result
        // is only passed back to SearchView.
        boolean handled = false;
        if (this.externalListener != null) {
            handled = this.externalListener.onQueryTextChange(newText);
        }

        this.scheduleSearch();
        return handled;
    }

    @Override
    public final boolean onQueryTextSubmit(String query)
    {
        boolean handled = false;
        if (this.externalListener != null) {
            handled = this.externalListener.onQueryTextSubmit(query);
        }

        this.scheduleSearch();
        return handled;
    }

    /**
     * Whether the search field is open; SearchMenuActionListener keeps it up to date.
     */
    public boolean expanded = false;

    /**
     * Told after this controller when the search field opens or closes; null for none.
     */
    public MenuItemCompat.OnActionExpandListener actionExpandListener = null;
}
