/*
 * Converts rows of the impfung table to Impfung objects and back, and supplies its create and drop
 * SQL. Unlike the counter-based readers in the other DAOs, toObject reads the fixed indices 0 to
 * 4, which must match the order of IMPFUNG_COLUMNS. toContentValues writes each field by column
 * name.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Impfung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoImpfung extends AbstractGenericDao<Impfung> {
    public static final String TABLE_NAME = "impfung";

    // FIELD
    public static final String COL_GUELTIG = "isGueltig";
    public static final String COL_SERVICE_ID = "serviceId";
    public static final String COL_BEZEICHNUNG = "bezeichnung";


    /**
     * Order: 0 _id, 1 ext_id, 2 serviceId, 3 bezeichnung, 4 isGueltig. The table has no mod_status
     * column, so index 2 is already a type-specific field.
     */
    public static final String[] IMPFUNG_COLUMNS =
            new String[] {
                    "_id", "ext_id",
                    // Impfung specific fields
                    COL_SERVICE_ID, COL_BEZEICHNUNG, COL_GUELTIG};



    /**
     * Create statement.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, " +
            // Impfung specific fields
            COL_SERVICE_ID + " TEXT, " +
            COL_BEZEICHNUNG + " TEXT, " +
            COL_GUELTIG + " INTEGER" +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoImpfung(
            Class cls,
            String tableName,
            String[] colArray,
            Class keyClass) {

        super(cls, tableName, colArray, keyClass);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        // Because the indices are hard-coded, adding a column before isGueltig means renumbering
        // every later read by hand.
        Impfung impfung = new Impfung();
        // Base Columns
        impfung.externalId = cursor.getInt(0);
        impfung.ext_id = cursor.getLong(1);

        impfung.ServiceId = cursor.getString(2);
        impfung.Bezeichnung = cursor.getString(3);
        // isGueltig is an INTEGER column converted to boolean by DaoHelper.getBoolean.
        impfung.IsGueltig = DaoHelper.getBoolean(cursor, 4);

        return impfung;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        Impfung impfung = (Impfung) object;
        ContentValues values = new ContentValues();

        // Base Columns
        DaoHelper.putValue(values, "_id", impfung.externalId);
        DaoHelper.putValue(values, "ext_id", impfung.ext_id);

        DaoHelper.putValue(values, COL_SERVICE_ID, impfung.ServiceId);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, impfung.Bezeichnung);
        DaoHelper.putValue(values, COL_GUELTIG, impfung.IsGueltig);

        return values;
    }
}
