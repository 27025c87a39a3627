/*
 * Touch listener for a decimal picker: when a touch is released, it clears one of the picker's
 * flags, editing or valueChanged, chosen by the variant set at construction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;

public final class PickerTouchListener implements View.OnTouchListener {
    public final int variant;
    public final LabelDecimalPicker picker;

    /**
     * Only ACTION_UP acts, and down, move and cancel events pass through. Returning false leaves
     * the event unconsumed, so the view's own touch handling still runs.
     */
    private boolean clearEditingOnRelease(View view, MotionEvent motionEvent) {
        int i = LabelDecimalPicker.DEFAULT_VALUE;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            LabelDecimalPicker labelDecimalPicker = this.picker;
            if (labelDecimalPicker.editing) {
                labelDecimalPicker.editing = false;
            }
        }
        return false;
    }

    /**
     * Uses the same release check as clearEditingOnRelease, applied to valueChanged.
     */
    private boolean clearValueChangedOnRelease(View view, MotionEvent motionEvent) {
        int i = LabelDecimalPicker.DEFAULT_VALUE;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            LabelDecimalPicker labelDecimalPicker = this.picker;
            if (labelDecimalPicker.valueChanged) {
                labelDecimalPicker.valueChanged = false;
            }
        }
        return false;
    }

    public PickerTouchListener(LabelDecimalPicker labelDecimalPicker, int i) {
        this.variant = i;
        this.picker = labelDecimalPicker;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Variant 0 clears editing, and any other value clears valueChanged.
        return this.variant != 0 ? clearValueChangedOnRelease(view, motionEvent) : clearEditingOnRelease(view, motionEvent);
    }
}
