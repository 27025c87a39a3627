/*
 * Reacts to a checkbox toggle on the device configuration fragment by enabling the matching inputs
 * and marking the host activity as modified. Variant 0 controls the daily key rhythm and remark
 * pickers. Any other variant controls the call number and SIM card fields and also refills their
 * text. Inputs are enabled only when the box is checked and the fragment is not read-only.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

public final class DeviceCheckChangeHandler implements CheckBoxListener {
    public final int variant;
    public final HnrDeviceEditConfigFragment fragment;

    public DeviceCheckChangeHandler(HnrDeviceEditConfigFragment hnrDeviceEditConfigFragment, int i) {
        this.variant = i;
        this.fragment = hnrDeviceEditConfigFragment;
    }

    @Override
    public final void onCheckChanged(MyCheckBox checkBox, boolean checked) {
        HnrDeviceEditConfigFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                // In read-only mode both pickers stay disabled even when the box is checked.
                fragment.dailyKeyRhythmSpinner.setEnabled(!fragment.readOnly && checked);
                fragment.dailyKeyRemarkPicker.setEnabled(!fragment.readOnly && checked);
                ((BaseActivity) fragment.getActivity()).setModified(true);
                return;
            default:
                fragment.callNumberPicker.setEnabled(!fragment.readOnly && checked);
                fragment.simCardPicker.setEnabled(!fragment.readOnly && checked);
                LabelTextInput callNumberPicker = fragment.callNumberPicker;
                // When checked, the fields show the numbers stored on the device assignment. When
                // unchecked, both are cleared first and then refilled from the device record that
                // the repository finds by HilfsmittelId.
                if (checked) {
                    callNumberPicker.setText(fragment.deviceZuord.Rufnummer);
                    fragment.simCardPicker.setText(fragment.deviceZuord.SIMKartennummer);
                } else {
                    callNumberPicker.setText("");
                    fragment.simCardPicker.setText("");
                    // Fall back to the numbers stored on the assigned device itself
                    BaseDao repository = AppServices.hnrDeviceRepository;
                    Integer deviceId = fragment.deviceZuord.HilfsmittelId;
                    HNRDevice device = (HNRDevice) repository.dao.findById(deviceId);
                    // If no device is found, both fields keep the empty text set just above.
                    if (device != null) {
                        fragment.callNumberPicker.setText(device.Rufnummer);
                        fragment.simCardPicker.setText(device.SIMKartennummer);
                    }
                }
                ((BaseActivity) fragment.getActivity()).setModified(true);
                return;
        }
    }
}
