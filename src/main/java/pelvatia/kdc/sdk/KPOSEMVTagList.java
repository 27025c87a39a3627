/*
 * Wraps its own copy of a block of EMV TLV bytes and their count. The constructor and SetTLVs copy
 * the first length bytes of the given array. A length of zero or less keeps the existing contents,
 * which for a new object are null and 0.
 */
package pelvatia.kdc.sdk;

public class KPOSEMVTagList {
    short _length = 0;
    byte[] _tlvs = null;

    public KPOSEMVTagList(byte[] tlvs, short length) {
        if (length > (short) 0) {
            this._tlvs = new byte[length];
            // The source array must hold at least length bytes, or arraycopy throws.
            System.arraycopy(tlvs, 0, this._tlvs, 0, length);
            this._length = length;
        }
    }

    public KPOSEMVTagList() {
    }

    public short GetLength() {
        return this._length;
    }

    public byte[] GetTLVs() {
        return this._tlvs;
    }

    public void SetTLVs(byte[] tlvs, short length) {
        if (length > (short) 0) {
            this._tlvs = new byte[length];
            System.arraycopy(tlvs, 0, this._tlvs, 0, length);
            this._length = length;
        }
    }
}
