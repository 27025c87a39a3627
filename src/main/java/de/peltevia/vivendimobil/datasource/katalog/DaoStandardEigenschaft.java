/*
 * Maps rows of standard_eigenschaft to StandardEigenschaft objects and back. Each row links a
 * StandardId with an EigenschaftId, an AbDatum/BisDatum pair, a Beschreibung and a BereichId.
 * toObject reads the eight columns by their position in COLUMNS. toContentValues rebuilds the row
 * and stores Beschreibung through DaoHelper.putStringOrEmpty instead of putValue.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StandardEigenschaft;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoStandardEigenschaft extends AbstractGenericDao<StandardEigenschaft> {
    public static final String TABLE_NAME = "standard_eigenschaft";
    public static final String COL_StandardId    = "StandardId";
    public static final String COL_EigenschaftId = "EigenschaftId";
    public static final String COL_AbDatum       = "AbDatum";
    public static final String COL_BisDatum      = "BisDatum";
    public static final String COL_Beschreibung  = "Beschreibung";
    public static final String COL_BereichId     = "BereichId";

    // Columns array
    public static final String[] COLUMNS = {BaseColumns._ID, "ext_id",
            COL_StandardId, COL_EigenschaftId, COL_AbDatum,
            COL_BisDatum, COL_Beschreibung, COL_BereichId
    };

    /**
     * _ID is NOT NULL with AUTOINCREMENT, so SQLite never reassigns an id once used, even after
     * its row is deleted.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "ext_id" + " INTEGER" + ", " +
                    COL_StandardId + " INTEGER" + ", " +
                    COL_EigenschaftId + " INTEGER" + ", " +
                    COL_AbDatum + " TEXT" + ", " +
                    COL_BisDatum + " TEXT" + ", " +
                    COL_Beschreibung + " TEXT" + ", " +
                    COL_BereichId + " INTEGER )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * This forwards to the base class only. toObject's indices assume the columns passed follow
     * COLUMNS' order.
     */
    public DaoStandardEigenschaft(Class entityClass, String tableName, String[] columns, Class primaryKeyClass) {
        super(entityClass, tableName, columns, primaryKeyClass);
    }

    @Override
    public final Object toObject(Cursor c) {
        StandardEigenschaft standardEigenschaft = new StandardEigenschaft();
        // Indices 0 to 7 follow COLUMNS in order: _ID into externalId, ext_id, StandardId,
        // EigenschaftId, the two dates, Beschreibung and BereichId.
        standardEigenschaft.externalId = c.getInt(0); // FIXME Hardcoded index
        standardEigenschaft.ext_id = c.getLong(1); // FIXME Hardcoded index
        standardEigenschaft.StandardId    = DaoHelper.getInteger(c, 2); // FIXME Hardcoded index
        standardEigenschaft.EigenschaftId = DaoHelper.getInteger(c, 3); // FIXME Hardcoded index
        standardEigenschaft.AbDatum       = DaoHelper.getMyDateTime(c, 4);
        standardEigenschaft.BisDatum      = DaoHelper.getMyDateTime(c, 5);
        // Beschreibung is read with Cursor.getString directly, while its write path uses
        // putStringOrEmpty.
        standardEigenschaft.Beschreibung  = c.getString(6);
        standardEigenschaft.BereichId     = DaoHelper.getInteger(c, 7);

        return standardEigenschaft;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB obj) {
        StandardEigenschaft stdEigenschaft = (StandardEigenschaft) obj;
        ContentValues values = new ContentValues();
        // _ID comes from externalId, so the row is written with the id the object holds.
        DaoHelper.putValue(values, BaseColumns._ID, stdEigenschaft.externalId);
        DaoHelper.putValue(values, "ext_id", stdEigenschaft.ext_id);
        DaoHelper.putValue(values, COL_StandardId, stdEigenschaft.StandardId);
        DaoHelper.putValue(values, COL_EigenschaftId, stdEigenschaft.EigenschaftId);
        DaoHelper.putValue(values, COL_StandardId, stdEigenschaft.StandardId);
        DaoHelper.putValue(values, COL_AbDatum, stdEigenschaft.AbDatum);
        DaoHelper.putValue(values, COL_BisDatum, stdEigenschaft.BisDatum);
        // putStringOrEmpty takes the ContentValues as its last argument, whereas putValue takes it
        // first.
        DaoHelper.putStringOrEmpty(COL_Beschreibung, stdEigenschaft.Beschreibung, values);
        DaoHelper.putValue(values, COL_BereichId, stdEigenschaft.BereichId);

        return values;
    }
}
