/*
 * Imports one synced Einsatzdaten response into the local database. process first turns
 * medications, measures and regular Einsätze into local objects through resolveEinsaetze, which
 * fixes their dates, maps server client ids to local ids and fetches unknown clients ad hoc. It
 * then merges measures into medications and, when the device options allow, links medications to
 * regular Einsätze by client, status, date, time slot and Leistung standard. Inside one
 * transaction it hands the result to the einsatzManager delete calls per tour, per client and for
 * Bereichsmaßnahmen, replaces Dienste and Tagesbemerkungen, commits in finally and may broadcast
 * an update. The three fields must be set before process runs; count and fullSync come from the
 * superclass.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.Einsatzdaten;
import de.peltevia.vivendimobil5.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class EinsatzSync extends SyncImportHandler {

	/**
	 * When true, the DAO caches are also dropped if no unsent Einsätze exist, and a package-scoped
	 * broadcast follows the commit.
	 */
	public boolean notifyUpdate;
	/**
	 * Only its nullness is read: when null, the per-tour deletion runs for every tour listed in
	 * the response.
	 */
	public Integer[] tourIds;
	/**
	 * Handed to filterByTour; when null, the per-client deletion runs as well, and filterByTour
	 * leaves out Einsätze with a client unless the response lists no Klienten.
	 */
	public Integer[] klientIds;

	@Override
	public final void process(Object response) {
		Einsatzdaten responseObj = (Einsatzdaten) response;
		Integer[] klientenSync = klientIds;
		// Inverted on purpose: tours from the response are processed only when no tourIds were
		// set.
		boolean useTours = tourIds == null;
		boolean notifyEinsatzListener = notifyUpdate;
		// With a null response nothing happens: no transaction is opened and no broadcast is sent.
		if (responseObj != null) {
			// Medikamente und Maßnahmen
			MyArrayList<Einsatz> aEinsatzSync = new MyArrayList<>();
			HashMap<Integer, Einsatz> hmMedikationen = new HashMap<>();
			{
				MyArrayList<Einsatz> aMedikationen = resolveEinsaetze(responseObj.Medikamente);
				for (Einsatz einsatz : aMedikationen) {
					// Only non-planned medications are indexed by external id, so a non-planned
					// measure with the same id can be folded into them below; every medication
					// still goes into the sync list, and with duplicate ids the last one wins the
					// index.
					if (einsatz.Status != EinsatzStatus.GEPLANT.Id) {
						hmMedikationen.put(einsatz.getExtId(), einsatz);
					}
					aEinsatzSync.add(einsatz);
				}
				MyArrayList<Einsatz> aMassnahmen = resolveEinsaetze(responseObj.Massnahmen);
				for (Einsatz einsatz : aMassnahmen) {
					if (einsatz.Status == EinsatzStatus.GEPLANT.Id) {
						aEinsatzSync.add(einsatz);
					}
					else {
						// Example: a non-planned measure with external id 42 finds the non-planned
						// medication 42, its Items are appended to that medication, and the
						// measure itself is not added, so it is never stored as a separate
						// Einsatz.
						Einsatz existingEinsatz = hmMedikationen.get(einsatz.getExtId());
						if (existingEinsatz != null) {
							existingEinsatz.Items.addAll(einsatz.Items);
						}
						else {
							aEinsatzSync.add(einsatz);
						}
					}
				}
			}

			// Einsätze
			MyArrayList<Einsatz> aEinsaetze = resolveEinsaetze(responseObj.Einsaetze);
			// Linking runs only when both EinsatzLeistungen and EinsatzMedikamente are enabled and
			// no Einsatz measures are configured; otherwise medications stay separate Einsätze.
			if (AppServices.deviceConfigStore.isOptionEnabled(DeviceConfig.EinsatzLeistungen, false)
					&& !PflegeConfigHelper.hasEinsatzMassnahmen()) {
				if (AppServices.deviceConfigStore.isOptionEnabled(DeviceConfig.EinsatzMedikamente, false)) {
					// Linking/Matching vorbereiten, später zusammenfügen
					SparseIntArray sparseMedIds = AppServices.medikamentVerordnungDao.dao.queryIdMap(null, new String[]{"ext_id", "StandardId"}, null);
					// Entries whose value is 0 receive the cached medication id so they can still
					// match a standard below; without a cached id they stay 0 and are skipped by
					// the standardId check. put on an existing key only overwrites the value, so
					// walking by index stays valid.
					Integer fallbackMedId = AppServices.medikamentVerordnungDao.getCachedMedikamentId();
					if (fallbackMedId != null) {
						for (int i = 0; i < sparseMedIds.size(); i++) {
							if (sparseMedIds.valueAt(i) == 0) {
								sparseMedIds.put(sparseMedIds.keyAt(i), fallbackMedId);
							}
						}
					}

					// Leistungen je Standard
					HashMap<Integer, HashSet<Integer>> hmLeistungStandards = new HashMap<>();
					for (LeistungStandards standards : (ArrayList<LeistungStandards>) DaoHolderKatalog.leistungStandards.findAll()) {
						// Builds StandardId to the set of its LeistungIds; getOrDefault followed
						// by put also stores sets that were just created.
						HashSet<Integer> leistungen = hmLeistungStandards.getOrDefault(standards.StandardId, new HashSet<>());
						leistungen.add(standards.LeistungId);
						hmLeistungStandards.put(standards.StandardId, leistungen);
					}

					// PD-Zeiträume je Einsatz-Zeitraum
					HashMap<Integer, HashSet<Integer>> hmEinsatzZeitraeume = new HashMap<>();
					for (GlobalInitWithTime git : (ArrayList<GlobalInitWithTime>) AppServices.tourTimeDao.getAllRecords()) {
						ArrayList<GlobalInitDetail> details = git.Details;
						if (details != null) {
							for (GlobalInitDetail detail : details) {
								// Only EinsatzZeitraumMapping details count; their Num1 values are
								// collected under the record's externalId, which is later looked
								// up with an Einsatz's ZeitraumNG.
								if (detail.Type.equals(GlobalInitDetail.GlobalInitDetailType.EinsatzZeitraumMapping)) {
									HashSet<Integer> zeitraeume = hmEinsatzZeitraeume.getOrDefault(git.externalId, new HashSet<>());
									zeitraeume.add(detail.Num1);
									hmEinsatzZeitraeume.put(git.externalId, zeitraeume);
								}
							}
						}
					}

					MyArrayList<Einsatz> aLinkedMedikationen = new MyArrayList<>();
					for (Einsatz einsatz : aEinsaetze) {
						// An Einsatz whose ZeitraumNG has no mapping gets an empty set, so no
						// medication can match it.
						HashSet<Integer> zeitraeumePD = hmEinsatzZeitraeume.getOrDefault(einsatz.ZeitraumNG, new HashSet<>());
						// One medication can match several Einsätze; it is then linked to each of
						// them and receives the RefTerminId each time.
						for (Einsatz medEinsatz : aEinsatzSync) {
							// nur mit dazu passenden Medikationen koppeln -> gleiche ZeitraumPD, gleicher klient, gleiche Uhrzeit
							if (medEinsatz.isMedigabe()
									&& einsatz.KlientId == medEinsatz.KlientId
									&& einsatz.Status == medEinsatz.Status
									&& zeitraeumePD.contains(medEinsatz.ZeitraumPD)
									&& einsatz.Datum.equalsDate(medEinsatz.Datum)
									&& (!medEinsatz.MitUhrzeit || einsatz.includesDateTime(medEinsatz.AbDatum))) {
								// Einsatz mit jeweils einer Item durchgehen und prüfen, ob das Item zur Verordnung passt
								for (EinsatzItem newEinsatzItem : medEinsatz.Items) {
									// Items without RefPlanungId, or whose lookup yields
									// StandardId 0 or a standard with no Leistungen, are never
									// linked.
									if (newEinsatzItem.RefPlanungId != null) {
										int standardId = sparseMedIds.get(newEinsatzItem.RefPlanungId, 0);
										if (standardId != 0) {
											HashSet<Integer> standardLeistungen = hmLeistungStandards.getOrDefault(standardId, new HashSet<>());
											if (!standardLeistungen.isEmpty()) {
												boolean found = false;
												// Matches when any item already in the Einsatz
												// carries a Leistung of the item's standard.
												for (EinsatzItem existingEinsatzItem : einsatz.getItems()) {
													if (standardLeistungen.contains(existingEinsatzItem.getLeistungId())) {
														found = true;
														break;
													}
												}
												if (found) {
													// The contains check keeps the list free of
													// duplicates when a medication links to more than
													// one Einsatz.
													if (!aLinkedMedikationen.contains(medEinsatz)) {
														aLinkedMedikationen.add(medEinsatz);
													}
													newEinsatzItem.RefTerminId = medEinsatz.getExtIdAsLong();
													// For a performed medication all of its items are
													// moved at once and the loop stops, so the remaining
													// items are not added a second time; otherwise only
													// the matched item is added.
													if (medEinsatz.isDurchgefuehrt()) {
														einsatz.Items.addAll(medEinsatz.Items);
														break;
													}
													else {
														einsatz.Items.add(newEinsatzItem);
													}
												}
											}
										}
									}
								}
							}
						}
					}
					// Linked medications are removed so they are not also stored as separate
					// Einsätze; unlinked ones stay in the sync list.
					aEinsatzSync.removeAll(aLinkedMedikationen);
				}
			}

			// Regular Einsätze come first, then the medications and measures that were not linked.
			MyArrayList<Einsatz> aAlleEinsaetze = new MyArrayList<>();
			aAlleEinsaetze.addAll(aEinsaetze);
			aAlleEinsaetze.addAll(aEinsatzSync);

			MyArrayList<Einsatz> aUnsavedEinsaetze = new MyArrayList<>();
			aUnsavedEinsaetze.addAll(AppServices.einsatzManager.getUnsentRecords());

			Integer currentTourObjectExtId = AppServices.settings.getIntValue("CURRENT_EINSATZ");
			// The Einsatz stored under the CURRENT_EINSATZ setting is put into the unsent list
			// through replaceItem by externalId; for a group Einsatz each child goes in instead of
			// the parent. The list is then handed to every delete call below.
			Einsatz currentTourObject = AppServices.einsatzManager.findByExtId(currentTourObjectExtId);
			if (currentTourObject != null) {
				// aktuellen Einsatz bzw. die Einsätze des Gruppeneinsatzes übernehmen
				if (currentTourObject.isGruppenEinsatz()) {
					for (Einsatz groupMember : currentTourObject.ChildEinsaetze) {
						aUnsavedEinsaetze.replaceItem(groupMember.externalId, groupMember);
					}
				}
				else {
					aUnsavedEinsaetze.replaceItem(currentTourObject.externalId, currentTourObject);
				}
			}

			try {
				// Everything from here to the finally block runs in one transaction that is
				// committed even after an exception.
				VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
				// bei vollständigem Sync Cache verwerfen
				if (fullSync || (notifyEinsatzListener && aUnsavedEinsaetze.size() == 0)) {
					// ACHTUNG: Cache hier komplett verwerfen
					EinsatzManager.clearDaoCaches();
				}

				// Zeitraum des Syncs
				Zeitraum block = new Zeitraum();
				// This window comes from the response and is passed to every delete and replace
				// call below.
				block.AbDatum = new MyDateTime(responseObj.AbDatum);
				block.BisDatum = new MyDateTime(responseObj.BisDatum);

				// Löschen alter Einsätze in den Touren, die in diesem Sync enthalten sind
				if (useTours && responseObj.Touren != null && responseObj.Touren.length > 0) {
					// An empty or missing Klienten list means the tours are synced for all
					// clients, so filterByTour keeps client Einsätze too.
					boolean alleKlienten = responseObj.Klienten == null || responseObj.Klienten.length == 0;
					for (int tourId : responseObj.Touren) {
						AppServices.einsatzManager.deleteEinsaetzeForTour(
								filterByTour(tourId, aAlleEinsaetze, alleKlienten, klientenSync),
								aUnsavedEinsaetze, tourId, block);
					}
				}

				// Löschen alter Einsätze der Klienten, die in diesem Sync enthalten sind
				if (klientenSync == null && responseObj.Klienten != null && responseObj.Klienten.length > 0) {
					// Server client ids are mapped to local ids; an id not found in the map yields
					// 0.
					SparseIntArray klientIdMap = AppServices.klientAccess.dao.getIdMap(true);
					for (int klientId : responseObj.Klienten) {
						int localKlientId = klientIdMap.get(klientId);
						ArrayList<Einsatz> klientSync = new ArrayList<>();
						for (Einsatz einsatz : aAlleEinsaetze) {
							if (einsatz.KlientId == localKlientId) {
								klientSync.add(einsatz);
							}
						}
						AppServices.einsatzManager.deleteEinsaetzeForKlient(klientSync, aUnsavedEinsaetze, localKlientId, block);
					}
				}

				// Löschen alter Bereichsmaßnahmen für die in diesem Sync enthalten Tage
				ArrayList<Einsatz> bereichsmassnahmen = new ArrayList<>();
				// Bereichsmaßnahmen are collected across all tours and clients and handed over in
				// one call, even when the list is empty.
				for (Einsatz einsatz : aAlleEinsaetze) {
					if (einsatz.isBereichsmassnahme()) {
						bereichsmassnahmen.add(einsatz);
					}
				}
				AppServices.einsatzManager.deleteBereichmassnahmenForDate(bereichsmassnahmen, aUnsavedEinsaetze, block);

				// Counts every Einsatz left after merging and linking, not the raw entries of the
				// response.
				count += aAlleEinsaetze.size();

				// Dienste
				if (responseObj.Dienste != null) {
					// A full sync empties the table before the replacement; otherwise only the
					// given tours and window are passed to replaceDienste.
					if (fullSync) {
						DaoHolderMain.dienstzeitDao.clearTable();
					}
					AppServices.dienstFilter.replaceDienste(responseObj.Dienste, responseObj.Touren, block);
				}

				// Tagesbemerkungen
				if (responseObj.TourBemerkungen != null) {
					// Same rule as for Dienste: clear the table on a full sync, then replace for
					// the given tours and window.
					if (fullSync) {
						DaoHolderMain.tourBemerkungDao.clearTable();
					}
					AppServices.bemerkungHandler.replaceTourBemerkungen(responseObj.TourBemerkungen, responseObj.Touren, block);
				}
			}
			finally {
				// egal ob Exception oder nicht -> commit
				PathAndRequestHelpers.commitTransaction();
				// Sent only after the commit, and setPackage keeps the intent inside this app.
				if (notifyEinsatzListener) {
					Intent interneNachricht = new Intent("UPDATE_EINSATZLIETE");
					interneNachricht.setPackage(Global.appContext.getPackageName());
					Global.appContext.sendBroadcast(interneNachricht);
				}
			}
		}

	}

	/**
	 * The slot times are loaded on every call, even when aEinsaetze is null, which then yields an
	 * empty list. Einsätze without a client are kept as they are, known clients are rewritten to
	 * the local id, and Einsätze with unknown clients wait for the ad hoc sync.
	 */
	public static MyArrayList<Einsatz> resolveEinsaetze(Einsatz[] aEinsaetze) {
		// resolve Zeiten
		HashMap<Integer, MyDateTime> hmZeiten = new HashMap<>();
		Iterable<GlobalInitWithTime> gitZeitslots = DaoHolderMain.globalInitWithTimeZeitraumDao.findAll();
		for (GlobalInitWithTime git : gitZeitslots) {
			hmZeiten.put(git.externalId, git.Uhrzeit);
		}

		MyArrayList<Einsatz> result = new MyArrayList<>();
		if (aEinsaetze != null) {
			SparseIntArray klientIdMap = AppServices.klientAccess.dao.getIdMap(true);

			MyArrayList<Einsatz> pendingEinsaetze = new MyArrayList<>();
			for (Einsatz e : aEinsaetze) {
				// A failing normalizeDates is tried exactly once more; a second failure, such as
				// the exception for a missing time slot, leaves this method and process.
				try {
					normalizeDates(e, hmZeiten);
				}
				catch (Exception ex) {
					// retry
					normalizeDates(e, hmZeiten);
				}

				if (e.KlientId != 0) {
					// Zuordnen der Klienten
					int newKlientId = klientIdMap.get(e.KlientId);
					if (newKlientId != 0) {
						e.KlientId = newKlientId;
						result.add(e);
					}
					else {
						// existiert (noch) nicht -> merken
						pendingEinsaetze.add(e);
					}
				}
				else {
					result.add(e);
				}
			}
			// nicht zugeordnete Klienten nachladen
			if (pendingEinsaetze.size() > 0 && !PflegeConfigHelper.isExportEnabled()) {
				// The contains check sends each client id once, e.g. three pending Einsätze for
				// clients 5, 5 and 9 request ids 5 and 9.
				List<Integer> klientIds = new ArrayList<>();
				for (Einsatz e : pendingEinsaetze) {
					if (!klientIds.contains(e.KlientId)) {
						klientIds.add(e.KlientId);
					}
				}

				ListResponse response = SyncRequestBuilder.buildAdHocSync(klientIds.toArray(new Integer[klientIds.size()]));
				MyArrayList<ListResponse> sync = new MyArrayList<>();
				sync.add(response);
				// blockingSubscribe makes the caller wait until the single ad hoc request ends;
				// ResultObserver gets both the pending Einsätze and result.
				Observable.concat((Iterable) sync)
						.subscribeOn(Schedulers.single())
						.observeOn(AndroidSchedulers.mainThread())
						.blockingSubscribe(new ResultObserver(pendingEinsaetze, result));
			}
		}
		return result;
	}

	/**
	 * Leaves out Bereichsmaßnahmen and Einsätze of other tours. It also changes the Einsätze
	 * themselves: one with no client but an AufgabeId becomes a Sonderaufgabe even when it is
	 * skipped afterwards.
	 */
	public static ArrayList<Einsatz> filterByTour(int tourId, MyArrayList<Einsatz> aEinsatzSync, boolean alleKlienten, Integer[] klientenSync) {
		ArrayList<Einsatz> result = new ArrayList<>();
		for (Einsatz einsatz : aEinsatzSync) {
			if (!einsatz.isBereichsmassnahme() && einsatz.TourId == tourId) {
				if (einsatz.KlientId == 0 && einsatz.AufgabeId != 0) {
					einsatz.EinsatzTypId = EinsatzTyp.Sonderaufgabe.Id;
				}
				// When no klientIds were set and the response lists clients, client Einsätze are
				// left to the per-client deletion.
				if (klientenSync == null && einsatz.KlientId > 0 && !alleKlienten) {
					continue;
				}
				// With export enabled, Sonderaufgaben never reach the tour deletion.
				if (PflegeConfigHelper.isExportEnabled()
						&& einsatz.EinsatzTypId == EinsatzTyp.Sonderaufgabe.Id) {
					continue;
				}
				result.add(einsatz);
			}
		}
		return result;
	}

	/**
	 * Fills empty date parts from the other dates and sets SortTime. Only day, month and year are
	 * copied between Datum, AbDatum and BisDatum, not the time. If all three are empty, none of
	 * them changes.
	 */
	public static void normalizeDates(Einsatz einsatz, HashMap<Integer, MyDateTime> hmZeiten) {
		if (einsatz == null) {
			return;
		}

		// Mindestens einmal muss ein Datum gesetzt sein
		if (einsatz.Datum.isDateEmpty()) {
			if (!einsatz.AbDatum.isDateEmpty()) {
				einsatz.Datum.Year = einsatz.AbDatum.Year;
				einsatz.Datum.Month = einsatz.AbDatum.Month;
				einsatz.Datum.Day = einsatz.AbDatum.Day;
			}
			else if (!einsatz.BisDatum.isDateEmpty()) {
				einsatz.Datum.Year = einsatz.BisDatum.Year;
				einsatz.Datum.Month = einsatz.BisDatum.Month;
				einsatz.Datum.Day = einsatz.BisDatum.Day;
			}
		}
		else {
			if (einsatz.AbDatum.isDateEmpty()) {
				einsatz.AbDatum.Year = einsatz.Datum.Year;
				einsatz.AbDatum.Month = einsatz.Datum.Month;
				einsatz.AbDatum.Day = einsatz.Datum.Day;
			}
			if (einsatz.BisDatum.isDateEmpty()) {
				einsatz.BisDatum.Year = einsatz.Datum.Year;
				einsatz.BisDatum.Month = einsatz.Datum.Month;
				einsatz.BisDatum.Day = einsatz.Datum.Day;
			}
		}

		// Mind. ein Feld für Sortierung setzen
		if (einsatz.isStationaerEinsatz()) {
			// Stationary Einsätze take the full sort time from AbDatum, including the weekday.
			einsatz.SortTime.Day = einsatz.AbDatum.Day;
			einsatz.SortTime.Month = einsatz.AbDatum.Month;
			einsatz.SortTime.Year = einsatz.AbDatum.Year;
			einsatz.SortTime.Hour = einsatz.AbDatum.Hour;
			einsatz.SortTime.Minute = einsatz.AbDatum.Minute;
			einsatz.SortTime.DayOfWeek = einsatz.AbDatum.DayOfWeek;
			// bei Medikamenten ohne Uhrzeit muss diese gesetzt werden
			if (einsatz.AbDatum.Hour == 0 && einsatz.AbDatum.Minute == 0) {
				MyDateTime dZeit = hmZeiten.get(einsatz.ZeitraumPD);
				if (dZeit == null) {
					String zeitraeume = "" + einsatz.ZeitraumPD;
					if (AppHelpers.isCrashLoggingEnabled()) {
						FirebaseCrashlytics.getInstance().setCustomKey("einsatz_zeitraum", zeitraeume);
					}
					// The string is reused for the list of known slot ids, e.g. slots 3 and 7 give
					// "3;7;", or the fixed text when there are none.
					zeitraeume = "";
					for (Integer lKey : hmZeiten.keySet()) {
						zeitraeume += lKey;
						zeitraeume += ";";
					}
					if (TextUtils.isEmpty(zeitraeume)) {
						zeitraeume = "keine vorhanden";
					}
					if (AppHelpers.isCrashLoggingEnabled()) {
						FirebaseCrashlytics.getInstance().setCustomKey("pd_zeitraeume", zeitraeume);
					}

					// Thrown with the missing slot id after the crash keys are set.
					throw new IllegalStateException(Global.appContext.getString(R.string.error_sync_zeitraum_nicht_gefunden, String.valueOf(einsatz.ZeitraumPD)));
				}
				else {
					einsatz.SortTime.Hour = dZeit.Hour;
					einsatz.SortTime.Minute = dZeit.Minute;
				}
			}
		}
		else {
			// All other Einsätze copy AbDatum as it stands, whatever its time.
			einsatz.SortTime.setDateTime(einsatz.AbDatum);
		}
	}

}
