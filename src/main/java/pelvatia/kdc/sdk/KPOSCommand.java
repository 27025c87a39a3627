// Missing from the tree's copy of the KDC barcode-reader SDK (no registry serves it): a payment-terminal (POS)
// command, a two-byte command code and its data, sent through KDCReader.ExecCommand(KPOSCommand). Kept here rather
// than under stubs/ because it extends the tree's KDCCommand. The frame is the code, the data length in two
// big-endian bytes, then the data.
package pelvatia.kdc.sdk;

public class KPOSCommand extends KDCCommand {
    private final byte[] _code;
    private final byte[] _data;

    public KPOSCommand(byte[] code) {
        this(code, new byte[0]);
    }

    public KPOSCommand(byte[] code, byte[] data) {
        _code = code;
        _data = data != null ? data : new byte[0];
    }

    @Override
    public byte[] GetCommandBytes() {
        byte[] frame = new byte[_code.length + 2 + _data.length];
        System.arraycopy(_code, 0, frame, 0, _code.length);
        System.arraycopy(KDCConverter.To2ByteArray((short) _data.length), 0, frame, _code.length, 2);
        System.arraycopy(_data, 0, frame, _code.length + 2, _data.length);
        return frame;
    }
}
