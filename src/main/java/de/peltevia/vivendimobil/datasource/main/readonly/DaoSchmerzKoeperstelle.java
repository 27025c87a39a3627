/*
 * Maps rows of the schmerz_koerperstelle table to SchmerzKoerperstelle objects and back. toObject
 * reads the cursor's current row by column position, and toContentValues flattens an object into
 * named values for a write. The constructor hands the table name and columns90 to
 * AbstractGenericDao. SQL_CREATE, columns90 and both methods cover the same seven columns, so they
 * must change together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzKoerperstelle;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzKoeperstelle extends AbstractGenericDao<SchmerzKoerperstelle> {

    public static final String TABLE_NAME = "schmerz_koerperstelle";

    /**
     * _ID is INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid, so each externalId
     * stored there must be unique in the table. No foreign keys are declared on the id columns.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY, ext_id INTEGER, KoerperStelleId INTEGER, SchmerzProtokollId INTEGER, XKoordinate INTEGER, YKoordinate INTEGER, mod_status TEXT)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String COL_KoerperStelleId = "KoerperStelleId";
    public static final String COL_SchmerzProtokollId = "SchmerzProtokollId";
    public static final String COL_XKoordinate = "XKoordinate";
    public static final String COL_YKoordinate = "YKoordinate";

    /**
     * A name's position here is the index toObject reads; for example, XKoordinate is fifth and is
     * read at index 4.
     */
    public static final String[] columns90 = new String[] { BaseColumns._ID, "ext_id", COL_KoerperStelleId, COL_SchmerzProtokollId, COL_XKoordinate, COL_YKoordinate, "mod_status" };

    public DaoSchmerzKoeperstelle() {
        super(SchmerzKoerperstelle.class, TABLE_NAME, columns90);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        SchmerzKoerperstelle schmerzKoerperstelle = new SchmerzKoerperstelle();

        schmerzKoerperstelle.externalId = cursor.getInt(0);
        schmerzKoerperstelle.ext_id = DaoHelper.getLong(cursor, 1);
        schmerzKoerperstelle.KoerperStelleId = DaoHelper.getInteger(cursor, 2);
        schmerzKoerperstelle.SchmerzProtokollId = DaoHelper.getInteger(cursor, 3);
        schmerzKoerperstelle.XKoordinate = cursor.getInt(4);
        schmerzKoerperstelle.YKoordinate = cursor.getInt(5);
        // mod_status is declared TEXT. If putValue stores ModFlag as a number such as 1, SQLite's
        // TEXT affinity keeps it as '1', and getInt parses that back to 1.
        schmerzKoerperstelle.ModFlag = cursor.getInt(6);

        return schmerzKoerperstelle;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // Passing any other ObjectDB subtype makes this cast throw ClassCastException.
        SchmerzKoerperstelle schmerzKoerperstelle = (SchmerzKoerperstelle) object;
        ContentValues contentValues = new ContentValues();

        DaoHelper.putValue(contentValues, BaseColumns._ID, schmerzKoerperstelle.externalId);
        DaoHelper.putValue(contentValues, "ext_id", schmerzKoerperstelle.ext_id);
        DaoHelper.putValue(contentValues, COL_KoerperStelleId, schmerzKoerperstelle.KoerperStelleId);
        DaoHelper.putValue(contentValues, COL_SchmerzProtokollId, schmerzKoerperstelle.SchmerzProtokollId);
        DaoHelper.putValue(contentValues, COL_XKoordinate, schmerzKoerperstelle.XKoordinate);
        DaoHelper.putValue(contentValues, COL_YKoordinate, schmerzKoerperstelle.YKoordinate);
        DaoHelper.putValue(contentValues, "mod_status", schmerzKoerperstelle.ModFlag);
        return  contentValues;
    }
}
