/*
 * Writes the date chosen in a date picker into a LabelDatePicker as formatted text. Flag 0 expects
 * the selection as a single Long of epoch milliseconds; any other flag expects a Pair of Long
 * start and end milliseconds and writes them joined by a hyphen. Both paths format through the
 * shared date format in TextFormatUtils and a Calendar in the default time zone.
 */
package unnamed;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;

import java.text.DateFormat;
import java.util.Calendar;

public final class DatePickerConfirmListener implements MaterialPickerOnPositiveButtonClickListener {
    public final LabelDatePicker picker;
    public final int flag;

    public DatePickerConfirmListener(LabelDatePicker labelDatePicker, int i) {
        this.flag = i;
        this.picker = labelDatePicker;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        switch (this.flag) {
            case 0:
                DateFormat dateFormat = TextFormatUtils.getDateFormat();
                Calendar instance = Calendar.getInstance();
                // Unboxing throws NullPointerException if the selection is null, and a non-Long
                // selection throws ClassCastException.
                instance.setTimeInMillis(((Long) obj).longValue());
                this.picker.setText(dateFormat.format(instance.getTime()));
                return;
            default:
                DateFormat dateFormat2 = TextFormatUtils.getDateFormat();
                Calendar instance2 = Calendar.getInstance();
                Pair pair = (Pair) obj;
                // One Calendar serves both ends: the start is formatted into str before the end
                // millis overwrite it, so the order of these steps matters.
                instance2.setTimeInMillis(((Long) pair.first).longValue());
                String str = dateFormat2.format(instance2.getTime()) + "-";
                instance2.setTimeInMillis(((Long) pair.second).longValue());
                // For start a and end b the text is format(a) + "-" + format(b) with no spaces
                // around the hyphen.
                this.picker.setText(str + dateFormat2.format(instance2.getTime()));
                return;
        }
    }
}
