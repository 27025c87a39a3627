/*
 * Maps hygiene_warnwert rows to HygieneWarnwert objects and back through a caching generic DAO
 * base class. Unlike the other DAOs alongside it, it has a no-argument constructor that supplies
 * its own class, table name and columnNames, and its table has no mod_status column. The warn type
 * is stored as the enum's integer id and turned back into a HygieneWarnTypEnum on read.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.HygieneWarnTypEnum;
import de.peltevia.vivendimobil.data.classes.HygieneWarnwert;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoHygieneWarnwert extends AbstractGenericCachingDao<HygieneWarnwert> {
    public static final String TABLE_NAME = "hygiene_warnwert";
    public static final String COL_Hygiene_kategorie_id = "hygiene_kategorie_id";
    public static final String COL_Klient_id = "klient_id";
    public static final String COL_Hygiene_art_id = "hygiene_art_id";
    public static final String COL_Tage = "tage";
    public static final String COL_WarnTyp = "warn_typ";
    public static final String COL_is_individual = "is_individual";
    public static final String COL_Text = "text";

    /**
     * Nine columns in all; warn_typ and is_individual are INTEGER columns holding the enum id and
     * the boolean flag.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER" +

            ", " + COL_Hygiene_kategorie_id + " INTEGER" +
            ", " + COL_Klient_id + " INTEGER" +
            ", " + COL_Hygiene_art_id + " INTEGER" +
            ", " + COL_Tage + " INTEGER" +
            ", " + COL_WarnTyp + " INTEGER" +
            ", " + COL_is_individual + " INTEGER" +
            ", " + COL_Text + " TEXT )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The array has 9 entries, indices 0 to 8, in the exact order toObject reads them.
     */
    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            COL_Hygiene_kategorie_id,
            COL_Klient_id,
            COL_Hygiene_art_id,
            COL_Tage,
            COL_WarnTyp,
            COL_is_individual,
            COL_Text
    };

    /**
     * Wires the base class to this table using the class's own constants, so callers need no
     * arguments.
     */
    public DaoHygieneWarnwert() {
        super(HygieneWarnwert.class, TABLE_NAME, columnNames);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        HygieneWarnwert rc = new HygieneWarnwert();

        rc.externalId = DaoHelper.getInteger(cursor, 0);
        rc.ext_id = DaoHelper.getLong(cursor, 1);
        rc.HygieneKategorieId = DaoHelper.getInteger(cursor, 2);
        rc.KlientId = DaoHelper.getInteger(cursor, 3);
        rc.HygieneArtId = DaoHelper.getInteger(cursor, 4);
        rc.Tage = DaoHelper.getInteger(cursor, 5);
        // warn_typ holds the value written by WarnTyp.getId(), and getById turns that int back
        // into the matching constant.
        rc.WarnTyp = HygieneWarnTypEnum.getById(cursor.getInt(6));
        // is_individual is turned back into a boolean by DaoHelper.getBoolean, mirroring the
        // putValue of IsIndividuell.
        rc.IsIndividuell = DaoHelper.getBoolean(cursor, 7);
        rc.Text = cursor.getString(8);

        return rc;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDb) {
        HygieneWarnwert ww = (HygieneWarnwert) objectDb;
        ContentValues rc = new ContentValues();

        DaoHelper.putValue(rc, "_id", ww.externalId);
        DaoHelper.putValue(rc, "ext_id", ww.ext_id);
        DaoHelper.putValue(rc, COL_Hygiene_kategorie_id, ww.HygieneKategorieId);
        DaoHelper.putValue(rc, COL_Klient_id, ww.KlientId);
        DaoHelper.putValue(rc, COL_Hygiene_art_id, ww.HygieneArtId);
        DaoHelper.putValue(rc, COL_Tage, ww.Tage);
        // WarnTyp must be non-null here, since getId() is called on it directly.
        DaoHelper.putValue(rc, COL_WarnTyp, ww.WarnTyp.getId());
        DaoHelper.putValue(rc, COL_is_individual, ww.IsIndividuell);
        // text is the only column written through putStringOrEmpty, whose argument order puts the
        // key first and the ContentValues last.
        DaoHelper.putStringOrEmpty(COL_Text, ww.Text, rc);

        return rc;
    }
}
