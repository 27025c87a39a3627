/*
 * Holds one decoded read from a scanner or reader, such as barcode text and symbology, NFC tag
 * details, GPS text or an MSR record, behind plain getters. The fields have package access, so
 * other classes in the package fill them and callers read them back through the getters. Three
 * static tables turn a numeric index into a symbology or NFC tag type, one for laser engines, one
 * for camera engines and one for NFC. The Is* methods sort a header length value into barcode,
 * GPS, NFC or MSR ranges, and the 1D or 2D flag moves the barcode and GPS limits.
 */
package pelvatia.kdc.sdk;

import java.util.Date;

import pelvatia.kdc.sdk.KDCConstants.DataType;
import pelvatia.kdc.sdk.KDCConstants.NFCTag;
import pelvatia.kdc.sdk.KDCConstants.Symbology;

/**
 * Class holding data from scanner/reader.
 */
public class KDCData 
{		
	/**
	 * Indexed by position, 0 to 18, so reordering entries changes which symbology each index
	 * yields; positions 12, 13 and 18 map to UNDEFINED.
	 */
	static final KDCConstants.Symbology[] _laserSymbologyMap =
	{
			KDCConstants.Symbology.EAN13,
			KDCConstants.Symbology.EAN8,
			KDCConstants.Symbology.UPCA,
			KDCConstants.Symbology.UPCE,
			KDCConstants.Symbology.CODE39,
			KDCConstants.Symbology.ITF14,
			KDCConstants.Symbology.CODE128,
			KDCConstants.Symbology.I2OF5,
			KDCConstants.Symbology.CODABAR,
			KDCConstants.Symbology.GS1128,
			KDCConstants.Symbology.CODE93,
			KDCConstants.Symbology.CODE35,
			KDCConstants.Symbology.UNDEFINED,
			KDCConstants.Symbology.UNDEFINED,
			KDCConstants.Symbology.BOOKLANDEAN,
			KDCConstants.Symbology.GS1_OMNI,
			KDCConstants.Symbology.GS1_LIMITED,
			KDCConstants.Symbology.GS1_EXPANDED,
			KDCConstants.Symbology.UNDEFINED
	};
	
	/**
	 * Forty-six entries, indexed 0 to 45 as the trailing comments show; only index 44 maps to
	 * UNDEFINED.
	 */
	static final KDCConstants.Symbology[] _cameraSymbologyMap =
	{
			KDCConstants.Symbology.CODE32, //0
			KDCConstants.Symbology.TRIOPTIC, //1
			KDCConstants.Symbology.KOREA_POST, //2
			KDCConstants.Symbology.AUSTRALIAN_POST, //3
			KDCConstants.Symbology.BRITISH_POST, //4
			KDCConstants.Symbology.CANADIAN_POST, //5
			KDCConstants.Symbology.EAN8, //6
			KDCConstants.Symbology.UPCE, //7
			KDCConstants.Symbology.GS1128, //8
			KDCConstants.Symbology.JAPANESE_POST, //9
			KDCConstants.Symbology.KIX_POST, //10
			KDCConstants.Symbology.PLANET_CODE, //11
			KDCConstants.Symbology.OCR, //12
			KDCConstants.Symbology.POSTNET, //13
			KDCConstants.Symbology.CHINA_POST, //14
			KDCConstants.Symbology.MICROPDF417, //15
			KDCConstants.Symbology.TCL39, //16
			KDCConstants.Symbology.POSICODE, //17
			KDCConstants.Symbology.CODABAR, //18
			KDCConstants.Symbology.CODE39, //19
			KDCConstants.Symbology.UPCA, //20
			KDCConstants.Symbology.EAN13, //21
			KDCConstants.Symbology.I2OF5, //22
			KDCConstants.Symbology.S2OF5IATA, //23
			KDCConstants.Symbology.MSI, //24
			KDCConstants.Symbology.CODE11, //25
			KDCConstants.Symbology.CODE93, //26
			KDCConstants.Symbology.CODE128, //27
			KDCConstants.Symbology.CODE49, //28
			KDCConstants.Symbology.MATRIX2OF5, //29
			KDCConstants.Symbology.PLESSEY_CODE, //30
			KDCConstants.Symbology.CODE16K, //31
			KDCConstants.Symbology.CODABLOCK_F, //32
			KDCConstants.Symbology.PDF417, //33
			KDCConstants.Symbology.QR_CODE, //34
			KDCConstants.Symbology.TELEPEN, //35
			KDCConstants.Symbology.VERICODE, //36
			KDCConstants.Symbology.DATA_MATRIX, //37
			KDCConstants.Symbology.MAXICODE, //38
			KDCConstants.Symbology.GS1_OMNI, //39
			KDCConstants.Symbology.GS1_LIMITED, //40
			KDCConstants.Symbology.AZTEC_CODE, //41
			KDCConstants.Symbology.GS1_EXPANDED, //42
			KDCConstants.Symbology.HANXIN, //43
			KDCConstants.Symbology.UNDEFINED, //44
			KDCConstants.Symbology.DRIVER_LICENSE //45
	};
	
	/**
	 * Fifteen entries indexed by position; the last one, index 14, is UNDEFINED.
	 */
	static final KDCConstants.NFCTag[] _nfcTagType =
	{
		KDCConstants.NFCTag.NDEF_TYPE1,
		KDCConstants.NFCTag.NDEF_TYPE2,
		KDCConstants.NFCTag.RFID,
		KDCConstants.NFCTag.CALYPSO,
		KDCConstants.NFCTag.MIFARE_4K,
		KDCConstants.NFCTag.TYPE_A,
		KDCConstants.NFCTag.TYPE_B,
		KDCConstants.NFCTag.FELICA,
		KDCConstants.NFCTag.JEWEL,
		KDCConstants.NFCTag.MIFARE_1K,
		KDCConstants.NFCTag.MIFARE_UL_C,
		KDCConstants.NFCTag.MIFARE_UL,
		KDCConstants.NFCTag.MIFARE_DESFIRE,
		KDCConstants.NFCTag.ISO15693,
		KDCConstants.NFCTag.UNDEFINED
	};
	
	/**
	 * These stay null until code in the package assigns them, so each getter can return null.
	 */
	Symbology _barcodeSymbology;
	DataType _dataType;
	byte[] _rawData;
	byte[] _nfcRawData;
	NFCTag _nfcTag;
	Date _timestamp;
	
	boolean _isEncrypted = false;
	int _dataAndHeaderLength = 0;
	int _dataLength = 0;
	String _data = null;
	String _gpsData = null;
	String _record = null;
	
	String _nfcUID = null;
	String _nfcUIDReversed = null;
	String _nfcData = null;
	
	/**
	 * Header length ranges: 1D barcode is 0x00 to 0x1D, with GPS right after at 0x1E; 2D barcode
	 * is 0x00 to 0x3D, with GPS at 0x3E; NFC is 0x70 to 0x7D, followed by plain MSR at 0x7E;
	 * encrypted MSR is 0xFE (254).
	 */
	private final int _BARCODE_START = 0x00;
	private final int _BARCODE_1D_END = 0x1D;
	private final int _BARCODE_2D_END = 0x3D;
	private final int _GPS_1D = 0x1E;
	private final int _GPS_2D = 0x3E;
	private final int _NFC_START = 0x70;
	private final int _NFC_END = 0x7D;
	private final int _MSR_NON_ENCRYPTED = 0x7E;
	private final int _MSR_ENCRYPTED = 0xFE;
	
	public KDCData()
	{
		
	}
	
	public Symbology GetBarcodeSymbology()
	{
		return _barcodeSymbology;
	}
	
	public String GetData()
	{
		return _data;
	}
	
	public byte[] GetDataBytes()
	{
		// Returns the stored array itself, so changes the caller makes to it show up in this
		// object.
		return _rawData;
	}
	
	public DataType GetDataType()
	{
		return _dataType;
	}
	
	public String GetGPSData()
	{
		return _gpsData;
	}
	
	public String GetNFCData()
	{
		return _nfcData;
	}
	
	public byte[] GetNFCDataBytes()
	{
		return _nfcRawData;
	}
	
	public NFCTag GetNFCTagType()
	{
		return _nfcTag;
	}
	
	public String GetNFCUID()
	{
		return _nfcUID;
	}
	
	public String GetNFCUIDReversed()
	{
		return _nfcUIDReversed;
	}
	
	public String GetRecord()
	{
		return _record;
	}

	public Date GetTimestamp()
	{
		return _timestamp;
	}
	
	/**
	 * Both bounds are inclusive. For example, 0x25 passes for a 2D device but fails for a 1D
	 * device, because it is above 0x1D.
	 */
	public boolean IsBarcodeData(boolean is2D, int dataAndHeaderLength)
	{
		if ( dataAndHeaderLength < this._BARCODE_START ) return false;
		if ( is2D )
		{
			if ( dataAndHeaderLength > this._BARCODE_2D_END ) return false;
		}
		else
		{
			if ( dataAndHeaderLength > this._BARCODE_1D_END ) return false;
		}
		return true;
		
	}
	/**
	 * Only an exact match counts. For a 2D device, 0x1E is not GPS, and IsBarcodeData accepts it
	 * as a barcode because it is at most 0x3D.
	 */
	public boolean IsGPSData(boolean is2D, int dataAndHeaderLength)
	{
		if ( is2D )
		{
			if ( dataAndHeaderLength != this._GPS_2D ) return false;
		}
		else
		{
			if ( dataAndHeaderLength != this._GPS_1D ) return false;
		}
		return true;		
	}
	
	public boolean IsMSREncrypted(int dataAndHeaderLength)
	{
		// The value must be given as unsigned 0 to 255, because a signed byte widened to int gives
		// -2 and never equals 254.
		return (dataAndHeaderLength == this._MSR_ENCRYPTED);
	}
	
	public boolean IsMSRNonEncrypted(int dataAndHeaderLength)
	{
		return (dataAndHeaderLength == this._MSR_NON_ENCRYPTED);
	}
	
	/**
	 * Inclusive range from 0x70 to 0x7D, which is 112 to 125.
	 */
	public boolean IsNFCData(int dataAndHeaderLength)
	{
		if ( dataAndHeaderLength < this._NFC_START ) return false;
		if ( dataAndHeaderLength > this._NFC_END ) return false;
		return true;
	}
}
