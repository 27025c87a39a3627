/*
 * Maps user_setting rows to UserSetting objects and back. Each row carries a user id, a type, an
 * aktiv value stored as INTEGER, two integer slots and one text slot. toContentValues and toObject
 * move the fields in the fixed ALL_COLUMNS order. The caller supplies the table name, columns and
 * database class through the constructor.
 */
package de.peltevia.vivendimobil.datasource.usersettings;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoUserSetting extends AbstractGenericDao<UserSetting> {

    public static final String TABLE_NAME = "user_setting";

    public static final String COL_userId = "userId";
    public static final String COL_TYPE = "type";
    public static final String COL_AKTIV = "aktiv";
    public static final String COL_NUM1 = "num1";
    public static final String COL_NUM2 = "num2";
    public static final String COL_STR1 = "str1";

    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id INTEGER, " +
                    COL_userId + " INTEGER, " +
                    COL_TYPE + " INTEGER, " +
                    COL_AKTIV + " INTEGER, " +
                    COL_NUM1 + " INTEGER, " +
                    COL_NUM2 + " INTEGER, " +
                    COL_STR1 + " TEXT )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * toObject reads by index in this order, so 4 is aktiv and 7 is str1.
     */
    public static final String[] ALL_COLUMNS = {
            "_id", "ext_id", COL_userId, COL_TYPE, COL_AKTIV, COL_NUM1, COL_NUM2, COL_STR1
    };


    @Override
    public final ContentValues toContentValues(ObjectDB userSetting) {
        UserSetting setting = (UserSetting) userSetting;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", setting.externalId);
        DaoHelper.putValue(cv, "ext_id", setting.ext_id);
        DaoHelper.putValue(cv, COL_userId, setting.UserID);
        DaoHelper.putValue(cv, COL_TYPE, setting.Type);
        // Aktiv is written into an INTEGER column and read back with getInt, so it round-trips as
        // a number.
        DaoHelper.putValue(cv, COL_AKTIV, setting.Aktiv);
        DaoHelper.putValue(cv, COL_NUM1, setting.Num1);
        DaoHelper.putValue(cv, COL_NUM2, setting.Num2);
        // Str1 is the only text field and goes through putStringOrEmpty, with the key first and cv
        // last.
        DaoHelper.putStringOrEmpty(COL_STR1, setting.Str1, cv);
        return cv;
    }

    @Override
    public final Object toObject(final Cursor cursor) {
        UserSetting setting = new UserSetting();
        // These index positions must match ALL_COLUMNS; a projection with fewer or reordered
        // columns would fill the wrong fields.
        setting.externalId = cursor.getInt(0);
        setting.ext_id = cursor.getLong(1);
        setting.UserID = cursor.getInt(2);
        setting.Type = cursor.getInt(3);
        setting.Aktiv = cursor.getInt(4);
        setting.Num1 = cursor.getInt(5);
        setting.Num2 = cursor.getInt(6);
        setting.Str1 = cursor.getString(7);
        return setting;
    }


    /**
     * The table name and columns come from the caller, and toObject's fixed indices assume they
     * are ALL_COLUMNS.
     */
    public DaoUserSetting(final Class entityClass, final String tableName,
                          final String[] columnNames, final Class daoHelperDatabaseClass) {
        super(entityClass, tableName, columnNames, daoHelperDatabaseClass);
    }
}
