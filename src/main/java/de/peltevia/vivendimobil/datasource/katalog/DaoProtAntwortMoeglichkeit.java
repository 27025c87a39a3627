/*
 * Maps ProtAntwortMoeglichkeit entities to and from the ProtAntwortMoeglichkeit table, whose
 * columns are _ID, ext_id, Label, Reihenfolge and AntwortId. Writing puts each field under its
 * column name. Reading takes cursor positions 0 to 4 in the order of columns, so the two methods
 * and the schema strings must change together.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortMoeglichkeit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtAntwortMoeglichkeit extends AbstractGenericDao<ProtAntwortMoeglichkeit> {

    @Override
    public final ContentValues toContentValues(ObjectDB pEntity) {
        ProtAntwortMoeglichkeit tmpEntity = (ProtAntwortMoeglichkeit) pEntity;
        ContentValues values = new ContentValues();

        // externalId is written as the INTEGER PRIMARY KEY _ID, while ext_id goes into its own
        // INTEGER column.
        DaoHelper.putValue(values, BaseColumns._ID, tmpEntity.externalId);
        DaoHelper.putValue(values, "ext_id", tmpEntity.ext_id);
        DaoHelper.putValue(values, "Label", tmpEntity.Label);
        DaoHelper.putValue(values, "Reihenfolge", tmpEntity.Reihenfolge);
        DaoHelper.putValue(values, "AntwortId", tmpEntity.AntwortId);

        return values;
    }

    @Override
    public final Object toObject(Cursor pCursor) {
        ProtAntwortMoeglichkeit tmpResult = new ProtAntwortMoeglichkeit();

        // Only position 0 is read straight from the cursor with getInt. The other columns go
        // through DaoHelper getters of the matching kind: getLong for ext_id, getString for Label,
        // getInteger for Reihenfolge and AntwortId.
        tmpResult.externalId = pCursor.getInt(0);
        tmpResult.ext_id = DaoHelper.getLong(pCursor, 1);
        tmpResult.Label = DaoHelper.getString(pCursor, 2);
        tmpResult.Reihenfolge = DaoHelper.getInteger(pCursor, 3);
        tmpResult.AntwortId = DaoHelper.getInteger(pCursor, 4);
        return tmpResult;
    }

    /**
     * Passes its arguments unchanged to AbstractGenericDao. TABLE_NAME and columns are not used
     * here, so the caller has to supply them.
     */
    public DaoProtAntwortMoeglichkeit(Class pClass, String pTableName, String[] pColumns, Class pAccess) {
        super(pClass, pTableName, pColumns, pAccess);
    }

    public static final String TABLE_NAME = "ProtAntwortMoeglichkeit";
    public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" ("+ BaseColumns._ID+" INTEGER PRIMARY KEY, ext_id INTEGER, Label TEXT, Reihenfolge INTEGER, AntwortId INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public static final String COL_Label = "Label";

    public static final String COL_Reihenfolge = "Reihenfolge";

    public static final String COL_AntwortId = "AntwortId";

    public static final String[] columns = new String[] {
            BaseColumns._ID, "ext_id",
            COL_Label,
            COL_Reihenfolge,
            COL_AntwortId
            };

}
