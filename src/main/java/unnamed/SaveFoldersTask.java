/*
 * Import handler for NachrichtOrdner arrays that does nothing when records of the Nachrichten sync
 * type already exist. Otherwise it stamps each folder with a date window from the current time,
 * maps each external id to a local id, saves every folder inside one database transaction and
 * finally counts the items.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public final class SaveFoldersTask extends SyncImportHandler {
    @Override
    public final void process(Object data) {
        NachrichtOrdner[] array = (NachrichtOrdner[]) data;

        ExportDataDao exportDao = AppServices.leistungFilter;
        SyncType type = SyncType.Nachrichten;
        exportDao.getClass();
        // Existing records of this type make the whole import a no-op, including the count.
        if (ExportDataDao.hasRecordsOfType(type)) {
            return;
        }

        PathUtils2.beginDatabaseTransaction();
        for (NachrichtOrdner folder : array) {
            // Incoming dates are overwritten: AbDatum becomes now shifted by TIMESPAN days and
            // BisDatum becomes now.
            folder.AbDatum = MyDateTime.getCurrentDateTime();
            folder.AbDatum.addDays(NachrichtOrdner.TIMESPAN);
            folder.BisDatum = MyDateTime.getCurrentDateTime();
            // Folders of type 2 are forced to the mail history message type.
            if (folder.OrdnerTyp == 2) {
                folder.NachrichtenTyp = NachrichtOrdner.NachrichtTyp.MAIL_HISTORY.id;
            }
        }

        NachrichtOrdnerDao folderDao = AppServices.diaryFilter;
        folderDao.getClass();
        int length = array.length;
        for (int i = 0; i < length; i++) {
            ObjectDB record = array[i];
            // The external id is mapped through the DAO to a local id before each save.
            record.externalId = folderDao.getLocalId(record.getExtId());
            folderDao.saveRecord(record, false);
        }

        // The commit covers both loops; counting runs only after it.
        PathAndRequestHelpers.commitTransaction();
        countItems(array);
    }
}
