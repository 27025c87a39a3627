/*
 * Material date picker positive-button listener that asks the owning KlientErnaehrung screen to
 * update its date filter when the user confirms. The selection passed in is not read here.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.ernaehrung.KlientErnaehrung;

public final class ErnaehrungPositiveClickListener implements MaterialPickerOnPositiveButtonClickListener {
	// Selects which of the merged callbacks runs.
	public final int lambdaId;
	public final KlientErnaehrung ernaehrung;

	public ErnaehrungPositiveClickListener(KlientErnaehrung ernaehrung, int lambdaId) {
		this.lambdaId = lambdaId;
		this.ernaehrung = ernaehrung;
	}

	@Override
	public final void onPositiveButtonClick(Object selection) {
        // Both branches make the same call on the stored screen, so id 0 and any other id behave
        // alike.
        switch (this.lambdaId) {
            case 0:
				KlientErnaehrung ernaehrung = this.ernaehrung;
				int defaultCode = KlientErnaehrung.DEFAULT_MODE;

		        ernaehrung.updateDateFilter();
				return;
			default:
				KlientErnaehrung ernaehrung2 = this.ernaehrung;
				int defaultCode2 = KlientErnaehrung.DEFAULT_MODE;

		        ernaehrung2.updateDateFilter();
				return;
        }
	}
}
