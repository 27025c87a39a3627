// Stand-in for KDCConnectionListener of the KDC barcode-reader SDK (package pelvatia.kdc.sdk), which the tree
// holds without this interface and no registry serves. The callback KDCReader calls when the Bluetooth link to
// a reader changes state.
package pelvatia.kdc.sdk;

import android.bluetooth.BluetoothDevice;

public interface KDCConnectionListener {
    void ConnectionChanged(BluetoothDevice device, int state);
}
