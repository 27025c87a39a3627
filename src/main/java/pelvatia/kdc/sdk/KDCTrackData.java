/*
 * Parses a card-reader track data frame into masked, encrypted and hashed track fields plus a key
 * serial number. The constructor skips to the first byte equal to 2, keeps the frame from there
 * on, and runs ParseData. ParseData reads the card type, flag bytes and three track lengths from
 * the header, then copies each present section in turn while one running offset advances through
 * the frame. The card type decides which sections exist: the enhanced-mode bit gives a flag-driven
 * layout, types 0 and 4 fixed layouts, and other types only the header. Getters return the parsed
 * arrays themselves, not copies.
 */
package pelvatia.kdc.sdk;

class KDCTrackData {

    public static final String TAG = "KDCTrackData";
    /**
     * Tested as a bit mask against the card type: as a byte, -128 is 0x80, the top bit.
     */
    public static final byte ENHANCED_MODE = -128;
    public static final byte ISO_ABA = 0;
    public static final byte AAMVA = 1;
    public static final byte RAW_MODE = 4;
    public static final byte OTHERS = 3;
    /**
     * Hex form of the frame, taken once at construction and appended at the end of toString.
     */
    private String _hexString = null;
    private byte[] _rawData = null;
    private byte[] _hexData = null;

    private byte _cardType;
    private byte _trackDataBits = 0;
    private byte _trackMasked = 0;
    private byte _ksnIndicator = 0;
    /**
     * Running read offset into _hexData; each copied section advances it by that section's length,
     * so sections must be read in frame order.
     */
    private int _postion;

    private int _track1Length;
    private int _track2Length;
    private int _track3Length;
    /**
     * Track lengths rounded up to a multiple of 8, the size of the encrypted blocks;
     * _track12Length8 rounds the sum of tracks 1 and 2, so lengths 37 and 20 give 57 and then 64.
     */
    private int _track1Length8;
    private int _track2Length8;
    private int _track3Length8;
    private int _track12Length8;

    private byte[] _track1Masked = null;
    private byte[] _track2Masked = null;
    private byte[] _track3Masked = null;

    private byte[] _track1Encrypted = null;
    private byte[] _track2Encrypted = null;
    private byte[] _track3Encrypted = null;

    /**
     * Fixed-size buffers that stay zero-filled when the frame carries no hash or key serial
     * number.
     */
    private byte[] _track1Hashed = new byte[20];
    private byte[] _track2Hashed = new byte[20];
    private byte[] _track3Hashed = new byte[20];
    private byte[] _ksn = new byte[10];

    byte _bit1 = 1;
    byte _bit2 = 2;
    byte _bit3 = 4;
    byte _bit4 = 8;
    byte _bit5 = 16;
    byte _bit6 = 32;
    byte _bit7 = 64;
    byte _bit8 = (byte) 128;

    public KDCTrackData(String hex) {
        this(KDCConverter.HexString2HexBytes(hex));
    }

    /**
     * If no byte equals 2, _hexData stays null and ParseData fails on it, which the catch below
     * turns into an IllegalArgumentException.
     */
    public KDCTrackData(byte[] data) {
        _rawData = data;

        int dataIndex = 0;
        while (dataIndex < _rawData.length && _rawData[dataIndex] != 2) {
            dataIndex++;
        }
        if (dataIndex < _rawData.length) {
            _hexData = new byte[_rawData.length - dataIndex];
            System.arraycopy(_rawData, dataIndex, _hexData, 0, _hexData.length);
        }
        _hexString = KDCConverter.ToHexString(_hexData);

        // Any parse failure, such as a short frame, is reported to the caller as an
        // IllegalArgumentException, so no partly parsed object is handed out.
        try {
            ParseData();
        } catch (Exception e) {
            throw new IllegalArgumentException("Malformed track data frame", e);
        }
    }

    /**
     * Header offsets within _hexData: 3 is the card type, 4 the track data bits, and 5 to 7 the
     * three track lengths, read unsigned, so a length byte 0xC8 gives 200.
     */
    private void ParseData() {
        _cardType = _hexData[3];

        _trackDataBits = _hexData[4];

        _track1Length = _hexData[5] & 0xFF;
        // Example: a track 1 length of 37 leaves remainder 5, so 3 is added for 40; a length of 40
        // stays 40.
        _track1Length8 = _track1Length % 8 == 0 ? _track1Length : _track1Length + (8 - (_track1Length % 8));

        _track2Length = _hexData[6] & 0xFF;
        _track2Length8 = _track2Length % 8 == 0 ? _track2Length : _track2Length + (8 - (_track2Length % 8));

        _track12Length8 = _track1Length + _track2Length;
        _track12Length8 = _track12Length8 % 8 == 0 ? _track12Length8 : _track12Length8 + (8 - (_track12Length8 % 8));

        _track3Length = _hexData[7] & 0xFF;
        _track3Length8 = _track3Length % 8 == 0 ? _track3Length : _track3Length + (8 - (_track3Length % 8));

        // Enhanced frames put the mask flags at 8 and the key serial number indicator at 9, so
        // their payload starts at 10 instead of 8.
        if ((_cardType & ENHANCED_MODE) != 0) {
            _trackMasked = _hexData[8];
            _ksnIndicator = _hexData[9];
            _postion = 10;
        } else {
            _postion = 8;
        }

        // Enhanced layout: each masked track is copied only when its length is nonzero and its
        // mask flag bit is set; otherwise the array keeps its length but stays zero-filled and no
        // bytes are consumed.
        if ((_cardType & ENHANCED_MODE) != 0) {
            _track1Masked = new byte[_track1Length];
            if (_track1Length > 0 && ((_trackMasked & _bit1) != 0)) {

                System.arraycopy(_hexData, _postion, _track1Masked, 0, _track1Length);
                _postion += _track1Length;
            }

            _track2Masked = new byte[_track2Length];
            if (_track2Length > 0 && ((_trackMasked & _bit2) != 0)) {
                System.arraycopy(_hexData, _postion, _track2Masked, 0, _track2Length);
                _postion += _track2Length;
            }

            _track3Masked = new byte[_track3Length];
            if (_track3Length > 0 && ((_trackMasked & _bit3) != 0)) {
                System.arraycopy(_hexData, _postion, _track3Masked, 0, _track3Length);
                _postion += _track3Length;
            }

            // Indicator flag values 1, 2 and 4 select the encrypted tracks, each of its rounded
            // length; 8, 16 and 32 select the 20-byte hashes; and 128 selects the 10-byte key
            // serial number, read last. An encrypted track whose flag is clear stays null.
            if ((_ksnIndicator & _bit1) != 0) {

                _track1Encrypted = new byte[_track1Length8];
                System.arraycopy(_hexData, _postion, _track1Encrypted, 0, _track1Length8);
                _postion += _track1Length8;
            }

            if ((_ksnIndicator & _bit2) != 0) {

                _track2Encrypted = new byte[_track2Length8];
                System.arraycopy(_hexData, _postion, _track2Encrypted, 0, _track2Length8);
                _postion += _track2Length8;
            }

            if ((_ksnIndicator & _bit3) != 0) {

                _track3Encrypted = new byte[_track3Length8];
                System.arraycopy(_hexData, _postion, _track3Encrypted, 0, _track3Length8);
                _postion += _track3Length8;
            }

            if ((_ksnIndicator & _bit4) != 0) {
                System.arraycopy(_hexData, _postion, _track1Hashed, 0, 20);
                _postion += 20;
            }

            if ((_ksnIndicator & _bit5) != 0) {
                System.arraycopy(_hexData, _postion, _track2Hashed, 0, 20);
                _postion += 20;
            }

            if ((_ksnIndicator & _bit6) != 0) {
                System.arraycopy(_hexData, _postion, _track3Hashed, 0, 20);
                _postion += 20;
            }
            if ((_ksnIndicator & _bit8) != 0) {
                System.arraycopy(_hexData, _postion, _ksn, 0, 10);
            }

        } else if (_cardType == ISO_ABA) {
            _track1Masked = new byte[_track1Length];
            if (_track1Length > 0) {
                System.arraycopy(_hexData, _postion, _track1Masked, 0, _track1Length);
                _postion += _track1Length;
            }

            _track2Masked = new byte[_track2Length];
            if (_track2Length > 0) {
                System.arraycopy(_hexData, _postion, _track2Masked, 0, _track2Length);
                _postion += _track2Length;
            }

            _track3Masked = new byte[_track3Length];
            if (_track3Length > 0) {
                System.arraycopy(_hexData, _postion, _track3Masked, 0, _track3Length);
                _postion += _track3Length;
            }

            // Tracks 1 and 2 share one encrypted block of the rounded combined length, so both
            // fields point at the same array; track 3 gets no encrypted block or hash here.
            if (_track12Length8 > 0) {
                _track1Encrypted = new byte[_track12Length8];
                System.arraycopy(_hexData, _postion, _track1Encrypted, 0, _track12Length8);
                _track2Encrypted = _track1Encrypted;
                _postion += _track12Length8;
            }

            // Two 20-byte hashes and the 10-byte key serial number always follow, so a frame
            // shorter than that fails the whole parse.
            System.arraycopy(_hexData, _postion, _track1Hashed, 0, 20);
            _postion += 20;

            System.arraycopy(_hexData, _postion, _track2Hashed, 0, 20);
            _postion += 20;

            System.arraycopy(_hexData, _postion, _ksn, 0, 10);

        } else if (_cardType == RAW_MODE) {
            _track1Masked = new byte[0];
            _track2Masked = new byte[0];
            _track3Masked = new byte[0];
            _postion = 8;

            if (_track12Length8 > 0) {
                _track1Encrypted = new byte[_track12Length8];
                System.arraycopy(_hexData, 8, _track1Encrypted, 0, _track12Length8);
                _track2Encrypted = _track1Encrypted;
                _postion += _track12Length8;
            }

            if (_track3Length8 > 0) {
                _track3Encrypted = new byte[_track3Length8];
                System.arraycopy(_hexData, _postion, _track3Encrypted, 0, _track3Length8);
                _track2Encrypted = _track1Encrypted;
                _postion += _track3Length8;
            }

            System.arraycopy(_hexData, _postion, _track1Hashed, 0, 20);
            _postion += 20;

            System.arraycopy(_hexData, _postion, _track2Hashed, 0, 20);
            _postion += 20;

            System.arraycopy(_hexData, _postion, _ksn, 0, 10);
        }
    }

    /**
     * Recomputes the hex form from _hexData on each call instead of returning the string kept at
     * construction.
     */
    public String GetHexString() {
        return KDCConverter.ToHexString(_hexData);
    }

    public byte[] GetKSN() {
        return _ksn;
    }

    public byte[] GetTrack1Encrypted() {
        return _track1Encrypted;
    }

    public byte[] GetTrack1Hashed() {
        return _track1Hashed;
    }

    public byte[] GetTrack1Masked() {
        return _track1Masked;
    }

    public byte[] GetTrack2Encrypted() {
        return _track2Encrypted;
    }

    public byte[] GetTrack2Hashed() {
        return _track2Hashed;
    }

    public byte[] GetTrack2Masked() {
        return _track2Masked;
    }

    public byte[] GetTrack3Encrypted() {
        return _track3Encrypted;
    }

    public byte[] GetTrack3Hashed() {
        return _track3Hashed;
    }

    public byte[] GetTrack3Masked() {
        return _track3Masked;
    }

    /**
     * Each append has its own try, so a null field, such as an encrypted track the frame lacked,
     * only drops its own line; the byte arrays appear once as text in the default charset and once
     * as hex.
     */
    public String toString() {

        StringBuffer buf = new StringBuffer();

        try {
            buf.append("Mode: " + KDCConverter.ShowBitsForByte(_cardType) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("Track: " + KDCConverter.ShowBitsForByte(_trackDataBits) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("Track Mack: " + KDCConverter.ShowBitsForByte(_trackMasked) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("KSN Ind: " + new String(_ksn) + "\n\n");
        } catch (Exception e) {
        }

        try {
            buf.append("Raw: " + new String(_hexData) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("1 Masked:" + new String(_track1Masked) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("1 Encrypted: " + new String(_track1Encrypted) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("1 Hashed: " + new String(_track1Hashed) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("2 Masked:" + new String(_track2Masked) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("2 Encrypted: " + new String(_track2Encrypted) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("2 Hashed: " + new String(_track2Hashed) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("3 Masked:" + new String(_track3Masked) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("3 Encrypted: " + new String(_track3Encrypted) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("3 Hashed: " + new String(_track3Hashed) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("KSN: " + new String(_ksn) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("KSN Ind: " + KDCConverter.ShowBitsForByte(_ksnIndicator) + "\n");
        } catch (Exception e) {
        }


        try {
            buf.append("Raw: " + KDCConverter.ToHexString(_hexData) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("1 Masked:" + KDCConverter.ToHexString(_track1Masked) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("1 Encrypted: " + KDCConverter.ToHexString(_track1Encrypted) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("1 Hashed: " + KDCConverter.ToHexString(_track1Hashed) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("2 Masked:" + KDCConverter.ToHexString(_track2Masked) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("2 Encrypted: " + KDCConverter.ToHexString(_track2Encrypted) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("2 Hashed: " + KDCConverter.ToHexString(_track2Hashed) + "\n");
        } catch (Exception e) {
        }

        try {
            buf.append("3 Masked:" + KDCConverter.ToHexString(_track3Masked) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("3 Encrypted: " + KDCConverter.ToHexString(_track3Encrypted) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("3 Hashed: " + KDCConverter.ToHexString(_track3Hashed) + "\n");
        } catch (Exception e) {
        }
        try {
            buf.append("KSN: " + KDCConverter.ToHexString(_ksn) + "\n");
        } catch (Exception e) {
        }

        return buf.toString() + "\n\n" + _hexString;
    }
}
