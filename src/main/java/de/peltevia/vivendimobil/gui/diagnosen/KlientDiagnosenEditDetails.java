/*
 * Shows and edits the detail fields of a client's diagnosis: localisation, status and doctor
 * spinners, plus statistic, data-exchange and main-diagnosis switches. onViewReady takes the
 * diagnosis stored in the service locator under "DIAGNOSE_EDIT_SAVED_DIAGNOSE". It sets each
 * control's enabled or visible state from the host activity's read-only flag and the
 * diagnosis-flag rights, then fills the controls. onViewReady runs from onCreateView,
 * onActivityCreated and onViewStateRestored, and returns early while the fragment is not added.
 * Choices made in the choose-list screens come back through onChildResult, which puts the returned
 * id and text into the matching spinner and marks the activity modified.
 */
package de.peltevia.vivendimobil.gui.diagnosen;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AccessRights;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.CallbackHandler;
import unnamed.EditActivityInterface;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.ObjectPermissionChecker;
import unnamed.VectorPathOps;
import unnamed.BenutzerRechtAction;

public class KlientDiagnosenEditDetails extends BaseFormFragment {

    /**
     * Loaded again on every onViewReady; while it is null the controls keep their initial values.
     */
    public Diagnosen diagnosis = null;
    /**
     * Rebuilt on every onViewReady from the client's contacts, keeping only doctors, so the stored
     * ArztId can be matched to a name.
     */
    public MyArrayList doctorContacts = null;

    public LabelSpinner statusSpinner;
    public LabelSpinner localisationSpinner;
    public LabelSpinner doctorSpinner;

    public LabelSwitch statisticSwitch;
    public LabelSwitch dataExchangeSwitch;
    public LabelSwitch mainDiagnosisSwitch;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.diagnosen_edit_details);
        localisationSpinner = (LabelSpinner)rootView.findViewById(R.id.diagnosen_edit_lokalisation);
        // The data type set here is also the value onChildResult compares the request code against
        // to route a returned selection to this spinner.
        localisationSpinner.setDataType(47);
        localisationSpinner.setOnShowChooseListActivity(this);
        // Starting selection, shown until onViewReady loads a diagnosis and replaces it.
        localisationSpinner.setSelectedValue(Integer.MAX_VALUE, "keine Angabe");
        onFieldClick(localisationSpinner, LayoutFeldType.DiagnoseForm);

        doctorSpinner = (LabelSpinner)rootView.findViewById(R.id.diagnosen_edit_arzt);
        doctorSpinner.setDataType(1000);
        // The doctor spinner gets a CallbackHandler instead of the fragment as its choose-list
        // listener.
        doctorSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 25));
        onFieldClick(doctorSpinner, LayoutFeldType.DiagnoseArzt);

        statusSpinner = (LabelSpinner)rootView.findViewById(R.id.diagnosen_edit_status);
        statusSpinner.setDataType(49);
        statusSpinner.setOnShowChooseListActivity(this);
        statusSpinner.setSelectedValue(-1, "");
        onFieldClick(statusSpinner, LayoutFeldType.DiagnoseStatus);

        statisticSwitch = (LabelSwitch)rootView.findViewById(R.id.diagnosen_edit_statistik);
        statisticSwitch.setOnCheckedChangeListener(timePickerListener);
        onFieldClick(statisticSwitch, LayoutFeldType.DiagnoseStatistisch);

        dataExchangeSwitch = (LabelSwitch)rootView.findViewById(R.id.diagnosen_edit_datenaustausch);
        dataExchangeSwitch.setOnCheckedChangeListener(timePickerListener);
        onFieldClick(dataExchangeSwitch, LayoutFeldType.DiagnoseDTA);

        mainDiagnosisSwitch = (LabelSwitch)rootView.findViewById(R.id.diagnosen_edit_hauptdiagnose);
        mainDiagnosisSwitch.setOnCheckedChangeListener(timePickerListener);
        onFieldClick(mainDiagnosisSwitch, LayoutFeldType.DiagnoseHauptdiagnose);

        setContainerMode(R.id.diagnosen_edit_card_details, false);
        setContainerMode(R.id.diagnosen_edit_card_detailscheck, false);

        // Fills the controls as soon as the view exists; onViewReady does nothing if the fragment
        // is not yet added.
        onViewReady();
        return rootView;
    }


    @Override
    public final MyArrayList createItemList() {
        MyArrayList items = new MyArrayList();
        items.addWithoutNull(localisationSpinner.getPflichtFeld());
        items.addWithoutNull(statusSpinner.getPflichtFeld());
        items.addWithoutNull(doctorSpinner.getPflichtFeld());
        items.addWithoutNull(statisticSwitch.getPflichtFeld());
        items.addWithoutNull(dataExchangeSwitch.getPflichtFeld());
        items.addWithoutNull(mainDiagnosisSwitch.getPflichtFeld());

        return items;
    }

    /**
     * This fragment handles no menu items.
     */
    @Override
    public final void onMenuItemSelected(int menuItemId){
    }

    @Override
    public final void onViewReady() {
        if (!isAdded())
            return;

        // A fresh list is needed because onViewReady runs several times; appending to the old list
        // would repeat each doctor.
        this.doctorContacts = new MyArrayList();
        this.diagnosis = AppServices.serviceLocator.getTypedValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", Diagnosen.class);

        // Assumes the host is a BaseActivity; the cast throws for any other activity.
        readOnly = ((BaseActivity) getActivity()).isReadOnly();
        localisationSpinner.setEnabled(!readOnly);
        statusSpinner.setEnabled(!readOnly);
        doctorSpinner.setEnabled(!readOnly);
        mainDiagnosisSwitch.setEnabled(!readOnly);

        BenutzerRechtAction diagnosesRights = AppContext.diagnosesModule;
        BenutzerRecht.ActionEnum kennzeichen = BenutzerRecht.ActionEnum.DiagnosenKennzeichen;
        // The statistic and data-exchange switches stay visible only if the user may read
        // DiagnosenKennzeichen and the module flag is set. They are editable only when, in
        // addition, the form is not read-only and the right allows writing. Otherwise both are
        // hidden.
        if (AccessRights.canRead(kennzeichen) && diagnosesRights.isFlagSet()) {
            boolean flagsEnabled = !readOnly && AccessRights.canWrite(kennzeichen)
                    && diagnosesRights.isFlagSet();
            statisticSwitch.setEnabled(flagsEnabled);
            dataExchangeSwitch.setEnabled(flagsEnabled);
        }
        else {
            statisticSwitch.setVisibility(View.GONE);
            dataExchangeSwitch.setVisibility(View.GONE);
        }

        if (diagnosis != null) {
            // Only the client's contacts for which isArzt holds become choices for matching the
            // stored doctor.
            ArrayList<Kontakt> contacts = AppServices.kontaktFilter.getContactsForKlient(diagnosis.KlientId);
            for (Kontakt c : contacts){
                if (c.isArzt())
                    doctorContacts.add(c);
            }
            // The first doctor whose PersonId equals ArztId is selected. If none matches, the
            // spinner keeps its previous selection.
            if (this.diagnosis.ArztId != null) {
                Kontakt arzt = null;
                for(Object o : doctorContacts){
                    Kontakt k = (Kontakt) o;
                    if (k.PersonId.equals(this.diagnosis.ArztId)){
                        arzt = k;
                        break;
                    }
                }
                if (arzt != null)
                    doctorSpinner.setSelectedValue(arzt.getPersonID(), arzt.getArztName());
            }
            // This text is kept when Lokalisation is null.
            String lokalisationText = "keine Angabe";
            if (diagnosis.Lokalisation != null) {
                int lokalisation = diagnosis.Lokalisation;
                // first entry is used when no entry matches the stored value
                int side = 1;
                // Searches the candidates for one whose mapped code equals the stored value, and
                // the first match wins. For example, if candidate 2 maps to the stored value, side
                // becomes 2 and its sideLabel becomes the text.
                for (int candidate : VectorPathOps.createIntArray()) {
                    if (VectorPathOps.mapOrdinalToCode(candidate) == lokalisation) {
                        side = candidate;
                        break;
                    }
                }
                lokalisationText = VectorPathOps.sideLabel(side);
            }
            // The stored value is passed unchanged, and only the shown text comes from the lookup
            // above.
            localisationSpinner.setSelectedNullable(diagnosis.Lokalisation, lokalisationText);
            statusSpinner.setSelectedNullable(diagnosis.Status, AppServices.globalInitDiagnosenStatusProvider.describeRecord(diagnosis.Status));
            statisticSwitch.setChecked(diagnosis.IstStatistik);
            dataExchangeSwitch.setChecked(diagnosis.IstDatenaustausch);
            mainDiagnosisSwitch.setChecked(diagnosis.IstHauptDiagnose);
        }
        // Diagnoses whose type passes isGlobalInitOfType4 hide localisation and doctor. The else
        // branch makes them visible again because onViewReady reruns after the type may have
        // changed, and it also applies when there is no diagnosis.
        if (diagnosis != null && AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(diagnosis.Typ)) {
            localisationSpinner.setVisibility(View.GONE);
            doctorSpinner.setVisibility(View.GONE);
        } else {
            localisationSpinner.setVisibility(View.VISIBLE);
            doctorSpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; cancelled choose-list results change nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The request code equals the data type of the spinner that opened the list. A
                // missing id extra falls back to 0.
                if (requestCode == doctorSpinner.dataType) {
                    int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                    String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                    doctorSpinner.setSelectedValue(selectedId, selectedText);
                } else if (requestCode == localisationSpinner.dataType) {
                    int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                    String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                    localisationSpinner.setSelectedValue(selectedId, selectedText);
                } else if (requestCode == statusSpinner.dataType) {
                    int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                    String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                    statusSpinner.setSelectedValue(selectedId, selectedText);
                }
                ((BaseActivity) getActivity()).setModified(true);
                break;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof EditActivityInterface) {
            KlientDiagnosenEdit edit = (KlientDiagnosenEdit) getActivity();
        }
        // Reloads the fields once the activity exists. onViewStateRestored does the same after the
        // framework restores widget state, so the stored diagnosis wins over the restored values.
        onViewReady();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        onViewReady();
    }
}
