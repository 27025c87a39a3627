/*
 * Maps rows of the struktur table to Struktur objects and back. Each row holds a parent_id, a
 * reihenfolge, a typ, a section_id and a category_id. Among the DAOs shown here, only this one
 * adds a third fixed column, mod_status, between ext_id and the class's own columns. That shifts
 * each later index in toObject by one.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Struktur;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoStruktur extends AbstractGenericDao<Struktur> {
    public static final String TABLE_NAME = "struktur";

    public static final String COL_PARENT_ID     = "parent_id";
    public static final String COL_BESCHREIBUNG  = "beschreibung";
    public static final String COL_REIHENFOLGE   = "reihenfolge";
    public static final String COL_TYP           = "typ";
    public static final String COL_SECTION_ID    = "section_id";
    public static final String COL_CATEGORY_ID   = "category_id";

    // Columns array
    public static final String[] COLUMNS = {BaseColumns._ID, "ext_id", "mod_status",
            COL_PARENT_ID, COL_BESCHREIBUNG,
            COL_REIHENFOLGE, COL_TYP,
            COL_SECTION_ID, COL_CATEGORY_ID
    };

    /**
     * mod_status is created as TEXT although the ModFlag field is read with getInt and written
     * with putValue.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id" + " INTEGER" + ", " +
                    "mod_status" + " TEXT" + ", " +
                    COL_PARENT_ID + " INTEGER" + ", " +
                    COL_BESCHREIBUNG + " TEXT" + ", " +
                    COL_REIHENFOLGE + " INTEGER" + ", " +
                    COL_TYP + " INTEGER" + ", " +
                    COL_SECTION_ID + " INTEGER" + ", " +
                    COL_CATEGORY_ID + " INTEGER)";

    /**
     * IF EXISTS keeps this from failing when the table is missing. Following it with SQL_CREATE
     * leaves an empty table.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * This only forwards to the base class. toObject's indices fit only when the columns passed
     * follow COLUMNS, mod_status included.
     */
    public DaoStruktur(Class entityClass, String tableName, String[] columns, Class primaryKeyClass) {
        super(entityClass, tableName, columns, primaryKeyClass);
    }

    @Override
    public final Object toObject(Cursor c) {
        Struktur struktur = new Struktur();

        // _ID at 0 goes into externalId and ext_id at 1 into ext_id, mirrored in toContentValues.
        struktur.externalId = c.getInt(0);
        struktur.ext_id     = c.getLong(1);
        // Index 2 is mod_status, read into ModFlag. toContentValues writes ModFlag back under the
        // same column name.
        struktur.ModFlag    = c.getInt(2);
        struktur.ParentId   = DaoHelper.getInteger(c, 3);
        struktur.Beschreibung  = DaoHelper.getString(c, 4);
        struktur.Reihenfolge   = DaoHelper.getInteger(c, 5);
        // Typ at index 6 comes from getInt as a plain number, while ParentId, Reihenfolge,
        // SectionId and CategoryId go through DaoHelper.getInteger.
        struktur.Typ           = c.getInt(6);
        struktur.SectionId     = DaoHelper.getInteger(c, 7);
        struktur.CategoryId    = DaoHelper.getInteger(c, 8);

        return struktur;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB obj) {
        Struktur struktur = (Struktur) obj;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, struktur.externalId);
        DaoHelper.putValue(values, "ext_id", struktur.ext_id);
        // ModFlag is written with the rest, so a stored row keeps whatever flag the object holds.
        DaoHelper.putValue(values, "mod_status", struktur.ModFlag);
        DaoHelper.putValue(values, COL_PARENT_ID, struktur.ParentId);
        DaoHelper.putValue(values, COL_BESCHREIBUNG, struktur.Beschreibung);
        DaoHelper.putValue(values, COL_REIHENFOLGE, struktur.Reihenfolge);
        DaoHelper.putValue(values, COL_TYP, struktur.Typ);
        DaoHelper.putValue(values, COL_SECTION_ID, struktur.SectionId);
        DaoHelper.putValue(values, COL_CATEGORY_ID, struktur.CategoryId);

        return values;
    }
}
