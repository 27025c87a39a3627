/*
 * Shows a pick list of on-demand entries (planned measures, medication orders or group offers) for
 * the current client and turns the chosen entry into a saved Einsatz. onCreate reads the list type
 * from the intent, and restoreListState fills the adapter through getBedarfList. The right bottom
 * button takes the activated PeriodItem and either books all clients of a group offer or calls
 * createEinsatz. It then returns the resulting id as the "OUT_PARAM_SELECTED_ELEMENT_ID" extra and
 * closes the screen. getBedarfList, removeDuplicates and createEinsatz are static, so they need no
 * instance of the screen.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzTerminTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeMode;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.BedarfListAdapter;
import unnamed.BidirectionalMap;
import unnamed.AppHelper;
import unnamed.EinsatzRules;
import unnamed.MobileEntityDao;
import unnamed.FilterDefaults;
import unnamed.KlientAbsenceChecker;
import unnamed.PeriodItem;
import unnamed.PathAndStringHelpers;
import unnamed.PlanungMassnahmeCache;
import unnamed.BaseActivity;
import unnamed.SearchableListFragment;
import unnamed.TextFormatUtils;
import unnamed.TimeSlotResolver;
import unnamed.EinsatzManager;
import unnamed.VivendimobilDatabase;

public class ChooseBedarf extends SearchableListFragment {
	/**
	 * Sentinel 0 that stands for "nothing selected" and "no client"; it is compared with the
	 * selected id and the client id, and passed for the unused ids in
	 * EinsatzManager.createEinsatz.
	 */
	public static final int UNSET_VALUE;
	/**
	 * Created on the first restoreListState and reused on later calls, which only rebuild its
	 * items.
	 */
	public BedarfListAdapter adapter = null;
	/**
	 * Selects the list: 1 for measures, 2 for medications, 3 for group offers; onCreate overwrites
	 * it from the intent.
	 */
	public int listType = 0;

	static {
		UNSET_VALUE = 0;
	}

	@Override
	public final DialogWhenLargeMode getDialogMode() {
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void onResumeList() {
		// Each list type gets its own title; any other value leaves the title as it is.
		switch (listType) {
			case 1:
				updateKlientTitle(getString(R.string.menu_add_bedarf_massnahme), false);
				break;
			case 2:
				updateKlientTitle(getString(R.string.menu_add_bedarf_medikament), false);
				break;
			case 3:
				setTitleAndSubtitleText(getString(R.string.mainfrm_gruppenangebote), getString(R.string.gruppen_angebot_bedarf));
				break;
		}
		super.onResumeList();
	}

	@Override
	public void onClickBottomButtonRight(View v) {
		// Without a selection only a warning toast is shown; nothing is saved and the screen stays
		// open.
		if (getSelectedId() == UNSET_VALUE) {
			showToast(Toast.LENGTH_SHORT, getString(R.string.warning_no_standard));
		} else {
			ObjectDB selectedItem = null;
			// Guards against an activated position of -1 or beyond the current list; selectedItem
			// then stays null and the method ends without a result.
			if (activatedPosition >= 0 && activatedPosition < getListView().getCount()) {
				selectedItem = (ObjectDB) getListView().getItemAtPosition(activatedPosition);
			}
			if (selectedItem instanceof PeriodItem) {
				// Captured once so that every Einsatz created in this click uses the same date and
				// the same absence check.
				MyDateTime nowTime = MyDateTime.getCurrentDateTime();
				PeriodItem item = (PeriodItem) selectedItem;
				// Stays UNSET_VALUE when createEinsatz returns null or its Einsatz has no
				// externalId.
				int selId = UNSET_VALUE;
				// Group-offer branch: a PlanungMassnahme with Anzahl 0, Periode 3 and a group id.
				// Every other plan goes through createEinsatz for the single client.
				if (item.plan instanceof PlanungMassnahme && ((PlanungMassnahme) item.plan).Anzahl == 0 &&
						((PlanungMassnahme) item.plan).Periode == 3 &&
						((PlanungMassnahme) item.plan).PlanungMassnahmeGruppeId != null) {
					PlanungMassnahme planung = (PlanungMassnahme) item.plan;
					Integer gruppeId = planung.PlanungMassnahmeGruppeId;
					// Group appointments already stored for this group; newly created ones are
					// appended later, so following clients in the loop join them instead of
					// getting a second appointment.
					ArrayList<Einsatz> groupEinsaetze = AppServices.kostentraegerFilter.queryRaw(
							"COL_iGroupId = ? AND IsBedarfGruppenAngebot = 1 AND einsatz_typ = "
									+ EinsatzTyp.Gruppe.Id, new String[]{gruppeId.toString()});
					// All client measures of the group whose GeplantBis is not yet past or is
					// open.
					List<PlanungMassnahme> massnahmen = AppServices.treeSecond.queryRaw(
							"PlanungMassnahmeGruppeId = ? AND COL_KlientId IS NOT NULL AND (GeplantBis >=? OR GeplantBis IS NULL)",
							new String[]{gruppeId.toString(), DaoHelper.formatDateTime(MyDateTime.getCurrentDateTime(), false)});
					Einsatz createdEinsatzTyp;
					Einsatz gruppeEinsatz;
					if (!nowTime.before(MyDateTime.getCurrentDateTime())) {
						try {
							// All saves run in one transaction; if any step throws, endTransaction
							// runs without setTransactionSuccessful and the whole batch is rolled
							// back.
							VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
							for (PlanungMassnahme massnahme : massnahmen) {
								if (massnahme.PlanungMassnahmeGruppeId == null) {
									continue;
								}
								// Absent clients get no Einsatz on this date.
								if (KlientAbsenceChecker.isAbsent(nowTime, massnahme.KlientId)) {
									continue;
								}
								Einsatz existingEinsatz = EinsatzManager.findMatchingEinsatz(groupEinsaetze, massnahme, EinsatzTyp.Gruppe);
								if (existingEinsatz == null) {
									// no group appointment yet: create one with the client's Einsatz as child
									createdEinsatzTyp = new Einsatz();
									// OR keeps any DetailTabellen bits already set and adds the
									// service-assignment flag.
									createdEinsatzTyp.DetailTabellen |= EinsatzTerminTyp.LEISTUNG_ZUORDNUNG.Id;
									createdEinsatzTyp.EinsatzTypId = EinsatzTyp.Gruppe.Id;
									createdEinsatzTyp.GruppierungsId = massnahme.PlanungMassnahmeGruppeId;
									createdEinsatzTyp.KlientId = massnahme.KlientId;
									createdEinsatzTyp.Teilnehmer = 0;
									createdEinsatzTyp.TeilnehmerNummer = 0;
									createdEinsatzTyp.isBedarfsGruppenangebot = true;
									createdEinsatzTyp.MitUhrzeit = false;
									createdEinsatzTyp.Datum = new MyDateTimeSeconds(nowTime.getDateTime());
									gruppeEinsatz = EinsatzManager.createEinsatzFromPlanung(massnahme);
									createdEinsatzTyp.ChildEinsaetze.add(gruppeEinsatz);
									createdEinsatzTyp.KlientenIndizes.add(Integer.valueOf(gruppeEinsatz.KlientId));
									AppServices.kostentraegerFilter.saveEinsatzWithSplit(createdEinsatzTyp, false);
									// Makes the new group appointment visible to
									// findMatchingEinsatz for the remaining clients of the loop.
									groupEinsaetze.add(createdEinsatzTyp);
								} else if (EinsatzManager.findMatchingEinsatz(groupEinsaetze, massnahme, EinsatzTyp.Stationaer) == null) {
									gruppeEinsatz = EinsatzManager.createEinsatzFromPlanung(massnahme);
									existingEinsatz.ChildEinsaetze.add(gruppeEinsatz);
									existingEinsatz.KlientenIndizes.add(Integer.valueOf(gruppeEinsatz.KlientId));
									AppServices.kostentraegerFilter.saveEinsatzWithSplit(existingEinsatz, false);
								}
							}
							// Reached only after every client in the loop has been handled, so a
							// partial run is never committed.
							VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
						} finally {
							VivendimobilDatabase.getInstance().getDatabase().endTransaction();
						}
					}
					// Returns the id of the first group appointment in the list; when none exists
					// (for example, all clients absent) -1 is returned, not UNSET_VALUE.
					if (groupEinsaetze.size() > 0) {
						selId = groupEinsaetze.get(0).externalId;
					} else {
						selId = -1;
					}
				} else {
					// Without a client the id 0 is passed, so createEinsatz returns null and selId
					// stays UNSET_VALUE.
					Einsatz createdEinsatzTyp = createEinsatz(item, klient == null || klient.externalId == null ? 0 : klient.externalId, nowTime, this);
					if (createdEinsatzTyp != null && createdEinsatzTyp.externalId != null) {
						selId = createdEinsatzTyp.externalId;
					}
				}
				// The result is OK even when selId is 0 or -1, so the caller has to check the id
				// itself.
				Intent intent = new Intent();
				intent.putExtra("OUT_PARAM_SELECTED_ELEMENT_ID", selId);
				setActivityResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.base_list);
		// Defaults to the measure list (1) when the caller sets no type.
		listType = getIntent().getIntExtra("IN_PARAM_CHOOSE_LIST_TYPE", 1);
		setBottomButtons(R.string.cancel, R.string.choose);
		getListView().setOnItemClickListener(this);
	}

	@Override
	public final void restoreListState() {
		// 0 when there is no client or it has no externalId; the adapter and the queries then get
		// client id 0.
		int klientId = klient == null || klient.externalId == null ? 0 : klient.externalId;
		if (adapter == null) {
			adapter = new BedarfListAdapter(this, this, R.layout.massnahmen_list_item);
			adapter.rebuildItems(klientId, getBedarfList(klientId, listType), listType);
			setListAdapter(adapter);
		} else {
			adapter.rebuildItems(klientId, getBedarfList(klientId, listType), listType);
		}
		super.restoreListState();
	}

	@Override
	public final void onSingleItemClick(View v, int position, long id) {
		setModified(false);
		PeriodItem item = (PeriodItem) getListView().getItemAtPosition(position);
		// A plan object that is still new is not selected; plans that are not ObjectDB can always
		// be selected.
		if (!(item.plan instanceof ObjectDB) || !((ObjectDB) item.plan).isNew()) {
			selectPosition(position, false);
		}
	}

	/**
	 * Builds the sorted PeriodItems for one list type; any type other than 1, 2 or 3 yields an
	 * empty list. today carries the current date and is used for every validity check.
	 */
	public static MyArrayList getBedarfList(int klientId, int listType) {
		MyArrayList bedarfList = new MyArrayList();
		MyDateTime today = new MyDateTime();
		today.setDate(MyDateTime.getCurrentDateTime());
		if (listType == 2) {
			for (MedikamentVerordnung medikament : (ArrayList<MedikamentVerordnung>) AppServices.valueFilter.getVerordnungen(klientId, false, false)) {
				// A medication order is listed only when it is valid today, its period is
				// NachBedarf and hasNichtVerabreicht is false.
				if (new Zeitraum(medikament.AbDatum, medikament.BisDatum).includesDay(today)
						&& medikament.getPeriode() == VerordnungPeriode.NachBedarf.Id
						&& !medikament.hasNichtVerabreicht()) {
					bedarfList.addAll(removeDuplicates(new PlanungZeitFactory(true, 0).expandZeitraum(medikament, false,
							null)));
				}
			}
		} else if (listType == 1 || listType == 3) {
			ArrayList<PlanungMassnahme> planungList;
			if (listType == 1) {
				planungList = new ArrayList<PlanungMassnahme>();
				// The client's NachBedarf measures without group offers, ordered by PlanungZielId
				// and KomplexId.
				for (PlanungMassnahme massnahme : (ArrayList<PlanungMassnahme>) AppServices.treeSecond.dao.findList(
						"COL_KlientId = ? AND Periode = ? AND PlanungsTyp <> ?", "PlanungZielId, KomplexId",
						new String[]{"" + klientId, "" + VerordnungPeriode.NachBedarf.Id, "" + PlanungMassnahmeTyp.Gruppenangebot.Id})) {
					// Keeps only active measures that do not carry the NichtTerminieren flag and
					// for which prepareForPlanung succeeds.
					if (massnahme.isActive() && !TextFormatUtils.hasFlags(massnahme.KennzMass, PlanungMassnahmeMode.NichtTerminieren.id)) {
						if (PlanungMassnahmeCache.prepareForPlanung(massnahme)) {
							planungList.add(massnahme);
						}
					}
				}
			} else {
				// group offers on demand: load the group measures valid today together with their times, additions and sort order
				ArrayList<PlanungMassnahme> gruppenMassnahmen = AppServices.treeSecond.queryRaw(
						"Anzahl = 0 AND Periode = ? AND PlanungMassnahmeGruppeId IS NOT NULL AND COL_KlientId IS NOT NULL ",
						new String[]{"" + VerordnungPeriode.NachBedarf.Id});
				// Today's group measures keyed by externalId; the map attaches times, additions
				// and sort entries and supplies the comma-joined id list for the IN clauses.
				HashMap<Integer, PlanungMassnahme> massnahmenById = new HashMap<Integer, PlanungMassnahme>();
				for (PlanungMassnahme massnahme : gruppenMassnahmen) {
					if (new Zeitraum(massnahme.AbDatum, massnahme.BisDatum).includesDay(today)) {
						massnahmenById.put(massnahme.externalId, massnahme);
					}
				}
				planungList = new ArrayList<PlanungMassnahme>();
				String massnahmeIds = TextUtils.join(",", massnahmenById.keySet());
				for (PlanungMassnahmeZeit zeit : (ArrayList<PlanungMassnahmeZeit>) DaoHolderMain.planungMassnahmeZeitDao.findList(
						"PlanungMassnahmeId IN (" + massnahmeIds + ") ORDER BY PlanungMassnahmeId", null, new String[0])) {
					PlanungMassnahme massnahme = massnahmenById.get(zeit.PlanungMassnahmeId);
					if (massnahme != null) {
						massnahme.Zeiten.add(zeit);
					}
				}
				for (PlanungMassnahmeZusatz zusatz : (ArrayList<PlanungMassnahmeZusatz>) DaoHolderMain.planungMassnahmeZusatzDao.findList(
						"PlanungMassnahmeId IN (" + massnahmeIds + ") ORDER BY PlanungMassnahmeId", null, new String[0])) {
					PlanungMassnahme massnahme = massnahmenById.get(zusatz.PlanungMassnahmeId);
					if (massnahme != null) {
						massnahme.Zusatz.add(zusatz);
					}
				}
				for (PlanungMassnahmeSort sort : (ArrayList<PlanungMassnahmeSort>) AppServices.planungMassnahmeSortDao.queryRaw(
						"IndexParam IN (" + massnahmeIds + ") AND SortTyp=? ORDER BY IndexParam",
						new String[]{"" + PlanungMassnahmeSort.SortTyp_Massnahme})) {
					PlanungMassnahme massnahme = massnahmenById.get(sort.IndexParam);
					if (massnahme != null) {
						massnahme.Sort.add(sort);
					}
				}
				// Verordnung measures go straight into the list; group offers and all other types
				// are collected separately by their ext id and their externalId.
				BidirectionalMap gruppenangebotIds = new BidirectionalMap();
				BidirectionalMap otherIds = new BidirectionalMap();
				for (PlanungMassnahme massnahme : massnahmenById.values()) {
					int planungsTyp = massnahme.PlanungsTyp;
					if (planungsTyp == PlanungMassnahmeTyp.Verordnung.Id) {
						planungList.add(massnahme);
						continue;
					}
					if (planungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id) {
						gruppenangebotIds.put(massnahme.getExtId(), massnahme.externalId);
						continue;
					}
					otherIds.put(massnahme.getExtId(), massnahme.externalId);
				}
				// The two groups are resolved by separate collectPlanungMassnahmen calls with
				// different last arguments.
				planungList.addAll(PlanungMassnahmeCache.collectPlanungMassnahmen(gruppenangebotIds, massnahmenById, Integer.valueOf(31)));
				planungList.addAll(PlanungMassnahmeCache.collectPlanungMassnahmen(otherIds, massnahmenById, null));
			}
			// The filter by a valid standard applies only when
			// EinsatzRules.isOnlyValidLeistungInArea() returns true.
			if (EinsatzRules.isOnlyValidLeistungInArea()) {
				planungList = PlanungMassnahmeCache.filterByStandard(planungList);
			}
			// Group ids already listed; in list type 3 a second measure of the same group is
			// skipped.
			MyArrayList listGruppenIds = new MyArrayList();
			for (PlanungMassnahme massnahme : planungList) {
				// Repeats the validity check because list type 1 loads measures without a date
				// filter.
				if (new Zeitraum(massnahme.AbDatum, massnahme.BisDatum).includesDay(today)) {
					if (listType == 3) {
						if (KlientAbsenceChecker.isAbsent(today, massnahme.KlientId)) {
							continue;
						}
						// each group is listed only once
						if (massnahme.PlanungMassnahmeGruppeId == null || listGruppenIds.contains(massnahme.PlanungMassnahmeGruppeId)) {
							continue;
						}
						listGruppenIds.add(massnahme.PlanungMassnahmeGruppeId);
					}
					ArrayList komplexMassnahmen = new MyArrayList();
					// Complex members are loaded only when KomplexId is set; otherwise an empty
					// list is expanded with the measure.
					if (massnahme.KomplexId != null) {
						komplexMassnahmen = AppServices.treeSecond.findByKomplexAndZiel(
								massnahme.KomplexId, massnahme.PlanungZielId, massnahme.KlientId, massnahme.PlanungMassnahmeGruppeId);
					}
					bedarfList.addAll(removeDuplicates(new PlanungZeitFactory(true, 0).expandZeitraum(massnahme, komplexMassnahmen)));
				}
			}
		}
		// Sorted with the PeriodItem(1) comparator, which also orders the unordered output of
		// removeDuplicates.
		Collections.sort(bedarfList, new PeriodItem(1));
		return bedarfList;
	}

	// keeps one entry per type and start time
	public static MyArrayList removeDuplicates(List<PeriodItem> entries) {
		// Entries whose typeFlag and start time give the same key collapse to one, and the later
		// entry wins. Example: two entries of type 2 at 08:00 leave only the second one. Entries
		// without startDate are keyed by type alone, so all of them with the same type collapse to
		// one. The result follows HashMap order.
		MyArrayList newList = new MyArrayList();
		HashMap<String, PeriodItem> uniqueEntries = new HashMap<String, PeriodItem>();
		for (PeriodItem entry : entries) {
			String key = PathAndStringHelpers.appendIntString(new StringBuilder(), "", entry.typeFlag);
			if (entry.startDate != null) {
				key = key.concat(TextFormatUtils.formatTimeOnly(entry.startDate, false));
			}
			uniqueEntries.put(key, entry);
		}
		newList.addAll(uniqueEntries.values());
		return newList;
	}

	/**
	 * Returns null and saves nothing when klientId is UNSET_VALUE or activity is null. Otherwise
	 * it creates a Stationaer Einsatz for nowTime, fills items by entryType and saves it. Only
	 * types 4, 1 and 5 add items; any other type is saved without items.
	 */
	public static Einsatz createEinsatz(PeriodItem mpData, int klientId, MyDateTime nowTime, BaseActivity activity) {
		if (klientId != UNSET_VALUE && activity != null) {
			Einsatz data = EinsatzManager.createEinsatz(
					UNSET_VALUE, nowTime, klientId, UNSET_VALUE, EinsatzTyp.Stationaer.Id, activity, null);
			// ZeitraumPD is derived from ZeitraumNG, which EinsatzManager.createEinsatz has just
			// set; travel time is reset to 0.
			data.ZeitraumPD = TimeSlotResolver.getEinsatzRangeNumber(data.ZeitraumNG);
			data.Fahrzeit = 0;
			switch (mpData.entryType) {
				case 4:
					MedikamentVerordnung verordnung = (MedikamentVerordnung) mpData.plan;
					EinsatzItem newItem = new EinsatzItem(verordnung.MedikamentId, verordnung.getExtId(), EinsatzItemTyp.Medikament);
					// Anzahl holds the factor in hundredths, rounded to the nearest hundredth: 1.25
					// gives 125 and 0.333 gives 33.
					newItem.Anzahl = (int) Math.round(mpData.factor * 100.0);
					data.addItem(newItem);
					// Each medication Einsatz also gets a report addition with the deviation text.
					MobileEntityDao.addReportZusatz(
							data, null, activity.getString(R.string.einsatz_addons_bericht_abweichung));
					break;
				case 1:
				case 5:
					// One EinsatzItem for each measure of the complex carried by the PeriodItem.
					for (PlanungMassnahme massnahme : (ArrayList<PlanungMassnahme>) mpData.complexMeasures) {
						EinsatzItem item = new EinsatzItem(massnahme.StandardId, massnahme.getExtId(), EinsatzItemTyp.Massnahme);
						item.RefKomplexId = massnahme.KomplexId;
						if (massnahme.Zeiten != null) {
							if (!massnahme.Zeiten.isEmpty()) {
								// The planned duration is taken from the first time entry only;
								// without times SollDauer is left unset.
								item.SollDauer = massnahme.Zeiten.get(0).Dauer;
							}
						}
						Standard leistung = (Standard) AppServices.dateiGroupFilter.dao.findById(item.getMassnahmeId());
						if (leistung != null && leistung.hasHilfeform()) {
							// MoreFlag is parsed as the help-form id; 0 or a negative value is
							// ignored.
							Integer hilfeformId = AppHelper.parseIntOrZero(massnahme.MoreFlag);
							if (hilfeformId > 0) {
								item.HilfeFormId = hilfeformId;
							}
						}
						if (item.RefKomplexId != null) {
							Standard komplex = (Standard) AppServices.dateiGroupFilter.dao.findById(item.RefKomplexId);
							// A single item whose complex is optional marks the whole Einsatz as
							// an optional complex.
							if (komplex != null && komplex.IstOptionalKomplex) {
								data.isOptionalKomplex = true;
							}
						}
						// Additions are built after all item fields are set, so they see the final
						// item.
						item.Zusaetze.addAll(AppServices.dateiGroupFilter.buildEinsatzZusaetze(data, item));
						data.addItem(item);
					}
					break;
			}
			// The Einsatz is saved before it is returned, so its externalId can be given back to
			// the caller.
			AppServices.kostentraegerFilter.saveEinsatzWithSplit(data, false);
			return data;
		}
		return null;
	}
}
