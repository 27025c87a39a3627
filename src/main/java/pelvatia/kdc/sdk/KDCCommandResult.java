package pelvatia.kdc.sdk;

/**
 * KDCCommandResult
 * [KDC Command String Result Utility Class for Executing Commands]
 * This class contains the result of sending the command.
 */
class KDCCommandResult
{
	private KDCCommand _command = null;
	private boolean _status = false;
	private byte[] _rawResult = null;
	
	/**
	 * Gets the KDC Command String.  
	 * @return KDC Command String. 
	 */
	public KDCCommand GetCommand()
	{
		return _command;
	}
	
	
	/**
	 * Gets result of KDC Command String Execution.   
	 * @return Result of KDC Command String Execution.  
	 */
	public byte[] GetRawResult()
	{
		// Returns the stored array itself, not a copy.
		return _rawResult;
	}

	/**
	 *  
	 * Gets result string of KDC Command String Execution.   
	 * @return Result String of KDC Command String Execution.  
	 */
	public String GetResult()
	{
		// Decodes with the platform default charset and returns null when no raw result has been
		// set.
		return (_rawResult != null) ? new String(_rawResult) : null;
	}
	
	/**
	 *  
	 * Gets status of KDC Command String Execution.   
	 * @return Status (true/false) of KDC Command String Execution.  
	 */
	public boolean GetStatus()
	{
		return _status;
	}

	/** 
	 * Sets the KDC command.  
	 * @param command KDC command to be sent 
	 */
	public void SetCommand(KDCCommand command)
	{
		_command = command;
	}
	
	/** 
	 * Sets result of KDC Command String Execution.   
	 * @param rawResult Result of KDC Command String Execution. 
	 */
	public void SetRawResult(byte[] rawResult)
	{
		_rawResult = rawResult;
	}

	/** 
	 * Sets result of KDC Command String Execution. (true/false) 
	 * @param status Result (true/false) of KDC Command String Execution.   
	 */
	public void setStatus(boolean status)
	{
		_status = status;
	}

	/** 
	 * The Constructor, to create the KDC command execution result instance.  
	 * @param commandString KDC command 
	 */
	public KDCCommandResult(KDCCommand commandString)
	{
		_command = commandString;
		_status = false;
		_rawResult = null;
	}
	
	/** 
	 * The Constructor, to create the KDC command execution result instance.    
	 * @param commandString KDC command 
	 * @param status Result(true/false) of KDC command execution 
	 * @param rawResult Result of KDC command execution
	 */
	public KDCCommandResult(KDCCommand commandString, boolean status, byte[] rawResult)
	{
		// The array is stored as passed, so later changes by the caller show up here.
		_command = commandString;
		_rawResult = rawResult;
		_status = status;
	}

}
