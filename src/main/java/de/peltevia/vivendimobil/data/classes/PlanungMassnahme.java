/*
 * Holds one planned care measure for a client and maps its fields to JSON names through
 * SerializedName. The template constructor copies values from a PlanungMassnahmeVorlage and
 * resolves the standard. It then works out the planning-mode bits in KennzMass, first from the
 * standard's master data and then from the Easyplan configuration of the parent theme field. Last,
 * it adds one entry to Zeiten. copy and clone transfer the scalar fields, and clone also
 * duplicates each Zeiten and Sort entry. The PlanungInterface getters give shared planning code
 * the short text, periods, times and sort order.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungInterface;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitInterface;

import java.util.List;
import java.util.Objects;

import unnamed.AppServices;
import unnamed.MobileEntityDao;
import unnamed.PlanungMassnahmeCache;
import unnamed.PlanungMassnahmeVorlage;
import unnamed.TextFormatUtils;

public class PlanungMassnahme extends ObjectDB implements PlanungInterface
{
	private static final long serialVersionUID = 3781515122759850619L;

	/**
	 * setStandard fills at most one of StandardId and KomplexId, and getStandardId reads KomplexId
	 * first when both are set.
	 */
	@SerializedName("ServiceId")
	public Integer StandardId = null;
	@SerializedName("ComplexId")
	public Integer KomplexId = null;// z.Z. wenn StandardId=Null - sonst SZeigt auf Komplexen
	@SerializedName("PflegebedPmId")
	public Integer KlientId = null;
	@SerializedName("ResidentId")
	public Integer EasyplanKlientId = null;
	public Integer SuccessorId = null;

	@SerializedName("Short")
	public String Kurztext = null;
	@SerializedName("IsShortTextIndividually")
	public boolean KurztextIndividuell = true;
	@SerializedName("Measure")
	public String Beschreibung = "";
	@SerializedName("Flag")
	public int KennzMass = 0;
	@SerializedName("Period")
	public int Periode = 0;
	@SerializedName("Count")
	public int Anzahl = 1;// pro Periode
	@SerializedName("Periodicity")
	public int AlleXPerioden = 0;// 0 = jede..1 = jede 2. usw.
	@SerializedName("Signature")
	public String Hdz = null;
	@SerializedName("SignatureLastMod")
	public String HdzLetzteMod = null;
	@SerializedName("DateLastMod")
	public MyDateTime DatumLetzteMod = new MyDateTime();
	@SerializedName("DocumentedOn")
	public MyDateTimeSeconds Systemzeit = new MyDateTimeSeconds();

	@SerializedName("PlanningTargetId")
	public Integer PlanungZielId = null;
	@SerializedName("StartDate")
	public MyDateTime AbDatum = new MyDateTime();
	@SerializedName("EndDate")
	public MyDateTime BisDatum = new MyDateTime();
	@SerializedName("Provider")
	public String ErbringerText = null;

	@SerializedName("StateReleaseCanceled")
	public int StatusFreigabeAbgesetzt = PlanungItemFreigabe.KeineFreigabeAbgesetzt.Id;
	@SerializedName("PlanningClosed")
	public int PlanungGesperrt = PlanungItemFreigabe.KeineFreigabe.Id;
	@SerializedName("ProviderId")
	public int ErbringerId = 0;
	@SerializedName("SignatureRelease")
	public String HdzFreigabe = null;
	@SerializedName("DateRelease")
	public MyDateTime DatumFreigabe = new MyDateTime();
	@SerializedName("MeasureRtf")
	public String BeschreibungRtf = null;

	public Integer PrescriptonId = null;
	public int AdditionTyp = 0;
	public Integer AdditionId = null;
	public String AdditionComment = null;

	public MyDateTime GeplantBis = new MyDateTime();        //bis wann ist Massnahme geplant?
	public String HardshipFactor = null;                    //Kennz für Wunsch/ Gewohnheit/ Wichtig
	public String MoreFlag = null;                            //Kennz für 'mehr Punkte'
	public int Order = 0;                                    //Reihenfolge für Eigenanteile
	public String OneMeasure = null;                            //Kennz eine Maßnahme
	public Integer PlanningFieldId = null;
	public Integer ManuelSorting = null;
	public Integer ServiceNgId = null;                                    //verweis auf planungs-Item

	public int WeekdaysNg = 0;                                    //bitmuste aus abgesetzten TAgen

	public Integer HistorieId = null;                    //verweis auf die abgesetzten/erledigten Planungs-Item

	public Integer ChangingKind = null;                    //0=neu , 1=ändern, 2 = absetzen

	public Integer GruppeId = null;                                    //gleiche Maßnahmen einordnen
	public Integer PlanungMassnahmeGruppeId = null;                    //Gruppe ändern

	@SerializedName("IsBeobachten")
	public boolean Beobachten = false;                                //Sonderplanung: Einsatz ohne Bericht durchführen
	public boolean VerordnungUndGenehmigt = false;

	public Integer SyncMassnahmeStatus = EinsatzItemSyncStatus.WieInStammdatenLeistungSync.Id;

	public Integer BereichId = null;

	public int PlanungsTyp = PlanungMassnahmeTyp.Easyplan.Id;

	/**
	 * Every instance starts with the NichtTerminieren bit, so getPlanungMode reports
	 * NichtTerminieren until setPlanungsMode changes the bits.
	 */
	public PlanungMassnahme() {
		KennzMass |= PlanungMassnahmeMode.NichtTerminieren.id;// Defaultwert
	}

	@Expose(deserialize = false, serialize = false)
	public MyArrayList<PlanungMassnahmeZeit> Zeiten = new MyArrayList<PlanungMassnahmeZeit>();
	@Expose(deserialize = false, serialize = false)
	public MyArrayList<PlanungMassnahmeSort> Sort = new MyArrayList<PlanungMassnahmeSort>();
	@Expose(deserialize = false, serialize = false)
	public MyArrayList<PlanungMassnahmeZusatz> Zusatz = new MyArrayList<PlanungMassnahmeZusatz>();
	@Expose(deserialize = false, serialize = false)
	public EasyplanDomainElement EP_Element = null;
	@Expose(deserialize = false, serialize = false)
	public int CountExecution = 0;

	/**
	 * The order matters: setStandard sets Kurztext, and EP_Element must exist before
	 * setPlanungsMode reads its ParentElementId and before canHaveZeitplan reads its
	 * KonfigElementId.
	 */
	public PlanungMassnahme(PlanungMassnahmeVorlage pVorlage, Integer pKlientId) {
		this();

		super.ModFlag = 2;
		Anzahl = pVorlage.Anzahl;
		Periode = pVorlage.Periode;
		AlleXPerioden = pVorlage.AlleXPerioden;
		KennzMass |= PlanungMassnahmeMode.NichtTerminieren.id;

		// An empty template start date falls back to the current date and time.
		if (!MyDateTime.isNullOrEmpty(pVorlage.AbDatum))
			AbDatum.setDate(pVorlage.AbDatum);
		else
			AbDatum.setDate(MyDateTime.getCurrentDateTime());

		BisDatum.setDate(pVorlage.BisDatum);

		KlientId = pKlientId;

		setStandard(pVorlage.StandardId, true);
		// The template description replaces the default empty string only when it is non-empty.
		if (!TextUtils.isEmpty(pVorlage.Beschreibung))
			Beschreibung = pVorlage.Beschreibung;
		//Zeiten...
		EP_Element = new EasyplanDomainElement(pKlientId);
		// setPlanungsModeStammdaten may overwrite KennzMass completely, so the NichtTerminieren
		// bit set above survives only if no standard is found.
		setPlanungsMode(pVorlage.StandardId, EP_Element.ParentElementId);

		PlanungMassnahmeZeit z = new PlanungMassnahmeZeit();
		z.AnzahlJeZeitraum = pVorlage.Anzahl;
		z.Wochentage = pVorlage.Wochentage;
		z.Zeitraeume = pVorlage.Zeitraeume;
		z.Dauer = pVorlage.Dauer;
		if (!MyDateTime.isTimeNullOrEmpty(pVorlage.Uhrzeit))
			z.Uhrzeit = new MyDateTime(pVorlage.Uhrzeit);
		// When the configuration forbids a schedule, the single time entry keeps its count and
		// duration but gets no weekdays or periods, and Periode becomes -1.
		if (!canHaveZeitplan()) {
			z.Wochentage = 0;
			z.Zeitraeume = 0;
			Periode = -1;
		}
		Zeiten.add(z);

	}

	/**
	 * Reads the MassZeitplan value (Num1) configured for the theme's KonfigElementMassnahmeId. A
	 * missing detail or a value of 0 only adds NichtTerminieren. Any other value replaces the mode
	 * bits only if the client's PLANUNG_AUS_STANDARD option exists with Num1 other than 1 and the
	 * value is not 4. Otherwise the bits from the master data stay as they are.
	 */
	private void setPlanungsModeEasyplan(Integer parentId) {
		EasyplanThemenfeld thema = (EasyplanThemenfeld) AppServices.myListFilter.dao.findById(parentId);
		if (thema != null)
			if (thema.KonfigElementMassnahmeId != null) {

				// get Mode aus Mengen-Konfig:
				int mMode = 0;

				EasyplanKonfigDetail kd = AppServices.textSearchSeventeenth.getKonfigDetail(thema.KonfigElementMassnahmeId, EasyplanKonfigDetailType.MassZeitplan.Id);
				if (kd != null)
					mMode = kd.Num1;

				if (mMode == 0) {

					KennzMass |= PlanungMassnahmeMode.NichtTerminieren.id;
				} else {
					// Option "Planung aus Standard" des Klienten
					EasyplanKonfigSetOption naecht = AppServices.konfigSetOptions.getKonfigSetOption(MobileEntityDao.getKonfigSetId(KlientId), EasyplanKonfigSetOption.PLANUNG_AUS_STANDARD);
					if (naecht != null)
						if (naecht.Num1 != 1)
							if (mMode != 4) {
								// Terminieren has id 0, so clearing or setting it changes nothing.
								// For example, KennzMass 0x12 with mode 2 is cleared to 0 and
								// stays 0, which getPlanungMode reports as Terminieren.
								KennzMass &= ~PlanungMassnahmeMode.NichtTerminieren.id;
								KennzMass &= ~PlanungMassnahmeMode.TerminierenOhneNachweis.id;
								KennzMass &= ~PlanungMassnahmeMode.Terminieren.id;

								if (mMode == 1)
									KennzMass |= PlanungMassnahmeMode.NichtTerminieren.id;
								else if (mMode == 3)
									KennzMass |= PlanungMassnahmeMode.TerminierenOhneNachweis.id;
								else
									KennzMass |= PlanungMassnahmeMode.Terminieren.id;
							}
				}
			}

	}

	/**
	 * Replaces KennzMass with the standard's flags and then strips single bits. For example, 0x1B
	 * loses BisBestaetigt and Hilfeform and becomes 0x12. If the id is not found, KennzMass is
	 * left unchanged.
	 */
	private void setPlanungsModeStammdaten(Integer stdId) {
		Standard st = (Standard) AppServices.dateiGroupFilter.dao.findById(stdId);
		if (st != null) {
			KennzMass = st.KennzMass;
			if (TextFormatUtils.hasFlags(KennzMass, PlanungMassnahmeMode.BisBestaetigt.id))
				KennzMass &= ~PlanungMassnahmeMode.BisBestaetigt.id;
			if (TextFormatUtils.hasFlags(KennzMass, PlanungMassnahmeMode.Hilfeform.id))
				KennzMass &= ~PlanungMassnahmeMode.Hilfeform.id;

			// In the template constructor PlanungsTyp still holds its Easyplan default, so these
			// two type rules apply only when PlanungsTyp is set before this runs.
			if (PlanungsTyp == PlanungMassnahmeTyp.Verordnung.Id)
				if (TextFormatUtils.hasFlags(KennzMass, PlanungMassnahmeMode.TerminierenOhneNachweis.id))
					KennzMass &= ~PlanungMassnahmeMode.TerminierenOhneNachweis.id;

			if (PlanungsTyp == PlanungMassnahmeTyp.VAP.Id)
				if (TextFormatUtils.hasFlags(KennzMass, PlanungMassnahmeMode.NichtTerminieren.id))
					KennzMass &= ~PlanungMassnahmeMode.NichtTerminieren.id;
		}
	}

	public void setPlanungsMode(Integer stdId, Integer parentId) {
		// The master data must come first because it overwrites KennzMass, which the Easyplan step
		// then only adjusts.
		setPlanungsModeStammdaten(stdId);
		setPlanungsModeEasyplan(parentId);
	}

	public void setStandard(Integer pStandardId, boolean replaceMnemo) {
		// Both ids are cleared first, so a standard that is not found leaves neither set, and
		// Kurztext stays untouched.
		StandardId = KomplexId = null;

		Standard std = (Standard) AppServices.dateiGroupFilter.dao.findById(pStandardId);
		if (std != null) {
			if (std.IstKomplex)
				KomplexId = std.externalId;
			else
				StandardId = std.externalId;
			if (replaceMnemo)
				Kurztext = std.Bezeichnung;
		}
	}

	/**
	 * Returns false only when EP_Element has a KonfigElementId whose MassZeitplan detail exists
	 * with Num1 of 0 or less. A missing element, id or detail allows a schedule, unlike
	 * setPlanungsModeEasyplan, which treats a missing detail as mode 0.
	 */
	public boolean canHaveZeitplan() {
		// aus Easyplan: Zeitplanung unzulässig - in Konfig....
		if (EP_Element != null) {
			if (EP_Element.KonfigElementId != null) {
				// get Mode aus Mengen-Konfig:
				int mMode = 0;

				EasyplanKonfigDetail kd = AppServices.textSearchSeventeenth.getKonfigDetail(EP_Element.KonfigElementId, EasyplanKonfigDetailType.MassZeitplan.Id);
				if (kd != null) {
					mMode = kd.Num1;
					if (mMode <= 0)
						return false;
				}
			}
		}
		return true;
	}

	@Override
	public PlanungMassnahme clone() {
		PlanungMassnahme m = new PlanungMassnahme();
		m.ModFlag = 2;
		m.copy(this);
		for (PlanungMassnahmeZeit z : Zeiten) {
			m.Zeiten.add(z.clone());
		}
		for (PlanungMassnahmeSort s : Sort) {
			PlanungMassnahmeSort sort = s.clone();
			m.Sort.add(sort);
		}
		return m;
	}

	/**
	 * Übernimmt die Daten von pItem, behält aber StandardId und KomplexId.
	 */

	public void copyToKomplexItems(PlanungMassnahme pItem) {
		// These two ids are saved because copy overwrites them with pItem's values.
		Integer sId = StandardId;
		Integer kId = KomplexId;
		copy(pItem);
		StandardId = sId;
		KomplexId = kId;
	}

	/**
	 * Date fields are written into this object's own MyDateTime instances through setDateTime
	 * instead of replacing the references.
	 */
	public void copy(PlanungMassnahme pItem) {
		AbDatum.setDateTime(pItem.AbDatum);
		BisDatum.setDateTime(pItem.BisDatum);
		StandardId = pItem.StandardId;
		KomplexId = pItem.KomplexId;
		EasyplanKlientId = pItem.EasyplanKlientId;
		KlientId = pItem.KlientId;

		Kurztext = pItem.Kurztext;
		Beschreibung = pItem.Beschreibung;
		KennzMass = pItem.KennzMass;
		Periode = pItem.Periode;
		Anzahl = pItem.Anzahl;
		AlleXPerioden = pItem.AlleXPerioden;

		Hdz = pItem.Hdz;
		HdzLetzteMod = pItem.HdzLetzteMod;
		DatumLetzteMod.setDateTime(pItem.DatumLetzteMod);
		Systemzeit.setDateTime(pItem.Systemzeit);

		PlanungZielId = pItem.PlanungZielId;

		ErbringerText = pItem.ErbringerText;
		ErbringerId = pItem.ErbringerId;

		StatusFreigabeAbgesetzt = pItem.StatusFreigabeAbgesetzt;
		KurztextIndividuell = pItem.KurztextIndividuell;

		PlanungGesperrt = pItem.PlanungGesperrt;
		HdzFreigabe = pItem.HdzFreigabe;
		DatumFreigabe.setDateTime(pItem.DatumFreigabe);
		BeschreibungRtf = pItem.BeschreibungRtf;

		PrescriptonId = pItem.PrescriptonId;
		AdditionTyp = pItem.AdditionTyp;
		AdditionId = pItem.AdditionId;
		AdditionComment = pItem.AdditionComment;
		GeplantBis.setDateTime(pItem.GeplantBis);
		HardshipFactor = pItem.HardshipFactor;
		MoreFlag = pItem.MoreFlag;
		Order = pItem.Order;
		OneMeasure = pItem.OneMeasure;

		PlanningFieldId = pItem.PlanningFieldId;
		ManuelSorting = pItem.ManuelSorting;
		ServiceNgId = pItem.ServiceNgId;
		WeekdaysNg = pItem.WeekdaysNg;
		HistorieId = pItem.HistorieId;
		ChangingKind = pItem.ChangingKind;
		GruppeId = pItem.GruppeId;
		PlanungMassnahmeGruppeId = pItem.PlanungMassnahmeGruppeId;
		Beobachten = pItem.Beobachten;
		VerordnungUndGenehmigt = pItem.VerordnungUndGenehmigt;
		SyncMassnahmeStatus = pItem.SyncMassnahmeStatus;
		BereichId = pItem.BereichId;
		PlanungsTyp = pItem.PlanungsTyp;
	}

	/**
	 * Active when there is no successor, or when BisDatum is set and falls within today from start
	 * to end of day. For example, a successor with BisDatum at 14:00 today is active, while one
	 * with BisDatum yesterday is not.
	 */
	public boolean isActive() {
		MyDateTime now = MyDateTime.getCurrentDateTime();
		Zeitraum zRichtigerTag = new Zeitraum(MyDateTime.getTagesBeginn(now), MyDateTime.getTagesEnde(now));
		return SuccessorId == null || (!MyDateTime.isNullOrEmpty(BisDatum) && zRichtigerTag.includesDateTime(BisDatum));
	}

	/**
	 * Reuses the last Sort entry with this Zeitraum, since the loop does not stop at the first
	 * match. Otherwise it creates a measure-type entry. Uhrzeit is not matched here, unlike in
	 * getSortForZeitraum. IndexParam takes this measure's externalId.
	 */
	public PlanungMassnahmeSort setSortForZeitraum(int zeitraum, int sort) {
		PlanungMassnahmeSort s = null;

		for (PlanungMassnahmeSort se : Sort)
			if (se.Zeitraum == zeitraum)
				s = se;

		if (s == null) {
			s = new PlanungMassnahmeSort();
			s.ModFlag = 2;
			s.SortTyp = PlanungMassnahmeSort.SortTyp_Massnahme;
			Sort.add(s);
		}
		s.Zeitraum = zeitraum;
		s.Reihenfolge = sort;
		s.IndexParam = externalId;
		s.KlientId = KlientId;
		s.setModified();
		return s;
	}

	@Override
	public int getSortForZeitraum(int pZeitraum, String pUhrzeit) {
		for (PlanungMassnahmeSort ms : Sort) {
			if (ms.Zeitraum == pZeitraum)
				if (Objects.equals(pUhrzeit, ms.Uhrzeit))
					return ms.Reihenfolge;
		}
		return Integer.MAX_VALUE;
	}

	/**
	 * TerminierenOhneNachweis takes priority: 0x12 has both bits set and yields
	 * TerminierenOhneNachweis, and 0 yields Terminieren.
	 */
	public PlanungMassnahmeMode getPlanungMode() {
		if (TextFormatUtils.hasFlags(KennzMass, PlanungMassnahmeMode.TerminierenOhneNachweis.id))
			return PlanungMassnahmeMode.TerminierenOhneNachweis;
		if (TextFormatUtils.hasFlags(KennzMass, PlanungMassnahmeMode.NichtTerminieren.id))
			return PlanungMassnahmeMode.NichtTerminieren;
		return PlanungMassnahmeMode.Terminieren;
	}

	//----------------------------- Interface

	@Override
	public String toString() {
		return getKurztext();
	}

	@Override
	public Integer getId() {
		return externalId;
	}

	@Override
	public boolean getBeobachten() {
		return Beobachten;
	}

	@Override
	public String getKurztext() {
		// Never returns null. An individual text falls back to "", and otherwise the description
		// comes from the standard or complex record.
		if (KurztextIndividuell) {
			if (TextUtils.isEmpty(Kurztext)) return "";
			else return Kurztext;
		} else {
			return AppServices.dateiGroupFilter.describeRecord(getStandardId());
		}
	}

	public Integer getStandardId() {
		if (KomplexId != null)
			return KomplexId;
		return StandardId;
	}

	@Override
	public int getPeriode() {
		return Periode;
	}

	@Override
	public Integer getAlleXPerioden() {
		return AlleXPerioden;
	}

	@Override
	public List<PlanungZeitInterface> getZeiten() {
		// The copy lets the list be typed by the interface. Adding to it leaves Zeiten unchanged,
		// but both lists hold the same elements.
		List<PlanungZeitInterface> list = new MyArrayList<PlanungZeitInterface>();
		list.addAll(Zeiten);
		return list;
	}

	@Override
	public List<PlanungMassnahmeSort> getSort() {
		// Returns the live list, so callers change this measure's sort entries directly.
		return Sort;
	}

	@Override
	public List<PlanungMassnahmeZusatz> getPlanungZusaetze() {
		return Zusatz;
	}

	public boolean hasEinnahmeOrt(Integer einnahmeOrt) {
		// Checks the time entries loaded from PlanungMassnahmeCache for this externalId, not the
		// in-memory Zeiten list.
		for (PlanungMassnahmeZeit z : (List<PlanungMassnahmeZeit>) PlanungMassnahmeCache.loadZeiten(externalId)) {
			if (z.hasEinnahmeOrt(einnahmeOrt))
				return true;
		}
		return false;
	}
}
