// Stand-in for the Bluetooth link of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCConnectionService), which no
// registry serves. It links the reader's code (KDCReader) to the device at the Bluetooth address it is asked to
// connect to: the stand-in reader device (KDCStandInDevice) switched on there; with none there the connection
// fails (state 5), as one to a device out of reach does. What the reader's code writes goes to the device, and
// what the device sends is handed to KDCReader.HandleReceivedData byte by byte, as the link reads it. States as
// KDCReader.ConnectionChanged takes them: 3 connected, 5 failed.
package pelvatia.kdc.sdk;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

public class KDCConnectionService {
    private static BluetoothDevice device;

    private final KDCReader owner;
    private final boolean aesMode;
    private boolean secureSocket;
    private boolean running;
    private volatile KDCStandInDevice peer;

    /** owner: the KDCReader that receives the device's data and the connection's states. */
    public KDCConnectionService(KDCReader owner, boolean aesMode) {
        this.owner = owner;
        this.aesMode = aesMode;
    }

    /** The device of the last connect call, or null. */
    public static BluetoothDevice getDevice() {
        return device;
    }

    /** Waits for a device that connects to this one (none does here). */
    public void start() {
        running = true;
    }

    /** Ends waiting and the link to the device, if any. */
    public void stop() {
        running = false;
        KDCStandInDevice linked = peer;
        peer = null;
        if (linked != null) {
            linked.unlink(this);
        }
    }

    public void connect(BluetoothDevice target) {
        device = target;
        KDCStandInDevice found = target == null ? null : KDCStandInDevice.at(target.getAddress());
        if (found == null) {
            Log.i("KDCConnectionService", "no reader at " + (target == null ? null : target.getAddress()) + "; not connected");
            owner.ConnectionChanged(target, 5);
            return;
        }
        peer = found;
        found.link(this);
        owner.ConnectionChanged(target, 3);
    }

    public boolean IsConnected() {
        return peer != null;
    }

    public void EnableSecureSocket(boolean enable) {
        secureSocket = enable;
    }

    /** Sends the command to the device; its reply comes back through receive. */
    public void WriteCommand(byte[] command) {
        KDCStandInDevice linked = peer;
        if (linked != null) {
            receive(linked.answer(command));
        }
    }

    /** Bytes the device sent over the link. */
    void receive(byte[] bytes) {
        for (byte b : bytes) {
            owner.HandleReceivedData(b);
        }
    }
}
