/*
 * Handles clicks on the buttons of a LabelDecimalPicker. The variant chosen at construction
 * decides what a click does: 0 decrements, 1 clears the value and text, and every other value
 * increments.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;

public final class LabelDecimalPickerClickListener implements View.OnClickListener {
    public final int variant;
    public final LabelDecimalPicker picker;

    public LabelDecimalPickerClickListener(LabelDecimalPicker labelDecimalPicker, int i) {
        this.variant = i;
        this.picker = labelDecimalPicker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LabelDecimalPicker labelDecimalPicker = this.picker;
                int i = LabelDecimalPicker.DEFAULT_VALUE;
                labelDecimalPicker.decrement();
                return;
            case 1:
                LabelDecimalPicker labelDecimalPicker2 = this.picker;
                // Clearing sets the value to null rather than to a number, and blanks the
                // displayed text to match.
                labelDecimalPicker2.value = null;
                labelDecimalPicker2.setText("");
                return;
            default:
                LabelDecimalPicker labelDecimalPicker3 = this.picker;
                int i2 = LabelDecimalPicker.DEFAULT_VALUE;
                labelDecimalPicker3.increment();
                return;
        }
    }
}
