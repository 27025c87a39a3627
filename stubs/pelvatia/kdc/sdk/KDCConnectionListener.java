// Stand-in for the connection callback of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCConnectionListener),
// which no registry serves and the tree's copy of the SDK lacks: KDCReader calls it when the Bluetooth link to a
// reader changes state.
package pelvatia.kdc.sdk;

import android.bluetooth.BluetoothDevice;

public interface KDCConnectionListener {
    void ConnectionChanged(BluetoothDevice device, int state);
}
