/*
 * Records timing and size figures for one request and renders them either as a semicolon-separated
 * log row or as a short multi-line summary. Every timestamp starts at construction time;
 * startRequest, startParse, startDbReplace and endRequest overwrite them in that order, and each
 * reported duration is the gap between two neighbouring stamps. A skipped step leaves its stamp at
 * construction time, which shifts the durations on both sides of it. createLogHeadline yields the
 * header whose columns line up with toLogEntry. The public fields carry the URL, the parameters,
 * counters and result objects that callers fill in.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.SyncType;

public class RequestResult {	

	/**
	 * Result codes for a request. The values are distinct but not contiguous (there is no 4 to 9
	 * and no 15), so compare against the constants, not against ranges.
	 */
	public static final int NO_CONNECTION_TO_SERVICE_RETCODE = 16;
	public static final int OK_RETCODE = 1;
	public static final int SYNC_FAILED_RETCODE = 2;
	public static final int NO_NEW_DATA_RETCODE = 3;	
	public static final int NOT_REGISTRED_RETCODE = 10;
	public static final int NO_CONNECTION_RETCODE = 11;
	public static final int PPC2000_RETCODE = 12;
	public static final int SERVER_ERROR_RETCODE = 13;
	public static final int CRYPT_ERROR_RETCODE = 14;
	public static final int NO_WEBSERVER_URL = 17;
	public static final int TIMEOUT_RETCODE = 18;
	
	
	
	/**
	 * Column separator shared by createLogHeadline and toLogEntry, so that header and rows split
	 * into the same columns.
	 */
	private static String SEP = ";";
	
	/**
	 * The only place this stamp is set. The RequestSetup column therefore measures from creating
	 * this object to startRequest.
	 */
	private Date BeginnSetupRequest = new Date();
	private Date BeginnRequest = new Date();
	private Date BeginnParse = new Date();
	
	private Date BeginnDBReplace = new Date();
	private Date EndeRequest = new Date();
	public int DataCount = 0;
	public long ExpectedSize = 0;
	public long LoadedSize = 0;
	/**
	 * Supplied by callers. toLogEntry subtracts both from the request span to get the Transport
	 * column.
	 */
	public long VXWork = 0;
	public long IISWork = 0;
	
	public String TempDataFile = "";
	
	public Object obj = null;
	public ArrayList<ObjectDB> Elements = null;
	public String DataType = "Daten";
	
	public SyncType SyncType = null;
	
	public boolean DismissProgressBar = true;
	
	public String Url = "";
	public String UrlParams = "";
	
	public String zipMode = "";
	public String encryptionMode = "";
	public String tokenHash = "";
	
	public RequestResult(String url)
	{
		Url = url;
	}	

	public RequestResult()
	{
	}
	
	/**
	 * Builds the header row: fourteen columns, a trailing separator and a CRLF ending, matching
	 * toLogEntry column for column. Adding or moving a column means changing both methods.
	 */
	public static String createLogHeadline()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Beginn"); sb.append(SEP);
		sb.append("RequestSetup"); sb.append(SEP);
		sb.append("URL"); sb.append(SEP);
		sb.append("ContentLenght"); sb.append(SEP);
		sb.append("DataCount"); sb.append(SEP);		
		sb.append("VXWork"); sb.append(SEP);
		sb.append("IISWork"); sb.append(SEP);
		sb.append("Transport"); sb.append(SEP);
		sb.append("Request"); sb.append(SEP);
		sb.append("JsonParsen"); sb.append(SEP);
		sb.append("DBReplace"); sb.append(SEP);
		sb.append("RequestComplete"); sb.append(SEP);
		sb.append("RequestParams"); sb.append(SEP);
		sb.append("TempDataFile"); sb.append(SEP);
		
		sb.append("\r\n");
		
		return sb.toString();
	}
	
	/**
	 * Closes the timing. It stores the item count and sets the end stamp that the DBReplace and
	 * RequestComplete durations are measured against.
	 */
	public void endRequest(int dataCount)
	{		
		DataCount = dataCount;
		EndeRequest = new Date();
	}
	
	public void startDbReplace()
	{	
		BeginnDBReplace = new Date();
	}
	
	public void startParse()
	{	
		BeginnParse = new Date();
	}
	
	public void startRequest()
	{	
		BeginnRequest = new Date();
	}
	
	public String toLogEntry()
	{
		
		// "#.##" keeps at most two decimals and drops trailing zeros. For example, ExpectedSize
		// 1536 gives 1536/1024 = 1.5, shown as "1.5".
		NumberFormat nf = new DecimalFormat("#.##");
		StringBuilder sb = new StringBuilder();		
		String sDataSize = nf.format(ExpectedSize / 1024.0) + "/" + nf.format(LoadedSize / 1024.0);
		  // The default locale may format the decimal mark as a comma (1,5). Replacing it makes
		  // the size column read like "1.5/2" on any locale.
		  sDataSize = sDataSize.replace(",", ".");  
		
		// The request span runs from startRequest to startParse.
		long request = BeginnParse.getTime() - BeginnRequest.getTime();
		
		sb.append(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(this.BeginnSetupRequest));
		sb.append(SEP);
		long requestSetup = BeginnRequest.getTime() - BeginnSetupRequest.getTime();
		sb.append(requestSetup); sb.append(SEP);
		sb.append(Url); sb.append(SEP);
		sb.append(sDataSize); sb.append(SEP);
		sb.append(DataCount); sb.append(SEP);
		sb.append(VXWork); sb.append(SEP);
		sb.append(IISWork); sb.append(SEP);
		// Transport is the request span minus both reported work times. For example, request 500,
		// IISWork 120 and VXWork 80 give 300; it goes negative if the reported work exceeds the
		// span.
		sb.append(request - IISWork - VXWork); sb.append(SEP);
		sb.append(request); sb.append(SEP);
		// Parse time runs from startParse to startDbReplace; the next column runs from
		// startDbReplace to endRequest.
		sb.append(BeginnDBReplace.getTime() - BeginnParse.getTime()); sb.append(SEP);
		sb.append(EndeRequest.getTime() - BeginnDBReplace.getTime()); sb.append(SEP);
		// The total runs from startRequest, not from construction, so setup time is excluded.
		sb.append(EndeRequest.getTime() - BeginnRequest.getTime()); sb.append(SEP);
		sb.append(UrlParams); sb.append(SEP);
		sb.append(TempDataFile); sb.append(SEP);
		
		sb.append("\r\n");
		
		return sb.toString();
	}
	
	/**
	 * Human-readable summary built from the same durations as the log row. Here the size keeps the
	 * locale's decimal mark, and the text has no trailing CRLF.
	 */
	@Override
	public String toString()
	{
		
		NumberFormat nf = new DecimalFormat("#.##");		
		String sDataSize = nf.format(ExpectedSize / 1024.0) + "/" + nf.format(LoadedSize / 1024.0);
		
		StringBuilder sb = new StringBuilder();
		sb.append("Größe:");
		sb.append(sDataSize);
		sb.append(" kb");
		sb.append("\r\n");
		
		sb.append("Anzahl:");
		sb.append(DataCount);
		sb.append("\r\n");
		
		sb.append("Request:");
		long request = BeginnParse.getTime() - BeginnRequest.getTime();
		sb.append(request);
		sb.append("\r\n");
		
		sb.append("Parse:");
		sb.append(BeginnDBReplace.getTime() - BeginnParse.getTime());
		sb.append("\r\n");
		
		sb.append("Replace:");
		sb.append(EndeRequest.getTime() - BeginnDBReplace.getTime());
		sb.append("\r\n");
		
		sb.append("Gesamt:");
		sb.append(EndeRequest.getTime() - BeginnRequest.getTime());
		
		return sb.toString();
	}
	
}
