/*
 * Generic paged search request with source text, credentials, start offset, a limit that defaults
 * to 1000, value list and match flags.
 */
package de.peltevia.vivendimobil.sync.classes;

import java.util.ArrayList;
import java.util.List;

public class RequestInformation<T>
{

	public String SourceString = "";
	public int ResponseLimit = 1000;
	public String Username = "";
	public String Password = "";
	public int ResponseStart = 0;
	public List<T> Values = new ArrayList<T>();
	public boolean Exact;
	public boolean All;
	/**
	 * Takes one of the SOURCE_ codes below; no code 1 is defined among them.
	 */
	public int Source = 0;

	public static final int SOURCE_NONE = 0;
	public static final int SOURCE_Ifap = 2;
	public static final int SOURCE_Abdata = 3;
	public static final String LOGIN_TYPE_USERNAME = "Username";

	public static final String LOGIN_TYPE_GUID = "Guid";
	/**
	 * Defaults to username login; LOGIN_TYPE_GUID is the other defined choice.
	 */
	public String LoginType = LOGIN_TYPE_USERNAME;

}
