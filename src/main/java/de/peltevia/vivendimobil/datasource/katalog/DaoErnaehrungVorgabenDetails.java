/*
 * Converts rows of the ernaehrung_vorgaben_details table into ErnaehrungVorgabenDetail objects,
 * and objects back into ContentValues. It also supplies the SQL that creates and drops the table.
 * The constructor hands everything to AbstractGenericDao, and the class keeps no state of its own.
 * toObject reads columns by position, so it only works on a cursor whose columns come in the order
 * of ERNAEHRUNG_VORGABEN_DETAIL_COLUMNS. toContentValues writes by column name, so the order of
 * its puts does not matter. The column array, SQL_CREATE and the two conversion methods must
 * change together whenever a column is added or removed.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgabenDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoErnaehrungVorgabenDetails extends AbstractGenericDao<ErnaehrungVorgabenDetail> {
    /**
     * Shared by SQL_CREATE and SQL_DROP, so renaming it here renames the table in both statements.
     */
    public static final String TABLE_NAME = "ernaehrung_vorgaben_details";

    // FIELD
    public static final String COL_VORGABE_ID = "ErnaehrungVorgabeId";
    public static final String COL_ARTIKEL_ID = "ArtikelId";
    public static final String COL_ANZAHL = "Anzahl";
    public static final String COL_REIHENFOLGE = "Reihenfolge";
    public static final String COL_EINHEIT = "Einheit";
    public static final String COL_BEZEICHNUNG = "Bezeichnung";
    public static final String COL_MENGE_FLUESSIG = "MengeFluessig";
    public static final String COL_WERT_1 = "Wert1";
    public static final String COL_WERT_2 = "Wert2";
    public static final String COL_WERT_3 = "Wert3";
    public static final String COL_WERT_4 = "Wert4";
    public static final String COL_WERT_5 = "Wert5";
    public static final String COL_KENNZEICHEN_1 = "Kennzeichen1";
    public static final String COL_KENNZEICHEN_2 = "Kennzeichen2";
    public static final String COL_KENNZEICHEN_3 = "Kennzeichen3";
    public static final String COL_ZUSATZ_1 = "Zusatz1";
    public static final String COL_ZUSATZ_2 = "Zusatz2";
    public static final String COL_ZUSATZ_3 = "Zusatz3";
    public static final String COL_ZUSATZ_4 = "Zusatz4";
    public static final String COL_ZUSATZ_5 = "Zusatz5";
    public static final String COL_HINWEIS_1 = "Hinweis1";
    public static final String COL_HINWEIS_2 = "Hinweis2";
    public static final String COL_HINWEIS_3 = "Hinweis3";
    public static final String COL_HINWEIS_4 = "Hinweis4";
    public static final String COL_HINWEIS_5 = "Hinweis5";
    public static final String COL_KALORIEN = "Kalorien";
    public static final String COL_BROTEINHEITEN = "Broteinheiten";
    public static final String COL_PROTEIN = "Protein";
    public static final String COL_FETT = "Fett";
    public static final String COL_KOHLENHYDRATE = "Kohlenhydrate";
    public static final String COL_CHOLESTERIN = "Cholesterin";
    public static final String COL_BALLASTSTOFFE = "Ballaststoffe";


    /**
     * Defines the positional layout of a row: index 0 is _id, 1 is ext_id, 2 is mod_status and 3
     * is ErnaehrungVorgabeId, running up to 34 for Ballaststoffe, 35 columns in all. toObject
     * reads exactly this sequence, so inserting a column anywhere but the end shifts every later
     * index and sends each following read to the wrong field.
     */
    public static final String[] ERNAEHRUNG_VORGABEN_DETAIL_COLUMNS =
            new String []{
                    "_id", "ext_id", "mod_status",
                    COL_VORGABE_ID, COL_ARTIKEL_ID, COL_ANZAHL, COL_REIHENFOLGE, COL_EINHEIT,
                    COL_BEZEICHNUNG, COL_MENGE_FLUESSIG, COL_WERT_1, COL_WERT_2, COL_WERT_3,
                    COL_WERT_4, COL_WERT_5, COL_KENNZEICHEN_1, COL_KENNZEICHEN_2, COL_KENNZEICHEN_3,
                    COL_ZUSATZ_1, COL_ZUSATZ_2, COL_ZUSATZ_3, COL_ZUSATZ_4, COL_ZUSATZ_5,
                    COL_HINWEIS_1, COL_HINWEIS_2, COL_HINWEIS_3, COL_HINWEIS_4, COL_HINWEIS_5,
                    COL_KALORIEN, COL_BROTEINHEITEN, COL_PROTEIN, COL_FETT, COL_KOHLENHYDRATE,
                    COL_CHOLESTERIN, COL_BALLASTSTOFFE
            };

    /**
     * Create statement.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, mod_status TEXT, " +
            COL_VORGABE_ID + " INTEGER, " +
            COL_ARTIKEL_ID + " INTEGER, " +
            COL_ANZAHL + " INTEGER, " +
            COL_REIHENFOLGE + " INTEGER, " +
            COL_EINHEIT + " TEXT, " +
            COL_BEZEICHNUNG + " TEXT, " +
            COL_MENGE_FLUESSIG + " INTEGER, " +
            COL_WERT_1 + " INTEGER, " +
            COL_WERT_2 + " INTEGER, " +
            COL_WERT_3 + " INTEGER, " +
            COL_WERT_4 + " INTEGER, " +
            COL_WERT_5 + " INTEGER, " +
            COL_KENNZEICHEN_1 + " INTEGER, " +
            COL_KENNZEICHEN_2 + " INTEGER, " +
            COL_KENNZEICHEN_3 + " INTEGER, " +
            COL_ZUSATZ_1 + " TEXT, " +
            COL_ZUSATZ_2 + " TEXT, " +
            COL_ZUSATZ_3 + " TEXT, " +
            COL_ZUSATZ_4 + " TEXT, " +
            COL_ZUSATZ_5 + " TEXT, " +
            COL_HINWEIS_1 + " TEXT, " +
            COL_HINWEIS_2 + " TEXT, " +
            COL_HINWEIS_3 + " TEXT, " +
            COL_HINWEIS_4 + " TEXT, " +
            COL_HINWEIS_5 + " TEXT, " +
            COL_KALORIEN + " TEXT, " +
            COL_BROTEINHEITEN + " TEXT, " +
            COL_PROTEIN + " TEXT, " +
            COL_FETT + " TEXT, " +
            COL_KOHLENHYDRATE + " TEXT, " +
            COL_CHOLESTERIN + " TEXT, " +
            COL_BALLASTSTOFFE + " TEXT" +
            ")";

    /**
     * IF EXISTS makes the drop a no-op on a database where the table was never created, so it can
     * run unconditionally before SQL_CREATE when the schema is rebuilt.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    /**
     * Passes the entity class, table name, column array and key class unchanged to
     * AbstractGenericDao; nothing is checked or stored here.
     */
    public DaoErnaehrungVorgabenDetails(
            Class cls,
            String tableName,
            String[] colArray,
            Class keyClass) {
        super(cls, tableName, colArray, keyClass);
    }

    /**
     * Builds a new detail from the cursor's current row. The caller must already have moved the
     * cursor onto a row, and this method neither moves nor closes the cursor.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        // Running column index: each read uses the current value and then advances it. The order
        // of the statements below is therefore the column order and must mirror
        // ERNAEHRUNG_VORGABEN_DETAIL_COLUMNS.
        int i = 0;
        ErnaehrungVorgabenDetail detail = new ErnaehrungVorgabenDetail();
        // Base Columns
        detail.externalId = cursor.getInt(i++);
        detail.ext_id = cursor.getLong(i++);
        detail.ModFlag = cursor.getInt(i++);

        // Object Specific Columns
        detail.ErnaehrungVorgabeId = cursor.getInt(i++);
        detail.Artikel = cursor.getInt(i++);
        detail.Anzahl = cursor.getInt(i++);
        detail.Reihenfolge = cursor.getInt(i++);

        // Einheit and Bezeichnung, at indices 7 and 8, are read through DaoHelper.getString, so
        // how an SQL NULL comes out is decided there.
        detail.Einheit = DaoHelper.getString(cursor, i++);
        detail.Bezeichnung = DaoHelper.getString(cursor, i++);

        // Indices 9 to 17 hold MengeFluessig, the five Wert values and the three Kennzeichen
        // values, all read as plain int.
        detail.MengeFluessig = cursor.getInt(i++);
        detail.Wert1 = cursor.getInt(i++);
        detail.Wert2 = cursor.getInt(i++);
        detail.Wert3 = cursor.getInt(i++);
        detail.Wert4 = cursor.getInt(i++);
        detail.Wert5 = cursor.getInt(i++);

        detail.Kennzeichen1 = cursor.getInt(i++);
        detail.Kennzeichen2 = cursor.getInt(i++);
        detail.Kennzeichen3 = cursor.getInt(i++);

        // Indices 18 to 27 hold the five Zusatz texts followed by the five Hinweis texts.
        detail.Zusatz1 = DaoHelper.getString(cursor, i++);
        detail.Zusatz2 = DaoHelper.getString(cursor, i++);
        detail.Zusatz3 = DaoHelper.getString(cursor, i++);
        detail.Zusatz4 = DaoHelper.getString(cursor, i++);
        detail.Zusatz5 = DaoHelper.getString(cursor, i++);

        detail.Hinweis1 = DaoHelper.getString(cursor, i++);
        detail.Hinweis2 = DaoHelper.getString(cursor, i++);
        detail.Hinweis3 = DaoHelper.getString(cursor, i++);
        detail.Hinweis4 = DaoHelper.getString(cursor, i++);
        detail.Hinweis5 = DaoHelper.getString(cursor, i++);

        // Indices 28 to 34 carry the seven nutrition values, Kalorien through Ballaststoffe, each
        // read with cursor.getInt.
        detail.Kalorien = cursor.getInt(i++);
        detail.Broteinheiten = cursor.getInt(i++);
        detail.Protein = cursor.getInt(i++);
        detail.Fett = cursor.getInt(i++);
        detail.Kohlenhydrate = cursor.getInt(i++);
        detail.Cholesterin = cursor.getInt(i++);
        detail.Ballaststoffe = cursor.getInt(i++);

        // Here i equals 35, the number of columns consumed.
        return detail;
    }

    /**
     * Flattens a detail into column-name/value pairs, keyed by the same constants used in the
     * column array and SQL_CREATE.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // The unchecked cast throws ClassCastException for any other ObjectDB subtype, so callers
        // must pass an ErnaehrungVorgabenDetail.
        ErnaehrungVorgabenDetail detail = (ErnaehrungVorgabenDetail) object;
        // ContentValues keeps one value per key, so a repeated put for the same column replaces
        // the earlier value instead of adding a second entry.
        ContentValues values = new ContentValues();

        // Base Columns
        DaoHelper.putValue(values, "_id", detail.externalId);
        DaoHelper.putValue(values, "ext_id", detail.ext_id);
        DaoHelper.putValue(values, "mod_status", detail.ModFlag);

        // Object Specific Columns
        DaoHelper.putValue(values, COL_VORGABE_ID, detail.ErnaehrungVorgabeId);
        DaoHelper.putValue(values, COL_ARTIKEL_ID, detail.Artikel);
        DaoHelper.putValue(values, COL_ANZAHL, detail.Anzahl);
        DaoHelper.putValue(values, COL_REIHENFOLGE, detail.Reihenfolge);

        DaoHelper.putValue(values, COL_EINHEIT, detail.Einheit);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, detail.Bezeichnung);

        DaoHelper.putValue(values, COL_MENGE_FLUESSIG, detail.MengeFluessig);
        DaoHelper.putValue(values, COL_WERT_1, detail.Wert1);
        DaoHelper.putValue(values, COL_WERT_2, detail.Wert2);
        DaoHelper.putValue(values, COL_WERT_3, detail.Wert3);
        DaoHelper.putValue(values, COL_WERT_4, detail.Wert4);
        DaoHelper.putValue(values, COL_WERT_5, detail.Wert5);

        DaoHelper.putValue(values, COL_KENNZEICHEN_1, detail.Kennzeichen1);
        DaoHelper.putValue(values, COL_KENNZEICHEN_2, detail.Kennzeichen2);
        DaoHelper.putValue(values, COL_KENNZEICHEN_3, detail.Kennzeichen3);

        DaoHelper.putValue(values, COL_ZUSATZ_1, detail.Zusatz1);
        DaoHelper.putValue(values, COL_ZUSATZ_2, detail.Zusatz2);
        DaoHelper.putValue(values, COL_ZUSATZ_3, detail.Zusatz3);
        DaoHelper.putValue(values, COL_ZUSATZ_4, detail.Zusatz4);
        DaoHelper.putValue(values, COL_ZUSATZ_5, detail.Zusatz5);

        DaoHelper.putValue(values, COL_HINWEIS_1, detail.Hinweis1);
        DaoHelper.putValue(values, COL_HINWEIS_2, detail.Hinweis2);
        DaoHelper.putValue(values, COL_HINWEIS_3, detail.Hinweis3);
        DaoHelper.putValue(values, COL_HINWEIS_4, detail.Hinweis4);
        DaoHelper.putValue(values, COL_HINWEIS_5, detail.Hinweis5);

        DaoHelper.putValue(values, COL_HINWEIS_5, detail.Hinweis5);
        DaoHelper.putValue(values, COL_KALORIEN, detail.Kalorien);
        DaoHelper.putValue(values, COL_BROTEINHEITEN, detail.Broteinheiten);
        DaoHelper.putValue(values, COL_PROTEIN, detail.Protein);
        DaoHelper.putValue(values, COL_FETT, detail.Fett);
        DaoHelper.putValue(values, COL_KOHLENHYDRATE, detail.Kohlenhydrate);
        DaoHelper.putValue(values, COL_CHOLESTERIN, detail.Cholesterin);
        DaoHelper.putValue(values, COL_BALLASTSTOFFE, detail.Ballaststoffe);

        // A fresh map is built on each call and the DAO keeps no reference to it.
        return values;
    }
}
