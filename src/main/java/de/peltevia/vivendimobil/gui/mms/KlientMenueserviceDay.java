/*
 * Hosts a MenuePlanWeekFragment for the date given in the choosed_date extra. onPostSync updates
 * the title and hands the current klient to the fragment. onClose returns the modified flag, plus
 * the fragment's picker date on cancel.
 */
package de.peltevia.vivendimobil.gui.mms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import unnamed.MenuePlanWeekFragment;
import unnamed.BaseActivity;

public class KlientMenueserviceDay extends BaseActivity {

	@Override
	public final boolean hasSwipeLayout() {
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		onAttachedLayout(R.layout.klient_menueservice_day);

		MenuePlanWeekFragment fragm = (MenuePlanWeekFragment)
				getSupportFragmentManager().findFragmentById(R.id.fragContainer);

		// A fragment restored by the fragment manager after recreation is reused, so a second one
		// is not added and choosed_date is only read the first time.
		if (fragm == null) {
			MyDateTime choosedDate = (MyDateTime) getIntent().getSerializableExtra("choosed_date");
			// ueberträgt parameter von Mainfragement
			fragm = new MenuePlanWeekFragment();

			Bundle args = new Bundle();
			args.putSerializable("choosed_date", choosedDate);
			fragm.setArguments(args);

			getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, fragm).
			commit();
		}

	}

	@Override
	public final void onPostSync() {
		updateKlientTitle( getString(R.string.mms), true );

		MenuePlanWeekFragment fragm = (MenuePlanWeekFragment)
				getSupportFragmentManager().findFragmentById(R.id.fragContainer);
		if (fragm != null) {
			fragm.client = klient;
			fragm.onViewReady();
		}
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		// Results are passed on to the activity's standard onActivityResult.
		this.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final boolean onClose() {
		Intent intent = new Intent();
		intent.putExtra("OUT_PARAM_CHANGES", modified);

		// Only a cancelled close returns the date the picker shows at that moment.
		if (resultCode == Activity.RESULT_CANCELED) {
			MenuePlanWeekFragment fragm = (MenuePlanWeekFragment)
					getSupportFragmentManager().findFragmentById(R.id.fragContainer);
			if (fragm != null) intent.putExtra("choosed_date", fragm.datePicker.getDateForPicker());
		}
		finishWithResult(resultCode, intent);

		return true;
	}

}
