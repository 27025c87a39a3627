/*
 * Holds barcode option flags as an 8-byte bitmask, with each 4-byte group stored in reverse of the
 * input order. The constructor picks the 2D ("C") or 1D ("L") bit table from the input length.
 * Enable, Disable and IsEnabled look up an option's bit number in the current table. GetCommand
 * writes the bytes back in input order as uppercase hex.
 */
package pelvatia.kdc.sdk;

import java.util.ArrayList;

public class KDCBarcodeOption {

    public final String TAG = "KDCBarcodeOption";
    /**
     * Always 8 bytes after construction: indexes 0-3 hold the first group and 4-7 the second, each
     * reversed relative to the input array.
     */
    private byte[] _baOptions = null;
    /**
     * Set only by InitBitsForC and InitBitsForL; chooses whether GetBitC or GetBitL supplies an
     * option's bit number.
     */
    private boolean _isSymbology2D = false; // 1D : false, 2D : true
    ArrayList<KDCConstants.BarcodeOption> _barcodeOptions = null;

    public void Disable(KDCConstants.BarcodeOption barcodeOption) {
        this.Enable(barcodeOption, false);
    }

    public void Enable(KDCConstants.BarcodeOption barcodeOption, boolean enable) {

        int bitNumber = 0;

        if (_isSymbology2D)
            bitNumber = barcodeOption.GetBitC();
        else
            bitNumber = barcodeOption.GetBitL();

        // The byte is bitNumber / 8, so bit 11 lands in _baOptions[1]; bit numbers must stay below
        // 64 to fit the 8-byte array.
        int byteIndex = bitNumber / 8;

        if (enable)
            _baOptions[byteIndex] |= KDCConverter.MakeByteFromBitNumber(bitNumber);
        else
            _baOptions[byteIndex] &= ~KDCConverter.MakeByteFromBitNumber(bitNumber);
    }

    public void Enable(KDCConstants.BarcodeOption barcodeOption) {
        this.Enable(barcodeOption, true);
    }

    public ArrayList<KDCConstants.BarcodeOption> GetAvailableBarcodeOptions() {
        return _barcodeOptions;
    }

    public byte[] GetBytes() {
        return _baOptions;
    }

    /**
     * Emits bytes 3..0 and, for a 2D model, '#' then 7..4, undoing the constructor's reversal; the
     * model check uses deviceInfo, not _isSymbology2D.
     */
    public String GetCommand(KDCDeviceInfo deviceInfo) {
        StringBuffer sCommand = new StringBuffer();
        sCommand.append(KDCConverter.ToHexString(_baOptions[3]));
        sCommand.append(KDCConverter.ToHexString(_baOptions[2]));
        sCommand.append(KDCConverter.ToHexString(_baOptions[1]));
        sCommand.append(KDCConverter.ToHexString(_baOptions[0]));

        if (deviceInfo != null && deviceInfo.IsModel2D()) {
            sCommand.append("#");
            sCommand.append(KDCConverter.ToHexString(_baOptions[7]));
            sCommand.append(KDCConverter.ToHexString(_baOptions[6]));
            sCommand.append(KDCConverter.ToHexString(_baOptions[5]));
            sCommand.append(KDCConverter.ToHexString(_baOptions[4]));
        }

        return sCommand.toString().toUpperCase();
    }

    public ArrayList<KDCConstants.BarcodeOption> GetSelectedBarcodeOptions() {
        ArrayList<KDCConstants.BarcodeOption> list = new ArrayList<KDCConstants.BarcodeOption>();

        // Filters the current bit table, so the result depends on which table Initialize or the
        // constructor last selected.
        for (KDCConstants.BarcodeOption barcodeOption : _barcodeOptions)
            if (this.IsEnabled(barcodeOption))
                list.add(barcodeOption);

        return list;
    }

    /**
     * Switches only the bit table; the stored bytes are left as they are.
     */
    public void Initialize(KDCDeviceInfo deviceInfo) {
        if (deviceInfo != null && deviceInfo.IsModel2D())
            this.InitBitsForC();
        else
            this.InitBitsForL();
    }

    /**
     * A 4-byte input {A,B,C,D} becomes {D,C,B,A,0,0,0,0} with the 1D table; 8 or more bytes select
     * the 2D table; fewer than 4 give all zeros.
     */
    public KDCBarcodeOption(byte[] barcodeOption) {
        _baOptions = new byte[8];

        if (barcodeOption.length >= 4) {
            _baOptions[0] = barcodeOption[3];
            _baOptions[1] = barcodeOption[2];
            _baOptions[2] = barcodeOption[1];
            _baOptions[3] = barcodeOption[0];

            if (barcodeOption.length >= 8) {
                _baOptions[4] = barcodeOption[7];
                _baOptions[5] = barcodeOption[6];
                _baOptions[6] = barcodeOption[5];
                _baOptions[7] = barcodeOption[4];

                this.InitBitsForC();
            } else {
                _baOptions[4] = 0;
                _baOptions[5] = 0;
                _baOptions[6] = 0;
                _baOptions[7] = 0;

                this.InitBitsForL();
            }
        } else {
            _baOptions[0] = 0;
            _baOptions[1] = 0;
            _baOptions[2] = 0;
            _baOptions[3] = 0;
            _baOptions[4] = 0;
            _baOptions[5] = 0;
            _baOptions[6] = 0;
            _baOptions[7] = 0;

            this.InitBitsForL();
        }
    }

    private void InitBitsForC() {
        _barcodeOptions = KDCConstants.BarcodeOption.GetAllBarcodeOptionsBitC();
        _isSymbology2D = true;
    }

    private void InitBitsForL() {
        _barcodeOptions = KDCConstants.BarcodeOption.GetAllBarcodeOptionsBitL();
        _isSymbology2D = false;
    }

    public boolean IsEnabled(KDCConstants.BarcodeOption barcodeOption) {

        int bitNumber = 0;

        if (_isSymbology2D)
            bitNumber = barcodeOption.GetBitC();
        else
            bitNumber = barcodeOption.GetBitL();

        int byteIndex = bitNumber / 8;

        // Converting the masked byte to unsigned keeps a set top bit (0x80, negative as a signed
        // byte) counted as enabled.
        return KDCConverter.ByteToUnsignedInt((byte) (_baOptions[byteIndex] & KDCConverter.MakeByteFromBitNumber(bitNumber))) > 0;
    }
}
