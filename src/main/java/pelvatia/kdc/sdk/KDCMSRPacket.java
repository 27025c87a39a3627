package pelvatia.kdc.sdk;

import pelvatia.kdc.sdk.KDCConstants.Symbology;

/**
 * Class that contains the barcode/MSR decoding logic.
 * 
 */
class KDCMSRPacket
{
	public static final String TAG = "KDCMSRPacket";
	private boolean _isValidPacket;
	private int _numOfBarcodeData;
	private String _barcode = null;
	private byte[] _rawData;
	private KDCDeviceInfo _kdcDeviceInfo = null;  
	private byte[] headerBytes;
	private byte[] lengthBytes;
	private byte[] symbologyByte;
	private byte[] barcodeBytes;
	private byte[] trailerBytes;
	private byte[] checksumByte;
	
	public KDCMSRPacket(byte[] rawData, KDCDeviceInfo kdcDeviceInfo)
	{
		_rawData = rawData;
		init(kdcDeviceInfo);
	}

	/**
	 * _barcode is reset to "" first, so GetBarcode never returns null, even when _rawData is null
	 * or parsing fails.
	 */
	private void init(KDCDeviceInfo kdcDeviceInfo)
	{		
		_barcode = "";
		
		if( (_rawData == null) )
			return;
		
		// save the KDCDeviceInfo
		_kdcDeviceInfo = kdcDeviceInfo;
		
		try {
						// Only the first 0x03 byte counts; the loop stops once it is found.
						int trailerIndex = -1;
						
						int packetLength = _rawData.length;
						// search for the 0x03 marker that precedes the packet
						for( int i=0; ((trailerIndex == -1) && (i < packetLength)); ++i )
						{
							if( _rawData[i] == 3 )
							{
								trailerIndex = i;
							}
						}
						
						if( trailerIndex > -1 )
						{
							// collect the packet data bytes
							headerBytes = new byte[3];
							headerBytes[0] = _rawData[trailerIndex+1];
							headerBytes[1] = _rawData[trailerIndex+2];
							headerBytes[2] = _rawData[trailerIndex+3];
							
							// 1D
							if( !_kdcDeviceInfo.IsModel2D() )
							{
								lengthBytes = new byte[1];
								lengthBytes[0] = _rawData[trailerIndex+4];
								symbologyByte = new byte[1];
								symbologyByte[0] = _rawData[trailerIndex+5];
							}
							// 2D
							else
							{
								lengthBytes = new byte[2];
								lengthBytes[0] = _rawData[trailerIndex+4];
								lengthBytes[1] = _rawData[trailerIndex+5];
								symbologyByte = new byte[1];
								symbologyByte[0] = _rawData[trailerIndex+6];
							}
								
							// calculate the length as integer
							_numOfBarcodeData = KDCConverter.ToInt(lengthBytes);
							// The length covers 5 (1D) or 7 (2D) bytes besides the barcode, e.g.
							// 1D length 15 leaves 10 barcode bytes. A length below that makes the
							// array size negative, which throws and is caught.
							int barcodeLength = _numOfBarcodeData;

							// 1D
							if( !_kdcDeviceInfo.IsModel2D() )
							{
								barcodeLength -= 5;								
							}
							// 2D
							else
							{
								barcodeLength -= 7;
							}
							
							// barcode bytes start right after the symbology byte
							int barcodeIndex = trailerIndex + lengthBytes.length + 5;
							
							// collect the barcode bytes
							barcodeBytes = new byte[barcodeLength];
							System.arraycopy(_rawData, barcodeIndex, barcodeBytes, 0, barcodeLength);							
							// translate barcode to ascii string
							String tmpStr = new String(barcodeBytes);
							_barcode = tmpStr;
							
							// collect the trailer bytes
							trailerBytes = new byte[4];
							// If the trailer or checksum lies past the end, the exception leaves
							// _barcode filled but _isValidPacket false.
							System.arraycopy(_rawData, barcodeIndex + barcodeLength, trailerBytes, 0, 4);							

							// collect the packet checksum byte
							checksumByte = new byte[1];
							checksumByte[0] = _rawData[barcodeIndex + barcodeLength + 4];							

							// set the flag based on checksum value
							_isValidPacket = KDCUtils.mod256(headerBytes, lengthBytes, symbologyByte, barcodeBytes, trailerBytes, checksumByte); 
							
						}
				}		
			 catch (Exception e) {
					// The packet could be unusable.
				}
	}
	
	/**
	 * Method to get the scanned raw barcode data.
	 * 
	 * @return The barcode in ascii string.
	 */
	public String GetBarcode()
	{
		return _barcode;
	}
	
	/**
	 * Method to get the barcode symbology. It can be used to proper format the
	 * return barcode value by determining the symbology type.
	 * 
	 * @return The barcode symbology type.
	 */
	public KDCConstants.Symbology GetBarcodeSymbology()
	{
		// symbologyByte is set only after a 0x03 byte was found, so this relies on a parsed
		// packet.
		Symbology thisSymbology;
		
		if (_kdcDeviceInfo.IsModel2D()) {
			thisSymbology = Symbology.GetSymbologyBitC(symbologyByte[0]);
		} else {
			thisSymbology = Symbology.GetSymbologyBitL(symbologyByte[0]);
		}
		
		return thisSymbology;
	}
	
	/**
	 * Method to check whether the packet data is valid.
	 * 
	 * @return The flag that indicates if packet data 
	 * is valid or otherwise.
	 */
	public boolean IsValidPacket()
	{
		return _isValidPacket; 
	}
}
