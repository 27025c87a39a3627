package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgabenDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * DAO for the ernaehrung_vorgaben_details table. It maps each row to an ErnaehrungVorgabenDetail
 * and back. The column order in ERNAEHRUNG_VORGABEN_DETAIL_COLUMNS, SQL_CREATE and toObject must
 * stay the same.
 */
public class DaoErnaehrungVorgabenDetails extends AbstractGenericDao<ErnaehrungVorgabenDetail> {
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
     * toObject reads by position, so a cursor must carry these 35 columns in exactly this order: 3
     * base columns, then 32 specific ones. Inserting a name in the middle shifts every later
     * index.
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
     * IF EXISTS lets the drop run on a database where the table was never created.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    /**
     * tableName and colArray go straight to the base class. Callers should pass TABLE_NAME and
     * ERNAEHRUNG_VORGABEN_DETAIL_COLUMNS, or the fixed positions in toObject no longer line up
     * with the cursor.
     */
    public DaoErnaehrungVorgabenDetails(
            Class cls,
            String tableName,
            String[] colArray,
            Class keyClass) {
        super(cls, tableName, colArray, keyClass);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        // The counter i advances by one per read. For example, Einheit is at index 7, Kennzeichen1
        // at 15, the Zusatz fields at 18 to 22, Hinweis at 23 to 27 and Ballaststoffe at 34, the
        // last of 35.
        int i = 0;
        ErnaehrungVorgabenDetail obj = new ErnaehrungVorgabenDetail();
        // Base Columns
        obj.externalId = cursor.getInt(i++);
        // The _id column at index 0 fills externalId. ext_id is a separate column, read here as a
        // long.
        obj.ext_id = cursor.getLong(i++);
        obj.ModFlag = cursor.getInt(i++);

        // Object Specific Columns
        obj.ErnaehrungVorgabeId = cursor.getInt(i++);
        // The field Artikel is filled from COL_ARTIKEL_ID.
        obj.Artikel = cursor.getInt(i++);
        obj.Anzahl = cursor.getInt(i++);
        obj.Reihenfolge = cursor.getInt(i++);

        // Einheit and Bezeichnung are the only TEXT values in the first block, so they go through
        // DaoHelper.getString.
        obj.Einheit = DaoHelper.getString(cursor, i++);
        obj.Bezeichnung = DaoHelper.getString(cursor, i++);

        obj.MengeFluessig = cursor.getInt(i++);
        obj.Wert1 = cursor.getInt(i++);
        obj.Wert2 = cursor.getInt(i++);
        obj.Wert3 = cursor.getInt(i++);
        obj.Wert4 = cursor.getInt(i++);
        obj.Wert5 = cursor.getInt(i++);

        obj.Kennzeichen1 = cursor.getInt(i++);
        obj.Kennzeichen2 = cursor.getInt(i++);
        obj.Kennzeichen3 = cursor.getInt(i++);

        obj.Zusatz1 = DaoHelper.getString(cursor, i++);
        obj.Zusatz2 = DaoHelper.getString(cursor, i++);
        obj.Zusatz3 = DaoHelper.getString(cursor, i++);
        obj.Zusatz4 = DaoHelper.getString(cursor, i++);
        obj.Zusatz5 = DaoHelper.getString(cursor, i++);

        obj.Hinweis1 = DaoHelper.getString(cursor, i++);
        obj.Hinweis2 = DaoHelper.getString(cursor, i++);
        obj.Hinweis3 = DaoHelper.getString(cursor, i++);
        obj.Hinweis4 = DaoHelper.getString(cursor, i++);
        obj.Hinweis5 = DaoHelper.getString(cursor, i++);

        obj.Kalorien = cursor.getInt(i++);
        obj.Broteinheiten = cursor.getInt(i++);
        obj.Protein = cursor.getInt(i++);
        obj.Fett = cursor.getInt(i++);
        obj.Kohlenhydrate = cursor.getInt(i++);
        obj.Cholesterin = cursor.getInt(i++);
        obj.Ballaststoffe = cursor.getInt(i++);

        return obj;
    }

    /**
     * Inverse of toObject; externalId is paired with _id again. ContentValues is keyed by column
     * name, so the order of the puts does not matter, unlike the reads in toObject.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        ErnaehrungVorgabenDetail obj = (ErnaehrungVorgabenDetail) object;
        ContentValues values = new ContentValues();

        // Base Columns
        DaoHelper.putValue(values, "_id", obj.externalId);
        DaoHelper.putValue(values, "ext_id", obj.ext_id);
        DaoHelper.putValue(values, "mod_status", obj.ModFlag);

        // Object Specific Columns
        DaoHelper.putValue(values, COL_VORGABE_ID, obj.ErnaehrungVorgabeId);
        DaoHelper.putValue(values, COL_ARTIKEL_ID, obj.Artikel);
        DaoHelper.putValue(values, COL_ANZAHL, obj.Anzahl);
        DaoHelper.putValue(values, COL_REIHENFOLGE, obj.Reihenfolge);

        DaoHelper.putValue(values, COL_EINHEIT, obj.Einheit);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, obj.Bezeichnung);

        DaoHelper.putValue(values, COL_MENGE_FLUESSIG, obj.MengeFluessig);
        DaoHelper.putValue(values, COL_WERT_1, obj.Wert1);
        DaoHelper.putValue(values, COL_WERT_2, obj.Wert2);
        DaoHelper.putValue(values, COL_WERT_3, obj.Wert3);
        DaoHelper.putValue(values, COL_WERT_4, obj.Wert4);
        DaoHelper.putValue(values, COL_WERT_5, obj.Wert5);

        DaoHelper.putValue(values, COL_KENNZEICHEN_1, obj.Kennzeichen1);
        DaoHelper.putValue(values, COL_KENNZEICHEN_2, obj.Kennzeichen2);
        DaoHelper.putValue(values, COL_KENNZEICHEN_3, obj.Kennzeichen3);

        DaoHelper.putValue(values, COL_ZUSATZ_1, obj.Zusatz1);
        DaoHelper.putValue(values, COL_ZUSATZ_2, obj.Zusatz2);
        DaoHelper.putValue(values, COL_ZUSATZ_3, obj.Zusatz3);
        DaoHelper.putValue(values, COL_ZUSATZ_4, obj.Zusatz4);
        DaoHelper.putValue(values, COL_ZUSATZ_5, obj.Zusatz5);

        DaoHelper.putValue(values, COL_HINWEIS_1, obj.Hinweis1);
        DaoHelper.putValue(values, COL_HINWEIS_2, obj.Hinweis2);
        DaoHelper.putValue(values, COL_HINWEIS_3, obj.Hinweis3);
        DaoHelper.putValue(values, COL_HINWEIS_4, obj.Hinweis4);
        DaoHelper.putValue(values, COL_HINWEIS_5, obj.Hinweis5);

        DaoHelper.putValue(values, COL_HINWEIS_5, obj.Hinweis5);
        DaoHelper.putValue(values, COL_KALORIEN, obj.Kalorien);
        DaoHelper.putValue(values, COL_BROTEINHEITEN, obj.Broteinheiten);
        DaoHelper.putValue(values, COL_PROTEIN, obj.Protein);
        DaoHelper.putValue(values, COL_FETT, obj.Fett);
        DaoHelper.putValue(values, COL_KOHLENHYDRATE, obj.Kohlenhydrate);
        DaoHelper.putValue(values, COL_CHOLESTERIN, obj.Cholesterin);
        DaoHelper.putValue(values, COL_BALLASTSTOFFE, obj.Ballaststoffe);

        return values;
    }
}
