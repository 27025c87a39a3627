/*
 * Converts rows of the leistimkomplex table to LeistImKomplex objects and back, and supplies the
 * create and drop SQL. Each row holds komplex_ref, leist_ref and reihenfolge alongside the base
 * columns. toObject reads the five columns with a running index in the order of
 * LEIST_IM_KOMPLEX_COLUMNS, and toContentValues writes them by name.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.LeistImKomplex;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoLeistImKomplex extends AbstractGenericDao<LeistImKomplex> {
    public static final String TABLE_NAME = "leistimkomplex";

    // FIELD
    public static final String COL_KOMPLEX_REF = "komplex_ref";
    public static final String COL_LEIST_REF = "leist_ref";
    public static final String COL_REIHENFOLGE = "reihenfolge";


    /**
     * Order: 0 _id, 1 ext_id, 2 komplex_ref, 3 leist_ref, 4 reihenfolge. There is no mod_status
     * column.
     */
    public static final String[] LEIST_IM_KOMPLEX_COLUMNS =
            new String[] {
                  "_id", "ext_id",
                  COL_KOMPLEX_REF, COL_LEIST_REF, COL_REIHENFOLGE
            };



    /**
     * Create statement.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY, ext_id INTEGER, " +
            COL_KOMPLEX_REF + " INTEGER, " +
            COL_LEIST_REF + " INTEGER, " +
            COL_REIHENFOLGE + " INTEGER " +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoLeistImKomplex(
            Class cls,
            String tableName,
            String[] colArray,
            Class keyClass) {

        super(cls, tableName, colArray, keyClass);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        int i = 0;
        LeistImKomplex leistImKomplex = new LeistImKomplex();
        // Base Columns
        leistImKomplex.externalId = cursor.getInt(i++);
        leistImKomplex.ext_id = DaoHelper.getLong(cursor, i++);

        // The two references go through DaoHelper.getInteger, while reihenfolge at index 4 is read
        // as a plain int with cursor.getInt.
        leistImKomplex.KomplexId = DaoHelper.getInteger(cursor, i++);
        leistImKomplex.LeistId = DaoHelper.getInteger(cursor, i++);
        leistImKomplex.Reihenfolge = cursor.getInt(i++);


        return leistImKomplex;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        LeistImKomplex leistImKomplex = (LeistImKomplex) object;
        ContentValues values = new ContentValues();

        // Base Columns
        values.put("_id", leistImKomplex.externalId);
        DaoHelper.putValue(values,"ext_id", leistImKomplex.ext_id);

        DaoHelper.putValue(values,COL_KOMPLEX_REF, leistImKomplex.KomplexId);
        DaoHelper.putValue(values,COL_LEIST_REF, leistImKomplex.LeistId);
        DaoHelper.putValue(values,COL_REIHENFOLGE, leistImKomplex.Reihenfolge);

        return values;
    }
}
