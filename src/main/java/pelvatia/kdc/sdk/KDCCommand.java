package pelvatia.kdc.sdk;

import java.util.Date;

/**
 * KDCCommand
 * [KDC Command Utility Class] 
 * This class contains the command to be sent to the device.
 */
class KDCCommand implements IKDCCommand
{
	/** Default Wait Time */
	public static final int DEFAULT_WAIT_TIME = -1;
	private String _command = null;
	private String _param = null;
	private int _waitTime = DEFAULT_WAIT_TIME; 
	
	/**
	 * Gets Command String. 
	 * @return Command String. 
	 */
	public String GetCommand()
	{
		return _command;
	}

	/**
	 * Gets the byte array of the command to be sent (command + parameter).
	 * @return Command Byte Array. 
	 */
	public byte[] GetCommandBytes()
	{
		// With no parameter the command goes alone, with no "#" after it. A null command turns
		// into the text "null". getBytes uses the platform default charset.
		return (_command + ((_param == null) ? "" : _param + "#")).getBytes();
	}

	/**
	 * Gets the byte array of the command to be sent (command + parameter) without the terminator.
	 * @return Command Byte Array without terminator. 
	 */
	public byte[] GetCommandWoTerminator() {
		// The same bytes as GetCommandBytes without the closing "#", for example "1a" where
		// GetCommandBytes gives "1a#".
		return (_command + ((_param == null) ? "" : _param)).getBytes();
	}

	/**
	 * Gets the parameter string of the command to be sent. 
	 * @return Parameter string. 
	 */
	public String GetParam()
	{
		return _param;
	}

	/**
	 * Gets the waiting time for processing of the command to be sent.  
	 * @return Waiting time for processing (milliseconds). 
	 */
	public int GetWaitTime()
	{
		return _waitTime;
	}

	/**
	 * Sets the command string.  
	 * @param command Command string. 
	 */
	public void SetCommand(String command)
	{
		_command = command;
	}

	/**
	 * Sets the parameter string.  
	 * @param param Parameter string. 
	 */
	public void SetParam(String param)
	{
		_param = param;
	}

	/**
	 * Sets the waiting time for processing of the command to be sent.  
	 * @param waitTime Waiting time for processing (milliseconds). 
	 */
	public void SetWaitTime(int waitTime)
	{
		_waitTime = waitTime;
	}

	/**
	 * The Constructor, to create the KDC command instance.  
	 */
	public KDCCommand()
	{
		_command = null;
		_param = null;
		_waitTime = DEFAULT_WAIT_TIME;
	}
	
	/**
	 * The Constructor, to create the KDC command instance.   
	 * @param command command string. 
	 */
	public KDCCommand(String command)
	{
		_command = command;
		_param = null;
		_waitTime = DEFAULT_WAIT_TIME;
	}
	
	/** 
	 * The Constructor, to create the KDC command instance.    
	 * @param command Command string. 
	 * @param param Parameter string. 
	 */
	public KDCCommand(String command, String param)
	{
		_command = command;
		_param = param;
		_waitTime = DEFAULT_WAIT_TIME;
	}
	
	/** 
	 * The Constructor, to create the KDC command instance.   
	 * @param command Command string. 
	 * @param param Parameter string. 
	 * @param waitTime Waiting time for processing of the command (millisecond). 
	 */
	public KDCCommand(String command, String param, int waitTime)
	{
		_command = command;
		_param = param;
		_waitTime = waitTime;
	}
	
	/**
	 * The Constructor, to create the KDC command instance.  
	 * @param command Command string. 
	 * @param value Value to be converted to hex string. 
	 * @param option Option string appended after "#". 
	 */
	public KDCCommand(String command, int value, String option)
	{
		_command = command;
		// Integer.toHexString gives lowercase hex with no padding: 26 with option "A" gives
		// "1a#A", sent as "1a#A#". A negative value gives eight digits, so -1 becomes "ffffffff".
		_param = Integer.toHexString(value) + "#" + option;
		_waitTime = DEFAULT_WAIT_TIME;
	}
	
	/** 
	 * The Constructor, to create the KDC command instance.  
	 * @param command Command string. 
	 * @param value Value to be converted to hex string.  
	 */
	public KDCCommand(String command, int value)
	{
		_command = command;
		_param = Integer.toHexString(value);
		_waitTime = DEFAULT_WAIT_TIME;
	}
	
	/** 
	 * The Constructor, to create the KDC command instance.  
	 * @param command Command string. 
	 * @param value Value to be converted to hex string. (two values, with ";" between them) 
	 * @param value2 Second value to be converted to hex string. (two values, with ";" between them)
	 */
	public KDCCommand(String command, int value, int value2)
	{
		_command = command;
		// For example, 10 and 300 give "a;12c".
		_param = Integer.toHexString(value) + ";" + Integer.toHexString(value2);
		_waitTime = DEFAULT_WAIT_TIME;
	}
	
	/** 
	 * The Constructor, to create the KDC command instance.  
	 * @param command Command string. 
	 * @param value Value to be converted to hex string. (three values, with "#" between them) 
	 * @param value2 Second value to be converted to hex string. 
	 * @param value3 Third value to be converted to hex string. 
	 */
	public KDCCommand(String command, int value, int value2, int value3)
	{
		_command = command;
		// For example, 1, 2 and 3 give "1#2#3".
		_param = Integer.toHexString(value) + "#" + Integer.toHexString(value2) + "#" + Integer.toHexString(value3);
		_waitTime = DEFAULT_WAIT_TIME;
	}
	
	/** 
	 * The Constructor, to create the KDC command instance.  
	 * @param command Command string. 
	 * @param date Date to be converted to string. 
	 */
	public KDCCommand(String command, Date date)
	{
		_command = command;
		_param = KDCConverter.ToString(date);
		_waitTime = DEFAULT_WAIT_TIME;
	}
	
	/** 
	 * The Constructor, to create the KDC command instance.  
	 * @param command Command string. 
	 * @param enable Whether the parameter corresponds to true or false. 
	 */
	public KDCCommand(String command, boolean enable)
	{
		// Type 0 makes the parameter the text "1" or "0".
		this(command, enable, 0);
	}
	
	/** 
	 * The Constructor, to create the KDC command instance.  
	 * @param command Command string. 
	 * @param enable Whether the parameter corresponds to true or false. 
	 * @param type String type (0: "1"/"0", otherwise: hex string of the byte 1/0) 
	 */
	public KDCCommand(String command, boolean enable, int type)
	{
		_command = command;
		// Any nonzero type sends the byte 1 or 0 through KDCConverter.ToHexString rather than the
		// digits "1" or "0".
		_param = (type == 0) ? ((enable) ? "1" : "0") : KDCConverter.ToHexString((byte) ((enable) ? 1 : 0));
		_waitTime = DEFAULT_WAIT_TIME;
	}
}
