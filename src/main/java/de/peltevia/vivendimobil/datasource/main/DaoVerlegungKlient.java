/*
 * Maps Verlegung objects to and from rows of the SQLite table verlegungen, and provides the CREATE
 * and DROP statements for that table. The constructor hands the entity class, table name and
 * column list to AbstractGenericDao. toObject and toContentValues each convert one row, in
 * opposite directions. toObject reads the cursor by position, so verlegungColumns, the CREATE
 * column order and the indexes 0 to 16 in toObject must stay aligned. Adding a column means
 * changing all three, plus toContentValues.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import unnamed.AppHelper;
import unnamed.TextFormatUtils;

public class DaoVerlegungKlient extends AbstractGenericDao<Verlegung> {

    public static final String TABLE_NAME = "verlegungen";

    // table fields

    public static final String COL_KLIENT_ID = "KlientId";

    public static final String COL_PFLEGESTATUS = "Pflegestatus";

    public static final String COL_SONDERSTATUS = "Sonderstatus";

    public static final String COL_ORT_ID = "OrtId";

    public static final String COL_ORT = "Ort";

    public static final String COL_BEMERKUNG = "Bemerkung";

    public static final String COL_ABDATUM = "Abdatum";

    public static final String COL_BISDATUM = "Bisdatum";

    public static final String COL_HDZ = "HDZ";

    /**
     * The constant name differs from the stored column name: the value sits in a column called
     * Typ, which toObject reads at position 11.
     */
    public static final String COL_VERLAUFSART_ID = "Typ";

    public static final String COL_HERKUNFT = "Herkunft";

    public static final String COL_SYNCMODFLAG = "SyncModFlag";

    public static final String COL_BERICHT_ID = "BerichtId";

    public static final String COL_VERLAUFSART_IDS = "VerlaufIds";

    /**
     * Order matters here: toObject reads positions 0 to 16 in exactly this sequence, from _id at 0
     * to mod_status at 16. Inserting a column without shifting the indexes in toObject makes every
     * later field read its neighbour's column.
     */
    public static final String[] verlegungColumns = new String[] {
            "_id",
            "ext_id",
            COL_KLIENT_ID,
            COL_PFLEGESTATUS,
            COL_SONDERSTATUS,
            COL_ORT_ID,
            COL_ORT,
            COL_BEMERKUNG,
            COL_ABDATUM,
            COL_BISDATUM,
            COL_HDZ,
            COL_VERLAUFSART_ID,
            COL_HERKUNFT,
            COL_SYNCMODFLAG,
            COL_BERICHT_ID,
            COL_VERLAUFSART_IDS,
            "mod_status"
    };

    // create table
    public static final String SQL_CREATE =
            "CREATE TABLE "+ TABLE_NAME +" (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "ext_id INTEGER, "
                    + COL_KLIENT_ID + " INTEGER, "
                    + COL_PFLEGESTATUS + " INTEGER, "
                    + COL_SONDERSTATUS + " INTEGER, "
                    + COL_ORT_ID + " INTEGER, "
                    + COL_ORT + " TEXT, "
                    + COL_BEMERKUNG + " TEXT, "
                    + COL_ABDATUM + " TEXT, "
                    + COL_BISDATUM + " TEXT, "
                    + COL_HDZ + " TEXT, "
                    + COL_VERLAUFSART_ID + " INTEGER, "
                    + COL_HERKUNFT + " Integer, "
                    + COL_SYNCMODFLAG + " INTEGER, "
                    + COL_BERICHT_ID + " INTEGER, "
                    + COL_VERLAUFSART_IDS + " TEXT, "
                    + "mod_status TEXT"
                    + ")";

    // delete table
    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS "+ TABLE_NAME;

    /**
     * The arguments go straight to the base DAO. The positional reads in toObject only line up
     * when tableColumns is verlegungColumns or keeps its order.
     */
    public DaoVerlegungKlient(Class classType, String tableName, String[] tableColumns) {
        super(classType, tableName, tableColumns);
    }

    /**
     * Builds a new Verlegung from the cursor's current row. Nullable ids and text go through the
     * DaoHelper getters, and both date columns through getMyDateTime. The status, type and
     * sync-flag fields are read directly with getInt.
     */
    @Override
    public Object toObject(Cursor c) {
        Verlegung verlegung =  new Verlegung();
        // Position 0 is the local _id, which is kept in externalId. Position 1 (ext_id) is read as
        // a long and set through setExtId.
        verlegung.externalId = c.getInt(0);
        verlegung.setExtId(c.getLong(1));
        verlegung.KlientId = DaoHelper.getInteger(c, 2);
        verlegung.PflegeStatus = c.getInt(3);
        verlegung.SonderStatus = c.getInt(4);
        verlegung.OrtId = DaoHelper.getInteger(c, 5);
        verlegung.Ort = DaoHelper.getString(c, 6);
        verlegung.Bemerkung = DaoHelper.getString(c, 7);
        verlegung.AbDatum = DaoHelper.getMyDateTime(c, 8);
        verlegung.BisDatum = DaoHelper.getMyDateTime(c, 9);
        verlegung.Hdz = DaoHelper.getString(c, 10);
        verlegung.VerlaufsArtId = c.getInt(11);
        verlegung.Herkunft = DaoHelper.getInteger(c, 12);
        verlegung.SyncModFlag = c.getInt(13);
        verlegung.BerichtId = DaoHelper.getInteger(c, 14);
        verlegung.VerlaufsArtIds =
                DaoHelper.parseIntList(c.getString(15));
        verlegung.ModFlag = c.getInt(16);
        return verlegung;
    }

    /**
     * The inverse of toObject. It casts the ObjectDB to Verlegung, so any other subtype fails with
     * a ClassCastException.
     */
    @Override
    public ContentValues toContentValues(ObjectDB obj) {
        Verlegung verlegung = (Verlegung) obj;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", verlegung.externalId);
        DaoHelper.putValue(values, "ext_id", verlegung.getExtId());
        // KlientId and the two dates are taken through getters, although toObject sets the fields
        // directly, so whatever those getters return is what gets stored.
        DaoHelper.putValue(values, COL_KLIENT_ID, verlegung.getKlientId());
        values.put(COL_PFLEGESTATUS, verlegung.PflegeStatus);
        values.put(COL_SONDERSTATUS, verlegung.SonderStatus);
        DaoHelper.putValue(values, COL_ORT_ID, verlegung.OrtId);
        DaoHelper.putValue(values, COL_ORT, verlegung.Ort);
        DaoHelper.putValue(values, COL_BEMERKUNG, verlegung.Bemerkung);
        DaoHelper.putValue(values, COL_ABDATUM, verlegung.getAbDatum());
        DaoHelper.putValue(values, COL_BISDATUM, verlegung.getBisDatum());
        DaoHelper.putValue(values, COL_HDZ, verlegung.Hdz);
        values.put(COL_VERLAUFSART_ID, verlegung.VerlaufsArtId);
        DaoHelper.putValue(values, COL_HERKUNFT, verlegung.Herkunft);
        values.put(COL_SYNCMODFLAG, verlegung.SyncModFlag);
        DaoHelper.putValue(values, COL_BERICHT_ID, verlegung.BerichtId);
        // Flattens the id list into one TEXT value using "," as separator, which parseIntList
        // turns back into a list in toObject.
        DaoHelper.putValue(values, COL_VERLAUFSART_IDS,
                TextFormatUtils.joinIntegerList(",", verlegung.VerlaufsArtIds));
        DaoHelper.putValue(values, "mod_status", verlegung.ModFlag);
        return values;
    }
}
