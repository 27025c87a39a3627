/*
 * Adds a drawer toggle to the toolbar and, while the toggle exists, forwards configuration,
 * options-item and post-create events to it.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

public abstract class DrawerActivity extends SearchableListFragment {
    public CharSequence title;
    public final MyArrayList navItems = new MyArrayList<>();
    public DrawerLayout drawerLayout = null;
    /**
     * Stays null until setupDrawerToggle runs, and each forwarding method checks for null, so
     * events before setup reach only the superclass.
     */
    public DrawerToggleListener drawerToggle = null;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DrawerToggleListener drawerToggleListener = this.drawerToggle;
        if (drawerToggleListener != null) {
            drawerToggleListener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        DrawerToggleListener drawerToggleListener = this.drawerToggle;
        // The toggle gets the first chance to consume the item; the superclass handles it only
        // when there is no toggle or the toggle declines.
        return (drawerToggleListener != null && drawerToggleListener.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // The toggle syncs its indicator here only if setupDrawerToggle already ran, so setup must
        // come before onPostCreate for this first sync.
        super.onPostCreate(savedInstanceState);
        DrawerToggleListener drawerToggleListener = this.drawerToggle;
        if (drawerToggleListener != null) {
            drawerToggleListener.syncState();
        }
    }

    /**
     * drawerLayout must be assigned before this call, because the listener is added to it without
     * a null check. When an action bar is present, it shows the menu icon as its home indicator.
     */
    public final void setupDrawerToggle() {
        int menuIcon = R.drawable.ic_menu;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(menuIcon);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.title = getTitle();
        getString(R.string.menu);
        DrawerToggleListener drawerToggleListener = new DrawerToggleListener(this, this, this.drawerLayout, getToolbar(), R.string.open_drawer, R.string.close_drawer);
        this.drawerToggle = drawerToggleListener;
        this.drawerLayout.addDrawerListener(drawerToggleListener);
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.title = title;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(this.title);
        }
    }
}
