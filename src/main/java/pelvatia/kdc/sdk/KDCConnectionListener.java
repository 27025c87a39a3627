// Missing from the tree's copy of the KDC barcode-reader SDK (no registry serves it): the callback KDCReader
// calls when the Bluetooth link to a reader changes state.
package pelvatia.kdc.sdk;

import android.bluetooth.BluetoothDevice;

public interface KDCConnectionListener {
    void ConnectionChanged(BluetoothDevice device, int state);
}
