/*
 * Maps ProtAntwort entities to and from the ProtAntwort SQLite table, which holds only _ID, ext_id
 * and Art. toContentValues flattens an entity for writing, and toObject rebuilds one from a cursor
 * row. SQL_CREATE and columns list the same three columns in the same order.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortArt;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtAntwort extends AbstractGenericDao<ProtAntwort> {

    @Override
    public final ContentValues toContentValues(ObjectDB pEntity) {
        // The cast assumes the caller passes a ProtAntwort. Art must be non-null, because only its
        // Id is stored, not the object.
        ProtAntwort tmpEntity = (ProtAntwort) pEntity;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, BaseColumns._ID, tmpEntity.externalId);
        DaoHelper.putValue(values, "ext_id", tmpEntity.ext_id);
        DaoHelper.putValue(values, "Art", tmpEntity.Art.Id);

        return values;
    }

    @Override
    public final Object toObject(Cursor pCursor) {
        ProtAntwort tmpResult = new ProtAntwort();

        // Positions 0 to 2 assume the cursor's columns come in the order of columns. Art is
        // rebuilt from its stored Id through ProtAntwortArt.getById.
        tmpResult.externalId = pCursor.getInt(0);
        tmpResult.ext_id = DaoHelper.getLong(pCursor, 1);
        tmpResult.Art = ProtAntwortArt.getById(pCursor.getInt(2));
        return tmpResult;
    }

    /**
     * Passes its arguments unchanged to AbstractGenericDao. It does not itself use TABLE_NAME or
     * columns, so the caller supplies them.
     */
    public DaoProtAntwort(Class pClass, String pTableName, String[] pColumns, Class pAccess) {
        super(pClass, pTableName, pColumns, pAccess);
    }

    public static final String TABLE_NAME = "ProtAntwort";
    public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" ("+ BaseColumns._ID+" INTEGER PRIMARY KEY, ext_id INTEGER, Art INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public static final String COL_Art = "Art";

    public static final String[] columns = new String[] {
            BaseColumns._ID, "ext_id",
            COL_Art
            };

}
