/*
 * Holds the extra technical data for a device: identifying numbers, type, equipment, and interval
 * values for several kinds of checks. The data links either to a pool entry or to an assigned
 * device.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.io.Serializable;
import java.util.List;

public class HNRDeviceZusatz extends ObjectDB implements Serializable {
	private static final long serialVersionUID = -5050327892485268367L;

	public Integer HilfsmittelPoolId = null;
	public Integer HilfsmittelVerwId = null;

	public String CENummer;
	public String IMEI;
	public String FuFiNummer;
	public String Geraetetyp;
	public String Seriennr;
	public String ModellNr;
	public String Ausstattung;
	/**
	 * The SerializedName annotations map the JSON names, which contain underscores, onto these
	 * Java fields.
	 */
	@SerializedName("Frist_STK") public int FristSTK = 0;
	@SerializedName("Frist_Wartung") public int FristWartung = 0;
	@SerializedName("Frist_MessKontrolle") public int FristMesskontrolle = 0;
	@SerializedName("Frist_Art") public int FristArt = 0;
	@SerializedName("Frist_Instand") public int FristInstand = 0;

	/**
	 * Ausstattung is kept as a single string, and DaoHelper.parseIntList parses it anew on every
	 * call, so edits to the string show up at once.
	 */
	public List<Integer> getAusstattung() { return DaoHelper.parseIntList(Ausstattung); }
}
