/*
 * A serializable record of one change-history entry: optional reference ids, a flag value, a
 * comment, a timestamp and participant ids, which JSON names Teilnehmer.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AenderungVerlauf extends ObjectDB implements Serializable
{
	public String TaskId;
	public Integer TerminPbId = null;
	public Integer MediVerordId = null;
	public Integer DiagnoseId = null;
	public Integer FmProtokollId = null;
	public int Kennz = 0;
	public Integer RefNeuId = null;
	public String Kommentar = null;
	public MyDateTimeSeconds Datum = new MyDateTimeSeconds();
    public String Hdz = "";
    public Integer RefId = null;
	
	@SerializedName("Teilnehmer")
	public List<Integer> TeilnehmerIds;
}
