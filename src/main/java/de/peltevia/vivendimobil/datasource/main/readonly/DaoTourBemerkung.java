/*
 * Maps TourBemerkung objects to rows of the tour_bemerkung table and back; each row links to a
 * tour through tour_ref and carries a date stored as text and a remark. toObject reads five
 * columns with a running index in COLUMN_NAMES order, and toContentValues writes the same keys, so
 * all three must change together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.TourBemerkung;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoTourBemerkung extends AbstractGenericCachingDao<TourBemerkung> {
    public static final String TABLE_NAME = "tour_bemerkung";
    public static final String COL_TOUR_REF  = "tour_ref";
    public static final String COL_DATUM = "datum";
    public static final String COL_BEMERKUNG = "bemerkung";
    public static final String[] COLUMN_NAMES = new String[]{BaseColumns._ID,"ext_id",COL_TOUR_REF,COL_DATUM,COL_BEMERKUNG};

    /**
     * _ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid and SQLite may
     * reuse the ids of deleted rows.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY, " +
            "ext_id INTEGER, "+
            COL_TOUR_REF + " INTEGER, " +
            COL_DATUM + " TEXT, " +
            COL_BEMERKUNG + " TEXT)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
    public DaoTourBemerkung() {super(TourBemerkung.class, TABLE_NAME, COLUMN_NAMES);}

    /**
     * Holds the simple class name, "DaoTourBemerkung".
     */
    public static final String TAG = DaoTourBemerkung.class.getSimpleName();

    @Override
    public final Object toObject(Cursor cursor) {
        TourBemerkung tBemerkung = new TourBemerkung();
        int columnIndex = 0;
        tBemerkung.externalId = DaoHelper.getInteger(cursor, columnIndex++);
        tBemerkung.ext_id = DaoHelper.getLong(cursor,columnIndex++);
        // tour_ref at index 2 fills TourId, the same field toContentValues writes back under
        // COL_TOUR_REF.
        tBemerkung.TourId= DaoHelper.getInteger(cursor, columnIndex++);
        // datum is TEXT parsed by DaoHelper.getMyDateTime; the value DaoHelper.putValue writes for
        // Datum must be in a form this call reads.
        tBemerkung.Datum = DaoHelper.getMyDateTime(cursor, columnIndex++);
        tBemerkung.Bemerkung = cursor.getString(columnIndex++);
        return tBemerkung;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        TourBemerkung tBemerkung = (TourBemerkung)o;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID , tBemerkung.externalId);
        DaoHelper.putValue(values, "ext_id", tBemerkung.ext_id);
        DaoHelper.putValue(values, COL_TOUR_REF, tBemerkung.TourId);
        DaoHelper.putValue(values, COL_DATUM, tBemerkung.Datum);
        // Note the argument order key, value, target, which differs from putValue above.
        DaoHelper.putStringOrEmpty(COL_BEMERKUNG, tBemerkung.Bemerkung, values);

        return values;
    }


}
