// Stand-in for the payment-terminal (POS) command of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KPOSCommand), which
// no registry serves and the tree's copy of the SDK lacks: a two-byte command code and its data, sent through
// KDCReader.ExecCommand(KPOSCommand). The frame is the code, the data length in two big-endian bytes, then the data.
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
