/*
 * Converts between rows of wochenbetreuung_zusatztag and WochenbetreuungZusatztag objects, and
 * provides the table's create and drop SQL. The knz column holds an integer: toObject turns it
 * into a BuchungstypEnum via getById, and toContentValues turns it back into that integer through
 * the enum's Id field. The stored integers and the enum's ids must therefore stay in step. Other
 * fields are copied by cursor position on read and by column name on write.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BuchungstypEnum;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungZusatztag;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWochenbetreuungZusatztag extends AbstractGenericDao<WochenbetreuungZusatztag> {

    public static String COL_KLIENT_ID = "klient_id";
    public static String COL_VORLAGE_ID = "vorlage_id";
    public static String COL_TAGE = "tage";
    public static String COL_KNZ = "knz";
    public static String COL_ABDATUM = "abdatum";
    public static String COL_BISDATUM = "bisdatum";

    public static String TABLE_NAME = "wochenbetreuung_zusatztag";

    /**
     * Index order used by toObject: 4 is tage, 5 is knz, and 6 and 7 are the dates. The trailing
     * comma adds no entry.
     */
    public static final String[] COLUMN_NAMES = { "_id", "ext_id", COL_KLIENT_ID, COL_VORLAGE_ID, COL_TAGE, COL_KNZ,
            COL_ABDATUM, COL_BISDATUM, };

    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id "
            + "INTEGER" + ", " + COL_KLIENT_ID + " INTEGER" + ", " + COL_VORLAGE_ID + " INTEGER" + ", " + COL_TAGE + " "
            + "INTEGER" + ", " + COL_KNZ + " INTEGER" + ", " + COL_ABDATUM + " TEXT" + ", " + COL_BISDATUM + " TEXT"
            + ")";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoWochenbetreuungZusatztag(Class entityClass, String tableName, String[] columnNames) {
        super(entityClass, tableName, columnNames);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        WochenbetreuungZusatztag wochenbetreuungZusatztag = new WochenbetreuungZusatztag();
        wochenbetreuungZusatztag.externalId = cursor.getInt(0);
        wochenbetreuungZusatztag.ext_id = cursor.getLong(1);
        wochenbetreuungZusatztag.KlientId = DaoHelper.getInteger(cursor, 2);
        wochenbetreuungZusatztag.VorlageId = DaoHelper.getInteger(cursor, 3);
        wochenbetreuungZusatztag.Tage = cursor.getInt(4);
        // knz passes through DaoHelper.getInteger and then BuchungstypEnum.getById. Whatever
        // getById returns for an id it does not recognise decides whether Knz can end up null.
        wochenbetreuungZusatztag.Knz = BuchungstypEnum.getById(DaoHelper.getInteger(cursor, 5));
        wochenbetreuungZusatztag.AbDatum = DaoHelper.getMyDateTime(cursor, 6);
        wochenbetreuungZusatztag.BisDatum = DaoHelper.getMyDateTime(cursor, 7);
        return wochenbetreuungZusatztag;
    }

    /**
     * Knz must be non-null when this runs, because its Id is read directly on the knz line; a null
     * Knz throws NullPointerException. The cast likewise requires a WochenbetreuungZusatztag.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        WochenbetreuungZusatztag wochenbetreuungZusatztag = (WochenbetreuungZusatztag) objectDB;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", wochenbetreuungZusatztag.externalId);
        DaoHelper.putValue(cv, "ext_id", wochenbetreuungZusatztag.ext_id);
        DaoHelper.putValue(cv, COL_KLIENT_ID, wochenbetreuungZusatztag.KlientId);
        DaoHelper.putValue(cv, COL_VORLAGE_ID, wochenbetreuungZusatztag.VorlageId);
        DaoHelper.putValue(cv, COL_TAGE, wochenbetreuungZusatztag.Tage);
        // Stores the enum's Id, the same integer that getById maps back to the enum in toObject.
        DaoHelper.putValue(cv, COL_KNZ, wochenbetreuungZusatztag.Knz.Id);
        DaoHelper.putValue(cv, COL_ABDATUM, wochenbetreuungZusatztag.AbDatum);
        DaoHelper.putValue(cv, COL_BISDATUM, wochenbetreuungZusatztag.BisDatum);
        return cv;
    }
}
