/*
 * Handles a menu click on the client dashboard. It starts an action mode for choosing favourites,
 * gives it a title and subtitle, switches the displayed StammdatenFragment into editable mode and
 * forces its list adapter to rebind.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil5.R;

public final class FavoritesMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final KlientDashboard dashboard;

    public FavoritesMenuItemListener(KlientDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        KlientDashboard dashboard = this.dashboard;
        // Returning false while an action mode is already open leaves the click unhandled and
        // keeps the existing mode, so no second mode is started.
        if (dashboard.actionMode != null) return false;
        dashboard.actionMode = dashboard.startSupportActionMode(new SaveActionModeCallback(dashboard));
        ActionMode actionMode = dashboard.actionMode;
        // startSupportActionMode can return null. In that case no title is set and the fragment is
        // left unchanged, yet the click still counts as handled.
        if (actionMode != null) {
            actionMode.setTitle(dashboard.getString(R.string.klient_dashboard_fav));
            dashboard.actionMode.setSubtitle(dashboard.getString(R.string.klient_dashboard_choose_fav));
            // aktuell angezeigtes Fragment suchen
            StammdatenFragment stammdatenFragment = (StammdatenFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.klient_stammdaten_main);
            if (stammdatenFragment != null) {
                // Always true at this point, because actionMode was checked for null just above.
                stammdatenFragment.editable = dashboard.actionMode != null;
                // force update
                ((KlientDashboardAdapter) stammdatenFragment.recyclerView.getAdapter()).notifyDataSetChanged();
            }
        }
        return true;
    }
}
