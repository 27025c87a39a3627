/*
 * Holds one entry of an Einsatz: a Leistung, Massnahme, Medikament or Fachleistung, chosen by
 * EinsatzItemTypId and referenced by RefId, with its status, planned and actual minutes and
 * attached Zusaetze. The typed getters and is-checks read RefId only when the type matches, and
 * the setters change type and RefId together. A timed entry goes through start(), which stamps
 * tempStart and sets BEGONNEN, and then stop(), which turns the minutes measured by getDauer()
 * into IstDauer and sets DURCHGEFUEHRT. copy() and clone() duplicate entries, and compare() orders
 * them by Position and type.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;
import unnamed.AppServices;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import unnamed.FilterDefaults;

public class EinsatzItem extends ObjectDB implements Serializable, Cloneable, Comparator<EinsatzItem>
{
	/**
	 * Half-width of the tolerated band around SollDauer as a fraction, used by
	 * hasZeitbasierteAbweichung and rounded up to whole minutes there.
	 */
	private static final double INTERVALRADIUS_ZEITBASIERT_PROZENT=0.3;

	private static final long serialVersionUID = -4097356368029457494L;

	@Expose(deserialize = false, serialize = false)
	public Integer EinsatzId = null;

	/**
	 * Which kind of record this id points to depends on EinsatzItemTypId.
	 */
	@SerializedName("iLeistung")
	public Integer RefId = null;

	public Integer RefPlanungId = null;

	public Long RefTerminId = null;

	@SerializedName("EinsatzLeistungTypId")
	public int EinsatzItemTypId = EinsatzItemTyp.Leistung.Id;

	public int Anzahl = 1;

	/**
	 * Stored actual minutes; while the entry is running, getDauer() measures the live value
	 * instead, and stop() writes that value back here.
	 */
	public int IstDauer = 0;

	/**
	 * Planned minutes, the centre of the band that hasZeitbasierteAbweichung checks.
	 */
	public int SollDauer = 0;

	/**
	 * Holds an EinsatzStatus Id rather than the enum itself.
	 */
	public int Status = EinsatzStatus.GEPLANT.Id;

	public String Bemerkung = "";

	public boolean Zeitbasiert = false;

	public boolean DauerFix = false;

	public Integer SyncMassnahmeStatus = null;

	public Integer SyncMassnahmeBemerkung = null;

	public Integer SyncMassnahmeLeistungId = null;

	public Integer SyncMassnahmeBewilligungId = null;

	public Long RefParentId = null;

	public Integer RefKomplexId = null;

	/**
	 * A negative value marks an ad hoc offer, as isAdhocGruppenangebot checks.
	 */
	public Integer RefGruppenAngebotId = null;

	public Integer HilfeFormId = null;

	public String HandzeichenZwei = null;

	/**
	 * Holds an EinsatzItemZuordTyp Id as a long and starts at 0, which is UNDEFINIERT.
	 */
	public long ZuordnungTyp = EinsatzItemZuordTyp.UNDEFINIERT.Id;

	/**
	 * Primary sort key in compare().
	 */
	public int Position = 0;

	public MyArrayList<EinsatzZusatz> Zusaetze = new MyArrayList<EinsatzZusatz>();

	public MyArrayList<Einsatz> FolgeEinsaetze = new MyArrayList<Einsatz>();

	// temp
	@Expose(deserialize = false, serialize = false)
	public java.util.Date tempStart = null;

	@Expose(deserialize = false, serialize = false)
	public int BerichtId = 0;

	@Expose(deserialize = false, serialize = false)
	public int tempVitalwert = 0;

	@Expose(deserialize = false, serialize = false)
	public MyDateTime tempDate = null;

	@Expose(deserialize = false, serialize = false)
	public int iRow = -1;

	@Expose(deserialize = false, serialize = false)
	public String tempString = "";

	public EinsatzItem()
	{
	}

	public EinsatzItem(Integer ref, Integer pref_id, EinsatzItemTyp typ)
	{
		RefId = ref;
		RefPlanungId = pref_id;
		EinsatzItemTypId = typ.Id;
	}

	/**
	 * Fills a fresh entry through copy(), so Position and FolgeEinsaetze keep their defaults, then
	 * sets the inherited ModFlag to 2.
	 */
	public EinsatzItem clone(boolean withDetails)
	{
		EinsatzItem clone = new EinsatzItem();
		clone.copy(this, withDetails);
		clone.ModFlag = 2;
		return clone;
	}

	/**
	 * Orders by Position, then by EinsatzItemTypId; e.g. Position 1 sorts before 2, and at equal
	 * Position type 2 sorts after type 1. Only the two arguments are read, never this instance.
	 */
	@Override
	public int compare(EinsatzItem item1, EinsatzItem item2)
	{
		if (item1.Position < item2.Position)
			return -1;
		else if (item1.Position > item2.Position)
			return 1;
		else if (item1.EinsatzItemTypId > item2.EinsatzItemTypId)
			return 1;
		else if (item1.EinsatzItemTypId < item2.EinsatzItemTypId)
			return -1;
		else
			return 0;
	}

	/**
	 * Overwrites this entry's fields from item, including the inherited ext_id, but not Position
	 * or FolgeEinsaetze. Date fields get their own instances, and other references are shared.
	 */
	public void copy(EinsatzItem item, boolean withDetails)
	{
		// An entry that already equals the source is left as it is, so its Zusaetze are not
		// rebuilt either.
		if (equals(item))
			return;

		this.ext_id = item.ext_id;
		this.Status = item.Status;
		this.Anzahl = item.Anzahl;
		this.IstDauer = item.IstDauer;
		this.DauerFix = item.DauerFix;
		this.RefId = item.RefId;
		this.RefPlanungId = item.RefPlanungId;
		this.RefTerminId = item.RefTerminId;
		this.EinsatzItemTypId = item.EinsatzItemTypId;
		this.EinsatzId = item.EinsatzId;
		this.Bemerkung = item.Bemerkung;
		this.BerichtId = item.BerichtId;
		this.tempVitalwert = item.tempVitalwert;
		// A null date in the source leaves this entry's own date in place instead of clearing it.
		if (item.tempDate != null)
			this.tempDate = new MyDateTime(item.tempDate);
		if (item.tempStart != null)
			this.tempStart = (java.util.Date) item.tempStart.clone();
		this.iRow = item.iRow;
		this.tempString = item.tempString;
		this.Zeitbasiert = item.Zeitbasiert;
		this.SollDauer = item.SollDauer;
		this.SyncMassnahmeStatus = item.SyncMassnahmeStatus;
		this.SyncMassnahmeBemerkung = item.SyncMassnahmeBemerkung;
		this.SyncMassnahmeLeistungId = item.SyncMassnahmeLeistungId;
		this.SyncMassnahmeBewilligungId = item.SyncMassnahmeBewilligungId;
		this.RefParentId = item.RefParentId;
		this.RefKomplexId = item.RefKomplexId;
		this.RefGruppenAngebotId = item.RefGruppenAngebotId;
		this.ZuordnungTyp = item.ZuordnungTyp;
		this.HilfeFormId = item.HilfeFormId;
		this.HandzeichenZwei = item.HandzeichenZwei;

		if (withDetails)
		{
			// Clearing first keeps the source's Zusaetze from being appended to the ones already
			// here, and each one is added as a clone.
			this.Zusaetze.clear();
			for (EinsatzZusatz zusatz : item.Zusaetze)
				this.Zusaetze.addNew(zusatz.clone());
		}
	}

	/**
	 * Compares the inherited state, the reference ids, type, counts, durations, status, remark and
	 * working fields. BerichtId, Position, the Sync ids, RefParentId, RefGruppenAngebotId,
	 * ZuordnungTyp and both lists are ignored.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof EinsatzItem))
			return false;

		EinsatzItem that = (EinsatzItem) o;

		return super.equals(that) 
				&& isFieldEqual(this.RefId, that.RefId)
				&& isFieldEqual(this.RefPlanungId, that.RefPlanungId)
				&& isFieldEqual(this.RefTerminId, that.RefTerminId)
				&& isFieldEqual(this.RefKomplexId, that.RefKomplexId)
				&& this.EinsatzItemTypId == that.EinsatzItemTypId
				&& isFieldEqual(this.EinsatzId, that.EinsatzId)
				&& this.Anzahl == that.Anzahl
				&& this.IstDauer == that.IstDauer
				&& this.SollDauer == that.SollDauer
				&& this.Status == that.Status
				&& this.DauerFix == that.DauerFix
				&& isFieldEqual(this.Bemerkung, that.Bemerkung) 
				&& this.Zeitbasiert == that.Zeitbasiert 
				&& isFieldEqual(this.tempStart, that.tempStart) 
				&& this.tempVitalwert == that.tempVitalwert 
				&& isFieldEqual(this.tempDate, that.tempDate) 
				&& this.iRow == that.iRow 
				&& isFieldEqual(this.tempString, that.tempString)
				&& isFieldEqual(this.HilfeFormId, that.HilfeFormId)
				&& isFieldEqual(this.HandzeichenZwei, that.HandzeichenZwei);
	}

	/**
	 * Same as clone(false), so no Zusaetze are copied.
	 */
	@Override
	public EinsatzItem clone()
	{
		return clone(false);
	}

	/**
	 * While running, returns whole minutes since tempStart; otherwise returns the stored IstDauer.
	 */
	public int getDauer()
	{
		if (running())
			return (int) (System.currentTimeMillis() - this.tempStart.getTime()) / 60000;
		else
			return this.IstDauer;
	}

	/**
	 * Returns RefId only when the entry is a Fachleistung and null otherwise; the is-checks
	 * further down are built on these getters.
	 */
	public Integer getFachleistungId()
	{
		if (EinsatzItemTypId == EinsatzItemTyp.Fachleistung.Id)
			return RefId;
		else
			return null;
	}

	public Integer getLeistungId()
	{
		if (EinsatzItemTypId == EinsatzItemTyp.Leistung.Id)
			return RefId;
		else
			return null;
	}

	public Integer getMassnahmeId()
	{
		if (EinsatzItemTypId == EinsatzItemTyp.Massnahme.Id)
			return RefId;
		else
			return null;
	}

	public Integer getMedikamentId()
	{
		if (EinsatzItemTypId == EinsatzItemTyp.Medikament.Id)
			return RefId;
		else
			return null;
	}

	public Integer getRefId()
	{
		return RefId;
	}

	/**
	 * Only performed, time-based entries are checked. The band is ceil(SollDauer * 0.3) minutes on
	 * either side, floored at 0; e.g. SollDauer 5 gives 2, so 3 to 7 minutes pass and IstDauer 8
	 * counts as a deviation. With SollDauer 0, any IstDauer above 0 counts.
	 */
	public boolean hasZeitbasierteAbweichung()
	{
		if (!isZeitbasiert() || !isDurchgefuehrt())
			return false;

		int abweichung=(int)Math.ceil(this.SollDauer*INTERVALRADIUS_ZEITBASIERT_PROZENT);
		int von=Math.max(this.SollDauer-abweichung, 0);
		int bis=this.SollDauer+abweichung;

		return this.IstDauer < von || this.IstDauer > bis;
	}

	public boolean isAdhocGruppenangebot()
	{
		return RefGruppenAngebotId != null && RefGruppenAngebotId < 0;
	}

	/**
	 * Both DURCHGEFUEHRT and ABGERECHNET count as performed.
	 */
	public boolean isDurchgefuehrt()
	{
		return (Status == EinsatzStatus.DURCHGEFUEHRT.Id || Status == EinsatzStatus.ABGERECHNET.Id);
	}

	public boolean isFachleistung()
	{
		return getFachleistungId() != null;
	}

	public boolean isLeistung()
	{
		return getLeistungId() != null;
	}

	public boolean isMassnahme()
	{
		return getMassnahmeId() != null;
	}

	public boolean isMedikament()
	{
		return getMedikamentId() != null;
	}

	public boolean isZeitbasiert()
	{
		if (Zeitbasiert)
			return true;
		else
			return false;
	}

	public boolean needsZweitHdz()
	{
		return needsZweitHdz(null);
	}

	/**
	 * Only a Massnahme with no RefKomplexId can need it. A Standard passed in saves the lookup by
	 * getMassnahmeId(), and a Massnahme that cannot be found yields false.
	 */
	public boolean needsZweitHdz(Standard massnahme)
	{
		if (isMassnahme() && RefKomplexId == null)
		{
			if (massnahme == null)
				massnahme = (Standard) AppServices.dateiGroupFilter.dao.findById(getMassnahmeId());
			if (massnahme != null)
				return massnahme.hasZweiMitarbeiter();
		}

		return false;
	}

	/**
	 * A BEGONNEN entry without tempStart is not running, so getDauer falls back to IstDauer.
	 */
	public boolean running()
	{
		return this.Status == EinsatzStatus.BEGONNEN.Id && this.tempStart != null;
	}

	/**
	 * These setters change the type together with RefId, so the matching typed getter returns the
	 * new id.
	 */
	public void setLeistungId(Integer id)
	{
		EinsatzItemTypId = EinsatzItemTyp.Leistung.Id;
		RefId = id;
	}

	public void setMassnahmeId(Integer extId)
	{
		EinsatzItemTypId = EinsatzItemTyp.Massnahme.Id;
		RefId = extId;
	}

	public void setMedikamentId(Integer extId)
	{
		EinsatzItemTypId = EinsatzItemTyp.Medikament.Id;
		RefId = extId;
	}

	public void setRefId(Integer id)
	{
		RefId = id;
	}

	public void setZeitbasiert(boolean zeitbasiert)
	{
		Zeitbasiert = zeitbasiert;
	}

	/**
	 * Calling start again resets tempStart and restarts the clock, and Anzahl is forced to 1.
	 */
	public void start()
	{
		this.tempStart = new java.util.Date();
		this.Zeitbasiert = true;
		this.DauerFix = true;
		this.Status = EinsatzStatus.BEGONNEN.Id;
		this.Anzahl = 1;
	}

	/**
	 * getDauer() must run before tempStart is cleared, because it measures only while running() is
	 * true. If the entry was not running, IstDauer keeps its stored value.
	 */
	public void stop()
	{
		int dauer = getDauer();
		this.tempStart = null;
		this.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
		this.Zeitbasiert = true;
		this.DauerFix = true;
		this.IstDauer = dauer;
		this.Anzahl = 1;
	}

}
