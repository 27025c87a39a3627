/*
 * Clears a press flag on a LabelNumberPicker when the finger lifts: mode 0 clears isUpdating and
 * any other mode clears isLongPressing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;

public final class PickerTouchReleaseListener implements View.OnTouchListener {
    public final int mode;
    public final LabelNumberPicker picker;

    public PickerTouchReleaseListener(LabelNumberPicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = this.mode;
        LabelNumberPicker picker = this.picker;
        switch (mode) {
            case 0:
                // Only ACTION_UP ends the press; DOWN, MOVE and CANCEL leave the flag as it is.
                if (event.getAction() == MotionEvent.ACTION_UP && picker.isUpdating) {
                    picker.isUpdating = false;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP && picker.isLongPressing) {
                    picker.isLongPressing = false;
                }
                return false;
        }
    }
}
