/*
 * Handles the system back action on the dashboard: if the start-side navigation drawer is open it
 * is closed, otherwise the user is logged out.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

public final class DashboardBackCallback extends OnBackPressedCallback {
    public final MainFrmDashboard dashboard;

    /**
     * Passing true to the superclass creates the callback enabled, so it intercepts back presses
     * as soon as it is added to a dispatcher.
     */
    public DashboardBackCallback(MainFrmDashboard mainFrmDashboard) {
        super(true);
        this.dashboard = mainFrmDashboard;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        MainFrmDashboard mainFrmDashboard = this.dashboard;
        DrawerLayout drawerLayout = (DrawerLayout) mainFrmDashboard.findViewById(R.id.drawer_layout);
        // The null check covers a layout without a drawer_layout view; such a screen goes straight
        // to logout on every back press.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            int startingPosition = MainFrmDashboard.INITIAL_VALUE;
            mainFrmDashboard.logout();
        }
    }
}
