/*
 * Drives a barcode, NFC, MSR, GPS and POS reader over a Bluetooth link: it opens or waits for the
 * connection, sends commands and turns the bytes that come back into replies or data events. The
 * constructors create a KDCConnectionService around this reader, then either connect out or start
 * listening, and ConnectionChanged queues link events and configures the device once it is up.
 * Every request runs through ExecCommand: WakeupKDC, then WriteCommandToDevice, which polls
 * _deviceState until the receive handlers, fed one byte per call, mark the command done or the
 * wait runs out. Bytes that arrive while the reader is idle are gathered in the same _rxBuffer,
 * parsed into a KDCData or KPOSData and handed to a listener on a new thread. _deviceState,
 * _rxBuffer, _rxBufferPtr, _lengthOfMessage and _numberOfTries are shared by the command caller
 * and the receive path without locks, so only one command may be in flight at a time.
 */
package pelvatia.kdc.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import unnamed.VectorPathUtils;

/**
 *  This class is java SDK to manage KDC reader connection/data between Android and KDC device
 */
public class KDCReader {
    /* Event fired flag */
    boolean _eventFired;

    public static final String TAG = "KDCReader";
    /**
     * Size of the shared receive buffer. The byte handlers wrap the write index back to 0 when it
     * reaches this size, and a packet whose announced length would not fit is dropped before any
     * of it is parsed.
     */
    private final int _RECEIVING_BUFFER_SIZE = (1024 * 1024 * 4); //4MB

    /**
     * While a text command is waiting, HandleReceivedData compares each byte with this value and
     * the next one to end the wait as success or failure. Any other byte stays in the buffer as
     * reply payload.
     */
    private final byte ACK_SUCCESSFUL_BYTE = (byte) 0X40;
    private final byte ACK_FAILED_BYTE = (byte) 0X21;
    /**
     * In SYNC_STATE or DISCONNECT_STATE, HandleReceivedData keeps buffering until it sees this
     * byte, then goes back to IDLE_STATE and clears the buffer.
     */
    private final byte _DATA_END_BYTE = (byte) 0x0A;
    /**
     * These vectors belong to this reader instance. Entries are added and removed in pairs.
     */
    private final Vector deviceVector = new Vector();
    /**
     * Entry i of deviceVector and entry i of stateVector together form one queued connection
     * event. Both vectors are guarded by the lock on stateVector, so an add or remove must touch
     * both lists inside one synchronized block, or the pairs drift apart.
     */
    private final Vector stateVector = new Vector();

    /**
     * Returned by the static GetKDCReaderVersion. No device exchange depends on it.
     */
    private static String KDCReaderVersion = "3.00.04T4";

    /**
     * When true, the byte handlers still store each byte and advance the write index but skip all
     * state handling.
     */
    private boolean _isBusy = false;
    /**
     * Protocol state shared by the command caller and the receive path. IDLE_STATE treats bytes as
     * unsolicited data, COMMAND_STATE treats them as a reply, and the receive path or the timeout
     * loop moves it to COMMAND_SUCCESSFUL or COMMAND_FAILED.
     */
    private States _deviceState = States.IDLE_STATE;
    /**
     * Outcome of the latest command. The ExecCommand variants read it to set the result status,
     * because _deviceState is reset to IDLE_STATE before they return.
     */
    private States _lastCommandState = States.COMMAND_STATE;
    /**
     * Header facts for the packet being received. A new instance replaces it at each packet begin
     * byte seen in IDLE_STATE. IsNFCPacket decides both the offsets used in parsing and the record
     * layout.
     */
    private IncomingData _incomingData = new IncomingData();

    /**
     * Packet layout read by HandleReceivedData and _CreateWedgeData: byte 0 is the begin byte,
     * bytes 1 to 3 hold a 24-bit length, then come one or two data-length bytes, a type byte, the
     * data and a 4-byte timestamp. The next line marks NFC packets.
     */
    private final byte _PACKET_DATA_BEGIN_BYTE = (byte) 0x03;
    private final byte _NFC_PACKET_DATA_BEGIN_BYTE = (byte) 0xAA;
    /**
     * Header plus whole-packet sizes give 4, the write index at which all three length bytes have
     * arrived and TotalPacketLength can be computed.
     */
    private final int _PACKET_DATA_HEADER_BYTES = 1;
    private final int _PACKET_DATA_WHOLEPACKET_BYTES = 3;
    private final int _PACKET_DATA_BARCODETYPE_BYTES = 1;
    private final int _PACKET_DATA_TIMESTATMP_BYTES = 4;

    /* Data variables */
    private byte[] _dataBuffer;
    /**
     * Result of the latest parsed packet. Each listener thread copies this reference when it is
     * created, so the next packet can replace the field without changing what an earlier thread
     * delivers.
     */
    private KDCData _wedgedData;
    /**
     * Latest POS event message. KPOSDataThread reads this field when it runs, not when it is
     * created.
     */
    private KPOSData _posData;

    /**
     * The raw GPS strings come from ParseGPSData. CalcurateLocation turns them into the signed
     * float fields, and the direction flags below give the sign.
     */
    private String _longitudeString = "0";
    private float _longitude = -1;
    private String _northSouth = "";
    private String _latitudeString = "0";
    private float _latitude = -1;
    private String _eastWest = "";

    /**
     * Set by ParseGPSData: bIsSouth is true for any direction other than N, and bIsWest only for
     * W. CalcurateLocation negates the matching coordinate.
     */
    private boolean bIsSouth = false;
    private boolean bIsWest = false;

    /* connecting flags */
    private boolean waitForConnectionResponse;
    /**
     * Set by Disconnect(boolean) and cleared by Connect and ConnectionLost. While it is true, a
     * connection event with value 0 does not restart listening.
     */
    boolean _doNotReconnect;
    /**
     * When true, ConnectionLost calls Connect up to _numberOfRetries times, _intervalSeconds
     * apart, before it falls back to listening. With the values below that is three tries one
     * second apart. MakeDefaultConnection turns it off while it probes devices and then restores
     * it.
     */
    private boolean _enableTryAutoConnect;
    private int _intervalSeconds = 1;
    private int _numberOfRetries = 3;
    /**
     * Guards ConnectionLost against re-entry. A second loss event that arrives during a retry loop
     * returns at once.
     */
    private boolean _retryingConnection = false;
    /**
     * True until the constructor has made its connect attempt, so connection events with values 0
     * and 4 raised during construction neither restart listening nor start reconnect retries.
     */
    private boolean _amIInstantiating = true;

    /* Data members */
    private BluetoothDevice _btDevice = null;
    /**
     * Set by the constructors and set to null only by Disconnect(boolean), which nothing here
     * undoes. After that, Connect returns false, IsConnected returns false and
     * WriteCommandToDevice fails every command at once.
     */
    private KDCConnectionService _connection = null;
    private KDCDeviceInfo _kdcDeviceInfo = null;
    private KDCSyncOptions _kdcSyncOptions = null;

    /* Event observer/listener variables */
    private KDCDataReceivedListener _dataReceivedListener;
    private KDCGPSDataReceivedListener _gpsDataReceivedListener;
    private KDCBarcodeDataReceivedListener _barcodeDataReceivedListener;
    private KDCMSRDataReceivedListener _msrDataReceivedListener;
    private KDCNFCDataReceivedListener _nfcDataReceivedListener;
    private KPOSDataReceivedListener _posDataReceivedListener;
    private KDCConnectionListener _kdcConnectionListener;

    /* Data receiving buffer */
    private final byte[] _rxBuffer = new byte[_RECEIVING_BUFFER_SIZE];
    /**
     * Write index into _rxBuffer and also the count of bytes received since the last reset.
     * Command senders reset it before writing, and ExecCommand reads it to size the reply.
     */
    private int _rxBufferPtr = 0;
    /**
     * Set only by Disconnect() and cleared by ConnectionLost. While true, ConnectionLost neither
     * retries nor restarts listening.
     */
    private boolean _disconnect = false;

    /* Thread related variable */
    private BarcodeDataThread barcodeThread = null;
    /**
     * One thread reference per data kind. _OnDeviceDataReceived interrupts and replaces the
     * previous thread each time a new packet of that kind is dispatched.
     */
    private NFCDataThread nfcThread = null;
    private MSRDataThread msrThread = null;
    private GPSDataThread gpsThread = null;
    private DataThread dataThread = null;
    private GetStoredDataSingleThread getStoredDataSingleThread = null;

    // =============== mPOS specific ====================
    private KPOSDataThread _posThread = null;
    /**
     * True only when a POS listener was passed to one of the constructors that take it.
     */
    private boolean _isKPOSDevice = false;
    private int _lengthOfMessage = 0;

    public KDCReader(BluetoothDevice device,
                     KDCDataReceivedListener dataListener, KDCBarcodeDataReceivedListener barcodeListener,
                     KDCGPSDataReceivedListener gpsListener, KDCMSRDataReceivedListener msrListener,
                     KDCNFCDataReceivedListener nfcListener, KDCConnectionListener connectionListener,
                     boolean aESMode) {

        // start connection
        _connection = new KDCConnectionService(this, aESMode);

        // store data listeners
        _dataReceivedListener = dataListener;
        // The listeners are stored before the connect attempt, so connection events raised during
        // Connect can already reach _kdcConnectionListener.
        _gpsDataReceivedListener = gpsListener;
        _barcodeDataReceivedListener = barcodeListener;
        _msrDataReceivedListener = msrListener;
        _nfcDataReceivedListener = nfcListener;
        _kdcConnectionListener = connectionListener;

        // connect method
        if (device == null)
            MakeDefaultConnection();
        else {
            // A given device is connected to directly, while a null device makes
            // MakeDefaultConnection try every bonded device whose name starts with "KDC".
            _btDevice = device;
            Connect();
        }

        // Cleared only after the connect attempt has returned, so loss or idle events raised while
        // connecting are not acted on.
        _amIInstantiating = false;

        // initialize sync options
        if (_kdcSyncOptions != null) _kdcSyncOptions = null;
        // The sync options are created only after connecting. Until then MakeRecord has no options
        // to read, and a packet parsed that early is marked UNKNOWN by the catch in
        // _CreateWedgeData.
        _kdcSyncOptions = new KDCSyncOptions();
    }
    public KDCReader(BluetoothDevice device,
                     KDCDataReceivedListener dataListener, KDCBarcodeDataReceivedListener barcodeListener,
                     KDCGPSDataReceivedListener gpsListener, KDCMSRDataReceivedListener msrListener,
                     KDCNFCDataReceivedListener nfcListener, KPOSDataReceivedListener posListener, KDCConnectionListener connectionListener, boolean aESMode) {

        // Delegates first, so the connection is attempted before the POS listener is stored.
        this(device, dataListener, barcodeListener, gpsListener, msrListener, nfcListener, connectionListener, aESMode);

        // _isKPOSDevice follows only from passing a non-null POS listener here. Routing of
        // received bytes depends instead on IsPOSSupported, which reads the device info.
        _posDataReceivedListener = posListener;
        if (_posDataReceivedListener != null) _isKPOSDevice = true;
    }

    /**
     * Unlike the device constructors, this one does not connect out. It sets _btDevice to null and
     * starts the service so that the device connects in, and connection event 3 later fills
     * _btDevice.
     */
    public KDCReader(KDCDataReceivedListener dataListener,
                     KDCBarcodeDataReceivedListener barcodeListener,
                     KDCGPSDataReceivedListener gpsListener,
                     KDCMSRDataReceivedListener msrListener,
                     KDCNFCDataReceivedListener nfcListener,
                     KDCConnectionListener connectionListener, boolean aESMode){
        // start connection
        _connection = new KDCConnectionService(this, aESMode);

        // store data listeners
        _btDevice = null;
        _dataReceivedListener = dataListener;
        _gpsDataReceivedListener = gpsListener;
        _barcodeDataReceivedListener = barcodeListener;
        _msrDataReceivedListener = msrListener;
        _nfcDataReceivedListener = nfcListener;
        _kdcConnectionListener = connectionListener;

        // wait for an incoming connection
        _connection.start();
        // Set right after listening starts, so from here on connection events can trigger
        // reconnects.
        _amIInstantiating = false;

        // initialize sync options
        if (_kdcSyncOptions != null) _kdcSyncOptions = null;
        _kdcSyncOptions = new KDCSyncOptions();
    }
    public KDCReader(KDCDataReceivedListener dataListener,
                     KDCBarcodeDataReceivedListener barcodeListener,
                     KDCGPSDataReceivedListener gpsListener,
                     KDCMSRDataReceivedListener msrListener,
                     KDCNFCDataReceivedListener nfcListener,
                     KPOSDataReceivedListener posListener, KDCConnectionListener connectionListener, boolean aESMode) {
        // Same chain as the device variant: listening starts before the POS listener is stored.
        this(dataListener, barcodeListener, gpsListener, msrListener, nfcListener, connectionListener, aESMode);

        _posDataReceivedListener = posListener;
        if (_posDataReceivedListener != null) _isKPOSDevice = true;
    }

    /**
     * 이벤트 리스너에서 KDC 바코드 데이터가 수신됨
     */
    private void BarcodeDataReceived(KDCData data) {
        // Delivers on the calling thread. A GPS fix attached to barcode data is forwarded to the
        // GPS listener as well. The event flag is set only when a barcode listener exists.
        if (_barcodeDataReceivedListener != null) {
            _barcodeDataReceivedListener.BarcodeDataReceived(data);

            if (data._gpsData != null) {
                GPSDataReceived(data);
            }

            EventFired();
        }
    }

    /**
     * 위도와 경도 값 계산
     */
    private void CalcurateLocation() {
        // ConvertStringToFloat makes both values positive. The flags then give the sign, so a
        // latitude marked S and a longitude marked W both end up negative.
        _latitude = ConvertStringToFloat(_latitudeString);
        _longitude = ConvertStringToFloat(_longitudeString);

        if (bIsSouth)
            _latitude = -_latitude;

        if (bIsWest)
            _longitude = -_longitude;
    }

    /**
     * Device state change handler
     */
    private void ChangeDeviceState(States newState) {
        // Setting the state it already has does nothing, so repeated calls are harmless.
        if (newState == _deviceState) return;
        _deviceState = newState;
    }

    /**
     * Runs from ConnectionChanged for events 3 and 6, each time the link comes up. Every command
     * it sends waits on bytes from HandleReceivedData, so those bytes must arrive on another
     * thread while it runs.
     */
    private void ConfigureKDCReader() {
        Log.d(TAG, "ConfigureKDCReader");

        // Pauses one second before the first command is sent to the new link.
        Sleep(1000);

        /* get serial number */
        String s = GetSerialNumber();

        // The device info built from the serial number decides the model flags. IsPOSSupported
        // reads this object, so it stays false until this line has run.
        _kdcDeviceInfo = new KDCDeviceInfo(s);
        // Only non-POS devices are switched to packet format. HandleReceivedData starts parsing
        // only at a packet begin byte, so data sent in another format is dropped.
        if (IsPOSSupported() == false) {
            Log.d(TAG, "Non POS device");
            _kdcDeviceInfo._firmwareVersion = GetFirmwareVersion();
            KDCConstants.DataFormat df = KDCConstants.DataFormat.PACKET_DATA;
            /* set data format to packet mode*/
            SetDataFormat(df);

            /* If the device is a MSR model, the default mode will be set to packet mode */
            if (_kdcDeviceInfo.IsMSR())
                SetMSRDataType(KDCConstants.MSRDataType.PACKET);

            // set default option
            _kdcDeviceInfo._dataFormat = df;

            /* NFC only UID */
            if (_kdcDeviceInfo.IsNFC())
                EnableNFCUIDOnly(true);
        }

        /* get bluetooth information to KDCDeviceInfo if Bluetooth option is installed */
        if (_kdcDeviceInfo.IsBluetooth()) {
            // A null _btDevice makes getName throw. The catch then stores empty strings, so the
            // name and address getters return "" instead of failing.
            try {
                _kdcDeviceInfo._btName = _btDevice.getName();
                _kdcDeviceInfo._btAddress = _btDevice.getAddress();

                // The Bluetooth firmware query is sent only to non-POS devices.
                if (IsPOSSupported() == false)
                    // getting bluetooth firmware version
                    _kdcDeviceInfo._btFirmware = GetBluetoothFirmwareVersion();
            } catch (Exception e) {
                _kdcDeviceInfo._btName = "";
                _kdcDeviceInfo._btAddress = "";
            }
        }
    }

    /**
     * KDC 연결이 끊길 때 이 함수를 호출
     */
    private void ConnectionLost() {
        // Cleared first, so a later idle event may restart listening again.
        _doNotReconnect = false;

        if (_retryingConnection) return;

        /* try reconnect */
        _retryingConnection = true;
        // Releases any Connect call still spinning on the failed link.
        waitForConnectionResponse = false;
        if (_enableTryAutoConnect) {
            if (_disconnect == false) {
                // Each try sleeps first, then calls Connect, which blocks until the next
                // connection event. The first success clears the retry guard and returns at once.
                for (int i = 0; i < _numberOfRetries; i ++) {
                    try {
                        Thread.sleep(_intervalSeconds * 1000);
                    } catch (Exception e) {}

                    if (Connect()) {
                        _retryingConnection = false;
                        return;
                    }
                }
            }
        }

        // After the retries run out, or when auto-connect is off, the service goes back to
        // listening. After an explicit Disconnect() it does not, and _disconnect is cleared so the
        // next loss is handled normally.
        if (_disconnect == false)
            _connection.start();

        _disconnect = false;
        _retryingConnection = false;
    }

    /**
     * Renders each byte as two uppercase hex digits. The mask keeps negative bytes from
     * sign-extending, so {0x0A, (byte)0xFF} gives "0AFF" and an empty array gives "".
     */
    private static String ConvertBytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        for (byte b: bytes)
            sb.append(String.format("%02X", b & 0xff));

        return sb.toString();
    }

    private float ConvertStringToFloat(String GPSString) {
        float x = 0;
        int intX = 0;

        // A value that is not numeric throws NumberFormatException here. Inside packet parsing
        // that exception sends the packet to the catch in _CreateWedgeData, which marks it
        // UNKNOWN.
        x = Float.valueOf(GPSString.trim());
        // Integer part divided by 100. For "3723.5", x is 3723.5 and intX is 37, so the call below
        // receives 3723.5, 3700, 60 and 37.
        intX = ((int)x/100);
        x = VectorPathUtils.INSTANCE.normalizeFloat(x, intX * 100, 60, intX);

        return x;
    }

    /**
     * Data received success/failed handling for normal mode
     */
    private void DataReceived(KDCData data) {
        // Delivers synchronously on the calling thread and sets the event flag only when a
        // listener exists.
        if (_dataReceivedListener != null) {
            _dataReceivedListener.DataReceived(data);

            EventFired();
        }
    }

    /**
     * Every listener path ends here. It sets the flag GetStoredDataSingleThread waits on. The
     * receive path itself clears the buffer and returns to IDLE.
     */
    private final void EventFired() {
        _eventFired = true;
    }

    /**
     * Delivers synchronously and sets the event flag only when a GPS listener exists.
     */
    private void GPSDataReceived(KDCData data) {
        if (_gpsDataReceivedListener != null) {
            _gpsDataReceivedListener.GPSDataReceived(data);

            EventFired();
        }
    }

    /**
     * 페어링된 블루투스 장치 중 이름이 KDC로 시작하는 장치를 찾습니다.
     * @return 페어링된 KDC 장치의 BluetoothDevice 목록
     */
    public static ArrayList<BluetoothDevice> GetAvailableDeviceList() {
        // Always returns a list, never null. It is empty when the device has no Bluetooth adapter
        // or no bonded device name starts with "KDC".
        ArrayList<BluetoothDevice> deviceList = new ArrayList<BluetoothDevice>();

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
                // Devices with no name are skipped. The prefix check is case-sensitive.
                if (device != null && device.getName() != null && device.getName().startsWith("KDC"))
                    deviceList.add(device);
            }
        }

        return deviceList;
    }

    /**
     * 데이터 구분자에 해당하는 문자열을 가져옵니다.
     * @param delimiter 구분 기호
     */
    public static String GetDataDelimiterString(KDCConstants.DataDelimiter delimiter) {
        // A null delimiter or one not matched in the switch gives "", so fields in MakeRecord are
        // then joined with no separator.
        String s = "";

        if (delimiter != null) {
            switch (delimiter) {
                case SEMICOLON:
                    s = ";";
                    break;

                case SPACE:
                    s = " ";
                    break;

                case TAB:
                    s = "\t";
                    break;

                case COMMA:
                    s = ",";
                    break;
            }
        }

        return s;
    }

    /**
     * Static, so it can be read without a reader instance or a connection.
     */
    public static String GetKDCReaderVersion() {
        return KDCReaderVersion;
    }

    /**
     * KDC 장치의 부분 데이터 동작 플래그 가져오기
     */
    private KDCConstants.PartialDataAction GetPartialDataAction() {
        KDCCommand command = new KDCCommand("GEGT");

        // Like the other private getters here, it sends one command, reads the raw reply as a
        // number through KDCConverter.ToInt32 and maps it to the enum. Each call is a full wake
        // and reply round trip.
        return KDCConstants.PartialDataAction.GetActionFlag(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * KDC 장치의 부분 데이터 길이 가져오기
     */
    private int GetPartialDataLength() {
        KDCCommand command = new KDCCommand("GEGL");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 장치의 부분 MSR 데이터 동작 플래그 가져오기
     */
    private KDCConstants.PartialDataAction GetPartialDataMSRActionFlag() {
        KDCCommand command = new KDCCommand("GnMPTG");

        return KDCConstants.PartialDataAction.GetActionFlag(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * KDC 장치의 부분 MSR 데이터 길이 가져오기
     */
    private int GetPartialDataMSRLength() {
        KDCCommand command = new KDCCommand("GnMPLG");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    private int GetPartialDataMSRStartPosition() {
        KDCCommand command = new KDCCommand("GnMPOG");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 800 장치 부문 데이터 수신 구성에 시작 위치 가져오기
     */
    private int GetPartialDataStartPosition() {
        KDCCommand command = new KDCCommand("GEGO");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * 레코드 구분자에 해당하는 문자열을 가져옵니다.
     * @param delimiter 구분 기호
     */
    public static String GetRecordDelimiterString(KDCConstants.RecordDelimiter delimiter) {
        // A null or unmatched delimiter gives "", so MakeRecord then ends a record with no
        // terminator.
        String s = "";

        if (delimiter != null) {
            switch (delimiter) {
                case LF:
                    s = "\n";
                    break;

                case CR:
                    s = "\r";
                    break;

                case TAB:
                    s = "\t";
                    break;

                case CRnLF:
                    s = "\r\n";
                    break;
            }
        }

        return s;
    }

    /**
     * Reads the type byte at index 6 for 2D models and NFC packets, which carry two data-length
     * bytes at 4 and 5, and at index 5 for 1D packets, which carry one length byte at 4. The
     * checks run in order barcode, NFC, plain MSR, encrypted MSR, GPS, and the first match wins.
     */
    private void IdentifyWedgeDataType() {
        _wedgedData = new KDCData();
        int typeBit = 0;

        // IsModel2D is false while there is no device info, so packets that arrive before
        // configuration are read with the 1D offsets.
        if (IsModel2D() || _incomingData.IsNFCPacket)
            typeBit = (int)_rxBuffer[6];
        else
            typeBit = (int)_rxBuffer[5];

        if (_wedgedData.IsBarcodeData(IsModel2D(), typeBit)) {
            _wedgedData._dataType = KDCConstants.DataType.BARCODE;

            if (IsModel2D())
                _wedgedData._barcodeSymbology = KDCData._cameraSymbologyMap[typeBit];
            else
                _wedgedData._barcodeSymbology = KDCData._laserSymbologyMap[typeBit];
        } else if (_wedgedData.IsNFCData(typeBit)) {
            _wedgedData._dataType = KDCConstants.DataType.NFC;
            // The NFC tag table is indexed from the character 'p', so a type byte of 'p' selects
            // entry 0 and 'q' selects entry 1.
            _wedgedData._nfcTag = KDCData._nfcTagType[typeBit - (byte)'p'];
        } else if (_wedgedData.IsMSRNonEncrypted(typeBit)) {
            _wedgedData._dataType = KDCConstants.DataType.MSR;
        } else if (_wedgedData.IsMSREncrypted(typeBit)) {
            _wedgedData._dataType = KDCConstants.DataType.MSR;
            _wedgedData._isEncrypted = true;
        } else if (_wedgedData.IsGPSData(IsModel2D(), typeBit)) {
            _wedgedData._dataType = KDCConstants.DataType.GPS;
        } else {
            _wedgedData._dataType = KDCConstants.DataType.UNKNOWN;
        }
    }

    /**
     * MSR 데이터 수신 성공/실패 처리
     */
    private void MSRDataReceived(KDCData data) {
        if (_msrDataReceivedListener != null) {
            _msrDataReceivedListener.MSRDataReceived(data);

            EventFired();
        }
    }

    /**
     * Saves the auto-connect flag and turns it off, so a failed probe of one device does not start
     * the reconnect loop in ConnectionLost. Devices are tried in list order and the first
     * successful Connect stops the search.
     */
    private void MakeDefaultConnection() {
        // backup variable
        boolean autoConnectionFlag = _enableTryAutoConnect;
        ArrayList<BluetoothDevice> devices = new ArrayList();

        _enableTryAutoConnect = false;
        try {
            devices = GetAvailableDeviceList();
            // Each candidate is stored in _btDevice before Connect, so the device that connects
            // stays selected.
            for (BluetoothDevice v: devices) {
                _btDevice = v;

                if (Connect()) {
                    _enableTryAutoConnect = autoConnectionFlag;
                    return;
                }
            }
        } catch(Exception e) {}

        // When no device connects, or listing devices throws, the service starts listening for an
        // incoming connection instead.
        _connection.start();

        // The saved flag is restored on both the success path and the fallback path.
        _enableTryAutoConnect = autoConnectionFlag;
    }

    /**
     * Builds _wedgedData._record from the sync options in the order serial, type, data, GPS,
     * timestamp, each added field followed or preceded by the data delimiter, then the record
     * delimiter. For example, with only the timestamp attached, a COMMA data delimiter and an LF
     * record delimiter, a barcode gives "<data>,<timestamp>\n".
     */
    private void MakeRecord() {
        StringBuffer sb = new StringBuffer();
        String delimiterString = GetDataDelimiterString(_kdcSyncOptions._dataDelimiter);

        // set serial number
        if (_kdcSyncOptions._attachSerialNumber) {
            sb.append(_kdcDeviceInfo._serialNumber);
            sb.append(delimiterString);
        }

        // set type
        if (_kdcSyncOptions._attachType) {
            // The barcode symbology is used for barcode packets, and the NFC tag field for every
            // other type.
            switch (_wedgedData._dataType) {
                case BARCODE:

                    sb.append(_wedgedData._barcodeSymbology);
                    break;

                default:
                    sb.append(_wedgedData._nfcTag);
                    break;
            }

            sb.append(delimiterString);
        }

        // NFC packets record the reversed UID hex rather than the decoded text. The extra NFC hex
        // follows after a delimiter only when GetNFCData returns non-null.
        if (_incomingData.IsNFCPacket) {
            sb.append(_wedgedData.GetNFCUIDReversed());

            if (_wedgedData.GetNFCData() != null) {
                sb.append(delimiterString);
                sb.append(_wedgedData._nfcData);
            }
        } else {
            sb.append(_wedgedData.GetData());
        }

        // set location
        if (_kdcSyncOptions._attachLocation) {
            if (_wedgedData._gpsData != null) {
                sb.append(delimiterString);
                sb.append(_wedgedData._gpsData);
            }
        }

        // set timestamp
        if (_kdcSyncOptions._attachTimestamp) {
            sb.append(delimiterString);
            sb.append(_wedgedData._timestamp);
        }

        // record delimiter
        sb.append(GetRecordDelimiterString(_kdcSyncOptions._recordDelimiter));

        // store to bufer
        _wedgedData._record = sb.toString();
    }

    /**
     * NFC 데이터 수신 성공/실패 처리
     */
    private void NFCDataReceived(KDCData data) {
        // Delivers synchronously and sets the event flag only when an NFC listener exists.
        if (_nfcDataReceivedListener != null) {
            _nfcDataReceivedListener.NFCDataReceived(data);

            EventFired();
        }
    }

    /**
     * Delivers synchronously and sets the event flag only when a POS listener exists.
     */
    private void POSDataReceived(KPOSData data) {
        if (_posDataReceivedListener != null) {
            _posDataReceivedListener.POSDataReceived(data);

            EventFired();
        }
    }

    /**
     * Parse GPS data
     */
    private void ParseGPSData() {
        // The GPS section starts at the marker and runs to the end of the data, and the data keeps
        // only the part before it. For "ABC<G|P/S]3723.5,N;12158.3,W;" the data becomes "ABC", the
        // latitude string "3723.5", the longitude string "12158.3", bIsSouth false and bIsWest
        // true.
        int index = _wedgedData._data.indexOf("<G|P/S]");
        if (index > -1) {
            String gpsData = _wedgedData._data.substring(index);
            _wedgedData._data = _wedgedData._data.substring(0, index);

            // A missing comma or semicolon leaves indexOf at -1, and the substring call then
            // throws. _CreateWedgeData catches that and marks the packet UNKNOWN.
            String nextString = gpsData.substring(gpsData.indexOf("]") + 1);
            index = nextString.indexOf(",");
            _latitudeString = nextString.substring(0, index);

            nextString = nextString.substring(index+1);
            index = nextString.indexOf(";");
            _northSouth = nextString.substring(0, index);
            if ("N".equalsIgnoreCase(_northSouth))
                bIsSouth = false;
            else
                bIsSouth = true;

            nextString = nextString.substring(index+1);
            index = nextString.indexOf(",");
            _longitudeString = nextString.substring(0, index);

            nextString = nextString.substring(index+1);
            index = nextString.indexOf(";");
            _eastWest = nextString.substring(0, index);
            if ("W".equalsIgnoreCase(_eastWest))
                bIsWest = true;
            else
                bIsWest = false;

            // calcurate location
            CalcurateLocation();
            // Stored as "latitude,longitude" using String.format's default six decimal places.
            // MakeRecord and the barcode thread check this field for null to decide whether a fix
            // is present.
            _wedgedData._gpsData = String.format("%f,%f", _latitude, _longitude);
        }
    }

    private void ParseNFCData() {
        if (_incomingData.IsNFCPacket) {
            // The first data byte is the UID length, and the UID bytes follow from index 1. For a
            // 20-byte payload starting with 4, the UID is bytes 1 to 4 and its hex is kept both in
            // received order and reversed.
            byte uidLen = _wedgedData._rawData[0];
            byte[] uid = new byte[uidLen];

            System.arraycopy(_wedgedData._rawData, 1, uid, 0, uidLen);
            _wedgedData._nfcUID = ConvertBytesToHexString(uid);
            ReverseArray(uid);
            _wedgedData._nfcUIDReversed = ConvertBytesToHexString(uid);

            int remainingDataLen = 0;
            // Bytes from index 16 onward are extra tag data. A 20-byte payload gives 4 extra
            // bytes, or 8 hex characters. A payload shorter than 16 makes the array size negative,
            // which throws and marks the packet UNKNOWN.
            if (_wedgedData._rawData.length != 16) {
                remainingDataLen = _wedgedData._rawData.length - 16;
                _wedgedData._nfcRawData = new byte[remainingDataLen];
                System.arraycopy(_wedgedData._rawData, 16, _wedgedData._nfcRawData, 0, remainingDataLen);
                _wedgedData._nfcData = ConvertBytesToHexString(_wedgedData._nfcRawData);
            }
        }
    }

    /**
     * Swaps from both ends toward the middle in place. An odd-length array keeps its middle byte,
     * and arrays of length 0 or 1 are left unchanged.
     */
    private static void ReverseArray(byte[] arr) {
        int i = 0;
        int j = arr.length - 1;
        byte temp;

        while (j > i) {
            temp = arr[j];
            arr[j] = arr[i];
            arr[i] = temp;
            j--;
            i++;
        }
    }

    /**
     * Each private setter below sends one command carrying the value and returns the
     * acknowledgement status from ExecCommand.
     */
    private boolean SetPartialDataAction(KDCConstants.PartialDataAction action) {
        KDCCommand command = new KDCCommand("GEST", action.ordinal());

        return ExecCommand(command).GetStatus();
    }

    private boolean SetPartialDataLength(int length) {
        KDCCommand command = new KDCCommand("GESL", length);

        return ExecCommand(command).GetStatus();
    }

    private boolean SetPartialDataMSRActionFlag(KDCConstants.PartialDataAction action) {
        KDCCommand command = new KDCCommand("GnMPTS", action.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * Unlike the other partial-data setters, this one sends the length as a hex string built by
     * KDCConverter.ToHexString rather than as an int.
     */
    private boolean SetPartialDataMSRLength(int length) {
        KDCCommand command = new KDCCommand("GnMPLS", KDCConverter.ToHexString(length));

        return ExecCommand(command).GetStatus();
    }

    private boolean SetPartialDataMSRStartPosition(int position) {
        KDCCommand command = new KDCCommand("GnMPOS", position);

        return ExecCommand(command).GetStatus();
    }

    private boolean SetPartialDataStartPosition(int position) {
        KDCCommand command = new KDCCommand("GESO", position);

        return ExecCommand(command).GetStatus();
    }

    /**
     * An interrupt during the sleep ends it early and is swallowed, so callers cannot see it.
     */
    private void Sleep(int amount) {
        try {
            Thread.sleep(amount);
        } catch(Exception e) {} // do nothing
    }

    // ----------------------------------------------------------------------------
    // Comm
    // The following functions are for sending/request messages
    // ----------------------------------------------------------------------------
    /**
     * KDC에 명령을 전송합니다.
     */
    private void WriteCommandToDevice(byte[] command) {
        // With no connection, the method marks the command failed and returns without sending or
        // waiting.
        if (_connection == null) { _lastCommandState = States.COMMAND_FAILED; return; }
        // The index is cleared before writing so the reply starts at buffer index 0, where
        // ExecCommand copies from.
        _rxBufferPtr = 0;

        Log.d(TAG, "Command length: " + command.length);

        // COMMAND_STATE has to be set before the write, so the receive path treats even the first
        // reply byte as part of the reply and not as the start of a packet.
        ChangeDeviceState(States.COMMAND_STATE);
        _lastCommandState = States.COMMAND_STATE;

        _rxBufferPtr = 0;
        _lengthOfMessage = 0;

        if (_connection != null)
            _connection.WriteCommand(command);

        // HandleReceivedData and the POS handler reset this counter on every received byte, so the
        // timeout runs from the last byte received and not from the send. With 10 ms polls, 300
        // polls are about 3 seconds and the POS limit of 500 is about 5 seconds.
        _numberOfTries = 0;
        int timeoutCount = 0;

        if (IsPOSSupported()) timeoutCount = 500;
        else timeoutCount = 300;

        // wait for the ack until the timeout count is exceeded
        while (_deviceState == States.COMMAND_STATE) {
            try {
                _numberOfTries++;
                // Running out of polls forces the state to COMMAND_FAILED, which ends the loop.
                // The loop also ends as soon as the receive path moves the state away from
                // COMMAND_STATE.
                if (_numberOfTries > timeoutCount) {
                    ChangeDeviceState(States.COMMAND_FAILED);
                    _lastCommandState = States.COMMAND_FAILED;
                }

                Thread.sleep(10);
            } catch (Exception e) {
            }
        }
        // The failure is only logged here. The caller reads _lastCommandState to report it.
        if (_lastCommandState == States.COMMAND_FAILED) {
            Log.d(TAG, "========== Command failed ============");
        }
    }

    /**
     * Poll counter shared by WriteCommandToDevice, GetStoredDataSingleThread and the receive
     * handlers, which reset it on each byte.
     */
    private int _numberOfTries;

    /**
     * Called from HandleReceivedData once the full packet length is buffered. Every failure, from
     * a bad length to a parsing exception, leaves _dataType as UNKNOWN, and _OnDeviceDataReceived
     * then routes the packet to the general data listener.
     */
    private void _CreateWedgeData() {
        _wedgedData = new KDCData();
        byte[] data;
        byte[] pattern;
        byte[] timestamp;
        byte[] tempBuffer = new byte[_rxBufferPtr];

        System.arraycopy(_rxBuffer, 0, tempBuffer, 0, _rxBufferPtr);

        try {
            IdentifyWedgeDataType();

            // Two length bytes for 2D or NFC packets are used as given. A single 1D length byte is
            // increased by 1, so both cases count the same header span.
            if (_kdcDeviceInfo.IsModel2D() || _incomingData.IsNFCPacket) { // 2D or NFC case
                pattern = new byte[]{_rxBuffer[4], _rxBuffer[5]};
                _wedgedData._dataAndHeaderLength = KDCConverter.ToInt(pattern);
            } else {  // 1D case
                pattern = new byte[]{_rxBuffer[4]};
                _wedgedData._dataAndHeaderLength = KDCConverter.ToInt(pattern) + 1;
            }

            // The data starts after the begin byte, the three total-length bytes, the data-length
            // bytes and the type byte. For a 1D packet whose length byte reads 20, the
            // header-plus-data length is 21, the data length is 21 - 1 - 5 = 15, the data sits at
            // indexes 6 to 20 and the timestamp at 21 to 24.
            _wedgedData._dataLength = _wedgedData._dataAndHeaderLength - pattern.length - 5;
            // data starts right after the length bytes
            int dataOffset = pattern.length + 5;
            // Rejects a negative length and any length whose data and timestamp would reach past
            // the bytes received, so the copies below cannot read stale buffer contents. In the
            // example above, 6 + 15 + 4 = 25 must not exceed the write index.
            if (_wedgedData._dataLength < 0
                    || dataOffset + _wedgedData._dataLength + _PACKET_DATA_TIMESTATMP_BYTES > _rxBufferPtr) {
                _wedgedData._dataType = KDCConstants.DataType.UNKNOWN;
                return;
            }
            data = new byte[_wedgedData._dataLength];
            System.arraycopy(_rxBuffer, dataOffset, data, 0, _wedgedData._dataLength);
            _wedgedData._rawData = data;
            _wedgedData._data = new String(data);

            // The four bytes right after the data are turned into the timestamp by
            // KDCConverter.FourBytesToDateTime.
            timestamp = new byte[_PACKET_DATA_TIMESTATMP_BYTES];
            System.arraycopy(_rxBuffer, dataOffset + _wedgedData._dataLength, timestamp, 0, _PACKET_DATA_TIMESTATMP_BYTES);
            _wedgedData._timestamp = KDCConverter.FourBytesToDateTime(timestamp);

            // Additional data parse
            ParseNFCData();
            // NFC parsing runs first and only for NFC packets. GPS parsing then strips the marker
            // section from the text, so MakeRecord sees the shortened data.
            ParseGPSData();

            // make record with formatted user definition
            MakeRecord();
        } catch (Exception e) {
            _wedgedData._dataType = KDCConstants.DataType.UNKNOWN;
        }
    }

    private void _OnDeviceDataReceived(KDCData data) {
        // Cleared before dispatch, so a waiter such as GetStoredDataSingleThread sees true only
        // after the listener started by this call has finished.
        _eventFired = false;

        // pack data into appropriate arguments
        switch (data._dataType) {
            // Each typed branch returns once its thread is started. Without a listener for the
            // type, the branch falls through to the general data listener, and UNKNOWN packets
            // always go there.
            case BARCODE:
                if (_barcodeDataReceivedListener != null) {
                    if (barcodeThread != null) {
                        // interrupt() only sets the thread's flag and does not stop a callback
                        // that is running. Each thread keeps the record current when it is created.
                        barcodeThread.interrupt();
                        barcodeThread = null;
                    }

                    barcodeThread = new BarcodeDataThread();
                    barcodeThread.start();

                    return;
                }
                break;

            case NFC:
                if (_nfcDataReceivedListener != null) {
                    if (nfcThread != null) {
                        nfcThread.interrupt();
                        nfcThread = null;
                    }

                    nfcThread = new NFCDataThread();
                    nfcThread.start();

                    return;
                }
                break;

            case MSR:
                if (_msrDataReceivedListener != null) {
                    if (msrThread != null) {
                        msrThread.interrupt();
                        msrThread = null;
                    }

                    msrThread = new MSRDataThread();
                    msrThread.start();

                    return;
                }
                break;

            case GPS:
                if (_gpsDataReceivedListener != null) {
                    if (gpsThread != null) {
                        gpsThread.interrupt();
                        gpsThread = null;
                    }

                    gpsThread = new GPSDataThread();
                    gpsThread.start();

                    return;
                }
                break;
        }

        // The general listener also runs on its own thread. With no listener at all, the packet is
        // dropped and the event flag stays false.
        if (_dataReceivedListener != null) {
            if (dataThread != null) {
                dataThread.interrupt();
                dataThread = null;
            }

            dataThread = new DataThread();
            dataThread.start();
        }
    }

    // ---------------------------------------------------
    // Public functions
    // ---------------------------------------------------
    public KPOSResult ApproveEMVTransaction_POS(KPOSEMVTagList tagList) {
        // Result code 3 means the reader was not idle and nothing was sent, and 1 means no reply
        // or one shorter than 16 bytes. Otherwise the code is read from offset 10 of the reply.
        KPOSCommand command = null;
        KPOSResult result = new KPOSResult();

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            result.SetResultCode(3);
            return result;
        }

        short tlvLength = 0;

        if (tagList != null)
            tlvLength = tagList.GetLength();

        // The payload is a 2-byte big-endian TLV length followed by the TLVs. A null tag list
        // sends just two zero bytes, and 5 bytes of TLV give a 7-byte payload starting 0x00, 0x05.
        byte[] data = new byte[tlvLength + 2];
        data[0] = (byte)((tlvLength >> 8) & 0xff);
        data[1] = (byte)(tlvLength & 0xff);

        if (tlvLength > 0)
            System.arraycopy(tagList.GetTLVs(), 0, data, 2, tlvLength);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 20490), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length < 16) {
                result.SetResultCode(1);
            } else {
                result.SetResultCode(response, 10);
                if (response.length > 14) {
                    // The reply carries its own TLV length at bytes 12 and 13 and the TLVs from
                    // byte 14. They are copied only when that length is positive and fits in what
                    // follows.
                    tlvLength = KDCConverter.ToShort(new byte[] { response[12], response[13] });
                    if (tlvLength > 0 && tlvLength <= response.length - 14) { // TLV exist
                        byte[] tlvs = new byte[tlvLength];
                        System.arraycopy(response, 14, tlvs, 0, tlvLength);
                        result.SetTLVs(new KPOSEMVTagList(tlvs, tlvLength));
                    }
                }
            }
        } else {
            result.SetResultCode(1);
        }

        return result;
    }

    /**
     * KDC 500에서 거래를 시작합니다.
     */
    public int BeginTransaction_POS() {
        // Returns 3 without sending when not idle. It accepts only a reply of exactly 14 bytes and
        // returns 1 for anything else. Every reply byte is logged before it is checked.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 20481));
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            Log.d("BEGIN", "BeginTransaction_POS : respMessage length = " + response.length);
            int i;
            for (i = 0; i < response.length; i++) {
                Log.d("BEGIN", "[" + i + "]" + response[i]);
            }

            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * Cancel a user's PIN entry
     */
    public int CancelEnterPIN_POS() {
        // Same pattern as the other POS calls: 3 when not idle, the code at offset 10 for a
        // 14-byte reply, 1 for no reply or any other length.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 20486));
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * MSR 카드 읽기를 취소합니다.
     */
    public int CancelReadCard_POS(short index) {
        // Sends the index as a single byte, so only its low 8 bits reach the device. Any reply of
        // at least 14 bytes is accepted, unlike the exact-14 check used by most POS calls.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        byte[] data = new byte[1];
        data[0] = (byte)(index & 0xff);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 20484), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length < 14) {
                result.SetResultCode(1);
            } else {
                result.SetResultCode(response, 10);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * KDC 장치의 데이터 수신을 취소합니다.
     */
    public int CancelReadData_POS() {
        // 3 when not idle, the code at offset 10 for an exact 14-byte reply, otherwise 1.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 16646));
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * KDC에 표시되는 메시지를 정리합니다.<br>
     */
    public boolean ClearDisplay() {
        // Returns only the acknowledgement status. The reply payload is ignored.
        return ExecCommand(new KDCCommand("GMC0")).GetStatus();
    }

    /**
     * KDC 장치를 연결합니다.<br>
     */
    public boolean Connect() {
        // The flag below is cleared by ConnectionChanged events 3, 5 and 6, by ConnectionFailed
        // and by ConnectionLost. It is set before connect is called, so an event that arrives
        // quickly cannot be missed.
        _doNotReconnect = false;
        if (_connection != null) {
            // Stopping the service first drops any listening or half-open link before a new
            // connect begins.
            _connection.stop();

            waitForConnectionResponse = true;
            _connection.connect(_btDevice);

            // Spins without sleeping, so the calling thread is held until another thread delivers
            // a connection event that clears the flag. A call made from the thread that delivers
            // those events would never return.
            while (waitForConnectionResponse) {
                // nothing
            }

            // Success is judged from the service state after the wait, not from which event ended
            // it.
            return _connection.IsConnected();
        }
        return false;
    }

    /**
     * KDC와의 연결이 성공하거나 끊겼을 때 이벤트를 처리합니다.<br>
     */
    public void ConnectionChanged(BluetoothDevice BD, int newState) {
        // Events are queued first and then drained in order. A call that arrives while another is
        // draining is handled by whichever loop removes it first, and each event is handled once.
        Log.i("KDCReader", "ConnectionChanged(" + newState +")");

        // add device information to BluetoothDevice vector
        synchronized (stateVector) {
            // Both adds sit inside the same synchronized block so the device and its state stay at
            // the same index.
            deviceVector.add(BD);
            stateVector.add(new Integer(newState));
        }

        while (stateVector.isEmpty() == false) {
            synchronized (stateVector) {
                // Checked again under the lock, because another caller may have drained the last
                // entry after the unlocked check.
                if (stateVector.isEmpty()) break;
                BD = (BluetoothDevice) deviceVector.remove(0);
                newState = ((Integer) stateVector.remove(0)).intValue();
            }

            switch (newState) {
                // Event 3 takes the device from KDCConnectionService.getDevice, so a link that
                // came in while listening is recorded. The device is configured before Connect is
                // released, so device info exists when Connect returns.
                case 3:
                    _btDevice = KDCConnectionService.getDevice();
                    ConfigureKDCReader();
                    waitForConnectionResponse = false;
                    break;

                case 0:
                    // Event 0 restarts listening, except during construction or after
                    // Disconnect(boolean) set _doNotReconnect.
                    if (_amIInstantiating == false && !_doNotReconnect) {
                        if (_connection != null)
                            _connection.start();
                    }
                    break;

                case 5:
                    ConnectionFailed();
                    break;

                // Event 4 starts the reconnect logic only after construction, so a loss during the
                // first connect attempt does not retry.
                case 4:
                    if (_amIInstantiating == false) {
                        ConnectionLost();
                    }
                    break;

                // Event 6 configures the device without replacing _btDevice, then releases
                // Connect.
                case 6:
                    ConfigureKDCReader();
                    waitForConnectionResponse = false;
                    break;

                default:
                    break;
            }

            // Every drained event is forwarded, including values not handled above, and only after
            // the reader's own handling has finished.
            if (_kdcConnectionListener != null)
                _kdcConnectionListener.ConnectionChanged(BD, newState);
        }
    }

    public void ConnectionFailed() {
        // Only releases a Connect that is waiting. Connect then returns whatever IsConnected
        // reports.
        waitForConnectionResponse = false;
    }

    /**
     * KDC의 장치 정보를 가져옵니다.<br>
     */
    public KDCDeviceInfo CurrentDeviceInfo() {
        // The cached object from ConfigureKDCReader. It is null before the first configuration and
        // after Disconnect(boolean).
        return _kdcDeviceInfo;
    }

    /**
     * KDC 500에서 MSR을 비활성화합니다.
     */
    public int DisableMSR_POS() {
        // Standard POS call: 3 when not idle, 1 for no reply or any length other than 14,
        // otherwise the code at offset 10.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 17922));
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * NFC를 비활성화합니다.<br>
     */
    public int DisableNFC_POS() {

        // Same result handling as DisableMSR_POS, with no payload.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 17924));
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * KDC 장치로부터 연결을 끊습니다.<br>
     */
    public void Disconnect(boolean forced) {
        // Once _connection is null, nothing in the reader recreates it, so this reader instance
        // cannot connect again.
        if (_connection != null) {
            // A non-forced call acts only while connected. Device info and sync options are
            // dropped only when the connection is dropped.
            if (forced == true || _connection.IsConnected()) {
                _doNotReconnect = true;
                _connection.stop();
                // With the connection gone, WriteCommandToDevice marks every later command failed
                // without waiting.
                _connection = null;

                _kdcDeviceInfo = null;
                _kdcSyncOptions = null;
            }
        }
    }

    /**
     * KDC 장치에 비트맵을 표시합니다.<br>
     * 디스플레이 테이블에서 비트맵 인덱스를 지정해야 합니다.<br>
     */
    public boolean DisplayBitmap(int index) {
        return ExecCommand(new KDCCommand("GMd", index)).GetStatus();
    }

    /**
     * KDC 장치에 비트맵을 표시합니다.<br>
     * 화면을 지우고 비트맵을 표시합니다.<br>
     * 디스플레이 테이블에서 비트맵 인덱스를 지정해야 합니다.<br>
     */
    public boolean DisplayBitmapWithClearScreen(int index) {
        return ExecCommand(new KDCCommand("GMD", index)).GetStatus();
    }

    /**
     * 데이터 스트리밍에 위치 정보를 포함합니다.<br>
     */
    public void EnableAttachLocation(boolean enable) {
        // The sync options only shape the records built by MakeRecord on this side. Nothing is
        // sent to the device.
        _kdcSyncOptions._attachLocation = enable;
    }

    /**
     * 데이터 스트리밍에 시리얼 번호를 첨부합니다.<br>
     */
    public void EnableAttachSerialNumber(boolean enable) {
        _kdcSyncOptions._attachSerialNumber = enable;
    }

    /**
     * 데이터 스트리밍에 타임스탬프를 합니다.<br>
     */
    public void EnableAttachTimestamp(boolean enable) {
        _kdcSyncOptions._attachTimestamp = enable;
    }

    /**
     * 데이터 스트리밍에 데이터 유형(바코드 심볼로지 또는 NFC 태그 유형)을 첨부합니다.<br>
     */
    public void EnableAttachType(boolean enable) {
        _kdcSyncOptions._attachType = enable;
    }

    /**
     * 자동 지우기를 활성화/비활성화합니다.<br>
     */
    public boolean EnableAutoErase(boolean enable) {
        // Sends one of two fixed commands that differ in their last character and returns the
        // acknowledgement status. Most of the boolean Enable methods below follow the same
        // pattern.
        KDCCommand command;

        if (enable)
            command = new KDCCommand("GnES1");
        else
            command = new KDCCommand("GnES0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 자동 메뉴 종료를 활성화/비활성화합니다.<br>
     */
    public boolean EnableAutoMenuExit(boolean enable) {
        KDCCommand command;

        if (enable)
            command = new KDCCommand("GX1");
        else
            command = new KDCCommand("GX0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 연결이 끊어지면 KDC 800에 자동으로 다시 연결합니다.<br>
     */
    public boolean EnableAutoReconnect(boolean enable) {
        // Builds the command text by appending "1" or "0", the same result as choosing between two
        // fixed strings.
        KDCCommand command = new KDCCommand("bTRS" + (enable ? "1" : "0"));

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 800 바코드 스캐너의 자동 트리거 모드를 활성화 또는 비활성화합니다.<br>
     */
    public boolean EnableAutoTrigger(boolean enable) {
        KDCCommand command;

        if (enable)
            command = new KDCCommand("GtSM1");
        else
            command = new KDCCommand("GtSM0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC의 비퍼를 활성화/비활성화합니다.<br>
     */
    public boolean EnableBeeper(boolean enable) {
        KDCCommand command;

        if (enable)
            command = new KDCCommand("Gb1");
        else
            command = new KDCCommand("Gb0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스 자동 연결 옵션을 활성화/비활성화합니다.<br>
     */
    public boolean EnableBluetoothAutoConnect(boolean enable) {
        // Passes the boolean to KDCCommand, which decides how it is encoded.
        KDCCommand command = new KDCCommand("bT3", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스 자동 전원 끄기 옵션을 활성화/비활성화합니다.<br>
     */
    public boolean EnableBluetoothAutoPowerOff(boolean enable) {
        KDCCommand command = new KDCCommand("bT5", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스 자동 전원 켜기 옵션을 활성화/비활성화합니다.<br>
     */
    public boolean EnableBluetoothAutoPowerOn(boolean enable) {
        KDCCommand command = new KDCCommand("bT4", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스 비프경고 옵션을 활성화/비활성화합니다.<br>
     */
    public boolean EnableBluetoothBeepWarning(boolean enable) {
        KDCCommand command = new KDCCommand("bT6", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스 전원끄기 메시지 옵션을 활성화/비활성화합니다.<br>
     */
    public boolean EnableBluetoothPowerOffMessage(boolean enable) {
        KDCCommand command;

        if (enable)
            command = new KDCCommand("bT81");
        else
            command = new KDCCommand("bT80");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스 웨이크업 null 바이트를 활성화/비활성화합니다.<br>
     */
    public boolean EnableBluetoothWakeupNull(boolean enable) {
        // Sends exactly the same commands as EnableWakeupLeadingNullBytes.
        KDCCommand command;

        if (enable)
            command = new KDCCommand("bTW1");
        else
            command = new KDCCommand("bTW0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스 연결 상태를 표시하는 옵션을 활성화/비활성화합니다.<br>
     */
    public boolean EnableDisplayConnectionStatus(boolean enable) {
        // Sends exactly the same commands as EnablePortConnectionStatusMessage.
        KDCCommand command;

        if (enable)
            command = new KDCCommand("GC1");
        else
            command = new KDCCommand("GC0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 디스플레이에 텍스트가 표시되는 경우 화면 스크롤을 활성화/비활성화합니다.<br>
     */
    public boolean EnableDisplayScroll(boolean enable) {
        KDCCommand command;

        if (enable)
            command = new KDCCommand("GL1");
        else
            command = new KDCCommand("GL0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 중복 검사를 활성화/비활성화합니다.<br>
     */
    public boolean EnableDuplicateCheck(boolean enable) {
        KDCCommand command = null;

        if (enable)
            command = new KDCCommand("GnDS1");
        else
            command = new KDCCommand("GnDS0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * Enter 키 기능을 활성화/비활성화합니다.<br>
     */
    public boolean EnableEnterKeyFunction(boolean enable) {
        KDCCommand command = new KDCCommand("GESE", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * GPS 자동 전원 끄기를 활성화/비활성화합니다.
     */
    public boolean EnableGPSAutoPowerOff(boolean enable) {
        KDCCommand command = new KDCCommand("GG5", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * GPS 바이패스 데이터 모드를 활성화/비활성화합니다.<br>
     */
    public boolean EnableGPSBypassDataMode(boolean enable) {
        KDCCommand command = new KDCCommand("GG2", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * GPS 모듈 전원을 켜거나 끕니다.<br>
     */
    public boolean EnableGPSModulePower(boolean enable) {
        KDCCommand command = new KDCCommand("GG1", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * MSR 오류 비프를 활성화/비활성화합니다.<br>
     */
    public boolean EnableMSRErrorBeep(boolean enable) {
        KDCCommand command = new KDCCommand("GnMBS", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 500에서 MSR을 활성화합니다.<br>
     */
    public int EnableMSR_POS(short param) {

        // The parameter is sent as one byte, so only its low 8 bits reach the device. Result
        // handling matches the other POS calls.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        byte[] data = new byte[1];
        data[0] = (byte)(param & 0xff);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 17921), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * KDC 800 장치의 바코드 스캔 및 메뉴바코드 스캔 기능을 활성화/비활성화합니다.<br>
     */
    public boolean EnableMenuBarcodeState(boolean enable) {
        KDCCommand command = new KDCCommand("GnBS", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * NFC 미디어에서 데이터를 수신할 때 확장 형식을 활성화합니다.<br>
     */
    public boolean EnableNFCExtendedFormat(boolean enable) {
        KDCCommand command = new KDCCommand("GRfS", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * RF 필드를 활성화/비활성화합니다.<br>
     */
    public boolean EnableNFCPower(boolean enable) {
        KDCCommand command = new KDCCommand("GRNS", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * UID 데이터 전용 또는 인코딩된 데이터와 함께 UID를 사용할지 설정합니다.<br>
     */
    public boolean EnableNFCUIDOnly(boolean enable) {
        KDCCommand command = new KDCCommand("GRFS", enable);

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 NFC 리더기 기능을 활성화합니다.<br>
     */
    public int EnableNFC_POS() {
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        // A four-byte payload of zeros is sent.
        byte[] data = new byte[4];
        Arrays.fill(data, (byte)0);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 17923), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * 부분 디스플레이 메뉴 항목을 활성화/비활성화합니다.<br>
     */
    public boolean EnablePartialDisplayMenuEntry(boolean enable) {
        KDCCommand command;

        if (enable)
            command = new KDCCommand("Gpm1");
        else
            command = new KDCCommand("Gpm0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스의 연결 상태를 표시하는 옵션을 활성화/비활성화합니다.<br>
     */
    public boolean EnablePortConnectionStatusMessage(boolean enable) {
        KDCCommand command;

        if (enable)
            command = new KDCCommand("GC1");
        else
            command = new KDCCommand("GC0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 보안 소켓 사용을 활성화/비활성화합니다.<br>
     */
    public void EnableSecureSocket(boolean enable) {
        // Does nothing when there is no connection, so after Disconnect(boolean) the setting is
        // silently dropped.
        if (_connection != null) {
            _connection.EnableSecureSocket(enable);
        }
    }

    /**
     * 웨이크업 선행 null 바이트를 활성화/비활성화합니다.<br>
     */
    public boolean EnableWakeupLeadingNullBytes(boolean enable) {
        KDCCommand command;

        if (enable)
            command = new KDCCommand("bTW1");
        else
            command = new KDCCommand("bTW0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 500에서 거래를 종료합니다.<br>
     */
    public int EndTransaction_POS() {
        // Logs every reply byte, then accepts only a 14-byte reply, like BeginTransaction_POS.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 20482));
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            Log.d("BEGIN", "EndTransaction_POS : respMessage length = " + response.length);
            int i;
            for (i = 0; i < response.length; i++) {
                Log.d("BEGIN", "[" + i + "]" + response[i]);
            }

            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * PIN 항목을 KDC에 요청합니다.
     */
    public int EnterPIN_POS(String pinPadPrompt, short pinLength, short destinationIdentifier,
                            short requestCode) {
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        // Payload layout: PIN length, destination identifier, request code big-endian in 2 bytes,
        // prompt length in 1 byte, then the prompt. For "PIN" that is 5 + 3 = 8 bytes. A null
        // prompt throws before anything is sent.
        byte[] data = new byte[5 + pinPadPrompt.length()];
        Arrays.fill(data, (byte)0);
        data[0] = (byte)(pinLength & 0xff);
        data[1] = (byte)(destinationIdentifier & 0xff);
        data[2] = (byte)((requestCode >> 8) & 0xff);
        data[3] = (byte)(requestCode & 0xff);
        // Only the low 8 bits of the prompt length are stored, so a 300-character prompt is
        // announced as 44 while all 300 bytes are still copied.
        data[4] = (byte)pinPadPrompt.length();
        byte[] tmpData = null;
        try {
            // US-ASCII keeps one byte per char, so the copy below always fits the space set aside.
            // A char that cannot be encoded becomes '?'.
            tmpData = pinPadPrompt.getBytes("US-ASCII");
        } catch (Exception e) {
            // Used only if the charset cannot be found. The prompt is then sent as zero bytes of
            // the same length.
            tmpData = new byte[pinPadPrompt.length()];
            Arrays.fill(tmpData, (byte)0);
        }
        System.arraycopy(tmpData, 0, data, 5, tmpData.length);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 20485), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * KDC 장치의 마지막 데이터를 지웁니다.<br>
     */
    public boolean EraseLastData() {
        // Returns only the acknowledgement status.
        KDCCommand command = new KDCCommand("e");

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 메모리를 지웁니다.
     */
    public boolean EraseMemory() {
        return ExecCommand(new KDCCommand("E")).GetStatus();
    }

    /**
     * KDC 명령을 수신한 후 에코백 또는 응답으로 결과를 가져옵니다.<br>
     */
    public KDCCommandResult ExecCommand(KDCCommand command) {
        // The result reflects the command's outcome even if the wake-up failed. WakeupKDC gives up
        // silently after its own timeout, and WriteCommandToDevice then waits again.
        KDCCommandResult result = null;
        int len = 0;

        // wake command
        WakeupKDC();

        // make read ready state and write command
        WriteCommandToDevice(command.GetCommandBytes());
        // The reply is everything buffered since the write. The last byte is taken to be the
        // acknowledgement and dropped, so "123" followed by the acknowledgement gives a 3-byte
        // result, and no bytes give a zero-length array, never null.
        len = _rxBufferPtr;
        if (len > 0) len = len - 1; // excluding ack part
        _dataBuffer = new byte[len];
        // On failure or timeout the raw result still holds whatever arrived, minus its last byte.
        if (len > 0) System.arraycopy(_rxBuffer, 0, _dataBuffer, 0, len);

        /* Set event fire flag to false */
        _eventFired = false;

        // create new result instance and return the result
        result = new KDCCommandResult(command);
        result.SetRawResult(_dataBuffer);
        // The status is true only when the receive path saw the success acknowledgement. A timeout
        // or the failure byte both give false.
        result.setStatus((_lastCommandState != States.COMMAND_SUCCESSFUL) ? false : true);
        // The index and the state are reset so the next bytes are treated as unsolicited data
        // again.
        _rxBufferPtr = 0;
        ChangeDeviceState(States.IDLE_STATE);

        return result;
    }

    /**
     * KDC에 에코백 없이 명령을 보냅니다.
     * @param command KDC Command
     * @param wakeup KDC wakeup
     */
    public void ExecCommandNoWait(KDCCommand command, boolean wakeup) {
        // wake command

        if (wakeup) WakeupKDC();

        // Does not wait for any acknowledgement. The state goes straight back to IDLE_STATE, so
        // whatever the device sends in reply is parsed as a packet and reaches the listeners.
        _rxBufferPtr = 0;
        // make read ready state and write command

        if (_connection != null)
            _connection.WriteCommand(command.GetCommandBytes());

        ChangeDeviceState(States.IDLE_STATE);
    }

    /**
     * 종결자 없이 KDC 명령을 전송하고 에코백 또는 응답으로 결과를 가져옵니다.<br>
     */
    public KDCCommandResult ExecCommandWoTerminator(KDCCommand command) {
        KDCCommandResult result = null;
        int len = 0;

        // wake command
        WakeupKDC();

        // make read ready state and write command
        WriteCommandToDevice(command.GetCommandWoTerminator());
        // Same reply handling as ExecCommand, only the command bytes come from
        // GetCommandWoTerminator.
        len = _rxBufferPtr;
        if (len > 0) len = len - 1; // excluding ack part
        _dataBuffer = new byte[len];
        if (len > 0) System.arraycopy(_rxBuffer, 0, _dataBuffer, 0, len);

        /* Set event fire flag to false */
        _eventFired = false;

        // create new result instance and return the result
        result = new KDCCommandResult(command);
        result.SetRawResult(_dataBuffer);
        result.setStatus((_lastCommandState != States.COMMAND_SUCCESSFUL) ? false : true);
        _rxBufferPtr = 0;
        ChangeDeviceState(States.IDLE_STATE);

        return result;
    }

    /**
     * KDC 500에 Find My KDC 명령을 전송합니다.
     */
    public int FindMyKDC_POS(short duration) {
        // The duration is sent as one byte, so only its low 8 bits reach the device. Result
        // handling matches the other POS calls.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        byte[] data = new byte[1];
        data[0] = (byte)(duration & 0xff);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 16650), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * KDC 장치와의 동기화를 종료합니다.<br>
     */
    public boolean FinishSynchronization() {
        return ExecCommand(new KDCCommand("GS0")).GetStatus();
    }

    /**
     * KDC 장치에 있는 AES 암호화 키 값을 가져옵니다.<br>
     */
    public String GetAESKey() {
        // Returns the reply as text through GetResult rather than as a number.
        return ExecCommand(new KDCCommand("GnMKG")).GetResult();
    }

    /**
     * KDC 장치에 있는 AES 암호화 키 비트 길이 설정을 가져옵니다.<br>
     */
    public KDCConstants.AESBitLengths GetAESKeyLength() {
        // The command differs from the one in GetAESKey only in the case of its fifth character,
        // and the reply is read as a number.
        KDCCommandResult res = ExecCommand(new KDCCommand("GnMkG"));

        return KDCConstants.AESBitLengths.GetAESBitLengths(KDCConverter.ToInt32(res.GetRawResult()));
    }

    /**
     * KDC 장치의 AIM ID 설정을 가져옵니다.<br>
     */
    public KDCConstants.AIMIDStatus GetAIMIDSetting() {
        KDCCommand command = new KDCCommand("GEGA");

        return KDCConstants.AIMIDStatus.GetAIMIDStatus(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * 자동 트리거의 재판독 지연 설정을 가져옵니다.<br>
     */
    public KDCConstants.RereadDelay GetAutoTriggerRereadDelay() {
        KDCCommand command = new KDCCommand("GtGD");

        return KDCConstants.RereadDelay.GetRereadDelay(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * Get KDCReader instance's listener for barcode data received.<br>
     */
    public KDCBarcodeDataReceivedListener GetBarcodeDataReceivedListener() {
        return _barcodeDataReceivedListener;
    }

    /**
     * KDC 장치에서 현재 바코드 옵션 설정을 확인합니다.<br>
     */
    public KDCBarcodeOption GetBarcodeOption() {
        // executing command
        KDCCommand command = new KDCCommand("o");
        // The option object is built from the raw reply even when the command failed. It is
        // initialized with device info only when that info exists.
        KDCCommandResult res = ExecCommand(command);

        // creating instance and get data result
        KDCBarcodeOption option = new KDCBarcodeOption(res.GetRawResult());

        if (_kdcDeviceInfo != null) {
            if (_kdcDeviceInfo == null) _kdcDeviceInfo = new KDCDeviceInfo(GetSerialNumber());
            option.Initialize(_kdcDeviceInfo);
        }

        return option;
    }

    /**
     * 부분 바코드 데이터 스트리밍 설정 가져오기<br>
     */
    public KDCPartialDataOptions GetBarcodePartialDataOption() {
        // Sends three separate commands in argument order, start position, length, then action,
        // and each is a full round trip.
        return new KDCPartialDataOptions(GetPartialDataStartPosition(), GetPartialDataLength(), GetPartialDataAction());
    }

    /**
     * KDC 장치에서 배터리 수준 가져오기
     */
    public int GetBatteryLevel() {
        KDCCommand command = new KDCCommand("B");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 500의 비프 사운드 설정을 가져옵니다.<br>
     */
    public KPOSResult GetBeepSound_POS() {
        // Result code 3 without sending when not idle. Only a reply of exactly 20 bytes is
        // accepted, and the six settings are read from bytes 12 to 17. Any other reply gives code
        // 1.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            result = new KPOSResult();
            result.SetResultCode(3);

            return result;
        }

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 17954));
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 20) {
                result = new KPOSResult();
                result.SetResultCode(response, 10);
                if (response.length > 14) {
                    result.SetKeytoneVolume(response[12]);
                    result.SetBeepVolume(response[13]);
                    result.SetBeepSoundFlag(response[14]);
                    result.SetBeepOnPowerOnEvent(response[15]);
                    result.SetBeepOnBarcodeScanEvent(response[16]);
                    result.SetBeepOnConnectionEvent(response[17]);
                }
            } else {
                result = new KPOSResult();
                result.SetResultCode(1);
            }
        } else {
            result = new KPOSResult();
            result.SetResultCode(1);
        }

        return result;
    }

    /**
     * KDC 장치에서 부저 사운드 설정 및 대상을 가져옵니다.<br>
     */
    public KDCConstants.Volume GetBeepVolume() {
        // Two round trips when the sound setting is enabled. When it is disabled, NONE is returned
        // without asking for the volume.
        if (IsBeeperSoundSettingEnable())
            return GetBeeperVolume();
        else
            return KDCConstants.Volume.NONE;
    }

    /**
     * 비퍼 볼륨을 가져옵니다.
     */
    public KDCConstants.Volume GetBeeperVolume() {
        KDCCommandResult res = ExecCommand(new KDCCommand("Gb3"));

        // The raw value is increased by 1 before mapping, so a reply of 0 is looked up as 1.
        return KDCConstants.Volume.GetVolume(KDCConverter.ToInt32(res.GetRawResult()) + 1);
    }

    /**
     * KDC 장치의 블루투스 주소를 가져옵니다.
     */
    public String GetBluetoothAddress() {
        // Answers from the cached device info without a device exchange. It gives "" before
        // configuration, after Disconnect(boolean), or when the name lookup in ConfigureKDCReader
        // failed.
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.BluetoothAddress();
        else
            return "";
    }

    /**
     * 블루투스 자동 전원 끄기 시간 초과 기능 가져오기
     */
    public KDCConstants.BluetoothAutoPowerOffDelay GetBluetoothAutoPowerOffTimeout() {
        // Sends the command, reads the reply as a number and maps it to the delay enum.
        int delay = KDCConverter.ToInt32(ExecCommand(new KDCCommand("bT70")).GetRawResult());

        return KDCConstants.BluetoothAutoPowerOffDelay.GetBluetoothAutoPowerOffDelay(delay);
    }

    /**
     * 블루투스 자동 전원 켜기 지연 설정 가져오기
     */
    public KDCConstants.BluetoothAutoPowerOnDelay GetBluetoothAutoPowerOnDelay() {
        KDCCommand command = new KDCCommand("bTO0");

        // Reads the reply with KDCConverter.ToInt rather than ToInt32, unlike most getters here.
        return KDCConstants.BluetoothAutoPowerOnDelay.GetBluetoothAutoPowerOnDelay(KDCConverter.ToInt(ExecCommand(command).GetRawResult()));
    }

    /**
     * KDCReader 장치에 연결된 블루투스의 BluetoothDevice를 가져옵니다.
     */
    public BluetoothDevice GetBluetoothDevice() {
        return _btDevice;
    }

    /**
     * 블루투스 모듈의 펌웨어 버전을 가져옵니다.
     */
    public String GetBluetoothFirmwareVersion() {
        return ExecCommand(new KDCCommand("bTV")).GetResult();
    }

    /**
     * 블루투스 모듈의 MAC 주소를 가져옵니다.
     */
    public String GetBluetoothMACAddress() {
        return ExecCommand(new KDCCommand("bT9")).GetResult();
    }

    /**
     * KDC 장치의 블루투스 이름을 가져옵니다.
     */
    public String GetBluetoothName() {
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.BluetoothName();
        else
            return "";
    }

    /**
     * 현재 DB 메모리 크기 가져오기
     */
    public int GetCurrentDBMemorySize() {
        KDCCommand command = new KDCCommand("GFM");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * KDCReader 장치에서 현재 데이터 형식을 가져옵니다.<br>
     */
    public KDCConstants.DataFormat GetCurrentDataFormat() {
        // The cached format. ConfigureKDCReader stores the format it requested, and SetDataFormat
        // stores the one read back. GetDataFormat asks the device instead.
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo._dataFormat;
        else
            return null;
    }

    /**
     * KDC 장치의 데이터 형식을 확인합니다.<br>
     */
    public KDCConstants.DataFormat GetDataFormat() {
        // Always a device round trip. Unlike SetDataFormat, it does not update the cached format.
        KDCCommand command = new KDCCommand("GnF");
        KDCCommandResult res = ExecCommand(command);

        return KDCConstants.DataFormat.GetDataFormat(KDCConverter.ToInt32(res.GetRawResult()));
    }

    /**
     * KDC 장치에서 스캔된 데이터의 접두사를 가져옵니다.
     */
    public String GetDataPrefix() {
        KDCCommand command = new KDCCommand("GEGP");

        return ExecCommand(command).GetResult();
    }

    /**
     * KDC 장치에서 데이터 프로세스 모드를 확인합니다.
     */
    public KDCConstants.DataProcess GetDataProcessMode() {
        KDCCommand command = new KDCCommand("u");
        KDCCommandResult res = ExecCommand(command);

        return KDCConstants.DataProcess.GetDataProcess(KDCConverter.ToInt32(res.GetRawResult()));
    }

    /**
     * Get KDCReader instance's listener for data received.
     */
    public KDCDataReceivedListener GetDataReceivedListener() {
        return _dataReceivedListener;
    }

    /**
     * KDC 장치에서 스캔된 데이터의 접미사를 가져옵니다.
     */
    public String GetDataSuffix() {
        KDCCommand command = new KDCCommand("GEGS");

        return ExecCommand(command).GetResult();
    }

    /**
     * KDC 장치에 데이터 터미네이터 설정을 가져옵니다.
     */
    public KDCConstants.DataTerminator GetDataTerminator() {
        KDCCommand command = new KDCCommand("GTG");

        // The reply text, not a number, is passed to the enum lookup.
        return KDCConstants.DataTerminator.GetDataTerminator(ExecCommand(command).GetResult());
    }

    /**
     * KDC 장치 정보를 가져옵니다.
     */
    public KDCDeviceInfo GetDeviceInfo() {
        return _kdcDeviceInfo;
    }

    /**
     * KDC 500의 장치 상태를 확인합니다.
     */
    public  KPOSResult GetDeviceStatus_POS() {
        // Result code 3 without sending when not idle, and 1 for no reply or one shorter than 14
        // bytes. Otherwise the code is at offset 10, and the detail fields are read only when the
        // reply has at least 85 bytes.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            result = new KPOSResult();
            result.SetResultCode(3);

            return result;
        }

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 17952));
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length < 14) {
                result = new KPOSResult();
                result.SetResultCode(1);
            } else {
                result = new KPOSResult();
                result.SetResultCode(response, 10);
                if (response.length > 84) {
                    // One 13-byte scratch array is reused for every field. Its last byte is set to
                    // 0 after each copy.
                    byte[] tmp = new byte[13];

                    // The serial number is 10 bytes at offset 12, and the five version strings are
                    // 12 bytes each at offsets 22, 34, 46, 58 and 70.
                    System.arraycopy(response, 12, tmp, 0, 10); tmp[tmp.length - 1] = 0;
                    result.SetSerialNumber(tmp);

                    System.arraycopy(response, 22, tmp, 0, 12); tmp[tmp.length - 1] = 0;
                    result.SetLoaderVersion(tmp);

                    System.arraycopy(response, 34, tmp, 0, 12); tmp[tmp.length - 1] = 0;
                    result.SetFirmwareVersion(tmp);

                    System.arraycopy(response, 46, tmp, 0, 12); tmp[tmp.length - 1] = 0;
                    result.SetApplicationVersion(tmp);

                    System.arraycopy(response, 58, tmp, 0, 12); tmp[tmp.length - 1] = 0;
                    result.SetStringVersion(tmp);

                    System.arraycopy(response, 70, tmp, 0, 12); tmp[tmp.length - 1] = 0;
                    result.SetBluetoothVersion(tmp);

                    // The last three fields are single bytes at offsets 82, 83 and 84, which is
                    // why at least 85 bytes are required.
                    result.SetBarcodeType(response[82]);
                    result.SetMSRCapability(response[83]);
                    result.SetBatteryStatus(response[84]);
                }
            }
        } else {
            result = new KPOSResult();
            result.SetResultCode(1);
        }

        return result;
    }

    /**
     * KDC 장치에서 펌웨어 버전을 확인합니다.
     */
    public String GetFirmwareVersion() {
        return ExecCommand(new KDCCommand("V")).GetResult();
    }

    /**
     * GPS 자동 전원 끄기 시간 초과 값을 가져옵니다.
     */
    public int GetGPSAutoPowerOffTimeout() {
        KDCCommand command = new KDCCommand("GG7G");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * Get KDCReader instance's listener for GPS data received.<br>
     */
    public KDCGPSDataReceivedListener GetGPSDataReceivedListener() {
        return _gpsDataReceivedListener;
    }

    /**
     * KDC 장치에서 GPS 모듈의 전원 모드를 가져옵니다.<br>
     */
    public KDCConstants.GPSPowerMode GetGPSPowerMode() {
        KDCCommand command = new KDCCommand("GG6G");

        return KDCConstants.GPSPowerMode.GetGPSPowerMode(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * Get KDCReader instance's listener for connection event.
     */
    public KDCConnectionListener GetKDCConnectionListener() {
        return _kdcConnectionListener;
    }

    /**
     * KDC 장치 정보를 가져옵니다.<br>
     */
    public KDCDeviceInfo GetKDCDeviceInfo() {
        return _kdcDeviceInfo;
    }

    /**
     * KDC 장치의 펌웨어 버전을 가져옵니다.<br>
     */
    public String GetKDCFirmwareVersion() {
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.FirmwareVersion();
        else
            return "";
    }

    /**
     * KDC 장치의 현재 작동 모드를 가져옵니다.<br>
     */
    public KDCConstants.OperationMode GetKDCMode() {
        KDCCommand command = new KDCCommand("GKG");

        return KDCConstants.OperationMode.GetOperationMode(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * Get KDCReader's model name.
     */
    public String GetKDCModelName() {
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.ModelName();
        else
            return "";
    }

    /**
     * KDC 장치의 일련 번호를 다시 읽어 가져옵니다.
     */
    public String GetKDCSerialNumber() {
        if (_kdcDeviceInfo != null) {
            // Unlike the other cached getters, this one asks the device again and refreshes the
            // cache before returning.
            _kdcDeviceInfo._serialNumber = GetSerialNumber();
            return _kdcDeviceInfo.SerialNumber();
        } else
            return "";
    }

    /**
     * MSR 카드 유형을 알 수 있습니다
     */
    public KDCConstants.MSRCardType GetMSRCardType() {
        KDCCommand command = new KDCCommand("GnMYG");

        return KDCConstants.MSRCardType.GetMSRCardType(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * MSR 암호화 상태 알 수 있습니다
     */
    public KDCConstants.MSRDataEncryption GetMSRDataEncryption() {
        KDCCommand command = new KDCCommand("GnMEG");

        return KDCConstants.MSRDataEncryption.GetMSRDataEncryption(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * Get KDCReader instance's listener for MSR data received.<br>
     */
    public KDCMSRDataReceivedListener GetMSRDataReceivedListener() {
        return _msrDataReceivedListener;
    }

    /**
     * MSR 데이터 유형을 가져옵니다.<br>
     */
    public KDCConstants.MSRDataType GetMSRDataType() {
        KDCCommand command = new KDCCommand("GnMDG");

        return KDCConstants.MSRDataType.GetMSRDataType(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * 부분 MSR 데이터 스트리밍 설정 가져오기<br>
     */
    public KDCPartialDataOptions GetMSRPartialDataOption() {
        // Three round trips in order: start position, length, action flag.
        return new KDCPartialDataOptions(GetPartialDataMSRStartPosition(), GetPartialDataMSRLength(), GetPartialDataMSRActionFlag());
    }

    /**
     * KDC의 현재 MSR 트랙 설정을 가져옵니다.<br>
     */
    public KDCMSRTrack GetMSRTrackSelection() {
        KDCCommand command = new KDCCommand("GnMTG");
        KDCCommandResult result = ExecCommand(command);

        return new KDCMSRTrack(result.GetRawResult());
    }

    /**
     * KDC의 현재 MSR 트랙 분리기를 가져옵니다.<br>
     */
    public KDCConstants.MSRTrackSeparator GetMSRTrackSeparator() {
        KDCCommand command = new KDCCommand("GnMSG");

        return KDCConstants.MSRTrackSeparator.GetMSRTrackSeparator(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * KDC 장치에서 가장 짧은 바코드 길이 설정값을 가져옵니다.<br>
     */
    public int GetMinimumBarcodeLength() {
        KDCCommand command = new KDCCommand("l");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 장치의 NFC 데이터 형식을 가져옵니다.<br>
     */
    public KDCConstants.NFCDataFormat GetNFCDataFormat() {
        KDCCommand command = new KDCCommand("GRDG");

        return KDCConstants.NFCDataFormat.GetNFCDataFormat(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * Get KDCReader instance's listener for NFC data received.
     */
    public KDCNFCDataReceivedListener GetNFCDataReceivedListener() {
        return _nfcDataReceivedListener;
    }

    /**
     * KDC 장치에 저장된 바코드 개수를 가져옵니다.<br>
     */
    public int GetNumberOfStoredBarcode() {
        KDCCommand command = new KDCCommand("N");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * SDK Revision history를 받아옵니다.
     */
    public String GetSDKRevisionHistory() {
        // Builds the same fixed text on every call, newest entry first. Nothing in it is read from
        // the device.
        String s = "[[ SDK Revision History ]]\r\n";

        s += "\nV3.00.04T4\r\n";
        s += "- Support synchronization of stored data\r\n";

        s += "\nV3.00.04T3\r\n";
        s += "- Support KDC500 mPOS features\r\n";

        s += "\nV3.00.04T2\r\n";
        s += "- Fixed crash when serial number is wrong or null\r\n";

        s += "\nV3.00.04T1\r\n";
        s += "- Fixed SetDataPrefix(), SetDataSuffix() API issue\r\n";

        s += "\nV3.00.03\r\n";
        s += "- Added barcode type GS1 Omni, GS1 Limited and GS1 Expanded into 1D model\r\n";

        s += "\nV3.00.02\r\n";
        s += "- Fixed a bug to handle text message: SetDisplayMessage()\r\n";
        s += "- Expose KDCDevinceInfo class for APIs SetSymbology() and SetbarcodeOption()\r\n";
        s += "- Added GetSDKRevisionHistory() API\r\n";
        s += "- Changed data received notification generation to use separate thread\r\n";
        s += "- Fixed exception when serial number is not correct\r\n";
        s += "- Fixed exception when Disconnect() is called when not connected\r\n";

        s += "\nV3.00.01\r\n";
        s += "- Added NFC Data handling with extended format\r\n";

        s += "\nV3.00.00\r\n";
        s += "- Initial version\r\n";

        return s;
    }

    /**
     * KDC 장치의 스캔 시간 초과 값을 가져옵니다.<br>
     */
    public int GetScanTimeout() {
        KDCCommand command = new KDCCommand("t");

        return KDCConverter.ToInt32(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 장치의 일련 번호를 가져옵니다.
     */
    public String GetSerialNumber() {
        return ExecCommand(new KDCCommand("M")).GetResult();
    }

    /**
     * 절전 모드로 전환하기 전 대기 시간 설정을 가져옵니다.<br>
     */
    public KDCConstants.SleepTimeout GetSleepTimeout() {
        KDCCommand command = new KDCCommand("GnTG");

        return KDCConstants.SleepTimeout.GetSleepTimeout(KDCConverter.ToInt32(ExecCommand(command).GetRawResult()));
    }

    /**
     * 저장된 데이터를 하나씩 요청하는 스레드를 시작합니다.
     */
    public void GetStoredDataSingle() {
        Log.d(TAG, "GetStoredDataSingle");
        // Any earlier fetch thread is interrupted and replaced, so at most one reference is kept.
        // An interrupted thread stops only at its next sleep or wait.
        if (getStoredDataSingleThread != null) {
            getStoredDataSingleThread.interrupt();
            getStoredDataSingleThread = null;
        }

        getStoredDataSingleThread = new GetStoredDataSingleThread();
        getStoredDataSingleThread.start();
    }

    /**
     * KDC 장치에서 symbology 설정을 확인합니다.
     */
    public KDCSymbology GetSymbology() {
        KDCCommand command = new KDCCommand("s");
        KDCCommandResult res = ExecCommand(command);
        KDCSymbology symbology = new KDCSymbology(res.GetRawResult());

        // resolve device option
        if (_kdcDeviceInfo != null) {
            if (_kdcDeviceInfo == null) _kdcDeviceInfo = new KDCDeviceInfo(GetSerialNumber());
            symbology.Initialize(_kdcDeviceInfo);
        }

        return symbology;
    }

    /**
     * KDC 장치에서 현재 시간(날짜) 가져오기
     * @return 날짜 포멧
     */
    public Date GetTime() {
        KDCCommand command = new KDCCommand("c");
        KDCCommandResult res = ExecCommand(command);

        return KDCConverter.ToDateTime(res.GetRawResult());
    }

    /**
     * 블루투스 모듈에서 수신된 데이터 처리<br>
     */
    public void HandleReceivedData(byte data) {
        // On POS devices every byte goes to the POS framing handler instead. IsPOSSupported is
        // false until device info exists, so bytes during the first configuration queries are
        // handled here.
        if (IsPOSSupported()) {
            HandleReceivedPOSData(data);
            return;
        }
        // Any incoming byte resets the command poll counter, which keeps WriteCommandToDevice
        // waiting while a long reply is still arriving.
        _numberOfTries = 0;
        byte b = data;

        // When the buffer is full, the index wraps to 0 and the byte overwrites earlier data.
        if (_rxBufferPtr >= _rxBuffer.length)
            _rxBufferPtr = 0;
        // The byte is stored before the state is examined, so the begin byte of a packet lands at
        // index 0.
        _rxBuffer[_rxBufferPtr++] = b;
        Log.d(TAG, "Received: " + String.format("%x[%x] ",_incomingData.TotalPacketLength, _rxBufferPtr));

        if (_isBusy) {
            return;
        }

        // In COMMAND_SUCCESSFUL or COMMAND_FAILED the default branch below moves the state to
        // IDLE_STATE without clearing the buffer.
        switch (_deviceState) {
            case IDLE_STATE:
                // a packet starts with the packet or NFC packet begin byte
                if (b == _NFC_PACKET_DATA_BEGIN_BYTE) {
                    ChangeDeviceState(States.WEDGE_STATE);
                    _incomingData = new IncomingData();
                    _incomingData.IsPacket = true;
                    _incomingData.IsNFCPacket = true;
                } else if (b == _PACKET_DATA_BEGIN_BYTE) {
                    ChangeDeviceState(States.WEDGE_STATE);
                    _incomingData = new IncomingData();
                    _incomingData.IsPacket = true;
                    _incomingData.IsNFCPacket = false;
                } else {
                    // Any other byte in the idle state is discarded by rewinding the index, so
                    // only a begin byte can start the buffer.
                    _rxBufferPtr = 0;
                    return;
                }
                break;

            // A byte received in NOTIFY_STATE returns to IDLE_STATE and clears the buffer.
            case NOTIFY_STATE:
                ChangeDeviceState(States.IDLE_STATE);
                _rxBufferPtr = 0;
                break;

            case WEDGE_STATE:

                if (_incomingData.IsPacket == true) {
                    // Once the begin byte and all three length bytes are in, the 24-bit big-endian
                    // length is computed. Bytes 03 00 00 18 give a TotalPacketLength of 24.
                    if (_rxBufferPtr == _PACKET_DATA_HEADER_BYTES + _PACKET_DATA_WHOLEPACKET_BYTES) {
                        _incomingData.TotalPacketLength = ((_rxBuffer[1] & 0xff) << 16) | ((_rxBuffer[2] & 0xff) << 8) | ((_rxBuffer[3] & 0xff));
                        // A packet that could not fit in the buffer, counting the begin byte and
                        // the trailing end byte, is abandoned before more is stored.
                        if (_incomingData.TotalPacketLength + _PACKET_DATA_HEADER_BYTES + 1 > _rxBuffer.length) {
                            ChangeDeviceState(States.IDLE_STATE);
                            _rxBufferPtr = 0;
                            break;
                        }
                    }

                    // Parsing happens when TotalPacketLength + 1 bytes are in, 25 for the example
                    // above. The count covers the begin byte and the announced length.
                    if (_incomingData.TotalPacketLength > 0 && _rxBufferPtr == (_incomingData.TotalPacketLength + _PACKET_DATA_HEADER_BYTES)) {
                        _CreateWedgeData();
                    }

                    // Receiving is completed
                    if (_incomingData.TotalPacketLength > 0 && _rxBufferPtr == _incomingData.TotalPacketLength + _PACKET_DATA_HEADER_BYTES + 1) {  // + 1 for end of stream
                        // Dispatch waits for one more byte, the end-of-stream byte, at index 26 in
                        // the example. Parsing and dispatch therefore happen on two separate
                        // calls.
                        _OnDeviceDataReceived(_wedgedData);

                        ChangeDeviceState(States.IDLE_STATE);
                        _rxBufferPtr = 0;
                    } else if (_incomingData.TotalPacketLength > 0 && _rxBufferPtr > _incomingData.TotalPacketLength + _PACKET_DATA_HEADER_BYTES + 1) {
                        // If the index has somehow passed the expected end, the packet is still
                        // dispatched and the buffer reset, so the handler cannot stay in
                        // WEDGE_STATE.
                        _OnDeviceDataReceived(_wedgedData);
                        ChangeDeviceState(States.IDLE_STATE);
                        _rxBufferPtr = 0;
                    }
                }
                break;

            // While a text command waits, bytes that are neither acknowledgement value stay in the
            // buffer as reply data. ExecCommand later drops only the final byte.
            case COMMAND_STATE:
                switch (b) {
                    case ACK_SUCCESSFUL_BYTE:
                        ChangeDeviceState(States.COMMAND_SUCCESSFUL);
                        _lastCommandState = States.COMMAND_SUCCESSFUL;
                        break;

                    case ACK_FAILED_BYTE:
                        ChangeDeviceState(States.COMMAND_FAILED);
                        _lastCommandState = States.COMMAND_FAILED;
                        break;

                    default: break; // Just wait for the ack.
                }
                break;

            // SYNC_STATE and DISCONNECT_STATE both buffer bytes until the end byte, then return to
            // IDLE_STATE.
            case SYNC_STATE:
                if (b == _DATA_END_BYTE) {
                    ChangeDeviceState(States.IDLE_STATE);
                    _rxBufferPtr = 0;
                }
                break;
            case DISCONNECT_STATE:
                if (b == _DATA_END_BYTE) {
                    ChangeDeviceState(States.IDLE_STATE);
                    _rxBufferPtr = 0;
                }
                break;
            // Don't handle other modes
            default:
                // Reached in COMMAND_SUCCESSFUL or COMMAND_FAILED. The index is not reset, so
                // bytes that arrive after an acknowledgement keep accumulating until the command
                // caller resets it.
                ChangeDeviceState(States.IDLE_STATE);
                break;
        }
    }

    /**
     * Frame rules: a reply in COMMAND_STATE must start with 0x02 then 'S', bytes 2 and 3 hold the
     * total length, and the command succeeds when that many bytes are buffered. In IDLE_STATE an
     * event must match KPOSConstants.HEADER_EVT_BYTES, announce at least 14 bytes, and is
     * dispatched as KPOSData once complete.
     */
    public void HandleReceivedPOSData_deprecated(byte b) {
        Log.d(TAG, "[" + _deviceState + "] [" + _rxBufferPtr + "]" + new String(Integer.toHexString(b & 0xffff)));
        _numberOfTries = 0;

        if (_rxBufferPtr >= _rxBuffer.length) {
            _rxBufferPtr = 0;
            _lengthOfMessage = 0;
        }
        _rxBuffer[_rxBufferPtr++] = b;

        if (_isBusy) return;
        switch (_deviceState) {
            case COMMAND_STATE:
                if (_rxBufferPtr == 1) { // Start byte check
                    if (b != 0x02) {
                        _rxBufferPtr = 0;
                        return;
                    }
                } else if (_rxBufferPtr == 2) { // To check msgClass
                    if (b != 'S') {
                        _rxBufferPtr = 0;
                        return;
                    }
                } else if (_rxBufferPtr == 4) { // To check total data length
                    _lengthOfMessage = KDCConverter.ToInt(new byte[] {_rxBuffer[2], _rxBuffer[3] });
                } else if (_rxBufferPtr == _lengthOfMessage) {
                    ChangeDeviceState(States.COMMAND_SUCCESSFUL);
                    _lastCommandState = States.COMMAND_SUCCESSFUL;
                    return;
                }

                break;

            case IDLE_STATE:
                // A lone leading byte of 0x40, the same value as ACK_SUCCESSFUL_BYTE, is discarded
                // before event framing starts.
                if (_rxBufferPtr == 1) { // Drop a leading ack byte
                    if (b == 0x40) {
                        _rxBufferPtr = 0;
                    }
                } else if (_rxBufferPtr == 2) { // To check event header
                    if (_rxBuffer[0] != KPOSConstants.HEADER_EVT_BYTES[0] || _rxBuffer[1] != KPOSConstants.HEADER_EVT_BYTES[1]) {
                        Log.d(TAG, "Invalid Data Received: " + String.format("%x %x ", _rxBuffer[0], _rxBuffer[1]));
                        _rxBufferPtr = 0;
                        _lengthOfMessage = 0;
                        return;
                    }
                } else if (_rxBufferPtr == 4) { // To check total data length
                    _lengthOfMessage = KDCConverter.ToInt(new byte[] {_rxBuffer[2], _rxBuffer[3] });
                    if (_lengthOfMessage < 14) {
                        _rxBufferPtr = 0;
                        _lengthOfMessage = 0;
                        return;
                    }
                } else if (_lengthOfMessage >= 14 && _rxBufferPtr == _lengthOfMessage) {
                    byte[] respMessage = new byte[_rxBufferPtr];
                    System.arraycopy(_rxBuffer, 0, respMessage, 0, _rxBufferPtr);
                    _OnDeviceDataReceived(_posData = new KPOSData(respMessage, respMessage.length));
                    _rxBufferPtr = 0;
                    _lengthOfMessage = 0;
                    return;
                }
                break;
        }
    }
    /**
     * Frames are 0x02, a class byte 'S' or 'E', a 2-byte total length at offsets 2 and 3, then the
     * body. A frame is complete when the write index equals that length, so a length of 14
     * completes on the 14th byte. Any check that fails rewinds the index so the next byte can
     * start a new frame.
     */
    public void HandleReceivedPOSData(byte b) {
        Log.d(TAG, "[" + _deviceState + "] [" + _rxBufferPtr + "]");
        _numberOfTries = 0;

        // Wrapping also clears the expected length, so a stale length cannot complete a frame that
        // has just started.
        if (_rxBufferPtr >= _rxBuffer.length) {
            _rxBufferPtr = 0;
            _lengthOfMessage = 0;
        }
        _rxBuffer[_rxBufferPtr++] = b;

        if (_isBusy) return;

        if (_rxBufferPtr == 1) { // Start byte check
            if (b != 0x02) {
                Log.d(TAG, "Invalid Data Received");
                _rxBufferPtr = 0;
            }
        } else if (_rxBufferPtr == 2) { // To check msgClass
            if (b != 'S' && b != 'E') {
                Log.d(TAG, "Invalid Data Received");
                _rxBufferPtr = 0;
            }
        } else if (_rxBufferPtr == 4) { // To check total data length
            _lengthOfMessage = KDCConverter.ToInt(new byte[] {_rxBuffer[2], _rxBuffer[3] });
            // A length that does not go past the 4 header bytes already read cannot hold a body,
            // so the frame is dropped.
            if (_lengthOfMessage <= _rxBufferPtr) {
                Log.d(TAG, "Invalid Data Received");
                _rxBufferPtr = 0;
                _lengthOfMessage = 0;
            }
        } else if (_rxBufferPtr == _lengthOfMessage) {
            // Complete frames are acted on only in COMMAND_STATE or IDLE_STATE. In any other state
            // the frame is left in the buffer.
            if (_deviceState == States.COMMAND_STATE) {
                // An 'S' frame during a command is its reply. The index is rewound but
                // _lengthOfMessage is kept, and the bytes stay in _rxBuffer, so
                // ExecCommand(KPOSCommand) can copy exactly that many bytes from index 0.
                if (_rxBuffer[1] == 'S') {
                    ChangeDeviceState(States.COMMAND_SUCCESSFUL);
                    _lastCommandState = States.COMMAND_SUCCESSFUL;
                    _rxBufferPtr = 0;
                } else {
                    // An 'E' event that arrives during a command is dispatched at once and does
                    // not end the command wait.
                    byte[] respMessage = new byte[_rxBufferPtr];
                    System.arraycopy(_rxBuffer, 0, respMessage, 0, _rxBufferPtr);
                    _OnDeviceDataReceived(_posData = new KPOSData(respMessage, respMessage.length));
                    _rxBufferPtr = 0;
                    _lengthOfMessage = 0;
                }
            } else if (_deviceState == States.IDLE_STATE) {
                // A reply frame with no command waiting is dropped.
                if (_rxBuffer[1] == 'S') {
                    Log.d(TAG, "Response message is not acceptable in the idle state.");
                    _rxBufferPtr = 0;
                    _lengthOfMessage = 0;
                } else {
                    byte[] respMessage = new byte[_rxBufferPtr];
                    System.arraycopy(_rxBuffer, 0, respMessage, 0, _rxBufferPtr);
                    _OnDeviceDataReceived(_posData = new KPOSData(respMessage, respMessage.length));
                    _rxBufferPtr = 0;
                    _lengthOfMessage = 0;
                }
            }
        }
    }

    /**
     * Initiate EMV transaction
     */
    public int InitiateEMVTransaction_POS(short transactionFlowType, short transactionType, short transactionCurrencyCode,
                                          short cashBackSupportFlag, int transactionAmount, int cashBackAmount) {
        // 3 when not idle, otherwise the usual 14-byte reply check.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        // Payload of 12 bytes: four single bytes taking the low 8 bits of each short, then the
        // transaction amount and the cash-back amount as 4-byte arrays from
        // KDCConverter.To4ByteArray at offsets 4 and 8.
        byte[] data = new byte[12];
        data[0] = (byte)(transactionFlowType & 0xff);
        data[1] = (byte)(transactionType & 0xff);
        data[2] = (byte)(transactionCurrencyCode & 0xff);
        data[3] = (byte)(cashBackSupportFlag & 0xff);
        System.arraycopy(KDCConverter.To4ByteArray(transactionAmount), 0, data, 4, 4);
        System.arraycopy(KDCConverter.To4ByteArray(cashBackAmount), 0, data, 8, 4);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 20489), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * 자동 지우기가 활성화되어 있는지 확인합니다.<br>
     */
    public boolean IsAutoEraseEnabled() {
        // Reads the reply as a boolean with KDCConverter.ToBoolean, the same way the other
        // Is...Enabled queries do.
        KDCCommand command = new KDCCommand("GnEG");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * 항상 false를 반환합니다.<br>
     */
    public boolean IsAutoMenuExitEnabled() {
        return false;
    }

    /**
     * KDC 장치의 자동 재연결이 활성화되어 있는지 여부를 확인합니다.<br>
     */
    public boolean IsAutoReconnectEnabled() {
        KDCCommand command = new KDCCommand("bTRG");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 800 바코드 스캐너가 자동 트리거 모드인지 여부를 확인합니다.<br>
     */
    public boolean IsAutoTriggerEnabled() {
        KDCCommand command = new KDCCommand("GtGM");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * 비퍼 사운드 설정이 활성화되어 있는지 확인합니다.
     */
    public boolean IsBeeperSoundSettingEnable() {
        KDCCommand command = new KDCCommand("Gb2");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 장치와 연결되어 있는지 확인합니다.
     */
    public boolean IsConnected() {
        // False once Disconnect(boolean) has cleared the connection, even if the device is still
        // nearby.
        if (_connection != null)
            return _connection.IsConnected();
        else
            return false;
    }

    /**
     * KDC 800 장치가 중복 검사가 활성화되어 있는지 여부를 확인합니다.<br>
     */
    public boolean IsDuplicateCheckEnabled() {
        KDCCommand command = new KDCCommand("GnDG");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 장치의 Enter 키 기능이 활성화되어 있는지 여부를 확인합니다.<br>
     */
    public boolean IsEnterKeyFunctionEnabled() {
        KDCCommand command = new KDCCommand("GEGE");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * GPS 기능 지원 여부를 식별합니다.
     */
    public boolean IsGPSSupported() {
        // These capability checks answer from cached device info. They are false before
        // configuration and after Disconnect(boolean), without any device exchange.
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.IsGPS();
        else
            return false;
    }

    /**
     * MSR 오류 비프가 활성화되어 있는지 여부를 확인합니다.
     */
    public boolean IsMSRErrorBeepEnabled() {
        KDCCommand command = new KDCCommand("GnMBG");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * MSR 기능 기능 여부를 식별합니다.
     */
    public boolean IsMSRSupported() {
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.IsMSR();
        else
            return false;
    }

    /**
     * KDC 장치의 바코드 스캔 및 메뉴바코드 스캔 기능이 활성화되어 있는지 여부를 확인합니다.
     */
    public boolean IsMenuBarcodeStateEnabled() {
        KDCCommand command = new KDCCommand("GnBG");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * KDC 장치가 1D/2D 기기 여부를 식별합니다.
     */
    public boolean IsModel2D() {
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.IsModel2D();
        else
            return false;
    }

    /**
     * NFC 매체에서 데이터를 수신할 때 확장 형식이 작동하는지 여부를 확인합니다.<br>
     */
    public boolean IsNFCExtendedFormatEnabled() {
        KDCCommand command = new KDCCommand("GRfG");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * RF 필드 상태를 확인합니다.<br>
     */
    public boolean IsNFCPowerEnabled() {
        KDCCommand command = new KDCCommand("GRNG");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    /**
     * NFC 기능 기능 여부를 식별합니다.
     */
    public boolean IsNFCSupported() {
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.IsNFC();
        else
            return false;
    }

    /**
     * UID 데이터 전용 또는 인코딩된 UID 데이터 외에도 사용할지 여부를 확인합니다.<br>
     */
    public boolean IsNFCUIDOnlyEnabled() {
        KDCCommand command = new KDCCommand("GRFG");

        return KDCConverter.ToBoolean(ExecCommand(command).GetRawResult());
    }

    public boolean IsPOSSupported() {
        // Decides the byte routing in HandleReceivedData and the longer command timeout, so
        // changing the device info changes how the next received byte is parsed.
        if (_kdcDeviceInfo != null)
            return _kdcDeviceInfo.IsPOS();
        else
            return false;
    }

    /**
     * KDC 장치의 버튼을 잠급니다.
     */
    public boolean LockButtons(KDCConstants.ButtonLockType buttonLockType) {
        // ALL_BUTTONS sends two commands and reports only the status of the second. A null lock
        // type throws from the switch.
        KDCCommandResult res = null;

        switch (buttonLockType) {
            case UP_DOWN_SCAN:
                res = ExecCommand(new KDCCommand("GB1"));
                break;

            case SCAN_BUTTON_ONLY:
                res = ExecCommand(new KDCCommand("GNS", 0));
                break;

            case ALL_BUTTONS:
                ExecCommand(new KDCCommand("GB1"));
                res = ExecCommand(new KDCCommand("GNS", 0));
                break;
        }

        return res.GetStatus();
    }

    /**
     * 특정 시간 초과 및 인덱스에 대한 데이터 수신을 활성화합니다.<br>
     */
    public int ReadCard_POS(short timeout, short index, short readCardOption) {
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        byte[] data = new byte[4];
        data[0] = (byte)(timeout & 0xff);
        data[1] = (byte)(index & 0xff);
        data[2] = (byte)((readCardOption >> 8) & 0xff);
        data[3] = (byte)(readCardOption & 0xff);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 20483), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length < 14) {
                result.SetResultCode(1);
            } else {
                result.SetResultCode(response, 10);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * 지정된 시간 초과의 지정된 유형에 대해 데이터 수신 옵션을 활성화합니다.<br>
     */
    public int ReadData_POS(short readType, short timeout, short readDataOption) {
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        byte[] data = new byte[5];
        data[0] = (byte)((readType >> 8) & 0xff);
        data[1] = (byte)(readType & 0xff);
        data[2] = (byte)(timeout & 0xff);
        data[3] = (byte)((readDataOption >> 8) & 0xff);
        data[4] = (byte)(readDataOption & 0xff);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 16645), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * GPS 모듈을 재설정합니다.<br>
     */
    public boolean ResetGPSModule() {
        return ExecCommand(new KDCCommand("GG3")).GetStatus();
    }

    /**
     * KDC 장치에 AES 암호화용 키를 설정합니다.<br>
     */
    public boolean SetAESKey(String aesKey) {
        // A null key returns false without sending.
        boolean ret = false;

        if (aesKey != null) {
            // The payload is the key length as a hex string from KDCConverter.ToHexString, then
            // "#", then the key. The length is cast to a byte first, so only its low 8 bits are
            // encoded.
            KDCCommand command = new KDCCommand("GnMKS", (KDCConverter.ToHexString((byte)aesKey.length()) + "#" + aesKey));
            ret = ExecCommand(command).GetStatus();
        }

        return ret;
    }

    /**
     * KDC 장치에 AES 암호화 키 비트 길이를 설정합니다.<br>
     */
    public boolean SetAESKeyLength(KDCConstants.AESBitLengths aesBitLength) {
        // Sends the enum ordinal, so reordering the AESBitLengths constants changes what the
        // device receives.
        return ExecCommand(new KDCCommand("GnMkS", aesBitLength.ordinal())).GetStatus();
    }

    /**
     * KDC 장치의 AIM ID 설정을 변경합니다.<br>
     */
    public boolean SetAIMIDSetting(KDCConstants.AIMIDStatus aimidStatus) {
        KDCCommand command = new KDCCommand("GESA", aimidStatus.GetAIMIDStatus());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 자동 트리거 모드에서 연속 스캔 사이의 시간 간격을 설정합니다.
     */
    public boolean SetAutoTriggerRereadDelay(KDCConstants.RereadDelay delay) {
        KDCCommand command = new KDCCommand("GtSD", delay.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDCReader instance's listener for barcode data received.<br>
     */
    public void SetBarcodeDataReceivedListener(KDCBarcodeDataReceivedListener listener) {
        _barcodeDataReceivedListener = listener;
    }

    /**
     * KDC 장치의 바코드 옵션을 설정합니다.<br>
     */
    public boolean SetBarcodeOption(KDCBarcodeOption barcodeOption, KDCDeviceInfo deviceInfo) {
        // The device info passed in, not the cached one, decides the command text built by the
        // option object.
        KDCCommand kdcCommand = new KDCCommand("O", barcodeOption.GetCommand(deviceInfo));

        return ExecCommand(kdcCommand).GetStatus();
    }

    /**
     * 부분 바코드 데이터 스트리밍 구성<br>
     */
    public void SetBarcodePartialDataOption(KDCPartialDataOptions partialDataOption) {
        // Three commands in order. Their return values are ignored, so a failed step goes
        // unreported.
        SetPartialDataStartPosition(partialDataOption.GetStartingPosition());
        SetPartialDataLength(partialDataOption.GetLength());
        SetPartialDataAction(partialDataOption.GetDataAction());
    }

    /**
     * KDC 500에 키톤 볼륨, 비프 볼륨 및 이벤트별 비프 사용 여부를 설정합니다.<br>
     */
    public int SetBeepSound_POS(short keytoneVolume, short beepVolume, boolean beepSound, boolean powerOnBeep, boolean barcodeBeep, boolean connectionBeep) {
        // Volumes are sent as their low 8 bits and each flag as 1 or 0 in a 6-byte payload. Result
        // handling matches the other POS calls.
        KPOSResult result = null;
        KPOSCommand command = null;

        /* check command state */
        if (_deviceState != States.IDLE_STATE) {
            return 3;
        }

        result = new KPOSResult();
        byte[] data = new byte[6];
        data[0] = (byte)(keytoneVolume & 0xff);
        data[1] = (byte)(beepVolume & 0xff);
        data[2] = (byte)(beepSound ? 1 : 0);
        data[3] = (byte)(powerOnBeep ? 1 : 0);
        data[4] = (byte)(barcodeBeep ? 1 : 0);
        data[5] = (byte)(connectionBeep ? 1 : 0);

        command = new KPOSCommand(KDCConverter.To2ByteArray((short) 17953), data);
        byte[] response = ExecCommand(command).GetRawResult();
        if (response != null) {
            if (response.length == 14) {
                result.SetResultCode(response, 10);
            } else {
                result.SetResultCode(1);
            }
        } else {
            result.SetResultCode(1);
        }

        return result.GetResultCode();
    }

    /**
     * 부저 사운드를 설정합니다.<br>
     */
    public void SetBeepVolume(KDCConstants.Volume volume) {
        // NONE only turns the beeper off. Any other value turns it on and then sets the volume.
        // Both statuses are dropped.
        if (volume == KDCConstants.Volume.NONE) {
            EnableBeeper(false);
        } else {
            EnableBeeper(true);
            SetBeeperVolume(volume);
        }
    }

    /**
     * KDC의 하드웨어 Beeper 설정<br>
     */
    public boolean SetBeeperVolume(KDCConstants.Volume volume) {
        KDCCommand command;
        // Only LOW selects the first command. Every other value, NONE included, selects the
        // second.
        if (volume == KDCConstants.Volume.LOW)
            command = new KDCCommand("GbV0");
        else
            command = new KDCCommand("GbV1");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 블루투스 자동 전원 끄기 시간 초과를 설정합니다.<br>
     */
    public boolean SetBluetoothAutoPowerOffTimeout(KDCConstants.BluetoothAutoPowerOffDelay delay) {
        // The off-timeout is sent as its minute count, while the on-delay below is sent as its
        // ordinal.
        KDCCommand command = new KDCCommand("bT71", "" + delay.GetMinutes());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치 지연 설정을 블루투스 자동 전원 켜기 기능으로 설정합니다.
     */
    public boolean SetBluetoothAutoPowerOnDelay(KDCConstants.BluetoothAutoPowerOnDelay delay) {
        KDCCommand command = new KDCCommand("bTO1", "" + delay.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치에 사용자 정의 비프 톤을 설정합니다.
     */
    public boolean SetCustomBeepTone(int count, int freq, int duration) {
        KDCCommand command = new KDCCommand("GMBC", count, freq, duration);

        return ExecCommand(command).GetStatus();
    }

    /**
     * 데이터 스트리밍 시 구분 기호를 설정합니다.
     */
    public void SetDataDelimiter(KDCConstants.DataDelimiter delimiter) {
        // Stored only on this side for MakeRecord. The device is not told.
        _kdcSyncOptions._dataDelimiter = delimiter;
    }

    /**
     * KDC 장치에서 데이터 형식을 설정합니다.<br>
     */
    public boolean SetDataFormat(KDCConstants.DataFormat format) {
        // Two round trips: the write, then GetDataFormat to refresh the cache from what the device
        // reports. The status returned is that of the write.
        KDCCommand command = new KDCCommand("w", format.ordinal());
        KDCCommandResult res = ExecCommand(command);
        if (_kdcDeviceInfo != null)
            _kdcDeviceInfo._dataFormat = GetDataFormat();

        return res.GetStatus();
    }

    /**
     * KDC 장치의 데이터 접두사를 설정합니다.
     */
    public boolean SetDataPrefix(String prefix) {
        // Sends the prefix length and text without a terminator. A null prefix throws before
        // anything is sent.
        KDCCommand command = new KDCCommand("GESP", prefix.length(), prefix);

        return ExecCommandWoTerminator(command).GetStatus();
    }

    /**
     * KDC가 수신된 스캔 데이터를 처리하는 방법을 설정합니다.
     */
    public boolean SetDataProcessMode(KDCConstants.DataProcess dataProcess) {
        KDCCommand command = new KDCCommand("U", "" + dataProcess.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDCReader instance's listener for data received.
     */
    public void SetDataReceivedListener(KDCDataReceivedListener listener) {
        _dataReceivedListener = listener;
    }

    /**
     * KDC 장치의 데이터 접미사를 설정합니다.
     */
    public boolean SetDataSuffix(String suffix) {
        KDCCommand command = new KDCCommand("GESS", suffix.length(), suffix);

        return ExecCommandWoTerminator(command).GetStatus();
    }

    /**
     * 수신된 스캔 데이터에 대한 KDC 장치 데이터 터미네이터를 설정합니다.
     */
    public boolean SetDataTerminator(KDCConstants.DataTerminator terminator) {
        KDCCommand command = new KDCCommand("GTS", terminator.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치에 표시 형식을 설정합니다.<br>
     */
    public boolean SetDisplayFormat(KDCConstants.DisplayFormat displayFormat) {
        KDCCommand command = new KDCCommand("GY", displayFormat.GetDisplayFormat());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치에 표시할 텍스트를 전송합니다.<br>
     */
    public boolean SetDisplayMessage(String displayMessage) {
        // Sent without a terminator, like the prefix and suffix setters.
        KDCCommand command = new KDCCommand("GMT", displayMessage);

        return ExecCommandWoTerminator(command).GetStatus();
    }

    /**
     * KDC 장치에 표시되고 메시지를 표시하는 시간을 설정합니다.
     */
    public boolean SetDisplayMessageDuration(int duration) {
        KDCCommand command = new KDCCommand("GMS", duration);

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 표시 메시지 글꼴 크기를 설정합니다.<br>
     */
    public boolean SetDisplayMessageFontSize(KDCConstants.FontSize fontSize) {
        KDCCommand command = new KDCCommand("GMf", fontSize.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치에 메시지를 표시할 위치를 설정합니다.<br>
     */
    public boolean SetDisplayPosition(int x, int y) {
        KDCCommand command = new KDCCommand("GM", x, y);

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치를 기본값으로 설정합니다.<br>
     */
    public boolean SetFactoryDefault() {
        KDCCommand command = new KDCCommand("F");

        return ExecCommand(command).GetStatus();
    }

    /**
     * 실패 알림 비프를 설정합니다.
     */
    public boolean SetFailureAlertBeep() {
        KDCCommand command = new KDCCommand("GMB0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * GPS 자동 전원 끄기 시간 초과 값을 설정합니다.
     */
    public boolean SetGPSAutoPowerOffTimeout(int seconds) {
        KDCCommand command = new KDCCommand("GG7S", seconds);

        return ExecCommand(command).GetStatus();
    }

    /**
     *  KDCReader instance's listener for GPS data received.<br>
     */
    public void SetGPSDataReceivedListener(KDCGPSDataReceivedListener listener) {
        _gpsDataReceivedListener = listener;
    }

    /**
     * KDC 장치의 GPS 모듈의 전원 모드를 설정합니다.
     */
    public boolean SetGPSPowerMode(KDCConstants.GPSPowerMode mode) {
        KDCCommand command = new KDCCommand("GG6S", mode.GetGPSPowerMode());

        return ExecCommand(command).GetStatus();
    }

    /**
     * Set KDCReader instance's listener for connection event.<br>
     */
    public void SetKDCConnectionListener(KDCConnectionListener listener) {
        _kdcConnectionListener = listener;
    }

    /**
     * KDC 장치의 작동 모드를 설정합니다.<br>
     */
    public boolean SetKDCMode(KDCConstants.OperationMode mode) {
        KDCCommand command = new KDCCommand("GKS", mode.GetMode());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 상태 LED를 설정합니다.
     */
    public boolean SetLEDState(KDCConstants.LEDState state) {
        KDCCommand command = new KDCCommand("GML", state.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * MSR 카드 유형을 설정합니다.<br>
     */
    public boolean SetMSRCardType(KDCConstants.MSRCardType cardType) {
        KDCCommand command = new KDCCommand("GnMYS", "" + cardType.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * MSR 카드 데이터가 암호화되는지 여부를 설정합니다.<br>
     */
    public boolean SetMSRDataEncryption(KDCConstants.MSRDataEncryption option) {
        KDCCommand command = new KDCCommand("GnMES", option.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDCReader instance's listener for MSR data received.<br>
     */
    public void SetMSRDataReceivedListener(KDCMSRDataReceivedListener listener) {
        _msrDataReceivedListener = listener;
    }

    /**
     * MSR 데이터 유형을 설정합니다.
     */
    public boolean SetMSRDataType(KDCConstants.MSRDataType dataType) {
        KDCCommand command = new KDCCommand("GnMDS", dataType.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * 부분 MSR 데이터 스트리밍 구성 설정<br>
     */
    public void SetMSRPartialDataOption(KDCPartialDataOptions partialDataOption) {
        SetPartialDataMSRStartPosition(partialDataOption.GetStartingPosition());
        SetPartialDataMSRLength(partialDataOption.GetLength());
        SetPartialDataMSRActionFlag(partialDataOption.GetDataAction());
    }

    /**
     * 처리할 KDC 장치의 MSR 트랙을 설정합니다.<br>
     */
    public boolean SetMSRTrackSelection(KDCMSRTrack track) {
        KDCCommand command = new KDCCommand("GnMTS", KDCConverter.ToHexString(track.GetTracks()));

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 MSR 트랙 분리기를 설정합니다.<br>
     */
    public boolean SetMSRTrackSeparator(KDCConstants.MSRTrackSeparator separator) {
        KDCCommand command = new KDCCommand("GnMSS", separator.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치에 메뉴 암호를 설정합니다.
     */
    public boolean SetMenuPassword(String password) {
        boolean ret = false;

        // Null or "0" sends the clear command, passing the value itself. A 5-character password is
        // uppercased and each character is checked. Any other length returns false without
        // sending.
        if (password == null || password.equals("0") == true) {
            KDCCommand command = new KDCCommand("GW0", password);
            ret = ExecCommand(command).GetStatus();
        } else if (password.length() == 5) {
            password = password.toUpperCase();

            // "ab1cd" is checked as "AB1CD". The first character with no PasswordValue mapping
            // returns false before any command is sent.
            for (int i = 0; i < 5; i++) {
                if (KDCConstants.PasswordValue.GetPasswordValue(password.charAt(i)) == null) {
                    return false;
                }
            }

            KDCCommand command = new KDCCommand("GW", password);
            ret = ExecCommand(command).GetStatus();
        }

        return ret;
    }

    /**
     * MessageTextAttribute 텍스트 속성을 설정합니다.<br>
     */
    public boolean SetMessageTextAttribute(KDCConstants.MessageTextAttribute attribute) {
        KDCCommand command = new KDCCommand("GMR", (attribute == KDCConstants.MessageTextAttribute.REVERSE_TEXT) ? "1" : "0");

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 최소 바코드 길이를 설정합니다.
     */
    public boolean SetMinimumBarcodeLength(int length) {
        KDCCommand command = new KDCCommand("L", length);

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 NFC 데이터 형식을 설정합니다.<br>
     */
    public boolean SetNFCDataFormat(KDCConstants.NFCDataFormat format) {
        KDCCommand command = new KDCCommand("GRDS", "" + format.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDCReader instance's listener for NFC data received.<br>
     */
    public void SetNFCDataReceivedListener(KDCNFCDataReceivedListener nfcDataReceivedListener) {
        _nfcDataReceivedListener = nfcDataReceivedListener;
    }

    /**
     * 부분 데이터 표시 길이를 설정합니다.
     */
    public boolean SetPartialDataDisplayLength(int length) {
        KDCCommand command = new KDCCommand("Gpl", length);

        return ExecCommand(command).GetStatus();
    }

    /**
     * 부분 데이터 디스플레이 시작 위치를 설정합니다.
     */
    public boolean SetPartialDataDisplayStartPosition(int startPosition) {
        KDCCommand command = new KDCCommand("Gps", startPosition);

        return ExecCommand(command).GetStatus();
    }

    /**
     * 부분 데이터 디스플레이 동작 플래그를 설정합니다.
     */
    public boolean SetPartialDisplayActionFlag(KDCConstants.PartialDataAction actionFlag) {
        KDCCommand command = new KDCCommand("Gpt", actionFlag.ordinal());

        return ExecCommand(command).GetStatus();
    }

    /**
     * 데이터 스트리밍 시 레코드 구분 기호를 설정합니다.
     */
    public void SetRecordDelimiter(KDCConstants.RecordDelimiter delimiter) {
        _kdcSyncOptions._recordDelimiter = delimiter;
    }

    /**
     * 스캔 시간 초과 값을 100~10000 범위로 제한하여 설정합니다.<br>
     */
    public boolean SetScanTimeout(int duration) {
        // The value is clamped to 100 through 10000 before sending, so 50 becomes 100 and 20000
        // becomes 10000.
        if (duration < 100) duration = 100;
        else if (duration > 10000) duration = 10000;

        KDCCommand command = new KDCCommand("T", duration);
        return ExecCommand(command).GetStatus();
    }

    /**
     * 절전 모드로 진입하기 전 대기 시간을 설정합니다.
     */
    public boolean SetSleepTimeout(KDCConstants.SleepTimeout sleepTimeout) {
        KDCCommand command = new KDCCommand("GnTS", sleepTimeout.GetSleepTimeout());

        return ExecCommand(command).GetStatus();
    }

    /**
     * 성공 알림 비프를 설정합니다.<br>
     */
    public boolean SetSuccessAlertBeep() {
        KDCCommand command = new KDCCommand("GMB1");

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치에 symbology를 설정합니다.
     */
    public boolean SetSymbology(KDCSymbology symbology, KDCDeviceInfo deviceInfo) {
        KDCCommand command = new KDCCommand("S", symbology.GetCommand(deviceInfo));

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치에서 현재 시간(날짜)를 설정합니다.<br>
     */
    public boolean SetTime(Date dateTime) {
        KDCCommand command = new KDCCommand("C", dateTime);

        return ExecCommand(command).GetStatus();
    }

    /**
     * 응답을 기다리지 않고 소프트웨어 트리거 명령을 전송합니다.
     */
    public void SoftwareTrigger() {
        // Sent without waiting for a reply, with a wake-up first. Scan data that follows comes
        // back as a normal packet event.
        ExecCommandNoWait(new KDCCommand("D"), true);
    }

    /**
     * KDC 장치와의 동기화를 시작합니다.<br>
     */
    public boolean StartSynchronization() {
        KDCCommand command = new KDCCommand("GS1");

        return ExecCommand(command).GetStatus();
    }

    /**
     * KDC 장치의 버튼을 잠금 해제합니다.
     */
    public boolean UnlockButtons(KDCConstants.ButtonLockType buttonLockType) {
        // Mirrors LockButtons: ALL_BUTTONS reports only the second command's status, and a null
        // type throws.
        KDCCommandResult res = null;

        switch (buttonLockType) {
            case UP_DOWN_SCAN:
                res = ExecCommand(new KDCCommand("GB0"));
                break;

            case SCAN_BUTTON_ONLY:
                res = ExecCommand(new KDCCommand("GNS", 1));
                break;

            case ALL_BUTTONS:
                ExecCommand(new KDCCommand("GB0"));
                res = ExecCommand(new KDCCommand("GNS", 1));
                break;
        }

        return res.GetStatus();
    }

    /**
     * KDC 장치를 깨웁니다.<br>
     */
    public void WakeupKDC() {
        Log.d(TAG, "WakeupKDC");
        // COMMAND_STATE lets the success acknowledgement from the wake-up end the loop below, so
        // WriteCommandToDevice starts from a known state.
        ChangeDeviceState(States.COMMAND_STATE);
        _rxBufferPtr = 0;
        // Starts at -1 so the first pass sends at once. A wake byte is sent every 50 polls, at
        // counts 0, 50, up to 300, seven sends in all, with 10 ms between polls, about 3 seconds
        // at most.
        int time = -1;

        do {
            time++;
            if (time % 50 == 0) {
                if (_connection != null)
                    _connection.WriteCommand(new String("W").getBytes());
            }

            Sleep(10);
        } while (_deviceState != States.COMMAND_SUCCESSFUL && time < 300 /* 3 seconds */);
    }

    /**
     * KDC 장치와의 연결을 끊습니다.<br>
     */
    public void Disconnect() {
        /* set flag TRUE*/
        _disconnect = true;
        // Sets the flag first, so the loss event raised by the disconnect neither retries nor
        // restarts listening. A non-forced disconnect acts only while connected.
        Disconnect(false);
    }

    /**
     * POS 명령을 실행하고 응답 메시지를 결과로 가져옵니다.<br>
     */
    public KDCCommandResult ExecCommand(KPOSCommand command) {
        // The POS variant of ExecCommand. Its reply length comes from _lengthOfMessage, set by
        // HandleReceivedPOSData, rather than from the write index.
        KDCCommandResult result = new KDCCommandResult(command);

        WakeupKDC();

        WriteCommandToDevice(command.GetCommandBytes());

        _dataBuffer = null;
        // The raw result is null unless the command succeeded with a known length. The POS callers
        // map a null result to result code 1.
        if (_lengthOfMessage > 0 && _lastCommandState == States.COMMAND_SUCCESSFUL) {
            _dataBuffer = new byte[_lengthOfMessage];
            System.arraycopy(_rxBuffer, 0, _dataBuffer, 0, _lengthOfMessage);
        }

        /* Set event fire flag to false */
        _eventFired = false;

        result.SetRawResult(_dataBuffer);
        result.setStatus((_lastCommandState != States.COMMAND_SUCCESSFUL) ? false : true);

        _lengthOfMessage = 0;
        _dataBuffer = null;
        // The expected length and buffer are cleared before returning, so the next frame cannot
        // reuse them.
        ChangeDeviceState(States.IDLE_STATE);

        return result;
    }

    /**
     * A message whose ParseData call fails is dropped. Otherwise it is delivered on a new thread
     * when a POS listener exists.
     */
    private void _OnDeviceDataReceived(KPOSData data) {
        if (data.ParseData()) {
            if (_posDataReceivedListener != null) {
                if (_posThread != null) {
                    _posThread.interrupt();
                    _posThread = null;
                }

                _posThread = new KPOSDataThread();
                _posThread.start();
            }
        }
    }

    /**
     * The field initializer copies _wedgedData when the thread is created, on the receive path
     * right after parsing, so the thread keeps delivering that packet after the field is replaced.
     */
    public class BarcodeDataThread extends Thread {
        private final KDCData _data = _wedgedData;

        @Override
        public void run() {
            _barcodeDataReceivedListener.BarcodeDataReceived(_data);

            // A GPS fix carried with barcode data also goes to the GPS listener, only when one is
            // set.
            if (_data._gpsData != null && _gpsDataReceivedListener != null) _gpsDataReceivedListener.GPSDataReceived(_data);

            EventFired();
        }

    }

    /**
     * Captures the packet at creation, like the other data threads. The general listener receives
     * UNKNOWN packets as well as types with no dedicated listener.
     */
    public class DataThread extends Thread {
        private final KDCData _data = _wedgedData;

        @Override
        public void run() {
            _dataReceivedListener.DataReceived(_data);

            EventFired();
        }
    }

    /**
     * Requests stored records one at a time by index. It sends each request without waiting, then
     * polls for the event flag, which is set when the listener thread started for the returned
     * packet finishes.
     */
    public class GetStoredDataSingleThread extends Thread {
        @Override
        public void run() {
            // The count comes from a full blocking command on this thread. A zero count ends the
            // thread without any request.
            int dataCount = GetNumberOfStoredBarcode();
            int index = 0;

            // define timeout variable
            int timeoutCount = 0;
            if (IsPOSSupported()) timeoutCount = 500;
            else timeoutCount = 300;

            for (int i = 0; i < dataCount; i++) {
                Log.d(TAG, "index: " + Integer.toHexString(index));
                // The counter and the event flag are cleared before each request, so a flag left
                // over from an earlier record cannot count for this one.
                _numberOfTries = 0;
                _eventFired = false;
                ExecCommandNoWait(new KDCCommand("p", index), false);
                // wait until the requested data has been delivered
                while (true){
                    if (_eventFired) {
                        index ++;
                        break;
                    }

                    try {
                        _numberOfTries++;
                        // A timeout marks the command failed and moves on to the next record.
                        if (_numberOfTries > timeoutCount) {
                            ChangeDeviceState(States.COMMAND_FAILED);
                            _lastCommandState = States.COMMAND_FAILED;
                            index ++;
                            break;
                        }

                        Thread.sleep(10);
                    } catch (Exception e) {
                        Log.d(TAG, "Exception:GetStoredDataSingle " + e.getMessage());
                        // An interrupt during the sleep ends the thread. That is how
                        // GetStoredDataSingle stops an earlier fetch.
                        if (e instanceof InterruptedException) return;
                    }
                }
            }
        }
    }

    /**
     * Captures the packet at creation and delivers it to the GPS listener.
     */
    public class GPSDataThread extends Thread {
        private final KDCData _data = _wedgedData;

        @Override
        public void run() {
            _gpsDataReceivedListener.GPSDataReceived(_data);

            EventFired();
        }
    }

    /**
     * Unlike the KDCData threads, this one reads _posData when it runs, so a POS message parsed in
     * between would be delivered instead.
     */
    public class KPOSDataThread extends Thread {
        @Override
        public void run() {
            _posDataReceivedListener.POSDataReceived(_posData);

            EventFired();
        }
    }

    /**
     * Captures the packet at creation. Encrypted and plain MSR data both arrive here, told apart
     * by _isEncrypted.
     */
    public class MSRDataThread extends Thread {
        private final KDCData _data = _wedgedData;

        @Override
        public void run() {
            _msrDataReceivedListener.MSRDataReceived(_data);

            EventFired();
        }
    }

    /**
     * Captures the packet at creation, so the UID and extra fields from ParseNFCData belong to
     * this packet.
     */
    public class NFCDataThread extends Thread {
        private final KDCData _data = _wedgedData;

        @Override
        public void run() {
            _nfcDataReceivedListener.NFCDataReceived(_data);

            EventFired();
        }
    }

    /**
     * Per-packet header facts, replaced at each begin byte. IsNFCPacket picks the NFC offsets and
     * record layout.
     */
    public class IncomingData {
        public boolean IsPacket = false;
        public boolean IsNFCPacket = false;
        public KDCConstants.DataType DataType = null;
        /**
         * Filled from bytes 1 to 3 once four bytes are in. While it is 0, the completion checks in
         * HandleReceivedData stay off.
         */
        public int TotalPacketLength = 0;
    }

    /**
     * IDLE_STATE treats incoming bytes as unsolicited data, WEDGE_STATE gathers a packet,
     * COMMAND_STATE waits for a reply, and the two COMMAND_ outcome states end that wait.
     */
    public enum States {
        IDLE_STATE,
        NOTIFY_STATE,
        WEDGE_STATE,
        SYNC_STATE,
        DISCONNECT_STATE,
        COMMAND_STATE,
        COMMAND_SUCCESSFUL,
        COMMAND_FAILED,
    };
}
