/*
 * Handles clicks on a LabelDatePicker in one of two modes fixed at construction. Variant 0 always
 * resets the picker. Any other variant also resets it, unless showNone is set and formattedText
 * differs from the empty string, in which case startCalendar is set to today's year, month and day
 * and the label is refreshed through updateDateLabel(null).
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int variant;
    public final LabelDatePicker picker;

    public DatePickerClickListener(LabelDatePicker labelDatePicker, int variant) {
        this.variant = variant;
        this.picker = labelDatePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        LabelDatePicker labelDatePicker = this.picker;
        switch (variant) {
            case 0:
                int defaultValue = LabelDatePicker.DEFAULT_VALUE;
                labelDatePicker.onReset();
                return;
            default:
                if (labelDatePicker.showNone) {
                    // TextUtils.equals returns false when only one side is null, so a null
                    // formattedText counts as non-empty and also takes the set-to-today path.
                    if (!TextUtils.equals(labelDatePicker.formattedText, "")) {
                        MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
                        // Month is reduced by one before it is passed, so a MyDateTime Month of 3
                        // is set as 2 in startCalendar.
                        labelDatePicker.startCalendar.set(currentDateTime.Year, currentDateTime.Month - 1, currentDateTime.Day);
                        labelDatePicker.updateDateLabel(null);
                        return;
                    }
                    labelDatePicker.onReset();
                    return;
                }
                // Without showNone, the non-zero variant behaves exactly like variant 0.
                labelDatePicker.onReset();
                return;
        }
    }
}
