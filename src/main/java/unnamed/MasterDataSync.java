/*
 * Imports a master-data package into the local database inside one transaction: process stamps the
 * last master-sync time, drops sync_state rows older than ten days, then hands each section of the
 * Stammdaten object to its repository, most of them only when canReplace accepts that section's
 * number, and counts the items. Global init arrays for the NG, PD, WD and FP databases pass
 * through prepareGlobalInits, which rewrites ext ids and turns some option records into Option
 * objects gathered in one shared list, while collectTimeInits pulls the time-type records aside
 * for saveTimes. After the import, areZeitraeumeLinked checks the stored time records against the
 * mapping records, and a failure raises a D107 request exception. Any Throwable leaving process is
 * rethrown unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Option;
import de.peltevia.vivendimobil.data.classes.TextBaustein;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.VivendiRequestException;
import de.peltevia.vivendimobil.sync.classes.EigenschaftZuordBundle;
import de.peltevia.vivendimobil.sync.classes.Stammdaten;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Objects;

public final class MasterDataSync extends SyncImportHandler {

	/**
	 * Returns true at once when neither Einsatzmassnahmen nor the EinsatzMedikamente option
	 * (default false) is active. Otherwise it returns true only if at least one time record exists
	 * and every valid one has details whose EinsatzZeitraumMapping entries each find a record by
	 * Num1 among the flagFilter records. Invalid time records are skipped, so a set holding only
	 * invalid ones also passes.
	 */
	public static boolean areZeitraeumeLinked() {
		// nur relevant, wenn Einsatzmassnahmen vorhanden oder EinsatzMedikamente aktiviert ist:
		if (PflegeConfigHelper.hasEinsatzMassnahmen() ||
				AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzMedikamente, false)) {
			// alle Einsatzzeiten sammeln:
			AbstractCollection<GlobalInitWithTime> timeInits =
					new MyArrayList<>();
			timeInits.addAll(AppServices.ownerFilter.getAllRecords());

			// ohne Einsatzzeiten gelten die Zeiträume als nicht gekoppelt:
			if (!timeInits.isEmpty()) {
				MyArrayList mappings =
						new MyArrayList<>();
				mappings.addAll(AppServices.flagFilter.getAllRecords());

				for (GlobalInitWithTime timeInit : timeInits) {
					if (!timeInit.isValid()) continue;

					// A valid time record without any details counts as unlinked before any of its
					// mappings is examined.
					if (timeInit.Details == null || timeInit.Details.size() <= 0) {
						return false;
					}
					else {
						for (GlobalInitDetail detail : timeInit.Details) {
							if (GlobalInitDetail.GlobalInitDetailType.EinsatzZeitraumMapping
									.equals(detail.Type)) {
								// Example: a mapping detail with Num1 7 fails the whole check
								// unless mappings.find(7) returns a record; details of other types
								// are never looked up.
								if (null == mappings.find(detail.Num1)) {
									return false;
								}
							}
						}
					}
				}
				return true;
			}
			return false;
		}

		return true;
	}

	/**
	 * Rewrites each record of initData in place for the given database and appends the kept ones
	 * to inits, while option-type records add Option entries to options instead. Both lists are
	 * only appended to, so callers can share options across calls. Records whose Type is null
	 * after setGlobalInitType are dropped, and a null array adds nothing.
	 */
	public static void prepareGlobalInits(
			GlobalInit.GlobalInitDB dbType,
			GlobalInit[] initData,
			ArrayList<GlobalInit> inits, ArrayList<Option> options) {
		if (null != initData) {
			int index = 0;
			for (GlobalInit globalInit : initData) {
				// index is the 1-based position in initData and advances before the null-type
				// skip, so skipped records still use up a number; several branches below adopt it
				// as the new ExtId.
				index++;

				globalInit.setGlobalInitType(globalInit.iStringZahl, dbType);
				globalInit.DBType = dbType;

				GlobalInit.GlobalInitType initType = globalInit.Type;
				if (null == initType) continue;

				if (initType == GlobalInit.GlobalInitType.ANREDE ||
						initType == GlobalInit.GlobalInitType.PERSONEN_FUNKTIONEN ||
						initType == GlobalInit.GlobalInitType.PERSONEN_FACHRICHTUNGEN) {
					// alte ExtId in InitCont2 merken, laufenden Index als ExtId verwenden
					globalInit.InitCont2 = "" + globalInit.getExtId();
					// Example: the third array element, an ANREDE with ExtId 42, leaves with
					// InitCont2 "42" and ExtId and externalId 3.
					globalInit.setExtId(index);
					globalInit.externalId = globalInit.getExtId();
					inits.add(globalInit);
				}
				else if (initType == GlobalInit.GlobalInitType.EinsatzZeitOptionen) {
					// alte ExtId an InitCont2 anhängen
					if (!TextUtils.isEmpty(globalInit.InitCont2)) {
						// Example: InitCont2 "a" and ExtId 7 at position 5 give InitCont2 "a|7"
						// and ExtId 5; a null or empty InitCont2 becomes just "7".
						globalInit.InitCont2 += "|" + globalInit.getExtId();
					}
					else {
						globalInit.InitCont2 = "" + globalInit.getExtId();
					}
					globalInit.setExtId(index);
					globalInit.externalId = globalInit.getExtId();
					inits.add(globalInit);
				}
				else if (initType == GlobalInit.GlobalInitType.Konfession ||
						initType == GlobalInit.GlobalInitType.Nationalitaet ||
						initType == GlobalInit.GlobalInitType.FamilienStand ||
						initType == GlobalInit.GlobalInitType.Gemeinde ||
						initType == GlobalInit.GlobalInitType.Bezirk ||
						initType == GlobalInit.GlobalInitType.Volksgruppe ||
						initType == GlobalInit.GlobalInitType.Glaubensrichtung ||
						initType == GlobalInit.GlobalInitType.Pfarrei ||
						initType == GlobalInit.GlobalInitType.Land ||
						initType == GlobalInit.GlobalInitType.Bundesland) {
					// These catalogue types lose their incoming ExtId entirely; only the array
					// position is kept.
					globalInit.setExtId(index);
					globalInit.externalId = globalInit.getExtId();
					inits.add(globalInit);
				}
				else if (initType == GlobalInit.GlobalInitType.FP_OPTIONEN) {
					// The option is on only when ExtId equals 1, any other value gives off; the
					// record itself is not added to inits.
					options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
							Option.OptionType.FB_OHNE_MITFAHRER, null));
				}
				else if (initType == GlobalInit.GlobalInitType.WD_OPTIONEN) {
					// InitCont is the receiver of every comparison in this chain, so WD_OPTIONEN
					// records need a non-null InitCont. Names are matched ignoring case, and a
					// name that matches none adds nothing. Most options are on when ExtId equals
					// 1, while the unit and days-change options are always on and carry ExtId as
					// their value.
					if (globalInit.InitCont.equalsIgnoreCase("LetzteWunddatenSetzen")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.WUNDDOKU_COPY_FROM_LAST, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("Wunddaten_mit_Länge_und_Breite")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.WUNDDOKU_WIDTH_LENGTH, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("WundenEinheit")) {
						options.add(new Option(true,
								globalInit.getExtId(), Option.OptionType.WUNDDOKU_UNIT, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("WundenAenderbar")) {
						options.add(new Option(true,
								globalInit.getExtId(), Option.OptionType.WUNDDOKU_DAYS_CHANGE, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("Wunddaten_mit_Pflichtfeld_Tiefe")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.WUNDDOKU_REQUIRED_FIELD_DEPTH, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("Wunddaten_mit_Pflichtfeld_Flaeche")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.WUNDDOKU_REQUIRED_FIELD_AREA, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("Wunddaten_mit_Pflichtfeld_Laenge/Breite")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.WUNDDOKU_REQUIRED_FIELD_WIDTH_LENGTH, null));
					} else if (globalInit.InitCont.equalsIgnoreCase("Wunde_mit_Pflichtfeld_Bemerkung")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.WUNDDOKU_REQUIRED_FIELD_COMMENT, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("Wunddaten_mit_Pflichtfeld_Bemerkung")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.WUNDDOKU_REQUIRED_FIELD_WOUNDDATA_COMMENT, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("Wunddaten_mit_Schmerzprotokoll_Erfassen")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.WUNDDOKU_SCHMERZPROTOKOLL_ERFASSEN, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("WundenVorschauMobil")) {
						// Unlike the others, this option is on for any positive ExtId and carries
						// both ExtId and InitCont2 along.
						options.add(new Option(globalInit.getExtId() > 0,
								globalInit.getExtId(), Option.OptionType.WUNDDOKU_VORSCHAU_MOBIL,
								globalInit.InitCont2));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("AutomatischerWundbericht")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1),
								null, Option.OptionType.WUNDDOKU_AUTOMATISCHER_WUNDBERICHT,
								globalInit.InitCont2));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("SchmerzdatenErfassen")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.SCHMERZ_ERFASSEN, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("SchmerzStandardMassnahme")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.SCHMERZ_MASSNAHME, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("SchmerzAutoBericht")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.SCHMERZ_BERICHT, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("SchmerzAutoBerichtKennzeichen")) {
						options.add(new Option(Objects.equals(globalInit.getExtId(), 1), null,
								Option.OptionType.SCHMERZ_BERICHT_KENNZ, null));
					}
					else if (globalInit.InitCont.equalsIgnoreCase("Standardprofil")) {
						// Each detail whose DetailId is the STANDARD_PROFIL_DETAIL id retypes the
						// record as STANDARD_PROFILE with the number parsed from InitCont2 as
						// ExtId; several matching details add the same object to inits several
						// times.
						for (GlobalInitDetail detail : globalInit.Details) {
							if (detail.DetailId == GlobalInitDetail.GlobalInitDetailType.STANDARD_PROFIL_DETAIL.getId()) {
								// bei Num2 == 0 wird die Id negativ abgelegt
								if (detail.Num2 == 0) {
									globalInit.Type = GlobalInit.GlobalInitType.STANDARD_PROFILE;
									// Example: InitCont2 "12" with Num2 0 gives ExtId and
									// externalId -12, with any other Num2 both become 12.
									globalInit.setExtId(globalInit.externalId =
											AppHelper.parseIntOrZero(globalInit.InitCont2) * -1);
									inits.add(globalInit);
								}
								else {
									globalInit.Type = GlobalInit.GlobalInitType.STANDARD_PROFILE;
									globalInit.setExtId(globalInit.externalId = AppHelper.parseIntOrZero(globalInit.InitCont2));
									inits.add(globalInit);
								}
							}
						}
					}
					else if (globalInit.InitCont.equalsIgnoreCase("SchmerzCutOffNRS10")) {
						// The three cut-off names share the SCHMERZ_CUT_OFF type and are told
						// apart only by ExtId, which takes the matching SkalaTyp Id.
						globalInit.Type =
								GlobalInit.GlobalInitType.SCHMERZ_CUT_OFF;
						globalInit.setExtId(globalInit.externalId = SkalaTyp.NRS_10.Id);
						inits.add(globalInit);
					}
					else if (globalInit.InitCont.equalsIgnoreCase("SchmerzCutOffNRS100")) {
						globalInit.Type =
								GlobalInit.GlobalInitType.SCHMERZ_CUT_OFF;
						globalInit.setExtId(globalInit.externalId = SkalaTyp.NRS_100.Id);
						inits.add(globalInit);
					}
					else if (globalInit.InitCont.equalsIgnoreCase("SchmerzCutOffVRS")) {
						globalInit.Type =
								GlobalInit.GlobalInitType.SCHMERZ_CUT_OFF;
						globalInit.setExtId(globalInit.externalId = SkalaTyp.VRS.Id);
						inits.add(globalInit);
					}
				}
				else if (initType == GlobalInit.GlobalInitType.EINSATZZEIT ||
						initType == GlobalInit.GlobalInitType.SCHICHT ||
						initType == GlobalInit.GlobalInitType.ZEITRAUM) {
					// werden über collectTimeInits übernommen
				}
				else if (initType == GlobalInit.GlobalInitType.MitarbeiterBeruf ||
						initType == GlobalInit.GlobalInitType.VerordnungsArt) {
					// DBIndex als ExtId verwenden
					globalInit.setExtId(globalInit.DBIndex);
					// externalId is not set in this branch, unlike the position-based branches
					// above.
					inits.add(globalInit);
				}
				else if (initType == GlobalInit.GlobalInitType.BERICHT_KATEGORIE_MASSNAHME ||
						initType == GlobalInit.GlobalInitType.VITALWERT_SAMMELERFASSUNG ||
						initType == GlobalInit.GlobalInitType.MitarbeiterQualifikation ||
						initType == GlobalInit.GlobalInitType.PD_OPTIONEN ||
						initType == GlobalInit.GlobalInitType.BESTANDSFUEHRUNG ||
						initType == GlobalInit.GlobalInitType.MASSNAHMEN_ORTE) {
					// ExtId als Bereich übernehmen, DBIndex als ExtId verwenden
					globalInit.Bereich = globalInit.getExtId();
					globalInit.setExtId(globalInit.DBIndex);
					inits.add(globalInit);
				}
				else if (initType == GlobalInit.GlobalInitType.HILFSMITTEL_ART){
					globalInit.setExtId(globalInit.getExtId());
					// The record stays active only when getInitCont2AtPos(0) returns "1"; any
					// other value sets Deaktiviert to 1, and ExtId is kept as received.
					if (!globalInit.getInitCont2AtPos(0).equals("1")) globalInit.Deaktiviert = 1;
					inits.add(globalInit);
				}
				else if (initType == GlobalInit.GlobalInitType.MASSNAHME_ART) {
					// MASSNAHME_ART records are kept only with a non-empty InitCont, which must
					// not be null since equals is called on it.
					if (!globalInit.InitCont.equals("")) {
						globalInit.externalId = globalInit.getExtId();
						inits.add(globalInit);
					}
				}
				else if (initType == GlobalInit.GlobalInitType.NG_OPTIONEN) {
					// Only the client-number and country-code options are kept; any other
					// NG_OPTIONEN record is dropped.
					if (globalInit.InitCont.equals(GlobalInit.OPTION_KLIENTEN_NUMMER)) {
						// ExtId 0 marks the client-number option as deactivated, anything else as
						// active, and only afterwards is ExtId replaced by the position, so these
						// two steps must stay in this order.
						globalInit.Deaktiviert = Objects.equals(globalInit.getExtId(), 0) ? 1 : 0;
						globalInit.setExtId(index);
						globalInit.externalId = globalInit.getExtId();
						inits.add(globalInit);
					}
					else if (globalInit.InitCont.equals(GlobalInit.OPTION_LAENDERKENNUNG)) {
						globalInit.externalId = globalInit.getExtId();
						inits.add(globalInit);
					}
				}
				else {
					// All remaining types are kept with ExtId unchanged and externalId not
					// updated.
					globalInit.setExtId(globalInit.getExtId());
					inits.add(globalInit);
				}
			}
		}
	}

	/**
	 * Wraps every EINSATZZEIT, SCHICHT or ZEITRAUM record in a GlobalInitWithTime appended to
	 * timeInits, after copying ExtId into externalId. It reads Type as left by prepareGlobalInits,
	 * so it has to run after that method on the same array, as process does; a null array adds
	 * nothing.
	 */
	public static void collectTimeInits(GlobalInit[] initData,
										ArrayList<GlobalInitWithTime> timeInits) {
		if (null != initData) {
			for (GlobalInit globalInit : initData) {
				GlobalInit.GlobalInitType initType = globalInit.Type;
				if (initType == GlobalInit.GlobalInitType.EINSATZZEIT ||
						initType == GlobalInit.GlobalInitType.SCHICHT ||
						initType == GlobalInit.GlobalInitType.ZEITRAUM) {
					globalInit.externalId = globalInit.getExtId();
					timeInits.add(new GlobalInitWithTime(globalInit));
				}
			}
		}
	}

	@Override
	public final void process(Object argument) {
		try {
			// An argument that is not a Stammdaten fails this cast with ClassCastException, which
			// the outer catch passes on unchanged.
			Stammdaten stammdaten = (Stammdaten) argument;

			try {
				// Everything up to and including the D107 check runs inside this one transaction,
				// which the finally block ends.
				VivendimobilDatabase.getInstance().getDatabase().beginTransaction();

				Context context = Global.appContext;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				// The timestamp is written before any section is imported, in the pattern
				// yyyy-MM-dd'T'HH:mm:ss.
				UserPreferenceStore.putUserString(context, "NG_SyncReceiveLastMasterSync",
						MyDateTime.getCurrentDateTime().toFormat(sdf));

				// Sync-Status älter als 10 Tage löschen
				MyDateTime limit = new MyDateTime(MyDateTime.getCurrentDateTime());
				// limit is a copy of now moved back ten days, so rows whose datetime is at or
				// before that moment are deleted; the text from formatDateTime is appended to the
				// SQL as is.
				limit.addDays(-10);
				String limitText = DaoHelper.formatDateTime(limit, false);
				AbstractGenericDao syncStateDao = AppServices.settingsFilter.dao;
				syncStateDao.getDatabase().execSQL("DELETE FROM sync_state WHERE datetime<=".concat(limitText));

				// Each canReplace(n) guard lets a section run only when the Stammdaten object
				// accepts that number; Pflegepauschalen, the options, Bereiche, SchluesselDepots
				// and ZahlungsModal are saved without such a guard.
				if (stammdaten.canReplace(15)) {
					AppServices.deviceInfoHelper.
							replaceDeviceInfos(stammdaten.Devices);
					countItems(stammdaten.Devices);
				}

				AppServices.pflegepauschaleRepository.
						saveAll(stammdaten.Pflegepauschalen, false, true);

				if (stammdaten.canReplace(16)) {
					// The address table is cleared only when a Mitarbeiter array was sent; a null
					// array leaves the stored addresses in place.
					if (stammdaten.Mitarbeiter != null) DaoHolderMain.mitarbeiterAdresseDao.clearTable();
					AppServices.mitarbeiterFilter.saveAll(stammdaten.Mitarbeiter, false, true);
					countItems(stammdaten.Mitarbeiter);
				}

				if (stammdaten.canReplace(20)) {
					AppServices.verteilerListeRepository.
							syncVerteilerListen(stammdaten.VerteilerListe);
					countItems(stammdaten.VerteilerListe);
				}

				if (stammdaten.canReplace(3)) {
					if (null != stammdaten.Touren) {
						for (Tour tour : stammdaten.Touren) {
							tour.externalId = tour.getExtId();
							// MobilErfassen 3 or 4 sets Rufbereitschaft, any negative Planbar sets
							// Untergeordnet, and Planbar -2 also sets KeineArbeitszeit; for
							// example Planbar -1 gives Untergeordnet true and leaves
							// KeineArbeitszeit as it was.
							tour.Rufbereitschaft = tour.MobilErfassen == 3 || tour.MobilErfassen == 4;
							tour.Untergeordnet = tour.Planbar < 0;
							if (tour.Planbar == -2) {
								tour.KeineArbeitszeit = true;
							}
						}
					}

					AppServices.tourListFilter.
							prepareTours(stammdaten.Touren);
					countItems(stammdaten.Touren);
				}

				if (stammdaten.canReplace(17)) {
					TextBaustein[] bausteine = stammdaten.Textbausteine;
					// A null Textbausteine skips this loop.
					if (bausteine != null) {
						for (TextBaustein baustein : bausteine) {
							baustein.setExtIdNull();
						}
					}
					AppServices.textbausteinRepository.
							saveAll(bausteine, false, true);
					countItems(stammdaten.Textbausteine);
				}

				if (stammdaten.canReplace(18)) {
					AppServices.consilBausteinSitzungInteraktionCatalog.importStammdaten(stammdaten);
					countItems(stammdaten.ConsilBausteine);
				}

				if (stammdaten.canReplace(9)) {
					AppServices.layoutfeldRepository.
							saveAll(stammdaten.Layoutfelder, false, true);
					countItems(stammdaten.Layoutfelder);
				}

				if (stammdaten.canReplace(47)) {
					AppServices.sitzungPlanwertRepository.
							savePlanwerte(stammdaten.SitzungPlanwerte);
					countItems(stammdaten.SitzungPlanwerte);
				}

				// One list collects Option objects from the NG, PD, WD and FP passes below and is
				// saved once by saveOptions, even when none of those sections ran, in which case
				// an empty array is passed.
				ArrayList<Option> options = new ArrayList<>();

				if (stammdaten.canReplace(10)) {
					ArrayList<GlobalInitWithTime> timeInits = new ArrayList<>();
					ArrayList<GlobalInit> inits = new ArrayList<>();
					prepareGlobalInits(GlobalInit.GlobalInitDB.NG,
							stammdaten.GlobalInitsNg, inits, options);
					collectTimeInits(stammdaten.GlobalInitsNg, timeInits);
					ArrayList<GlobalInit> inits2 = new ArrayList<>();
					prepareGlobalInits(GlobalInit.GlobalInitDB.PD,
							stammdaten.GlobalInitsPd, inits2, options);
					// Time records come from both the NG and PD arrays and end up in a single
					// saveTimes call.
					collectTimeInits(stammdaten.GlobalInitsPd, timeInits);
					// PD records are saved before NG ones although NG was prepared first; both
					// calls pass section number 10.
					AppServices.globalInitRepository.saveGlobalInits(
							inits2.toArray(new GlobalInit[inits2.size()]),
							GlobalInit.GlobalInitDB.PD, 10);
					AppServices.globalInitRepository.saveGlobalInits(
							inits.toArray(new GlobalInit[inits.size()]),
							GlobalInit.GlobalInitDB.NG, 10);
					AppServices.ownerFilter.saveTimes(
							timeInits.toArray(new GlobalInitWithTime[timeInits.size()]));
					countItems(stammdaten.GlobalInitsNg);
					countItems(stammdaten.GlobalInitsPd);

					AppServices.vitalwertFilter.
							saveVitalwertArten(stammdaten.VitalwertArten);
					countItems(stammdaten.VitalwertArten);
				}

				if (stammdaten.canReplace(12)) {
					ArrayList<GlobalInit> inits = new ArrayList<>();
					prepareGlobalInits(GlobalInit.GlobalInitDB.WD,
							stammdaten.GlobalInitsWd, inits, options);
					AppServices.globalInitRepository.saveGlobalInits(
							inits.toArray(new GlobalInit[inits.size()]),
							GlobalInit.GlobalInitDB.WD, 12);
					countItems(stammdaten.GlobalInitsWd);
				}

				if (stammdaten.canReplace(13)) {
					ArrayList<GlobalInit> inits = new ArrayList<>();
					prepareGlobalInits(GlobalInit.GlobalInitDB.FP,
							stammdaten.GlobalInitsFp, inits, options);
					AppServices.globalInitRepository.saveGlobalInits(
							inits.toArray(new GlobalInit[inits.size()]),
							GlobalInit.GlobalInitDB.FP, 13);
					countItems(stammdaten.GlobalInitsFp);
				}

				AppServices.tourFilter.saveOptions(
						options.toArray(new Option[options.size()]));

				if (stammdaten.canReplace(19)) {
					DaoHolderMain.fahrzeugDetailDao.clearTable();
					DaoHolderMain.fahrzeugZuordDao.deleteWhere(null, null);
					AppServices.fahrzeugRepository.
							saveAll(stammdaten.Fahrzeuge, false, true);
					countItems(stammdaten.Fahrzeuge);
				} else {
					// nur höhere KM-Stände übernehmen
					Fahrzeug[] fahrzeuge = stammdaten.Fahrzeuge;
					if (fahrzeuge != null) {
						for (Fahrzeug fahrzeug : fahrzeuge) {
							Integer extId = fahrzeug.getExtId();
							int kmStandMax = fahrzeug.KMStandMax;
							AbstractGenericDao fahrzeugDao = AppServices.fahrzeugRepository.dao;
							Fahrzeug stored = (Fahrzeug) AppServices.fahrzeugRepository.findByExtIdString(extId);
							// Without replacement, a stored vehicle only takes a higher
							// KMStandMax: stored 12000 and incoming 12500 update to 12500,
							// incoming 11000 changes nothing, and vehicles not found by ExtId are
							// ignored.
							if (stored != null && kmStandMax > stored.KMStandMax) {
								stored.KMStandMax = kmStandMax;
								fahrzeugDao.update(stored);
							}
						}
					}
				}

				if (stammdaten.canReplace(21)) {
					AppServices.barcodeAktionRepository.
							saveAll(stammdaten.BarcodeAktions, false, true);
					countItems(stammdaten.BarcodeAktions);
				}

				if (stammdaten.canReplace(28)) {
					AppServices.fotoFilter.
							saveAll(stammdaten.Fremdsysteme, false, true);
					countItems(stammdaten.Fremdsysteme);
				}

				// eigenschaften
				if (stammdaten.canReplace(34)) {
					EigenschaftZuordBundle[] bundles = stammdaten.Eigenschaften;
					if (bundles != null) {
						// Both Eigenschaft tables are emptied only when bundles arrived, and
						// saveNextId runs once per bundle with a non-null list, before that
						// bundle's records are saved.
						DaoHolderMain.eigenschaftZuordDao.clearTable();
						DaoHolderMain.eigenschaftZuordParamDao.clearTable();
						for (EigenschaftZuordBundle bundle : bundles) {
							EigenschaftZuord[] zuords = bundle.Eigenschaften;
							if (zuords != null) {
								AppServices.eigenschaftZuordDao.saveNextId();
								for (EigenschaftZuord zuord : zuords) {
									AppServices.eigenschaftZuordDao.saveRecord(zuord, false);
								}
							}
						}
					}
					countItems(stammdaten.Eigenschaften);
				}

				AppServices.bereichRepository.applyStammdaten(stammdaten);
				countItems(stammdaten.Bereiche);

				AppServices.schluesselDepotRepository.saveAll(stammdaten.SchluesselDepots,
						false, true);
				countItems(stammdaten.SchluesselDepots);

				// flush
				DaoHolderMain.easyViewCalcDataDao.clearTable();
				// These clears and the one above run on every master sync, with no canReplace
				// guard.
				DaoHolderMain.easyViewDataDao.clearTable();
				DaoHolderMain.easyViewDataDetailDao.clearTable();

				AppServices.zahlungsModalRepository.saveAll(stammdaten.ZahlungsModal, false, true);

				AppServices.globalInitRepository.invalidateAllCaches();

				// resultCode 0 and errorCount 1 are set on the handler before the exception is
				// recorded and thrown, so they stay set after process fails.
				if (!areZeitraeumeLinked()) {
					this.resultCode = 0;
					this.errorCount = 1;
					VivendiRequestException exception =
							new VivendiRequestException(Global.appContext.getString(R.string.error_sync_zeitraeume_nicht_gekoppelt),
									"D107", "");
					AppHelpers.recordThrowable(exception);
					throw exception;
				}
			}
			finally {
				// Placed in finally, so it is reached both after a normal import and when any
				// exception, the D107 one included, leaves the block.
				PathAndRequestHelpers.commitTransaction();
			}
		}
		catch (Throwable throwable) {
			// Every Throwable, checked or not and Errors included, leaves process as the same
			// object; rethrow only works around the missing throws clause.
			throw rethrow(throwable);
		}
	}

	// wirft die Ausnahme ungeprüft weiter
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at run time and the original Throwable is
		// thrown unchanged; the declared RuntimeException is never returned, which only lets the
		// caller write throw rethrow(...).
		throw (T) thrown;
	}
}
