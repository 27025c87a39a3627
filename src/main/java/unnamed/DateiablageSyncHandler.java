/*
 * Imports a downloaded DateiablageDefinitionSet into the local database in one of two modes,
 * chosen by isVorlage. Template mode saves the type list through dateiFilter and rewrites the
 * template table. Document mode needs both klientId and ordnerId: it first deletes client-document
 * links in the folder, then inserts or updates the documents and calls linkDocuments. Table writes
 * run inside a database transaction, and the imported arrays are passed to countItems. After any
 * non-null set, the rights cache is replaced and the app state reloaded, so callers must set the
 * three fields before calling process.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.sync.classes.DateiablageDefinitionSet;
import de.peltevia.vivendimobil5.R;

import java.util.Iterator;
import java.util.List;

public final class DateiablageSyncHandler extends SyncImportHandler {

    /**
     * Server id of the folder; when it has no local id, only 0 selects the pseudo folder covering
     * all folders.
     */
    public Integer ordnerId;
    public Integer klientId;
    /**
     * When true, templates are imported and klientId and ordnerId are not read.
     */
    public boolean isVorlage;

    @Override
    public final void process(Object object) {
        DateiablageDefinitionSet set = (DateiablageDefinitionSet) object;
        // A null set returns before the rights cache reset and the app state reload at the end.
        if (set == null) {
            return;
        }

        if (isVorlage) {
            AppServices.dateiFilter.saveAll(set.DateiablageTyp, true, true);
            countItems(set.DateiablageTyp);
            BaseDao dao = AppServices.dateiablageVorlageDao;
            DateiablageVorlage[] arr = set.Dateivorlage;
            AbstractGenericDao genericDao = dao.dao;
            if (arr != null) {
                genericDao.getDatabase();
                genericDao.getDatabase().beginTransaction();
                // The table is cleared inside the same transaction as the writes below, so the
                // clearing and the new rows are committed together; rows whose ext id is null are
                // skipped.
                genericDao.clearTable();
                for (int i = 0; i < arr.length; i++) {
                    ObjectDB db = arr[i];
                    if (db.getExtId() != null) {
                        Integer extId = db.getExtId();
                        if (DaoHolderDateiablage.dateiablageVorlage.loadVorlage(extId, true) == null) {
                            dao.insertLocal(db);
                        } else {
                            dao.updateLocal(db);
                        }
                    }
                }
                genericDao.getDatabase().setTransactionSuccessful();
                genericDao.getDatabase().endTransaction();
            }
            // countItems is called whether or not the template array was null.
            countItems(set.Dateivorlage);
        }
        else {

            // If either id is null, nothing is imported or counted here, but the cache reset below
            // still runs.
            if (klientId != null && ordnerId != null) {    //Dateiablage
                BaseDao dao = AppServices.dateiablageDao;
                Dateiablage[] arr = set.Dateiablage;
                AbstractGenericDao genericDao = dao.dao;
                if (arr != null) {
                    genericDao.getDatabase();
                    genericDao.getDatabase().beginTransaction();
                    // Maps the server folder id to a local folder id; null means no local folder
                    // is known for it.
                    Integer ordnerRef = AppServices.dateiFilter.getLocalId(ordnerId);
                    List links = null;
                    if (ordnerRef == null) {
                        // pseudo folder "all folders" has id 0
                        DateiablageOrdner alleOrdner = new DateiablageOrdner();
                        // Chained assignment: externalId and rootId both become 0, and level is
                        // then set to 0 as well. Only ordnerId 0 loads all links of the client;
                        // any other unknown folder leaves links null, so no link is deleted.
                        Integer rootId = alleOrdner.externalId = 0;
                        alleOrdner.Bezeichnung = Global.appContext.getString(R.string.dateiablage_ordner_alle_ordner);
                        alleOrdner.level = rootId;
                        if (ordnerId.equals(alleOrdner.externalId)) {
                            links = AppServices.klientDokumentVerknuepfungDao.getEntriesForKlient(klientId);
                        }
                    } else {
                        links = AppServices.klientDokumentVerknuepfungDao.queryRaw("klient_ref=? AND dateiordner_ref=? AND dateiablage_ref IS NOT NULL ",
                                new String[]{klientId.toString(), ordnerRef.toString()});
                    }
                    if (links != null) {
                        // drop links whose document is still unmodified locally
                        Iterator iterator = links.iterator();
                        while (iterator.hasNext()) {
                            String[] args = new String[2];
                            KlientDokumentVerknuepfung link = (KlientDokumentVerknuepfung) iterator.next();
                            args[0] = link.DokumentID.toString();
                            args[1] = String.valueOf(0);
                            // Unmodified means a row in this table with _id equal to DokumentID
                            // and mod_status 0; if no such row exists, the link is kept.
                            if (genericDao.count("_id=? AND mod_status=?", args) > 0) {
                                AppServices.klientDokumentVerknuepfungDao.deleteLocal(link);
                            }
                        }
                    }
                    for (int i = 0; i < arr.length; i++) {
                        ObjectDB db = arr[i];
                        if (db.getExtId() != null) {
                            ObjectDB existing = dao.findByExtId(db.getExtId());
                            if (existing == null) {
                                dao.insertLocal(db);
                            } else if (existing.ModFlag != 1) {
                                dao.updateLocal(db);
                            }
                        }
                    }
                    // Runs inside the same transaction, after all documents have been written.
                    BankAccountRepository.linkDocuments(arr);
                    genericDao.getDatabase().setTransactionSuccessful();
                    genericDao.getDatabase().endTransaction();
                }
                countItems(set.Dateiablage);
            }
        }

        DateiablagePermissions fileStorageModule = AppContext.fileStorageModule;
        // A fresh empty SparseIntArray drops every permission cached before the import.
        fileStorageModule.rightsCache = new SparseIntArray();
        AppServices.hashFilter.loadAppState();
    }
}
