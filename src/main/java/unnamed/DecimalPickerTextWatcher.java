/*
 * Keeps a LabelDecimalPicker's numeric value in step with the text typed into it. After each edit
 * the text is parsed, clamped to the range 0 to maxValue, stored on the picker and reported to the
 * picker's change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;

import java.text.DecimalFormat;

public final class DecimalPickerTextWatcher implements TextWatcher
{
    public final LabelDecimalPicker picker;
    /**
     * When true, the next afterTextChanged call only clears the flag and returns; it is set right
     * before each setValue call made here.
     */
    public boolean selfEditing = false;

    public DecimalPickerTextWatcher(LabelDecimalPicker numberPicker) {
        picker = numberPicker;
        selfEditing = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (selfEditing) {
            selfEditing = false;
            return;
        }

        String text = s.toString();

        // A trailing decimal comma is completed before parsing, e.g. "3," becomes "3,00".
        if( text.endsWith(",") )
            text += "00";

        if (!TextUtils.isEmpty(text)) {

            double newValue = AppHelper.parseDoubleOrFraction(text);

            // Out-of-range values go through setValue, e.g. with maxValue 10, typing 12 sets 10
            // and a negative number sets 0. In-range values are written straight to the fields.
            if (newValue > picker.maxValue) {
                selfEditing = true;
                picker.setValue(picker.maxValue);
            } else if (newValue < 0) {
                selfEditing = true;
                picker.setValue(0.0);
            } else {
                picker.value = newValue;

                // formattedText keeps at most decimalPlaces fraction digits, formatted for the
                // default locale.
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMaximumFractionDigits(picker.decimalPlaces);
                picker.formattedText = decimalFormat.format(picker.value);
            }
        } else {
            // null ermöglichen
            selfEditing = true;
            picker.setValue(null);
        }

        // Fires after every edit that passes the early return, including clamping and clearing,
        // but only while the picker is enabled.
        if( picker.isEnabled() && picker.numberChangedListener != null )
            picker.numberChangedListener.onValue(picker.value);
    }
}
