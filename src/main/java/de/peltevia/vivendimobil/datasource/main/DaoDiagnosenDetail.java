/*
 * Stores detail entries in the diagnosenDetail table and converts rows to DiagnosenDetail objects
 * and back. Each entry carries a parent id, a type, an integer value, a text value and a name.
 * toObject reads positions 0 to 6 in diagnosenDetailColumns order, and toContentValues writes the
 * same fields by column name. The constructor hands class, table and columns to
 * AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DiagnosenDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDiagnosenDetail extends AbstractGenericDao<DiagnosenDetail> {

    public static final String TABLE_NAME = "diagnosenDetail";

    public static final String COL_PARENTID = "parentid";
    public static final String COL_TYP = "typ";
    public static final String COL_VALUE = "value";
    public static final String COL_TEXTVALUE = "textvalue";
    public static final String COL_NAME = "name";

    /**
     * Unlike the other tables here, there is no mod_status column, so neither mapping method
     * touches ModFlag.
     */
    public static final String[] diagnosenDetailColumns = {
            BaseColumns._ID,
            "ext_id",
            COL_PARENTID,
            COL_TYP,
            COL_VALUE,
            COL_TEXTVALUE,
            COL_NAME
    };

    /**
     * _id is the plain rowid alias without AUTOINCREMENT, and no index on parentid is defined
     * here.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY, " +
                    "ext_id" + " INTEGER, " +
                    COL_PARENTID + " INTEGER, " +
                    COL_TYP + " INTEGER, " +
                    COL_VALUE + " INTEGER, " +
                    COL_TEXTVALUE + " TEXT, " +
                    COL_NAME + " TEXT " +
                    ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoDiagnosenDetail(Class clazz, String table, String[] columns) {
        super(clazz, table, columns);
    }

    /**
     * The two text columns at positions 5 and 6 come back through plain getString. The integer
     * columns go through DaoHelper.getInteger, except _id, which uses getInt.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        DiagnosenDetail diagnosenDetail = new DiagnosenDetail();

        diagnosenDetail.externalId = cursor.getInt(0);
        diagnosenDetail.ext_id = DaoHelper.getLong(cursor, 1);
        diagnosenDetail.ParentId = DaoHelper.getInteger(cursor, 2);
        diagnosenDetail.Typ = DaoHelper.getInteger(cursor, 3);
        diagnosenDetail.Value = DaoHelper.getInteger(cursor, 4);
        diagnosenDetail.TextValue = cursor.getString(5);
        diagnosenDetail.Name =cursor.getString(6);

        return diagnosenDetail;
    }

    /**
     * Both text fields go through putStringOrEmpty, which takes the key first and the
     * ContentValues last.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        DiagnosenDetail diagnosenDetail = (DiagnosenDetail) object;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, diagnosenDetail.externalId);
        DaoHelper.putValue(values, "ext_id", diagnosenDetail.ext_id);
        DaoHelper.putValue(values, DaoDiagnosenDetail.COL_PARENTID, diagnosenDetail.ParentId);
        DaoHelper.putValue(values, DaoDiagnosenDetail.COL_TYP, diagnosenDetail.Typ);
        DaoHelper.putValue(values, DaoDiagnosenDetail.COL_VALUE, diagnosenDetail.Value);
        DaoHelper.putStringOrEmpty(DaoDiagnosenDetail.COL_TEXTVALUE, diagnosenDetail.TextValue, values);
        DaoHelper.putStringOrEmpty(DaoDiagnosenDetail.COL_NAME, diagnosenDetail.Name, values);
        return values;
    }

}
