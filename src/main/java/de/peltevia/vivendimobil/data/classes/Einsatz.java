/*
 * Models one care visit: client, employee, tour, planned and actual time range inherited from
 * Zeitraum, status, type, the services performed (EinsatzItem) and their add-ons (EinsatzZusatz).
 * A group visit can hold child visits; getItems then returns the children's items instead of its
 * own, so the duration split, status checks and add-on gathering work across all children without
 * extra code. The dauer…Aufteilen methods spread the visit's total minutes over the items in
 * proportion to their planned minutes. setVorbelegungDurchfuehrung starts recording a visit and
 * resetVorbelegung undoes that start. Each instance can also act as a Comparator whose ordering is
 * the sort mode given to the constructor.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.EinsatzZusatzService;
import unnamed.MobileEntityDao;
import android.content.Context;
import unnamed.AppServices;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import unnamed.AppStateStore;
import unnamed.EinsatzFormatter;
import unnamed.EinsatzRules;
import unnamed.FilterDefaults;
import unnamed.KlientRepository;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.PathAndStringHelpers;
import unnamed.PlanungMassnahmeCache;
import unnamed.SyncDao;
import unnamed.BaseDao;
import unnamed.SyncType;
import unnamed.TextFormatUtils;

/**
 * Besides being a data record, an instance serves as a Comparator; create it with new
 * Einsatz(SORT_…) to choose the ordering that compare applies.
 */
public class Einsatz extends Zeitraum implements Serializable, Cloneable, Comparator<Einsatz>, UserReadStateInterface
{
	private static final long serialVersionUID = 1527946408144440341L;

	public static final String NEW_EINSATZ = "NEUER EINSATZ";
	public static final String MANUELL_EINSATZ = "MANUELLE ÄNDERUNG";

	public static final int GROUP_ID_GRUPPENLEISTUNG = -1;
	public static final int GROUP_ID_ADHOC = 0;

	/**
	 * Gson maps the JSON keys in SerializedName to these Java fields, so renaming a field keeps
	 * the wire format but changing an annotation value breaks it.
	 */
	@SerializedName("iPatient")
	public int KlientId = 0;
	@SerializedName("iMitarbeiter")
	public int MitarbeiterId = 0;
	@SerializedName("iTour")
	public int TourId = 0;
	/**
	 * Used as the tie-breaker in both date sort modes and as an identity field in equal();
	 * createGruppenEinsaetze copies it to a child when no free slot can be assigned.
	 */
	@SerializedName("EinsatzNr")
	public int ZeitraumNG = 0;
	/**
	 * Starts at -1 and is passed to MobileEntityDao.updateVitalwertAmounts when recording starts.
	 */
	public int ZeitraumPD = -1;
	@SerializedName("iAufgabe")
	public int AufgabeId = 0;
	/**
	 * Holds the day of the visit; setVorbelegungDurchfuehrung sets it to the day start of AbDatum
	 * whenever it moves the visit's times.
	 */
	public MyDateTime Datum = new MyDateTime();
	public boolean MitUhrzeit = true;
	public int Fahrzeit = 0;
	public String Bemerkung = ""; 
	/**
	 * Each item has its own Status as well; getStatus() reports ABGERECHNET when any own item is
	 * billed, whatever this field holds.
	 */
	public int Status = EinsatzStatus.GEPLANT.Id;
	@SerializedName("iEinsatzTyp")
	public int EinsatzTypId = EinsatzTyp.Ambulant.Id;
	
	public String HDZ = null;
	public int Position = 0;
	/**
	 * Stays null until setHDZ stamps the current time; isRoutineEinsatz treats a visit without a
	 * stamp but past the planned state as routine.
	 */
	public MyDateTimeSeconds Systemzeit = null;
	public int DetailTabellen = 0;
	public int Teilnehmer = 1;
	public int TeilnehmerNummer = 1;
	
	@SerializedName("Leistungen")
	public MyArrayList<EinsatzItem> Items = new MyArrayList<>();
	public Pflegebericht Bericht = null;
	
	/**
	 * Expose with both flags false only hides the field from a Gson instance that honours Expose
	 * annotations.
	 */
	@Expose(deserialize = false, serialize = false)
	public MyArrayList<EinsatzZusatz> AddOns = new MyArrayList<>();
	
	@Expose(deserialize = false, serialize = false)
	public int BerichtId = 0;
	@Expose(deserialize = false, serialize = false)
	public int CRMKontaktId = 0;
	@Expose(deserialize = false, serialize = false)
	public int GruppierungsId = 0;
	
	@Expose(deserialize = false, serialize = false)
	public List<Integer> KlientenIndizes = new ArrayList<>();
	@Expose(deserialize = false, serialize = false)
	public MyArrayList<Einsatz> ChildEinsaetze = new MyArrayList<>();
	
	/**
	 * Main key for the date sort modes and the tie-breaker for position and alpha-and-date
	 * sorting.
	 */
	@Expose(deserialize = false, serialize = false)
	public MyDateTime SortTime = new MyDateTime();
	/**
	 * Filled lazily by compare in alpha mode; in SORT_ALPHA_AND_DATE mode it is first tried as a
	 * date.
	 */
	@Expose(deserialize = false, serialize = false)
	public String SortText = "";

	@Expose(deserialize = false, serialize = false)
	public int EinsatzColor = 0;
	
	public final static int SORT_DATETIME = 1;
	public final static int SORT_DATETIME_DESC = 3;
	public final static int SORT_ALPHA = 2;
	public final static int SORT_ALPHA_AND_DATE = 6;
	public final static int SORT_POSITION = 4;
	public final static int SORT_KLIENT_ID = 5;
	/**
	 * Selects the branch compare takes; any value not listed falls to the alphabetical branch.
	 */
	private int iSortType = SORT_DATETIME;
	
	@Expose(deserialize = false, serialize = false)
	public String SearchText = "";

	@Expose(deserialize = false, serialize = false)
	public boolean isBedarfsGruppenangebot = false;
	
	@Expose(deserialize = false, serialize = false)
	public boolean isOptionalKomplex = false;

	/**
	 * Set after the first call to getAnteiligeDauerLeistungen so item durations are divided only
	 * once, however often the total is asked for.
	 */
	private boolean isChildEinsatzAnteiligBerechnet = false;

	public String FolgeAktionMediName = "";
	public String FolgeAktionMediMenge = "";

	public Einsatz() {
	}

	public Einsatz(int iSortType) {
		this.iSortType = iSortType;
	}

	/**
	 * Checks every medication item's prescription without stopping early; a group visit always
	 * reports false, even when a prescription has an undelivered dose.
	 */
	public boolean hasMedikamentNichtVerabreicht() {

		MedikamentVerordnung verordnung;
		boolean hasNichtVerabreicht = false;

		for (EinsatzItem lEinsatzItem : getItems()) {

			if (!lEinsatzItem.isMedikament()) {
				continue;
			}

			verordnung = AppContext.medicationPrescriptionModule.getVerordnung(lEinsatzItem.RefPlanungId);

			if(verordnung !=null && verordnung.hasNichtVerabreicht()){
				hasNichtVerabreicht = true;
			}
		}

		return isGruppenEinsatz() ? false : hasNichtVerabreicht;
	}

	/**
	 * ModFlag 2 is the value clone gives new copies, so a child that still carries it counts as an
	 * ad hoc client.
	 */
	public boolean hasAdHocKlienten()
	{
		for (Einsatz e : ChildEinsaetze)
		{
			if ((e.ModFlag == 2))
				return true;
		}
		return false;
	}
	
	/**
	 * The variable is overwritten on each medication item, so the result is the prescription of
	 * the last medication item, or null when there is none or that lookup finds nothing.
	 */
	public MedikamentVerordnung getMedikamentVerordnung() {

		MedikamentVerordnung verordnung = null;

		for (EinsatzItem lEinsatzItem : getItems()) {

			if (!lEinsatzItem.isMedikament()) {
				continue;
			}

			verordnung = AppContext.medicationPrescriptionModule.getVerordnung(lEinsatzItem.RefPlanungId);
		}

		return verordnung;
	}

	/**
	 * True as soon as one medication item has a prescription with a variable amount, for example a
	 * dose that depends on a vital sign.
	 */
	public boolean isVitalwertabhaengigeMedigabe() {

		for (EinsatzItem lEinsatzItem : getItems()) {

			if (!lEinsatzItem.isMedikament()) {
				continue;
			}

			MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(lEinsatzItem.RefPlanungId);

			if (verordnung != null && verordnung.hasVariableMenge()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Only performed items count; a time-based item that was not performed does not make the visit
	 * time-based.
	 */
	public boolean isZeitbasiert()
	{
		for (EinsatzItem e : getItems()) {
			if (e.isDurchgefuehrt() && e.isZeitbasiert()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Pins every performed module-based item to its planned minutes and marks it fixed, so the
	 * split that follows gives the remaining minutes only to time-based items. Example: 60 minutes
	 * and a module item planned at 20 leaves 40 for the time-based items.
	 */
	public void adjustZeitbasiertDauernOnly() {

		for (EinsatzItem e : getItems()) {
			if (e.isDurchgefuehrt()) {
				if (!e.isZeitbasiert()) {
					e.IstDauer = e.SollDauer;
					e.DauerFix = true;
					e.setModified();
				}
			}
		}
		dauerIstProzAufteilen();
	}

	/**
	 * Mirror of adjustZeitbasiertDauernOnly: the time-based items are pinned and the module-based
	 * items share what is left.
	 */
	public void adjustModulbasiertDauernOnly() {

		for (EinsatzItem e : getItems()) {
			if (e.isDurchgefuehrt()) {
				if (e.isZeitbasiert()) {
					e.IstDauer = e.SollDauer;
					e.DauerFix = true;
					e.setModified();
				}
			}
		}
		dauerIstProzAufteilen();
	}

	/**
	 * Only fills actual durations that are still 0 and does no redistribution, so the sum may
	 * differ from the visit's length.
	 */
	public void adjustLeistungsDauernSollGleichIst() {

		for (EinsatzItem e : getItems()) {
			if (e.isDurchgefuehrt()) {
				if (e.IstDauer == 0) {
					e.IstDauer = e.SollDauer;
					e.setModified();
				}
			}
		}
	}

	public void adjustLeistungsDauern(EinsatzZeitbasiertMode mode) {

		// Child visits compute their split from their own times, so the parent's start and end are
		// copied into each child before its split.
		if (isGruppenAngebotEinsatz()) {
			for (Einsatz childEinsatz : ChildEinsaetze) {
				childEinsatz.AbDatum.setDateTime(AbDatum);
				childEinsatz.BisDatum.setDateTime(BisDatum);
				childEinsatz.dauerIstProzAufteilen();
			}
		} else if (isZeitbasiert()) {
			if (mode == EinsatzZeitbasiertMode.EinzelnStoppen) {
				dauerIstProzAufteilen();
			} else if (mode == EinsatzZeitbasiertMode.AbweichungZeitbasierte) {
				adjustZeitbasiertDauernOnly();
			}else if (mode == EinsatzZeitbasiertMode.AbweichungModulbasierte) {
				adjustModulbasiertDauernOnly();
			} else {
				dauerIstProzAufteilen();
			}
		} else {
			dauerIstProzAufteilen();
		}
		// The calculation flag in the app state is cleared after every path, whichever split ran.
		AppServices.hashFilter.removeValue("EINSATZ_CALC_FLAG");
	}

	/**
	 * When the fixed durations of performed items add up to more than the visit lasts, every item
	 * is unfixed so the split can treat them all as free. Example: 30 minutes with fixed items of
	 * 20 and 20 (40 > 30) clears all flags.
	 */
	private boolean needAdjustIstDauerFix() {

		int fixDauer = 0;

		for (EinsatzItem i : getItems()) {
			if (i.isDurchgefuehrt() && i.DauerFix) {
				fixDauer += i.IstDauer;
			}
		}
		if (fixDauer > getDauerMinuten()) {
			for(EinsatzItem i : getItems()) {
				i.DauerFix = false;
			}
			return true;
		}
		return false;
	}

	// Verteilt die Einsatzdauer anteilig nach Solldauer auf die durchgefuehrten Leistungen
	public boolean dauerIstProzAufteilen() {
		// Splits getDauerMinuten over the performed items that are not fixed, in proportion to
		// SollDauer, and gives the last such item the remainder left by integer truncation.
		// Example: 60 minutes, performed A (Soll 10) and B (Soll 20), unperformed C: A gets
		// 60/30*10 = 20, B gets the remaining 40, C gets 0. Returns false only for an empty item
		// list.
		int size = getItems().size();
		float divisor = getDauerMinuten();
		float divisorPlaner = 0;
		int lastItem = -1;
		int lfdNrSoll = 0;

		if (size == 0) {
			return false;
		}

		// A visit without a client gets its whole duration on the first item; the other items are
		// left as they are.
		if (KlientId == 0) {
			EinsatzItem item = getItems().get(0);

			if (item != null) {
				item.IstDauer = (int)divisor;
				item.setModified();
			}
		}
		else
		{
			// Its result is not used; what matters is the side effect of clearing DauerFix on
			// overflow.
			needAdjustIstDauerFix();

			// First pass: removes the fixed minutes from the total, whether or not the item was
			// performed, sums the planned minutes of the free performed items and remembers the
			// index of the last one.
			for (EinsatzItem i : getItems()) {
				if (i.DauerFix) {
					divisor = divisor - i.IstDauer;
				} else if (i.isDurchgefuehrt()) {
					divisorPlaner = divisorPlaner + i.SollDauer;
					lastItem = lfdNrSoll;
				}
				lfdNrSoll++;
			}

			// Fixed minutes can still exceed the total when unperformed fixed items are counted,
			// so the pool is clamped to 0 instead of giving negative durations.
			if(divisor < 0){
				divisor = 0;
			}

			int modi = (int) divisor;
			int lfdNr = 0;
			EinsatzItem lastUebernommeneItem = null;

			for (EinsatzItem i : getItems()) {
				if (i.isDurchgefuehrt()) {
					if (!i.DauerFix) {
						if(lfdNr < lastItem) {
							if (divisorPlaner != 0) {
								// Proportional share truncated to whole minutes; what is lost
								// stays in modi for the last free item.
								i.IstDauer = (int) (divisor / divisorPlaner * i.SollDauer);
							} else {
								// Used when all free performed items plan 0 minutes; size counts
								// every item, fixed and unperformed ones included, so 60 minutes
								// over 4 items gives 15 each.
								i.IstDauer = (int) (divisor / size);
							}
							modi = modi - i.IstDauer;
						} else {
							// The last free performed item takes whatever is left, so the free
							// items add up to the available minutes exactly.
							i.IstDauer = modi;
							modi = 0;
						}

						i.setModified();
					}
					lastUebernommeneItem = i;
				} else {
					// Unperformed items are reset to 0 without being marked modified.
					i.IstDauer = 0;
				}
				lfdNr++;
			}

			// modi stays positive only when no free performed item exists; the rest then goes to
			// the last performed fixed item. Example: 60 minutes with a single fixed performed
			// item of 40 gives it 60.
			if (modi > 0 && lastUebernommeneItem != null){
				lastUebernommeneItem.IstDauer = lastUebernommeneItem.IstDauer + modi;
			}
		}
		return true;
	}

	/**
	 * Same scheme as dauerIstProzAufteilen for planned minutes, but it targets unperformed free
	 * items, sets performed free items to 0, does not clear fixed flags first and has no final
	 * rest step.
	 */
	public boolean dauerSollProzAufteilen() {
		int size = getItems().size();
		float divisor = getDauerMinuten();
		float divisorPlaner = 0;
		int lastItem = -1;
		int lfdNrSoll = 0;

		if (size == 0) {
			return false;
		}

		if (KlientId == 0) {
			EinsatzItem item = getItems().get(0);

			if (item != null) {
				item.SollDauer = (int)divisor;
				item.setModified();
			}
		}
		else
		{
			for (EinsatzItem i : getItems()) {
				if (i.DauerFix) {
					divisor = divisor - i.SollDauer;
				} else if (!i.isDurchgefuehrt()) {
					divisorPlaner = divisorPlaner + i.SollDauer;
					lastItem = lfdNrSoll;
				}
				lfdNrSoll++;
			}

			if(divisor < 0){
				divisor = 0;
			}

			int modi = (int) divisor;
			int lfdNr = 0;

			for (EinsatzItem i : getItems()) {
				if (!i.DauerFix) {
					if (!i.isDurchgefuehrt()){
						if(lfdNr < lastItem) {
							if (divisorPlaner != 0) {
								// Uses the item's current planned minutes as its weight before
								// overwriting them.
								i.SollDauer = (int) (divisor / divisorPlaner * i.SollDauer);
							} else {
								i.SollDauer = (int) (divisor / size);
							}
							modi = modi - i.SollDauer;
						} else {
							i.SollDauer = modi;
						}
					} else {
						i.SollDauer = 0;
					}
					i.setModified();
				}
				lfdNr++;
			}
		}
		return true;
	}

	/**
	 * Returns the visit length in minutes, followed by the travel time in parentheses when
	 * requested and positive; a negative length gives an empty duration text.
	 */
	public String getDauerString(boolean addfahrtzeit)	
	{
		
		int iDauer = getDauerMinuten();
		String sDauer = "";
		if (iDauer >= 0) {
			sDauer = PathAndStringHelpers.concatIntString(iDauer, "");
		}

		if (addfahrtzeit && Fahrzeit > 0) {
			sDauer = PathAndStringHelpers.appendIntString(PathAndStringHelpers.newBuilderStrings(sDauer, " ("), ")", Fahrzeit);
		}
		
		return sDauer;
	}

	/**
	 * Moves the start back by the travel time. Example: AbDatum 08:00 with Fahrzeit 15 gives
	 * 07:45.
	 */
	public MyDateTime getEinsatzBeginnMitFahrzeit(){

		MyDateTime fahrzeit = new MyDateTime(AbDatum);
		fahrzeit.addMinutes(Fahrzeit *-1);

		return fahrzeit;
	}

	/**
	 * Report-type add-ons are skipped, because getAddOns(false) filters them out.
	 */
	public EinsatzZusatz getFirstUnfinished() {

		for (EinsatzZusatz z : getAddOns(false)) {
			if (!z.isReady()) {
				return z;
			}
		}
		return null;
	}

	public boolean isAllEinsatzItemsDurchgefuehrt() {

		for (EinsatzItem i : getItems()) {
			if (!i.isDurchgefuehrt()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Hidden for special tasks, multi-person visits, area measures, and group visits that have no
	 * children yet.
	 */
	public boolean canShowZusaetze()
	{
		boolean show = !isSonderaufgabe() && ((!isGruppenEinsatz() || ChildEinsaetze.size() != 0));
		show = show && !isMultiPersonEinsatz();
		show = show && !isBereichsmassnahme();
		return show;
	}

	/**
	 * Collects one export bundle per item with a positive temporary vital value, plus the ready
	 * care-visit add-ons linked to this visit's items; the HashSet drops duplicate bundles.
	 */
	@Override
	public HashSet<ExportBundle> getExportBundle()
	{
		HashSet<ExportBundle> bundles = new HashSet<>();

		for (EinsatzItem item : getItems()) {
			int iVitalwert = item.tempVitalwert;
			if (iVitalwert <= 0) {
				continue;
			}
			bundles.add(new ExportBundle(SyncType.KlientVitalwert, iVitalwert));
		}

		BaseDao pflegevisiteRepository = AppServices.textSearchSixth;
		ArrayList<Integer> pflegevisiteIds = new ArrayList<>();

		// Visits without an external id are not yet stored, so no linked care-visit add-ons are
		// looked up.
		if (externalId != null) {
			MyArrayList<EinsatzItem> items = getItems();
			if (items != null && !items.isEmpty()) {
				StringBuilder itemIds = new StringBuilder();
				for (EinsatzItem item : items) {
					if (item.externalId == null) {
						continue;
					}
					if (itemIds.length() > 0) {
						itemIds.append(",");
					}
					itemIds.append(item.externalId);
				}

				// Only the add-on type is bound as a query argument; the item ids are placed
				// directly into the IN list.
				ArrayList<String> args = new ArrayList<>();
				StringBuilder where = new StringBuilder("Typ=?");
				args.add("" + EinsatzZusatzTyp.Pflegevisite.typeId);
				// When no item has an externalId, nothing is queried.
				if (itemIds.length() > 0) {
					where.append(" AND LeistungId IN (");
					where.append(itemIds);
					where.append(")");

					for (EinsatzZusatz zusatz : (ArrayList<EinsatzZusatz>) pflegevisiteRepository.queryRaw(where.toString(),
							args.toArray(new String[args.size()]))) {
						if (!zusatz.isReady()) {
							continue;
						}
						pflegevisiteIds.add(zusatz.RefId);
					}
				}
			}
		}

		for (Integer pflegevisiteId : pflegevisiteIds) {
			bundles.add(new ExportBundle(SyncType.Pflegevisite, pflegevisiteId));
		}

		return bundles;
	}

	/**
	 * Only for optional complexes that are stored but not performed: items without a positive
	 * external id are marked with ModFlag 3 and deleted through the item repository.
	 */
	public void deleteOptionaleKomplexTempItems() {

		if(isOptionalKomplex && !isDurchgefuehrt() && !isNew()) {

			for (int i=0; i < getItems().size(); i++) {
				EinsatzItem item = getItems().get(i);

				if(item.getExtIdAsLong() == null || item.getExtIdAsLong() <= 0) {
					item.ModFlag = 3;
					AppServices.textSearchFifth.deleteEinsatzItem(item);
				}
			}
		}
	}

	/**
	 * True for an outpatient type, or when any non-group child is outpatient.
	 */
	public boolean isAmbulantEinsatz() {

		if (EinsatzTypId == EinsatzTyp.Ambulant.Id) {
			return true;
		}

		for(Einsatz child : ChildEinsaetze) {
			if(child.isGruppenEinsatz()) {
				continue;
			}
			if(child.EinsatzTypId == EinsatzTyp.Ambulant.Id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Group children are skipped during the recursion, so a group inside a group is never
	 * searched. An ad hoc group offer counts as inpatient through isAdhocGruppenAngebotEinsatz.
	 */
	public boolean isStationaerEinsatz()
	{
		if(EinsatzTypId == EinsatzTyp.Stationaer.Id || EinsatzTypId == EinsatzTyp.StationaerAdhokMassnahme.Id
				|| EinsatzTypId == EinsatzTyp.StationaerBericht.Id || EinsatzTypId == EinsatzTyp.Bereichmassnahme.Id
				|| isAdhocGruppenAngebotEinsatz()) {
			return true;
		}

		for(Einsatz child : ChildEinsaetze) {
			if(child.isGruppenEinsatz()) {
				continue;
			}
			if(child.isStationaerEinsatz()) {
				return true;
			}
		}

		return false;
	}

	public boolean isGruppenEinsatz() {
		return EinsatzTypId == EinsatzTyp.Gruppe.Id;
	}

	public boolean isMultiPersonEinsatz() {
		// && binds tighter than ||, so this reads: a group with more than one client, or any group
		// offer.
		return isGruppenEinsatz() && KlientenIndizes.size() > 1 || isGruppenAngebotEinsatz();
	}

	public boolean isGruppenSitzungEinsatz() {
		return isSitzungEinsatz() && KlientenIndizes.size() > 1;
	}

	public boolean isGruppenAngebotEinsatz() {
		// A non-zero grouping id marks a group offer; a negative one also makes it ad hoc.
		return isGruppenEinsatz() && isStationaerEinsatz() && GruppierungsId != 0;
	}

	public boolean isAdhocGruppenAngebotEinsatz() {
		return isGruppenEinsatz() && GruppierungsId < 0;
	}

	/**
	 * Looks only at this visit's own Items and reports true when any of them refers to a group
	 * offer.
	 */
	public boolean isGruppenAngebotTeilnehmerEinsatz() {

		if(!isStationaerEinsatz()) {
			return false;
		}

		for (EinsatzItem item : Items) {

			if(item.RefGruppenAngebotId != null) {
				return true;
			}
		}
		return false;
	}

	public boolean isBedarfsMedikation(){
		return isAdhokStationaerEinsatz() && isMedigabe();
	}

	public boolean isAdhokStationaerEinsatz() {

		// Ad hoc inpatient means new, not a group, and not made from a moved visit.
		return isStationaerEinsatz() && isNew() && !isGruppenEinsatz() && !isNewCreatedEinsatzFromMovedEinsatz();
	}

	/**
	 * An item with a parent reference but no appointment reference marks a visit that was made by
	 * moving another one.
	 */
	private boolean isNewCreatedEinsatzFromMovedEinsatz() {

		for(EinsatzItem einsatzItem : getItems()) {

			if(einsatzItem.RefParentId != null && einsatzItem.RefTerminId == null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isNewDBItem() {
		return isNew();
	}

	public boolean isPflegevisite() {
		return EinsatzTypId == EinsatzTyp.Pflegevisite.Id;
	}

	public boolean isPflegebericht() {
		return EinsatzTypId == EinsatzTyp.StationaerBericht.Id;
	}

	public boolean isSitzungEinsatz() {
		return EinsatzTypId == EinsatzTyp.Sitzung.Id;
	}

	public boolean isAdhokMassnahme() {
		return EinsatzTypId == EinsatzTyp.StationaerAdhokMassnahme.Id;
	}

	public boolean isBereichsmassnahme() {
		return EinsatzTypId == EinsatzTyp.Bereichmassnahme.Id;
	}

	/**
	 * With children the answer comes from the non-group children; without children a visit is
	 * routine when it has left the planned state but has no system time stamp.
	 */
	public boolean isRoutineEinsatz()
	{
		if(isStationaerEinsatz()){

			if(ChildEinsaetze.size() > 0) {
				for(Einsatz child : ChildEinsaetze) {
					if(child.isGruppenEinsatz()) {
						continue;
					}
					if(child.isRoutineEinsatz()) {
						return true;
					}
				}
				return false;
			}
			return Status != EinsatzStatus.GEPLANT.Id && MyDateTime.isNullOrEmpty(Systemzeit);
		}
		return false;
	}

	public boolean isSonderaufgabe() {
		return EinsatzTypId == EinsatzTyp.Sonderaufgabe.Id;
	}

	public boolean isMedigabe()
	{
		for (EinsatzItem item : getItems()) {
			if (item.isMedikament()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Merges every item add-on missing from the AddOns cache (checked with contains), then keeps
	 * those of the given type that the user may view.
	 */
	public MyArrayList<EinsatzZusatz> getAddonsCheckReadAccess(int typ) {

		for (EinsatzItem item : getItems()) {

			for (EinsatzZusatz lEinsatzZusatz : item.Zusaetze) {
				if (!AddOns.contains(lEinsatzZusatz)) {
					AddOns.add(lEinsatzZusatz);
				}
			}
		}

		MyArrayList<EinsatzZusatz> einsatzZusatzMyArrayList = new MyArrayList<>();

		for (EinsatzZusatz lEinsatzZusatz : AddOns) {

			if (lEinsatzZusatz.Typ == typ && hasReadAccessForZusatzTyp(lEinsatzZusatz.Typ)) {
				einsatzZusatzMyArrayList.add(lEinsatzZusatz);
			}
		}

		return einsatzZusatzMyArrayList;
	}

	/**
	 * Only balance, nutrition, positioning and injection-scheme types are visible; the first three
	 * depend on the module's view right, and any other type returns false.
	 */
	private boolean hasReadAccessForZusatzTyp(int einsatzZusatzTyp) {

		if (EinsatzZusatzTyp.isBilanzierung(einsatzZusatzTyp)) {
			return AppContext.balanceSheetModule.canView();
		} else if(einsatzZusatzTyp == EinsatzZusatzTyp.Ernaehrung.typeId) {
			return AppContext.nutritionModule.canView();
		} else if(einsatzZusatzTyp == EinsatzZusatzTyp.Lagerung.typeId) {
			return AppContext.movementPlanModule.canView();
		} else if(einsatzZusatzTyp == EinsatzZusatzTyp.Spritzschema.typeId) {
			return true;
		}
		return false;
	}

	public MyArrayList<EinsatzZusatz> getAddOns() {
		return getAddOns(false);
	}

	/**
	 * When the cache is empty, each item's add-ons are passed through addZusatz. With
	 * includeBericht true the cache itself is returned, so changes to the list change this visit;
	 * otherwise a new filtered list is returned.
	 */
	public MyArrayList<EinsatzZusatz> getAddOns(boolean includeBericht)
	{
		if (AddOns.size() <= 0) {
			for (EinsatzItem item : getItems()) {
				addZusatz(item.Zusaetze);
			}
		}

		if (!includeBericht) {
			MyArrayList<EinsatzZusatz> out = new MyArrayList<>();
			for (EinsatzZusatz addon : AddOns) {
				if (addon.Typ == EinsatzZusatzTyp.Bericht.typeId) {
					continue;
				}
				out.add(addon);
			}
			return out;
		}

		return AddOns;
	}

	public MyArrayList<EinsatzZusatz> getAddOnsByTyp(EinsatzZusatzTyp typ) {

		MyArrayList<EinsatzZusatz> einsatzZusatzMyArrayList = new MyArrayList<>();

		// Asks for report add-ons too, so the Bericht type can be filtered for here.
		for (EinsatzZusatz lEinsatzZusatz : this.getAddOns(true)) {

			if (lEinsatzZusatz.Typ == typ.typeId) {
				einsatzZusatzMyArrayList.add(lEinsatzZusatz);
			}
		}

		return einsatzZusatzMyArrayList;
	}

	/**
	 * Stamps the visit with the logged-in employee, their initials and the current time.
	 */
	public void setHDZ()
	{
		AppStateStore as = AppServices.hashFilter;
		MitarbeiterId = as.getMitarbeiterId();
		HDZ = as.getHandzeichen();
		Systemzeit = new MyDateTimeSeconds(MyDateTimeSeconds.getCurrentDateTime());
	}

	public boolean hasBerichtsEintrag()
	{
		return BerichtId != 0;
	}
	
	/**
	 * With children this returns a new list of all children's items and ignores the parent's own
	 * Items; adding to or removing from that list does not change the children, so use addItem and
	 * removeItem.
	 */
	public MyArrayList<EinsatzItem> getItems() {
		if (ChildEinsaetze.size() > 0) {
			MyArrayList<EinsatzItem> out = new MyArrayList<>();
			for (Einsatz e : ChildEinsaetze) {
				out.addAll(e.Items);
			}
			return out;
		}
		return Items;
	}

	/**
	 * Goes to the child whose id matches the item's EinsatzId, or to the first child when there is
	 * no id or no match.
	 */
	public void addItem(EinsatzItem item) {
		if (ChildEinsaetze.size() > 0) {
			if (item.EinsatzId != null) {
				Einsatz e = ChildEinsaetze.find(item.EinsatzId);
				if (e != null) {
					e.Items.addNew(item);
					return;
				}
			}
			ChildEinsaetze.get(0).Items.addNew(item);
		} else {
			Items.addNew(item);
		}
	}

	/**
	 * With children, an item without a matching child id is not removed anywhere.
	 */
	public void removeItem(EinsatzItem item) {
		if (ChildEinsaetze.size() > 0) {
			if (item.EinsatzId != null) {
				Einsatz e = ChildEinsaetze.find(item.EinsatzId);
				if (e != null) {
					e.Items.remove(item);
				}
			}
		} else {
			Items.remove(item);
		}
	}

	public boolean isGeloescht() {
		return Status == EinsatzStatus.GELOESCHT.Id;
	}

	public boolean isUnbearbeitet() {
		for (EinsatzItem i : getItems()) {
			if (i.isDurchgefuehrt()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Sums Anzahl over the own Items; an empty list also counts as on demand.
	 */
	public boolean isBedarfEinsatz() {
		if (!isGruppenEinsatz()) {
			int menge = 0;
			for (EinsatzItem i : Items) {
				menge += i.Anzahl;
			}

			return menge == 0;
		}
		return false;
	}

	/**
	 * Checks standard property 1504 on each measure's complex and then on the measure itself, and
	 * returns true when a match is valid for today.
	 */
	public boolean isBerichtPflichtByStandardEigenschaft() {

		boolean isEigenschaftWithMedikamentkomplexGefunden = false;
		boolean isEigenschaftWithMedikamentGefunden = false;

		for (EinsatzItem i : getItems()) {

			if (!i.isMassnahme()) {
				continue;
			}

			StandardEigenschaft standardEigenschaft = null;

			if (i.RefKomplexId != null) {

				standardEigenschaft = AppServices.dateiGroupFilter.findStandardEigenschaft(i.RefKomplexId, 1504);

				if (standardEigenschaft != null) {
					// A match counts only when today falls within the property's AbDatum to
					// BisDatum range.
					Zeitraum premissionZeitraum = new Zeitraum(standardEigenschaft.AbDatum, standardEigenschaft.BisDatum);
					isEigenschaftWithMedikamentkomplexGefunden = premissionZeitraum.includesDay(MyDateTime.getCurrentDateTime());
				}
			}

			if (!isEigenschaftWithMedikamentkomplexGefunden) {

				standardEigenschaft = AppServices.dateiGroupFilter.findStandardEigenschaft(i.getMassnahmeId(), 1504);

				if (standardEigenschaft != null) {
					Zeitraum premissionZeitraum = new Zeitraum(standardEigenschaft.AbDatum, standardEigenschaft.BisDatum);
					isEigenschaftWithMedikamentGefunden = premissionZeitraum.includesDay(MyDateTime.getCurrentDateTime());
				}
			}

			if (isEigenschaftWithMedikamentkomplexGefunden || isEigenschaftWithMedikamentGefunden) {
				return true;
			}
		}

		return false;
	}


	/**
	 * A single billed own item makes the whole visit count as billed.
	 */
	public int getStatus()	{
		for (EinsatzItem item : Items) {
			if (item.Status == EinsatzStatus.ABGERECHNET.Id) {
				return EinsatzStatus.ABGERECHNET.Id;
			}
		}
		return Status;
	}
	
	public boolean isGeplant() {
		return Status == EinsatzStatus.GEPLANT.Id;
	}

	public boolean isAbgesagt()
	{
		return Status == EinsatzStatus.ABGESAGT.Id;
	}

	public boolean isErfassungGestartet()
	{
		return Status == EinsatzStatus.BEGONNEN.Id || Status == EinsatzStatus.ANFAHRT.Id;
	}

	/**
	 * Cancelled and billed visits also count as done.
	 */
	public boolean isDurchgefuehrt()
	{
		return (Status == EinsatzStatus.DURCHGEFUEHRT.Id || Status == EinsatzStatus.ABGESAGT.Id || Status == EinsatzStatus.ABGERECHNET.Id);
	}

	/**
	 * True when the visit counts as done but none of its items was performed; an empty item list
	 * also gives true, since 0 equals 0.
	 */
	public boolean isNichtDurchgefuehrt()
	{

		if (isDurchgefuehrt()) {

			int counter = 0;

			for (EinsatzItem einsatzItem : getItems()) {
				if (!einsatzItem.isDurchgefuehrt()) {
					counter++;
				}
			}

			if (getItems().size() == counter) {
				return true;
			}
		}
		return false;
	}

	public boolean isBilanzierungsEinsatz()
	{
		// An inpatient, completed visit with exactly one item that refers neither to a measure nor
		// to a complex counts as a balance visit.
		if (isStationaerEinsatz() && isDurchgefuehrt() && getItems().size() == 1) {

			for (EinsatzItem item : getItems()) {
				if (item.RefId == null && item.RefKomplexId == null) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isVerschoben() {
		return Status == EinsatzStatus.VERSCHOBEN.Id;
	}
	
	/**
	 * Divides each own item's duration by teiler once and writes it back. Example: 25 minutes,
	 * teiler 3: floor(25/3) = 8, plus the rest 25 % 3 = 1 gives 9 with addRest, or 8 without. A
	 * teiler of 1 or less changes nothing but still sets the flag. The total comes from getItems,
	 * which uses the children's items when there are any.
	 */
	public int getAnteiligeDauerLeistungen(boolean ist, int teiler, boolean addRest) {
		for (EinsatzItem item : Items) {
			int dauer = ist ? item.IstDauer : item.SollDauer;
			if (teiler > 1 && !isChildEinsatzAnteiligBerechnet) {
				int anzahl_prot_tag = (int) Math.floor((double) dauer / (double) teiler);
				// Rest der Division aufschlagen
				if (addRest) {
					anzahl_prot_tag += (dauer % teiler);
				}
				if (ist) {
					item.IstDauer = anzahl_prot_tag;
				} else {
					item.SollDauer = anzahl_prot_tag;
				}
			}
		}
		isChildEinsatzAnteiligBerechnet = true;
		return getGesamtDauerLeistungen(ist);
	}

	public int getGesamtDauerLeistungen(boolean ist)
	{
		int dauer = 0;
		for (EinsatzItem item : getItems()) {
			dauer += ist ? item.IstDauer : item.SollDauer;
		}
		return dauer;
	}
	
	@Override
	public MyDateTime getItemDate()
	{
		return Datum;
	}
	
	@Override
	public String getHDZ()
	{
		return HDZ;
	}
	
	@Override
	public Integer getItemExternID()
	{
		return getExtId();
	}

	public Integer getEinsatzItemArt(EinsatzFormatter formatter) {

		Integer gruppeId = null;
		// For a group with children, the first child's first item decides the type.
		Einsatz oEinsatz = isGruppenEinsatz() && ChildEinsaetze.size() > 0 ? ChildEinsaetze.get(0) : this;

		EinsatzItem oItem = oEinsatz.Items.getFirst();
		if (oItem != null) {

			// Medication items give -2, other items default to -1, and measures take the inherited
			// type of their complex or their RefId when one is found.
			if (oItem.isMedikament()) {
				gruppeId = -2;
			} else {

				gruppeId = -1;

				if (oItem.isMassnahme()) {
					PlanungMassnahme plMassnahme = formatter.getMassnahme(oItem);
					if (plMassnahme != null && plMassnahme.KomplexId != null) {
						Integer tmpId = AppServices.dateiGroupFilter.findInheritedType(plMassnahme.KomplexId);
						if (tmpId != null) {
							gruppeId = tmpId;
						}
					} else if (oItem.RefId != null) {
						Integer tmpId = AppServices.dateiGroupFilter.findInheritedType(oItem.RefId);
						if (tmpId != null) {
							gruppeId = tmpId;
						}
					}
				}
			}
		}

		return gruppeId != null ? gruppeId : -1;
	}

	@Override
	public ReadStateType getReadStateTyp() {
		return ReadStateType.Einsatz;
	}

	/**
	 * Copies the items but not their add-ons, and marks the copy as new with ModFlag 2.
	 */
	@Override
	public Einsatz clone() {
		return clone(true, false);
	}

	@Override
	public boolean equals(Object other) {

		if (!(other instanceof Einsatz)) {
			return false;
		}

		Einsatz einsatz = (Einsatz) other;

		// Inpatient visits are equal only by external id; all other fields are ignored.
		if (EinsatzTypId == EinsatzTyp.Stationaer.Id) {
			return Objects.equals(getExtId(), einsatz.getExtId());
		}

		return super.equals(other)
				&& KlientId == einsatz.KlientId
				&& MitarbeiterId == einsatz.MitarbeiterId
				&& TourId == einsatz.TourId
				&& ZeitraumNG == einsatz.ZeitraumNG
				&& ZeitraumPD == einsatz.ZeitraumPD
				&& AufgabeId == einsatz.AufgabeId
				&& (Datum == null ? einsatz.Datum == null : Datum.equals(einsatz.Datum))
				&& MitUhrzeit == einsatz.MitUhrzeit
				&& Fahrzeit == einsatz.Fahrzeit
				&& (Bemerkung == null ? einsatz.Bemerkung == null: Bemerkung.equals(einsatz.Bemerkung))
				&& Status == einsatz.Status
				&& EinsatzTypId == einsatz.EinsatzTypId
				&& BerichtId == einsatz.BerichtId
				&& (SortTime == null ? einsatz.SortTime == null : SortTime.equals(einsatz.SortTime));
	}

	/**
	 * A looser match than equals: same type and, for non-inpatient visits, same day, client, task,
	 * slot and tour; the employee is compared only when both visits are done.
	 */
	public boolean equal(Einsatz einsatz) {
		if (EinsatzTypId == einsatz.EinsatzTypId) {
			if (einsatz.EinsatzTypId == EinsatzTyp.Stationaer.Id) {
				return Objects.equals(getExtId(), einsatz.getExtId());
			}
			return Datum.equalsDate(einsatz.Datum)
					&& KlientId == einsatz.KlientId
					&& AufgabeId == einsatz.AufgabeId
					&& ZeitraumNG == einsatz.ZeitraumNG
					&& TourId == einsatz.TourId
					&& (!isDurchgefuehrt() || !einsatz.isDurchgefuehrt() || MitarbeiterId == einsatz.MitarbeiterId);
		}
		return false;
	}

	public boolean canAddZusatz(EinsatzZusatz zusatz) {
		for (EinsatzZusatz z : AddOns) {
			if (z.equals(zusatz)) return false;
		}
		return true;
	}

	public boolean addZusatz(EinsatzZusatz zusatz) {

		// An add-on that is not ready is refused when the visit may not be edited; a ready one
		// passes this check either way.
		if(!zusatz.isReady() && !EinsatzRules.canEdit(this)) {
			return false;
		}


		if (!EinsatzZusatzService.canAddZusatz(zusatz, AddOns)) return false;
		// A CRM-contact add-on without a reference takes this visit's CRM contact id.
		if (zusatz.Typ == EinsatzZusatzTyp.CRMKontakt.typeId && zusatz.RefId == null && CRMKontaktId != 0) {
			zusatz.RefId = CRMKontaktId;
		}

		return true;
	}

	public void addZusatz(List<EinsatzZusatz> list) {
		for (EinsatzZusatz zusatz : list) {
			addZusatz(zusatz);
		}
	}
	
	/**
	 * DATETIME and DATETIME_DESC mirror each other: both SortTime checks and the ZeitraumNG
	 * tie-break are reversed. Position and alpha-and-date sorting break ties on SortTime in the
	 * same direction as DATETIME. In alpha mode compare fills SortText on the compared objects.
	 */
	@Override
	public int compare(Einsatz e1, Einsatz e2)
	{
		int iResult = 0;

		if (iSortType == SORT_POSITION) {
			if (e1.Position < e2.Position) {
				return -1;
			} else if (e1.Position > e2.Position) {
				return 1;
			}
			if (e2.SortTime.afterTime(e1.SortTime)) {
				return 1;
			}
			if (e2.SortTime.beforeTime(e1.SortTime)) {
				return -1;
			}
			return 0;
			
		} else if (iSortType == SORT_KLIENT_ID) {
			if (e1.KlientId < e2.KlientId) {
				return -1;
			} else if (e1.KlientId > e2.KlientId) {
				return 1;
			}
			return 0;

		}  else if (iSortType == SORT_ALPHA_AND_DATE) {
			// When both texts are given they are compared as dates if both parse, otherwise as
			// text ignoring case; an empty text sorts after a non-empty one.
			if (!TextUtils.isEmpty(e1.SortText) && !TextUtils.isEmpty(e2.SortText)) {
				MyDateTime date1 = new MyDateTime(e1.SortText);
				MyDateTime date2 = new MyDateTime(e2.SortText);
				if (date1.isEmpty() || date2.isEmpty()) {
					iResult = e1.SortText.compareToIgnoreCase(e2.SortText);
				} else {
					iResult = MyDateTime.compareDate(date1, date2);
				}
			} else if (TextUtils.isEmpty(e1.SortText) && !TextUtils.isEmpty(e2.SortText)) {
				iResult = 1;
			} else if (!TextUtils.isEmpty(e1.SortText) && TextUtils.isEmpty(e2.SortText)){
				iResult = -1;
			}
		} else if (iSortType == SORT_DATETIME) {
			if (e2.SortTime.afterTime(e1.SortTime)) {
				return 1;
			}
			if (e2.SortTime.beforeTime(e1.SortTime)) {
				return -1;
			}
			if (e1.ZeitraumNG > e2.ZeitraumNG) {
				return 1;
			}
			if (e1.ZeitraumNG < e2.ZeitraumNG) {
				return -1;
			}
			
			return 0;
		} else if (iSortType == SORT_DATETIME_DESC) {
			if (e2.SortTime.beforeTime(e1.SortTime)) {
				return 1;
			}
			if (e2.SortTime.afterTime(e1.SortTime)) {
				return -1;
			}
			if (e1.ZeitraumNG < e2.ZeitraumNG) {
				return 1;
			}
			if (e1.ZeitraumNG > e2.ZeitraumNG) {
				return -1;
			}
			return 0;
		} else {
			// SORT_ALPHA und alle uebrigen Sortierarten
			if (e1.SortText.isEmpty()) {
				// Visits without a client are sorted by the name of the tour found through
				// AufgabeId; SortText stays empty when no tour is found.
				if (e1.KlientId == 0) {
					Tour t = (Tour) AppServices.tourRepo.dao.findById(e1.AufgabeId);
					if(t != null){
						e1.SortText = t.Bezeichnung;
					}
				} else {
					e1.SortText = KlientRepository.getKlientName(e1.KlientId);
				}
			}
			
			if (e2.SortText.isEmpty()) {
				if (e2.KlientId == 0) {
					Tour t = (Tour) AppServices.tourRepo.dao.findById(e2.AufgabeId);
					if(t != null){
						e2.SortText = t.Bezeichnung;
					}
				} else {
					e2.SortText = KlientRepository.getKlientName(e2.KlientId);
				}
			}
			return e1.SortText.compareToIgnoreCase(e2.SortText);
		}
		// Reached only from the alpha-and-date branch; equal texts or dates then fall back to
		// SortTime.
		if (iResult == 0) {
			if (e2.SortTime.afterTime(e1.SortTime)) {
				return 1;
			}
			if (e2.SortTime.beforeTime(e1.SortTime)) {
				return -1;
			}
		}
		return iResult;
	}
	
	/**
	 * Uses copy, then marks the result as new with ModFlag 2.
	 */
	public Einsatz clone(boolean copyItems, boolean copyAddOns)
	{
		Einsatz clone = new Einsatz();
		clone.copy(this, copyItems, copyAddOns);
		clone.ModFlag = 2;
		return clone;
	}

	public Einsatz cloneWithItemsAndZusaetze() {
		return clone(true, true);
	}
	
	/**
	 * With createNewInstance the copy loses its external ids and its own items lose their ids and
	 * references, so it can be saved as a new record. The children it shares with the source are
	 * not changed.
	 */
	public Einsatz clone(boolean createNewInstance)
	{
		Einsatz clone = clone();

		if (createNewInstance) {
			clone.externalId = null;
			clone.setExtIdNull();
			clone.ModFlag = 2;
			for (EinsatzItem item : clone.Items) {
				item.externalId = null;
				item.setExtIdNull();
				item.ModFlag = 2;
				item.RefPlanungId = null;
				item.RefTerminId = null;
				item.EinsatzId = null;
			}
		}
		
		return clone;
	}
	
	public void copy(Einsatz other, boolean copyItems, boolean copyAddOns) {
		// Does nothing when the two visits are already equal, for example two inpatient visits
		// with the same external id.
		if (!equals(other)) {
			// super
			super.ext_id = other.ext_id;
			super.ModFlag = other.ModFlag;
			super.AbDatum.setDateTime(other.AbDatum);
			
			Datum.setDate(other.Datum);
			SortTime.setDateTime(other.SortTime);
			MitUhrzeit = other.MitUhrzeit;
			ZeitraumNG = other.ZeitraumNG;
			ZeitraumPD = other.ZeitraumPD;
			super.BisDatum.setDateTime(other.BisDatum);

			Fahrzeit = other.Fahrzeit;
			AufgabeId = other.AufgabeId;
			MitarbeiterId = other.MitarbeiterId;
			KlientId = other.KlientId;
			TourId = other.TourId;
			Bemerkung = other.Bemerkung;
			Status = other.Status;
			EinsatzTypId = other.EinsatzTypId;
			BerichtId = other.BerichtId;
			CRMKontaktId = other.CRMKontaktId;
			HDZ = other.HDZ;
			// Systemzeit is rebuilt as an instance of its own rather than shared.
			Systemzeit = other.Systemzeit != null ? new MyDateTimeSeconds(other.Systemzeit) : null;
			Position = other.Position;
			
			GruppierungsId = other.GruppierungsId;
			
			DetailTabellen = other.DetailTabellen;
			
			Teilnehmer = other.Teilnehmer;
			TeilnehmerNummer = other.TeilnehmerNummer;

			// The children are the same objects as in the source, not copies, so changing one
			// changes both visits.
			ChildEinsaetze.clear();
			ChildEinsaetze.addAll(other.ChildEinsaetze);

			// Items are cloned one by one only when copyItems is set; KlientenIndizes, AddOns,
			// SortText and SearchText are not copied.
			if (copyItems) {
				Items.clear();
				for (EinsatzItem item : other.Items) {
					Items.addNew(item.clone(copyAddOns));
				}
			}
		}
	}

	/**
	 * Each entry in klienten must be a ParcelableDbObject, or the cast fails. For a group with
	 * client ids, one outpatient child per client is saved, and the parent's own items are then
	 * marked with ModFlag 3 before the parent is saved.
	 */
	public boolean createGruppenEinsaetze(ArrayList<?> klienten, boolean reset, Context context)
	{
		ParcelableDbObject dbo;
		
		if (klienten != null && klienten.size() > 0) {
			for (Object oKlient : klienten) {
				dbo = (ParcelableDbObject)oKlient;
				KlientenIndizes.add(dbo.externalId);
			}
		}
		
		if (isGruppenEinsatz() && KlientenIndizes.size() > 0) {
			// The first listed client becomes the parent's client.
			this.KlientId = KlientenIndizes.get(0);
			for (int externalId : KlientenIndizes) {
				
				Einsatz einsatz = clone(true);
				// clone(true) also copies this visit's client ids and children, so both are
				// cleared to keep a child from holding its own sub-children.
				einsatz.KlientenIndizes.clear();
				einsatz.ChildEinsaetze.clear();
				einsatz.Fahrzeit = 0;
				einsatz.KlientId = externalId;
				einsatz.ModFlag = 2;
				einsatz.EinsatzTypId = EinsatzTyp.Ambulant.Id;
				
				// When no free slot is assigned, the child keeps the parent's slot number.
				if (!AppServices.ownerFilter.assignNextFreeSlot(einsatz)) {
					einsatz.ZeitraumNG = ZeitraumNG;
				}

				AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, true);

				ChildEinsaetze.add(einsatz);
			}

			for (EinsatzItem item : Items) {
				item.ModFlag = 3;
			}
			
			AppServices.kostentraegerFilter.saveEinsatzWithSplit(this, false);
			
			return true;
		}
		return false;
	}

	/**
	 * Builds the text once from date, employee, tour, time (only when MitUhrzeit is set), slot and
	 * item names, joined by " // ", and caches it; later changes are not reflected until
	 * SearchText is emptied.
	 */
	public String toSearchString()
	{
		if (TextUtils.isEmpty(SearchText)) {
			StringBuilder sb = new StringBuilder();
			sb.append(TextFormatUtils.formatDayMonth(Datum));
			sb.append(" // ");
			sb.append(AppServices.mitarbeiterFilter.describeRecord(MitarbeiterId));
			sb.append(" // ");
			sb.append(AppServices.treeSecond.describeRecordWithSuffix(TourId, ""));
			sb.append(" // ");
			if (hasValidTime()) {
				sb.append(TextFormatUtils.formatTimeOnly(AbDatum, false));
				sb.append(" // ");
			}
			sb.append(AppServices.ownerFilter.describeRecord(ZeitraumNG));
			EinsatzFormatter f = new EinsatzFormatter(Global.appContext, this);
			for (EinsatzItem item : getItems()) {
				sb.append(" // ");
				sb.append(f.getItemName(item, false));
			}
			SearchText = sb.toString();
		}
		return SearchText;
	}
	
	public boolean hasValidTime()
	{
		return MitUhrzeit;
	}

	@Override
	public String toString() {

		EinsatzFormatter lEinsatzFormatter = new EinsatzFormatter(Global.appContext, this);

		// AufgabeId 0 marks a client visit, named by group or client; otherwise the tour name is
		// used. Each path falls back to a resource text that contains the id.
		if(AufgabeId == 0) {

			if (isGruppenEinsatz()) {
				return lEinsatzFormatter.getGruppenName();
			}

			Person klient = AppServices.contactFilter.findByExtId(KlientId);

			if (klient != null) {
				return klient.toString();
			}

			return Global.appContext.getString(R.string.einsatz_unbekannt_klient, KlientId);

		} else {

			Tour lTour = (Tour) AppServices.tourRepo.dao.findById(AufgabeId);

			if(lTour !=null) {
				return lTour.toString();
			}
		}

		return Global.appContext.getString(R.string.einsatz_unbekannt_aufgabe, AufgabeId);
	}

	/**
	 * Uses getStatus(), so a billed item shows the visit as billed.
	 */
	public String getStatus(Resources res)
	{
		return EinsatzStatus.getById(getStatus()).toString();
	}

	/**
	 * Undoes a started recording: the employee stamp and status go back to planned and all items
	 * to planned. Times and travel time stay as they are, and children lose only their initials
	 * and time stamp.
	 */
	public void resetVorbelegung()
	{
		HDZ = null;
		MitarbeiterId = 0;
		Systemzeit = null;
		Status = EinsatzStatus.GEPLANT.Id;
		setModified();
		
		for (Einsatz e : ChildEinsaetze) {
			e.HDZ = null;
			e.Systemzeit = null;
		}
		
		for (EinsatzItem item : getItems()) {
			item.Status = EinsatzStatus.GEPLANT.Id;
			item.setModified();
		}

		// For items with a temporary vital value, the first add-on linked by the item's external
		// id is deleted locally, the value is zeroed and the item is saved.
		for (EinsatzItem item : getItems()){
			if(item.tempVitalwert>0 && item.externalId != null) {
				for (EinsatzZusatz zusatz : getAddOns()) {
					if(item.externalId.equals(zusatz.EinsatzItemId)) {
						AppServices.textSearchSixth.deleteLocal(zusatz);
						break;
					}
				}
				item.tempVitalwert = 0;
				AppServices.textSearchFifth.saveEinsatzItem(item, true);
			}
		}
	}

	public void setVorbelegungDurchfuehrung(MyDateTime time) {
		setVorbelegungDurchfuehrung(time, new ArrayList<Integer>());
	}

	/**
	 * Only planned or en-route visits can start. Items whose external id is in pflegeberichtList
	 * keep their status. Add-ons and vital-value amounts are updated after the items are marked
	 * performed.
	 */
	public void setVorbelegungDurchfuehrung(MyDateTime time, List<Integer> pflegeberichtList) {
		if(Status != EinsatzStatus.GEPLANT.Id && Status != EinsatzStatus.ANFAHRT.Id) {
			return;
		}

		// In simplified recording travel time is 0 and the times are left alone here; they may be
		// set at the end of the method instead.
		if(EinsatzRules.isVereinfachteReg()){
			Fahrzeit = 0;
		} else {

			// Travel time runs from the planned start to the given time. Example: AbDatum 07:50
			// and time 08:10 give 20 minutes.
			if (EinsatzRules.isStopAnfahrtActive(Fahrzeit)) {

				Zeitraum z = new Zeitraum();

				z.AbDatum.setDateTime(AbDatum);
				z.BisDatum.setDateTime(time);

				// When the span crosses midnight, counting starts at the day start of the given
				// time, so 23:50 to 00:20 gives 20 minutes.
				if (!z.isOneDay()) {

					z.AbDatum.setDateTime(MyDateTime.getTagesBeginn(time));
				}
				Fahrzeit = z.getDauerMinuten();

			} else if(EinsatzRules.isEinsatzStopAnfahrtEnabled()){

				Zeitraum z = new Zeitraum();

				// Without stop-on-travel for this visit, travel time is counted from the grace
				// time instead of the planned start.
				MyDateTime karenzZeit = EinsatzRules.getKarenzTime();

				z.AbDatum.setDateTime(karenzZeit);
				z.BisDatum.setDateTime(time);

				if (!z.isOneDay()) {

					z.AbDatum.setDateTime(MyDateTime.getTagesBeginn(time));
				}
				Fahrzeit = z.getDauerMinuten();

			} else {
				Fahrzeit = 0;
			}

			// Start and end both become the given time, so the visit begins with a length of 0.
			AbDatum.setDateTime(time);
			BisDatum.setDateTime(time);
			Datum.setDate(MyDateTime.getTagesBeginn(AbDatum));
		}
		
		Status = EinsatzStatus.BEGONNEN.Id;

		setHDZ();
		setModified();
		
		for (EinsatzItem item : getItems()) {

			item.setZeitbasiert(MobileEntityDao.isZeitbasiertLeistung(item));

			// When time-based items are stopped one by one, they are left unperformed so each can
			// be started on its own.
			if(item.isZeitbasiert() && EinsatzRules.isEinzelnStoppen()){
				continue;
			}

			if (item.isMedikament()) {

				MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(item.RefPlanungId);

				if (verordnung != null && verordnung.hasVariableMenge()) {
					// An Anzahl of -1 marks a variable amount that still has to be entered.
					item.Anzahl = -1;
					item.setModified();
				}
			}
			// Items with a non-zero amount, or any item of an on-demand group offer, become
			// performed.
			if ((item.Anzahl != 0 || isBedarfsGruppenangebot) && (pflegeberichtList.isEmpty() || !pflegeberichtList.contains(item.externalId))) {
				item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
				item.setModified();
			}

		}

		MobileEntityDao.addAddOnsRecursive(this, false);

		MyArrayList<EinsatzItem> pItems = getItems();
		MyArrayList<EinsatzZusatz> pZusaetze = getAddOns();
		MobileEntityDao.updateVitalwertAmounts(ZeitraumPD, pItems, pZusaetze);

		if(EinsatzRules.isVereinfachteReg()) {

			// In simplified recording a visit without a time gets the given time, but only when it
			// has a visible positioning or balance add-on and is on the same day.
			if (MyDateTime.isTimeNullOrEmpty(AbDatum) && (getAddonsCheckReadAccess(EinsatzZusatzTyp.Lagerung.typeId).size() > 0 || getAddonsCheckReadAccess(EinsatzZusatzTyp.Bilanzierung.typeId).size() > 0) && AbDatum.equalsDate(time)){

				AbDatum.setDateTime(time);
				BisDatum.setDateTime(time);

				Datum.setDate(MyDateTime.getTagesBeginn(AbDatum));
			}
		}
	}

	/**
	 * Only for a group with one client: loads that client's measures and medication once, then
	 * gives every item of each child the sort order its child's formatter computes; the parent's
	 * own Items are left as they are.
	 */
	public void sortEinsatzItems() {

		if (isGruppenEinsatz() && !isMultiPersonEinsatz()){

			PlanungMassnahmeCache oPlMassnahmeCache = FilterDefaults.planungMassnahmeDao;
			ArrayList massnahmenKlientIds = new MyArrayList<>();
			massnahmenKlientIds.add(KlientId);
			ArrayList alMassnahmenFilter = oPlMassnahmeCache.getSuccessorsForKlients(massnahmenKlientIds);

			SyncDao oMedikamentSyncDao = AppServices.dateRangeSixteenth;
			ArrayList medikamentKlientIds = new MyArrayList<>();
			medikamentKlientIds.add(KlientId);
			ArrayList alMedikamentFilter = oMedikamentSyncDao.findByKlientIds(medikamentKlientIds);

			for(Einsatz childEinsatz :  ChildEinsaetze) {
				EinsatzFormatter formatter = new EinsatzFormatter(Global.appContext, childEinsatz);
				formatter.setData(alMassnahmenFilter, alMedikamentFilter);

				int iSortOrder = formatter.getSortOrder();

				for(EinsatzItem einsatzItem : childEinsatz.Items) {
					einsatzItem.Position = iSortOrder;
				}
			}
		}
	}
}
