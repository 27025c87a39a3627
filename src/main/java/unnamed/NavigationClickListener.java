/*
 * Turns a view click into one of two static NavigationUI calls with the held NavController,
 * AppBarConfiguration and the clicked view; kind 0 calls d and any other kind calls f.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AppBarConfiguration appBarConfiguration;
    public final NavController navController;

    /**
     * Nothing is checked here; a null controller or configuration reaches NavigationUI unchanged.
     */
    public NavigationClickListener(NavController navController, AppBarConfiguration appBarConfiguration, int i) {
        this.kind = i;
        this.navController = navController;
        this.appBarConfiguration = appBarConfiguration;
    }

	@Override
	public final void onClick(View v) {
		switch (this.kind) {
			case 0:
                NavigationUI.d(this.navController, this.appBarConfiguration, v);
                return;
            default:
                NavigationUI.f(this.navController, this.appBarConfiguration, v);
        }
    }
}
