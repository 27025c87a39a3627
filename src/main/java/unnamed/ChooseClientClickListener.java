/*
 * A click listener whose fixed index selects one of four actions on the owning activity:
 * forwarding a view click, pressing the left or right bottom button, or opening the client
 * chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseKlient;

public final class ChooseClientClickListener implements View.OnClickListener {
	public final BaseActivity component;
	public final int index;

	public ChooseClientClickListener(BaseActivity basic, int field) {
		this.index = field;
		this.component = basic;
	}

	@Override
	public final void onClick(View view) {
		int index = this.index;
		BaseActivity activity = this.component;
		switch (index) {
			case 0: {
				// A null view is ignored and nothing is forwarded.
				if (view != null) {
					int viewId = view.getId();
					// the view tag, if set, overrides the view id
					activity.onViewClicked((view.getTag() != null) ? ((Integer) view.getTag()).intValue() : viewId);
				}
				return;
			}
			case 1: {
				activity.onClickBottomButtonLeft(null);
				return;
			}
			case 2: {
				activity.onClickBottomButtonRight(null);
				return;
			}
			default: {
				// Any index other than 0, 1 or 2 opens ChooseKlient through the activity's result
				// launcher, with both flags set and request code 3425 carried as an extra, so the
				// result comes back to that launcher's callback.
				Intent intent = new Intent(activity, ChooseKlient.class);
				intent.putExtra("IN_PARAM_CHOOSE_ONLY", true);
				intent.putExtra("IN_PARAM_CHANGE_KLIENTAKTE", true);
				intent.putExtra("requestCode", 3425);
				activity.activityResultLauncher.launch(intent);
				return;
			}
		}
	}
}
