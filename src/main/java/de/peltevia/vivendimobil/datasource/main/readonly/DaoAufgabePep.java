/*
 * Maps the aufgabePep table to AufgabePep objects and back through the non-caching generic base.
 * Each row holds only an id, a description and a short code. Unlike the tables with ext_id, it has
 * three columns, and the read and write methods handle exactly those.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.AufgabePep;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAufgabePep extends AbstractGenericDao<AufgabePep> {

    // local field names
    public static final String COL_BEZEICHNUNG = "bezeichnung";
    public static final String COL_KUERZEL = "kuerzel";

    // TableName
    public static final String TABLE_NAME = "aufgabePep";

    // SQL create
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id"						+ " INTEGER PRIMARY KEY, " +
                    COL_BEZEICHNUNG             + " TEXT, " +
                    COL_KUERZEL                 + " TEXT" +
                    ")";

    // SQL drop
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * toObject relies on this order: index 0 is _id, 1 is bezeichnung and 2 is kuerzel.
     */
    public static final String[] columns = {
            "_id",
            COL_BEZEICHNUNG,
            COL_KUERZEL
    };

    /**
     * The table name and column list come from the caller. Passing TABLE_NAME and columns keeps
     * them matched to the mapping below.
     */
    public DaoAufgabePep(Class<AufgabePep> claz, String tableName, String[] columnList) {
        super(claz, tableName, columnList);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        AufgabePep aufgabe = new AufgabePep();
        int pos = 0;
        // _id is read into externalId, and toContentValues writes it back to _id from the same
        // field.
        aufgabe.externalId = cursor.getInt(pos++);
        // Both text columns are read with the raw cursor getter, while toContentValues writes them
        // with putStringOrEmpty.
        aufgabe.Bezeichnung = cursor.getString(pos++);
        aufgabe.Kuerzel = cursor.getString(pos++);
        return aufgabe;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        AufgabePep aufgabe = (AufgabePep) entity;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", aufgabe.externalId);
        DaoHelper.putStringOrEmpty(COL_BEZEICHNUNG, aufgabe.Bezeichnung, cv);
        DaoHelper.putStringOrEmpty(COL_KUERZEL, aufgabe.Kuerzel, cv);
        return cv;
    }
}
