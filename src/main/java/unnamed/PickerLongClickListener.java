/*
 * Long-press handler for a decimal picker: it focuses the picker, sets a flag chosen by mode, and
 * posts UiActionRunnable kind 12 to the picker's handler.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;

public final class PickerLongClickListener implements View.OnLongClickListener {
    public final LabelDecimalPicker picker;
    public final int mode;
    public PickerLongClickListener(LabelDecimalPicker picker_, int mode_) {
        picker = picker_;
        mode = mode_;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0: {
                int defaultValue = LabelDecimalPicker.DEFAULT_VALUE;
                picker.requestFocus();
                // Mode 0 sets editing; any other mode sets valueChanged instead.
                picker.editing = true;
                // Posting defers the action until after the current touch event is handled, and
                // returning false leaves the long click unconsumed.
                picker.handler.post(new UiActionRunnable(picker, 12));
                return false;
            }
            default: {
                int defaultValue = LabelDecimalPicker.DEFAULT_VALUE;
                picker.requestFocus();
                picker.valueChanged = true;
                picker.handler.post(new UiActionRunnable(picker, 12));
                return false;
            }
        }
    }
}
