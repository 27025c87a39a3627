// Stand-in for the KDC barcode reader itself: the handheld Bluetooth scanner at the other end of the SDK's link
// (KDCConnectionService), a device that is not rebuilt here. Switched on at a Bluetooth address it takes the link
// opened to that address and answers the SDK's commands as a 1D laser reader (a KDC200 by its serial number):
// the reply's bytes, then the ack byte '@' - its serial number (M), firmware (V) and Bluetooth firmware (bTV),
// no stored codes (N), its clock (c, in the form of the set/get time commands), and the ack alone for the settings.
// A pulled trigger (scan) sends the code in the reader's packet frame: begin byte 03, three length bytes, the data
// length byte, the symbology (Code 128), the data, the time of the scan (seconds since 1970, four bytes) and an end
// byte.
package pelvatia.kdc.sdk;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KDCStandInDevice {
    private static final Map<String, KDCStandInDevice> SWITCHED_ON = new ConcurrentHashMap<>();
    private static final byte ACK = '@';
    private static final byte CODE128 = 6;

    private final String address;
    private final String serialNumber;
    private volatile KDCConnectionService link;

    private KDCStandInDevice(String address, String serialNumber) {
        this.address = address;
        this.serialNumber = serialNumber;
    }

    /** A reader reachable at the Bluetooth address; serialNumber: ten characters, the third naming the model. */
    public static KDCStandInDevice switchOn(String address, String serialNumber) {
        KDCStandInDevice reader = new KDCStandInDevice(address, serialNumber);
        SWITCHED_ON.put(address, reader);
        return reader;
    }

    public void switchOff() {
        SWITCHED_ON.remove(address, this);
        link = null;
    }

    static KDCStandInDevice at(String address) {
        return address == null ? null : SWITCHED_ON.get(address);
    }

    void link(KDCConnectionService connection) {
        link = connection;
    }

    void unlink(KDCConnectionService connection) {
        if (link == connection) {
            link = null;
        }
    }

    public boolean isLinked() {
        return link != null;
    }

    /** The reply to a command the SDK sent. */
    byte[] answer(byte[] command) {
        String text = new String(command, StandardCharsets.US_ASCII);
        String reply;
        switch (text) {
            case "M":
                reply = serialNumber;
                break;
            case "V":
                reply = "1.00";
                break;
            case "bTV":
                reply = "BT1.0";
                break;
            case "N":
                reply = "0";
                break;
            case "c":
                reply = KDCConverter.ToString(new Date());
                break;
            default:
                reply = "";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        out[bytes.length] = ACK;
        return out;
    }

    /** The trigger pulled on a code: the reader sends it over the link; false when no link is open. */
    public boolean scan(String code) {
        KDCConnectionService connection = link;
        if (connection == null) {
            return false;
        }
        byte[] data = code.getBytes(StandardCharsets.US_ASCII);
        long seconds = System.currentTimeMillis() / 1000L;
        int length = data.length + 9;
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x03);
        frame.write(length >> 16);
        frame.write(length >> 8);
        frame.write(length);
        frame.write(data.length + 5);
        frame.write(CODE128);
        frame.write(data, 0, data.length);
        frame.write((int) (seconds >> 24));
        frame.write((int) (seconds >> 16));
        frame.write((int) (seconds >> 8));
        frame.write((int) seconds);
        frame.write(0x0A);
        connection.receive(frame.toByteArray());
        return true;
    }
}
