/*
 * Edits one HNRDeviceZuord record through a form with a type spinner, start and end date pickers,
 * an alarm plan spinner and an alarm id field. onCreateView builds the controls with defaults.
 * onViewReady, also re-run from onViewStateRestored, loads the record stored in
 * AppServices.hashFilter under a fixed key, decides which controls are editable and fills them.
 * refreshAlarmFields shows at most one alarm control, and onChildResult feeds chooser results back
 * into the spinners. createItemList gathers required-field entries and the date range check for
 * the base form.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

public class HausnotrufDeviceEditFragment extends BaseFormFragment {
    /**
     * The control fields stay null until onCreateView, so onViewReady and createItemList must not
     * run before it.
     */
    public LabelSpinner artSpinner = null;
    public LabelDatePicker abDatePicker = null;
    public LabelDatePicker bisDatePicker = null;
    public LabelSpinner alarmPlanSpinner = null;
    public LabelTextPicker alarmIdPicker = null;
    /**
     * The record being edited; while it is null the controls keep their onCreateView defaults.
     */
    public HNRDeviceZuord device = null;

    @Override
    public final MyArrayList createItemList() {
        // Each control contributes its required-field entry, and addWithoutNull drops the null
        // ones.
        MyArrayList myArrayList = new MyArrayList();
        myArrayList.addWithoutNull(this.artSpinner.getPflichtFeld());
        myArrayList.addWithoutNull(this.abDatePicker.getPflichtFeld());
        myArrayList.addWithoutNull(this.bisDatePicker.getPflichtFeld());
        myArrayList.addWithoutNull(this.alarmPlanSpinner.getPflichtFeld());
        myArrayList.addWithoutNull(this.alarmIdPicker.getPflichtFeld());
        // A start/end pair that Zeitraum rejects marks the end picker with an error and adds one
        // more entry for it, on top of any required-field entries.
        if (!new Zeitraum(this.abDatePicker.getDate(), this.bisDatePicker.getDate()).isValid()) {
            this.bisDatePicker.setErrorFromResource(R.string.warning_ende_beginn);
            myArrayList.add(new PflichtFeld(this.bisDatePicker.getLabelText(), 2, 0));
        }
        return myArrayList;
    }

    /**
     * Menu selections have no effect in this form.
     */
    @Override
    public final void onMenuItemSelected(int i) {
    }

    @Override
    public final void onViewReady() {
        // Does nothing while the fragment is not attached, since the activity is needed below.
        if (isAdded()) {
            this.device = AppServices.hashFilter.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", HNRDeviceZuord.class);
            boolean readOnly;
            // The form is read-only when the activity is, or when the record reports
            // isDeviceAlarmIdTauschPlatzhalter.
            if (!((BaseActivity) getActivity()).isReadOnly()) {
                HNRDeviceZuord hNRDeviceZuord = this.device;
                readOnly = hNRDeviceZuord != null && hNRDeviceZuord.isDeviceAlarmIdTauschPlatzhalter();
            } else {
                readOnly = true;
            }
            this.readOnly = readOnly;
            boolean isNew = this.device != null && this.device.isNew();
            HNRDeviceZuord hNRDeviceZuord2 = this.device;
            boolean isAbgebaut = hNRDeviceZuord2 != null && hNRDeviceZuord2.isDeviceAbgebaut();
            // Type, alarm plan and start date are editable only for a new record. The end date
            // stays editable unless the record is Abgebaut, and the alarm id is never editable.
            // Without a record isNew is false, so a writable activity enables only the end date;
            // the same holds for a stored record that is not Abgebaut.
            this.artSpinner.setEnabled(!this.readOnly && isNew);
            this.alarmPlanSpinner.setEnabled(!this.readOnly && isNew);
            this.abDatePicker.setEnabled(!this.readOnly && isNew);
            this.bisDatePicker.setEnabled(!this.readOnly && !isAbgebaut);
            this.alarmIdPicker.setEnabled(false);
            HNRDeviceZuord hNRDeviceZuord3 = this.device;
            if (hNRDeviceZuord3 != null) {
                // The alarm plan text comes from the DAO's description of the stored id, and the
                // type text from the record's toString.
                this.alarmPlanSpinner.setSelectedNullable(hNRDeviceZuord3.AlarmPlanId, DaoHolderMain.hnrAlarmplanDao.describeById(hNRDeviceZuord3.AlarmPlanId));
                this.artSpinner.setSelectedValue(this.device.ArtId, this.device.toString());
                this.abDatePicker.setDate(this.device.AbDatum);
                this.bisDatePicker.setDate(this.device.BisDatum);
                // Runs after the type is set, because the alarm controls' visibility depends on
                // the selected type.
                refreshAlarmFields();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        inflateRootView(layoutInflater, viewGroup, bundle, R.layout.hausnotruf_device_edit_vertrag);
        LabelSpinner labelSpinner = (LabelSpinner) this.rootView.findViewById(R.id.hausnotruf_device_edit_art);
        this.artSpinner = labelSpinner;
        labelSpinner.setRequiredField();
        this.artSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_ART);
        this.artSpinner.setOnShowChooseListActivity(this);
        // Defaults: no type (id -1, empty text), start date today, alarm plan null and end date
        // unset.
        this.artSpinner.setSelectedValue(-1, "");
        onFieldClick(this.artSpinner, LayoutFeldType.HNRHilfsmittelArt);
        LabelDatePicker labelDatePicker = (LabelDatePicker) this.rootView.findViewById(R.id.hausnotruf_device_edit_abdatum);
        this.abDatePicker = labelDatePicker;
        labelDatePicker.setRequiredField();
        this.abDatePicker.setDate(MyDateTime.getCurrentDateTime());
        this.abDatePicker.setOnShowDatePickerListener(this);
        onFieldClick(this.abDatePicker, LayoutFeldType.HNRVertragsBeginn);
        LabelDatePicker labelDatePicker2 = (LabelDatePicker) this.rootView.findViewById(R.id.hausnotruf_device_edit_bisdatum);
        this.bisDatePicker = labelDatePicker2;
        labelDatePicker2.setOnShowDatePickerListener(this);
        onFieldClick(this.bisDatePicker, LayoutFeldType.HNRVertragsEnde);
        LabelSpinner labelSpinner2 = (LabelSpinner) this.rootView.findViewById(R.id.hausnotruf_device_edit_alarmplan);
        this.alarmPlanSpinner = labelSpinner2;
        labelSpinner2.setDataType(51);
        this.alarmPlanSpinner.setOnShowChooseListActivity(this);
        this.alarmPlanSpinner.setSelectedNullable(null, "");
        onFieldClick(this.alarmPlanSpinner, LayoutFeldType.HNRAlarmID);
        LabelTextPicker labelTextPicker = (LabelTextPicker) this.rootView.findViewById(R.id.hausnotruf_device_edit_alarmid);
        this.alarmIdPicker = labelTextPicker;
        // Text changes in the alarm id field go to datePickerListener.
        labelTextPicker.setOnTextChangedListener(this.datePickerListener);
        onFieldClick(this.alarmIdPicker, LayoutFeldType.HNRAlarmID);
        setContainerMode(R.id.hausnotruf_device_edit_card_vertrag, false);
        return this.rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        // Restoring state re-runs onViewReady, which re-applies the stored record and the editable
        // rules after the views restore themselves.
        super.onViewStateRestored(bundle);
        onViewReady();
    }

    /**
     * Hides both alarm controls first, then shows at most one of them.
     * Nothing is shown when the selected type id has no matching entry.
     */
    public final void refreshAlarmFields() {
        this.alarmPlanSpinner.setVisibility(View.GONE);
        this.alarmIdPicker.setVisibility(View.GONE);
        GlobalInit globalInit = DaoHolderMain.globalInitHilfsmittelArtDao.findById(this.artSpinner.getSelectedId());
        // The record must be set whenever a matching type is found, because its AlarmID is read
        // here.
        if (globalInit != null) {
            // An alarm id already on the record wins: the id field shows it and the plan spinner
            // stays hidden.
            if (!TextUtils.isEmpty(this.device.AlarmID)) {
                this.alarmIdPicker.setVisibility(View.VISIBLE);
                this.alarmIdPicker.setText(this.device.getAlarmID());
            } else {
                // Without an alarm id, the plan spinner appears and becomes required only when the
                // type's HILFSMITTEL_ART_HNR_ALARMID detail equals 1. The still hidden id field
                // gets the warning_alarmid_server text.
                if (globalInit.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.HILFSMITTEL_ART_HNR_ALARMID) == 1) {
                    this.alarmPlanSpinner.setVisibility(View.VISIBLE);
                    this.alarmPlanSpinner.setRequiredField();
                    this.alarmIdPicker.setText(getString(R.string.warning_alarmid_server));
                }
            }
        }
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent intent) {
        // The request code equals the data type of the spinner that
        // opened the chooser, which is how the two spinners are told apart.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.artSpinner.dataType.intValue()) {
                // Missing extras fall back to id 0.
                this.artSpinner.setSelectedValue(intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0), intent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT"));
                refreshAlarmFields();
                // Only a type change notifies hostActivity, and only if one is set.
                ActionCallback actionCallback = this.hostActivity;
                if (actionCallback != null) {
                    actionCallback.perform();
                }
            } else if (requestCode == this.alarmPlanSpinner.dataType.intValue()) {
                this.alarmPlanSpinner.setSelectedValue(intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0), intent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT"));
                refreshAlarmFields();
            }
            ((BaseActivity) getActivity()).setModified(true);
        }
        // Every result is passed on to super, cancelled ones included.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
