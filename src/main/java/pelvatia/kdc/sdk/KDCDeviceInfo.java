package pelvatia.kdc.sdk;

import android.util.Log;

import pelvatia.kdc.sdk.KDCConstants.DataFormat;
import pelvatia.kdc.sdk.KDCConstants.ModelConfig;

/**
 *
 * Device information class. This class contains support features, device name/S/N/Mac/Firmware version values.
 *
 */
public class KDCDeviceInfo
{
    public static final String TAG = "KDCDeviceInfo";

    String _firmwareVersion;
    String _serialNumber = "";
    String _btName = "";
    String _btAddress = "";
    String _btFirmware = "";
    String _modelName = "";
    String _modelByte = "";
    /**
     * Defaults stay in place until something else assigns these package fields.
     */
    DataFormat _dataFormat = DataFormat.PACKET_DATA;
    boolean _handshakeMode = false;
    private KDCConstants.ModelConfig _connectKDC = null;

    /**
     * A null serial throws here. A serial that is not exactly 10 characters leaves _serialNumber
     * empty and the model UNKNOWN. Every path sets _connectKDC, so the Is* methods never see null.
     */
    public KDCDeviceInfo( String serialNumber )
    {
        Log.d(TAG, "KDCDeviceInfo");

        // invalid S/N length
        if ( serialNumber.length() != 10 ){
            // The length is logged in hex, so a 12-character serial shows as "c".
            Log.d(TAG, "KDCDeviceInfo:Invalid Serial Number:" + serialNumber + ":" + (new String(Integer.toHexString(serialNumber.length()) )));

            _connectKDC = ModelConfig.UNKNOWN;
            _modelByte = "";
            return;
        }

        _serialNumber = serialNumber;

        // set model
        _modelByte = _serialNumber.substring(2,3);

        // The first ModelConfig in declaration order whose model number matches wins. No match
        // falls through to UNKNOWN.
        for (ModelConfig cfg : ModelConfig.values() )
        {
            if ( cfg.GetModelNumber().equals(_modelByte))
                {
                _connectKDC = cfg;
                Log.d(TAG, "KDCDeviceInfo:Found model" + _connectKDC.GetModelName());
                return;
            }
        }

        _connectKDC = ModelConfig.UNKNOWN;

        Log.d(TAG, "KDCDeviceInfo:Found model" + _connectKDC.GetModelName());
    }

    /**
     * Returns the Bluetooth MAC Address
     *
     * @return Bluetooth MAC Address
     */
    public String BluetoothAddress()
    {
        return _btAddress;
    }

    /**
     * Returns the Bluetooth MCU Firmware
     *
     * @return Bluetooth MCU Firmware
     */
    public String BluetoothFirmware()
    {
        return _btFirmware;
    }

    /**
     * Returns the Bluetooth Name
     *
     * @return Bluetooth Name
     */
    public String BluetoothName()
    {
        return _btName;
    }

    /**
     * Returns the device firmware version
     *
     * @return Firmware version
     */
    public String FirmwareVersion()
    {
        return _firmwareVersion;
    }

    /**
     * Returns if device is bluetooth.
     *
     * @return true, if device is bluetooth
     */
    public boolean IsBluetooth() {
        // True for every model except KBMXP67, including UNKNOWN.
        return ( _connectKDC != ModelConfig.KBMXP67 );
    }

    /**
     * Returns if device is CDMA
     *
     * @return true, if device is CDMA
     */
    public boolean IsCDMA() {
        return _connectKDC.IsCDMA();
    }

    /**
     * Returns if device firmware version is S or above
     *
     * @return true, if device firmware version is S or above
     */
    public boolean IsFirmwareVersionS()
    {
        // The second character selects the scheme. For "2" the tenth character must be "S" or
        // later, and a shorter string throws. For "3" the fourth character must be "6" or later,
        // so "x3x7" is true. Comparison is by char code, so lowercase letters rank above "S". A
        // null version throws.
        if( _firmwareVersion.substring( 1, 2 ).equals( "2" ) && _firmwareVersion.substring( 9,10 ).compareTo( "S" ) >= 0 )
            return true;
        if( _firmwareVersion.substring( 1, 2 ).equals( "3" ) && _firmwareVersion.substring( 3,4 ).compareTo( "6" ) >= 0 )
            return true;
        return false;
    }

    /**
     * Returns if device is GPS
     *
     * @return true, if device is GPS
     */
    public boolean IsGPS() {
        return _connectKDC.IsGPS();
    }

    /**
     * Returns if device is MSR
     *
     * @return true, if device is MSR
     */
    public boolean IsMSR() {
        return _connectKDC.IsMSR();
    }

    /**
     * Returns if device is 1D or 2D
     *
     * @return true, if device is 2D
     */
    public boolean IsModel2D() {
        return _connectKDC.Is2DModel();
    }

    /**
     * Returns if device is NFC
     *
     * @return true, if device is NFC
     */
    public boolean IsNFC() {
        return _connectKDC.IsNFC();
    }

    /**
     * Returns if device is POS
     *
     * @return true, if device is POS
     */
    public boolean IsPOS() {
        return _connectKDC.IsPOS();
    }

    /**
     * Returns if device is UHF
     *
     * @return true, if device is UHF
     */
    public boolean IsUHF() {
        return _connectKDC.IsUHF();
    }

    /**
     * Returns if device is WiFi
     *
     * @return true, if device is WiFi
     */
    public boolean IsWiFi() {
        return _connectKDC.IsWiFi();
    }

    /**
     * Returns the device name
     *
     * @return Device Name
     */
    public String ModelName()
    {
        return _connectKDC.GetModelName();
    }

    /**
     * Returns the device Serial Number
     *
     * @return Device S/N
     */
    public String SerialNumber()
    {
        return _serialNumber;
    }

    /**
     * Positional table in which UNKNOWN fills the positions with no model. Reordering it changes
     * which model each position yields.
     */
    private static final ModelConfig[] _modelConfig = {
            ModelConfig.KDC100,
            ModelConfig.KDC200,
            ModelConfig.UNKNOWN,
            ModelConfig.KDC300,
            ModelConfig.UNKNOWN,
            ModelConfig.KDC250,
            ModelConfig.KDC410,
            ModelConfig.KDC420,
            ModelConfig.KDC415,
            ModelConfig.KDC425,
            ModelConfig.KDC430,
            ModelConfig.UNKNOWN,
            ModelConfig.KDC350L,
            ModelConfig.KDC350C,
            ModelConfig.KDC450,
            ModelConfig.UNKNOWN,
            ModelConfig.UNKNOWN,
            ModelConfig.KDC350L2,
            ModelConfig.KDC350C2,
            ModelConfig.KDC415R2,
            ModelConfig.KDC425R2,
            ModelConfig.KDC411,
            ModelConfig.KDC421,
            ModelConfig.KDC350C2KT,
            ModelConfig.KDC20,
            ModelConfig.KDC20i,
            ModelConfig.KDC30,
            ModelConfig.KDC30i,
            ModelConfig.KBMXP67,
            ModelConfig.KDC450UHF,
            ModelConfig.KDC350C2CDMA,
            ModelConfig.KDC350C2WiFi,
            ModelConfig.KDC500,
            ModelConfig.KDC500L,
            ModelConfig.KDC500C,
            ModelConfig.UNKNOWN
    };
}
