/*
 * Drawer toggle that rebuilds the activity's options menu once the drawer has fully opened or
 * closed, after the base class has updated the toggle.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleListener extends ActionBarDrawerToggle {
    public final DrawerActivity activity;

    /**
     * The first activity receives the menu invalidations; the base toggle is built from the second
     * activity and the remaining arguments.
     */
    public DrawerToggleListener(DrawerActivity activity, DrawerActivity activity2, DrawerLayout drawerLayout, Toolbar toolbar, int i, int i2) {
        super(activity2, drawerLayout, toolbar, i, i2);
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        this.activity.invalidateOptionsMenu();
    }
}
