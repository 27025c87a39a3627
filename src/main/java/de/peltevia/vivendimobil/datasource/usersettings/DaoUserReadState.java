/*
 * Stores UserReadState rows in user_read_state, each tied to a user, a DataType and an ExternID
 * with two date-time values, and converts them to and from objects. Besides that row mapping,
 * loadExternIdToIdMap returns, for one user and one data type, a map from ExternID to the local
 * _id. SQL_CREATE_INDEX covers exactly the UserID and DataType columns that this query filters on.
 */
package de.peltevia.vivendimobil.datasource.usersettings;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.UserReadState;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;

public class DaoUserReadState extends AbstractGenericDao<UserReadState> {
    public static final String TABLE_NAME = "user_read_state";

    public static final String COL_UserId = "UserID";
    public static final String COL_DataType = "DataType";
    public static final String COL_ExternID = "ExternID";
    public static final String COL_DataDate = "DataDate";
    public static final String COL_DataRead = "DataRead";

    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id INTEGER, " +
                    COL_UserId + " INTEGER, " +
                    COL_DataType + " INTEGER, " +
                    COL_ExternID + " INTEGER, " +
                    COL_DataDate + " TEXT, " +
                    COL_DataRead + " TEXT)";

    /**
     * The index on (UserID, DataType) matches the WHERE clause in loadExternIdToIdMap, so that
     * lookup need not scan the whole table.
     */
    public static final String SQL_CREATE_INDEX =
            "CREATE INDEX " + TABLE_NAME + "_index ON " +
            TABLE_NAME + " (" +
            COL_UserId + "," +
            COL_DataType + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String[] ALL_COLUMNS = {
            "_id", "ext_id", COL_UserId, COL_DataType, COL_ExternID, COL_DataDate, COL_DataRead
    };

    /**
     * Projection used by loadExternIdToIdMap: index 0 is _id and index 1 is ExternID.
     */
    public static final String[] ID_AND_EXTERN_ID_COLUMNS = {
            "_id", COL_ExternID
    };

    @Override
    public final ContentValues toContentValues(ObjectDB userSetting) {
        UserReadState userReadState = (UserReadState) userSetting;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", userReadState.externalId);
        DaoHelper.putValue(cv, "ext_id", userReadState.ext_id);
        DaoHelper.putValue(cv, COL_UserId, userReadState.UserID);
        DaoHelper.putValue(cv, COL_DataType, userReadState.DataType);
        DaoHelper.putValue(cv, COL_ExternID, userReadState.ExternID);
        // DataDate and DataRead go into TEXT columns and are read back through
        // DaoHelper.getMyDateTime.
        DaoHelper.putValue(cv, COL_DataDate, userReadState.DataDate);
        DaoHelper.putValue(cv, COL_DataRead, userReadState.DataRead);
        return cv;
    }

    @Override
    public final Object toObject(final Cursor cursor) {
        UserReadState userReadState = new UserReadState();
        userReadState.externalId = cursor.getInt(0);
        userReadState.ext_id = cursor.getLong(1);
        userReadState.UserID = cursor.getInt(2);
        userReadState.DataType = cursor.getInt(3);
        userReadState.ExternID = cursor.getInt(4);
        userReadState.DataDate = DaoHelper.getMyDateTime(cursor, 5);
        userReadState.DataRead = DaoHelper.getMyDateTime(cursor, 6);
        return userReadState;
    }


    public DaoUserReadState(final Class entityClass, final String tableName,
                                final String[] columnNames, final Class daoHelperDatabaseClass) {
        super(entityClass, tableName, columnNames, daoHelperDatabaseClass);
    }

    /**
     * Builds an ExternID-to-_id map for one user and ReadStateType, e.g. rows (_id 5, ExternID 42)
     * and (_id 9, ExternID 17) give {42→5, 17→9}; no matching rows give an empty map.
     */
    public final SparseIntArray loadExternIdToIdMap(int UserId, ReadStateType ReadState) {
        ArrayList<String> whereArgumentlist = new ArrayList<String>();
        // Both values are bound as strings to the two ? placeholders, in the same order as they
        // appear in the selection.
        whereArgumentlist.add("" + UserId);
        whereArgumentlist.add("" + ReadState.getReadStateId());
        SparseIntArray SparseIntArray = new SparseIntArray();
        Cursor cursor = null;
        try {
            // No orderBy is given, so if two rows share an ExternID, the one visited last
            // overwrites the earlier map entry.
            cursor = getDatabase().query(tableName, ID_AND_EXTERN_ID_COLUMNS,
                    COL_UserId + "=? AND " + COL_DataType + "=?",
                    whereArgumentlist.toArray(new String[whereArgumentlist.size()]),
                    null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // A row whose read throws is left out, and the loop still advances to the next
                    // row.
                    try {
                        int id = cursor.getInt(0);
                        int extern_id = cursor.getInt(1);
                        SparseIntArray.put(extern_id, id);
                    }
                    catch (Exception e) {
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return SparseIntArray;
    }
}
