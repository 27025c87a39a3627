/*
 * Maps ProtAntwortEigenschaft entities to and from the ProtAntwortEigenschaft table.
 * toContentValues writes six values keyed by column name, and toObject reads them back by
 * position. So when a column is added or moved, the order in columns, SQL_CREATE and toObject's
 * index reads must change together. Eigenschaft is kept as the Id of a ProtAntwortEigenschaftArt
 * and looked up again on load. AntwortId stays a plain integer, not a loaded object.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortEigenschaft;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortEigenschaftArt;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtAntwortEigenschaft extends AbstractGenericDao<ProtAntwortEigenschaft> {

    @Override
    public final ContentValues toContentValues(ObjectDB pEntity) {
        ProtAntwortEigenschaft tmpEntity = (ProtAntwortEigenschaft) pEntity;
        ContentValues values = new ContentValues();

        // The entity's externalId becomes the table's INTEGER PRIMARY KEY _ID, so two entities
        // with the same externalId share one key value.
        DaoHelper.putValue(values, BaseColumns._ID, tmpEntity.externalId);
        DaoHelper.putValue(values, "ext_id", tmpEntity.ext_id);
        // Only the Id of Eigenschaft is stored, so Eigenschaft must be set before this method is
        // called.
        DaoHelper.putValue(values, "Eigenschaft", tmpEntity.Eigenschaft.Id);
        DaoHelper.putValue(values, "IntegerWert", tmpEntity.IntegerWert);
        DaoHelper.putValue(values, "StringWert", tmpEntity.StringWert);
        DaoHelper.putValue(values, "AntwortId", tmpEntity.AntwortId);

        return values;
    }

    @Override
    public final Object toObject(Cursor pCursor) {
        ProtAntwortEigenschaft tmpResult = new ProtAntwortEigenschaft();

        tmpResult.externalId = pCursor.getInt(0);
        tmpResult.ext_id = DaoHelper.getLong(pCursor, 1);
        // Position 2 goes through pCursor.getInt and getById instead of a DaoHelper getter,
        // because the object is rebuilt from its stored Id.
        tmpResult.Eigenschaft = ProtAntwortEigenschaftArt.getById(pCursor.getInt(2));
        tmpResult.IntegerWert = DaoHelper.getInteger(pCursor, 3);
        tmpResult.StringWert = DaoHelper.getString(pCursor, 4);
        tmpResult.AntwortId = DaoHelper.getInteger(pCursor, 5);
        return tmpResult;
    }

    public DaoProtAntwortEigenschaft(Class pClass, String pTableName, String[] pColumns, Class pAccess) {
        super(pClass, pTableName, pColumns, pAccess);
    }

    public static final String TABLE_NAME = "ProtAntwortEigenschaft";
    public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" ("+ BaseColumns._ID+" INTEGER PRIMARY KEY, ext_id INTEGER, Eigenschaft INTEGER, IntegerWert INTEGER, StringWert TEXT, AntwortId INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public static final String COL_Eigenschaft = "Eigenschaft";

    public static final String COL_IntegerWert = "IntegerWert";

    public static final String COL_StringWert = "StringWert";

    public static final String COL_AntwortId = "AntwortId";

    public static final String[] columns = new String[] {
            BaseColumns._ID, "ext_id",
            COL_Eigenschaft,
            COL_IntegerWert,
            COL_StringWert,
            COL_AntwortId
            };

}
