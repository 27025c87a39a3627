/*
 * Maps user_setting_dashboard rows to UserSettingDashboard objects and back; each row links a user
 * to a button id with a sort position and a favourite flag. toContentValues and toObject move the
 * fields in ALL_COLUMNS order. The constructor takes the table name, columns and database class
 * from its caller.
 */
package de.peltevia.vivendimobil.datasource.usersettings;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSettingDashboard;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoUserSettingDashboard extends AbstractGenericDao<UserSettingDashboard> {

    public static final String TABLE_NAME = "user_setting_dashboard";

    public static final String COL_USER_ID = "user_id";
    public static final String COL_BUTTON_ID = "button_id";
    public static final String COL_SORT_INDEX = "sort_index";
    public static final String COL_FAV = "is_favourite";

    /**
     * is_favourite is an INTEGER column because SQLite has no separate boolean storage class; the
     * flag comes back through DaoHelper.getBoolean.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            COL_USER_ID + " INTEGER, " +
            COL_BUTTON_ID + " INTEGER, " +
            COL_SORT_INDEX + " INTEGER, " +
            COL_FAV + " INTEGER )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * toObject depends on this order: 3 is button_id, 4 sort_index, 5 is_favourite.
     */
    public static final String[] ALL_COLUMNS = {
            "_id", "ext_id", COL_USER_ID, COL_BUTTON_ID, COL_SORT_INDEX, COL_FAV
    };


    @Override
    public final ContentValues toContentValues(ObjectDB userSetting) {
        UserSettingDashboard dashboard = (UserSettingDashboard) userSetting;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", dashboard.externalId);
        DaoHelper.putValue(cv, "ext_id", dashboard.ext_id);
        DaoHelper.putValue(cv, COL_USER_ID, dashboard.UserID);
        DaoHelper.putValue(cv, COL_BUTTON_ID, dashboard.buttonId);
        // sortIndex is only stored here; nothing in this class orders rows by it, so ordering has
        // to happen in the query or the caller.
        DaoHelper.putValue(cv, COL_SORT_INDEX, dashboard.sortIndex);
        DaoHelper.putValue(cv, COL_FAV, dashboard.isFavourite);
        return cv;
    }

    @Override
    public final Object toObject(final Cursor cursor) {
        UserSettingDashboard dashboard = new UserSettingDashboard();
        // externalId comes from the local _id column, matching where toContentValues writes it.
        dashboard.externalId = cursor.getInt(0);
        dashboard.ext_id = cursor.getLong(1);
        dashboard.UserID = cursor.getInt(2);
        dashboard.buttonId = cursor.getInt(3);
        dashboard.sortIndex = cursor.getInt(4);
        // Column 5 holds the integer written for isFavourite and is turned back into the flag by
        // DaoHelper.getBoolean.
        dashboard.isFavourite = DaoHelper.getBoolean(cursor, 5);
        return dashboard;
    }


    public DaoUserSettingDashboard(final Class entityClass, final String tableName,
                                   final String[] columnNames, final Class daoHelperDatabaseClass) {
        super(entityClass, tableName, columnNames, daoHelperDatabaseClass);
    }
}
