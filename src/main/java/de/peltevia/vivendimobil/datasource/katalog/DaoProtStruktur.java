/*
 * Maps ProtStruktur entities to and from the ProtStruktur table. Pfad is a list of integers:
 * DaoHelper.joinIntList turns it into one TEXT value on write, and DaoHelper.parseIntList splits
 * it back on read. NodeId, RootId, ParentId and Reihenfolge are plain integers. toObject reads
 * positions 0 to 6 in the order of columns, so SQL_CREATE, columns and both methods must change
 * together.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtStruktur;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtStruktur extends AbstractGenericDao<ProtStruktur> {

    @Override
    public final ContentValues toContentValues(ObjectDB pEntity) {
        ProtStruktur tmpEntity = (ProtStruktur) pEntity;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, BaseColumns._ID, tmpEntity.externalId);
        DaoHelper.putValue(values, "ext_id", tmpEntity.ext_id);
        // Pfad goes into one TEXT column. joinIntList here and parseIntList in toObject must agree
        // on the format for the list to come back with the same entries in the same order.
        DaoHelper.putValue(values, "Pfad", DaoHelper.joinIntList(tmpEntity.Pfad));
        DaoHelper.putValue(values, "NodeId", tmpEntity.NodeId);
        DaoHelper.putValue(values, "RootId", tmpEntity.RootId);
        DaoHelper.putValue(values, "ParentId", tmpEntity.ParentId);
        DaoHelper.putValue(values, "Reihenfolge", tmpEntity.Reihenfolge);

        return values;
    }

    @Override
    public final Object toObject(Cursor pCursor) {
        ProtStruktur tmpResult = new ProtStruktur();

        tmpResult.externalId = pCursor.getInt(0);
        tmpResult.ext_id = DaoHelper.getLong(pCursor, 1);
        // addAll fills the list the new ProtStruktur already holds instead of replacing it, so
        // this relies on Pfad being non-null after construction. Position 2 is read with
        // pCursor.getString rather than a DaoHelper getter.
        tmpResult.Pfad.addAll(DaoHelper.parseIntList(pCursor.getString(2)));
        tmpResult.NodeId = DaoHelper.getInteger(pCursor, 3);
        tmpResult.RootId = DaoHelper.getInteger(pCursor, 4);
        tmpResult.ParentId = DaoHelper.getInteger(pCursor, 5);
        tmpResult.Reihenfolge = DaoHelper.getInteger(pCursor, 6);
        return tmpResult;
    }

    /**
     * Passes its arguments unchanged to AbstractGenericDao. The caller supplies the table name and
     * columns.
     */
    public DaoProtStruktur(Class pClass, String pTableName, String[] pColumns, Class pAccess) {
        super(pClass, pTableName, pColumns, pAccess);
    }

    public static final String TABLE_NAME = "ProtStruktur";
    public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" ("+ BaseColumns._ID+" INTEGER PRIMARY KEY, ext_id INTEGER, Pfad TEXT, NodeId INTEGER, RootId INTEGER, ParentId INTEGER, Reihenfolge INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public static final String COL_Pfad = "Pfad";

    public static final String COL_NodeId = "NodeId";

    public static final String COL_RootId = "RootId";

    public static final String COL_ParentId = "ParentId";

    public static final String COL_Reihenfolge = "Reihenfolge";

    public static final String[] columns = new String[] {
            BaseColumns._ID, "ext_id",
            COL_Pfad,
            COL_NodeId,
            COL_RootId,
            COL_ParentId,
            COL_Reihenfolge
            };

}
