/*
 * When run with connected set, plays a tone through the activity's tone generator and shows a long
 * toast naming the device, followed by the localized connected-state text. With connected false,
 * it does nothing.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.widget.Toast;

import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil5.R;

public final class BluetoothConnectedNotifier implements Runnable {
	public final BarcodeScanListeKDC activity;
	public final boolean connected;
	public final BluetoothDevice device;

	public BluetoothConnectedNotifier(BarcodeScanListeKDC barcodeScanListe, boolean connected, BluetoothDevice bluetoothDevice) {
		activity = barcodeScanListe;
		this.connected = connected;
		device = bluetoothDevice;
	}

	@Override
	public final void run() {
		if (connected) {
			activity.toneGenerator.startTone(24);
			Toast.makeText(activity.activity, this.device.getName() + " " + activity.getString(R.string.barcodelist_state_connected), Toast.LENGTH_LONG).show();
		}
	}
}
