/*
 * Starts repeated picker actions on a long press: by mode it sets one of two NumberPicker flags,
 * then posts a new UiActionRunnable to the picker's repeat handler.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;

public final class NumberPickerLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final NumberPicker picker;

    public NumberPickerLongClickListener(NumberPicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }



    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Mode 0 sets longPressActive and any other mode sets autoRepeat; both then post the same
        // kind of runnable.
        switch (this.mode) {
            case 0:
                picker.longPressActive = true;
                picker.repeatHandler.post(new UiActionRunnable(picker, 20));
                // Returning false tells the View that the long click was not consumed.
                return false;
            default:
                picker.autoRepeat = true;
                picker.repeatHandler.post(new UiActionRunnable(picker, 20));
                return false;
        }
    }
}
