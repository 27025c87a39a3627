/*
 * Writes the result of one sync request into the local databases, with the kind choosing the work.
 * Kind 0 applies the server's answer to a posted export, 1 stores a downloaded report file, 2
 * imports assessment definitions into the catalog database, and any other kind imports client data
 * with its linked records. The payload holds the context each kind casts it to: the posting task,
 * the report job, a list, or an Integer array. Result counts go through setCount or countItems
 * from SyncImportHandler, and any Throwable leaves process unchanged through sneakyThrow.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Besonderes;
import de.peltevia.vivendimobil.data.classes.BilanzierungGrenzwert;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.ReportTyp;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.helper.AssessmentPlanung;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.VivendiRequestException;
import de.peltevia.vivendimobil.sync.classes.AssessmentDefinitionSet;
import de.peltevia.vivendimobil.sync.classes.Klientdaten;
import de.peltevia.vivendimobil.sync.classes.PostResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public final class SyncResultCallback extends SyncImportHandler {
    /**
     * Its cast depends on kind: kind 2 only tests it for null or empty, and the default branch
     * only tests it for null to choose how groups are remapped.
     */
    public Serializable payload;
    public boolean limitToSelection;
    public final int kind;

    @Override
    public final void process(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    PostResult result = (PostResult) obj;
                    PostDataSyncTask task = (PostDataSyncTask) this.payload;
                    SyncType syncType = task.syncType;
                    StringBuilder sb = new StringBuilder(syncType.getName());
                    sb.append(": writeToDatabase -->");
                    // When no adapter can be created, nothing is applied and only the log message
                    // is written.
                    BaseDao adapter = syncType.createAdapter();
                    if (adapter != null) {
                        sb.append("\n\t\t- Adapter für SyncType ist erstellt.");
                        // A positive return counts as success and becomes the handler's count;
                        // zero or a negative value is treated as failure.
                        int applyExportResult = adapter.applyExportResult(result, syncType);
                        if (applyExportResult > 0) {
                            sb.append("\n\t\t- setExportResult war erfolgreich");
                            this.setCount(applyExportResult);
                        } else {
                            sb.append("\n\t\t- setExportResult war NICHT erfolgreich!");
                            // On failure the task's result data is set to 0 items and 1 error, so
                            // the failed send shows as a single error.
                            SyncImportHandler syncRequest3 = task.resultData;
                            if (syncRequest3 != null) {
                                syncRequest3.count = 0;
                                syncRequest3.errorCount = 1;
                            }
                            VivendiRequestException vivendiRequestException = new VivendiRequestException("Daten konnten nicht versendet werden.");
                            vivendiRequestException.errorCode = "";
                            vivendiRequestException.httpStatus = "";
                            vivendiRequestException.errorMessage = "";
                            new Date();
                            task.lastError = vivendiRequestException;
                            // When singleSend is false the exception is thrown, so the log message
                            // below is never written; when singleSend is true, processing
                            // continues and the failure is only logged.
                            if (!task.singleSend) {
                                throw vivendiRequestException;
                            }
                        }
                    } else {
                        sb.append("\n\t\t-Adapter für SyncType konnte nicht erstellt werden!");
                    }
                    AppServices.syncLog.logMessage(sb.toString());
                    return;
                }
                case 1: {
                    ReportDatei reportDatei = (ReportDatei) obj;
                    ReportJob reportJob = (ReportJob) this.payload;
                    // A null file or an empty content string is ignored, and nothing is stored.
                    if (reportDatei != null && !TextUtils.isEmpty(reportDatei.InhaltString)) {
                        reportDatei.ExternRefId = reportJob.resolvedId;
                        reportDatei.Typ = reportJob.reportType.getId();
                        reportDatei.Datum = MyDateTime.getCurrentDateTime();
                        // The content string is Base64-decoded into the stored bytes; malformed
                        // Base64 makes Base64.decode throw IllegalArgumentException before
                        // anything is saved.
                        reportDatei.DateiInhalt = Base64.decode(reportDatei.InhaltString, Base64.DEFAULT);
                        reportDatei.SerializedParams = reportJob.sourceKey;
                        EntityDao entityDao = AppServices.reportDateiDao;
                        // The lookup runs before the new file is saved, so it finds the earlier
                        // record for the same reference id and type; that record is saved with
                        // ModFlag 3, and the new one is then saved as well.
                        ObjectDB findReportDatei = entityDao.findReportDatei(reportDatei.ExternRefId, ReportTyp.get(reportDatei.Typ));
                        if (findReportDatei != null) {
                            findReportDatei.ModFlag = 3;
                            entityDao.saveRecord(findReportDatei, false);
                        }
                        entityDao.saveRecord(reportDatei, false);
                        return;
                    }
                    return;
                }
                case 2: {
                    AssessmentDefinitionSet assessmentDefinitionSet = (AssessmentDefinitionSet) obj;
                    // A null set, or one where canReplace(8) is false, leaves the database
                    // untouched and the count unchanged.
                    if (assessmentDefinitionSet == null || !assessmentDefinitionSet.canReplace(8)) {
                        return;
                    }
                    ArrayList arrayList = (ArrayList) this.payload;
                    // True when the payload list is null or empty; it is passed unchanged as the
                    // last argument to every saveAll call below.
                    boolean z = (arrayList == null || arrayList.isEmpty()) ? true : false;
                    Cursor cursor = null;
                    // All ten saveAll calls and the service flagging share one transaction;
                    // setTransactionSuccessful is only reached when none of them throws, so
                    // endTransaction in the finally rolls the whole import back otherwise.
                    CatalogDatabase.getInstance().getDatabase().beginTransaction();
                    try {
                    AppServices.assessmentRepository.saveAll(assessmentDefinitionSet.Assessments, false, z);
                    AppServices.assessmentChoiceRepository.saveAll(assessmentDefinitionSet.AssessmentChoices, false, z);
                    AppServices.assessmentFormulaRepository.saveAll(assessmentDefinitionSet.AssessmentFormulas, false, z);
                    AppServices.assessmentFormulaElementRepository.saveAll(assessmentDefinitionSet.AssessmentFormulaElements, false, z);
                    AppServices.assessmentFormulaComponentRepository.saveAll(assessmentDefinitionSet.AssessmentFormulaComponents, false, z);
                    AppServices.assessmentConditionRepository.saveAll(assessmentDefinitionSet.AssessmentConditions, false, z);
                    AppServices.assessmentEvaluationRepository.saveAll(assessmentDefinitionSet.AssessmentEvaluations, false, z);
                    AppServices.assessmentPropertyRepository.saveAll(assessmentDefinitionSet.AssessmentProperties, false, z);
                    AppServices.assessmentSetRepository.saveAll(assessmentDefinitionSet.AssessmentSets, false, z);
                    AppServices.assessmentSetItemRepository.saveAll(assessmentDefinitionSet.AssessmentSetItems, false, z);
                    ArrayList arrayList2 = new MyArrayList();
                    AssessmentPlanung[] assessmentPlanungArr = assessmentDefinitionSet.AssessmentPlanungen;
                    if (assessmentPlanungArr != null) {
                        for (AssessmentPlanung assessmentPlanung : assessmentPlanungArr) {
                            // Only plannings with Typ 2 contribute their Zielindex as a service
                            // ext id; for example, Typ 2 with Zielindex 15 and Typ 1 with
                            // Zielindex 20 give just [15].
                            if (assessmentPlanung.Typ == 2) {
                                arrayList2.add(Integer.valueOf(assessmentPlanung.Zielindex));
                            }
                        }
                    }
                    // Flag the planned services as care services
                    LeistungRepository leistungRepository = AppServices.leistungRepository;
                    Integer[] integers = (Integer[]) arrayList2.toArray(new Integer[arrayList2.size()]);
                    if (integers != null) {
                        for (Integer integer : integers) {
                            Leistung leistung = leistungRepository.findByExtId(integer);
                            // Ext ids with no matching service are skipped rather than created.
                            if (leistung == null) {
                                continue;
                            }
                            leistung.PVLeistung = Boolean.TRUE;
                            leistungRepository.dao.update(leistung);
                        }
                    }
                    CatalogDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                        CatalogDatabase.getInstance().getDatabase().endTransaction();
                    }
                    // The count is the number of assessment rows with a null parentId, read after
                    // the transaction has ended; it is 0 when the query returns no cursor, and the
                    // cursor is closed in every case.
                    BaseDao syncRepository = AppServices.assessmentRepository;
                    int count = 0;
                    try {
                        cursor = syncRepository.dao.query("parentId IS NULL", null, null);
                        count = cursor != null ? cursor.getCount() : 0;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    this.setCount(count);
                    return;
                }
                default: {
                    Klientdaten klientdaten = (Klientdaten) obj;
                    // A null client data object skips the import and throws the
                    // VivendiRequestException at the end of this branch.
                    if (klientdaten != null) {
                        try {
                            // The transaction is begun inside the try, so
                            // PathAndRequestHelpers.commitTransaction in the finally runs on a
                            // normal return and on an exception alike.
                            VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                            KlientRepository klientRepository = AppServices.klientRepository;
                            // The returned SparseIntArray serves as the map from incoming KlientId
                            // to stored id for the blocks below; when it is null, each block falls
                            // back to klientDao.getIdMap(true).
                            SparseIntArray importKlientdaten = klientRepository.importKlientdaten(klientdaten, this.fullSync);

                            BaseDao pflegestatusRepository = AppServices.pflegestatusRepository;
                            Pflegestatus[] pflegestatuses = klientdaten.Pflegestatuses;
                            SparseIntArray pflegestatusIds = importKlientdaten == null ? DaoHolderMain.klientDao.getIdMap(true) : importKlientdaten;
                            if (pflegestatuses != null) {
                                for (Pflegestatus pflegestatus : pflegestatuses) {
                                    // SparseIntArray.get returns 0 for a missing key, so a care
                                    // status whose client is unknown is still saved, with KlientId
                                    // 0.
                                    pflegestatus.KlientId = pflegestatusIds.get(pflegestatus.KlientId);
                                    pflegestatusRepository.saveRecord(pflegestatus, false);
                                }
                            }

                            BaseDao verlegungRepository = AppServices.verlegungRepository;
                            Verlegung[] verlegungen = klientdaten.Verlegungen;
                            SparseIntArray verlegungIds = importKlientdaten == null ? DaoHolderMain.klientDao.getIdMap(true) : importKlientdaten;
                            if (verlegungen != null) {
                                for (Verlegung verlegung : verlegungen) {
                                    // Unlike care statuses, transfers are only saved when the
                                    // mapped id is positive; an unknown client drops the record.
                                    int localId = verlegungIds.get(verlegung.KlientId.intValue());
                                    if (localId > 0) {
                                        verlegung.KlientId = localId;
                                        verlegungRepository.saveRecord(verlegung, false);
                                    }
                                }
                            }

                            BaseDao ritualRepository = AppServices.besonderesDao;
                            Besonderes[] rituale = klientdaten.Rituale;
                            SparseIntArray ritualIds = importKlientdaten == null ? DaoHolderMain.klientDao.getIdMap(true) : importKlientdaten;
                            if (rituale != null) {
                                for (Besonderes besonderes : rituale) {
                                    // As with care statuses, an unmapped client id becomes 0 and
                                    // the record is saved anyway.
                                    besonderes.KlientId = ritualIds.get(besonderes.KlientId);
                                    ritualRepository.saveRecord(besonderes, false);
                                }
                            }

                            BaseDao bereichZuordRepository = AppServices.bereichZuordRepository;
                            BereichZuord[] zuords = klientdaten.ResidentsInSections;
                            SparseIntArray zuordIds = importKlientdaten == null ? DaoHolderMain.klientDao.getIdMap(true) : importKlientdaten;
                            if (zuords != null) {
                                for (BereichZuord zuord : zuords) {
                                    // Section assignments follow the same rule: unmapped ids
                                    // become 0 and are still saved.
                                    zuord.KlientId = zuordIds.get(zuord.KlientId);
                                    bereichZuordRepository.saveRecord(zuord, false);
                                }
                            }

                            // A null payload remaps the groups with the import map; otherwise null
                            // is passed in its place.
                            if (((Integer[]) this.payload) == null) {
                                AppServices.gruppeRepository.remapKlientIds(klientdaten.Gruppen, importKlientdaten);
                            } else {
                                AppServices.gruppeRepository.remapKlientIds(klientdaten.Gruppen, null);
                            }

                            BaseDao grenzwertRepository = AppServices.grenzwertRepository;
                            BilanzierungGrenzwert[] grenzwerte = klientdaten.BilanzierungGrenzwerte;
                            if (grenzwerte != null) {
                                // The table is cleared only when the response carries thresholds,
                                // so a null array leaves the stored ones in place. After a clear,
                                // thresholds whose client has no positive local id are dropped;
                                // this block uses a fresh id map, not the import map.
                                SparseIntArray grenzwertIds = DaoHolderMain.klientDao.getIdMap(true);
                                grenzwertRepository.dao.clearTable();
                                for (BilanzierungGrenzwert grenzwert : grenzwerte) {
                                    // externalId takes the server id, so each inserted row is keyed by
                                    // its ext id.
                                    grenzwert.externalId = grenzwert.getExtId();
                                    int localId = grenzwertIds.get(grenzwert.KlientId.intValue());
                                    if (localId > 0) {
                                        grenzwert.KlientId = localId;
                                        grenzwertRepository.insertLocal(grenzwert);
                                    }
                                }
                            }

                            AppServices.hygieneWarningService.importWarnings(klientdaten.Warnwerte);
                            // A full sync empties the client filter; otherwise each incoming
                            // client's local id is added, and 0 is added for a client with no
                            // local record.
                            if (this.fullSync) {
                                KlientFilter.current.klientIds.clear();
                            } else {
                                SparseIntArray klientIds = klientRepository.dao.getIdMap(true);
                                Klient[] klienten = klientdaten.Klienten;
                                int length = klienten.length;
                                for (int i = 0; i < length; i++) {
                                    ObjectDB db = klienten[i];
                                    KlientFilter.current.addKlient(klientIds.get(db.getExtId().intValue(), 0));
                                }
                            }
                            // The count is taken from the incoming client array, not from how many
                            // records were saved.
                            countItems(klientdaten.Klienten);
                            return;
                        } finally {
                            PathAndRequestHelpers.commitTransaction();
                        }
                    }
                    throw new VivendiRequestException("Es konnten keine Klientdaten abgerufen werden", "D106", "");
                }
            }
        } catch (Throwable e) {
            // Catching Throwable covers checked exceptions such as VivendiRequestException, which
            // are rethrown as they are, without wrapping.
            throw sneakyThrow(e);
        }
    }

    /**
     * The payload stays null, which the default branch treats as the case for remapping groups
     * with the import map.
     */
    public SyncResultCallback(int i) {
        this.kind = i;
    }

    /**
     * Kinds 0 and 1 cast this payload to PostDataSyncTask and ReportJob respectively.
     */
    public SyncResultCallback(SyncResult syncTask3, int i) {
        this.kind = i;
        this.payload = syncTask3;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original object is thrown as is; the RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
