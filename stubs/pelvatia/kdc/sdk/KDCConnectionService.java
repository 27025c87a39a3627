// Stand-in for the Bluetooth link of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCConnectionService), which no
// registry serves. The reader is a device: this plain stand-in has none to talk to. It remembers the device it
// was asked to connect to, never reports a connection and drops what it is asked to send, so the reader's code
// runs and sees "not connected".
package pelvatia.kdc.sdk;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

public class KDCConnectionService {
    private static BluetoothDevice device;

    private final Object owner;
    private final boolean aesMode;
    private boolean secureSocket;
    private boolean running;

    /** owner: the KDCReader that would receive the device's data. */
    public KDCConnectionService(Object owner, boolean aesMode) {
        this.owner = owner;
        this.aesMode = aesMode;
    }

    /** The device of the last connect call, or null. */
    public static BluetoothDevice getDevice() {
        return device;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void connect(BluetoothDevice target) {
        device = target;
        Log.i("KDCConnectionService", "no reader device in this build; not connected");
    }

    public boolean IsConnected() {
        return false;
    }

    public void EnableSecureSocket(boolean enable) {
        secureSocket = enable;
    }

    public void WriteCommand(byte[] command) {
        // no device: nothing is sent
    }
}
