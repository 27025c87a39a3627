/*
 * Stores records of user name, timestamp and error code in the easyplanbeendedomainelement table
 * and converts rows to EasyplanBeendeDomainElement objects and back. toObject reads positions 0 to
 * 5 in the order of easyplanBeendeDomainElementColumns. toContentValues writes the same six fields
 * by column name through DaoHelper.putValue. The constructor passes class, table and columns to
 * AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.EasyplanBeendeDomainElement;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEasyplanBeendeDomainElement extends AbstractGenericDao<EasyplanBeendeDomainElement> {

    public static final String TABLE_NAME = "easyplanbeendedomainelement";

    public static final String COL_UserName = "UserName";
    public static final String COL_DateTime = "DateTime";
    public static final String COL_ErrorCode = "ErrorCode";

    public static final String[] easyplanBeendeDomainElementColumns = {
            BaseColumns._ID,
            "ext_id",
            COL_UserName,
            COL_DateTime,
            COL_ErrorCode,
            "mod_status"
    };

    /**
     * _id uses AUTOINCREMENT, so ids of deleted rows are not handed out again.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id" + " INTEGER, " +
                    COL_UserName + " TEXT, " +
                    COL_DateTime + " TEXT, " +
                    COL_ErrorCode + " INTEGER, " +
                    "mod_status" + " TEXT" +
                    ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoEasyplanBeendeDomainElement(Class clazz, String table, String[] columns) {
        super(clazz, table, columns);
    }

    /**
     * _id, ext_id and mod_status use the raw getInt and getLong getters, while UserName, DateTime
     * and ErrorCode go through DaoHelper. DateTime uses getMyDateTime, not the seconds variant.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        EasyplanBeendeDomainElement easyplanBeendeDomainElement = new EasyplanBeendeDomainElement();
        easyplanBeendeDomainElement.externalId = cursor.getInt(0);
        easyplanBeendeDomainElement.ext_id = cursor.getLong(1);
        easyplanBeendeDomainElement.UserName = DaoHelper.getString(cursor, 2);
        easyplanBeendeDomainElement.DateTime = DaoHelper.getMyDateTime(cursor, 3);
        easyplanBeendeDomainElement.ErrorCode = DaoHelper.getInteger(cursor, 4);
        easyplanBeendeDomainElement.ModFlag = cursor.getInt(5);


        return easyplanBeendeDomainElement;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        EasyplanBeendeDomainElement easyplanBeendeDomainElement = (EasyplanBeendeDomainElement) object;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, easyplanBeendeDomainElement.externalId);
        DaoHelper.putValue(values, "ext_id", easyplanBeendeDomainElement.ext_id);
        DaoHelper.putValue(values, DaoEasyplanBeendeDomainElement.COL_UserName, easyplanBeendeDomainElement.UserName);
        DaoHelper.putValue(values, DaoEasyplanBeendeDomainElement.COL_DateTime, easyplanBeendeDomainElement.DateTime);
        DaoHelper.putValue(values, DaoEasyplanBeendeDomainElement.COL_ErrorCode, easyplanBeendeDomainElement.ErrorCode);
        DaoHelper.putValue(values, "mod_status", easyplanBeendeDomainElement.ModFlag);


        return values;
    }

}
