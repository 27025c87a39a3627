/*
 * Binds a decimal protocol question to a LabelDecimalPicker, converting between stored scaled
 * integers and the decimal value shown.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil5.R;

public final class ProtocolDecimalViewHolder extends ProtocolQuestionViewHolder2 {

    public final LabelDecimalPicker decimalPicker;
    public final ProtokollQuestionAdapter editState;
    public final ForwardingCallback numberChangeListener;

    public ProtocolDecimalViewHolder(ProtokollQuestionAdapter protokollQuestionAdapter, View view) {
        super(view);
        // The listener is created once and attached again at the end of every bind, so rebinding
        // reuses the same object.
        this.numberChangeListener = new ForwardingCallback(this, 11);
        this.editState = protokollQuestionAdapter;
        LabelDecimalPicker labelDecimalPicker = (LabelDecimalPicker) view.findViewById(R.id.dp_prot_question_decimal);
        this.decimalPicker = labelDecimalPicker;
        // The enabled state is set only here, once per holder, and not in bind.
        labelDecimalPicker.setEnabled(!protokollQuestionAdapter.readOnly);
        labelDecimalPicker.setLabelText(protokollQuestionAdapter.editor.getString(R.string.protokoll_edit_label_feld_hint));
    }

    @Override
    public final void bind(ProtNode protNode) {
        Integer num;
        Fragment fragment = this.editState.editor;
        boolean readOnly = this.editState.readOnly;
        super.bind(protNode);
        // The listener is removed while the picker is filled and restored at the end, so nothing
        // set in between reaches numberChangeListener.
        this.decimalPicker.setOnNumberChangedListener(null);
        this.decimalPicker.decimalPlaces = this.answer.getNachkommastellen();
        // Stored values are integers scaled by 10 to the power of the decimal count. With 2
        // decimals, 1234 shows as 12.34 and a maximum of 5000 as 50.0.
        double pow = Math.pow(10.0d, this.answer.getNachkommastellen());
        if (this.answer.mMaxValue > 0) {
            this.decimalPicker.maxValue = this.answer.mMaxValue / pow;
        } else {
            // no maximum configured
            this.decimalPicker.maxValue = 2.147483646E9d;
        }
        ProtZuordAntwort protZuordAntwort = this.zuordAnswer;
        // When there is no answer or no IntegerWert, the picker gets value -1.0. Its text is the
        // keine_angabe string in read-only mode, or a single space when editable.
        if (protZuordAntwort == null || (num = protZuordAntwort.IntegerWert) == null) {
            this.decimalPicker.setValue(-1.0d);
            this.decimalPicker.setText(readOnly ? fragment.getString(R.string.keine_angabe) : " ");
        } else {
            this.decimalPicker.setValue(num.intValue() / pow);
            // An error appears only for values below the minimum, and only when editable. The
            // comparison uses raw integers: with 1 decimal, a stored 50 against a minimum of 100
            // shows the message with 10.0 and the scaled maximum.
            if (!readOnly && this.zuordAnswer.IntegerWert.intValue() < this.answer.mMinValue) {
                this.decimalPicker.setErrorText(fragment.getString(R.string.warning_protokoll_min_max_number, new Object[]{TextFormatUtils.formatNumber(this.answer.mMinValue / pow, this.answer.getNachkommastellen()), TextFormatUtils.formatNumber(this.answer.mMaxValue / pow, this.answer.getNachkommastellen())}));
            }
        }
        this.decimalPicker.setOnNumberChangedListener(this.numberChangeListener);
    }
}
