package pelvatia.kdc.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressWarnings("unused")
public class KDCConstants
{
	/**
	 * The private constructor prevents instances. Everything here is reached through static
	 * members and nested types.
	 */
	private KDCConstants() {}
	
	static final byte CMD_FAILED = 0x21;
	static final byte CMD_SUCCESSFUL = 0x40;
	
	public static final int MAX_NUMBER_OF_PAUSES_FOR_WAKEUP_COMMAND = 300;
	public static final int PAUSE_BETWEEN_WAKEUP_COMMAND = 10;
	
	static final int MAX_NUMBER_OF_PAUSES_BETWEEN_BYTE_IO = 50;
	static final int PAUSE_BETWEEN_BYTE_IO = 10;
	
	static final int MAX_NUMBER_OF_PAUSES_BEFORE_SENDING_DATA = 50;
	
	static final int MAX_NUMBER_OF_PAUSES_BETWEEN_BYTE_IO_WAITING_FOR_A_COMMAND = 300;
	static final int MAX_NUMBER_OF_PAUSES_BETWEEN_BYTE_IO_WAITING_FOR_MORE_INPUT = 200;
	
	static final byte PACKET_HDR = 0x03;
    /**
     * This is the same byte value as CMD_SUCCESSFUL (0x40). A lone byte cannot tell the two apart
     * without knowing where it sits in the exchange.
     */
    static final byte PACKET_TERMINATOR = 0x40;
    
    /**
     * As a Java byte this holds -1. Comparing it with the int 0xFF (255) is false unless the byte
     * is masked with 0xFF first.
     */
    static final byte FF = (byte) 0xFF;
    
    static final byte MSR_ACK = 6;
    static final byte MSR_STX = 2;
    /**
     * This is the same byte value as PACKET_HDR (0x03).
     */
    static final byte MSR_ETX = 3;
    
    /**
     * Connection State Constants
     */
    public static final int CONNECTION_STATE_NONE = 0;
    public static final int CONNECTION_STATE_LISTEN = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_LOST = 4;
    public static final int CONNECTION_STATE_FAILED = 5;
    /**
     * This is a state distinct from CONNECTION_STATE_CONNECTED. A test for equality with 3 alone
     * does not treat state 6 as connected.
     */
    public static final int CONNECTION_STATE_CONNECTED_XP67 = 6;
    
    /**
     * Comparator for Symbology class
     * @see Symbology
     */
    public static class SymbologyComparator implements Comparator<Symbology>
    {
    	/**
    	 * Compares <b>symbology</b> to <b>compare</b> by declaration order
    	 * @param symbology Symbology
    	 * @param compare Symbology to compare
    	 * @return
    	 * <dl>
    	 * <dd>a negative value if <b>symbology</b> is less than <b>compare</b></dd>
    	 * <dd>a positive value if <b>symbology</b> is greater than <b>compare</b></dd>
    	 * <dd>0 if <b>symbology</b> is equal to <b>compare</b></dd>
    	 * </dl>
    	 */
        @Override
        public int compare(Symbology symbology, Symbology compare) {
            // Enum compareTo orders by declaration position, not by bit C, bit L or name.
            // Reordering Symbology constants changes this ordering. A null on either side throws
            // NullPointerException.
            return symbology.compareTo(compare);
        }
    }
    
    /**
     * AES encryption length
     * @see MSRDataEncryption
     */
    public enum AESBitLengths
    {
    	AES_128_BITS,
    	AES_192_BITS,
    	AES_256_BITS;
    	
    	/**
    	 * Get Selected AES length from a specific value
    	 * @param value 0, 1, or 2
    	 * @return
    	 * <dl>
    	 * 	<dd>0 (AES_128_BITS)</dd>
    	 * 	<dd>1 (AES_192_BITS)</dd>
    	 * 	<dd>2 (AES_256_BITS)</dd>
    	 * </dl>
    	 */
    	public static AESBitLengths GetAESBitLengths(int value)
    	{
    		for(AESBitLengths aesLength : AESBitLengths.values())
            {
                // Matches by ordinal. Values outside 0 to 2 give null, and reordering the
                // constants changes which length a stored value selects.
                if(aesLength.ordinal() == value)
                {
                    return aesLength;
                }
            }
            return null;
    	}
    }
    
    /**
     * AIM ID placement options
     */
    public enum AIMIDStatus
    {
    	/**
    	 * No AIM ID
    	 */
    	NONE(0),
    	
    	/**
    	 * AIM ID as prefix
    	 */
    	PREFIX(1),
    	
    	/**
    	 * AIM ID as suffix
    	 */
    	SUFFIX(2);
    	
    	private int _aimIdStatus;
    	
    	AIMIDStatus(int aimIdStatus) { _aimIdStatus = aimIdStatus; }
    	
    	/**
    	 * Get the associated value
    	 * @return Raw value
    	 */
    	public int GetAIMIDStatus() { return _aimIdStatus; }
    	
    	/**
    	 * Get the number of elements
    	 * @return Number of elements
    	 */
    	public static int Count() { return values().length; }
    	
    	/**
    	 * Get the corresponding AIM ID status for a raw value
    	 * @param aimIdStatus Raw value to target
    	 * @return Corresponding AIM ID status or <b>null</b> if invalid value
    	 */
    	public static AIMIDStatus GetAIMIDStatus(int aimIdStatus)
    	{
    		// Matches the stored code, not the ordinal, so reordering the constants keeps codes
    		// stable. Values other than 0, 1 and 2 give null.
    		for(AIMIDStatus status : AIMIDStatus.values())
    		{
    			if(status.GetAIMIDStatus() == aimIdStatus)
    			{
    				return status;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * Barcode options identified by their bit C and bit L positions (-1 if not available)
     */
    public enum BarcodeOption
    {
    	/**
    	 * These options have only a bit L position. Their bit L numbers overlap the bit C numbers
    	 * below, for example 22, but the two are looked up separately and never collide.
    	 */
    	CODABAR_NO_START_STOP_CHARS(-1, 0),
    	REVERSE_DIRECTION(-1, 4),
    	UPCE_AS_UPCA(-1, 9),
    	EAN8_AS_EAN13(-1, 10),
    	UPCE_AS_EAN13(-1, 11),
    	RETURN_CHECK_DIGIT(-1, 12),
    	VERIFY_CHECK_DIGIT(-1, 13),
    	WIDE_SCAN_ANGLE(-1, 14),
    	HIGH_FILTER_MODE(-1, 15),
    	UPCA_AS_EAN13(-1, 19),
    	I2OF5_VERIFY_CHECK_DIGIT(-1, 22),
    	CODE39_VERIFY_CHECK_DIGIT(-1, 23),
    	I2OF5_RETURN_CHECK_DIGIT(-1, 26),
    	CODE39_RETURN_CHECK_DIGIT(-1, 27),
    	UPCE_RETURN_CHECK_DIGIT(-1, 28),
    	UPCA_RETURN_CHECK_DIGIT(-1, 29),
    	EAN8_RETURN_CHECK_DIGIT(-1, 30),
    	EAN13_RETURN_CHECK_DIGIT(-1, 31),
    	CODABAR_TRANSMIT_START_STOP(0),
    	CODABAR_CHECK_DIGIT_VERIFY_NO_TRANSMIT(1),
    	CODABAR_CHECK_DIGIT_VERIFY_TRANSMIT(2),
    	CODABAR_CONCATENATION_ON(3),
    	CODABAR_CONCATENATION_REQUIRE(4),
    	CODE39_TRANSMIT_START_STOP(8),
    	CODE39_CHECK_DIGIT_VERIFY_NO_TRANSMIT(9),
    	CODE39_CHECK_DIGIT_VERIFY_TRANSMIT(10),
    	CODE39_APPEND_ON(11),
    	CODE39_FULL_ASCII_ON(12),
    	I2OF5_CHECK_DIGIT_VERIFY_NO_TRANSMIT(16),
    	I2OF5_CHECK_DIGIT_VERIFY_TRANSMIT(17),
    	CODE11_CHECK_DIGIT(20),
    	CODE128_ISBT_CONCATENATION_ON(21),
    	TELEPEN_AIM_OUTPUT_AIM(22),
    	POSI_CODE_AB_LIMITED_A_ON(30),
    	POSI_CODE_AB_LIMITED_B_ON(31),
    	UPCA_CHECK_DIGIT_VERIFY(32),
    	UPCA_NUMBER_SYSTEM_ON(33),
    	UPCA_2DIGIT_ADDENDA_ON(34),
    	UPCA_5DIGIT_ADDENDA_ON(35),
    	UPCA_ADDENDA_REQUIRED(36),
    	UPCA_ADDENDA_SEPARATOR_ON(37),
    	UPCA_EXTENDED_COUPON_CODE_ON(38),
    	UPCE_EXPAND_ON(39),
    	UPCE_ADDENDA_REQUIRED(40),
    	UPCE_ADDENDA_SEPARATOR_ON(41),
    	UPCE_CHECK_DIGIT_ON(42),
    	UPCE_NUMBER_SYSTEM_ON(43),
    	UPCE_2DIGIT_ADDENDA_ON(44),
    	UPCE_5DIGIT_ADDENDA_ON(45),
    	EAN13_CHECK_DIGIT_VERIFY(46),
    	EAN13_2DIGIT_ADDENDA_ON(47),
    	EAN13_5DIGIT_ADDENDA_ON(48),
    	EAN13_ADDENDA_REQUIRED(49),
    	EAN13_ADDENDA_SEPARATOR_ON(50),
    	EAN13_ISBN_TRANSLATOR_ON(51),
    	POSTNET_CHECK_DIGIT_TRANSMIT(52),
    	PLANETCODE_CHECK_DIGIT_TRANSMIT(53),
    	EAN8_VERIFY_CHECK_DIGIT(54),
    	EAN8_2DIGIT_ADDENDA_ON(55),
    	EAN8_5DIGIT_ADDENDA_ON(56),
    	EAN8_ADDENDA_REQUIRED(57),
    	EAN8_ADDENDA_SEPARATOR_ON(58),
    	MSI_VERIFY_CHECK_CHARACTER_TRANSMIT(59),
    	MSI_VERSION_ON(60),
    	MSI_128_EMULATION(61),
    	MSI_RSS_EMULATION(62);
    	
    	private int _bitC;
    	private int _bitL;
    	
    	/**
    	 * The first argument is bit C. Entries written as (-1, n) have only a bit L position.
    	 */
    	BarcodeOption(int bitC, int bitL)
    	{
    		_bitC = bitC;
    		_bitL = bitL;
    	}
    	
    	/**
    	 * Constructor for options that only have a bit C position
    	 * @param bitC Bit C position
    	 */
    	BarcodeOption(int bitC)
    	{
    		// Bit L is set to -1, which keeps these options out of GetAllBarcodeOptionsBitL and
    		// the bit L lookup.
    		this(bitC, -1);
    	}
    	
    	/**
    	 * Gets the bit C position
    	 * @return Bit C position or -1
    	 */
    	public int GetBitC() { return _bitC; }
    	
    	/**
    	 * Gets the bit L position
    	 * @return Bit L position or -1
    	 */
    	public int GetBitL() { return _bitL; }
    	
    	/**
    	 * Get the number of elements
    	 * @return Number of elements
    	 */
    	public static int Count() { return values().length; }
    	
    	/**
    	 * Obtains all options that have a valid bit C position
    	 * @return List of options that have bit C values
    	 */
    	public static ArrayList<BarcodeOption> GetAllBarcodeOptionsBitC()
    	{
    		// A new list on each call, in declaration order. That order is ascending bit C (0 to
    		// 62) only because the constants are written in that order.
    		ArrayList<BarcodeOption> allOptions = new ArrayList<BarcodeOption>();
    		
    		for(BarcodeOption option : BarcodeOption.values())
    		{
    			if(option.GetBitC() != -1)
    			{
    				allOptions.add(option);
    			}
    		}
    		
    		return allOptions;
    	}
    	
    	/**
    	 * Obtains all options that have a valid bit L position
    	 * @return List of options that have bit L values
    	 */
    	public static ArrayList<BarcodeOption> GetAllBarcodeOptionsBitL()
    	{
    		// A new list on each call, in declaration order. That order is ascending bit L (0 to
    		// 31) only because the constants are written in that order.
    		ArrayList<BarcodeOption> allOptions = new ArrayList<BarcodeOption>();
    		
    		for(BarcodeOption option : BarcodeOption.values())
    		{
    			if(option.GetBitL() != -1)
    			{
    				allOptions.add(option);
    			}
    		}
    		
    		return allOptions;
    	}
    	
    	/**
    	 * Get the option for a given bit C position
    	 * @param bitC Bit C position to target
    	 * @return Corresponding option, <b>null</b> if none
    	 */
    	public static BarcodeOption GetBarcodeOptionBitC(int bitC)
    	{
    		// Every bit L-only option carries bit C -1. GetBarcodeOptionBitC(-1) therefore returns
    		// CODABAR_NO_START_STOP_CHARS, the first of them.
    		for(BarcodeOption option : BarcodeOption.values())
    		{
    			if(option.GetBitC() == bitC)
    			{
    				return option;
    			}
    		}
    		
    		return null;
    	}
    	
    	/**
    	 * Get the option for a given bit L position
    	 * @param bitL Bit L position to target
    	 * @return Corresponding option, <b>null</b> if none
    	 */
    	public static BarcodeOption GetBarcodeOptionBitL(int bitL)
    	{
    		// Every bit C-only option carries bit L -1. GetBarcodeOptionBitL(-1) returns
    		// CODABAR_TRANSMIT_START_STOP, the first of them.
    		for(BarcodeOption option : BarcodeOption.values())
    		{
    			if(option.GetBitL() == bitL)
    			{
    				return option;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * Auto power off delay for Bluetooth
     * @see BluetoothAutoPowerOnDelay
     */
    public enum BluetoothAutoPowerOffDelay
    {
    	/**
    	 * 1 minute
    	 */
    	MINUTE_1(1),
    	/**
    	 * 2 minutes
    	 */
    	MINUTES_2(2),
    	/**
    	 * 3 minutes
    	 */
    	MINUTES_3(3),
    	/**
    	 * 4 minutes
    	 */
    	MINUTES_4(4),
    	
    	/**
    	 * 5 minutes (Default)
    	 */
    	MINUTES_5(5),
    	/**
    	 * 6 minutes
    	 */
    	MINUTES_6(6),
    	/**
    	 * 7 minutes
    	 */
    	MINUTES_7(7),
    	/**
    	 * 8 minutes
    	 */
    	MINUTES_8(8),
    	/**
    	 * 9 minutes
    	 */
    	MINUTES_9(9),
    	/**
    	 * 10 minutes
    	 */
    	MINUTES_10(10),
    	/**
    	 * 11 minutes
    	 */
    	MINUTES_11(11),
    	/**
    	 * 12 minutes
    	 */
    	MINUTES_12(12),
    	/**
    	 * 13 minutes
    	 */
    	MINUTES_13(13),
    	/**
    	 * 14 minutes
    	 */
    	MINUTES_14(14),
    	/**
    	 * 15 minutes
    	 */
    	MINUTES_15(15),
    	/**
    	 * 16 minutes
    	 */
    	MINUTES_16(16),
    	/**
    	 * 17 minutes
    	 */
    	MINUTES_17(17),
    	/**
    	 * 18 minutes
    	 */
    	MINUTES_18(18),
    	/**
    	 * 19 minutes
    	 */
    	MINUTES_19(19),
    	/**
    	 * 20 minutes
    	 */
    	MINUTES_20(20),
    	/**
    	 * 21 minutes
    	 */
    	MINUTES_21(21),
    	/**
    	 * 22 minutes
    	 */
    	MINUTES_22(22),
    	/**
    	 * 23 minutes
    	 */
    	MINUTES_23(23),
    	/**
    	 * 24 minutes
    	 */
    	MINUTES_24(24),
    	/**
    	 * 25 minutes
    	 */
    	MINUTES_25(25),
    	/**
    	 * 26 minutes
    	 */
    	MINUTES_26(26),
    	/**
    	 * 27 minutes
    	 */
    	MINUTES_27(27),
    	/**
    	 * 28 minutes
    	 */
    	MINUTES_28(28),
    	/**
    	 * 29 minutes
    	 */
    	MINUTES_29(29),
    	/**
    	 * 30 minutes
    	 */
    	MINUTES_30(30);
    	
    	private int _minutes;
    	
    	private BluetoothAutoPowerOffDelay(int minutes)
    	{
    		_minutes = minutes;
    	}
    	
    	/**
    	 * Get the amount of minutes
    	 * @return Number of minutes
    	 */
    	public int GetMinutes() { return _minutes; }
    	
    	/**
    	 * Get the associated value for {@link BluetoothAutoPowerOffDelay}
    	 * 
    	 * <p>Depends on the value sent: 
    	 * <dl>
    	 * <dd>Returns a valid {@link BluetoothAutoPowerOffDelay} if it exists from minutes</dd>
    	 * <dd>Otherwise returns {@link BluetoothAutoPowerOffDelay#MINUTES_5} if value is below 1.</dd>
    	 * <dd>Otherwise returns {@link BluetoothAutoPowerOffDelay#MINUTES_30}.</dd>
    	 * </dl>
    	 * 
    	 * @param minutes Number of minutes to target
    	 * @return Corresponding {@code BluetoothAutoPowerOffDelay} or a fallback value
    	 */
    	public static BluetoothAutoPowerOffDelay GetBluetoothAutoPowerOffDelay(int minutes)
    	{
    		// Never returns null. Zero and negatives give MINUTES_5, the default, not the nearest
    		// value.
    		if(minutes < 1)
    		{
    			return MINUTES_5;
    		}
    		
    		for(BluetoothAutoPowerOffDelay powerOffDelay : BluetoothAutoPowerOffDelay.values())
    		{
    			if(powerOffDelay._minutes == minutes)
    			{
    				return powerOffDelay;
    			}
    		}
    		
    		// Every minute count from 1 to 30 has a constant, so only values above 30 reach this
    		// point. For example, 45 gives MINUTES_30.
    		return MINUTES_30;
    	}
    }
    
    /**
     * Delay time constants for Bluetooth auto power on
     * @see BluetoothAutoPowerOffDelay
     */
    public enum BluetoothAutoPowerOnDelay
    {	
    	/**
    	 * No Delay. Disables Bluetooth auto power on.
    	 */
    	DISABLED,
    	
    	/**
    	 * 1 second
    	 */
    	SECOND_1,
    	
    	/**
    	 * 2 seconds
    	 */
    	SECONDS_2,
    	/**
    	 * 3 seconds
    	 */
    	SECONDS_3,
    	/**
    	 * 4 seconds
    	 */
    	SECONDS_4,
    	
    	/**
    	 * 5 seconds
    	 */
    	SECONDS_5,
    	
    	/**
    	 * 6 seconds
    	 */
    	SECONDS_6,
    	
    	/**
    	 * 7 seconds
    	 */
    	SECONDS_7,
    	
    	/**
    	 * 8 seconds
    	 */
    	SECONDS_8,
    	
    	/**
    	 * 9 seconds
    	 */
    	SECONDS_9,
    	
    	/**
    	 * 10 seconds
    	 */
    	SECONDS_10,
    	;
    	
    	/**
    	 * Get the auto power on delay for an index
    	 * @param value Ordinal to target
    	 * @return {@link #DISABLED} if value is negative, the matching delay, or {@link #SECONDS_10} if none matches
    	 */
    	public static BluetoothAutoPowerOnDelay GetBluetoothAutoPowerOnDelay(int value)
		{
			BluetoothAutoPowerOnDelay powerOnDelay = null;
			
			// Never returns null. Negative input gives DISABLED, 0 to 10 give the matching
			// ordinal, and anything above 10 gives SECONDS_10. For example, -1 gives DISABLED, 4
			// gives SECONDS_4 and 25 gives SECONDS_10.
			if(value < 0)
			{
				powerOnDelay = DISABLED;
			}
			else
			{
				// The ordinal equals the number of seconds only because DISABLED is declared first
				// and the rest follow in one-second steps. Inserting or reordering constants
				// breaks that.
				for(BluetoothAutoPowerOnDelay autoPowerOnDelay : BluetoothAutoPowerOnDelay.values())
				{
					if(autoPowerOnDelay.ordinal() == value)
					{
						powerOnDelay = autoPowerOnDelay;
						break;
					}
				}
				
				if(powerOnDelay == null)
				{
					powerOnDelay = SECONDS_10;
				}
			}
			
			return powerOnDelay;
		}
    }
    
    /**
     * Constants for the buttons affected by a button lock
     */
    public enum ButtonLockType
    {
    	SCAN_BUTTON_ONLY,
    	UP_DOWN_SCAN,
    	ALL_BUTTONS
    }
    
    public enum DataDelimiter
    {
    	/**
    	 * No key
    	 */
    	NONE,
    	
    	/**
    	 * <b>TAB</b> key
    	 */
    	TAB,
    	
    	/**
    	 * <b>SPACE</b> key
    	 */
    	SPACE,
    	
    	/**
    	 * <b>COMMA</b> key
    	 */
    	COMMA,
    	
    	/**
    	 * <b>SEMI COLON</b> key
    	 */
    	SEMICOLON;
    	
    	public static DataDelimiter GetDataDelimiter(int value)
    	{
    		// Matches by ordinal, so the declaration order of the constants is the raw value.
    		// Values outside 0 to 4 give null.
    		for(DataDelimiter fieldDelimiter : DataDelimiter.values())
            {
                if(fieldDelimiter.ordinal() == value)
                {
                    return fieldDelimiter;
                }
            }
            return null;
    	}
    }
    
    /**
     * Format of the data received from the device
     */
    public enum DataFormat
    {
    	/**
    	 * No additional data (i.e. data length, check sum, etc) except just the barcode
    	 */
    	BARCODE_ONLY,
    	
    	/**
    	 * Additional data such as data length, check sum, etc, along with the barcode
    	 */
    	PACKET_DATA,
    	;
    	
    	/**
    	 * Get the data format for a given value
    	 * @param value Value to target
    	 * @return Corresponding data format
    	 */
    	public static DataFormat GetDataFormat(int value)
    	{
            // Matches by ordinal. Values other than 0 and 1 give null.
            for(DataFormat dataFormat : DataFormat.values())
            {
                if(dataFormat.ordinal() == value)
                {
                    return dataFormat;
                }
            }
            return null;
    	}
    }
    
    /**
     * Specifies where the scanned data should be directed to
     */
    public enum DataProcess
    {
    	/**
    	 * Send to standard HID interface
    	 */
    	WEDGE_ONLY,
    	
    	/**
    	 * Send to standard HID interface and append to memory
    	 */
    	WEDGE_STORE_ALWAYS,
    	
    	/**
    	 * Append only to memory
    	 */
    	STORE_ONLY,
    	
    	/**
    	 * Append to memory if sent
    	 */
    	STORE_IF_SENT,
    	
    	/**
    	 * Append to memory if not sent
    	 */
    	STORE_IF_NOT_SENT;
    	
    	/**
    	 * Gets the data process for the given index or <b>null</b> if it does not exist
    	 * @param value Ordinal to target
    	 * @return Found data process or default <b>null</b>
    	 */
    	public static DataProcess GetDataProcess(int value)
    	{
            // Matches by ordinal, so inserting a constant shifts every later value. Values outside
            // 0 to 4 give null.
            for(DataProcess dataProcess : DataProcess.values())
            {
                if(dataProcess.ordinal() == value)
                {
                    return dataProcess;
                }
            }
            return null;
    	}
    }
    
    /**
     * Keyboard codes for data terminator
     */
    public enum DataTerminator
    {
    	/**
    	 * No key
    	 */
    	NONE,
    	
    	/**
    	 * <b>CR</b> key (Carriage Return: 13)
    	 */
    	CR,
    	
    	/**
    	 * <b>LF</b> key (Line Feed: 10)
    	 */
    	LF,
    	
    	/**
    	 * <b>CRLF</b> keys (Carriage Return followed by Line Feed: 13 10)
    	 */
    	CRLF,
    	
    	/**
    	 * <b>TAB</b> key (9)
    	 */
    	TAB,
    	
    	/**
    	 * Right Arrow key
    	 */
    	RIGHT_ARROW,
    	
    	/**
    	 * Left Arrow key
    	 */
    	LEFT_ARROW,
    	
    	/**
    	 * Down Arrow key
    	 */
    	DOWN_ARROW,
    	
    	/**
    	 * Up Arrow key
    	 */
    	UP_ARROW;
    	
    	/**
    	 * Gets the data terminator for the given index or <b>null</b> if it does not exist
    	 * @param value Ordinal to target
    	 * @return Found data terminator or default <b>null</b>
    	 */
    	public static DataTerminator GetDataTerminator(int value)
    	{
            // Matches by ordinal. Values outside 0 to 8 give null. For example, 3 gives CRLF.
            for(DataTerminator dataTerminator : DataTerminator.values())
            {
                if(dataTerminator.ordinal() == value)
                {
                    return dataTerminator;
                }
            }
            return null;
    	}
    	
    	/**
    	 * Gets the data terminator for a value parsed from a string or <b>null</b> if it does not exist
    	 * @param value String to parse
    	 * @return Found data terminator or default <b>null</b>
    	 */
    	public static DataTerminator GetDataTerminator(String value)
    	{
    		// Any parse failure gives null, whether the input is null, empty, padded like " 3", or
    		// not decimal. A number that parses but lies outside 0 to 8 also gives null, from the
    		// ordinal lookup.
    		try
    		{
    			return GetDataTerminator(Integer.parseInt(value));
    		}
    		catch(Exception e) {}
    		
    		return null;
    	}
    	
    	/**
    	 * Gets the data terminator for a value parsed from a byte array or <b>null</b> if it does not exist
    	 * @param value Byte array to parse
    	 * @return Found data terminator or default <b>null</b>
    	 */
    	public static DataTerminator GetDataTerminator(byte[] value)
    	{
    		// The bytes are turned into text before the parse guard is entered. A null array
    		// therefore throws NullPointerException here instead of giving null. The ASCII bytes
    		// of "3" give CRLF.
    		return GetDataTerminator(new String(value));
    	}
    }
    
    /**
     * Specifies the type of data received from the device
     */
    public enum DataType
    {
        UNKNOWN,
        BARCODE,
        MSR,
        NFC,
        GPS,
        POS_MSR,
        POS_PINBLOCK,
        POS_EMV,
    }
    
    /**
     * Display format options. Format bar during stand-by mode
     */
    public enum DisplayFormat
    {
    	/**
    	 * Time
    	 */
    	TYPE_TIME(0x00),
    	/**
    	 * Time, Battery percentage
    	 */
    	TIME_BATTERY(0x01),
    	/**
    	 * Battery percentage
    	 */
    	TYPE_BATTERY(0x02),
    	/**
    	 * Memory information
    	 */
    	MEMORY(0x03),
    	/**
    	 * GPS signal icon
    	 */
    	GPS(0x04),
    	/**
    	 * Last scanned data
    	 */
    	BARCODE_ONLY(0x05),
    	;
    	
    	private int _format;
    	
    	private DisplayFormat(int format) { _format = format; }
    	
    	/**
    	 * Get the associated value
    	 * @return Raw value
    	 */
    	public int GetDisplayFormat() { return _format; }
    	
    	/**
    	 * Get the number of elements
    	 * @return Number of elements
    	 */
    	public static int Count() { return values().length; }
    	
    	/**
    	 * Get the corresponding display format for a raw value
    	 * @param format Raw value to target
    	 * @return Corresponding display format or <b>null</b> if invalid value
    	 */
    	public static DisplayFormat GetDisplayFormat(int format)
    	{
    		// Matches the stored code. The codes equal the ordinals today, but only the code
    		// counts here. Values outside 0x00 to 0x05 give null.
    		for(DisplayFormat displayFormat : DisplayFormat.values())
    		{
    			if(displayFormat.GetDisplayFormat() == format)
    			{
    				return displayFormat;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * For setting and retrieving font size for primary and secondary messages
     */
    public enum FontSize
    {
    	/**
    	 * Font size 8x8
    	 */
    	FONT8X8,
    	/**
    	 * Font size 10x16
    	 */
    	FONT10X16,
    	/**
    	 * Font size 16x16
    	 */
    	FONT16X16,
    	/**
    	 * Font size 16x24
    	 */
    	FONT16X24,
    	/**
    	 * Font size 16x32
    	 */
    	FONT16X32,
    	/**
    	 * Font size 24x24
    	 */
    	FONT24X24,
    	/**
    	 * Font size 24x32
    	 */
    	FONT24X32,
    	/**
    	 * Font size 32x32
    	 */
    	FONT32X32;
    	
    	/**
    	 * Get font size for given index
    	 * @param value Value to be retrieved (null if undefined value)
    	 * @return Corresponding font size
    	 */
    	public static FontSize GetFontSize(int value)
    	{
            // Matches by ordinal, so inserting a size renumbers the later ones. Values outside 0
            // to 7 give null.
            for(FontSize fontSize : FontSize.values())
            {
                if(fontSize.ordinal() == value)
                {
                    return fontSize;
                }
            }
            return null;
    	}
    }
    
    /**
     * Specifies the power mode for the GPS
     */
    public enum GPSPowerMode
    {
    	NORMAL(0x00),
    	SAVE(0x01);
    	
    	private int _mode;
    	
    	private GPSPowerMode(int mode) { _mode = mode; }
    	
    	public int GetGPSPowerMode() { return _mode; }
    	
    	public static GPSPowerMode GetGPSPowerMode(int value)
    	{
    		// Matches the stored mode code. Anything other than 0x00 or 0x01 gives null.
    		for(GPSPowerMode gpsPowerMode : GPSPowerMode.values())
    		{
    			if(gpsPowerMode.GetGPSPowerMode() == value)
    			{
    				return gpsPowerMode;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * HID autolock time in minutes
     */
    public enum HIDAutolockTime
    {
    	/**
    	 * Disables automatic key locking
    	 */
        DISABLED(0x00),
        
        /**
         * 1 minute
         */
        MINUTE_1(0x01),
        
        /**
         * 2 minutes
         */
        MINUTES_2(0x02),
        
        /**
         * 3 minutes
         */
        MINUTES_3(0x03),
        
        /**
         * 4 minutes
         */
        MINUTES_4(0x04),
        
        /**
         * 5 minutes
         */
        MINUTES_5(0x05),
        
        /**
         * 10 minutes
         */
        MINUTES_10(0x0A),
        
        /**
         * 15 minutes
         */
        MINUTES_15(0x0F);
        
        private int _hidAutolockTime;
        
        private HIDAutolockTime(int time)
        {
        	_hidAutolockTime = time;
        }
        
        /**
         * Gets the raw code for autolock time
         * @return The autolock time code that corresponds to the autolock time value
         */
        public int GetHIDAutolockTime()
        {
        	return _hidAutolockTime;
        }
        
        /**
         * Gets the number of autolock times available
         * @return The number of elements
         */
        public static int Count()
        {
        	return HIDAutolockTime.values().length;
        }
        
        /**
         * Get the corresponding autolock time for a given raw autolock time code
         * @param time Raw autolock time code (i.e. 0x00, 0x01, etc)
         * @return Autolock time for raw autolock time code, <b>null</b> if invalid code
         */
        public static HIDAutolockTime GetHIDAutolockTime(int time)
        {
        	// Matches the raw minute code, not the ordinal. MINUTES_10 has ordinal 6 but code 0x0A
        	// (10). Count() returns 8, the number of constants, not the largest code, which is 15.
        	for(HIDAutolockTime hidAutolockTime : HIDAutolockTime.values())
        	{
        		if(hidAutolockTime.GetHIDAutolockTime() == time)
        		{
        			return hidAutolockTime;
        		}
        	}
        	
        	return null;
        }
    }
    
    /**
     * Control character handling options for the HID interface
     * @see HIDControlCharacter
     */
    public enum HIDControlCharacter
    {	
    	/**
    	 * Disables control character handling
    	 */
        DISABLE,
        
        /**
         * Control characters sent via Alt-Numpad
         */
        ALT_NUMPAD,
        
        /**
         * Control characters sent as control keys
         */
        CNTL_CHAR,
        
        /**
         * Control characters replaced with a pipe
         */
        REPLACE_TO_PIPE;
        
        /**
         * Get the corresponding control character handling for a given value
         * @param value Raw code value
         * @return Instance of corresponding control character handling type
         */
        public static HIDControlCharacter GetHIDControlCharacter(int value)
        {
        	// Matches by ordinal. Values outside 0 to 3 give null.
        	for(HIDControlCharacter hidControlCharacter : HIDControlCharacter.values())
        	{
        		if(hidControlCharacter.ordinal() == value)
        		{
        			return hidControlCharacter;
        		}
        	}
        	
        	return null;
        }
    }
    
    /**
     * HID initial delay values in seconds
     * @see HIDInitialDelay
     */
    public enum HIDInitialDelay
    {
    	/**
    	 * Disables the initial delay
    	 */
    	DISABLED(0),
    	
    	/**
    	 * Sets the initial delay to 1 second
    	 */
    	SECOND_1(1),
    	
    	/**
    	 * Sets the initial delay to 2 seconds
    	 */
    	SECONDS_2(2),
    	
    	/**
    	 * Sets the initial delay to 3 seconds
    	 */
    	SECONDS_3(3),
    	
    	/**
    	 * Sets the initial delay to 5 seconds
    	 */
    	SECONDS_5(5),
    	
    	/**
    	 * Sets the initial delay to 10 seconds
    	 */
    	SECONDS_10(10),
    	;
    	
    	private int _hidInitialDelay;
    	
    	private HIDInitialDelay(int delay) { _hidInitialDelay = delay; }
    	
    	/**
    	 * Gets the amount of seconds for the corresponding initial delay
    	 * @return The number of seconds for the initial delay
    	 */
    	public int GetHIDInitialDelay() { return _hidInitialDelay; }
    	
    	/**
    	 * Gets the number of initial delay values available
    	 * @return The number of elements
    	 */
    	public static int Count() { return HIDInitialDelay.values().length; }
    	
    	/**
    	 * Get the corresponding initial delay value object for the raw initial delay value
    	 * @param delay Raw initial delay value (i.e. 0, 1, 2, etc) to pass in
    	 * @return Initial delay corresponding to raw initial delay value, <b>null</b> if invalid value
    	 */
    	public static HIDInitialDelay GetHIDInitialDelay(int delay)
    	{
    		// Matches seconds, not ordinal. SECONDS_5 has ordinal 4, yet GetHIDInitialDelay(4)
    		// gives null and GetHIDInitialDelay(5) gives SECONDS_5.
    		for(HIDInitialDelay hidInitialDelay : HIDInitialDelay.values())
    		{
    			if(hidInitialDelay.GetHIDInitialDelay() == delay)
    			{
    				return hidInitialDelay;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * HID inter delay values to implement a delay in milliseconds for the inter character delay for HID
     * @see HIDInterDelay
     */
    public enum HIDInterDelay
    {
    	/**
    	 * Disables inter delay between each character
    	 */
    	DISABLED(0),
    	
    	/**
    	 * Inter delay of 10 milliseconds
    	 */
    	MSECS_10(10),
    	
    	/**
    	 * Inter delay of 20 milliseconds
    	 */
    	MSECS_20(20),
    	
    	/**
    	 * Inter delay of 30 milliseconds
    	 */
    	MSECS_30(30),
    	
        /**
    	 * Inter delay of 50 milliseconds
    	 */
    	MSECS_50(50),
    	
    	/**
    	 * Inter delay of 100 milliseconds
    	 */
    	MSECS_100(100),
    	;
    	
    	private int _hidInterDelay;
    	
    	private HIDInterDelay(int delay) { _hidInterDelay = delay; }
    	
    	/**
    	 * Gets the amount of milliseconds for the corresponding inter delay
    	 * @return The number of milliseconds for the inter delay
    	 */
    	public int GetHIDInterDelay() { return _hidInterDelay; }
    	
    	/**
    	 * Gets the number of inter delay values available
    	 * @return The number of elements
    	 */
    	public static int Count() { return HIDInterDelay.values().length; }
    	
    	/**
    	 * Get the corresponding inter delay value object for the raw inter delay value
    	 * @param delay Raw inter delay value (i.e. 0, 10, 20, etc) to pass in
    	 * @return Inter delay corresponding to raw inter delay value, <b>null</b> if invalid value
    	 */
    	public static HIDInterDelay GetHIDInterDelay(int delay)
    	{
    		// Only exact millisecond values match, with no rounding. For example, 15 gives null,
    		// not MSECS_10 or MSECS_20.
    		for(HIDInterDelay hidInterDelay : HIDInterDelay.values())
    		{
    			if(hidInterDelay.GetHIDInterDelay() == delay)
    			{
    				return hidInterDelay;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * Different keyboard configurations of standard HID
     * @see HIDKeyboard
     */
    public enum HIDKeyboard
    {
    	/**
    	 * English keyboard layout
    	 */
    	ENGLISH(0x00),
    	
        /**
    	 * German keyboard layout
    	 */
    	GERMAN(0x01),
    	
        /**
    	 * French keyboard layout
    	 */
    	FRENCH(0x02),
    	
        /**
    	 * Italian keyboard layout
    	 */
    	ITALIAN(0x03),
    	
        /**
    	 * Spanish keyboard layout
    	 */
    	SPANISH(0x04),
    	;
    	
    	private int _hidKeyboard;
    	
    	private HIDKeyboard(int hidKeyboard)
    	{
    		_hidKeyboard = hidKeyboard;
    	}
    	
    	/**
    	 * Gets the raw code for keyboard layout
    	 * @return The keyboard layout code that corresponds to the keyboard layout value
    	 */
    	public int GetHIDKeyboard() { return _hidKeyboard; }
    	
    	/**
    	 * Gets the number of HID keyboards available
    	 * @return The number of elements
    	 */
    	public static int Count() { return HIDKeyboard.values().length; }
    	
    	/**
         * Get the corresponding keyboard layout for a given raw keyboard layout code
         * @param hidKeyboard Raw keyboard layout code (i.e. 0x00, 0x01, etc)
         * @return Keyboard layout for raw keyboard layout code, <b>null</b> if invalid code
         */
    	public static HIDKeyboard GetHIDKeyboard(int hidKeyboard)
    	{
    		// Matches the stored layout code, so reordering the constants keeps codes stable.
    		// Values outside 0x00 to 0x04 give null.
    		for(HIDKeyboard keyboard : HIDKeyboard.values())
    		{
    			if(keyboard.GetHIDKeyboard() == hidKeyboard)
    			{
    				return keyboard;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * Different format options for taking a picture
     */
    public enum ImagerFormat
    {
    	/**
    	 * Take picture in JPEG format
    	 */
    	JPEG(0x06),
    	
    	/**
    	 * Take picture in BMP format
    	 */
    	BMP(0x08),
    	;
    	
    	private int _format;
    	
    	private ImagerFormat(int format) { _format = format; }
    	public int GetImagerFormat() { return _format; }
    	
    	public static ImagerFormat GetImagerFormat(int format)
    	{
    		// Only 0x06 and 0x08 match. Every other value, including 0x07, gives null.
    		for(ImagerFormat imagerFormat : ImagerFormat.values())
    		{
    			if(imagerFormat.GetImagerFormat() == format)
    			{
    				return imagerFormat;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * Enums for various LED states
     * @see LEDState
     */
    public enum LEDState
    {
    	/**
    	 * Green LED off
    	 */
    	GREEN_LED_OFF,
    	
    	/**
    	 * Green LED on
    	 */
    	GREEN_LED_ON,
    	
    	/**
    	 * Red LED off
    	 */
    	RED_LED_OFF,
    	
    	/**
    	 * Red LED on
    	 */
    	RED_LED_ON,
    	
    	/**
    	 * Both Red and Green LED off
    	 */
    	BOTH_LED_OFF,
    	
    	/**
    	 * Both Red and Green LED on
    	 */
    	BOTH_LED_ON,
    	;
    	
    	/**
    	 * Gets the LED state for the given index or <b>null</b> if it does not exist
    	 * @param value Ordinal to target
    	 * @return Found state or default <b>null</b>
    	 */
    	public static LEDState GetLEDState(int value)
    	{
            // Matches by ordinal. Values outside 0 to 5 give null.
            for(LEDState ledState : LEDState.values())
            {
                if(ledState.ordinal() == value)
                {
                    return ledState;
                }
            }
            return null;
    	}
    }
    
    /**
     * Card types for MSR
     */
    public enum MSRCardType
    {
    	ISO,
    	OTHER_1,
    	AAMVA;
    	
    	public static MSRCardType GetMSRCardType(int value)
    	{
    		// Matches by ordinal. Values outside 0 to 2 give null.
    		for(MSRCardType cardType : MSRCardType.values())
            {
                if(cardType.ordinal() == value)
                {
                    return cardType;
                }
            }
            return null;
    	}
    }
    
    /**
     * MSR data encryption options
     * @see AESBitLengths
     */
    public enum MSRDataEncryption
    {
    	NONE,
    	AES;
    	
    	/**
    	 * Get desired encryption type
    	 * @param value 0 or 1
    	 * @return
    	 * <dl>
    	 * 	<dd>0 (NONE)</dd>
    	 * 	<dd>1 (AES)</dd>
    	 * 	<dd><b>null</b> if <b>value</b> is neither 0 nor 1</dd>
    	 * </dl>
    	 */
    	public static MSRDataEncryption GetMSRDataEncryption(int value)
    	{
    		// Matches by ordinal. Values other than 0 and 1 give null.
    		for(MSRDataEncryption dataEncryption : MSRDataEncryption.values())
            {
                if(dataEncryption.ordinal() == value)
                {
                    return dataEncryption;
                }
            }
            return null;
    	}
    }
    
    /**
     * MSR data type constants
     */
    public enum MSRDataType
    {
    	/**
    	 * Set MSR data to only show Payload.
    	 */
    	PAYLOAD,
    	/**
    	 * Set MSR data to only show Packet.
    	 */
    	PACKET;
    	
    	public static MSRDataType GetMSRDataType(int value)
    	{
    		// Matches by ordinal. Values other than 0 and 1 give null.
    		for(MSRDataType dataType : MSRDataType.values())
            {
                if(dataType.ordinal() == value)
                {
                    return dataType;
                }
            }
            return null;
    	}
    }
    
    public enum MSRTrack
    {
    	TRACK1,
    	TRACK2, 
    	TRACK3;
    }
    
    /**
     * MSR track separator options
     */
    public enum MSRTrackSeparator
    {
    	NONE,
    	SPACE,
    	COMMA, 
    	SEMICOLON,
    	CR,
    	LF,
    	CRLF,
    	TAB;
    	
    	public static MSRTrackSeparator GetMSRTrackSeparator(int index)
    	{
            // Matches by ordinal, so separator order is significant. Values outside 0 to 7 give
            // null.
            for(MSRTrackSeparator trackSeparator : MSRTrackSeparator.values())
            {
                if(trackSeparator.ordinal() == index)
                {
                    return trackSeparator;
                }
            }
            return null;
    	}
    }
    
    /**
     * Memory configuration options
     * @see MemoryConfiguration
     */
    public enum MemoryConfiguration
    {
    	/**
    	 * Default configuration
    	 */
    	DEFAULT(0x00),
    	
    	/**
    	 * 1MB configuration
    	 */
    	NORMAL_1MB(0x01),
    	
    	/**
    	 * 2MB configuration
    	 */
    	NORMAL_2MB(0x02),
    	
    	/**
    	 * 3MB configuration
    	 */
    	NORMAL_3MB(0x03),
    	
    	/**
    	 * 4MB configuration
    	 */
    	NORMAL_4MB(0x04),
    	;
    	
    	private int _memoryConfiguration;
    	
    	private MemoryConfiguration(int memoryConfiguration)
    	{
    		_memoryConfiguration = memoryConfiguration;
    	}
    	
    	/**
    	 * Gets the raw code for memory configuration
    	 * @return The memory configuration code that corresponds to the amount of memory configuration allocation
    	 */
    	public int GetMemoryConfiguration()
    	{
    		return _memoryConfiguration;
    	}
    	
    	/**
         * Get the corresponding memory configuration for a given raw memory configuration code
         * @param memoryConfiguration Raw memory configuration code (i.e. 0, 1, 2, 3, 4, etc)
         * @return Memory configuration for raw memory configuration code, <b>null</b> if invalid code
         */
    	public static MemoryConfiguration GetMemoryConfiguration(int memoryConfiguration)
    	{
    		// Matches the stored code. Values outside 0 to 4 give null.
    		for(MemoryConfiguration memoryConfig : MemoryConfiguration.values())
    		{
    			if(memoryConfig.GetMemoryConfiguration() == memoryConfiguration)
    			{
    				return memoryConfig;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * Message text specifier for the primary and secondary messages
     */
    public enum MessageTextAttribute
    {
    	/**
    	 * Normal text
    	 */
    	NORMAL_TEXT,
    	/**
    	 * Reverse text
    	 */
    	REVERSE_TEXT;
    	
    	/**
    	 * Get message text attribute for some index
    	 * @param value Value to be retrieved (null if undefined value)
    	 * @return Message text attribute instance corresponding to index
    	 */
    	public static MessageTextAttribute GetMessageTextAttribute(int value)
    	{
            // Matches by ordinal. Values other than 0 and 1 give null.
            for(MessageTextAttribute messageTextAttribute : MessageTextAttribute.values())
            {
                if(messageTextAttribute.ordinal() == value)
                {
                    return messageTextAttribute;
                }
            }
            return null;
    	}
    }
    
    /**
     * Static configuration of the various models supported by the KDC SDK
     */
    public enum ModelConfig
    {
    	/**
    	 * The nine booleans are positional: 2D, MSR, GPS, NFC, UHF, CDMA, WiFi, barcode, POS.
    	 * Swapping two silently changes a model's capabilities. Model numbers are single
    	 * case-sensitive characters, so "a" (KDC500) and "A" (KDC415) are different models.
    	 */
    	KDC100("2", "KDC100", false, false, false, false, false, false, false, true, false),
    	KDC200("3", "KDC200", false, false, false, false, false, false, false, true, false),
    	
    	KDC250("7", "KDC250", false, false, true, false, false, false, false, true, false),
    	
        KDC300("5", "KDC300", true, false, false, false, false, false, false, true, false),
        
        KDC410("8", "KDC410", false, false, false, false, false, false, false, true, false),
    	KDC420("9", "KDC420", true, false, false, false, false, false, false, true, false),
    	KDC415("A", "KDC415", false, true, false, false, false, false, false, true, false),
    	KDC425("B", "KDC425", true, true, false, false, false, false, false, true, false),
    	KDC430("C", "KDC430", false, true, false, false, false, false, false, false, false),
    	
    	// These KDCs have NFC
    	KDC350L("E", "KDC350L", false, false, true, true, false, false, false, true, false),
    	KDC350C("F", "KDC350C", true, false, true, true, false, false, false, true, false),
    	KDC450("G", "KDC450", true, false, false, true, false, false, false, true, false),
    	
    	// These KDCs have NFC
    	KDC350L2("J", "KDC350L2", false, false, true, true, false, false, false, true, false),
    	KDC350C2("K", "KDC350C2", true, false, true, true, false, false, false, true, false),
    	KDC415R2("L", "KDC415R2", false, true, false, true, false, false, false, true, false),
    	KDC425R2("M", "KDC425R2", true, true, false, true, false, false, false, true, false),
    	
    	KDC411("N", "KDC411", false, false, false, false, false, false, false, true, false),
    	KDC421("O", "KDC421", true, false, false, false, false, false, false, true, false),
    	
    	KDC350C2KT("P", "KDC350C2KT", true, false, false, false, false, false, false, true, false),
    	
    	KDC20("Q", "KDC20", false, false, false, false, false, false, false, true, false),
    	KDC20i("R", "KDC20i", false, false, false, false, false, false, false, true, false),
    	KDC30("S", "KDC30", true, false, false, false, false, false, false, true, false),
    	KDC30i("T", "KDC30i", true, false, false, false, false, false, false, true, false),
    	
    	KBMXP67("U", "KBMXP67", false, false, false, false, false, false, false, true, false),
    	
        KDC450UHF("V", "KDC450UHF", true, false, false, false, true, false, false, true, false),
        
    	KDC350C2CDMA("W", "KDC350C2CDMA", true, false, false, true, false, true, false, true, false),
    	KDC350C2WiFi("X", "KDC350C2WiFi", true, false, false, true, false, false, true, true, false),
    	
    	KDC500("a", "KDC500", false, true, false, true, false, false, false, false, true),
    	KDC500L("b", "KDC500L", false, true, false, true, false, false, false, true, true),
    	KDC500C("c", "KDC500C", true, true, false, true, false, false, false, true, true),
    			
    	/**
    	 * Every capability here is false, including barcode.
    	 */
    	UNKNOWN("", "Unknown", false, false, false, false, false, false, false, false, false)
    	;
    	
    	/**
    	 * These fields have package access. Classes in pelvatia.kdc.sdk can read them directly
    	 * without the getters below.
    	 */
    	String _modelNumber;
    	String _modelName;
    			
    	boolean _is2D;
    	boolean _isMSR;
    	boolean _isGPS;
    	boolean _isNFC;
    	boolean _isUHF;
    	boolean _isCDMA;
    	boolean _isWiFi;
    	boolean _isBarcode;
    	boolean _isPOS;
    	
    	/**
    	 * Constructor for {@code ModelConfig}
    	 * @param modelNumber Model number without prefix
    	 * @param modelName Specified name of the model
    	 * @param is2D Whether the model has 2D capability
    	 * @param isMSR Whether the model has MSR capability
    	 * @param isGPS Whether the model has GPS capability
    	 * @param isNFC Whether the model has NFC capability
    	 * @param isUHF Whether the model has UHF capability
    	 * @param isCDMA Whether the model has CDMA capability
    	 * @param isWiFi Whether the model has WiFi capability
    	 * @param isBarcode Whether the model has barcode capability
    	 * @param isPOS Whether the model has POS capability
    	 */
    	ModelConfig(String modelNumber, String modelName, boolean is2D, boolean isMSR, boolean isGPS, boolean isNFC, boolean isUHF, boolean isCDMA, boolean isWiFi, boolean isBarcode, boolean isPOS)
    	{
    		_modelNumber = modelNumber;
    		_modelName = modelName;
    		_is2D = is2D;
    		_isMSR = isMSR;
    		_isGPS = isGPS;
    		_isNFC = isNFC;
    		_isUHF = isUHF;
    		_isCDMA = isCDMA;
    		_isWiFi = isWiFi;
    		_isBarcode = isBarcode;
    		_isPOS = isPOS;
    	}
    	
    	/**
    	 * Get the model number without prefix
    	 * @return Model number without prefix
    	 */
    	public String GetModelNumber() { return _modelNumber; }
    	
    	/**
    	 * Get the name of the model
    	 * @return Name of the model
    	 */  	
    	public String GetModelName() { return _modelName; }

		/**
		 * Whether the model has 2D capability
		 * 
		 * @return If 2D available
		 */
    	public boolean Is2DModel() { return _is2D; }
    	
		/**
		 * Whether the model has barcode capability
		 * 
		 * @return If barcode available
		 */
    	public boolean IsBarcode() { return _isBarcode; }
    	
		/**
		 * Whether the model has CDMA capability
		 * 
		 * @return If CDMA available
		 */
    	public boolean IsCDMA() { return _isCDMA; }
    	
		/**
		 * Whether the model has GPS capability
		 * 
		 * @return If GPS available
		 */
    	public boolean IsGPS() { return _isGPS; }
    	
		/**
		 * Whether the model has MSR capability
		 * 
		 * @return If MSR available
		 */
    	public boolean IsMSR() { return _isMSR; }
    	
		/**
		 * Whether the model has NFC capability
		 * 
		 * @return If NFC available
		 */
    	public boolean IsNFC() { return _isNFC; }
    	
		/**
		 * Whether the model has POS capability
		 * 
		 * @return If POS available
		 */
    	public boolean IsPOS() { return _isPOS; }
    	
		/**
		 * Whether the model has UHF capability
		 * 
		 * @return If UHF available
		 */
    	public boolean IsUHF() { return _isUHF; }

		/**
		 * Whether the model has WiFi capability
		 * 
		 * @return If WiFi available
		 */
    	public boolean IsWiFi() { return _isWiFi; }
    }
    
    public enum NFCDataFormat
    {
    	PACKET_FORMAT,
    	DATA_ONLY;
    	
    	public static NFCDataFormat GetNFCDataFormat(int index)
    	{
            // Matches by ordinal. Values other than 0 and 1 give null.
            for(NFCDataFormat dataFormat : NFCDataFormat.values())
            {
                if(dataFormat.ordinal() == index)
                {
                    return dataFormat;
                }
            }
            return null;
    	}
    }
    
    public enum NFCTag
    {
        NDEF_TYPE1(0x70, "NDEF_TYPE1"),
        NDEF_TYPE2(0x71, "NDEF_TYPE2"),
        RFID(0x72, "RFID"),
        CALYPSO(0x73, "CALYPSO"),
        MIFARE_4K(0x74, "MIFARE_4K"),
        TYPE_A(0x75, "TYPE_A"),
        TYPE_B(0x76, "TYPE_B"),
        FELICA(0x77, "FELICA"),
        JEWEL(0x78, "JEWEL"),
        MIFARE_1K(0x79, "MIFARE_1K"),
        MIFARE_UL_C(0x7A, "MIFARE_UL_C"),
        MIFARE_UL(0x7B, "MIFARE_UL"),
        MIFARE_DESFIRE(0x7C, "MIFARE_DESFIRE"),
        ISO15693(0x7D, "ISO15693"),
        UNDEFINED(0x00, "UNDEFINED");
        
        /**
         * These are raw tag codes. The known tags run 0x70 to 0x7D in declaration order, and
         * UNDEFINED is 0x00.
         */
        int _type;
        String _name;
        
        NFCTag(int type, String name)
        {
            _type = type;
            _name = name;
        }
        
        /**
         * Each name string is spelled the same as its constant, so this returns the same text as
         * name().
         */
        public String GetName()
        {
            return _name;
        }
    }
    
    /**
     * Possible operation modes for USB communication protocol
     */
    public enum OperationMode
    {
    	/**
    	 * Normal operation mode
    	 */
        NORMAL(0x00),
        
        /**
    	 * Application operation mode
    	 */
        APPLICATION(0x01)
        ;
        
        private int _mode;
        
        private OperationMode(int mode) { _mode = mode; }
        
        /**
         * Gets the raw code for the operation mode
         * @return The operation mode code that corresponds to the operation mode value
         */
        public int GetMode() { return _mode; }
        
        /**
         * Gets total number of operation modes
         * @return Total number of operation modes
         */
        public static int Count()
        {
        	return OperationMode.values().length;
        }
        
        /**
         * Get the corresponding operation mode for a given raw operation mode code
         * @param USBOM Raw operation mode code (i.e. 0, 1, etc)
         * @return Operation mode for raw operation mode code, <b>null</b> if invalid code
         */
        public static OperationMode GetOperationMode(int USBOM)
        {
        	// Matches the stored mode code. Values other than 0 and 1 give null.
        	for(OperationMode operationMode : OperationMode.values())
        	{
        		if(operationMode.GetMode() == USBOM)
        		{
        			return operationMode;
        		}
        	}
        	
        	return null;
        }
    }
    
    /**
     * Action types for partial data
     */
    public enum PartialDataAction
    {
    	/**
    	 * Erase the partial data
    	 */
    	ERASE,
    	/**
    	 * Select the partial data
    	 */
    	SELECT;
    	
    	/**
    	 * Get the action for some value
    	 * @param actionFlag Value to target
    	 * @return Corresponding partial data action
    	 */
    	public static PartialDataAction GetActionFlag(int actionFlag)
    	{
            // Matches by ordinal, so 0 is ERASE and 1 is SELECT. Any other value gives null.
            for(PartialDataAction action : PartialDataAction.values())
            {
                if(action.ordinal() == actionFlag)
                {
                    return action;
                }
            }
            return null;
    	}
    }
    
    /**
     * Character values for the various button locks
     * @see PasswordValue
     */
    public enum PasswordValue
    {
    	/**
    	 * Up button lock value
    	 */
        UP('U'),
        /**
         * Down button lock value
         */
        DOWN('D'),
        /**
         * Scan button lock value
         */
        SCAN('S');
        
        char _value;
        
        private PasswordValue(char value) { _value = value; }
        
        /**
         * Get the integer value associated with the current Password Value
         * 
         * <p>Applicable return values are defined as:
         * <dl>
         * <dt>85</dt>
         * <dd>{@link PasswordValue#UP}</dd>
         * <dt>68</dt>
         * <dd>{@link PasswordValue#DOWN}</dd>
         * <dt>83</dt>
         * <dd>{@link PasswordValue#SCAN}</dd>
         * </dl>
         * 
         * 48 is the default return value
         * 
         * @return A valid integer value for the Password Value or 48 if not found
         */
        public int GetPasswordIntValue() 
	    {
	    	// Each result equals the character code of _value ('U' = 85, 'D' = 68, 'S' = 83). The
	    	// switch and GetPasswordValue(int) must stay in step if a constant changes its
	    	// character.
	    	switch(_value)
	    	{
	    		case 'U':
	    			return 85;
	    		case 'D':
	    			return 68;
	    		case 'S':
	    			return 83;
	    	}
	    	
	    	return 48;
	    }
        
        /**
         * Get the corresponding password value from an integer value
         * 
         * <p>Applicable values are defined as:
         * <dl>
         * <dt>85</dt>
         * <dd>{@link PasswordValue#UP}</dd>
         * <dt>68</dt>
         * <dd>{@link PasswordValue#DOWN}</dd>
         * <dt>83</dt>
         * <dd>{@link PasswordValue#SCAN}</dd>
         * </dl>
         * 
         * @param passwordValue The ASCII integer value
         * @return The corresponding password value or <b>null</b> if invalid ASCII
         */
	    public static PasswordValue GetPasswordValue(int passwordValue)
	    {
	    	// A char argument selects the char overload and an int selects this one. For the three
	    	// letters both overloads agree, so GetPasswordValue('U') and GetPasswordValue(85) both
	    	// give UP.
	    	switch(passwordValue)
	    	{
	    		case 85: // 'U'
	    			return PasswordValue.UP;
	    		case 68: // 'D'
	    			return PasswordValue.DOWN;
	    		case 83: // 'S'
	    			return PasswordValue.SCAN;
	    	}
	    	
	    	return null;
	    }
        
        /**
         * Gets the character of this password value
         * @return Character of this password value
         */
        public char GetPasswordValue() { return _value; }
        
        /**
         * Get the corresponding password value from a character value
         * <p><b>
         * <dl>
         * <dt>U</dt>
         * <dd>{@link PasswordValue#UP}</dd>
         * <dt>D</dt>
         * <dd>{@link PasswordValue#DOWN}</dd>
         * <dt>S</dt>
         * <dd>{@link PasswordValue#SCAN}</dd>
         * </dl>
         * </p>
         * 
         * @param passwordValue The character value 
         * @return The corresponding password value or <b>null</b> if invalid character
         */
	    public static PasswordValue GetPasswordValue(char passwordValue)
	    {
	    	// Matching is case-sensitive, so 'u' gives null.
	    	switch(passwordValue)
	    	{
	    		case 'U':
	    			return UP;
	    		case 'D':
	    			return DOWN;
	    		case 'S':
	    			return SCAN;
	    	}
	    	
	    	return null;
	    }
    }
    
    /**
     * Signature pixel depth types
     * @see PixelDepth
     */
    public enum PixelDepth
    {
    	BLACK_WHITE(0x01),
    	GREY_SCALE(0x08),
    	;
    	
    	private int _depth;
    	
    	private PixelDepth(int depth) { _depth = depth; }
    	
    	/**
    	 * Get the raw code for pixel depth
    	 * @return Raw code for pixel depth
    	 */
    	public int GetPixelDepth() { return _depth; }
    	
    	/**
         * Get the corresponding pixel depth for a given raw pixel depth code
         * @param depth Raw pixel depth code (i.e. 0x01, 0x08)
         * @return Corresponding pixel depth value for raw pixel depth code, <b>null</b> if invalid raw code
         */
    	public static PixelDepth GetPixelDepth(int depth)
    	{
    		// Only 0x01 and 0x08 match. Values 0x02 to 0x07 give null.
    		for(PixelDepth pixelDepth : PixelDepth.values())
    		{
    			if(pixelDepth.GetPixelDepth() == depth)
    			{
    				return pixelDepth;
    			}
    		}
    		
    		return null;
    	}
    }
    
    /**
     * Record delimiters
     */
    public enum RecordDelimiter
    {
    	/**
    	 * No delimiter
    	 */
    	NONE,
    	/**
    	 * <i>Line Feed: 0x0A</i>
    	 */
    	LF,
    	/**
    	 * <i>Carriage Return: 0x0D</i>
    	 */
    	CR,
    	/**
    	 * <i>Tab key: 0x09</i>
    	 */
    	TAB,
    	/**
    	 * <i>Carriage Return followed by Line Feed: 0x0D0A</i>
    	 */
    	CRnLF,
    	;
    	
    	/**
    	 * Get record delimiter for given index
    	 * @param value Value to be retrieved (null if undefined value)
    	 * @return Record delimiter instance corresponding to index
    	 */
    	public static RecordDelimiter GetRecordDelimiter(int value)
    	{
            // Matches by ordinal. Values outside 0 to 4 give null. For example, 4 gives CRnLF.
            for(RecordDelimiter recordDelimiter : RecordDelimiter.values())
            {
                if(recordDelimiter.ordinal() == value)
                {
                    return recordDelimiter;
                }
            }
            return null;
    	}
    }
    
    public enum RereadDelay
    {
    	/**
    	 * Continuous rereading of barcode
    	 */
    	CONTINUOUS,
    	
    	/**
    	 * Short delay between reading same barcode
    	 */
    	SHORT,
    	
    	/**
    	 * Medium delay between reading same barcode
    	 */
    	MEDIUM,
    	
    	/**
    	 * Long delay between reading same barcode
    	 */
    	LONG,
    	
    	/**
    	 * Extra long delay between reading same barcode
    	 */
    	EXTRA_LONG;
    	
    	/**
    	 * Gets the re-read delay for the given index or <b>null</b> if it does not exist
    	 * @param value Ordinal to target
    	 * @return Found re-read delay or default <b>null</b>
    	 */
    	public static RereadDelay GetRereadDelay(int value)
    	{
            // Matches by ordinal. Values outside 0 to 4 give null.
            for(RereadDelay rereadDelay : RereadDelay.values())
            {
                if(rereadDelay.ordinal() == value)
                {
                    return rereadDelay;
                }
            }
            return null;
    	}
    }
    
    /**
     * Security levels
     */
    public enum SecurityLevel
    {
    	/**
    	 * None security level
    	 */
        NONE,
        
        /**
    	 * Security level one
    	 */
        ONE,
        
        /**
    	 * Security level two
    	 */
        TWO,
        
        /**
    	 * Security level three
    	 */
        THREE,
        
        /**
    	 * Security level four
    	 */
        FOUR;
        
        /**
         * Get the desired security level
         * @param result The integer value to convert
         * @return
         * <dl>
         * 	<dd>0 (NONE)</dd>
         * 	<dd>1 (ONE)</dd>
         * 	<dd>2 (TWO)</dd>
         * 	<dd>3 (THREE)</dd>
         * 	<dd>4 (FOUR)</dd>
         * </dl>
         */
        public static SecurityLevel GetSecurityLevel(int result)
        {
            // Matches by ordinal, so the level number equals the ordinal. Values outside 0 to 4
            // give null.
            for(SecurityLevel securityLevel : SecurityLevel.values())
            {
                if(securityLevel.ordinal() == result)
                {
                    return securityLevel;
                }
            }
            
            return null;
        }
    }
    
    /**
     * Sleep timeouts
     */
    public enum SleepTimeout
    {
    	/**
    	 * Timeout is disabled
    	 */
        DISABLED(0x00),
        
        /**
    	 * 1 second
    	 */
        SECOND_1(0x01),
        
        /**
    	 * 2 seconds
    	 */
        SECONDS_2(0x02),
        
        /**
    	 * 3 seconds
    	 */
        SECONDS_3(0x03),
        
        /**
    	 * 4 seconds
    	 */
        SECONDS_4(0x04),
        
        /**
    	 * 5 seconds
    	 */
        SECONDS_5(0x05),
        
        /**
    	 * 10 seconds
    	 */
        SECONDS_10(0x0A),
        
        /**
    	 * 20 seconds
    	 */
        SECONDS_20(0x14),
        
        /**
    	 * 30 seconds
    	 */
        SECONDS_30(0x1E),
        
        /**
    	 * 1 minute
    	 */
        MINUTE_1(0x3C),
        
        /**
    	 * 2 minutes
    	 */
        MINUTES_2(0x78),
        
        /**
    	 * 5 minutes
    	 */
        MINUTES_5(0x12C),
        
        /**
    	 * 10 minutes
    	 */
        MINUTES_10(0x258);
        
        /**
         * Holds seconds, written in hex. For example, 0x14 = 20, 0x1E = 30, 0x3C = 60, 0x78 = 120,
         * 0x12C = 300 and 0x258 = 600. MINUTES_5 and MINUTES_10 exceed 255, so they do not fit in
         * one byte.
         */
        private int _seconds;
        
        private SleepTimeout(int seconds)
        {
        	_seconds = seconds;
        }
        
        /**
         * Gets the amount of seconds for the corresponding sleep timeout
         * @return The number of seconds for the sleep timeout
         */
        public int GetSleepTimeout() { return _seconds; }
        
        /**
         * Get the corresponding sleep timeout for a raw sleep timeout value
         * @param seconds Raw sleep timeout value (i.e. DISABLED = 0x00, 30 = 0x1E)
         * @return Sleep timeout corresponding to raw sleep timeout value, null if invalid raw sleep timeout value
         */
        public static SleepTimeout GetSleepTimeout(int seconds)
        {
        	// Matches the second count, not the ordinal. GetSleepTimeout(6) gives null even though
        	// MINUTES_5 is the sixth... no: SECONDS_10 has ordinal 6 and raw 10, so
        	// GetSleepTimeout(10) gives it. Values between steps, such as 7, give null.
        	for(SleepTimeout sleepTimeout : SleepTimeout.values())
        	{
        		if(sleepTimeout.GetSleepTimeout() == seconds)
        		{
        			return sleepTimeout;
        		}
        	}
        	
        	return null;
        }
    }
    
    /**
     * Constants for various symbologies, identified by their bit C and bit L codes (-1 if not available)
     * <p>
     * Types:
     * <dl>
     * 	<dd><b>1</b> - Basic barcode</dd>
     * 	<dd><b>2</b> - 2D barcode</dd>
     * 	<dd><b>3</b> - Postal barcode</dd>
     * 	<dd><b>4</b> - OCR</dd>
     * </dl>
     * </p>
     */
    public enum Symbology
    {
        UPCE(-1, 0x03, "UPCE", 1),
        CODE35(-1, 0x0B, "Code 35", 1),
        BOOKLANDEAN(-1, 0x0E, "BooklandEAN", 1),
        EAN13WADDON(-1, -1, "EAN13wAddon", 1),
        EAN8WADDON(-1, -1, "EAN8wAddon", 1),
        UPCAWADDON(-1, -1, "UPCAwAddon", 1),
        UPCEWADDON(-1, -1, "UPCEwAddon", 1),
        GS1128(-1, 0x09, "GS1-128", 1),
        ITF14(-1, 0x05, "ITF 14", 1),
        CODABAR(0, 0x08, "Codabar", 1),
        CODE11(1, -1, "Code 11", 1),
        CODE32(2, -1, "Code 32", 1),
        CODE39(3, 0x04, "Code 39", 1),
        CODE93(4, 0x0A, "Code 93", 1),
        CODE128(5, 0x06, "Code 128", 1),
        EAN8(6, 0x01, "EAN-8", 1),
        EAN13(7, 0x00, "EAN-13", 1),
        GS1_COMPOSIT(8, -1, "GS1 Composit", 1),
        I2OF5(9, 0x07, "I2of5", 1),
        MATRIX2OF5(10, -1, "Matrix 2of5", 1),
        MSI(11, -1, "MSI", 1),
        PLESSEY_CODE(12, -1, "Plessey", 1),
        POSICODE(13, -1, "PosiCode", 1),
        GS1_OMNI(14, 0x0F, "GS1 Omni", 1),
        GS1_LIMITED(15, 0x10, "GS1 Limited", 1),
        GS1_EXPANDED(16, 0x11, "GS1 Expanded", 1),
        S2OF5IND(17, -1, "S2of5 Ind", 1),
        S2OF5IATA(18, -1, "S20f5 IATA", 1),
        TCL39(19, -1, "TCL39", 1),
        TELEPEN(20, -1, "Telepen", 1),
        TRIOPTIC(21, -1, "Trioptic", 1),
        UPCA(22, 0x02, "UPCA", 1),
        UPCE0(23, -1, "UPCE0", 1),
        UPCE1(24, -1, "UPCE1", 1),
        
        // 2D symbologies
        AZTEC_CODE(32, -1, "Aztec Code", 2),
        AZTEC_RUNES(33, -1, "Aztec Runes", 2),
        CODABLOCK_F(34, -1, "Codablock F", 2),
        CODE16K(35, -1, "Code 16K", 2),
        CODE49(36, -1, "Code 49", 2),
        DATA_MATRIX(37, -1, "Data Matrix", 2),
        MAXICODE(38, -1, "Maxi Code", 2),
        MICROPDF417(39, -1, "MicroPDF417", 2),
        PDF417(40, -1, "PDF417", 2),
        QR_CODE(41, -1, "QR Code", 2),
        HANXIN(42, -1, "HanXin Code", 2),
        
        // Postal symbologies
        POSTNET(44, -1, "Postnet", 3),
        PLANET_CODE(45, -1, "Planet Code", 3),
        BRITISH_POST(46, -1, "UK Post", 3),
        CANADIAN_POST(47, -1, "Canada Post", 3),
        KIX_POST(48, -1, "KIX Post", 3),
        AUSTRALIAN_POST(49, -1, "Aus Post", 3),
        JAPANESE_POST(50, -1, "Japan Post", 3),
        CHINA_POST(51, -1, "China Post", 3),
        KOREA_POST(52, -1, "Korea Post", 3),
        
        // OCR
        OCR_OFF(56, -1, "OCR Off", 4),
        OCR_A(57, -1, "OCR A", 4),
        OCR_B(58, -1, "OCR B", 4),
        OCR_US_CURRENCY(59, -1, "OCR USC", 4),
        OCR_MICR_E13B(60, -1, "OCR MICR", 4),
        OCR_SEMI_FONT(61, -1, "OCR SEMI", 4),
        
        /**
         * These trailing constants have neither bit C nor bit L, so neither bit lookup can reach
         * them. They all carry type 1, including OCR. Filtering by type 4 finds only the OCR_
         * constants with bit C 56 to 61.
         */
        UNDEFINED(-1, -1, "UNDEFINED", 1),
        OCR(-1, -1, "OCR", 1),
        VERICODE(-1, -1, "VeriCode", 1),
        GS1_DATABAR(-1, -1, "GS1 Databar", 1),
        NO_READ(-1, -1, "No Read", 1),
        DRIVER_LICENSE(-1, -1, "Driver License", 1),
        ;
        
        private int _bitC;
        private int _bitL;
        private String _name;
        private int _type;
        
        /**
         * Constructor for a Symbology instance
         * @param bitC Bit C of symbology in symbology id
         * @param bitL Bit L of symbology in symbology id
         * @param name Name of symbology
         * @param type Type of decoder
         * <dl>
         * 	<dd><b>1</b> - Basic barcode</dd>
         * 	<dd><b>2</b> - 2D barcode</dd>
         * 	<dd><b>3</b> - Postal barcode</dd>
         * 	<dd><b>4</b> - OCR</dd>
         * </dl>
         */
        private Symbology(int bitC, int bitL, String name, int type)
        {
        	_bitC = bitC;
        	_bitL = bitL;
        	_name = name;
        	_type = type;
        }
        
        /**
         * Gets the raw code for the corresponding symbology
         * @return The symbology code that corresponds to the value
         */
        public int GetBitC() { return _bitC; }
        
        /**
         * Gets the raw code for the corresponding symbology in Length
         * @return The symbology code in length that corresponds to the value
         */
        public int GetBitL() { return _bitL; }
        
        /**
         * Gets the name of the symbology
         * @return The name of the symbology
         */
        public String GetName() { return _name; }
        
        /**
         * Gets total number of symbologies
         * @return Total number of symbologies
         */
        public static int Count()
        {
        	return Symbology.values().length;
        }
        
        /**
         * Get the corresponding symbology for a given raw symbology id code
         * @param bitC Bit C of symbology to target
         * @return Corresponding symbology for raw symbology id code, <b>null</b> if invalid symbology id code
         */
        public static Symbology GetSymbologyBitC(int bitC)
        {
        	// Several constants share bit C -1, and the search returns the first in declaration
        	// order. GetSymbologyBitC(-1) therefore returns UPCE, not null. Pass only real bit C
        	// codes.
        	for(Symbology symbology : Symbology.values())
        	{
        		if(symbology.GetBitC() == bitC)
        		{
        			return symbology;
        		}
        	}
        	
        	return null;
        }
        
        /**
         * Get the corresponding symbology for a given raw symbology id code in Length
         * @param bitL Bit L of symbology to target
         * @return Corresponding symbology for raw symbology id code in Length, <b>null</b> if invalid symbology id code in Length
         */
        public static Symbology GetSymbologyBitL(int bitL)
        {
        	// Bit L -1 is shared too. GetSymbologyBitL(-1) returns EAN13WADDON, the first constant
        	// declared with -1, rather than null.
        	for(Symbology symbology : Symbology.values())
        	{
        		if(symbology.GetBitL() == bitL)
        		{
        			return symbology;
        		}
        	}
        	
        	return null;
        }
        
        /**
         * Getter to retrieve symbology from its name
         * @param name The name of the symbology to be retrieved
         * @return The symbology object if found, else return null for non-existence symbology
         */
        public static Symbology GetSymbology(String name)
        {
        	// Matching is against the display name, not the constant name, and ignores case. "code
        	// 39" gives CODE39, but "CODE39" gives null because of the missing space. A null name
        	// never matches and gives null.
        	for(Symbology symbology : Symbology.values())
        	{
        		if(symbology.GetName().equalsIgnoreCase(name))
        		{
        			return symbology;
        		}
        	}
        	
        	return null;
        }
        
        /**
         * Obtains all symbologies that have a valid bit C code
         * @return List of symbologies that have bit C values
         */
        public static ArrayList<Symbology> GetAllSymbologiesBitC()
        {
        	// A new list is built on each call, so callers may modify it. The bit C list is not
        	// sorted. It comes out ascending (0 to 24, 32 to 42, 44 to 52, 56 to 61) only because
        	// the constants are declared in that order.
        	ArrayList<Symbology> allSymbologies = new ArrayList<Symbology>();
        	
        	// Grab all symbologies with a valid bit C value
        	for(Symbology symbology : Symbology.values())
        	{
        		if(symbology.GetBitC() != -1)
        		{
        			allSymbologies.add(symbology);
        		}
        	}
        	
        	return allSymbologies;
        }
        
        /**
         * Obtains all symbologies that have a valid bit L code
         * @return List of symbologies that have bit L values
         */
        public static ArrayList<Symbology> GetAllSymbologiesBitL()
        {
        	// Unlike the bit C list, this one is sorted explicitly. Here declaration order (UPCE
        	// 0x03 comes before EAN13 0x00) is not bit L order.
        	ArrayList<Symbology> allSymbologies = new ArrayList<Symbology>();
        	
        	// Grab all symbologies with a valid bit L value
        	for(Symbology symbology : Symbology.values())
        	{
        		if(symbology.GetBitL() != -1)
        		{
        			allSymbologies.add(symbology);
        		}
        	}
        	
        	// Sort using custom Comparator that organizes the bit L value in ascending order.
        	Collections.sort(allSymbologies, 
    			new Comparator<Symbology>() 
    			{
		            @Override
		            public int compare(Symbology symbology1, Symbology symbology2) 
		            {
		            	// Orders by bit L ascending. Bit L values are unique, so ties do not
		            	// arise. The result runs EAN13 (0x00), EAN8 (0x01), UPCA (0x02) and so on
		            	// up to GS1_EXPANDED (0x11), with no entry for 0x0C or 0x0D.
		            	if(symbology1.GetBitL() < symbology2.GetBitL())
		            	{
		            		return -1;
		            	}
		            	else if(symbology1.GetBitL() == symbology2.GetBitL())
		            	{
		            		return 0;
		            	}
		            	else
		            	{
		            		return 1;
		            	}
		            }
    			}
    		);
        	
        	return allSymbologies;
        }
        
        /**
         * Gets the corresponding symbology type (1 basic, 2 2D, 3 postal, 4 OCR)
         * @return The symbology type
         */
        public int GetType() { return _type; }
    }
    
    /**
     * Volume levels
     * @see Volume
     */
    public enum Volume
    {
    	/**
    	 * No volume
    	 */
        NONE(0),
        
        /**
    	 * Low volume
    	 */
        LOW(1),
        
        /**
    	 * High volume
    	 */
        HIGH(2)
        ;
        
        private int _volume;
        
        private Volume(int volume) { _volume = volume; }
        
        /**
         * Gets the raw code for volume
         * @return The volume code that corresponds to the volume value
         */
        public int GetVolume() { return _volume; }
        
        /**
         * Gets the number of volume levels available
         * @return The number of elements
         */
        public static int Count()
        {
        	return Volume.values().length;
        }
        
        /**
         * Get the corresponding volume level for a given raw volume code
         * @param volume Raw volume code (i.e. 0, 1, etc)
         * @return Volume level for raw volume code, <b>null</b> if invalid volume code
         */
        public static Volume GetVolume(int volume)
        {
        	// Matches the stored volume code. Values outside 0 to 2 give null.
        	for(Volume soundVolume : Volume.values())
        	{
        		if(soundVolume.GetVolume() == volume)
        		{
        			return soundVolume;
        		}
        	}
        	
        	return null;
        }
    }
}
