/*
 * Lets the user edit or add one dose rule of a medication prescription: a period, a lower bound
 * stored in Wert1, an upper bound stored in Wert2, and a dose. onCreate wires the controls and
 * fetches the prescription from AppServices.hashFilter. That must happen before initContent, which
 * dereferences both. initContent either takes the entry at the position passed in the intent or
 * builds a new one. onConfirm writes the controls back into that entry, storing the bounds as
 * German-formatted strings. It appends the entry to the prescription's VitalwertMenge list only
 * when no position was passed.
 */
package de.peltevia.vivendimobil.gui.medikament;

import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import unnamed.AppContext;
import unnamed.AppHelper;
import unnamed.BaseActivity;
import unnamed.MultiActionListener;
import unnamed.MedikamentVerordnungDao;
import unnamed.AppServices;

public class MedikamentVitalwertMengeEdit extends BaseActivity {

    public LabelSpinner periodSpinner;
    public MedikamentVerordnungVitalwertMenge vitalwertMenge = null;

    public LabelDecimalPicker greaterThanPicker = null;
    public LabelDecimalPicker lessEqualPicker = null;
    public LabelDecimalPicker dosagePicker = null;

    public MedikamentVerordnung medikament = null;
    /**
     * Period choices as StringValue items; the first one is the default period for a new entry,
     * and find looks one up by the stored Zeitraum id.
     */
    public final MyArrayList zeitraumValues = MedikamentVerordnungDao.getZeitValues();

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final List getPflichtFelder() {
        MyArrayList pflichtFelder = new MyArrayList();

        // Only the period spinner contributes a mandatory field, so both bounds and the dose may
        // stay empty; onConfirm stores empty bounds as null.
        pflichtFelder.addWithoutNull(periodSpinner.getPflichtFeld());

        return pflichtFelder;
    }

    @Override
    public final void initContent() {

        // The formatter supplies the medication's unit text, which is inserted into the dose
        // label.
        MedikamentFormatterBase medikamentFormatter = new PlanungZeitFactory(medikament).getMedikamentVerordnungFormatter(this);

        dosagePicker.setLabelText(getString(R.string.medikament_vitalwert_menge_menge, medikamentFormatter.toEinheitString()));

        if (getIntent().hasExtra("IN_PARAM_VITALWERT_MENGE_POSITION")) {

            // The fallback 0 is never used because the extra was checked just above; the position
            // indexes the prescription's own list, so the entry is edited in place.
            int position = getIntent().getIntExtra("IN_PARAM_VITALWERT_MENGE_POSITION", 0);
            vitalwertMenge = medikament.VitalwertMenge.get(position);
        }

        // No position was passed, so a new entry is started with the first period choice
        // preselected.
        if (vitalwertMenge == null && getIntent() != null) {
            vitalwertMenge = new MedikamentVerordnungVitalwertMenge();
            // ModFlag 2 is the value both editors here give to records they create.
            vitalwertMenge.ModFlag = 2;

            vitalwertMenge.Zeitraum = ((StringValue) zeitraumValues.getFirst()).externalId;
        }

        // If the stored period id is not among the choices, find yields null and the spinner is
        // cleared with id -1 and empty text.
        StringValue zeitraum = (StringValue) zeitraumValues.find(vitalwertMenge.Zeitraum);

        if (zeitraum != null) {
            periodSpinner.setSelectedNullable(zeitraum.externalId, zeitraum.Text);
        } else {
            periodSpinner.setSelectedNullable(-1, "");
        }

        // The bounds are kept as text, so they are parsed back into numbers before filling the
        // pickers.
        greaterThanPicker.setValue(AppHelper.parseDoubleOrFraction(vitalwertMenge.Wert1));

        lessEqualPicker.setValue(AppHelper.parseDoubleOrFraction(vitalwertMenge.Wert2));

        dosagePicker.setValue(vitalwertMenge.Menge);

        super.initContent();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCodeChildActivity, Intent data) {
        if (resultCodeChildActivity == RESULT_OK) {
            // The request code is the spinner's data type, 2003, set in onCreate, so only the
            // period chooser's result updates the spinner.
            if (requestCode == periodSpinner.dataType) {

                int outSelectedElementId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String outSelectedElementString = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                periodSpinner.setSelectedValue(outSelectedElementId, outSelectedElementString);
            }
            // Any OK result marks the form modified, including results for other request codes.
            setModified(true);
        }

        // The result is still handed to onActivityResult after local handling.
        onActivityResult(requestCode, resultCodeChildActivity, data);
    }

    @Override
    public final boolean onConfirm() {
        Intent intentResultData = new Intent();

        // Fields are copied back only on an OK result; otherwise the entry stays untouched and the
        // activity just finishes.
        if (resultCode == RESULT_OK && vitalwertMenge != null) {

            vitalwertMenge.Zeitraum = periodSpinner.getNullableValue();

            // A German-locale number format uses a comma for decimals and a dot for grouping, e.g.
            // 1.5 becomes "1,5" and 1500 becomes "1.500". It keeps at most three fraction digits.
            if (greaterThanPicker.getValue() != null)
                vitalwertMenge.Wert1 = NumberFormat.getNumberInstance(Locale.GERMAN).format(greaterThanPicker.getValue());
            else
                vitalwertMenge.Wert1 = null;

            if (lessEqualPicker.getValue() != null)
                vitalwertMenge.Wert2 = NumberFormat.getNumberInstance(Locale.GERMAN).format(lessEqualPicker.getValue());
            else
                vitalwertMenge.Wert2 = null;

            vitalwertMenge.Menge = dosagePicker.getValue();

            vitalwertMenge.setModified();


            // An entry loaded by position already sits in the list, so only new entries are
            // appended; appending an edited one would duplicate it.
            if (!getIntent().hasExtra("IN_PARAM_VITALWERT_MENGE_POSITION"))
                medikament.VitalwertMenge.add(vitalwertMenge);
        }


        finishWithResult(resultCode, intentResultData);

        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.medikament_vitalwert_menge_edit);
        setTitleOnly(getString(R.string.medikament_edit_vitalwert_menge));

        periodSpinner = (LabelSpinner) findViewById(R.id.medikament_vitalwert_menge_zeitraum);
        // 2003 also serves as the request code matched in onActivityResultReceived.
        periodSpinner.setDataType(2003);
        periodSpinner.setOnShowChooseListActivity(this);
        periodSpinner.setSelectedValue(-1, "");
        periodSpinner.setOnShowChooseListActivity(new MultiActionListener(this, 0));

        greaterThanPicker = (LabelDecimalPicker) findViewById(R.id.medikament_vitalwert_menge_groesser);
        greaterThanPicker.updateHint();
        greaterThanPicker.setOnNumberChangedListener(controlChangeListener);

        lessEqualPicker = (LabelDecimalPicker) findViewById(R.id.medikament_vitalwert_menge_kleinergleich);
        lessEqualPicker.updateHint();
        lessEqualPicker.setOnNumberChangedListener(controlChangeListener);

        dosagePicker = (LabelDecimalPicker) findViewById(R.id.medikament_vitalwert_menge_dosierung);
        dosagePicker.updateHint();
        dosagePicker.setOnNumberChangedListener(controlChangeListener);

        // The prescription comes from the shared hash filter under this key; initContent reads its
        // VitalwertMenge list and builds the unit formatter from it.
        medikament = AppServices.hashFilter.getTypedValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", MedikamentVerordnung.class);

        // Cancel and apply buttons appear only when the screen is editable.
        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply_bemerkung);
        }

        setContainerState(R.id.medikament_vitalwert_menge_card_all, false);
    }
}
