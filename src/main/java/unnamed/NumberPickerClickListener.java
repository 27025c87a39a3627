/*
 * NumberPicker button click listener: with selector 0 a click calls decrement, and with any other
 * selector value it calls increment.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;

public final class NumberPickerClickListener implements View.OnClickListener {
    public final int selector;
    public final NumberPicker picker;

    public NumberPickerClickListener(NumberPicker numberPicker, int selector) {
        this.selector = selector;
        this.picker = numberPicker;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 is the last label, so it needs no break.
        switch (this.selector) {
            default: {
                this.picker.increment();
                break;
            }
            case 0: {
                this.picker.decrement();
            }
        }
    }
}
