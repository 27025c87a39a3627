/*
 * Stores, loads, deletes and prepares for sync several record kinds: pain protocols and profiles,
 * signatures with their details and biometric data, surveys, protocol assignments and a few
 * catalog tables. It works through generic DAOs reached via DaoHolderMain, DaoHolderKatalog and
 * the instances held by AppServices. Static helpers query or rewrite related child tables
 * directly, while instance methods branch on entityType to add per-kind loading, saving, deletion
 * and sync behaviour on top of BaseDao. Rows that a record points to are saved before it, and rows
 * that point to it are saved after it, so foreign keys can be taken from freshly set externalIds.
 * Deletions generally remove dependent rows before the row itself. When sync data is built,
 * passThrough maps local foreign keys through id maps and drops records whose keys have no
 * mapping, and onElementResult writes returned server ids back.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentIntegratedModuleType;
import de.peltevia.vivendimobil.data.classes.AssessmentProperty;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BiometricSigning;
import de.peltevia.vivendimobil.data.classes.BiometricSigningDetail;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ProtokollEintrag;
import de.peltevia.vivendimobil.data.classes.RechteAusnahme;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.ReportTyp;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.SISDetail;
import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.data.classes.SISRisiko;
import de.peltevia.vivendimobil.data.classes.SelectionHistoryType;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.data.classes.SignLzDetail;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwert;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue;
import de.peltevia.vivendimobil.data.classes.StandardDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyDetail;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortEigenschaft;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortMoeglichkeit;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtDefinition;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtEigenschaft;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtVersion;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwortMoeglichkeit;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBemerkung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzKoerperstelle;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisationKontur;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDaten;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilKlientZuord;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisationKontur;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtAntwortEigenschaft;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtAntwortMoeglichkeit;
import de.peltevia.vivendimobil.datasource.katalog.DaoProtEigenschaft;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;
import de.peltevia.vivendimobil.sync.classes.PostSchmerzProtokol;
import de.peltevia.vivendimobil.sync.classes.SurveyPost;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.harmony.luni.util.NotImplementedException;

/**
 * One repository serving many entity kinds. entityType picks the per-kind branch in the overridden
 * methods, and unmatched kinds fall through to BaseDao.
 */
public final class EntityDao extends BaseDao {
	/**
	 * Fixed at construction; besides the branches in the overridden methods, it also picks the
	 * constant returned by getCurrentId and the id mapping applied in passThrough.
	 */
	public final int entityType;

	public EntityDao(AbstractGenericDao dao, int entityType) {
		super(dao);
		this.entityType = entityType;
	}

	/**
	 * Returns schmerz profile rows with _id strictly below 0; the bound "0" is passed as a bind
	 * argument, so a row whose _id is exactly 0 is not returned.
	 */
	public static ArrayList findNonPositiveIds() {
		ArrayList args = new ArrayList();
		args.add("0");
		return DaoHolderMain.schmerzProfilDao.findList("_id<?", null, (String[]) args.toArray(new String[args.size()]));
	}

	/**
	 * A null array does nothing, and elements that are not ObjectDB are skipped. Each kept element
	 * gets externalId set from getExtId before insert, so the row is stored under the id the
	 * object already carries rather than a newly assigned one.
	 */
	public static void saveAllWithExtIds(AbstractGenericDao stE27_extDao, Object[] stE27_externalIds) {
		if (stE27_externalIds != null) {
			for (Object behandlungsverordnung : stE27_externalIds) {
				if (behandlungsverordnung instanceof ObjectDB) {
					ObjectDB ptEintrag = (ObjectDB) behandlungsverordnung;
					ptEintrag.externalId = ptEintrag.getExtId();
					stE27_extDao.insert(ptEintrag);
				}
			}
		}
	}

	/**
	 * Surveys flagged IsInvalid or IsImpractical get no results at all. Otherwise an
	 * AssessmentTree is built for the survey's AssessmentId and each SurveyResult the calculator
	 * produces is inserted through surveyResultDao.
	 */
	public static void calculateSurveyResult(Survey survey) {
		SparseArray contexts = new SparseArray();
		if (!survey.IsInvalid && !survey.IsImpractical) {
			try {
				AssessmentTree assesment = (AssessmentTree) contexts.get(survey.AssessmentId);
				if (assesment == null) {
					assesment = new AssessmentTree(survey.AssessmentId, null);
					contexts.append(survey.AssessmentId, assesment);
				}
				// The calculator only runs when getValue is called; its result is cast to
				// ArrayList, so it must produce a list of SurveyResult items.
				LazyResult lazyResult = new LazyResult();
				lazyResult.target = null;
				lazyResult.target = new SurveyResultCalculator(survey, assesment);
				ArrayList results = (ArrayList) lazyResult.getValue();
				Iterator iterator = results.iterator();
				while (iterator.hasNext()) {
					DaoHolderMain.surveyResultDao.insert(
							(SurveyResult) iterator.next()
					);
				}
			} catch (Exception e) {
				// Any exception from building the tree, calculating or inserting is logged with
				// the survey's externalId and swallowed; results inserted before the failure stay
				// in the table.
				Log.e("FindBugs", "Fehler beim Berechnen des Ergebnisses für Survey mit ID: " + survey.externalId, e);
			}
		}
	}

	/**
	 * Each list item is mapped on the io scheduler, then delivered to onNext on the Android main
	 * thread. Errors go to a consumer that logs them, and completion goes to onComplete, or to a
	 * SyncCompletionAction when onComplete is null.
	 */
	public static void processInBackground(List list, Action onComplete, Consumer onNext) {
		new CompositeDisposable()
				.add(Observable.fromIterable(list)
						.subscribeOn(Schedulers.io())
						.map(new WorkerResultMapper(7))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new CallbackConsumer(onNext, 1), new ThrowableLogConsumer(), onComplete != null ? onComplete : new SyncCompletionAction(1))
				);
	}

	/**
	 * Each answer's externalId is cleared so insert stores it as a new row. Its Moeglichkeiten
	 * are inserted after it, because their AntwortZuordId is read from the answer's externalId
	 * after the insert. Antworten must not be null.
	 */
	public static void saveAssignmentAnswers(ProtZuordnung zuordnung) {
		for (ProtZuordAntwort protZuordAntwort : zuordnung.Antworten) {
			protZuordAntwort.externalId = null;
			protZuordAntwort.ZuordId = zuordnung.externalId;
			DaoHolderMain.protZuordAntwortDao.insert(protZuordAntwort);
			List<ProtZuordAntwortMoeglichkeit> moeglichkeiten = protZuordAntwort.Moeglichkeiten;
			if (moeglichkeiten != null) {
				for (ProtZuordAntwortMoeglichkeit protZuordAntwortMoeglichkeit : moeglichkeiten) {
					protZuordAntwortMoeglichkeit.externalId = null;
					protZuordAntwortMoeglichkeit.AntwortZuordId = protZuordAntwort.externalId;
					DaoHolderMain.protZuordAntwortMoeglichkeitDao.insert(protZuordAntwortMoeglichkeit);
				}
			}
		}
	}

	/**
	 * Deletes every answer of assignment stE7_peId together with the answer options that belong to
	 * those answers.
	 */
	public static void deleteAssignmentAnswers(Integer stE7_peId) {
		AbstractGenericDao stE6_dao = DaoHolderMain.protZuordAntwortDao;
		StringBuilder stE6_withinClause = new StringBuilder();
		stE6_withinClause.append(" IN (");
		stE6_withinClause.append(TextFormatUtils.joinIntegerList(",", stE6_dao.queryIds("_id", "ZuordId=?", new String[]{String.valueOf(stE7_peId)})));
		stE6_withinClause.append(")");
		// The options must go first: their rows are found through the ids of the answer rows,
		// which the next statement deletes.
		DaoHolderMain.protZuordAntwortMoeglichkeitDao.deleteWhere("AntwortZuordId" + stE6_withinClause, null);
		stE6_dao.deleteWhere("ZuordId=?", new String[]{String.valueOf(stE7_peId)});
	}

	/**
	 * Removes the four child tables of pain protocol parentId (descriptions, body sites,
	 * localisations, localisation contours), each matched on SchmerzProtokollId. The protocol row
	 * itself and its Bemerkung and Bewertung rows are left in place.
	 */
	public static void deleteProtokollChildren(Integer parentId) {
		new ArrayList();
		ArrayList localIdsOfChildren = new ArrayList();
		IdArgFiller.addConcatenated(parentId, "", localIdsOfChildren);
		DaoHolderMain.schmerzBeschreibungDao.deleteWhere(
				"SchmerzProtokollId=?",
				(String[]) localIdsOfChildren.toArray(
						new String[localIdsOfChildren.size()]
				)
		);
		ArrayList stE17_idList_1 = new ArrayList();
		IdArgFiller.addConcatenated(parentId, "", stE17_idList_1);
		DaoHolderMain.schmerzKoeperstelleDao.deleteWhere("SchmerzProtokollId=?",
				(String[]) stE17_idList_1.toArray(
						new String[stE17_idList_1.size()]
				)
		);
		ArrayList stE17_idList_2 = new ArrayList();
		IdArgFiller.addConcatenated(parentId, "", stE17_idList_2);
		DaoHolderMain.schmerzLokalisationDao.deleteWhere(
				"SchmerzProtokollId=?",
				(String[]) stE17_idList_2.toArray(
						new String[stE17_idList_2.size()]
				)
		);
		ArrayList stE17_idList_3 = new ArrayList();
		IdArgFiller.addConcatenated(parentId, "", stE17_idList_3);
		DaoHolderMain.schmerzLokalisationKonturDao.deleteWhere(
				"SchmerzProtokollId=?",
				(String[]) stE17_idList_3.toArray(
						new String[stE17_idList_3.size()]
				)
		);
	}

	/**
	 * Builds the data blocks of profile stE33_pfId: for each of its Beschreibung rows the
	 * referenced SchmerzProfilDaten is loaded and its Values replaced. A Beschreibung whose Daten
	 * row is missing is skipped, so the result can be shorter than the number of Beschreibungen.
	 */
	public static MyArrayList loadProfilBeschreibungen(Integer stE33_pfId) {
		MyArrayList stE33_resultData = new MyArrayList();
		ArrayList stE33_idList = new ArrayList();
		IdArgFiller.addConcatenated(stE33_pfId, "", stE33_idList);
		ArrayList beschreibungen = DaoHolderMain.schmerzProfilBeschreibungDao.findList("SchmerzProfilId=?", null, (String[]) stE33_idList.toArray(new String[stE33_idList.size()]));
		Iterator stE42_beschreibungIterator = beschreibungen.iterator();
		while (stE42_beschreibungIterator.hasNext()) {
			SchmerzProfilBeschreibung beschreibung = (SchmerzProfilBeschreibung) stE42_beschreibungIterator.next();
			SchmerzProfilDaten beschreibugnDaten = DaoHolderMain.schmerzProfilDatenDao.findById(beschreibung.SchmerzProfilDatenId);
			if (beschreibugnDaten != null) {
				// Cleared first so Values holds only the active entries (IsAktiv = "1"), ordered
				// by Reihenfolge; the Pflichtfeld flag is taken from the Beschreibung, not from
				// the Daten row.
				beschreibugnDaten.Values.clear();
				ArrayList valueArgs = new ArrayList();
				valueArgs.add("" + beschreibugnDaten.externalId);
				valueArgs.add("1");
				beschreibugnDaten.Values.addAll(
						DaoHolderMain.schmerzProfilDatenEintragDao.findList(
								"SchmerzDatenId=? AND IsAktiv=?",
								"Reihenfolge",
								(String[]) valueArgs.toArray(new String[valueArgs.size()])
						)
				);
				beschreibugnDaten.Pflichtfeld = beschreibung.Pflichtfeld;
				stE33_resultData.add(beschreibugnDaten);
			}
		}
		// Sorted with the natural order of SchmerzProfilDaten, so the order of the Beschreibung
		// rows does not carry over to the result.
		Collections.sort(stE33_resultData);
		return stE33_resultData;
	}

	/**
	 * A null id gives null. With no list, the Bewertung is read from the database by id. With a
	 * list, only the list is searched: a match is removed and returned, and no match gives null
	 * without a database lookup.
	 */
	public static SchmerzBewertung findBewertung(Integer stE18_assessmentId, List stE18_empfohleneBehVerordnungen) {
		if (stE18_assessmentId != null) {
			if (stE18_empfohleneBehVerordnungen == null) {
				return DaoHolderMain.schmerzBewertungDao.findById(stE18_assessmentId);
			}
			Iterator stE19_behVerordnung = stE18_empfohleneBehVerordnungen.iterator();
			while (stE19_behVerordnung.hasNext()) {
				SchmerzBewertung stE19_ptEintrag = (SchmerzBewertung) stE19_behVerordnung.next();
				if (stE19_ptEintrag.externalId.equals(stE18_assessmentId)) {
					// Removing the match lets one shared list hand each Bewertung to at most one
					// caller; returning straight away keeps the iterator from being used after the
					// removal.
					stE18_empfohleneBehVerordnungen.remove(stE19_ptEintrag);
					return stE19_ptEintrag;
				}
			}
		}
		return null;
	}

	/**
	 * Loads the signs of klient signAtId whose typ is 2, with details, and returns the first one
	 * whose first detail starts at exactly abDatum. With stE9_includeOnlyNonEmpty set, signs for
	 * which isSigned is false are passed over.
	 */
	public static Sign findSignAt(int signAtId, MyDateTime abDatum, boolean stE9_includeOnlyNonEmpty) {
		ArrayList stE9_list = new ArrayList();
		stE9_list.add(2);
		ArrayList stE9_allSigns = AppServices.enumSecond.findSignsByTypes(stE9_list, signAtId, true);

		Iterator stE9_itSign = stE9_allSigns.iterator();
		while (stE9_itSign.hasNext()) {
			Sign sign = (Sign) stE9_itSign.next();
			if (stE9_includeOnlyNonEmpty && sign.isSigned() == false) {
				continue;
			}

			SignDetail detail = sign.Details.getFirst();
			// Both the date and the time of AbDatum must match; the same day at another time does
			// not count. A sign with no first detail is skipped.
			if (detail != null && abDatum.equalsDate(detail.AbDatum) && abDatum.equalsTime(detail.AbDatum)) {
				return sign;
			}
		}

		return null;
	}

	/**
	 * Reads the whole localisation table and keeps the rows with IsAktiv set, in the order findAll
	 * returns them.
	 */
	public static MyArrayList loadActiveLokalisationen() {
		MyArrayList profilLokalisationen = new MyArrayList();
		ArrayList allLokalisationen = DaoHolderMain.schmerzProfilLokalisationDao.findAll();
		Iterator stE16_itLokal = allLokalisationen.iterator();
		while (stE16_itLokal.hasNext()) {
			SchmerzProfilLokalisation lokal = (SchmerzProfilLokalisation) stE16_itLokal.next();
			if (lokal.IsAktiv) {
				profilLokalisationen.add(lokal);
			}
		}
		return profilLokalisationen;
	}

	/**
	 * Looks up the ProtVersion row of the definition and returns its AktuelleVersionId, or null
	 * when the definition has no version row.
	 */
	public static Integer findCurrentVersionId(Integer definitionId) {
		ProtVersion v = (ProtVersion) DaoHolderKatalog.protVersion.findSingle("ProtDefinitionId=?", new String[]{String.valueOf(definitionId)});
		if (v != null) {
			return v.AktuelleVersionId;
		} else {
			return null;
		}
	}

	/**
	 * The ids are joined into the SQL text as an IN list rather than passed as bind arguments, so
	 * they must be integers. For ids 4 and 9 the clause reads "_id IN (4,9)".
	 */
	public static ArrayList findProtDefinitionsByIds(ArrayList stE18_ids) {
		ArrayList stE18_defs;
		StringBuilder stE18_withinClause = new StringBuilder();
		stE18_withinClause.append(" IN (");
		stE18_withinClause.append(TextFormatUtils.joinIntegerList(",", stE18_ids));
		stE18_withinClause.append(")");
		stE18_defs = DaoHolderKatalog.protNode.findList("_id" + stE18_withinClause, null, null);
		return stE18_defs;
	}

	/**
	 * Fills the relations of p in place; a null p is ignored. Passing a list lets the three
	 * Bewertungen be taken from already loaded rows (see findBewertung); passing null reads each
	 * from the database.
	 */
	public static void loadProtokollRelations(SchmerzProtokoll p, ArrayList stE25_empfohleneBehVerordnungen) {
		if (p != null) {
			p.Bewertung = findBewertung(p.ExpertSchmerzId, stE25_empfohleneBehVerordnungen);
			p.BewertungRuhe = findBewertung(p.SchmerzInRuheId, stE25_empfohleneBehVerordnungen);
			p.BewertungBewegung = findBewertung(p.SchmerzBewegungId, stE25_empfohleneBehVerordnungen);
			p.Bemerkung2 = DaoHolderMain.schmerzBemerkungDao.findById(p.BemerkungId);
			p.Profil = DaoHolderMain.schmerzProfilDao.findById(p.SchmerzProfilId);
			// Each child query excludes rows whose mod_status is 3. The results are appended to
			// the protocol's lists, so loading twice into the same object duplicates entries.
			ArrayList regionArgs = new ArrayList();
			regionArgs.add("" + p.externalId);
			regionArgs.add("3");
			p.Region.addAll(DaoHolderMain.schmerzLokalisationDao.findList("SchmerzProtokollId=? AND NOT mod_status=?", null,
					(String[]) regionArgs.toArray(new String[regionArgs.size()])));
			ArrayList konturArgs = new ArrayList();
			konturArgs.add("" + p.externalId);
			konturArgs.add("3");
			p.RegionKontur.addAll(DaoHolderMain.schmerzLokalisationKonturDao.findList("SchmerzProtokollId=? AND NOT mod_status=?", null,
					(String[]) konturArgs.toArray(new String[konturArgs.size()])));
			ArrayList koerperstellenArgs = new ArrayList();
			koerperstellenArgs.add("" + p.externalId);
			koerperstellenArgs.add("3");
			p.Koerperstellen.addAll(DaoHolderMain.schmerzKoeperstelleDao.findList("SchmerzProtokollId=? AND NOT mod_status=?", null,
					(String[]) koerperstellenArgs.toArray(new String[koerperstellenArgs.size()])));
			ArrayList beschreibungArgs = new ArrayList();
			beschreibungArgs.add("" + p.externalId);
			beschreibungArgs.add("3");
			p.Beschreibung.addAll(DaoHolderMain.schmerzBeschreibungDao.findList("SchmerzProtokollId=? AND NOT mod_status=?", null,
					(String[]) beschreibungArgs.toArray(new String[beschreibungArgs.size()])));
		}
	}

	/**
	 * Protocols of the resident, excluding mod_status 3. With a cursor date only rows created
	 * strictly after it are returned; a null cursor returns all of them.
	 */
	public static ArrayList findProtokolleAfter(MyDateTime stE12_cursorDate, int stE12_residentId) {
		ArrayList stE12_whereClauseArgs = new ArrayList();
		StringBuilder stE12_whereClauseBuilder = new StringBuilder();
		stE12_whereClauseBuilder.append("KlientId=? AND NOT mod_status=?");
		stE12_whereClauseArgs.add("" + stE12_residentId);
		stE12_whereClauseArgs.add("3");
		if (stE12_cursorDate != null) {
			stE12_whereClauseBuilder.append(" AND ErstelltAm>?");
			stE12_whereClauseArgs.add(DaoHelper.formatDateTime(stE12_cursorDate, false));
		}
		return DaoHolderMain.schmerzProtokollDao.findList(stE12_whereClauseBuilder.toString(), null, (String[]) stE12_whereClauseArgs.toArray(new String[stE12_whereClauseArgs.size()]));
	}

	/**
	 * Returns the contour definitions whose RegionId equals the given id; saveSchmerzProtokoll
	 * copies these into per-protocol contours.
	 */
	public static ArrayList findRegionKonturs(Integer stE34_residenceId) {
		ArrayList stE34_lokalisationsKonturen;
		ArrayList stE34_idList = new ArrayList();
		IdArgFiller.addConcatenated(stE34_residenceId, "", stE34_idList);
		stE34_lokalisationsKonturen = DaoHolderMain.schmerzProfilLokalisationKonturDao.findList(
				"RegionId=?",
				null,
				(String[]) stE34_idList.toArray(
						new String[stE34_idList.size()]
				)
		);
		return stE34_lokalisationsKonturen;
	}

	/**
	 * Finds the single profile assignment of the resident that covers today. Each bound passes
	 * either when it equals the formatted value of a fresh MyDateTime, or when AbDatum is on or
	 * before the start of today and BisDatum is on or after today at 00:00:00.
	 */
	public static SchmerzProfilKlientZuord findActiveProfilKlientZuord(int stE16_residentId, int stE16_pfId) {
		ArrayList stE16_args;
		MyDateTime stE16_abDatum;
		MyDateTime stE16_bisDatum;
		stE16_abDatum = new MyDateTime();
		stE16_bisDatum = MyDateTime.getCurrentDateTime();
		stE16_args = new ArrayList();
		stE16_args.add("" + stE16_residentId);
		stE16_args.add("" + stE16_pfId);
		// Argument order must follow the placeholders: resident, profile, the AbDatum equality
		// value, start of today, the BisDatum equality value, then today at midnight.
		stE16_args.add(DaoHelper.formatDateTime(stE16_abDatum, true));
		stE16_args.add(DaoHelper.formatDateStart(stE16_bisDatum));
		stE16_args.add(DaoHelper.formatDateTime(stE16_abDatum, true));
		stE16_args.add(DaoHelper.formatDateTime(stE16_bisDatum, false) + " 00:00:00");
		return (SchmerzProfilKlientZuord) DaoHolderMain.schmerzProfilKlientZuordDao.findUnique("KlientId=? AND SchmerzProfilId=? AND (AbDatum =? OR AbDatum<=? ) AND (BisDatum =? OR BisDatum>=?)", (String[]) stE16_args.toArray(new String[stE16_args.size()]));
	}

	/**
	 * Replaces three answer catalog tables. A null array leaves them untouched; an empty array
	 * clears them and inserts nothing. Each answer is inserted with its own ext id, followed by
	 * its Eigenschaften and Antwortmoeglichkeiten when those lists exist.
	 */
	public static void saveProtAntworten(ProtAntwort[] antworten) {
		if (antworten != null) {
			DaoHolderKatalog.protAntwort.clearTable();
			DaoHolderKatalog.protAntwortEigenschaft.clearTable();
			DaoHolderKatalog.protAntwortMoeglichkeit.clearTable();
			for (ProtAntwort antwort : antworten) {
				antwort.externalId = antwort.getExtId();
				DaoHolderKatalog.protAntwort.insert(antwort);
				DaoProtAntwortEigenschaft eigenschaftDao = DaoHolderKatalog.protAntwortEigenschaft;
				List<ProtAntwortEigenschaft> eigenschaften = antwort.Eigenschaften;
				if (eigenschaften != null) {
					saveAllWithExtIds(eigenschaftDao, eigenschaften.toArray());
				}
				DaoProtAntwortMoeglichkeit moeglichkeitDao = DaoHolderKatalog.protAntwortMoeglichkeit;
				List<ProtAntwortMoeglichkeit> moeglichkeiten = antwort.Antwortmoeglichkeiten;
				if (moeglichkeiten != null) {
					saveAllWithExtIds(moeglichkeitDao, moeglichkeiten.toArray());
				}
			}
		}
	}

	/**
	 * Same pattern as saveProtAntworten for definitions, their Eigenschaften and version rows: the
	 * three tables are cleared only when an array is given, then refilled from it. The version row
	 * is inserted only when VersionInfo is set.
	 */
	public static void saveProtDefinitions(ProtDefinition[] definitions) {
		if (definitions != null) {
			DaoHolderKatalog.protDefinition.clearTable();
			DaoHolderKatalog.protEigenschaft.clearTable();
			DaoHolderKatalog.protVersion.clearTable();
			for (ProtDefinition pd : definitions) {
				pd.externalId = pd.getExtId();
				DaoHolderKatalog.protDefinition.insert(pd);
				DaoProtEigenschaft eigenschaftDao = DaoHolderKatalog.protEigenschaft;
				List<ProtEigenschaft> eigenschaften = pd.Eigenschaften;
				if (eigenschaften != null) {
					saveAllWithExtIds(eigenschaftDao, eigenschaften.toArray());
				}
				if (pd.VersionInfo != null) {
					ObjectDB version = pd.Version;
					version.externalId = version.getExtId();
					DaoHolderKatalog.protVersion.insert(pd.Version);
				}
			}
		}
	}

	/**
	 * Saves a pain protocol with everything hanging off it; the flag is passed on to
	 * groupAndExport at the end.
	 */
	public void saveSchmerzProtokoll(SchmerzProtokoll protokoll, boolean stE10_bool) {
		// Unless the protocol is flagged 3, the delete flag also used for signs, Bemerkung and the
		// three Bewertungen are saved first, because the protocol stores their externalIds in
		// BemerkungId, SchmerzInRuheId, SchmerzBewegungId and ExpertSchmerzId.
		if (protokoll.ModFlag != 3) {
			if (protokoll.Bemerkung2 != null) {
				DaoHolderMain.schmerzBemerkungDao.save(protokoll.Bemerkung2);
				protokoll.BemerkungId = protokoll.Bemerkung2.externalId;
			}
			if (protokoll.BewertungRuhe != null) {
				protokoll.BewertungRuhe.setValuesFormProtokoll(protokoll);
				DaoHolderMain.schmerzBewertungDao.save(protokoll.BewertungRuhe);
				protokoll.SchmerzInRuheId = protokoll.BewertungRuhe.externalId;
			}
			if (protokoll.BewertungBewegung != null) {
				protokoll.BewertungBewegung.setValuesFormProtokoll(protokoll);
				DaoHolderMain.schmerzBewertungDao.save(protokoll.BewertungBewegung);
				protokoll.SchmerzBewegungId = protokoll.BewertungBewegung.externalId;
			}
			if (protokoll.Bewertung != null) {
				protokoll.Bewertung.setValuesFormProtokoll(protokoll);
				DaoHolderMain.schmerzBewertungDao.save(protokoll.Bewertung);
				protokoll.ExpertSchmerzId = protokoll.Bewertung.externalId;
			}
		}
		// When clearStaleId reports true the protocol is inserted as a new row; otherwise it is
		// updated, except for a deletion, where updating would be pointless.
		if (clearStaleId(protokoll)) {
			insertLocal(protokoll);
		} else if (protokoll.ModFlag != 3) {
			updateLocal(protokoll);
		}
		// Deletion removes the child tables, the Bemerkung and Bewertung rows still attached to
		// the object, and finally the protocol row itself.
		if (protokoll.ModFlag == 3) {
			deleteProtokollChildren(protokoll.externalId);
			if (protokoll.Bemerkung2 != null) {
				DaoHolderMain.schmerzBemerkungDao.deleteEntity(protokoll.Bemerkung2);
			}
			if (protokoll.BewertungRuhe != null) {
				DaoHolderMain.schmerzBewertungDao.deleteEntity(protokoll.BewertungRuhe);
			}
			if (protokoll.BewertungBewegung != null) {
				DaoHolderMain.schmerzBewertungDao.deleteEntity(protokoll.BewertungBewegung);
			}
			if (protokoll.Bewertung != null) {
				DaoHolderMain.schmerzBewertungDao.deleteEntity(protokoll.Bewertung);
			}
			deleteLocal(protokoll);
		} else {
			// Children are not merged: all existing child rows are deleted and the in-memory
			// Region, Koerperstellen and Beschreibung lists are inserted again, each linked by the
			// protocol's externalId.
			deleteProtokollChildren(protokoll.externalId);
			for (SchmerzLokalisation schmerzLokalisation : protokoll.Region) {
				schmerzLokalisation.SchmerzProtokollId = protokoll.externalId;
				DaoHolderMain.schmerzLokalisationDao.insert(schmerzLokalisation);
				// For every region, one contour row per contour definition of its
				// LokalisationDefId is created, linked both to the new localisation row and to the
				// protocol; this needs the localisation inserted first so its externalId is set.
				ArrayList regionKonturs = AppServices.enumTwentieth.findRegionKonturs(schmerzLokalisation.LokalisationDefId);
				for (SchmerzProfilLokalisationKontur schmerzProfilLokalisationKontur : (ArrayList<SchmerzProfilLokalisationKontur>) regionKonturs) {
					SchmerzLokalisationKontur kontur = new SchmerzLokalisationKontur(schmerzProfilLokalisationKontur);
					kontur.LokalisationId = schmerzLokalisation.externalId;
					kontur.SchmerzProtokollId = protokoll.externalId;
					DaoHolderMain.schmerzLokalisationKonturDao.insert(kontur);
				}
			}
			for (SchmerzKoerperstelle schmerzKoerperstelle : protokoll.Koerperstellen) {
				schmerzKoerperstelle.SchmerzProtokollId = protokoll.externalId;
				DaoHolderMain.schmerzKoeperstelleDao.insert(schmerzKoerperstelle);
			}
			for (SchmerzBeschreibung beschreibung : protokoll.Beschreibung) {
				beschreibung.SchmerzProtokollId = protokoll.externalId;
				DaoHolderMain.schmerzBeschreibungDao.insert(beschreibung);
			}
		}
		// Runs for every branch, including deletion.
		groupAndExport(protokoll, stE10_bool);
	}

	/**
	 * Each GlobalInit row of the standard profile table names a profile id in InitCont2, and the
	 * profiles that load are returned in table order.
	 */
	public ArrayList loadProfilList() {
		ArrayList stE19_listProfile;
		ArrayList stE19_list_1;
		stE19_listProfile = new ArrayList();
		stE19_list_1 = DaoHolderMain.globalInitStandardProfileDao.findAll();
		Iterator stE19_initTyp = stE19_list_1.iterator();
		while (stE19_initTyp.hasNext()) {
			GlobalInit init = (GlobalInit) stE19_initTyp.next();
			Integer profileId = AppHelper.parseIntOrZero(init.InitCont2);
			SchmerzProfil stE19_profil;
			// A negative GlobalInit id negates the profile id: InitCont2 "14" on a row with id -3
			// loads profile -14, the same text on row 3 loads profile 14.
			if (init.externalId.intValue() < 0) {
				stE19_profil = loadProfil(profileId * -1);
			} else {
				stE19_profil = loadProfil(profileId);
			}
			if (stE19_profil != null) {
				stE19_listProfile.add(stE19_profil);
			}
		}
		return stE19_listProfile;
	}

	/**
	 * Writes a log entry for the user with ModFlag 2, the user's Handzeichen and ext id, the
	 * current time, the given action as Typ and the profile id as DeviceId.
	 */
	public void logBenutzerEntry(Benutzer benutzer, int action) {
		ProtokollEintrag eintrag = new ProtokollEintrag();
		eintrag.ModFlag = 2;
		eintrag.Kuerzel = benutzer.Handzeichen;
		eintrag.BenutzerId = benutzer.getExtId();
		eintrag.Datum = MyDateTime.getCurrentDateTime();
		eintrag.Typ = action;
		eintrag.Version = "26.9.2";
		eintrag.DeviceId = AppHelper.getProfileId().toString();
		// Goes through this instance's saveRecord, so the entry is handled by whatever branch this
		// entityType selects.
		saveRecord(eintrag, true);
	}

	/**
	 * Deletes the detail rows of sign signId, removing each detail's SignLzDetail rows before the
	 * details themselves.
	 */
	public void deleteSignDetails(int signId) {
		ArrayList stE22_ids = this.dao.queryIds(
				"_id",
				"sign_ref=?",
				new String[]{PathAndStringHelpers.concatValue(signId, "")}
		);
		// With no details there is nothing to delete, and returning here also avoids running the
		// final statement with an empty IN list.
		if (stE22_ids.isEmpty()) {
			return;
		}
		Iterator signDetailId = stE22_ids.iterator();
		while (signDetailId.hasNext()) {
			DaoHolderMain.signLzDetailDao.deleteWhere(
					"SignDetailId=?",
					new String[]{PathAndStringHelpers.concatIntString(
							((Integer) signDetailId.next()).intValue(),
							""
					)}
			);
		}

		// The detail ids are joined into the SQL text; for ids 7 and 8 this deletes "_id IN
		// (7,8)".
		this.dao.deleteWhere("_id IN (" + TextFormatUtils.joinIntegerList(",", stE22_ids) + ")", null);
	}

	/**
	 * Removes all children of survey surveyId through deleteLocal: for entityType 27 they are
	 * handled as SurveyResult, for every other kind as SurveyValue.
	 */
	public void deleteSurveyChildren(int surveyId) {
		switch (this.entityType) {
			case 27:
				Iterator resultIterator = this.findSurveyChildren(surveyId).iterator();
				while (resultIterator.hasNext()) {
					SurveyResult result = (SurveyResult) resultIterator.next();
					deleteLocal(result);
				}
				break;

			default:
				Iterator valueIterator = this.findSurveyChildren(surveyId).iterator();
				while (valueIterator.hasNext()) {
					SurveyValue value = (SurveyValue) valueIterator.next();
					deleteLocal(value);
				}
		}
	}

	/**
	 * Deletes the SurveyDetail rows of the survey one by one through deleteLocal, so any per-kind
	 * handling in deleteLocal applies.
	 */
	public void deleteSurveyDetails(Integer surveyId) {
		Iterator iterator = findSurveyDetails(surveyId).iterator();
		while (iterator.hasNext()) {
			deleteLocal((SurveyDetail) iterator.next());
		}
	}

	/**
	 * For each assignment of the resident within the period, its answers and answer options are
	 * deleted before the assignment itself.
	 */
	public void deleteAssignmentsInPeriod(int residentId, Zeitraum period) {
		Iterator iterator = findProtZuordnungen(Integer.valueOf(residentId), period, null).iterator();
		while (iterator.hasNext()) {
			ProtZuordnung zuordnung = (ProtZuordnung) iterator.next();
			deleteAssignmentAnswers(zuordnung.externalId);
			deleteLocal(zuordnung);
		}
	}

	/**
	 * Removes all local data of one resident for the kind this instance serves; removeGlobaly is
	 * not read in either branch.
	 */
	public void deleteKlientData(int residentId, boolean removeGlobaly) {
		switch (this.entityType) {
			case 12:
				ArrayList stE19_idsProtokolle;
				ArrayList stE20_idsProtokolle;

				ArrayList bewertungenArgs = new ArrayList();
				IdArgFiller.addConcatenated(residentId, "", bewertungenArgs);
				DaoHolderMain.schmerzBewertungDao.deleteWhere("KlientId=?", (String[]) bewertungenArgs.toArray(new String[bewertungenArgs.size()]));

				stE19_idsProtokolle = new ArrayList();
				IdArgFiller.addConcatenated(residentId, "", stE19_idsProtokolle);
				Iterator stE19_protIterator = DaoHolderMain.schmerzProtokollDao.findList("KlientId=?", null, (String[]) stE19_idsProtokolle.toArray(new String[stE19_idsProtokolle.size()])).iterator();
				while (stE19_protIterator.hasNext()) {
					SchmerzProtokoll stE19_protokoll = (SchmerzProtokoll) stE19_protIterator.next();
					stE20_idsProtokolle = new ArrayList();
					// Each protocol's Bemerkung is deleted by its BemerkungId, then its child
					// tables, then the protocol row; the Bewertungen were already removed in one
					// statement by KlientId.
					PathAndRequestHelpers.appendNumberAndCollect(new StringBuilder(), stE19_protokoll.BemerkungId, "", stE20_idsProtokolle);
					DaoHolderMain.schmerzBemerkungDao.deleteWhere("_id=?", (String[]) stE20_idsProtokolle.toArray(new String[stE20_idsProtokolle.size()]));
					deleteProtokollChildren(stE19_protokoll.externalId);
					this.dao.deleteById(stE19_protokoll.externalId);
				}
				break;

			default:
				// For surveys, values, details and the third child kind are deleted through the
				// AppServices instances before the survey row.
				Iterator stE33_surveyIterator = findSurveysForResident(residentId, null).iterator();
				while (stE33_surveyIterator.hasNext()) {
					Survey stE33_survey = (Survey) stE33_surveyIterator.next();
					AppServices.enumSeventh.deleteSurveyChildren(stE33_survey.externalId);
					AppServices.enumEighth.deleteSurveyDetails(stE33_survey.externalId);
					AppServices.enumNinth.deleteSurveyChildren(stE33_survey.externalId);
					this.dao.deleteEntity(stE33_survey);
				}
		}
	}

	/**
	 * Deletes every row whose documentId equals idStandard.
	 */
	public void deleteDocumentRefs(int idStandard) {
		AbstractGenericDao stE22_dao = this.dao;
		StringBuilder stE22_whereBuilder = new StringBuilder();
		stE22_whereBuilder.append("documentId=?");
		stE22_dao.deleteWhere(stE22_whereBuilder.toString(), new String[]{PathAndStringHelpers.concatIntString(idStandard, "")});
	}

	/**
	 * For each sign id its details and biometric signings are deleted first; the signs are then
	 * removed in one statement with the ids joined into an IN list.
	 */
	public void deleteSignsByIds(List idList) {
		Iterator stE18_it = idList.iterator();
		while (stE18_it.hasNext()) {
			Integer ID = (Integer) stE18_it.next();
			AppServices.enumThird.deleteSignDetails(ID);
			AppServices.choiceFilter.deleteOtherSignings(ID, null);
		}
		String stE18_withinClause = TextFormatUtils.joinIntegerList(",", idList);
		this.dao.deleteWhere("_id IN (" + stE18_withinClause + ")", null);
	}

	/**
	 * Loads a sign with its details and biometric signing. When no biometric signing is found an
	 * empty BiometricSigning is attached, so callers never see null there; a missing sign gives
	 * null.
	 */
	public Sign loadSign(Integer signId) {
		Sign sign = (Sign) this.dao.findById(signId);
		if (sign != null) {
			sign.Details.clear();
			sign.Details.addAll(AppServices.enumThird.findSignDetails(signId));
			BiometricSigning localBiometricSigning = AppServices.choiceFilter.findBiometricSigning(signId, true);
			if (localBiometricSigning == null) {
				localBiometricSigning = new BiometricSigning();
			}
			sign.BiometricSigningInformation = localBiometricSigning;
		}
		return sign;
	}

	/**
	 * Looks the profile up by id; a missing row gives null, which loadProfilList and
	 * findActiveProfiles skip.
	 */
	public SchmerzProfil loadProfil(Integer pfId) {
		SchmerzProfil profil = (SchmerzProfil) this.dao.findById(pfId);
		if (profil != null) {
			ArrayList idsProfilBeschreibungen = new ArrayList();
			PathAndRequestHelpers.appendNumberAndCollect(new StringBuilder(), profil.externalId, "", idsProfilBeschreibungen);
		}
		return profil;
	}

	/**
	 * Loads the protocol and fills its Bewertungen, Bemerkung, profile and child lists from the
	 * database, because loadProtokollRelations gets no preloaded list.
	 */
	public SchmerzProtokoll loadSchmerzProtokoll(Integer id) {
		SchmerzProtokoll protokoll = (SchmerzProtokoll) this.dao.findById(id);
		if (protokoll != null) {
			loadProtokollRelations(protokoll, null);
		}
		return protokoll;
	}

	/**
	 * Returns the configurations of the SIS's KonfigSet, ordered by reihenfolge, that apply on a
	 * reference day. That day is the completion date for a closed SIS and the current date
	 * otherwise; a null sis gives an empty list.
	 */
	public MyArrayList findKonfigsForSis(SIS sis) {
		MyArrayList myArrayList = new MyArrayList();
		MyDateTime date = MyDateTime.getCurrentDateTime();
		if (sis != null) {
			if (sis.IsAbgeschlossen) {
				date.setDate(sis.AbgeschlossenDate);
			}
			Iterator it = this.dao.findList("KonfigSetId=?", "reihenfolge", new String[]{ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), sis.KonfigSetId, "")}).iterator();
			while (it.hasNext()) {
				SISKonfig sISKonfig = (SISKonfig) it.next();
				if (sISKonfig.includesDay(date)) {
					myArrayList.add(sISKonfig);
				}
			}
		}
		return myArrayList;
	}

	/**
	 * Surveys of the resident, optionally narrowed to one assessment; a null assessmentId returns
	 * all of them.
	 */
	public ArrayList findSurveysForResident(int residentId, Integer assessmentId) {
		ArrayList whereClauseArgs = new ArrayList();
		StringBuilder whereClauseBuilder = new StringBuilder();
		whereClauseBuilder.append("residentId=?");
		IdArgFiller.addConcatenated(residentId, "", whereClauseArgs);
		if (assessmentId != null) {
			whereClauseBuilder.append(" AND AssessmentId=?");
			whereClauseArgs.add("" + assessmentId);
		}
		return this.queryRaw(whereClauseBuilder.toString(), (String[]) whereClauseArgs.toArray(new String[whereClauseArgs.size()]));
	}

	/**
	 * With restrictToProperty above 0 the assessment list starts with that id and, when asked,
	 * adds the assessments defined by the properties under its history value. A history value of
	 * -1 adds nothing. Otherwise the root assessments for the role and module are used.
	 */
	public ArrayList findAssessments(int residentId, AssessmentRole role, Integer integratedModuleDescriptionId, int restrictToProperty, boolean shouldIncludePropertyChildren) {
		ArrayList assessmentList;
		if (restrictToProperty > 0) {
			assessmentList = new ArrayList();
			assessmentList.add(restrictToProperty);
			if (shouldIncludePropertyChildren) {
				int propertyId = AppServices.choiceThirteenth.getHistoryValue(restrictToProperty);
				if (propertyId != -1) {
					Iterator it = AppServices.choiceThirteenth.findHistoryProperties(propertyId).iterator();
					while (it.hasNext()) {
						Assessment ass = (Assessment) AppServices.assessmentListFilter.dao.findById(((AssessmentProperty) it.next()).DefinitionId);
						if (ass != null) {
							assessmentList.add(ass.externalId);
						}
					}
				}
			}
		} else {
			assessmentList = AppServices.assessmentListFilter.queryRootsByRoleTree(role, integratedModuleDescriptionId);
		}

		ArrayList args = new ArrayList();
		// The assessment ids are written into the SQL text, only residentId is bound. Results are
		// ordered by lastChangeDateTime.
		String assessmentListFormatted = DaoHelper.joinWithSeparator(assessmentList, ", ");
		args.add("" + residentId);

		String whereClauseFindAssessments =
				"residentId=? "
				+ "AND AssessmentId IN ("
				+ assessmentListFormatted + ")";
		String[] whereClauseArgsFindAssessments = (String[]) args.toArray(new String[args.size()]);
		return this.dao.findList(whereClauseFindAssessments, "lastChangeDateTime", whereClauseArgsFindAssessments);
	}

	/**
	 * Returns the signs of the klient whose typ is one of the given types, ordered by datum_ab
	 * ascending; the types are joined into the SQL text. With loadDetails each sign's details are
	 * appended.
	 */
	public ArrayList findSignsByTypes(ArrayList types, int klientId, boolean loadDetails) {
		new MyDateTime();
		ArrayList whereClauseArgs = new ArrayList();
		String typen = TextFormatUtils.joinIntegerList(",", types);
		whereClauseArgs.add("" + klientId);

		String whereClause = "klient_ref=? AND typ IN (" + typen + ") ";
		String[] whereArgs = (String[]) whereClauseArgs.toArray(new String[whereClauseArgs.size()]);

		ArrayList signs = dao.findList(whereClause, "datum_ab asc", whereArgs);

		if (loadDetails) {
			Iterator iterator = signs.iterator();
			while (iterator.hasNext()) {
				Sign sign = (Sign) iterator.next();
				sign.Details.addAll(AppServices.enumThird.findSignDetails(sign.externalId));
			}
		}
		return signs;
	}

	/**
	 * The period filter runs from the start of the AbDatum day to the end of the BisDatum day, so
	 * a period from the 3rd to the 5th includes entries at any time on the 5th.
	 */
	public ArrayList findProtZuordnungen(Integer residentId, Zeitraum zeitraum, MyArrayList idDefs) {
		ArrayList stE8_whereClauseArgs = new ArrayList();
		StringBuilder stE8_whereClauseBuilder = new StringBuilder();
		stE8_whereClauseBuilder.append("KlientId=?");
		IdArgFiller.addConcatenated(residentId, "", stE8_whereClauseArgs);
		if (zeitraum != null) {
			stE8_whereClauseBuilder.append(" AND (");
			stE8_whereClauseBuilder.append("Datum");
			stE8_whereClauseBuilder.append(" BETWEEN ? AND ? )");
			stE8_whereClauseArgs.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
			stE8_whereClauseArgs.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
		}
		if (idDefs != null) {
			stE8_whereClauseBuilder.append(" AND ");
			stE8_whereClauseBuilder.append("ProtDefinitionId");
			stE8_whereClauseBuilder.append(" IN (");
			// Definition ids are joined into the SQL text; an empty idDefs list would give "IN
			// ()", while null skips the filter entirely.
			stE8_whereClauseBuilder.append(TextFormatUtils.joinIntegers(", ", (Integer[]) idDefs.toArray(new Integer[idDefs.size()])));
			stE8_whereClauseBuilder.append(")");
		}
		return this.dao.findList(stE8_whereClauseBuilder.toString(), null, (String[]) stE8_whereClauseArgs.toArray(new String[stE8_whereClauseArgs.size()]));
	}

	/**
	 * Returns the rows whose sis_id equals the given id.
	 */
	public ArrayList findBySisId(int sisId) {
		ArrayList idList;
		switch (this.entityType) {
			case 6:
				idList = this.queryRaw("sis_id=?", new String[]{ PathAndStringHelpers.concatIntString(sisId, "") });
				break;

			default:
				idList = this.queryRaw("sis_id=?", new String[]{ PathAndStringHelpers.concatIntString(sisId, "") });
				break;
		}

		return idList;
	}

	/**
	 * Loads the details of a sign and appends to each its SignLzDetail rows, ordered by Datum
	 * ascending.
	 */
	public ArrayList findSignDetails(int stE8_signId) {
		ArrayList stE8_details = this.queryRaw("sign_ref=?", new String[]{PathAndStringHelpers.concatIntString(stE8_signId, "")});

		Iterator stE8_peIdsIterator = stE8_details.iterator();
		while (stE8_peIdsIterator.hasNext()) {
			SignDetail stE8_pe = (SignDetail) stE8_peIdsIterator.next();
			stE8_pe.LzDetails.addAll(AppServices.enumFourth.dao.findList("SignDetailId=?", "Datum asc", new String[]{stE8_pe.externalId.toString()}));
		}

		return stE8_details;
	}

	/**
	 * Document links of a standard that point to a stored file. A resident id above 0 keeps links
	 * with no klient or that klient; 0 or less applies no klient filter.
	 */
	public ArrayList findStandardDokumentVerknuepfungen(int standardId, int resetnentId) {
		ArrayList aList = new ArrayList();
		StringBuilder stRb1 = new StringBuilder();
		stRb1.append("standard_ref=?");
		stRb1.append(" AND dateiablage_ref IS NOT NULL");
		IdArgFiller.addConcatenated(standardId, "", aList);
		if (resetnentId > 0) {
			stRb1.append(" AND (klient_ref IS NULL OR klient_ref=?)");
			aList.add("" + resetnentId);
		}
		// Names ending in .doc or .docx, in the spellings listed, are left out of the result.
		stRb1.append(" AND NOT (dokument_name LIKE '%.docx' OR dokument_name LIKE '%.DOCX' OR dokument_name LIKE '%.DOC' OR dokument_name LIKE '%.doc')");
		return this.queryRaw(stRb1.toString(), (String[]) aList.toArray(new String[aList.size()]));
	}

	/**
	 * Values of one question within one survey.
	 */
	public ArrayList findSurveyValues(int stE15_surveyId, int stE15_frageId) {
		ArrayList stE15_args = new ArrayList();
		stE15_args.add("" + stE15_surveyId);
		stE15_args.add("" + stE15_frageId);
		return this.queryRaw("surveyId=? AND questionId=?", (String[]) stE15_args.toArray(new String[stE15_args.size()]));
	}

	/**
	 * Both branches query surveyId; the helper adds the id to the list and its return value sizes
	 * the array passed to toArray.
	 */
	public ArrayList findSurveyChildren(int stE17_surveyId) {
		switch (this.entityType) {
			case 27: {
				ArrayList stE17_ids_1 = new ArrayList();
				return this.queryRaw("surveyId=?", (String[]) stE17_ids_1.toArray(new String[PathAndRequestHelpers.addNumberedEntry(stE17_surveyId, "", stE17_ids_1)]));
			}
			default: {
				ArrayList stE17_ids_2 = new ArrayList();
				return this.queryRaw("surveyId=?", (String[]) stE17_ids_2.toArray(new String[PathAndRequestHelpers.addNumberedEntry(stE17_surveyId, "", stE17_ids_2)]));
			}
		}
	}

	/**
	 * Handles a result for a posted element by entityType; other kinds do nothing here.
	 */
	@Override
	public void onElementResult(PostElementResult stE15_elementResult, ObjectDB stE15_localElement) {
		switch (this.entityType) {
			case 2:
				ProtokollEintrag stE15_eintrag = (ProtokollEintrag) stE15_localElement;
				// A log entry is deleted locally as soon as its result arrives, whatever the
				// result contains.
				this.dao.deleteEntity(stE15_eintrag);
				break;
			case 12:
				SchmerzProtokoll stE15_protokoll = (SchmerzProtokoll) stE15_localElement;
				if (stE15_protokoll != null) {
					// For profile-based protocols each detail with State 1 updates the ids of the
					// matching Bemerkung or Bewertung; other detail types are ignored. Otherwise
					// the protocol's expert Bewertung gets the element's ServerId.
					if (stE15_protokoll.isProfilBased()) {
						if (stE15_elementResult.Details != null && !stE15_elementResult.Details.isEmpty()) {
							Iterator stE15_it = stE15_elementResult.Details.iterator();
							while (stE15_it.hasNext()) {
								PostElementResultDetail stE15_detail = (PostElementResultDetail) stE15_it.next();
								if (stE15_detail.State == 1) {
									if (stE15_detail.Type == PostElementResultDetail.SchmerzBemerkung) {
										DaoHolderMain.schmerzBemerkungDao.setIds(stE15_detail.ExternalId, stE15_detail.ServerId);
									} else if (stE15_detail.Type == PostElementResultDetail.SchmerzBewertung) {
										DaoHolderMain.schmerzBewertungDao.setIds(stE15_detail.ExternalId, stE15_detail.ServerId);
									}
								}
							}
						}
					} else {
						DaoHolderMain.schmerzBewertungDao.setIds(stE15_protokoll.ExpertSchmerzId, stE15_elementResult.ServerId);
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * All rows whose surveyId equals the given id.
	 */
	public ArrayList findSurveyDetails(Integer surveyId) {
		ArrayList aList = new ArrayList();
		aList.add("" + surveyId);
		return this.queryRaw("surveyId=?", (String[]) aList.toArray(new String[aList.size()]));
	}

	/**
	 * For entityType 15 a SignDetail's LzDetails are deleted one by one through their own instance
	 * before the detail row, bypassing BaseDao's deleteLocal; every other kind defers to it.
	 */
	@Override
	public void deleteLocal(ObjectDB entity) {
		switch (this.entityType) {
			case 15:
				SignDetail detail = (SignDetail) entity;
				Iterator iterator = detail.LzDetails.iterator();
				while (iterator.hasNext()) {
					AppServices.enumFourth.deleteLocal((SignLzDetail) iterator.next());
				}
				this.dao.deleteEntity(detail);
				return;

			default:
				super.deleteLocal(entity);
		}
	}

	/**
	 * Before searching, accesses created earlier than seven days before the start of today are
	 * deleted, so this lookup never returns an older one. For example, called on the 10th, rows
	 * created before the 3rd at 00:00 are removed.
	 */
	public SignoAccess findSignoAccess(int documentId) {
		MyDateTime stE6_CurrentDatetimeMinus7Days = MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime());
		stE6_CurrentDatetimeMinus7Days.addDays(-7);
		this.dao.deleteWhere("createdAt< ?", new String[]{DaoHelper.formatDateTime(stE6_CurrentDatetimeMinus7Days, true)});
		ArrayList stE6_args = new ArrayList();
		return (SignoAccess) this.dao.findSingle("documentId=?", (String[]) stE6_args.toArray(new String[PathAndRequestHelpers.addNumberedEntry(documentId, "", stE6_args)]));
	}

	/**
	 * Finds the report file for an external reference and report type; any exception from the
	 * lookup is turned into null.
	 */
	public ReportDatei findReportDatei(int id, ReportTyp typ) {
		ArrayList args = new ArrayList();
		args.add("" + id);
		args.add("" + typ.getId());
		try {
			return (ReportDatei) this.dao.findSingle("ExternRefId=? AND Typ=?",
					(String[]) args.toArray(new String[args.size()]));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * For assignments (1) the answers, each with its options, are appended to Antworten; profiles
	 * (11), pain protocols (12) and signs (14) use their own loaders; other kinds defer to
	 * BaseDao.
	 */
	@Override
	public ObjectDB findByExtId(Integer id) {
		switch (this.entityType) {
			case 1:
				ProtZuordnung zuordnung = (ProtZuordnung) this.dao.findById(id);
				if (zuordnung != null) {
					List antworten = zuordnung.Antworten;
					ArrayList lte = DaoHolderMain.protZuordAntwortDao.findList("ZuordId=?", null, new String[]{
							String.valueOf(id)
						}
					);

					Iterator iterator = lte.iterator();
					while (iterator.hasNext()) {
						ProtZuordAntwort antwort = (ProtZuordAntwort) iterator.next();
						antwort.Moeglichkeiten.addAll(DaoHolderMain.protZuordAntwortMoeglichkeitDao.findList(
								"AntwortZuordId=?",
								null,
								new String[]{
										String.valueOf(antwort.externalId)
									}
								)
						);
					}
					// Appended rather than replaced, so a freshly loaded assignment is expected to
					// start with an empty Antworten list.
					antworten.addAll(lte);
				}
				return zuordnung;

			case 11:
				return loadProfil(id);

			case 12:
				return loadSchmerzProtokoll(id);

			case 14:
				return loadSign(id);

			default:
				return super.findByExtId(id);
		}
	}

	/**
	 * For rights exceptions (3) every row gets the standard ids linked to it through
	 * rechte_ausnahme_id; other kinds defer to BaseDao.
	 */
	@Override
	public List getAllRecords() {
		List records;
		switch (this.entityType) {
			case 3:
				records = this.dao.findAll();
				for (RechteAusnahme ausnahme : (ArrayList<RechteAusnahme>) records) {
					ArrayList args = new ArrayList();
					args.add("" + ausnahme.externalId);
					MyArrayList standardIds = new MyArrayList();
					standardIds.addAll(
							AppServices.katalogFilter.queryRaw(
									"rechte_ausnahme_id=?",
									(String[]) args.toArray(new String[args.size()])
							)
					);
					ausnahme.StandardIds.addAll(standardIds);
				}
				break;

			default:
				records = super.getAllRecords();
		}
		return records;
	}

	/**
	 * Returns the history rows whose type equals the ordinal of SelectionHistoryType.BENUTZER.
	 */
	public ArrayList getLoggedInBenutzer() {
		return this.queryRaw(
				"type=?",
				new String[]{"" + SelectionHistoryType.BENUTZER.ordinal()}
		);
	}

	/**
	 * Loads every profile assignment of the resident, keeps those that include stE17_today and
	 * returns the profiles they reference; assignments whose profile is missing are skipped.
	 */
	public ArrayList findActiveProfiles(MyDateTime stE17_today, int stE17_residentId) {
		ArrayList stE17_zuordnungen;
		ArrayList stE17_idList = new ArrayList();
		IdArgFiller.addConcatenated(stE17_residentId, "", stE17_idList);
		stE17_zuordnungen = DaoHolderMain.schmerzProfilKlientZuordDao.findList("KlientId=?", null, (String[]) stE17_idList.toArray(new String[stE17_idList.size()]));

		ArrayList stE17_profile = new ArrayList();
		Iterator stE17_erz = stE17_zuordnungen.iterator();
		while (stE17_erz.hasNext()) {
			SchmerzProfilKlientZuord stE17_schmerzProfilKlientZuord = (SchmerzProfilKlientZuord) stE17_erz.next();
			if (stE17_schmerzProfilKlientZuord.includesDay(stE17_today)) {
				SchmerzProfil profil = loadProfil(stE17_schmerzProfilKlientZuord.SchmerzProfilId);
				if (profil != null) {
					stE17_profile.add(profil);
				}
			}
		}

		return stE17_profile;
	}

	/**
	 * Pain protocols (12) are collected, filtered through passThrough and each wrapped in a
	 * PostSchmerzProtokol inside one Data object.
	 */
	@Override
	public Data buildSyncData(SyncType syncType, MyDateTime syncFrom) {
		List antworten;

		switch (this.entityType) {
			case 12:
				Data data = new Data();
				antworten = passThrough(collectForSync(syncType, syncFrom));
				MyArrayList stE15_elements_1 = new MyArrayList();

				Iterator stE15_erz = antworten.iterator();
				while (stE15_erz.hasNext()) {
					SchmerzProtokoll stE15_protokoll = (SchmerzProtokoll) stE15_erz.next();
					stE15_elements_1.add(new PostSchmerzProtokol(stE15_protokoll));
				}

				data.Values = (ObjectDB[]) stE15_elements_1.toArray(new ObjectDB[0]);

				return data;

			// Surveys (25) give an empty Data when nothing is left after passThrough, and a
			// SurveyPost over the remaining surveys otherwise.
			case 25:
				antworten = this.passThrough(this.collectForSync(syncType, syncFrom));
				if (antworten.size() == 0) {
					return new Data();
				}
				return new SurveyPost(antworten, syncType);

			default:
				return super.buildSyncData(syncType, syncFrom);
		}
	}

	/**
	 * Returns a fixed value for the kinds listed; all other kinds use BaseDao's value.
	 */
	@Override
	public Integer getCurrentId() {
		Integer LOCAL_ENTITY_INDICATOR;

		switch (this.entityType) {
			case 1:
				LOCAL_ENTITY_INDICATOR = 66;
				break;

			case 0:
				LOCAL_ENTITY_INDICATOR = 65;
				break;

			case 7:
				LOCAL_ENTITY_INDICATOR = 49;
				break;

			case 12:
				LOCAL_ENTITY_INDICATOR = 48;
				break;

			case 19:
				LOCAL_ENTITY_INDICATOR = 47;
				break;

			case 25:
				LOCAL_ENTITY_INDICATOR = 22;
				break;

			case 29:
				LOCAL_ENTITY_INDICATOR = 57;
				break;

			default:
				LOCAL_ENTITY_INDICATOR = super.getCurrentId();
		}

		return LOCAL_ENTITY_INDICATOR;
	}

	/**
	 * Like loadSign, but details are loaded only when populateDetail is true, and that flag is
	 * also passed to the biometric lookup; an empty BiometricSigning replaces a missing one.
	 */
	public Sign findSignWithBiometric(Integer id, boolean populateDetail) {
		Sign sign = (Sign) this.dao.findById(id);
		if (sign != null) {
			if (populateDetail) {
				sign.Details.clear();
				sign.Details.addAll(AppServices.enumThird.findSignDetails(id));
			}

			sign.BiometricSigningInformation = AppServices.choiceFilter.findBiometricSigning(id, populateDetail);
			if (sign.BiometricSigningInformation == null) {
				sign.BiometricSigningInformation = new BiometricSigning();
			}
		}
		return sign;
	}

	/**
	 * Compares InitCont2 as text with the decimal form of the id, so 5 matches "5" but not "05"; a
	 * row whose InitCont2 is null would throw here.
	 */
	public ArrayList getStringValues(int stE15_pfId) {
		ArrayList stE15_list = this.dao.findAll();
		ArrayList stE15_values = new ArrayList();
		Iterator stE15_it = stE15_list.iterator();
		while (stE15_it.hasNext()) {
			GlobalInit stE15_item = (GlobalInit) stE15_it.next();
			if (stE15_item.InitCont2.equals("" + stE15_pfId)) {
				stE15_values.add(new StringValue(stE15_item.InitCont, stE15_item.externalId));
			}
		}

		return stE15_values;
	}

	/**
	 * Among the resident's surveys for the assessment that are neither invalid nor impractical,
	 * returns the first by natural sort order, or null when there is none.
	 */
	public Survey findSurvey(int assessmentId, int residentId) {
		ArrayList stE16_args = new ArrayList();
		stE16_args.add("" + residentId);
		stE16_args.add("" + assessmentId);

		ArrayList stE16_surveys = this.queryRaw(
				"residentId=? AND AssessmentId=? AND isInvalide=0 AND isImpractical=0",
				(String[]) stE16_args.toArray(new String[stE16_args.size()])
		);

		Collections.sort(stE16_surveys);
		return stE16_surveys.size() == 0 ? null : (Survey) stE16_surveys.get(0);
	}

	/**
	 * Returns the single link row whose dateiablage_ref equals id.
	 */
	public StandardDokumentVerknuepfung findStandardDokumentByDateiablage(int id) {
		StandardDokumentVerknuepfung dv = (StandardDokumentVerknuepfung) this.dao.findSingle(
				"dateiablage_ref=?",
				new String[]{
						PathAndStringHelpers.concatIntString(
								id,
								""
						)
					}
				);
		return dv;
	}

	/**
	 * Adds per-kind steps around BaseDao's saveRecord for report files (5), pain protocols (12),
	 * signs (14) and surveys (25).
	 */
	@Override
	public void saveRecord(ObjectDB entity, boolean isLocaled) {
		switch (this.entityType) {
		case 5:
			ReportDatei reportDatei = (ReportDatei) entity;
			String stE6_dateiname = reportDatei.Dateiname;
			// Keeps only the text after the last backslash and adds ".pdf" when missing:
			// "C:\\out\\bericht" becomes "bericht.pdf". Without a backslash lastIndexOf gives -1,
			// so the whole name is kept; an empty name stays empty.
			reportDatei.Dateiname = stE6_dateiname.substring(stE6_dateiname.lastIndexOf('\\') + 1);
			if (!TextUtils.isEmpty(reportDatei.Dateiname)) {
				if (!reportDatei.Dateiname.endsWith(".pdf")) {
					reportDatei.Dateiname = PathAndStringHelpers.appendTwoStrings(new StringBuilder(), reportDatei.Dateiname, ".pdf");
				}
			}
			super.saveRecord(reportDatei, isLocaled);
			break;

		case 12:
			this.saveSchmerzProtokoll((SchmerzProtokoll) entity, isLocaled);
			break;

		// A new sign without a tour takes the stored CurrentTour value, or null when that value is
		// 0 or less.
		case 14:
			Sign sign = (Sign) entity;
			if (sign.isNew() && sign.TourId == null) {
				Integer activeTour = AppServices.hashFilter.getIntValue("CurrentTour");
				sign.TourId = activeTour.intValue() <= 0 ? null : activeTour;
			}
			// The sign is stored first so its externalId exists before details and the biometric
			// signing copy it as their foreign key.
			super.saveRecord(sign, false);

			if (sign.ModFlag == 3) { // modFlag DELETE
				AppServices.enumThird.deleteSignDetails(sign.externalId);
				AppServices.choiceFilter.deleteOtherSignings(sign.externalId, null);
				deleteLocal(sign);
			} else {
				// Each detail is saved with the sign's id and then its LzDetails with the detail's
				// id; details flagged 3 are still passed to saveRecord and only afterwards dropped
				// from the in-memory list.
				ArrayList markedForDelete = new ArrayList();
				Iterator iterator = sign.Details.iterator();
				while (iterator.hasNext()) {
					SignDetail detail = (SignDetail) iterator.next();
					detail.SignId = sign.externalId;
					AppServices.enumThird.saveRecord(detail, false);
					Iterator iterator2 = detail.LzDetails.iterator();
					while (iterator2.hasNext()) {
						SignLzDetail signLzDetail = (SignLzDetail) iterator2.next();
						signLzDetail.SignDetailId = detail.externalId;
						// When an employee with the LzDetail's MitarbeiterId is found, the id is
						// replaced by that employee's externalId; otherwise it is kept as it was.
						ObjectDB mitarbeiter = AppServices.mitarbeiterFilter.findById(signLzDetail.MitarbeiterId);
						if (mitarbeiter != null) {
							signLzDetail.MitarbeiterId = mitarbeiter.externalId;
						}
						AppServices.enumFourth.saveRecord(signLzDetail, false);
					}
					if (detail.ModFlag == 3) { // modFlag DELETE
						markedForDelete.add(detail);
					}
				}
				sign.Details.removeAll(markedForDelete);

				if (sign.BiometricSigningInformation == null) {
					sign.BiometricSigningInformation = new BiometricSigning();
				}
				BiometricSigning signing = sign.BiometricSigningInformation;
				signing.SignID = sign.externalId;
				Integer signingSignId = signing.SignID;
				AbstractGenericDao signingDao = AppServices.choiceFilter.dao;
				// Only when rows for this sign_id already exist is deleteOtherSignings called,
				// with this signing's own externalId as second argument, before the signing is
				// saved.
				if (signingDao.count("sign_id=?", new String[]{PathAndStringHelpers.concatValue(signingSignId, "")}) > 0) {
					AppServices.choiceFilter.deleteOtherSignings(signing.SignID, signing.externalId);
				}
				AppServices.choiceFilter.saveRecord(signing, false);
				List<BiometricSigningDetail> signingDetails = signing.BiometricSigningDetails;
				if (signingDetails != null && !signingDetails.isEmpty()) {
					try {
						// The detail rows are written inside one database transaction, and the
						// helper called in finally runs even if a save throws.
						VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
						for (BiometricSigningDetail biometricSigningDetail : signing.BiometricSigningDetails) {
							biometricSigningDetail.BiometricSigningInfoID = signing.externalId;
							AppServices.einsatzFilter.saveBiometricSigning(biometricSigningDetail);
						}
					} finally {
						PathAndRequestHelpers.commitTransaction();
					}
				}
			}
			groupAndExport(sign, isLocaled);
			break;

		// A survey flagged 3 loses its children and details before BaseDao handles the survey row.
		case 25:
			Survey survey = (Survey) entity;
			if (survey.ModFlag == 3) { // modFlag DELETE
				AppServices.enumSeventh.deleteSurveyChildren(survey.externalId);
				AppServices.enumEighth.deleteSurveyDetails(survey.externalId);
			}
			super.saveRecord(survey, isLocaled);
			break;

		default:
			super.saveRecord(entity, isLocaled);
			break;
		}
	}

	/**
	 * Rebuilds the signs of one klient from the given array inside a single transaction. Existing
	 * signs without pending changes are deleted and replaced by the incoming ones; signs with
	 * pending changes are kept and block incoming duplicates.
	 */
	public void saveSigns(Sign[] signs, int stE25_klientId, boolean stE25_bool) {
		SparseIntArray stE25_klientIds = DaoHolderMain.klientDao.getIdMap(true);
		VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
		try {
		// The klient id is translated through the id map from getIdMap(true); an id missing from
		// the map gives 0.
		int stE25_alterKlientId = stE25_klientIds.get(stE25_klientId);
		SparseIntArray stE25_lsitIds = new SparseIntArray();
		MyArrayList stE25_userEntries = new MyArrayList();
		// With stE25_bool, the candidates are existing signs of the klient with the given
		// signtime. One is taken when its SignTime falls on today, or when an incoming sign shares
		// its SitzungId; it is added once per incoming sign that qualifies.
		if (stE25_bool) {
			ArrayList stE25_argsLocalZeichner = new ArrayList();
			MyDateTime stE25_dt_1 = new MyDateTime();
			stE25_argsLocalZeichner.add("" + stE25_alterKlientId);
			stE25_argsLocalZeichner.add(DaoHelper.formatDateTime(stE25_dt_1, true));
			ArrayList existingSigns = this.queryRaw("klient_ref=? AND signtime =?", (String[]) stE25_argsLocalZeichner.toArray(new String[0]));
			MyArrayList stE25_toDelete = new MyArrayList();
			Iterator stE25_itExistings = existingSigns.iterator();
			while (stE25_itExistings.hasNext()) {
				Sign stE25_exisiting = (Sign) stE25_itExistings.next();
				for (Sign stE25_s : signs) {
					if (!stE25_exisiting.SignTime.equalsDate(new MyDateTime())) {
						if (stE25_s.SitzungId == null || !stE25_s.SitzungId.equals(stE25_exisiting.SitzungId)) continue;
					}
					stE25_toDelete.add(stE25_exisiting);
				}
			}
			stE25_userEntries.addAll(stE25_toDelete);
		} else {
			// Otherwise the candidates are the klient's signs of typ 3, plus typ 2 and typ 1 when
			// the matching device options are enabled, loaded with details.
			ArrayList stE25_args = new ArrayList();
			if (AppServices.deviceConfigFilter.isOptionEnabled(DeviceConfig.Sitzungen, false)) {
				stE25_args.add(2);
			}
			if (AppServices.deviceConfigFilter.isOptionEnabled(DeviceConfig.Einsatzdaten, false)) {
				stE25_args.add(1);
			}
			stE25_args.add(3);
			if (!stE25_args.isEmpty()) {
				stE25_userEntries.addAll(this.findSignsByTypes(stE25_args, stE25_alterKlientId, true));
			}
		}

		// Candidates with ModFlag other than 0 have local changes and are kept; those with ModFlag
		// 0 are collected for deletion.
		ArrayList stE25_participatingUserSigns = new ArrayList();
		ArrayList stE25_indirectUserSigns = new ArrayList();
		Iterator stE25_itExisting = stE25_userEntries.iterator();
		while (stE25_itExisting.hasNext()) {
			Sign sign = (Sign) stE25_itExisting.next();
			if (sign.ModFlag != 0) {
				stE25_participatingUserSigns.add(sign);
			} else {
				if (sign.Typ == 2) {
					// For typ 2 signs being deleted, the ext id is mapped to the local id so
					// Sitzung rows can later be moved to the replacing sign.
					stE25_lsitIds.put(sign.getExtId(), sign.externalId);
				}
				stE25_indirectUserSigns.add(sign.externalId);
			}
		}
		this.deleteSignsByIds(stE25_indirectUserSigns);
		if (signs != null) {
			Sign s;
			for (Sign sign : signs) {
				// A new incoming sign is skipped when a kept sign has the same Typ and TraegerArt
				// and the same start: AbDatum for typ 3, otherwise the first detail's AbDatum,
				// where two signs without details also count as equal.
				if (sign.isNew()) {
					s = null;
					Iterator stE25_bestehend = stE25_participatingUserSigns.iterator();
					while (stE25_bestehend.hasNext()) {
						Sign bestehendes = (Sign) stE25_bestehend.next();
						MyDateTime stE25_abdatumUnterschrift = sign.Typ == 3 ? sign.AbDatum : (sign.Details.isEmpty() ? null : sign.Details.getFirst().AbDatum);
						MyDateTime stE25_abDatumBestehend = bestehendes.Typ == 3 ? bestehendes.AbDatum : (bestehendes.Details.isEmpty() ? null : bestehendes.Details.getFirst().AbDatum);
						if (bestehendes.Typ == sign.Typ && bestehendes.TraegerArt == sign.TraegerArt && (
								stE25_abDatumBestehend == null && stE25_abdatumUnterschrift == null || stE25_abDatumBestehend != null && stE25_abDatumBestehend.equals(stE25_abdatumUnterschrift)
						)) {
							s = bestehendes;
						}
					}
					if (s != null) continue;
				}
				sign.KlientId = stE25_alterKlientId;
				// A sign without SignTime gets a fresh MyDateTime before saving.
				if (sign.SignTime.isEmpty()) {
					sign.SignTime = new MyDateTime();
				}
				this.saveRecord(sign, false);
				// SparseIntArray.get returns 0 for an unknown key, so only incoming typ 2 signs
				// whose ext id belonged to a deleted sign relink Sitzung rows: if deleted local
				// sign 41 had ext id 900 and the new sign with ext id 900 saves as 57,
				// UnterschriftId 41 becomes 57.
				int stE25_oldSitzungId = stE25_lsitIds.get(sign.getExtId().intValue());
				if (sign.Typ == 2 && stE25_oldSitzungId > 0) {
					// move Sitzung references from the replaced signature to the newly saved one
					AbstractGenericDao sitzungDao = DaoHolderMain.sitzungDao;
					Integer oldSignId = stE25_oldSitzungId;
					ContentValues values = new ContentValues();
					DaoHelper.putValue(values, "UnterschriftId", sign.externalId);
					sitzungDao.getDatabase().update(sitzungDao.tableName, values, "UnterschriftId=?", new String[]{PathAndStringHelpers.concatValue(oldSignId, "")});
				}
			}
		}
		} finally {
			PathAndRequestHelpers.commitTransaction();
		}
	}

	/**
	 * Replaces the planned value tables with the given array after saveNextId; null leaves them
	 * untouched. Each planned value is inserted under its ext id, then its Werte with PlanwertId
	 * set, so Werte must not be null.
	 */
	public void savePlanwerte(SitzungPlanwert[] planwerte) {
		if (planwerte != null) {
			this.saveNextId();
			DaoHolderMain.sitzungPlanwertDao.clearTable();
			DaoHolderMain.sitzungPlanwertValueDao.clearTable();
			for (SitzungPlanwert planwert : planwerte) {
				planwert.externalId = planwert.getExtId();
				DaoHolderMain.sitzungPlanwertDao.insert(planwert);
				for (SitzungPlanwertValue sitzungPlanwertValue : planwert.Werte) {
					sitzungPlanwertValue.PlanwertId = planwert.externalId;
					DaoHolderMain.sitzungPlanwertValueDao.insert(sitzungPlanwertValue);
				}
			}
		}
	}

	/**
	 * Rewrites foreign keys of records about to be sent through id maps from getIdMap(false) and
	 * returns only the records whose key mapped; unknown keys map to 0. Kinds not listed are
	 * returned unchanged.
	 */
	@Override
	public List passThrough(List list) {
		switch (this.entityType) {

			case 1: {
				ArrayList antworten = new ArrayList();
				// Assignments need both the klient and the appointment to map: with klient map {12
				// -> 340}, KlientId 12 becomes 340, while an unmapped TerminPbId becomes 0 and the
				// assignment is dropped.
				SparseIntArray stE26_residentIds_1 = DaoHolderMain.klientDao.getIdMap(false);
				SparseIntArray stE26_einsaetze = DaoHolderMain.einsatzDao.getIdMap(false);

				for (ProtZuordnung stE25_zuordnung : (List<ProtZuordnung>) list) {
					stE25_zuordnung.KlientId = ComposeAndTextHelpers.lookupSparseValue(stE25_zuordnung.KlientId, stE26_residentIds_1);
					stE25_zuordnung.TerminPbId = ComposeAndTextHelpers.lookupSparseValue(stE25_zuordnung.TerminPbId, stE26_einsaetze);
					if (stE25_zuordnung.KlientId.intValue() != 0 && stE25_zuordnung.TerminPbId.intValue() != 0) {
						antworten.add(stE25_zuordnung);
					}
				}

				return antworten;
			}

			case 6: {
				ArrayList stE22_countable = new ArrayList();
				SparseIntArray stE26_lastLinkableSis = DaoHolderMain.sisDao.getIdMap(false);
				Iterator stE26_lSISDetIterator = list.iterator();
				while (stE26_lSISDetIterator.hasNext()) {
					SISDetail stE26_lSISDetailToSave = (SISDetail) stE26_lSISDetIterator.next();
					// SIS details and risks (6 and 9) keep only records whose ErhebungId maps
					// through the SIS id map; the id is overwritten with the mapped value, 0
					// included.
					int stE26_lResidenceIdPredecessor = stE26_lastLinkableSis.get(stE26_lSISDetailToSave.ErhebungId.intValue());

					stE26_lSISDetailToSave.ErhebungId = stE26_lResidenceIdPredecessor;
					if (stE26_lResidenceIdPredecessor != 0) {
						stE22_countable.add(stE26_lSISDetailToSave);
					}
				}

				return stE22_countable;
			}

			case 9: {
				ArrayList stE22_countable = new ArrayList();
				SparseIntArray stE22_sisIds = DaoHolderMain.sisDao.getIdMap(false);

				for (SISRisiko stE26_SISRisiko : (List<SISRisiko>) list) {
					int stE26_erhebungId = stE22_sisIds.get(stE26_SISRisiko.ErhebungId.intValue());

					stE26_SISRisiko.ErhebungId = stE26_erhebungId;
					if (stE26_erhebungId != 0) {
						stE22_countable.add(stE26_SISRisiko);
					}
				}

				return stE22_countable;
			}

			// Pain protocols take their ModFlag as State, a mapped KlientId shared with their
			// three Bewertungen, and KoerperBildId 1. A protocol is added before the checks below,
			// which still change the same object.
			case 12: {
				ArrayList antworten = new ArrayList();
				SparseIntArray stE26_residentIds_1 = DaoHolderMain.klientDao.getIdMap(false);

				for (SchmerzProtokoll stE26_protokoll : (List<SchmerzProtokoll>) list) {
					stE26_protokoll.State = stE26_protokoll.ModFlag;
					stE26_protokoll.KlientId = ComposeAndTextHelpers.lookupSparseValue(stE26_protokoll.KlientId, stE26_residentIds_1);
					stE26_protokoll.KoerperBildId = 1;
					if (stE26_protokoll.BewertungRuhe != null) {
						stE26_protokoll.BewertungRuhe.KlientId = stE26_protokoll.KlientId;
					}
					if (stE26_protokoll.BewertungBewegung != null) {
						stE26_protokoll.BewertungBewegung.KlientId = stE26_protokoll.KlientId;
					}
					if (stE26_protokoll.Bewertung != null) {
						stE26_protokoll.Bewertung.KlientId = stE26_protokoll.KlientId;
					}
					Integer stE26_klientId = stE26_protokoll.KlientId;
					if (stE26_klientId != null && stE26_klientId.intValue() != 0) {
						antworten.add(stE26_protokoll);
					}
					// A negative profile id is cleared together with the profile object, so the
					// protocol is sent without a profile.
					if (stE26_protokoll.SchmerzProfilId.intValue() < 0) {
						stE26_protokoll.SchmerzProfilId = null;
						stE26_protokoll.Profil = null;
					}
					// An assessment id that toExtIdOrNull can translate is replaced and the loop
					// continues; otherwise a negative id is negated, so -8 is sent as 8, and a
					// positive one stays as it is.
					Integer stE26_assessmentId = stE26_protokoll.AssessmentId;
					if (stE26_assessmentId != null) {
						Integer stE26_updatedExternalId = AppServices.enumSixth.toExtIdOrNull(stE26_assessmentId);
						if (stE26_updatedExternalId != null) {
							stE26_protokoll.AssessmentId = stE26_updatedExternalId;
							continue;
						}
						if (stE26_protokoll.AssessmentId.intValue() < 0) {
							stE26_protokoll.AssessmentId = stE26_protokoll.AssessmentId.intValue() * -1;
						}
					}
				}

				return antworten;
			}

			case 14: {
				ArrayList stE22_entities = new ArrayList();
				SparseIntArray stE22_klientIds_1 = DaoHolderMain.klientDao.getIdMap(false);

				for (Sign stE22_sign : (List<Sign>) list) {
					int stE22_klientId_1 = stE22_klientIds_1.get(stE22_sign.KlientId.intValue());

					stE22_sign.KlientId = stE22_klientId_1;
					if (stE22_klientId_1 != 0) {
						stE22_entities.add(stE22_sign);
					}
				}

				return stE22_entities;
			}

			case 25: {
				ArrayList surveys = new ArrayList();
				SparseIntArray stE26_residentIds_1 = DaoHolderMain.klientDao.getIdMap(false);
				SparseIntArray stE26_surveys = DaoHolderMain.surveyDao.getIdMap(false);

				for (Survey stE26_survey : (List<Survey>) list) {
					// Surveys whose resident does not map are skipped. Values and Details missing
					// on the object are loaded from their tables, and each child's SurveyId is
					// mapped through the survey id map.
					stE26_survey.ResidentId = stE26_residentIds_1.get(stE26_survey.ResidentId);
					if (stE26_survey.ResidentId == 0) continue;
					surveys.add(stE26_survey);
					if (stE26_survey.Values == null || stE26_survey.Values.isEmpty()) {
						stE26_survey.Values = AppServices.enumSeventh.findSurveyChildren(stE26_survey.externalId);
					}
					if (stE26_survey.Values != null && stE26_survey.Values.size() != 0) {
						for (SurveyValue stE26_surveyValue : stE26_survey.Values) {
							stE26_surveyValue.SurveyId = stE26_surveys.get(stE26_surveyValue.SurveyId);
							// BoolValue mirrors RawNumberValue: 3 gives true, 0 or a negative
							// value gives false, and null stays null.
							stE26_surveyValue.BoolValue = stE26_surveyValue.RawNumberValue == null ? null : Boolean.valueOf(stE26_surveyValue.RawNumberValue.intValue() > 0);
						}
					}

					if (stE26_survey.Details == null || stE26_survey.Details.isEmpty()) {
						stE26_survey.Details = AppServices.enumEighth.findSurveyDetails(stE26_survey.externalId);
					}
					if (stE26_survey.Details == null || stE26_survey.Details.size() == 0) continue;
					for (SurveyDetail stE26_ldetail : stE26_survey.Details) {
						stE26_ldetail.SurveyId = stE26_surveys.get(stE26_ldetail.SurveyId);
					}
				}

				return surveys;
			}

			// Survey results are not exported through passThrough; calling it for this kind throws
			// with the given message.
			case 26:
				throw new NotImplementedException("Falscher Export-Weg gewählt");

			case 28: {
				ArrayList stE26_surveyValues = new ArrayList();
				SparseIntArray stE26_vitalwerte_1 = DaoHolderMain.vitalwertDao.getIdMap(false);
				for (SurveyValue sv : (List<SurveyValue>) list) {
					// New values of the two vital-sign module types carry a vital-sign id in
					// RawNumberValue; it is mapped and the value dropped when it maps to 0. All
					// other values pass unchanged.
					if (sv.isNew() && (sv.IntegratedModulType.intValue() == AssessmentIntegratedModuleType.Vitalwerte.getId()
							|| sv.IntegratedModulType.intValue() == AssessmentIntegratedModuleType.VitalwerteManuell.getId())) {
						int vitalwertId = stE26_vitalwerte_1.get(sv.RawNumberValue.intValue());
						sv.RawNumberValue = vitalwertId;
						if (vitalwertId != 0) {
							stE26_surveyValues.add(sv);
						}
						continue;
					}
					stE26_surveyValues.add(sv);
				}

				return stE26_surveyValues;
			}

			default:
				return list;
		}
	}

	/**
	 * The valid injection sites (GlobalInit rows) whose Bereich is the given scheme, as StringValue
	 * with the site's id and text, in the order the table holds them.
	 */
	public ArrayList getStellenForSchema(int schemaId) {
		ArrayList result = new ArrayList();
		for (GlobalInit stelle : (ArrayList<GlobalInit>) dao.findAll()) {
			if (stelle.Bereich != null && stelle.Bereich.equals(schemaId) && stelle.isValid()) {
				result.add(new StringValue(stelle.toString(), stelle.externalId));
			}
		}
		return result;
	}

	// j-gui-u1: the signing of a document on SignoTec has been finished (the page reported it signed):
	// its access is used up, so it is no longer offered to continue or cancel, and the stored
	// document counts as signed until the signed file comes with the next sync.
	public void storeSignedDocument(int documentId) {
		// findSignoAccess also purges accesses older than seven days, so an expired access is not
		// found here and only the document flag is set.
		SignoAccess access = findSignoAccess(documentId);
		if (access != null) {
			deleteLocal(access);
		}
		// A document that cannot be found is left alone; otherwise only IsUnterschrieben is set
		// and the row updated locally.
		de.peltevia.vivendimobil.data.classes.Dateiablage dokument = MobileEntityDao.findDateiablage(documentId);
		if (dokument != null) {
			dokument.IsUnterschrieben = true;
			AppServices.dateiablageRepo.updateLocal(dokument);
		}
	}

	// r2-a: cancelling the signing of a document: its stored sign access is dropped, so the
	// document is offered for a fresh signing again. A null id (document never synced) cancels nothing.
	public void cancelSign(Integer documentExtId) {
		if (documentExtId == null) {
			return;
		}
		SignoAccess access = findSignoAccess(documentExtId);
		if (access != null) {
			deleteLocal(access);
		}
	}
}
