/*
 * Reads and edits stored export records through the wrapped generic DAO, using where clauses with
 * ? placeholders bound from String arrays. Lookups by type and export key feed deleteByTypeAndKey
 * and markSyncError, which change nothing when no record matches. The static helpers query
 * AppServices.leistungFilter.dao rather than an instance's own dao.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostResult;

import java.util.ArrayList;
import java.util.List;

public final class ExportDataDao extends BaseDao {
    public ExportDataDao(final AbstractGenericDao dao) {
        super(dao);
    }

    /**
     * Type is bound to the fixed string Dateiablage rather than to a SyncType argument. The key
     * value for the second placeholder is appended by IdArgFiller.addConcatenated.
     */
    public final void deleteByExportKey(final Integer n) {
        final SyncType Alle = SyncType.Alle;
        final ArrayList<String> list = new ArrayList<>();
        list.add("Dateiablage");
        IdArgFiller.addConcatenated(n, "", list);
        final String[] array = list.toArray(new String[list.size()]);
        this.dao.deleteWhere("Type=? AND ExportKey=?", array);
    }

    public final ArrayList findByType(final SyncType syncType) {
        final ArrayList<String> list = new ArrayList<>();
        list.add(syncType.toString());
        // The SyncType is bound through its toString value.
        return this.dao.findList("Type=?", null, list.toArray(new String[list.size()]));
    }

    public final ExportData findByTypeAndKey(final SyncType syncType, final Integer n) {
        final ArrayList<String> list = new ArrayList<>();
        list.add(syncType.toString());
        // String concatenation turns the Integer into its decimal text, so 42 becomes "42". A null
        // key becomes the text "null" instead of throwing.
        list.add("" + n);
        return (ExportData) this.dao.findSingle("Type=? AND ExportKey=?", list.toArray(new String[list.size()]));
    }

    @Override
    public final List getAllRecords() {
        // No filter is passed. Rows are ordered by Priority descending, with ties broken by Type.
        return this.dao.findList(null, "Priority desc , Type", null);
    }

    @Override
    public final boolean groupAndExport(final ObjectDB objectDB, final boolean b) {
        // Always returns false and ignores both arguments.
        return false;
    }

    public static boolean hasAnyRecords() {
        // Counts through AppServices.leistungFilter.dao, so it needs no instance of this class.
        return AppServices.leistungFilter.dao.count(null, null) > 0;
    }

    public static boolean hasRecordsOfType(final SyncType syncType) {
        final ArrayList<String> list = new ArrayList<>();
        list.add(syncType.toString());
        return AppServices.leistungFilter.dao.count("Type=?", list.toArray(new String[list.size()])) > 0;
    }

    public final boolean deleteByTypeAndKey(final SyncType syncType, final Integer n) {
        // Returns true only when a matching record was found and handed to deleteLocal. Otherwise
        // it returns false and deletes nothing.
        final ExportData byTypeAndKey = this.findByTypeAndKey(syncType, n);
        boolean b;
        if (byTypeAndKey != null) {
            this.deleteLocal(byTypeAndKey);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    public final void markSyncError(final SyncType syncType, final PostResult postResult, final PostElementResult postElementResult) {
        // The element's ExternalId is used as the export key for the lookup.
        final ExportData byTypeAndKey = this.findByTypeAndKey(syncType, postElementResult.ExternalId);
        if (byTypeAndKey != null) {
            byTypeAndKey.State = ExportData.SyncState.ERROR;
            byTypeAndKey.ErrorCode = postElementResult.ErrorType;
            byTypeAndKey.ErrorString = postResult.ErrorMessage;
            // A non-empty per-element Value replaces the request-wide ErrorMessage.
            // TextUtils.isEmpty treats both null and "" as empty, so in those cases ErrorMessage
            // is kept.
            if (!TextUtils.isEmpty(postElementResult.Value)) {
                byTypeAndKey.ErrorString = postElementResult.Value;
            }
            this.updateLocal(byTypeAndKey);
        }
    }

    // r2-b: Optionen (leaving the training mode): drops every queued export of one object, whatever its type
    public static void deleteForObject(final Integer exportKey) {
        final ArrayList<String> list = new ArrayList<>();
        list.add("" + exportKey);
        // Filters on ExportKey only, with the key converted to text as in findByTypeAndKey.
        AppServices.leistungFilter.dao.deleteWhere("ExportKey=?", list.toArray(new String[list.size()]));
    }
}
