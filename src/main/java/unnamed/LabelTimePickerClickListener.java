/*
 * Click handler for a LabelTimePicker control. Kind 0 always resets the picker. Any other kind
 * toggles between a "-" display and a reset when the picker allows "none", and otherwise resets.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;

public final class LabelTimePickerClickListener implements View.OnClickListener {
    /**
     * 0 is the plain reset action. Any other value selects the toggle behaviour below.
     */
    public final int kind;
    public final LabelTimePicker picker;

    public LabelTimePickerClickListener(LabelTimePicker labelTimePicker, int i) {
        this.kind = i;
        this.picker = labelTimePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int i = LabelTimePicker.NO_VALUE;
                picker.onReset();
                return;
            default:
                LabelTimePicker labelTimePicker = picker;
                // When noneEnabled is false, the "-" state is never entered, so this branch always
                // resets.
                if (labelTimePicker.noneEnabled) {
                    // "-" marks the "no time" state; a first click switches to it, a second one resets
                    if (!TextUtils.equals(labelTimePicker.formattedText, "-")) {
                        labelTimePicker.formattedText = "-";
                        // The text is set to "-" before showTime(null) runs, so the null time is
                        // shown while the picker is already in the "-" state.
                        labelTimePicker.showTime(null);
                        return;
                    }
                    labelTimePicker.onReset();
                    return;
                }
                labelTimePicker.onReset();
                return;
        }
    }
}
