/*
 * Writes SyncLog records through the BaseDao built on a data-access object; each method builds a
 * new record with ModFlag 2 and the current time and saves it with saveRecord(syncLog, false).
 * logMessage stores only the text, while logSync also stores type, state, count and direction.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.SyncLog;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

public final class SyncLogWriter extends BaseDao {
    public final void logMessage(String message) {
        SyncLog syncLog = new SyncLog();
        syncLog.ModFlag = 2;
        // Assigns the current time directly, whereas logSync wraps it in a new MyDateTime.
        syncLog.DateTime = MyDateTime.getCurrentDateTime();
        syncLog.Message = message;
        saveRecord(syncLog, false);
    }

    public final void logSync(de.peltevia.vivendimobil.data.classes.SyncLog.SyncDirection syncDirection, SyncType syncType, ExportData.SyncState syncState, int i, String message) {
        SyncLog syncLog = new SyncLog();
        syncLog.ModFlag = 2;
        syncLog.Type = syncType;
        syncLog.State = syncState;
        syncLog.Message = message;
        syncLog.Count = i;
        syncLog.Direction = syncDirection;
        syncLog.DateTime = new MyDateTime(MyDateTime.getCurrentDateTime());
        saveRecord(syncLog, false);
    }

    public SyncLogWriter(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }
}
