/*
 * Click handler for the step buttons of a number picker. Each click calls either increment or
 * decrement on the stored picker, depending on kind.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;

public final class LabelNumberPickerClickListener implements View.OnClickListener
{
    // 0 increments the picker, anything else decrements it.
    public final int kind;
    public final LabelNumberPicker picker;
    
    /**
     * The view passed to onClick is ignored, so one listener works for any button; only the picker
     * bound here is affected.
     */
    public LabelNumberPickerClickListener(final LabelNumberPicker picker, final int kind) {
        this.kind = kind;
        this.picker = picker;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                {
                    final int defaultMax = LabelNumberPicker.DEFAULT_MAX;
                    picker.increment();
                    return;
                }
            default:
                {
                    final int defaultMax = LabelNumberPicker.DEFAULT_MAX;
                    picker.decrement();
                    return;
                }
        }
    }
}
