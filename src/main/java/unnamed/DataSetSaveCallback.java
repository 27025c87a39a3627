/*
 * Replaces locally stored sync data for a date range, and kind picks the data set: kind 0 takes a
 * DienstPepSet and any other kind takes an EasyViewSet. Each branch runs in one database
 * transaction that first deletes the existing rows dated inside the range and then saves the
 * incoming ones. If a step throws, endTransaction in finally rolls everything back and the old
 * rows stay. The caller must assign range before process runs. countItems gets the incoming array
 * only after the transaction has ended.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.DpDienstZeit;
import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.EasyViewData;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.DienstPepSet;
import de.peltevia.vivendimobil.sync.classes.EasyViewSet;

import java.util.ArrayList;
import java.util.List;

public final class DataSetSaveCallback extends SyncImportHandler {
    /**
     * Selects the branch in process: 0 for duty sets, every other value for EasyView sets.
     */
    public final int kind;
    /**
     * Date range whose rows are replaced; kind 0 reads it without a check, while the default
     * branch checks it for null only before its replace steps.
     */
    public Zeitraum range;

    public DataSetSaveCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void process(Object obj) {
        switch (this.kind) {
            case 0:
                DienstPepSet dienstPepSet = (DienstPepSet) obj;
                // A null set skips the whole import, countItems included.
                if (dienstPepSet != null) {
                    MobileEntityDao entityRepository = AppServices.dpDienstSyncHandler;
                    DpDienst[] dienstArray = dienstPepSet.DpDienste;
                    Zeitraum dateRange = this.range;
                    // Opening the transaction before the deletes ties them to the inserts below,
                    // so if a save throws, the deletes are discarded as well.
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    try {
                    // Dienste und Dienstzeiten im Zeitraum löschen
                    AbstractGenericDao dienstDao = DaoHolderMain.dpDienstDao;
                    ArrayList<String> dienstArgs = new ArrayList<>();
                    // Both bounds come from the range's start and end dates, and BETWEEN keeps
                    // both endpoints, so duties on the first and the last day are removed too.
                    dienstArgs.add(DaoHelper.formatDateStart(dateRange.AbDatum));
                    dienstArgs.add(DaoHelper.formatDateEnd(dateRange.BisDatum));
                    dienstDao.getDatabase().delete("dpdienst", "( datum_ab BETWEEN ? AND ? ) ",
                            dienstArgs.toArray(new String[dienstArgs.size()]));
                    AbstractGenericDao zeitDao = DaoHolderMain.dpDienstZeitDao;
                    ArrayList<String> zeitArgs = new ArrayList<>();
                    zeitArgs.add(DaoHelper.formatDateStart(dateRange.AbDatum));
                    zeitArgs.add(DaoHelper.formatDateEnd(dateRange.BisDatum));
                    // Time rows are deleted by their own beginn column rather than through their
                    // parent duty, so a time row starting in range goes even if its duty lies
                    // outside it.
                    zeitDao.getDatabase().delete("dpDienstZeit", "( beginn BETWEEN ? AND ? ) ",
                            zeitArgs.toArray(new String[zeitArgs.size()]));
                    for (DpDienst dpDienst : dienstArray) {
                        // Duties go through the repository, but their time rows are inserted
                        // directly through the DAO below.
                        entityRepository.saveRecord(dpDienst, false);
                        List<DpDienstZeit> list = dpDienst.Zeiten;
                        if (list != null) {
                            for (DpDienstZeit dpDienstZeit : list) {
                                // Each time row is linked to its parent through externalId before
                                // insert.
                                dpDienstZeit.DienstId = dpDienst.externalId;
                                DaoHolderMain.dpDienstZeitDao.insert(dpDienstZeit);
                            }
                        }
                    }
                    // Reached only when every delete and insert succeeded; otherwise the
                    // endTransaction in finally discards them.
                    VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                        VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                    }
                    // Counts the incoming array, not the rows now in the table.
                    countItems(dienstPepSet.DpDienste);
                    return;
                }
                return;
            default:
                EasyViewSet easyViewSet = (EasyViewSet) obj;
                Zeitraum dateRange2 = this.range;
                // Paired with the endTransaction in the finally block below.
                PathUtils2.beginDatabaseTransaction();
                try {
                EasyViewCalcData[] easyViewCalcDataArray = easyViewSet.EasyViewCalcDataList;
                if (easyViewCalcDataArray != null) {
                    // Every calc entry is stamped with the range start as Datum and with the set's
                    // area id, calculation time and configuration, so all saved calc rows share
                    // them.
                    for (EasyViewCalcData entry : easyViewCalcDataArray) {
                        entry.Datum = dateRange2.AbDatum;
                        entry.MandantId = easyViewSet.BereichId;
                        entry.BerechnetAm = easyViewSet.BerechnetAm;
                        entry.BereichKonfig = easyViewSet.BereichKonfig;
                    }
                }
                EasyViewData[] easyViewDataArray = easyViewSet.EasyViewDataList;
                if (easyViewDataArray != null) {
                    for (EasyViewData entry2 : easyViewDataArray) {
                        // Data entries only get the area id; their own datum stays as received.
                        entry2.MandantId = easyViewSet.BereichId;
                    }
                }
                // Berechnete Daten im Zeitraum ersetzen
                MobileEntityDao calcRepository = AppServices.easyViewSyncCalcDao;
                EasyViewCalcData[] calcEntries = easyViewSet.EasyViewCalcDataList;
                Integer calcBereichId = easyViewSet.BereichId;
                // Replacement is skipped when the list, the area id or the range is missing, and
                // the existing rows then stay untouched.
                if (calcEntries != null && calcBereichId != null && dateRange2 != null) {
                    // getClass() throws a NullPointerException at this point if the repository
                    // field is null.
                    calcRepository.getClass();
                    // Existing calc rows for this area and range are removed one at a time before
                    // the new ones are saved.
                    for (EasyViewCalcData entry : (ArrayList<EasyViewCalcData>) calcRepository.getEntriesByMandantAndZeitraum(calcBereichId, dateRange2)) {
                        calcRepository.dao.deleteEntity(entry);
                    }
                    for (EasyViewCalcData entry : calcEntries) {
                        calcRepository.saveRecord(entry, false);
                    }
                }
                // Daten und zugehörige Details im Zeitraum ersetzen
                MobileEntityDao dataRepository = AppServices.easyViewDataHelper;
                EasyViewData[] dataEntries = easyViewSet.EasyViewDataList;
                Integer dataBereichId = easyViewSet.BereichId;
                if (dataEntries != null && dataBereichId != null && dateRange2 != null) {
                    dataRepository.getClass();
                    ArrayList<String> args = new ArrayList<>();
                    // The area id is concatenated into the SQL text, while the dates are bound
                    // parameters; with area 12 the clause reads EasyViewData.mandant_id = 12 AND
                    // datum BETWEEN ? AND ?.
                    StringBuilder where = new StringBuilder("EasyViewData.mandant_id = ");
                    where.append(dataBereichId);
                    where.append(" AND datum BETWEEN ?  AND ? ");
                    args.add(DaoHelper.formatDateTime(dateRange2.AbDatum, true));
                    args.add(DaoHelper.formatDateTime(dateRange2.BisDatum, true));
                    // Subquery that returns the ids of the data rows about to be replaced.
                    String idQuery = "SELECT _id FROM EasyViewData WHERE ".concat(where.toString());
                    AbstractGenericDao dataDao = DaoHolderMain.easyViewDataDao;
                    // Detail rows must go first: once the parent rows are deleted, this id
                    // subquery matches nothing and their details would be left behind.
                    String deleteDetails = "DELETE FROM EasyViewDataDetail WHERE EasyViewDataDetail.easyviewdata_ref IN ("
                            + idQuery + ") ";
                    // Same two date values as the later deleteWhere, because both statements use
                    // the same where clause.
                    String[] detailArgs = args.toArray(new String[args.size()]);
                    dataDao.cursorToList(dataDao.getDatabase().rawQuery(deleteDetails, detailArgs));
                    // Deletes the parent rows with the same clause and arguments, then the
                    // incoming entries are saved.
                    dataRepository.dao.deleteWhere(where.toString(), args.toArray(new String[args.size()]));
                    for (EasyViewData entry : dataEntries) {
                        dataRepository.saveRecord(entry, false);
                    }
                }
                VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                } finally {
                    VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                }
                // Counts the received data list, not the calc list.
                countItems(easyViewSet.EasyViewDataList);
                return;
        }
    }
}
