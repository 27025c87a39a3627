/*
 * Converts Besonderes entries between cursor rows of the besonderes table and ContentValues, and
 * supplies the table's DDL and column list for the generic base DAO. Each row ties an Eintrag text
 * to a klientId, together with a Typ, an Hdz string and an AbDatum-to-BisDatum range. toObject
 * reads by position from a cursor selected with COLUMNS, while toContentValues writes by column
 * name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Besonderes;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBesonderes extends AbstractGenericDao<Besonderes> {

    public static final String TABLE_NAME = "besonderes";

    public static final String COL_KLIENT_ID = "klientId";
    public static final String COL_EINTRAG = "eintrag";
    public static final String COL_DATUM_AB = "abDatum";
    public static final String COL_DATUM_BIS = "bisDatum";
    public static final String COL_TYP = "typ";
    public static final String COL_HDZ = "hdz";

    // Column order matches the cursor indices read in toObject
    public static final String[] COLUMNS = {"_id", "ext_id", COL_KLIENT_ID, COL_EINTRAG, COL_DATUM_AB, COL_DATUM_BIS, COL_TYP, COL_HDZ,
            "mod_status"};

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * _id is AUTOINCREMENT, and mod_status comes last in both the DDL and COLUMNS, where toObject
     * reads it at index 8.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            COL_KLIENT_ID + " INTEGER, " +
            COL_EINTRAG + " TEXT, " +
            COL_DATUM_AB + " TEXT, " +
            COL_DATUM_BIS + " TEXT, " +
            COL_TYP + " INTEGER, " +
            COL_HDZ + " TEXT, " +
            "mod_status TEXT)";

    public DaoBesonderes(Class entityClass, String tableName, String[] columns) {
        super(entityClass, tableName, columns);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        Besonderes besonderes = new Besonderes();

        besonderes.externalId = cursor.getInt(0);
        besonderes.ext_id = cursor.getLong(1);
        // KlientId goes through DaoHelper.getInteger, while Typ at index 6 is read with plain
        // getInt, even though both columns are declared INTEGER.
        besonderes.KlientId = DaoHelper.getInteger(cursor, 2);
        besonderes.Eintrag = cursor.getString(3);
        // The AbDatum and BisDatum columns are rebuilt with DaoHelper.getMyDateTime and stored
        // back through putValue under the same names.
        besonderes.AbDatum = DaoHelper.getMyDateTime(cursor, 4);
        besonderes.BisDatum = DaoHelper.getMyDateTime(cursor, 5);
        besonderes.Typ = cursor.getInt(6);
        besonderes.Hdz = cursor.getString(7);
        besonderes.ModFlag = cursor.getInt(8);

        return besonderes;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        Besonderes besonderes = (Besonderes) object;

        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", besonderes.externalId);
        DaoHelper.putValue(cv, "ext_id", besonderes.ext_id);
        DaoHelper.putValue(cv, COL_KLIENT_ID, besonderes.KlientId);
        DaoHelper.putValue(cv, COL_EINTRAG, besonderes.Eintrag);
        DaoHelper.putValue(cv, COL_DATUM_AB, besonderes.AbDatum);
        DaoHelper.putValue(cv, COL_DATUM_BIS, besonderes.BisDatum);
        // Typ is the only value put directly into the ContentValues; all other columns, Eintrag
        // and Hdz included, go through DaoHelper.putValue rather than putStringOrEmpty.
        cv.put(COL_TYP, besonderes.Typ);
        DaoHelper.putValue(cv, COL_HDZ, besonderes.Hdz);
        DaoHelper.putValue(cv, "mod_status", besonderes.ModFlag);

        return cv;
    }
}
