/*
 * Carries the settings, version strings and status values a device reports, together with a result
 * code. Each setter stores one value, and the version setters decode the given bytes with the
 * platform default charset. The flag getters report true only when the stored short equals 1.
 * Battery status, barcode type and MSR capability stay null until their setters run, so their
 * getters must be called only afterwards.
 */
package pelvatia.kdc.sdk;

public class KPOSResult {
    String _applicationVersion;
    short _beepSoundFlag;
    short _beepVolume;
    String _bluetoothVersion;
    short _cardTarget;
    KPOSEMVTagList _emvTagList = null;
    String _firmwareVersion;
    short _keyToneVolume;
    String _loaderVersion;
    String _serialNumber;
    String _stringVersion;
    short _beepConnection = 0;
    short _beepBarcodeScan = 0;
    short _beepPowerOn = 0;
    /**
     * Boxed so that an unset value is null rather than 0. GetBatteryStatus, GetBarcodeType and
     * GetMSRCapability unbox these fields and throw NullPointerException while they are null.
     */
    Short _batteryStatus = null;
    Short _barcodeType = null;
    Short _msrCapability = null;
    /**
     * Stays 0 until one of the SetResultCode overloads runs.
     */
    int _retCode = 0;

    public short GetBeepVolume() {
        return this._beepVolume;
    }

    /**
     * Any value other than 1, including the default 0, reads as false.
     */
    public boolean IsBeepOnConnectionEvent() {
        return this._beepConnection == (short) 1;
    }

    public boolean IsBeepOnBarcodeScanEvent() {
        return this._beepBarcodeScan == (short) 1;
    }

    public boolean IsBeepOnPowerOnEvent() {
        return this._beepPowerOn == (short) 1;
    }

    public short GetKeyToneVolume() {
        return this._keyToneVolume;
    }

    public short GetCardTarget() {
        return this._cardTarget;
    }

    public KPOSEMVTagList GetEMVTagList() {
        return this._emvTagList;
    }

    /**
     * Call only after SetBatteryStatus has stored a value.
     */
    public short GetBatteryStatus() {
        return this._batteryStatus.shortValue();
    }

    public String GetFirmwareVersion() {
        return this._firmwareVersion;
    }

    public String GetBluetoothVersion() {
        return this._bluetoothVersion;
    }

    public String GetApplicationVersion() {
        return this._applicationVersion;
    }

    public String GetStringVersion() {
        return this._stringVersion;
    }

    public String GetSerialNumber() {
        return this._serialNumber;
    }

    public String GetLoaderVersion() {
        return this._loaderVersion;
    }

    public short GetMSRCapability() {
        return this._msrCapability.shortValue();
    }

    public short GetBarcodeType() {
        return this._barcodeType.shortValue();
    }

    public boolean GetBeepSoundFlag() {
        return this._beepSoundFlag == (short) 1;
    }

    public int GetResultCode() {
        return this._retCode;
    }

    public void SetBeepVolume(short nVolume) {
        this._beepVolume = nVolume;
    }

    public void SetBeepOnConnectionEvent(short nFlag) {
        this._beepConnection = nFlag;
    }

    public void SetBeepOnBarcodeScanEvent(short nFlag) {
        this._beepBarcodeScan = nFlag;
    }

    public void SetBeepOnPowerOnEvent(short nFlag) {
        this._beepPowerOn = nFlag;
    }

    public void SetKeytoneVolume(short nVolume) {
        this._keyToneVolume = nVolume;
    }

    public void SetCardTarget(short nCardTarget) {
        this._cardTarget = nCardTarget;
    }

    public void SetTLVs(KPOSEMVTagList pTagList) {
        this._emvTagList = pTagList;
    }

    public void SetBatteryStatus(short nBatteryStatus) {
        this._batteryStatus = Short.valueOf(nBatteryStatus);
    }

    public void SetFirmwareVersion(byte[] sFirmwareVersion) {
        this._firmwareVersion = new String(sFirmwareVersion);
    }

    public void SetBluetoothVersion(byte[] sBluetoothVersion) {
        this._bluetoothVersion = new String(sBluetoothVersion);
    }

    public void SetApplicationVersion(byte[] sApplicationVersion) {
        this._applicationVersion = new String(sApplicationVersion);
    }

    public void SetStringVersion(byte[] sStringVersion) {
        this._stringVersion = new String(sStringVersion);
    }

    public void SetSerialNumber(byte[] sSerialNumber) {
        this._serialNumber = new String(sSerialNumber);
    }

    public void SetLoaderVersion(byte[] sLoaderVersion) {
        this._loaderVersion = new String(sLoaderVersion);
    }

    public void SetMSRCapability(short nMSRCap) {
        this._msrCapability = Short.valueOf(nMSRCap);
    }

    public void SetBarcodeType(short nBarcodeType) {
        this._barcodeType = Short.valueOf(nBarcodeType);
    }

    public void SetBeepSoundFlag(short nBeepSoundFlag) {
        this._beepSoundFlag = nBeepSoundFlag;
    }

    public void SetResultCode(int nRetCode) {
        this._retCode = nRetCode;
    }

    /**
     * Reads the bytes at nRetCodeOffset and nRetCodeOffset + 1 and converts them with
     * KDCConverter.ToInt. The array must reach nRetCodeOffset + 1, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public void SetResultCode(byte[] byteArray, int nRetCodeOffset) {
        byte[] bTemp = new byte[]{byteArray[nRetCodeOffset], byteArray[nRetCodeOffset + 1]};
        this._retCode = KDCConverter.ToInt(bTemp);
    }
}
