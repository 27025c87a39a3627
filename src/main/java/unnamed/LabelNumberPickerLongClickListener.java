/*
 * On a long press of a LabelNumberPicker button, focuses the picker and sets one of two picker
 * flags chosen by the variant. It then posts the same UiActionRunnable to the picker's handler, so
 * that work runs later on the handler's thread rather than inside this callback.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;

public final class LabelNumberPickerLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final LabelNumberPicker picker;
    public LabelNumberPickerLongClickListener(LabelNumberPicker picker, int variant) {
        this.variant = variant;
        this.picker = picker;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch(this.variant) {
            case 0:
                this.picker.requestFocus();
                // Mark the held button and schedule the repeated update
                this.picker.isUpdating = true;
                this.picker.handler.post(new UiActionRunnable(this.picker, 13));
                // Returning false leaves the long click unconsumed for Android's view event
                // handling.
                return false;
            default:
                this.picker.requestFocus();
                this.picker.isLongPressing = true;
                this.picker.handler.post(new UiActionRunnable(this.picker, 13));
                return false;
        }
    }
}
