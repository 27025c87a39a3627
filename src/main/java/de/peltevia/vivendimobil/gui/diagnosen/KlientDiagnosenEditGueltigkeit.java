/*
 * Edits the validity of a diagnosis: an "invalid" switch and from/to dates. onViewReady loads the
 * diagnosis from the service locator, enables the controls unless the host activity is read-only,
 * and fills them. createItemList returns each control's required-field entry, plus an error entry
 * when the date range fails its check.
 */
package de.peltevia.vivendimobil.gui.diagnosen;

import android.os.Bundle;
import unnamed.AppServices;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.FilterDefaults;
import unnamed.PflichtFeld;

public class KlientDiagnosenEditGueltigkeit extends BaseFormFragment {

    public LabelSwitch invalidSwitch;
    public LabelDatePicker validFromPicker;
    public LabelDatePicker validToPicker;
    /**
     * Reloaded on every onViewReady; while it is null the pickers and switch keep their current
     * values.
     */
    public Diagnosen diagnosis = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.diagnosen_edit_gueltigkeit);
        invalidSwitch = (LabelSwitch)rootView.findViewById(R.id.diagnose_edit_ungueltig);
        invalidSwitch.setOnCheckedChangeListener(timePickerListener);
        onFieldClick(invalidSwitch, LayoutFeldType.DiagnoseValid);

        validFromPicker = (LabelDatePicker)rootView.findViewById(R.id.diagnose_edit_ab);
        validFromPicker.setOnShowDatePickerListener(this);
        onFieldClick(validFromPicker, LayoutFeldType.DiagnoseAbDatum);

        validToPicker = (LabelDatePicker)rootView.findViewById(R.id.diagnose_edit_bis);
        validToPicker.setOnShowDatePickerListener(this);
        onFieldClick(validToPicker, LayoutFeldType.DiagnoseBisDatum);

        setContainerMode(R.id.diagnosen_edit_card_gueltigkeit, false);

        // Fills the controls as soon as the view exists; onViewReady does nothing until the
        // fragment is added.
        onViewReady();
        return rootView;
    }

    @Override
    public final MyArrayList createItemList() {
        MyArrayList items = new MyArrayList();
        items.addWithoutNull(invalidSwitch.getPflichtFeld());
        items.addWithoutNull(validFromPicker.getPflichtFeld());
        items.addWithoutNull(validToPicker.getPflichtFeld());

        // Prüfung "Beginn > Ende"
        Zeitraum z = new Zeitraum(validFromPicker.getDate(), validToPicker.getDate());
        if (!z.isValid()) {
            validToPicker.setErrorFromResource(R.string.warning_ende_beginn);
            items.add(new PflichtFeld(validToPicker.getLabelText(), 2, 0));
        }

        return items;
    }

    @Override
    public final void onViewReady() {
        if (!isAdded())
            return;

        this.diagnosis = AppServices.serviceLocator.getTypedValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", Diagnosen.class);
        // Assumes the host is a BaseActivity; the cast throws for any other activity.
        readOnly = ((BaseActivity)getActivity()).isReadOnly();
        validFromPicker.setEnabled(!readOnly);
        validToPicker.setEnabled(!readOnly);
        invalidSwitch.setEnabled(!readOnly);

        if (diagnosis != null) {
            validFromPicker.setDate(diagnosis.AbDatum);
            validToPicker.setDate(diagnosis.BisDatum);
            invalidSwitch.setChecked(diagnosis.IstUnguelitg);
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reloads after the framework restores widget state, so the stored diagnosis overrides the
        // restored values.
        onViewReady();
    }
}
