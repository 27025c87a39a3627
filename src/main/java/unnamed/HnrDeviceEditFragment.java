/*
 * Form fragment for one HNRDeviceZuord and its HNRDevice. onCreateView inflates the card and binds
 * eight inputs. onViewReady, which runs on each view state restore, reads the assignment from
 * AppServices.hashFilter, disables every input and fills them from the assignment and from the
 * device found through its HilfsmittelId. createItemList gathers the fields' getPflichtFeld
 * results and may add one extra entry. onChildResult applies values picked in a choose list to the
 * type or model spinner, matching the request code against each spinner's data type.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

public class HnrDeviceEditFragment extends BaseFormFragment {
    /**
     * These are bound in onCreateView; onViewReady, createItemList and onChildResult dereference
     * them, so those methods must run after it.
     */
    public LabelSpinner typeSpinner = null;
    public LabelSpinner modelSpinner = null;
    public LabelTextPicker serialNumberField = null;
    public LabelTextPicker inventoryField = null;
    public LabelTextPicker miscField = null;
    public LabelTextPicker simField = null;
    public LabelSpinner riskSpinner = null;
    public LabelTextPicker udiField = null;

    /**
     * Der bearbeitete HNRDeviceZuord
     */
    public HNRDeviceZuord deviceAssignment = null;
    /**
     * Looked up in onViewReady once an assignment exists; it is null when the dao finds no match.
     */
    public HNRDevice device = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.hausnotruf_device_edit_device);
        this.typeSpinner = rootView.findViewById(R.id.hausnotruf_device_edit_typ);
        // The data type's int value doubles as the request code that onChildResult compares, so
        // the type and model spinners need distinct types to be told apart.
        this.typeSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_GERAETETYP);
        this.typeSpinner.setOnShowChooseListActivity(this);
        // Starts with id -1 and empty text; onViewReady replaces this once an assignment is found.
        this.typeSpinner.setSelectedValue(-1, "");
        // onFieldClick is called for the type, model, serial, inventory and misc fields only; the
        // SIM, risk and UDI fields get no such call.
        onFieldClick(this.typeSpinner, LayoutFeldType.HNRGeraeteTyp);

        this.modelSpinner = rootView.findViewById(R.id.hausnotruf_device_edit_modell);
        this.modelSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_MODELL);
        this.modelSpinner.setOnShowChooseListActivity(this);
        onFieldClick(this.modelSpinner, LayoutFeldType.HNRModell);

        this.serialNumberField = rootView.findViewById(R.id.hausnotruf_device_edit_seriennummer);
        // Every text field registers the same datePickerListener as its text-changed listener.
        this.serialNumberField.setOnTextChangedListener(this.datePickerListener);
        onFieldClick(this.serialNumberField, LayoutFeldType.HNRSeriennummer);

        this.inventoryField = rootView.findViewById(R.id.hausnotruf_device_edit_inventarnummer);
        this.inventoryField.setOnTextChangedListener(this.datePickerListener);
        onFieldClick(this.inventoryField, LayoutFeldType.HNRInventarnummer);

        this.miscField = rootView.findViewById(R.id.hausnotruf_device_edit_sonstiges);
        this.miscField.setOnTextChangedListener(this.datePickerListener);
        onFieldClick(this.miscField, LayoutFeldType.HNRDeviceSonstiges);

        this.simField = rootView.findViewById(R.id.hausnotruf_device_edit_simkartennummer_pool);
        this.simField.setOnTextChangedListener(this.datePickerListener);

        this.riskSpinner = rootView.findViewById(R.id.hausnotruf_device_edit_risikobewertung);
        this.riskSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_RISIKOBEWERTUNG);
        this.riskSpinner.setOnShowChooseListActivity(this);

        this.udiField = rootView.findViewById(R.id.hausnotruf_device_edit_udi);
        this.udiField.setOnTextChangedListener(this.datePickerListener);

        setContainerMode(R.id.hausnotruf_device_edit_card_device, false);

        return this.rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        onViewReady();
    }

    @Override
    public final void onViewReady() {
        if (!this.isAdded()) {
            return;
        }
        // The assignment is read again on each call, so a value stored under this key since the
        // last restore replaces the fields' content. A null result leaves the fields disabled and
        // untouched.
        this.deviceAssignment = AppServices.hashFilter.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", HNRDeviceZuord.class);

        // Assumes the host activity is a BaseActivity.
        this.readOnly = ((BaseActivity) getActivity()).isReadOnly();

        // All eight inputs are disabled before the null check, whatever readOnly holds, so in this
        // method the form only displays data.
        this.typeSpinner.setEnabled(false);
        this.modelSpinner.setEnabled(false);
        this.serialNumberField.setEnabled(false);
        this.inventoryField.setEnabled(false);
        this.miscField.setEnabled(false);
        this.simField.setEnabled(false);
        this.riskSpinner.setEnabled(false);
        this.udiField.setEnabled(false);

        if (this.deviceAssignment == null) {
            return;
        }

        // Model and inventory come from the assignment itself, so they are filled even when no
        // device record matches; the model name is looked up by id in the model dao.
        Integer oldModellId = this.deviceAssignment.getModellId();
        String oldModellName = DaoHolderMain.globalInitHilfsmittelModellDao.describeById(oldModellId);
        this.modelSpinner.setSelectedNullable(oldModellId, oldModellName);

        this.inventoryField.setText(this.deviceAssignment.getInventarNummer());

        this.device = DaoHolderMain.hnrDeviceDao.findById(this.deviceAssignment.HilfsmittelId);
        if (this.device == null) {
            // Clearing the remaining six fields stops values from an earlier device from staying
            // visible after a failed lookup.
            this.typeSpinner.setSelectedNullable(null, "");
            this.serialNumberField.setText(null);
            this.miscField.setText(null);
            this.simField.setText(null);
            this.riskSpinner.setSelectedNullable(null, "");
            this.udiField.setText(null);
            return;
        }

        // The type is shown with id 0 and the text from device.Zusaetz.Geraetetyp. The risk field
        // uses the device's RisikobewertungId and its name from the risk dao.
        this.typeSpinner.setSelectedNullable(0, this.device.Zusaetz.Geraetetyp);
        serialNumberField.setText(device.Zusaetz.Seriennr);
        miscField.setText(device.Sonstiges);
        simField.setText(device.SIMKartennummer);
        this.riskSpinner.setSelectedNullable(device.RisikobewertungId, DaoHolderMain.globalInitHilfsmittelRisikobewertungDao.describeById(device.RisikobewertungId));
        udiField.setText(device.UDI);
    }

    @Override
    public final MyArrayList createItemList() {
        MyArrayList ret = new MyArrayList();
        // Entries are collected in the form's field order, type first and UDI last.
        ret.addWithoutNull(this.typeSpinner.getPflichtFeld());
        ret.addWithoutNull(this.modelSpinner.getPflichtFeld());
        ret.addWithoutNull(this.serialNumberField.getPflichtFeld());
        ret.addWithoutNull(this.inventoryField.getPflichtFeld());
        ret.addWithoutNull(this.miscField.getPflichtFeld());
        ret.addWithoutNull(this.simField.getPflichtFeld());
        ret.addWithoutNull(this.riskSpinner.getPflichtFeld());
        ret.addWithoutNull(this.udiField.getPflichtFeld());
        // The check is skipped when onViewReady found no stored assignment. If it is a device,
        // DummyTausch is false and HilfsmittelId is null, the
        // inventory field gets a warning and an entry for tab 3 is added.
        if (this.deviceAssignment != null && this.deviceAssignment.isDevice() && !this.deviceAssignment.DummyTausch &&
                this.deviceAssignment.HilfsmittelId == null) {
            this.inventoryField.setErrorFromResource(R.string.warning_choose_hilfsmittel);
            ret.add(new PflichtFeld(getString(R.string.hausnotruf_device_tab3), 2, 0));
        }
        return ret;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Any other result than RESULT_OK leaves the selections unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Type is checked before model, so if both spinners shared a data type, only the type
            // spinner would change; any other request code is ignored.
            if (requestCode == this.typeSpinner.dataType.intValue()) {
                // Without the extras, the id falls back to 0 and the text to null.
                int newElementId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String newElementText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                this.typeSpinner.setSelectedValue(newElementId, newElementText);
            } else if (requestCode == this.modelSpinner.dataType.intValue()) {
                int newElementId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String newElementText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                this.modelSpinner.setSelectedValue(newElementId, newElementText);
            }
        }
    }
}
