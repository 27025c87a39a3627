/*
 * Shows a profile fragment with the title bar hidden, then lays an onboarding layout over the
 * content. A UserProfileHolder supplies both the fragment and the coroutine scope, and the
 * fragment's close flow is collected in that scope by a TextChangeCollector.
 */
package de.peltevia.vivendimobil.gui.mitarbeiter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import kotlinx.coroutines.flow.FlowKt;

import unnamed.TextChangeCollector;
import unnamed.MultiActionFunction;
import unnamed.ObserverFunctionAdapter;
import unnamed.UserProfileHolder;
import unnamed.BaseActivity;

public class MitarbeiterDaldaroProfile extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onAttachedLayout(R.layout.mitarbeiter_daldaro_profile);

		setViewVisibility(R.id.action_titelbar, View.GONE);

		sharedHelper = Global.appHelper;
		
		UserProfileHolder profileHolder = new UserProfileHolder();
		// commitAllowingStateLoss does not throw if the activity state was already saved, but the
		// transaction may then be lost on restore.
		getSupportFragmentManager().beginTransaction().add(R.id.daldaro_fragment_container, profileHolder.profileFragment).commitAllowingStateLoss();

        // onEach runs the collector on every value the close flow emits, and launchIn starts this
        // collection in the holder's scope, so it lasts as long as that scope.
        FlowKt.launchIn(
				FlowKt.onEach(
						profileHolder.profileFragment.getUiManager().getClose(),
						new TextChangeCollector( this, this, null)),
				profileHolder.scope);

		// While a tutorial runs (the onboarding's active state) this screen shows its lesson and
		// gets the speech assistant.
		if (sharedHelper != null && sharedHelper.isFeatureEnabled() != null) {
			sharedHelper.isFeatureEnabled().observe(this, new ObserverFunctionAdapter(new MultiActionFunction(profileHolder, this)));
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FrameLayout root = findViewById(android.R.id.content);
		if (root != null) {
			// Passing root attaches the inflated views as the last children of the content frame,
			// so they are drawn above the screen layout.
			inflater.inflate(R.layout.daldaro_on_boarding_ui, root);
		}

	}

}
