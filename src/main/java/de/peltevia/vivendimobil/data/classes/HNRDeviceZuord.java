/*
 * Links an assistive device to a client for a period, with emergency-call settings, a list of
 * installation and removal events, and maintenance logs. Several getters prefer values from the
 * linked HNRDevice, or from the device type's GlobalInit entry, over the link's own fields, and
 * each lookup goes through a DAO on every call. The event list drives the removal state, which in
 * turn controls the current alarm id, whether logs may be added and the sort order.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;
import unnamed.AppServices;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.FilterDefaults;
import unnamed.BaseDao;

public class HNRDeviceZuord extends Zeitraum implements Serializable {

	@SerializedName("PflegeBedId")
	public Integer KlientId = null;
	public Integer HilfsmittelId = null;
	public Integer VerordnungId = null;
	@SerializedName("iAdresse")
	public Integer AdresseId = null;
	@SerializedName("iTyp")
	public int ArtId = 0;
	public Integer ModellId;
	public boolean Tagestaste = false;
	public String TagestasteBem;
	public Integer TagestasteRhyt = null;
	public boolean GrueneTaste = false;
	public String Ausstattung;
	/**
	 * DummyTausch and DummyIdWechsel mark the link as a device placeholder or as an alarm-id swap
	 * placeholder; both block adding maintenance logs.
	 */
	@SerializedName("Dummy")
	public boolean DummyTausch = false; 
	@SerializedName("AlarmIdReservierung")
	public boolean DummyIdWechsel = false;

	// 0 = intern, sonst extern
	public Integer Eigentuemer = 0;
	public String InvNr;
	public String Rufnummer;
	public String SIMKartennummer;
	public Integer Intervall = 7;
	// eigene Rufnummer/SIM-Kartennummer statt der des Hilfsmittels
	public boolean RufNrUeber = false;
	public Integer RaumzuordnungId;
	public Integer AlarmPlanId = null;
	public MyDateTime VorBisDatum = null;
	public Long TeilnehmerNr = 0L;
	public String Beschreibung;

	public Integer GSMSignal = null;

	/**
	 * Holds an HNRDeviceZuordPNCTyp Id rather than the enum itself.
	 */
	public int PNCUpdateTyp = HNRDeviceZuordPNCTyp.sendToPNC.Id;

	public String Bemerkung1;
	public String Bemerkung2;

	public String AlarmID;
	public String HDZ;

	/**
	 * Every scan of this list in this class ignores entries with ModFlag 3; the add methods append
	 * entries with ModFlag 2.
	 */
	public MyArrayList<HNRDeviceZuordVorgang> VorgangList = new MyArrayList<HNRDeviceZuordVorgang>();

	public MyArrayList<HNRDeviceWartungsprotokoll> WartungsprotokollList = new MyArrayList<HNRDeviceWartungsprotokoll>();

	public int State = 0;

	private static final long serialVersionUID = -4703510616959896512L;



	/* PROPERTIES BEGIN */

	public boolean isDevicePlatzhalter() {
		return DummyTausch;
	}

	public boolean isDeviceAlarmIdTauschPlatzhalter() {
		return DummyIdWechsel;
	}

	public boolean IsInternDevice() {
		return Eigentuemer.intValue() == 0;
	}

	/**
	 * True only when the type entry exists and its first InitCont2 position is "1".
	 */
	public boolean isDevice() {
		GlobalInit gi = DaoHolderMain.globalInitHilfsmittelArtDao.findById(ArtId);
		return gi != null && gi.getInitCont2AtPos(0).equals("1");
	}

	/**
	 * A null link counts as allowed; otherwise the link must be neither kind of placeholder and
	 * must not be removed.
	 */
	public static boolean canAddWartungsprotokolle(HNRDeviceZuord deviceZuord) {
		boolean valid = deviceZuord == null;
		if (!valid) {
			valid = !deviceZuord.isDevicePlatzhalter() && !deviceZuord.isDeviceAlarmIdTauschPlatzhalter() && !deviceZuord.isDeviceAbgebaut();
		}
		return valid;
	}

	/**
	 * Any non-skipped Abbau event counts, whatever its date.
	 */
	public boolean isDeviceAbgebaut() {
		boolean abgebaut = false;
		for (HNRDeviceZuordVorgang vorgang : VorgangList) {
			if (vorgang.ModFlag == 3)
				continue;

			if (vorgang.Typ == HNRDeviceZuordVorgangTyp.Abbau.Id) {
				abgebaut = true;
				break;
			}
		}
		return abgebaut;
	}

	public boolean isHeuteGueltig() {
		MyDateTime now = MyDateTime.getCurrentDateTime();
		return MyDateTime.isNullOrEmpty(BisDatum) || (now.afterEqual(BisDatum));
	}

	/**
	 * With RufNrUeber the link's own number is used, otherwise the linked device's; an unknown
	 * device gives an empty string. getSIMKartennummer follows the same rule.
	 */
	public String getRufnummer() {
		String rueckRufnr = "";
		if (RufNrUeber)
			rueckRufnr = Rufnummer;
		else {
			HNRDevice hnrhm = (HNRDevice) AppServices.booleanEleventh.dao.findById(HilfsmittelId);
			if (hnrhm != null)
				rueckRufnr = hnrhm.Rufnummer;
		}
		return rueckRufnr;
	}

	public String getSIMKartennummer() {
		String simNr = "";
		if (RufNrUeber)
			 simNr = SIMKartennummer;
		else {
			HNRDevice hnrhm = (HNRDevice) AppServices.booleanEleventh.dao.findById(HilfsmittelId);
			if (hnrhm != null)
				simNr = hnrhm.SIMKartennummer;
		}
		return simNr;
	}

	public List<Integer> getAusstattungZuord() {
		return DaoHelper.parseIntList(Ausstattung);
	}

	/**
	 * Builds a union that keeps order: the link's own ids come first, then the device's ids not
	 * yet present, so own [1, 2] and device [2, 3] give [1, 2, 3].
	 */
	public List<Integer> getAusstattungAll() {
		List<Integer> alleAusstattungen = new MyArrayList<Integer>();
		ArrayList<Integer> lst = DaoHelper.parseIntList(Ausstattung);
		if (lst != null)
			alleAusstattungen.addAll(lst);

		HNRDevice hlpMitl = DaoHolderMain.hnrDeviceDao.findById(HilfsmittelId);
		if (hlpMitl != null) {
			lst = DaoHelper.parseIntList(hlpMitl.Zusaetz.Ausstattung);
			if (lst != null) {
				for (Integer id: lst) {
					if (!alleAusstattungen.contains(id))
						alleAusstattungen.add(id);
				}
			}
		}
		return alleAusstattungen;
	}

	/**
	 * Empty when a non-skipped Abbau event's Datum passes afterEqual against the current time;
	 * otherwise the prefixed alarm id.
	 */
	public String getCurrentAlarmID() {
		String alarmId = "";
		boolean addID = true;
		for (HNRDeviceZuordVorgang vorgang : VorgangList) {
			if (vorgang.ModFlag == 3)
				continue;

			if (vorgang.Typ == HNRDeviceZuordVorgangTyp.Abbau.Id && vorgang.Datum.afterEqual(MyDateTime.getCurrentDateTime())) {
				addID = false;
				break;
			}
		}
		if (addID)
			alarmId = getAlarmID();
		return alarmId;
	}

	/**
	 * Prepends the type's HILFSMITTEL_ART_HNR_ALARMID_PREFIX string: the prefix "A" and the
	 * AlarmID "123" give "A123". An empty AlarmID gives an empty result even if a prefix exists.
	 */
	public String getAlarmID() {
		String alarmId = "";
		if (!TextUtils.isEmpty(AlarmID)) {
			String alarmIdPrefix = "";
			GlobalInit gi = DaoHolderMain.globalInitHilfsmittelArtDao.findById(ArtId);
			if (gi != null)
				alarmIdPrefix = gi.getDetailStr1(GlobalInitDetail.GlobalInitDetailType.HILFSMITTEL_ART_HNR_ALARMID_PREFIX);
			StringBuilder sb = new StringBuilder(alarmIdPrefix);
			sb.append(AlarmID);
            alarmId = sb.toString();
		}
		return alarmId;
	}

	/**
	 * Unlike the phone number, the device's inventory number takes precedence, and the link's own
	 * InvNr is used only when no device is found.
	 */
	public String getInventarNummer() {
		String rueckinvNr = ""; 
        HNRDevice hnrhm = (HNRDevice) AppServices.booleanEleventh.dao.findById(HilfsmittelId);
        if (hnrhm != null)
        	rueckinvNr = hnrhm.InvNr;
        else
			rueckinvNr = InvNr;
		return rueckinvNr;
	}

	/**
	 * A found device's ModellId overrides the link's own, even when the device's value is null.
	 */
	public Integer getModellId() {
		Integer modId = ModellId;
		HNRDevice hlpMitl = (HNRDevice) AppServices.booleanEleventh.dao.findById(HilfsmittelId);
		if (hlpMitl != null)
			modId = hlpMitl.ModellId;
		return modId;
	}

	/* PROPERTIES END */



	public void addWartungsprotokoll(HNRDeviceWartungsprotokoll wsp) {
		WartungsprotokollList.add(wsp);
	}

	/**
	 * Copies the other link's data for an alarm-id change starting at abDatum. It does not copy
	 * AlarmID, HDZ, SIMKartennummer, DummyIdWechsel, BisDatum, the remarks, GSMSignal,
	 * PNCUpdateTyp, RaumzuordnungId or the maintenance logs. The event list starts empty, so the
	 * old link's history is not carried over.
	 */
	public void setIDWechselParameter(HNRDeviceZuord ddZu, MyDateTime abDatum) {
		AbDatum = abDatum;
		KlientId = ddZu.KlientId;
		HilfsmittelId = ddZu.HilfsmittelId;
		VerordnungId = ddZu.VerordnungId;
		AdresseId = ddZu.AdresseId;
		ArtId = ddZu.ArtId;
		ModellId = ddZu.ModellId;
		InvNr = ddZu.InvNr;
		Rufnummer = ddZu.Rufnummer;
		Tagestaste = ddZu.Tagestaste;
		TagestasteBem = ddZu.TagestasteBem;
		TagestasteRhyt = ddZu.TagestasteRhyt;
		GrueneTaste = ddZu.GrueneTaste;
		Ausstattung = ddZu.Ausstattung;
		DummyTausch = ddZu.DummyTausch;
		Eigentuemer = ddZu.Eigentuemer;
		AlarmPlanId = ddZu.AlarmPlanId;
		VorBisDatum = ddZu.VorBisDatum;
		Beschreibung = ddZu.Beschreibung;
		TeilnehmerNr = ddZu.TeilnehmerNr;
		Intervall = ddZu.Intervall;
		RufNrUeber = ddZu.RufNrUeber;
		State = ddZu.State;
		VorgangList = new MyArrayList<HNRDeviceZuordVorgang>();
	}

	/**
	 * Casts without a type check, so comparing against another ObjectDB type throws
	 * ClassCastException; equal removal state and equal AbDatum give 0.
	 */
	@Override
	public int compareTo(ObjectDB to) {
		// nicht abgebaute Geräte zuerst, danach aufsteigend nach AbDatum
		int thisAbgebaut = isDeviceAbgebaut() ? 1 : 0;
		int otherAbgebaut = ((HNRDeviceZuord) to).isDeviceAbgebaut() ? 1 : 0;
		if (thisAbgebaut > otherAbgebaut)
			return 1;
		else if (thisAbgebaut < otherAbgebaut)
			return -1;
		else {
			HNRDeviceZuord dd = (HNRDeviceZuord) to;
			if (dd.AbDatum.afterTime(AbDatum))
				return -1;
			else if (dd.AbDatum.beforeTime(AbDatum))
				return 1;
			else
				return 0;
		}
	}

	/**
	 * Builds the type label, adds " - Extern" when Eigentuemer is non-zero, then puts the model
	 * name on its own line when getModellId resolves to one.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		GlobalInit gi = DaoHolderMain.globalInitHilfsmittelArtDao.findById(ArtId);
		if (gi != null)
			sb.append(gi.toString());

		if (!IsInternDevice())
			sb.append(" - Extern");

		String modellName = DaoHolderMain.globalInitHilfsmittelModellDao.describeById(getModellId());
		if (!TextUtils.isEmpty(modellName)) {
			sb.append("\n");
			sb.append(modellName);
		}
		return sb.toString();
	}

	/**
	 * Appends an installation event flagged ModFlag 2 for the current employee, dated with a copy
	 * of abDatum.
	 */
	public void addVorgangAufbau(MyDateTime abDatum) {
		HNRDeviceZuordVorgang vorgang = new HNRDeviceZuordVorgang();
		vorgang.ModFlag = 2;
		vorgang.Datum = new MyDateTime(abDatum);
		vorgang.Typ = HNRDeviceZuordVorgangTyp.Aufbau.Id;
		vorgang.MitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
		VorgangList.add(vorgang);
	}

	public void addVorgangAbbau(MyDateTime abDatum, String deviceZuordBem, boolean sofortAusmustern) {
		HNRDeviceZuordVorgang vorgang = new HNRDeviceZuordVorgang();
		vorgang.ModFlag = 2;
		vorgang.Datum = new MyDateTime(abDatum);
		vorgang.Typ = HNRDeviceZuordVorgangTyp.Abbau.Id;
		vorgang.MitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
		vorgang.Beschreibung = deviceZuordBem;

		// Retiring at once ends the device's validity on the removal date and saves the device
		// immediately, before the event itself is appended; Ausmustern is flagged even when no
		// device is found.
		if (sofortAusmustern) {
			BaseDao dao = AppServices.booleanEleventh;
			HNRDevice hHsMitl = (HNRDevice) dao.dao.findById(HilfsmittelId);
			if (hHsMitl != null)
				hHsMitl.BisDatum = vorgang.Datum;

			vorgang.Ausmustern = true;
			dao.saveRecord(hHsMitl, false);
		}
		VorgangList.add(vorgang);
	}

	/**
	 * Placeholders are possible only when the type's HILFSMITTEL_ART_HNR_PLATZHALTER detail has
	 * Num1 equal to 1.
	 */
	public boolean canDevicePlatzhalter() {
		boolean canPlatzhalter = false;
		GlobalInit gi = DaoHolderMain.globalInitHilfsmittelArtDao.findById(ArtId);
		if (gi != null)
			canPlatzhalter = gi.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.HILFSMITTEL_ART_HNR_PLATZHALTER) == 1;
		return canPlatzhalter;
	}
}
