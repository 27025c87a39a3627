/*
 * Builds and fills an edit form for one HNRDeviceZuord record and gathers its required-field
 * descriptors. onCreateView inflates the layout, looks up each control, attaches listeners and
 * pairs the control with a LayoutFeldType. onViewReady runs again after every view-state restore;
 * it loads the record from AppServices.hashFilter, enables controls according to the activity's
 * read-only flag and copies the record's values into them. Picks made in child list screens come
 * back through onChildResult, which updates the matching control. deviceZuord and readOnly are
 * shared across these steps, so onMenuItemSelected and the equipment result expect onViewReady to
 * have loaded a record first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public class HnrDeviceEditConfigFragment extends BaseFormFragment
{
    /**
     * The record being edited; it is null until onViewReady reads it, and while it is null the
     * controls keep their layout defaults.
     */
    public HNRDeviceZuord deviceZuord = null;
    public LabelSwitch greenKeySwitch = null;
    public LabelTextPicker participantNumberPicker = null;
    public LabelSwitch dailyKeySwitch = null;
    public LabelSpinner dailyKeyRhythmSpinner = null;
    public LabelTextPicker dailyKeyRemarkPicker = null;
    public CheckedItemsView equipmentItems = null;

    /**
     * The call number and the SIM card number (simCardPicker) are enabled in onViewReady only when
     * the record's RufNrUeber flag is set and the form is writable. createItemList includes them
     * only while this switch is checked.
     */
    public LabelSwitch callNumberOverrideSwitch = null;
    public LabelTextPicker callNumberPicker = null;

    public LabelTextPicker remarkOnePicker = null;
    public LabelTextPicker remarkTwoPicker = null;

    public LabelSpinner roomSpinner = null;
    public LabelTextPicker gsmSignalPicker = null;

    public LabelTextPicker simCardPicker = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Sets rootView, which every findViewById below depends on, so this call has to stay
        // first.
        inflateRootView(inflater, container, savedInstanceState, R.layout.hausnotruf_device_edit_config);

        greenKeySwitch = (LabelSwitch) rootView.findViewById(R.id.hausnotruf_device_edit_gruene_taste);
        // The base class's timePickerListener and datePickerListener receive the changes of
        // several controls. Each control is then paired with its LayoutFeldType through
        // onFieldClick.
        greenKeySwitch.setOnCheckedChangeListener(timePickerListener);

        onFieldClick(greenKeySwitch, LayoutFeldType.HNRGrueneTaste);

        dailyKeySwitch = (LabelSwitch) rootView.findViewById(R.id.hausnotruf_device_edit_tages_taste);
        // The two switches get their own DeviceCheckChangeHandler, told apart by the second
        // argument: 0 for the daily-key switch and 1 for the call-number override switch.
        dailyKeySwitch.setOnCheckedChangeListener(new DeviceCheckChangeHandler(this, 0));

        onFieldClick(dailyKeySwitch, LayoutFeldType.HNRTagesTaste);

        participantNumberPicker = (LabelTextPicker) rootView.findViewById(R.id.hausnotruf_device_edit_teilnehmer_nummer);
        participantNumberPicker.setOnTextChangedListener(datePickerListener);
        // Numeric keyboard. The middle argument is -1 here and for the GSM signal, 50 for the SIM
        // number and 255 for both remarks.
        participantNumberPicker.applyInputType(InputType.TYPE_CLASS_NUMBER, -1, true);

        onFieldClick(participantNumberPicker, LayoutFeldType.HNRTeilnehmerNummer);


        callNumberPicker = (LabelTextPicker) rootView.findViewById(R.id.hausnotruf_device_edit_ruf_nummer);
        callNumberPicker.setOnTextChangedListener(datePickerListener);

        onFieldClick(callNumberPicker, LayoutFeldType.HNRRufnummer);

        simCardPicker = (LabelTextPicker) rootView.findViewById(R.id.hausnotruf_device_edit_simkartennummer);
        simCardPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        simCardPicker.setOnTextChangedListener(datePickerListener);

        onFieldClick(simCardPicker, LayoutFeldType.HNRDeviceZuordSIMKartennummer);


        callNumberOverrideSwitch = (LabelSwitch) rootView.findViewById(R.id.hausnotruf_device_edit_ruf_nummer_change);
        callNumberOverrideSwitch.setOnCheckedChangeListener(new DeviceCheckChangeHandler(this, 1));

        onFieldClick(callNumberOverrideSwitch, LayoutFeldType.HNRRufnummerUebersteuern);


        dailyKeyRhythmSpinner = (LabelSpinner) rootView.findViewById(R.id.hausnotruf_device_edit_tages_taste_rythmus);
        // The data type selects which GlobalInit list the spinner offers. onChildResult recognises
        // this spinner's result by comparing the request code with this value, and the room
        // spinner works the same way.
        dailyKeyRhythmSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_TAGESTASTE_RYTHMUS);
        dailyKeyRhythmSpinner.setOnShowChooseListActivity(this);

        onFieldClick(dailyKeyRhythmSpinner, LayoutFeldType.HNRTagesTasteRythmus);


        dailyKeyRemarkPicker = (LabelTextPicker) rootView.findViewById(R.id.hausnotruf_device_edit_tages_taste_bemerkung);
        dailyKeyRemarkPicker.setOnTextChangedListener(datePickerListener);

        onFieldClick(dailyKeyRemarkPicker, LayoutFeldType.HNRTagesTasteBemerkung);


        // The equipment header and the list below it share LayoutFeldType.HNRAusstattung.
        LabelHeader ah = (LabelHeader) rootView.findViewById(R.id.hausnotruf_device_edit_head_ausstattung);
        onFieldClick(ah, LayoutFeldType.HNRAusstattung);

        equipmentItems = (CheckedItemsView) rootView.findViewById(R.id.hausnotruf_device_edit_ausstattung);
        equipmentItems.updatePlaceholder(getString(R.string.hausnotruf_device_edit_ausstattung), "");
        // onMenuItemSelected opens the equipment checklist when it is given this view's id.
        equipmentItems.setOnClickListener(backClickListener);
        equipmentItems.setBindItemListener(new TaskDispatcher(27));

        onFieldClick(equipmentItems, LayoutFeldType.HNRAusstattung);


        remarkOnePicker = (LabelTextPicker) rootView.findViewById(R.id.hausnotruf_device_edit_bemerkung1);
        remarkOnePicker.setOnTextChangedListener(datePickerListener);
        remarkOnePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 255, true);

        onFieldClick(remarkOnePicker, LayoutFeldType.HNRDeviceZuordBemerkung1);


        remarkTwoPicker = (LabelTextPicker) rootView.findViewById(R.id.hausnotruf_device_edit_bemerkung2);
        remarkTwoPicker.setOnTextChangedListener(datePickerListener);
        remarkTwoPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 255, true);

        onFieldClick(remarkTwoPicker, LayoutFeldType.HNRDeviceZuordBemerkung2);


        roomSpinner = (LabelSpinner) rootView.findViewById(R.id.hausnotruf_device_edit_raumzuordnung);
        roomSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_RAUMZUORDNUNG);
        roomSpinner.setOnShowChooseListActivity(this);

        onFieldClick(roomSpinner, LayoutFeldType.HNRDeviceZuordRaumzuordnung);


        gsmSignalPicker = (LabelTextPicker) rootView.findViewById(R.id.hausnotruf_device_edit_gsm_signal);
        gsmSignalPicker.setOnTextChangedListener(datePickerListener);
        gsmSignalPicker.applyInputType(InputType.TYPE_CLASS_NUMBER, -1, true);

        onFieldClick(gsmSignalPicker, LayoutFeldType.HNRDeviceZuordGSMSignal);


        setContainerMode(R.id.hausnotruf_device_edit_card_config, false);
        setContainerMode(R.id.hausnotruf_device_edit_card_tagestaste, false);
        setContainerMode(R.id.hausnotruf_device_edit_card_ausstattung, false);

        return rootView;
    }


    @Override
    public final void onViewStateRestored(Bundle savedInstanceState)
    {
        // Runs after the superclass restores widget state, so values loaded from the stored record
        // replace whatever the views restored on their own.
        super.onViewStateRestored(savedInstanceState);

        onViewReady();
    }


    @Override
    public final void onViewReady()
    {
        // Skips everything while the fragment is not attached, since getActivity then gives no
        // activity to read the read-only flag from.
        if (this.isAdded())
        {
            // The record is read from AppServices.hashFilter under a fixed key, so whatever opens
            // this form has to store it there before the view becomes ready.
            this.deviceZuord = AppServices.hashFilter.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", HNRDeviceZuord.class);

            readOnly = ((BaseActivity) getActivity()).isReadOnly();

            // First every control follows readOnly; the call-number and SIM pickers are narrowed
            // again below once the record is known.
            greenKeySwitch.setEnabled(!readOnly);
            participantNumberPicker.setEnabled(!readOnly);
            dailyKeySwitch.setEnabled(!readOnly);
            dailyKeyRhythmSpinner.setEnabled(!readOnly);
            dailyKeyRemarkPicker.setEnabled(!readOnly);
            equipmentItems.setEnabled(!readOnly);
            callNumberPicker.setEnabled(!readOnly);
            callNumberOverrideSwitch.setEnabled(!readOnly);
            remarkOnePicker.setEnabled(!readOnly);
            remarkTwoPicker.setEnabled(!readOnly);
            roomSpinner.setEnabled(!readOnly);
            gsmSignalPicker.setEnabled(!readOnly);
            simCardPicker.setEnabled(!readOnly);

            if (deviceZuord != null)
            {
                greenKeySwitch.setChecked(deviceZuord.GrueneTaste);

                participantNumberPicker.setNumber(deviceZuord.TeilnehmerNr.longValue());

                dailyKeySwitch.setCheckedInternal(deviceZuord.Tagestaste, true);
                // Spinners take both the stored id and its display text, which is looked up by id
                // in the matching GlobalInit DAO.
                dailyKeyRhythmSpinner.setSelectedNullable(deviceZuord.TagestasteRhyt, DaoHolderMain.globalInitHilfsmittelTagestasteRythmusDao.describeById(deviceZuord.TagestasteRhyt));
                dailyKeyRemarkPicker.setText(deviceZuord.TagestasteBem);

                equipmentItems.setCheckedItems((ArrayList) deviceZuord.getAusstattungAll());

                callNumberOverrideSwitch.setChecked(deviceZuord.RufNrUeber);

                // Overrides the earlier enable: the field is editable only with RufNrUeber set and
                // readOnly false. For example, RufNrUeber true in a read-only activity still
                // leaves it disabled.
                callNumberPicker.setEnabled(deviceZuord.RufNrUeber && !readOnly);
                callNumberPicker.setText(deviceZuord.getRufnummer());

                simCardPicker.setEnabled(deviceZuord.RufNrUeber && !readOnly);
                simCardPicker.setText(deviceZuord.getSIMKartennummer());

                remarkOnePicker.setText(deviceZuord.Bemerkung1);
                remarkTwoPicker.setText(deviceZuord.Bemerkung2);

                roomSpinner.setSelectedNullable(deviceZuord.RaumzuordnungId, DaoHolderMain.globalInitHilfsmittelRaumzuordnungDao.describeById(deviceZuord.RaumzuordnungId));

                // GSMSignal may be null; in that case the picker is left untouched and keeps
                // whatever it showed before.
                if (deviceZuord.GSMSignal != null) gsmSignalPicker.setNumber(deviceZuord.GSMSignal.intValue());
            }
        }
    }


    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed child screens change nothing. Any OK result marks the activity
        // modified, even one whose request code matches no branch, and super.onActivityResult runs
        // in every case.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == dailyKeyRhythmSpinner.dataType.intValue())
            {
                // The choose-list result carries the picked id and its text; a missing id extra
                // reads as 0.
                int selectedElementInt = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String selectedElementString = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                dailyKeyRhythmSpinner.setSelectedValue(selectedElementInt, selectedElementString);
            }
            else if (requestCode == 1002)
            {
                // > Ausstattungsliste
                ArrayList selection = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                // First applies the user's selection as returned, then reads it back as integer
                // ids so the device's minimal equipment can be merged in.
                equipmentItems.setCheckedItems(selection);

                ArrayList<Integer> temp = equipmentItems.getCheckedItemsInteger();

                // The device's own equipment always stays checked
                HNRDevice hnrDevice = DaoHolderMain.hnrDeviceDao.findById(deviceZuord.HilfsmittelId);
                // Reading deviceZuord.HilfsmittelId needs a loaded record. If no device is found
                // for that id, the user's selection stays as returned.
                if (hnrDevice != null)
                {
                    // Ids from the device's Zusaetz.Ausstattung are appended only when absent,
                    // with the user's ids first. For example, returned [2, 5] with device list [5,
                    // 7] becomes [2, 5, 7].
                    ArrayList<Integer> ausstattungMinimal = DaoHelper.parseIntList(hnrDevice.Zusaetz.Ausstattung);

                    for (Integer item : ausstattungMinimal)
                    {
                        if (!temp.contains(item)) temp.add(item);
                    }
                }

                equipmentItems.setCheckedItems(temp);
            }
            else if (requestCode == roomSpinner.dataType.intValue())
            {
                int selectedElementInt = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String selectedElementString = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                roomSpinner.setSelectedValue(selectedElementInt, selectedElementString);
            }

            ((BaseActivity) getActivity()).setModified(true);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public final void onMenuItemSelected(int id)
    {
        // Opens the ChooseCheckList screen for equipment. Its result comes back under request code
        // 1002, which onChildResult handles by merging in the device's minimal equipment.
        if (id == R.id.hausnotruf_device_edit_ausstattung)
        {
            Intent myIntent = new Intent((BaseActivity) getActivity(), ChooseCheckList.class);
            // The extras pass the list type, the currently checked ids, the form's read-only state
            // and deviceZuord.ArtId, so deviceZuord must already be loaded.
            myIntent.putExtra("CHOOSE_LIST_TYPE", 19);
            myIntent.putExtra("IN_PARAM_CHECKED_ELEMENTS", equipmentItems.getCheckedItemsInteger());
            myIntent.putExtra("IN_PARAM_READONLY", readOnly);
            myIntent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 3);
            myIntent.putExtra("IN_PARAM_INT_PARAM", deviceZuord.ArtId);

            startActivityForCode(1002, myIntent);
        }
    }


    @Override
    public final MyArrayList createItemList()
    {
        // Feldbeschreibung erzeugen
        MyArrayList itemList = new MyArrayList<>();

        // Collects one required-field descriptor per control, in form order, through
        // addWithoutNull.
        itemList.addWithoutNull(greenKeySwitch.getPflichtFeld());
        itemList.addWithoutNull(participantNumberPicker.getPflichtFeld());
        itemList.addWithoutNull(dailyKeySwitch.getPflichtFeld());
        itemList.addWithoutNull(dailyKeyRhythmSpinner.getPflichtFeld());
        itemList.addWithoutNull(dailyKeyRemarkPicker.getPflichtFeld());
        itemList.addWithoutNull(equipmentItems.getPflichtFeld());

        itemList.addWithoutNull(callNumberOverrideSwitch.getPflichtFeld());
        // The call number and SIM number only count while the override switch is checked, matching
        // onViewReady, where they are editable only with the override flag set.
        if (callNumberOverrideSwitch.getChecked())
        {
            itemList.addWithoutNull(callNumberPicker.getPflichtFeld());
            itemList.addWithoutNull(simCardPicker.getPflichtFeld());
        }

        itemList.addWithoutNull(remarkOnePicker.getPflichtFeld());
        itemList.addWithoutNull(remarkTwoPicker.getPflichtFeld());

        itemList.addWithoutNull(roomSpinner.getPflichtFeld());
        itemList.addWithoutNull(gsmSignalPicker.getPflichtFeld());

        return itemList;
    }
}
