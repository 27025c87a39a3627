/*
 * Maps rows of user_setting_klient_favoriten, each pairing a user id with a klient id, to
 * UserKlientFavorit objects and back. toContentValues builds the row to write, and toObject reads
 * one back by column position in ALL_COLUMNS order. The constructor leaves the table name, columns
 * and database class to the caller.
 */
package de.peltevia.vivendimobil.datasource.usersettings;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserKlientFavorit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoUserKlientFavorit extends AbstractGenericDao<UserKlientFavorit> {

    public static final String TABLE_NAME = "user_setting_klient_favoriten";

    public static final String COL_USER_ID = "user_Id";
    public static final String COL_KLIENT_ID = "klient_Id";

    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id INTEGER, " +
                    COL_USER_ID + " INTEGER," +
                    COL_KLIENT_ID + " INTEGER )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * toObject reads these by index (0 _id, 1 ext_id, 2 user_Id, 3 klient_Id), so the order here
     * and in that method must change together.
     */
    public static final String[] ALL_COLUMNS = {
            "_id", "ext_id", COL_USER_ID, COL_KLIENT_ID
    };


    @Override
    public final ContentValues toContentValues(ObjectDB userSetting) {
        UserKlientFavorit userKlientFavorit = (UserKlientFavorit) userSetting;
        ContentValues cv = new ContentValues();
        // externalId is written into the local _id key and read back from column 0, so it is the
        // row's identity on both paths.
        DaoHelper.putValue(cv, "_id", userKlientFavorit.externalId);
        DaoHelper.putValue(cv, "ext_id", userKlientFavorit.ext_id);
        DaoHelper.putValue(cv, COL_USER_ID, userKlientFavorit.UserId);
        DaoHelper.putValue(cv, COL_KLIENT_ID, userKlientFavorit.KlientId);
        return cv;
    }

    @Override
    public final Object toObject(final Cursor cursor) {
        UserKlientFavorit userKlientFavorit = new UserKlientFavorit();
        // Reads use plain cursor getters, while the write path goes through DaoHelper.
        userKlientFavorit.externalId = cursor.getInt(0);
        userKlientFavorit.ext_id = cursor.getLong(1);
        userKlientFavorit.UserId = cursor.getInt(2);
        userKlientFavorit.KlientId = cursor.getInt(3);
        return userKlientFavorit;
    }


    /**
     * The base class works with whatever table name and columns are passed here; passing
     * TABLE_NAME and ALL_COLUMNS keeps them consistent with toObject's indices.
     */
    public DaoUserKlientFavorit(final Class entityClass, final String tableName,
                                final String[] columnNames, final Class daoHelperDatabaseClass) {
        super(entityClass, tableName, columnNames, daoHelperDatabaseClass);
    }
}
