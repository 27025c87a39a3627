/*
 * Maps ProtEigenschaft entities to and from the ProtEigenschaft table. The table holds an id,
 * ext_id, an integer Typ, a text Wert and an integer ProtDefinitionId. toContentValues writes each
 * field under its column name, and toObject reads cursor positions 0 to 4 in the order of columns,
 * so SQL_CREATE, columns and both methods must keep one order.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtEigenschaft;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtEigenschaft extends AbstractGenericDao<ProtEigenschaft> {

    @Override
    public final ContentValues toContentValues(ObjectDB pEntity) {
        ProtEigenschaft tmpEntity = (ProtEigenschaft) pEntity;
        ContentValues values = new ContentValues();

        // externalId becomes the INTEGER PRIMARY KEY _ID, and ext_id is kept in its own column.
        DaoHelper.putValue(values, BaseColumns._ID, tmpEntity.externalId);
        DaoHelper.putValue(values, "ext_id", tmpEntity.ext_id);
        DaoHelper.putValue(values, "Typ", tmpEntity.Typ);
        DaoHelper.putValue(values, "Wert", tmpEntity.Wert);
        DaoHelper.putValue(values, "ProtDefinitionId", tmpEntity.ProtDefinitionId);

        return values;
    }

    @Override
    public final Object toObject(Cursor pCursor) {
        ProtEigenschaft tmpResult = new ProtEigenschaft();

        tmpResult.externalId = pCursor.getInt(0);
        tmpResult.ext_id = DaoHelper.getLong(pCursor, 1);
        // Typ is read with pCursor.getInt into a plain integer field, unlike Art or the node Typ
        // in the other DAOs, which are rebuilt through getById. Wert is kept as text whatever Typ
        // holds.
        tmpResult.Typ = pCursor.getInt(2);
        tmpResult.Wert = DaoHelper.getString(pCursor, 3);
        tmpResult.ProtDefinitionId = DaoHelper.getInteger(pCursor, 4);
        return tmpResult;
    }

    /**
     * Passes its arguments unchanged to AbstractGenericDao. TABLE_NAME and columns are not used
     * here, so the caller provides them.
     */
    public DaoProtEigenschaft(Class pClass, String pTableName, String[] pColumns, Class pAccess) {
        super(pClass, pTableName, pColumns, pAccess);
    }

    public static final String TABLE_NAME = "ProtEigenschaft";
    public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" ("+ BaseColumns._ID+" INTEGER PRIMARY KEY, ext_id INTEGER, Typ INTEGER, Wert TEXT, ProtDefinitionId INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public static final String COL_Typ = "Typ";

    public static final String COL_Wert = "Wert";

    public static final String COL_ProtDefinitionId = "ProtDefinitionId";

    public static final String[] columns = new String[] {
            BaseColumns._ID, "ext_id",
            COL_Typ,
            COL_Wert,
            COL_ProtDefinitionId
            };

}
