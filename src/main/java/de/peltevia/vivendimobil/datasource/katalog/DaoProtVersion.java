/*
 * Maps ProtVersion entities to and from the ProtVersion table: a text Version plus the integer ids
 * ProtDefinitionId, AktuelleVersionId and VorversionId. toContentValues writes each field under
 * its column name, and toObject reads cursor positions 0 to 5 in the order of columns. So adding a
 * column means changing SQL_CREATE, columns and both methods together.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtVersion;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtVersion extends AbstractGenericDao<ProtVersion> {

    @Override
    public final ContentValues toContentValues(ObjectDB pEntity) {
        ProtVersion tmpEntity = (ProtVersion) pEntity;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, BaseColumns._ID, tmpEntity.externalId);
        DaoHelper.putValue(values, "ext_id", tmpEntity.ext_id);
        DaoHelper.putValue(values, "Version", tmpEntity.Version);
        DaoHelper.putValue(values, "ProtDefinitionId", tmpEntity.ProtDefinitionId);
        // AktuelleVersionId and VorversionId are stored only as integer ids. No other ProtVersion
        // row is loaded or checked here.
        DaoHelper.putValue(values, "AktuelleVersionId", tmpEntity.AktuelleVersionId);
        DaoHelper.putValue(values, "VorversionId", tmpEntity.VorversionId);

        return values;
    }

    @Override
    public final Object toObject(Cursor pCursor) {
        ProtVersion tmpResult = new ProtVersion();

        // externalId comes from _ID with pCursor.getInt, while ext_id goes through
        // DaoHelper.getLong, so the two ids are read at different widths.
        tmpResult.externalId = pCursor.getInt(0);
        tmpResult.ext_id = DaoHelper.getLong(pCursor, 1);
        tmpResult.Version = DaoHelper.getString(pCursor, 2);
        tmpResult.ProtDefinitionId = DaoHelper.getInteger(pCursor, 3);
        tmpResult.AktuelleVersionId = DaoHelper.getInteger(pCursor, 4);
        tmpResult.VorversionId = DaoHelper.getInteger(pCursor, 5);
        return tmpResult;
    }

    public DaoProtVersion(Class pClass, String pTableName, String[] pColumns, Class pAccess) {
        super(pClass, pTableName, pColumns, pAccess);
    }

    public static final String TABLE_NAME = "ProtVersion";
    public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" ("+ BaseColumns._ID+" INTEGER PRIMARY KEY, ext_id INTEGER, Version TEXT, ProtDefinitionId INTEGER, AktuelleVersionId INTEGER, VorversionId INTEGER )";
    /**
     * SQL_DROP uses IF EXISTS, so running it on a database without this table does nothing instead
     * of failing.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public static final String COL_Version = "Version";

    public static final String COL_ProtDefinitionId = "ProtDefinitionId";

    public static final String COL_AktuelleVersionId = "AktuelleVersionId";

    public static final String COL_VorversionId = "VorversionId";

    public static final String[] columns = new String[] {
            BaseColumns._ID, "ext_id",
            COL_Version,
            COL_ProtDefinitionId,
            COL_AktuelleVersionId,
            COL_VorversionId
            };

}
