/*
 * Reacts to a child action in the device action edit screen by starting one of two follow-up
 * activities. The choice depends on the action the activity currently holds. The position, view
 * and second int passed to onChildAction are not read. Only the activity's action, klientId and
 * deviceZuord.ArtId decide what is sent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceAktionEdit;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceSearch;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufZuordSelect;
import de.peltevia.vivendimobil5.R;

public final class DeviceActionMenuListener implements ChildActionListener {
    public final HausnotrufDeviceAktionEdit activity;

    public DeviceActionMenuListener(HausnotrufDeviceAktionEdit hausnotrufDeviceAktionEdit) {
        this.activity = hausnotrufDeviceAktionEdit;
    }

    @Override
    public final void onChildAction(int i, View view, int i2) {
        HausnotrufDeviceAktionEdit hausnotrufDeviceAktionEdit = this.activity;
        // Only the alarm-id swap menu action goes to the assignment picker; every other action
        // falls through to the device search below.
        if (hausnotrufDeviceAktionEdit.action == R.id.hausnotruf_device_list_context_menu_alarmid_tausch) {
            Intent zuordSelectIntent = new Intent(hausnotrufDeviceAktionEdit, (Class<?>) HausnotrufZuordSelect.class);
            int defaultIndex = HausnotrufZuordSelect.defaultIndex;
            zuordSelectIntent.putExtra("IN_PARAM_KLIENT_ID", hausnotrufDeviceAktionEdit.klientId);
            zuordSelectIntent.putExtra("IN_PARAM_DEVICE_TYPE", hausnotrufDeviceAktionEdit.deviceZuord.ArtId);
            // Request code 5004 keeps this result apart from the search's 5003, so the activity
            // can tell the two results apart.
            hausnotrufDeviceAktionEdit.startActivityWithRequestCode(5004, zuordSelectIntent);
            return;
        }
        // deviceZuord must be non-null here, as in the branch above, or reading ArtId throws
        // NullPointerException.
        Intent deviceSearchIntent = new Intent(hausnotrufDeviceAktionEdit, (Class<?>) HausnotrufDeviceSearch.class);
        deviceSearchIntent.putExtra("IN_PARAM_HNR_DEVICE_ART", hausnotrufDeviceAktionEdit.deviceZuord.ArtId);
        hausnotrufDeviceAktionEdit.startActivityWithRequestCode(5003, deviceSearchIntent);
    }
}
