/*
 * Long-click listener for a LabelTimeStepPicker. It focuses the picker and sets decreasePressed
 * for id 0 or increasePressed for any other id. It then posts a UiActionRunnable with id 14 to the
 * picker's repeatHandler.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelTimeStepPicker;

public final class LabelTimeStepPickerLongClickListener implements View.OnLongClickListener {
	// Selects which of the merged callbacks runs.
	public final int lambdaId;
	public final LabelTimeStepPicker picker;

	public LabelTimeStepPickerLongClickListener(LabelTimeStepPicker picker, int lambdaId) {
		this.lambdaId = lambdaId;
		this.picker = picker;
	}

	@Override
	public final boolean onLongClick(View v) {
        switch (this.lambdaId) {
            case 0:
				LabelTimeStepPicker labelTimeStepPicker = this.picker;
				int NO_STEP_VALUE = LabelTimeStepPicker.NO_STEP_VALUE;

				labelTimeStepPicker.requestFocus();
				labelTimeStepPicker.decreasePressed = true;
				labelTimeStepPicker.repeatHandler.post(new UiActionRunnable(labelTimeStepPicker, 14));
				// Returning false reports the long click as not consumed to the view framework.
				return false;
			default:
				LabelTimeStepPicker labelTimeStepPicker2 = this.picker;
				int NO_STEP_VALUE2 = LabelTimeStepPicker.NO_STEP_VALUE;

				labelTimeStepPicker2.requestFocus();
				labelTimeStepPicker2.increasePressed = true;
				labelTimeStepPicker2.repeatHandler.post(new UiActionRunnable(labelTimeStepPicker2, 14));
				return false;
        }
	}
}
