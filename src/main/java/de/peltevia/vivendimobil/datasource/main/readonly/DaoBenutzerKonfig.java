/*
 * Stores per-user configuration entries in BenutzerKonfig and converts them to BenutzerKonfig
 * objects and back through the caching base. Each entry carries a user id, a type, three integer
 * values, one string, a text block and a mod_status column. The columns array orders BenutzerId
 * before Typ, unlike the constant declarations, and toObject follows the array's order.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BenutzerKonfig;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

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
     * The caller supplies the table name and column list. Passing TABLE_NAME and columns keeps the
     * positions above valid.
     */
    public DaoBenutzerKonfig(Class<BenutzerKonfig> claz, String tableName, String[] columns) {
        super(claz, tableName, columns);
    }

    @Override
    public final Object toObject(Cursor c) {
        BenutzerKonfig konfig = new BenutzerKonfig();
        int pos = 0;
        konfig.externalId = c.getInt(pos++);
        konfig.ext_id = DaoHelper.getLong(c, pos++);
        // The mod_status column is held in ModFlag. It is read with the raw getInt and written
        // back unchanged by toContentValues.
        konfig.ModFlag = c.getInt(pos++);
        // Position 3 is BenutzerId and 4 is Typ, as in columns. Swapping them in the array without
        // swapping these reads would put the user id into Typ.
        konfig.BenutzerId = DaoHelper.getInteger(c, pos++);
        konfig.Typ = c.getInt(pos++);
        // The three value columns are read as nullable Integers through DaoHelper, while Typ uses
        // the raw getInt.
        konfig.Wert0 = DaoHelper.getInteger(c, pos++);
        konfig.Wert1 = DaoHelper.getInteger(c, pos++);
        konfig.Wert2 = DaoHelper.getInteger(c, pos++);
        konfig.String0 = DaoHelper.getString(c, pos++);
        konfig.TextBlob = DaoHelper.getString(c, pos++);
        return konfig;
    }

    /**
     * Every field, the two strings included, goes through putValue; no column here uses
     * putStringOrEmpty.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        BenutzerKonfig konfig = (BenutzerKonfig) entity;
        ContentValues cv = new ContentValues();
        // _id is written from externalId, so the row keeps the external id as its key.
        DaoHelper.putValue(cv, "_id", konfig.externalId);
        DaoHelper.putValue(cv, "ext_id", konfig.ext_id);
        DaoHelper.putValue(cv, "mod_status", konfig.ModFlag);
        DaoHelper.putValue(cv, COL_BenutzerId, konfig.BenutzerId);
        DaoHelper.putValue(cv, COL_Typ, konfig.Typ);
        DaoHelper.putValue(cv, COL_Wert0, konfig.Wert0);
        DaoHelper.putValue(cv, COL_Wert1, konfig.Wert1);
        DaoHelper.putValue(cv, COL_Wert2, konfig.Wert2);
        DaoHelper.putValue(cv, COL_String0, konfig.String0);
        DaoHelper.putValue(cv, COL_TextBlob, konfig.TextBlob);
        return cv;
    }
}
