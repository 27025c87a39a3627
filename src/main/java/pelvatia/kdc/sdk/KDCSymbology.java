/*
 * Keeps a symbology enable mask of up to eight bytes and maps Symbology entries onto its bits. The
 * constructor reverses each four-byte group of the device's data into the mask and picks the 2D
 * (GetBitC) or linear (GetBitL) bit table by whether eight bytes arrived. Enable and IsEnabled
 * then set or test bits through that table, and GetCommand reverses the groups back into a hex
 * command string. Initialize can switch the table later without touching the stored bytes.
 */
package pelvatia.kdc.sdk;

import java.util.ArrayList;

import pelvatia.kdc.sdk.KDCConstants.Symbology;

public class KDCSymbology {
    public final String TAG = "KDCSymbology";

    ArrayList<Symbology> _symbologies = new ArrayList();
    private boolean _isSymbology2D;
    /**
     * Bytes 0-3 hold the first four-byte group reversed and bytes 4-7 the second; in the linear
     * case bytes 4-7 stay zero.
     */
    private byte[] _baDSymbology = new byte[8];

    /**
     * bArrData must not be null. Input 11 22 33 44 is stored as 44 33 22 11; fewer than four bytes
     * leave the mask all zero, and four to seven bytes read only the first group.
     */
    public KDCSymbology(byte[] bArrData) {
        if (bArrData.length >= 4) {
            _baDSymbology[0] = bArrData[3];
            _baDSymbology[1] = bArrData[2];
            _baDSymbology[2] = bArrData[1];
            _baDSymbology[3] = bArrData[0];
            if (bArrData.length >= 8) {
                _baDSymbology[4] = bArrData[7];
                _baDSymbology[5] = bArrData[6];
                _baDSymbology[6] = bArrData[5];
                _baDSymbology[7] = bArrData[4];

                InitBitsForC();
            } else{
                _baDSymbology[4] = 0;
                _baDSymbology[5] = 0;
                _baDSymbology[6] = 0;
                _baDSymbology[7] = 0;
                InitBitsForL();
            }
        } else {
            _baDSymbology[0] = 0;
            _baDSymbology[1] = 0;
            _baDSymbology[2] = 0;
            _baDSymbology[3] = 0;
            _baDSymbology[4] = 0;
            _baDSymbology[5] = 0;
            _baDSymbology[6] = 0;
            _baDSymbology[7] = 0;
            InitBitsForL();
        }
    }

    private void InitBitsForC() {
        _symbologies = Symbology.GetAllSymbologiesBitC();
        _isSymbology2D = true;
    }

    private void InitBitsForL() {
        _symbologies = Symbology.GetAllSymbologiesBitL();
        _isSymbology2D = false;
    }


    /**
     * The OCR entries share one three-bit mode in the low bits of byte 7 rather than a bit each:
     * enabling clears that field with 0xF8 and writes 1 to 5 (OCR_OFF leaves it 0), and a disable
     * request for any OCR entry changes nothing.
     */
    public void Enable(Symbology iSymbology, boolean bIsEnable) {
        int iBitNumber;
        int iByte;
        byte bNumber;
        if (iSymbology == Symbology.OCR_OFF || iSymbology == Symbology.OCR_A || iSymbology == Symbology.OCR_B || iSymbology == Symbology.OCR_US_CURRENCY || iSymbology == Symbology.OCR_MICR_E13B || iSymbology == Symbology.OCR_SEMI_FONT) {
            if (bIsEnable) {
                _baDSymbology[7] = (byte) (_baDSymbology[7] & 0xF8);
                if (iSymbology == Symbology.OCR_A) {
                    _baDSymbology[7] = (byte) (_baDSymbology[7] | 0x1);
                } else if (iSymbology == Symbology.OCR_B) {
                    _baDSymbology[7] = (byte) (_baDSymbology[7] | 0x2);
                } else if (iSymbology == Symbology.OCR_US_CURRENCY) {
                    _baDSymbology[7] = (byte) (_baDSymbology[7] | 0x3);
                } else if (iSymbology == Symbology.OCR_MICR_E13B) {
                    _baDSymbology[7] = (byte) (_baDSymbology[7] | 0x4);
                } else if (iSymbology == Symbology.OCR_SEMI_FONT) {
                    _baDSymbology[7] = (byte) (_baDSymbology[7] | 0x5);
                }
            }
        } else {
            if (_isSymbology2D) {
                iBitNumber = iSymbology.GetBitC();
            } else {
                iBitNumber = iSymbology.GetBitL();
            }
            // Integer division picks the byte that holds the bit, so bit 13 falls in byte 1.
            iByte = iBitNumber / 8;
            if (bIsEnable) {
                bNumber = _baDSymbology[iByte];
                _baDSymbology[iByte] = (byte) (bNumber | KDCConverter.MakeByteFromBitNumber(iBitNumber));
            } else {
                bNumber = _baDSymbology[iByte];
                _baDSymbology[iByte] = (byte) (bNumber & (~KDCConverter.MakeByteFromBitNumber(iBitNumber)));
            }
        }
    }


    public ArrayList<Symbology> GetAvailableSymbologies() {
        return _symbologies;
    }


    public byte[] GetBytes() {
        return _baDSymbology;
    }


    /**
     * Hex of bytes 3 down to 0 gives the first group back in the order it was received; the second
     * group, after a '#', is added only for a non-null device reporting IsModel2D, whatever table
     * this object uses.
     */
    public String GetCommand(KDCDeviceInfo DeviceInfo) {
        StringBuffer Buff = new StringBuffer();

        Buff.append(KDCConverter.ToHexString(_baDSymbology[3]));
        Buff.append(KDCConverter.ToHexString(_baDSymbology[2]));
        Buff.append(KDCConverter.ToHexString(_baDSymbology[1]));
        Buff.append(KDCConverter.ToHexString(_baDSymbology[0]));

        if ((null != DeviceInfo) && DeviceInfo.IsModel2D()) {
            Buff.append("#");
            Buff.append(KDCConverter.ToHexString(_baDSymbology[7]));
            Buff.append(KDCConverter.ToHexString(_baDSymbology[6]));
            Buff.append(KDCConverter.ToHexString(_baDSymbology[5]));
            Buff.append(KDCConverter.ToHexString(_baDSymbology[4]));
        }

        return Buff.toString().toUpperCase();
    }


    /**
     * Tests only the entries in the current bit table, in that table's order, each through
     * IsEnabled.
     */
    public ArrayList<Symbology> GetSelectedSymbologies() {
        ArrayList<Symbology> SelectedSymbologies = new ArrayList();

        for (Symbology Symbology : _symbologies) {
            if (IsEnabled(Symbology)) {
                SelectedSymbologies.add(Symbology);
            }
        }
        return SelectedSymbologies;
    }


    public ArrayList<Symbology> GetSymbologyTypes(int iType) {
        ArrayList<Symbology> SpecialSymbologies = new ArrayList();

        for (Symbology Symbology : _symbologies) {
            if (Symbology.GetType() == iType) {
                SpecialSymbologies.add(Symbology);
            }
        }
        return SpecialSymbologies;
    }


    /**
     * Only replaces the bit table and the 2D flag; the stored mask bytes are kept and are read
     * under the new numbering afterwards.
     */
    public void Initialize(KDCDeviceInfo DeviceInfo) {
        if ((DeviceInfo != null) && DeviceInfo.IsModel2D()) {
            InitBitsForC();
        } else {
            InitBitsForL();
        }
    }


    /**
     * An OCR entry counts as enabled only when the mode field in byte 7 equals its own value, so
     * at most one of them reports true, and modes 6 and 7 match none.
     */
    public boolean IsEnabled(Symbology iSymbology) {
        boolean bRet = false;
        if (iSymbology == Symbology.OCR_OFF || iSymbology == Symbology.OCR_A || iSymbology == Symbology.OCR_B || iSymbology == Symbology.OCR_US_CURRENCY || iSymbology == Symbology.OCR_MICR_E13B || iSymbology == Symbology.OCR_SEMI_FONT) {
            int iMode = _baDSymbology[7] & 0x7;
            bRet = ((iMode == 0) && (iSymbology == Symbology.OCR_OFF)) || ((iMode == 1) && (iSymbology == Symbology.OCR_A)) || ((iMode == 2) && (iSymbology == Symbology.OCR_B)) || ((iMode == 3) && (iSymbology == Symbology.OCR_US_CURRENCY)) || ((iMode == 4) && (iSymbology == Symbology.OCR_MICR_E13B)) || ((iMode == 5) && (iSymbology == Symbology.OCR_SEMI_FONT));
        } else {
            int iBitNumber;
            if (_isSymbology2D) {
                iBitNumber = iSymbology.GetBitC();
            } else {
                iBitNumber = iSymbology.GetBitL();
            }
            int iByte = iBitNumber / 8;
            // The masked byte goes through KDCConverter.ByteToUnsignedInt before the > 0 test,
            // since a byte with its top bit set is negative as a Java byte.
            byte bNumber = (byte) (_baDSymbology[iByte] & KDCConverter.MakeByteFromBitNumber(iBitNumber));
            int iRet = KDCConverter.ByteToUnsignedInt(bNumber);

            return iRet > 0;
        }
        return bRet;
    }
}
