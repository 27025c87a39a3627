/*
 * Decodes one event frame reported by a device into typed fields. The constructor takes a command
 * code and an event code from a fixed header and remaps some event codes by command. It keeps the
 * payload in the inherited _rawData. ParseData must then run to read that payload by event code,
 * filling track, PIN block, KSN, barcode, NFC, EMV application or tag list fields and setting the
 * inherited _dataType. Until ParseData stores something, the payload getters return null, zero or
 * false.
 */
package pelvatia.kdc.sdk;

public class KPOSData extends KDCData {
    /**
     * Filled by ParseData for event 260, one entry per application; stays null when the count byte
     * is zero or negative.
     */
    KPOSEMVApplication[] _emvApps;
    short _commandCode = 0;
    byte[] _barcodeData = null;
    byte[] _encryptedTrack1Data = null;
    byte[] _encryptedTrack2Data = null;
    byte[] _encryptedTrack3Data = null;
    short _encryptedTrack1Length = 0;
    short _encryptedTrack2Length = 0;
    short _encryptedTrack3Length = 0;
    short _encryptionFlag = 0;
    short _eventCode = 0;
    byte[] _eventData = null;
    /**
     * Set only by event 276, wrapping the TLV bytes that follow the KSN.
     */
    KPOSEMVTagList _tagList = null;
    boolean _isAutoAppSelection = false;
    /**
     * Cleared by event 273 and set by event 274; neither event reads any payload.
     */
    boolean _isTransactionState = false;
    byte[] _ksnData = null;
    short _nfcType;
    /**
     * Read from a signed byte, so a count byte of 0x80 or above gives a negative value and no
     * applications are parsed.
     */
    short _numberOfAIDs = 0;
    String _panData = null;
    byte[] _pinblockData = null;
    byte[] _track1Data = null;
    byte[] _track2Data = null;
    byte[] _track3Data = null;
    short _unencryptedTrack1Length = 0;
    short _unencryptedTrack2Length = 0;
    short _unencryptedTrack3Length = 0;
    byte[] _valueEntered = null;
    short _emvResultCode = 0;

    /**
     * dataLength counts the whole frame. Bytes 8-9 hold the command code, bytes 10-11 the event
     * code, and the payload starts at byte 12; the last two bytes are left out of _rawData. If the
     * frame is shorter than 14 bytes or dataLength exceeds the array, both codes stay 0, so
     * ParseData falls to its default case and returns false.
     */
    public KPOSData(byte[] commandData, int dataLength) {
        if (dataLength >= 14 && dataLength <= commandData.length) {
            // One two-byte buffer serves both codes, because each code is converted before the
            // next copy overwrites the buffer.
            byte[] bReturn = new byte[2];
            System.arraycopy(commandData, 8, bReturn, 0, 2);
            this._commandCode = KDCConverter.ToShort(bReturn);
            System.arraycopy(commandData, 10, bReturn, 0, 2);
            this._eventCode = KDCConverter.ToShort(bReturn);
            // Events 257/258 are remapped depending on the command that produced them
            if (this._eventCode == (short) 257) {
                // For example, event 257 under command 20483 becomes 513 and under 20485 becomes
                // 769; under any other command it stays 257. ParseData accepts all of these codes
                // without reading a payload.
                if (this._commandCode == 20483) {
                    this._eventCode = (short) 513;
                } else if (this._commandCode == 20485) {
                    this._eventCode = (short) 769;
                }
            } else if (this._eventCode == (short) 258) {
                if (this._commandCode == 20483) {
                    this._eventCode = (short) 514;
                } else if (this._commandCode == 20485) {
                    this._eventCode = (short) 770;
                }
            }
            // Example: with dataLength 20 the payload is the six bytes at indexes 12 through 17. A
            // frame of exactly 14 bytes copies nothing, and _rawData is not assigned here.
            int rawDataSize = dataLength - 14;
            if (rawDataSize > 0) {
                this._rawData = new byte[rawDataSize];
                System.arraycopy(commandData, 12, this._rawData, 0, rawDataSize);
            }
        }
    }

    /**
     * Decodes the stored bytes with the platform default charset, as the other String getters here
     * do; null means no KSN has been stored.
     */
    public String GetKSN() {
        if (this._ksnData != null) {
            return new String(this._ksnData);
        }
        return null;
    }

    public String GetTrack1() {
        if (this._track1Data != null) {
            return new String(this._track1Data);
        }
        return null;
    }

    public String GetTrack2() {
        if (this._track2Data != null) {
            return new String(this._track2Data);
        }
        return null;
    }

    public String GetTrack3() {
        if (this._track3Data != null) {
            return new String(this._track3Data);
        }
        return null;
    }

    public String GetPinBlock() {
        if (this._pinblockData != null) {
            return new String(this._pinblockData);
        }
        return null;
    }

    public String GetPAN() {
        return this._panData;
    }

    /**
     * Takes the PAN as the text between the first ';' and the first '=' of the track 2 string, so
     * ";1234=5678" yields "1234". If track 2 is absent or either character is missing, _panData is
     * overwritten with null.
     */
    public void ExtractPAN() {
        String strTemp = null;
        String strTrack2 = GetTrack2();
        if (strTrack2 != null) {
            int start = strTrack2.indexOf(";");
            int end = strTrack2.indexOf("=");
            if (start != -1 && end != -1) {
                strTemp = strTrack2.substring(start + 1, end);
            }
        }
        this._panData = strTemp;
    }

    public short GetEncryptionFlag() {
        return this._encryptionFlag;
    }

    public boolean IsInTransactionState() {
        return this._isTransactionState;
    }

    public boolean IsAutoAppSelection() {
        return this._isAutoAppSelection;
    }

    public short GetNumberOfAIDs() {
        return this._numberOfAIDs;
    }

    public short GetEMVResultCode() {
        return this._emvResultCode;
    }

    public short GetUnencryptedTrack1Length() {
        return this._unencryptedTrack1Length;
    }

    public short GetEncryptedTrack1Length() {
        return this._encryptedTrack1Length;
    }

    public short GetUnencryptedTrack2Length() {
        return this._unencryptedTrack2Length;
    }

    public short GetEncryptedTrack2Length() {
        return this._encryptedTrack2Length;
    }

    public short GetUnencryptedTrack3Length() {
        return this._unencryptedTrack3Length;
    }

    public short GetEncryptedTrack3Length() {
        return this._encryptedTrack3Length;
    }

    public short GetCommandCode() {
        return this._commandCode;
    }

    public short GetEventCode() {
        return this._eventCode;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller alter this
     * object; the same holds for the other byte array getters below.
     */
    public byte[] GetPinBlockBytes() {
        return this._pinblockData;
    }

    public byte[] GetEncryptedTrack1Bytes() {
        return this._encryptedTrack1Data;
    }

    public byte[] GetEncryptedTrack2Bytes() {
        return this._encryptedTrack2Data;
    }

    public byte[] GetEncryptedTrack3Bytes() {
        return this._encryptedTrack3Data;
    }

    public byte[] GetBarcodeBytes() {
        return this._barcodeData;
    }

    public String GetValueEntered() {
        if (this._valueEntered != null) {
            return new String(this._valueEntered);
        }
        return null;
    }

    public KPOSEMVTagList GetEMVTagList() {
        return this._tagList;
    }

    public KPOSEMVApplication[] GetEMVApplicationList() {
        return this._emvApps;
    }

    /**
     * Reads _rawData according to _eventCode. It returns true when the event is known and its
     * required fields fit, and false for an unknown code or a payload too short for its required
     * fields. In most events an optional part is skipped, with the result still true, if its
     * length byte is zero, negative, over its limit or past the payload end. Fields set by an
     * earlier call are not cleared.
     */
    public boolean ParseData() {
        byte[] bTemp = new byte[2];
        switch (this._eventCode) {
            // These events have no payload to decode and are accepted as they are, including the
            // remapped codes made by the constructor.
            case (short) 257:
            case (short) 258:
            case (short) 262:
            case (short) 264:
            case (short) 513:
            case (short) 514:
            case (short) 769:
            case (short) 770:
                break;
            // Magnetic stripe event: three length bytes for tracks 1 to 3, then the tracks at
            // fixed offsets 3, 83 and 131, capped at 79, 40 and 107 bytes. The lengths are signed
            // bytes, so a value of 0x80 or more is negative and that track is skipped.
            case (short) 259:
                this._dataType = KDCConstants.DataType.MSR;
                if (this._rawData.length < 3) {
                    return false;
                }
                byte trackLength12 = this._rawData[0];
                byte trackLength22 = this._rawData[1];
                byte trackLength32 = this._rawData[2];
                if (trackLength12 > (byte) 0 && trackLength12 <= 79 && 3 + trackLength12 <= this._rawData.length) {
                    this._track1Data = new byte[trackLength12];
                    System.arraycopy(this._rawData, 3, this._track1Data, 0, trackLength12);
                }
                // Example: lengths 0, 37, 0 copy only track 2, from indexes 83 to 119. This needs
                // a payload of at least 120 bytes, and the PAN is then derived from track 2.
                if (trackLength22 > (byte) 0 && trackLength22 <= 40 && 83 + trackLength22 <= this._rawData.length) {
                    this._track2Data = new byte[trackLength22];
                    System.arraycopy(this._rawData, 83, this._track2Data, 0, trackLength22);
                    ExtractPAN();
                }
                if (trackLength32 > (byte) 0 && trackLength32 <= 107 && 131 + trackLength32 <= this._rawData.length) {
                    this._track3Data = new byte[trackLength32];
                    System.arraycopy(this._rawData, 131, this._track3Data, 0, trackLength32);
                    break;
                }
                break;
            // Application list event. Byte 0 equal to 1 means automatic selection and byte 1 is
            // the number of entries. From byte 2, each entry is an index byte, a priority byte, a
            // name length byte and that many name bytes.
            case (short) 260:
                this._dataType = KDCConstants.DataType.POS_EMV;
                if (this._rawData.length < 2) {
                    return false;
                }
                this._isAutoAppSelection = this._rawData[0] == (byte) 1;
                this._numberOfAIDs = this._rawData[1];
                if (this._numberOfAIDs > (short) 0) {
                    this._emvApps = new KPOSEMVApplication[this._numberOfAIDs];
                    int index = 2;
                    // index and index2 take turns as the read cursor; after each pass, index
                    // points at the first byte of the next entry. Example: the payload 1,2,
                    // 0,1,3,'A','B','C', 1,2,0 gives an entry with index 0, priority 1 and name
                    // "ABC" from bytes 2 to 7, then one with index 1, priority 2 and no name from
                    // bytes 8 to 10. A false return partway leaves earlier entries filled and
                    // later slots null.
                    for (int i = 0; i < this._numberOfAIDs; i++) {
                        byte nameLen;
                        // The entry's three header bytes must fit before any of them is read.
                        if (index + 3 > this._rawData.length) {
                            return false;
                        }
                        this._emvApps[i] = new KPOSEMVApplication();
                        this._emvApps[i].SetIndex((short) this._rawData[index]);
                        int index2 = index + 1;
                        KPOSEMVApplication kPOSEMVApplication = this._emvApps[i];
                        byte[] bArr = this._rawData;
                        index = index2 + 1;
                        kPOSEMVApplication.SetPriority((short) bArr[index2]);
                        bArr = this._rawData;
                        index2 = index + 1;
                        nameLen = bArr[index];
                        if (nameLen > (byte) 0) {
                            if (index2 + nameLen > this._rawData.length) {
                                return false;
                            }
                            byte[] name = new byte[nameLen];
                            System.arraycopy(this._rawData, index2, name, 0, nameLen);
                            this._emvApps[i].SetName(name);
                            index = index2 + nameLen;
                        } else {
                            index = index2;
                        }
                    }
                    break;
                }
                break;
            // PIN event: a 16-byte PIN block, a KSN length byte at index 16, and the KSN from
            // index 17. A KSN that would run past the payload is skipped.
            case (short) 263:
                this._dataType = KDCConstants.DataType.POS_PINBLOCK;
                if (this._rawData.length < 17) {
                    return false;
                }
                this._pinblockData = new byte[16];
                System.arraycopy(this._rawData, 0, this._pinblockData, 0, 16);
                short nKSNDataSize = (short) this._rawData[16];
                if (nKSNDataSize > (short) 0 && 17 + nKSNDataSize <= this._rawData.length) {
                    this._ksnData = new byte[nKSNDataSize];
                    System.arraycopy(this._rawData, 17, this._ksnData, 0, nKSNDataSize);
                    break;
                }
                break;
            // Barcode event: bytes 2 and 3 give the data size and the data starts at index 4;
            // bytes 0 and 1 are not read here. A size of zero, or one larger than the remaining
            // bytes, leaves no barcode data.
            case (short) 267:
                this._dataType = KDCConstants.DataType.BARCODE;
                if (this._rawData.length < 4) {
                    return false;
                }
                bTemp[0] = this._rawData[2];
                bTemp[1] = this._rawData[3];
                int barcodeDataSize = KDCConverter.ToInt(bTemp);
                if (barcodeDataSize > 0 && barcodeDataSize <= this._rawData.length - 4) {
                    this._barcodeData = new byte[barcodeDataSize];
                    System.arraycopy(this._rawData, 4, this._barcodeData, 0, barcodeDataSize);
                    break;
                }
                break;
            // NFC event: byte 0 is the card type and byte 1 the UID size, with the UID starting at
            // index 2 in a region that ends at index 13. Bytes 14 and 15 give the data size and
            // the data starts at index 16, so 16 bytes are required even when the UID is short.
            case (short) 268:
                this._dataType = KDCConstants.DataType.NFC;
                if (this._rawData.length < 16) {
                    return false;
                }
                this._nfcType = (short) this._rawData[0];
                byte uidSize = this._rawData[1];
                if (uidSize > (byte) 0 && uidSize <= (byte) 12) {
                    byte[] bUID = new byte[uidSize];
                    System.arraycopy(this._rawData, 2, bUID, 0, uidSize);
                    this._nfcUID = KDCConverter.ToHexString(bUID);
                    // The UID hex string is taken before and after KDCConverter.Reverse runs on
                    // the same array, giving both stored forms.
                    KDCConverter.Reverse(bUID);
                    this._nfcUIDReversed = KDCConverter.ToHexString(bUID);
                }
                int nfcDataSize = KDCConverter.ToInt(new byte[]{this._rawData[14], this._rawData[15]});
                if (nfcDataSize > 0 && nfcDataSize <= this._rawData.length - 16) {
                    this._nfcRawData = new byte[nfcDataSize];
                    System.arraycopy(this._rawData, 16, this._nfcRawData, 0, nfcDataSize);
                    this._nfcData = KDCConverter.ToHexString(this._nfcRawData);
                }
                break;
            // Entered value: byte 0 is its length and the value follows from index 1. A length
            // that is not positive or runs past the payload leaves no value.
            case (short) 270:
                if (this._rawData.length < 1) {
                    return false;
                }
                byte nValueEnteredSize = this._rawData[0];
                if (nValueEnteredSize > (byte) 0 && nValueEnteredSize <= 255 && 1 + nValueEnteredSize <= this._rawData.length) {
                    this._valueEntered = new byte[nValueEnteredSize];
                    System.arraycopy(this._rawData, 1, this._valueEntered, 0, nValueEnteredSize);
                }
                break;
            case (short) 273:
                this._isTransactionState = false;
                break;
            case (short) 274:
                this._isTransactionState = true;
                break;
            // EMV event: a 16-byte PIN block, a KSN length byte at index 16 and the KSN, then a
            // two-byte tag list size and the TLV bytes. The minimum of 19 bytes covers the PIN
            // block, the length byte and the size field when the KSN is empty.
            case (short) 276:
                this._dataType = KDCConstants.DataType.POS_EMV;
                if (this._rawData.length < 19) {
                    return false;
                }
                this._pinblockData = new byte[16];
                System.arraycopy(this._rawData, 0, this._pinblockData, 0, 16);
                int i0 = 16 + 1;
                short nKSNDataSize0 = (short) this._rawData[16];
                if (nKSNDataSize0 > (short) 0) {
                    // Also requires room for the two size bytes after the KSN. Example: a KSN
                    // length of 10 puts the KSN at indexes 17 to 26, the size at 27 and 28, and
                    // the TLVs from 29.
                    if (i0 + nKSNDataSize0 + 2 > this._rawData.length) {
                        return false;
                    }
                    this._ksnData = new byte[nKSNDataSize0];
                    System.arraycopy(this._rawData, i0, this._ksnData, 0, nKSNDataSize0);
                    i0 += nKSNDataSize0;
                }
                bTemp[0] = this._rawData[i0];
                bTemp[1] = this._rawData[i0 + 1];
                short nEmvTagListSize0 = KDCConverter.ToShort(bTemp);
                // A size of zero is accepted and gives a tag list holding no bytes.
                if (nEmvTagListSize0 < 0 || i0 + 2 + nEmvTagListSize0 > this._rawData.length) {
                    return false;
                }
                byte[] emvTagList0 = new byte[nEmvTagListSize0];
                System.arraycopy(this._rawData, i0 + 2, emvTagList0, 0, nEmvTagListSize0);
                this._tagList = new KPOSEMVTagList(emvTagList0, nEmvTagListSize0);
                break;
            case (short) 277:
                this._dataType = KDCConstants.DataType.POS_EMV;
                if (this._rawData.length < 1) {
                    return false;
                }
                // The result byte is signed, so values of 0x80 and above become negative.
                this._emvResultCode = this._rawData[0];
                break;
            // Encrypted stripe event. Byte 0 is the encryption flag, bytes 1 to 3 the clear
            // lengths of tracks 1 to 3, and byte 4 the KSN length. A flag of 1 selects an 8-byte
            // block size and any other value selects 16; each track's encrypted length comes from
            // KDCUtils.calculateEncryptionDataSize with that block size.
            case (short) 278:
                this._dataType = KDCConstants.DataType.MSR;
                if (this._rawData.length < 5) {
                    return false;
                }
                this._encryptionFlag = (short) this._rawData[0];
                this._unencryptedTrack1Length = (short) this._rawData[1];
                this._unencryptedTrack2Length = (short) this._rawData[2];
                this._unencryptedTrack3Length = (short) this._rawData[3];
                short nEncryptedKSNDataSize = (short) this._rawData[4];
                short encBlockSize = (short) (this._encryptionFlag == (short) 1 ? 8 : 16);
                // Encrypted tracks and the KSN sit at fixed offsets in the payload
                if (this._unencryptedTrack1Length > (short) 0 && this._unencryptedTrack1Length <= 79) {
                    this._encryptedTrack1Length = KDCUtils.calculateEncryptionDataSize(this._unencryptedTrack1Length, encBlockSize);
                    // Unlike event 259, an encrypted track that would run past the payload fails
                    // the whole parse. A clear length outside 1 to 79 only skips the track and
                    // leaves its encrypted length unchanged.
                    if (this._encryptedTrack1Length < 0 || 5 + this._encryptedTrack1Length > this._rawData.length) {
                        return false;
                    }
                    this._encryptedTrack1Data = new byte[this._encryptedTrack1Length];
                    System.arraycopy(this._rawData, 5, this._encryptedTrack1Data, 0, this._encryptedTrack1Length);
                }
                if (this._unencryptedTrack2Length > (short) 0 && this._unencryptedTrack2Length <= 40) {
                    this._encryptedTrack2Length = KDCUtils.calculateEncryptionDataSize(this._unencryptedTrack2Length, encBlockSize);
                    if (this._encryptedTrack2Length < 0 || 85 + this._encryptedTrack2Length > this._rawData.length) {
                        return false;
                    }
                    this._encryptedTrack2Data = new byte[this._encryptedTrack2Length];
                    System.arraycopy(this._rawData, 85, this._encryptedTrack2Data, 0, this._encryptedTrack2Length);
                    ExtractPAN();
                }
                if (this._unencryptedTrack3Length > (short) 0 && this._unencryptedTrack3Length <= 107) {
                    this._encryptedTrack3Length = KDCUtils.calculateEncryptionDataSize(this._unencryptedTrack3Length, encBlockSize);
                    if (this._encryptedTrack3Length < 0 || 133 + this._encryptedTrack3Length > this._rawData.length) {
                        return false;
                    }
                    this._encryptedTrack3Data = new byte[this._encryptedTrack3Length];
                    System.arraycopy(this._rawData, 133, this._encryptedTrack3Data, 0, this._encryptedTrack3Length);
                }
                // The KSN starts at index 245 and is skipped if it would run past the payload.
                if (nEncryptedKSNDataSize > (short) 0 && 245 + nEncryptedKSNDataSize <= this._rawData.length) {
                    this._ksnData = new byte[nEncryptedKSNDataSize];
                    System.arraycopy(this._rawData, 245, this._ksnData, 0, nEncryptedKSNDataSize);
                    break;
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
