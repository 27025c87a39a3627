package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BenutzerKonfig;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Cached DAO for BenutzerKonfig rows. Each row holds a BenutzerId, a Typ, three integer values
 * Wert0 to Wert2, one string and a text blob.
 */
public class DaoBenutzerKonfig extends AbstractGenericCachingDao<BenutzerKonfig> {

    // TableName
    public static final String	TABLE_NAME = "BenutzerKonfig";

    // Local Columns
    public static final String	COL_Typ  = "Typ";
    public static final String	COL_BenutzerId  = "BenutzerId";
    public static final String	COL_Wert0  = "Wert0";
    public static final String	COL_Wert1  = "Wert1";
    public static final String	COL_Wert2  = "Wert2";
    public static final String	COL_String0  = "String0";
    public static final String	COL_TextBlob  = "TextBlob";

    // Create statement
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id"	    + " INTEGER PRIMARY KEY, "
                    + "ext_id"				+ " INTEGER, "
                    + "mod_status"			+ " INTEGER, "
                    + COL_BenutzerId	+ " INTEGER, "
                    + COL_Typ			+ " INTEGER, "
                    + COL_Wert0		+ " INTEGER, "
                    + COL_Wert1		+ " INTEGER, "
                    + COL_Wert2		+ " INTEGER, "
                    + COL_String0		+ " TEXT, "
                    + COL_TextBlob							+ " TEXT "

                    + ")";

    //Drop statement
    public static final String	SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    // All Columns
    public static final String[] columns = {
            "_id",
            "ext_id",
            "mod_status",
            COL_BenutzerId,
            COL_Typ,
            COL_Wert0,
            COL_Wert1,
            COL_Wert2,
            COL_String0,
            COL_TextBlob,
    };

    /**
     * Table and column list come from the caller. toObject assumes they are this class's
     * TABLE_NAME and columns, in that order.
     */
    public DaoBenutzerKonfig(Class<BenutzerKonfig> claz, String tableName, String[] columns) {
        super(claz, tableName, columns);
    }

    @Override
    public final Object toObject(Cursor c) {
        BenutzerKonfig e = new BenutzerKonfig();
        int pos = 0;
        e.externalId = c.getInt(pos++);
        e.ext_id = DaoHelper.getLong(c, pos++);
        // Unlike the other DAOs here, this table has a mod_status column. It is read into ModFlag
        // at position 2, so BenutzerId starts at position 3.
        e.ModFlag = c.getInt(pos++);
        e.BenutzerId = DaoHelper.getInteger(c, pos++);
        e.Typ = c.getInt(pos++);
        e.Wert0 = DaoHelper.getInteger(c, pos++);
        e.Wert1 = DaoHelper.getInteger(c, pos++);
        e.Wert2 = DaoHelper.getInteger(c, pos++);
        e.String0 = DaoHelper.getString(c, pos++);
        e.TextBlob = DaoHelper.getString(c, pos++);
        return e;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        BenutzerKonfig e = (BenutzerKonfig) entity;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", e.externalId);
        DaoHelper.putValue(cv, "ext_id", e.ext_id);
        // ModFlag goes back into mod_status, so a read followed by a save keeps the row's
        // modification state.
        DaoHelper.putValue(cv, "mod_status", e.ModFlag);
        DaoHelper.putValue(cv, COL_BenutzerId, e.BenutzerId);
        DaoHelper.putValue(cv, COL_Typ, e.Typ);
        DaoHelper.putValue(cv, COL_Wert0, e.Wert0);
        DaoHelper.putValue(cv, COL_Wert1, e.Wert1);
        DaoHelper.putValue(cv, COL_Wert2, e.Wert2);
        // String0 and TextBlob are written with putValue rather than putStringOrEmpty, unlike the
        // string columns in the other DAOs here.
        DaoHelper.putValue(cv, COL_String0, e.String0);
        DaoHelper.putValue(cv, COL_TextBlob, e.TextBlob);
        return cv;
    }
}
