/*
 * Touch listener for the two step buttons of a LabelTimeStepPicker: selector 0 serves the decrease
 * side and any other value serves the increase side. When the finger is released, it resets the
 * matching pressed flag on the picker, so the picker's pressed state ends when the touch ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelTimeStepPicker;

public final class TimeStepPickerTouchListener implements View.OnTouchListener {
    public final LabelTimeStepPicker picker;
    public final int selector;

    public TimeStepPickerTouchListener(LabelTimeStepPicker labelTimeStepPicker, int i) {
        this.selector = i;
        this.picker = labelTimeStepPicker;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int i = this.selector;
        LabelTimeStepPicker labelTimeStepPicker = this.picker;
        int unused = LabelTimeStepPicker.NO_STEP_VALUE;
        switch (i) {
            case 0:
                labelTimeStepPicker.getClass();
                // On ACTION_UP only the pressed flag is cleared. Every path returns
                // false, so the event is never consumed and the view's own handling still runs.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (labelTimeStepPicker.decreasePressed) {
                        labelTimeStepPicker.decreasePressed = false;
                        return false;
                    }
                    return false;
                }
                return false;
            // Mirrors case 0 for the increase button, clearing increasePressed on ACTION_UP.
            default:
                labelTimeStepPicker.getClass();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (labelTimeStepPicker.increasePressed) {
                        labelTimeStepPicker.increasePressed = false;
                        return false;
                    }
                    return false;
                }
                return false;
        }
    }
}
