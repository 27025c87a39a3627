/*
 * Maps article rows of the "wawi_artikel" table to WaWiArtikel objects and back. Besides the key
 * columns, each row has a mod_status column that is read into ModFlag, two date columns (AbDatum
 * and BisDatum) read through DaoHelper.getMyDateTime, and a block of nutrition values. toObject
 * reads a cursor row by position and toContentValues writes the fields under the column names. The
 * column array, the CREATE statement and both methods must therefore keep the same twenty columns
 * in the same order.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WaWiArtikel;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWaWiArtikel extends AbstractGenericDao<WaWiArtikel>
{
    public static final String TABLE_NAME = "wawi_artikel";
    public static final String COL_LEISTUNG_ID = "LeistungId";
    public static final String COL_BEZEICHNUNG = "Bezeichnung";
    public static final String COL_KUERZEL = "Kuerzel";
    public static final String COL_AB_DATUM = "AbDatum";
    public static final String COL_BIS_DATUM = "BisDatum";
    public static final String COL_ZUSATZ = "Zusatz";
    public static final String COL_MERKMALE = "Merkmale";
    public static final String COL_MENGE_FLUESSIG = "MengeFluessig";
    public static final String COL_BEMERKUNG = "Bemerkung";
    public static final String COL_EINHEITEN = "Einheiten";
    public static final String COL_KALORIEN = "Kalorien";
    public static final String COL_BROTEINHEITEN = "Broteinheiten";
    public static final String COL_PROTEIN = "Protein";
    public static final String COL_FETT = "Fett";
    public static final String COL_KOHLENHYDRATE = "Kohlenhydrate";
    public static final String COL_CHOLESTERIN = "Cholesterin";
    public static final String COL_BALLASTSTOFFE = "Ballaststoffe";

    /**
     * Unlike the tag tables, this array has mod_status at position 2, which shifts every later
     * column by one. LeistungId is index 3 and Ballaststoffe is index 19, the last value that the
     * counter in toObject reaches.
     */
    public static final String wawiArtikelColumns[] = { "_id", "ext_id", "mod_status", COL_LEISTUNG_ID, COL_BEZEICHNUNG, COL_KUERZEL,
            COL_AB_DATUM, COL_BIS_DATUM, COL_ZUSATZ, COL_MERKMALE, COL_MENGE_FLUESSIG, COL_BEMERKUNG,
            COL_EINHEITEN, COL_KALORIEN, COL_BROTEINHEITEN, COL_PROTEIN, COL_FETT,
            COL_KOHLENHYDRATE, COL_CHOLESTERIN, COL_BALLASTSTOFFE};

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, mod_status TEXT, " + COL_LEISTUNG_ID + " INTEGER, "
            + COL_BEZEICHNUNG + " TEXT, " + COL_KUERZEL + " TEXT, " + COL_AB_DATUM + " TEXT, " + COL_BIS_DATUM + " TEXT, " + COL_ZUSATZ + " TEXT, " + COL_MERKMALE + " INTEGER, " + COL_MENGE_FLUESSIG + " INTEGER, "
            + COL_BEMERKUNG + " TEXT, " + COL_EINHEITEN + " INTEGER, " + COL_KALORIEN + " TEXT, " + COL_BROTEINHEITEN + " TEXT, "
            + COL_PROTEIN + " TEXT, " + COL_FETT + " TEXT, " + COL_KOHLENHYDRATE + " TEXT, " + COL_CHOLESTERIN + " TEXT, " + COL_BALLASTSTOFFE + " TEXT)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The column array passed in must be wawiArtikelColumns or use the same order, because
     * toObject does not look columns up by name.
     */
    public DaoWaWiArtikel(Class<WaWiArtikel> pGenericType, String pTableName, String[] pAllColumns, Class pIdType)
    {
        super(pGenericType, pTableName, pAllColumns, pIdType);
    }

    @Override
    public final Object toObject(Cursor cursor)
    {
        WaWiArtikel wa = null;
        wa = new WaWiArtikel();
        int index = 0;
        wa.externalId = cursor.getInt(index++);
        wa.ext_id = cursor.getLong(index++);
        // mod_status at index 2 fills ModFlag, and toContentValues writes ModFlag back under the
        // same column name.
        wa.ModFlag = cursor.getInt(index++);
        wa.LeistungId = cursor.getInt(index++);
        wa.Bezeichnung = DaoHelper.getString(cursor, index++);
        wa.Kuerzel = DaoHelper.getString(cursor, index++);
        // The two validity dates are TEXT columns in SQL_CREATE and are converted by
        // DaoHelper.getMyDateTime. toContentValues hands the same fields back to
        // DaoHelper.putValue.
        wa.AbDatum = DaoHelper.getMyDateTime(cursor, index++);
        wa.BisDatum = DaoHelper.getMyDateTime(cursor, index++);
        wa.Zusatz = DaoHelper.getString(cursor, index++);
        // Merkmale is read with getLong, so it keeps the full 64-bit range of the INTEGER column
        // instead of being cut to an int.
        wa.Merkmale = cursor.getLong(index++);
        wa.MengeFluessig =cursor.getInt(index++);
        wa.Bemerkung = DaoHelper.getString(cursor, index++);
        wa.Einheiten =  cursor.getInt(index++);
        // Indexes 13 to 19 hold the seven nutrition columns in the order Kalorien, Broteinheiten,
        // Protein, Fett, Kohlenhydrate, Cholesterin, Ballaststoffe. Reordering these lines without
        // changing the array silently swaps the values.
        wa.Kalorien =  cursor.getInt(index++);
        wa.Broteinheiten =  cursor.getInt(index++);
        wa.Protein =  cursor.getInt(index++);
        wa.Fett =  cursor.getInt(index++);
        wa.Kohlenhydrate =  cursor.getInt(index++);
        wa.Cholesterin =  cursor.getInt(index++);
        wa.Ballaststoffe =  cursor.getInt(index++);
        return wa;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB obj) {

        WaWiArtikel wa = (WaWiArtikel)obj;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", wa.externalId);
        DaoHelper.putValue(values, "ext_id", wa.ext_id);
        // The write order here does not matter, because ContentValues is keyed by column name;
        // only toObject depends on position.
        DaoHelper.putValue(values, "mod_status", wa.ModFlag);
        DaoHelper.putValue(values, COL_LEISTUNG_ID, wa.LeistungId);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, wa.Bezeichnung);
        DaoHelper.putValue(values, COL_KUERZEL, wa.Kuerzel);
        DaoHelper.putValue(values, COL_AB_DATUM, wa.AbDatum);
        DaoHelper.putValue(values, COL_BIS_DATUM, wa.BisDatum);
        DaoHelper.putValue(values, COL_ZUSATZ, wa.Zusatz);
        DaoHelper.putValue(values, COL_MERKMALE, wa.Merkmale);
        DaoHelper.putValue(values, COL_MENGE_FLUESSIG, wa.MengeFluessig);
        DaoHelper.putValue(values, COL_BEMERKUNG, wa.Bemerkung);
        DaoHelper.putValue(values, COL_EINHEITEN, wa.Einheiten);
        DaoHelper.putValue(values, COL_KALORIEN, wa.Kalorien);
        DaoHelper.putValue(values, COL_BROTEINHEITEN, wa.Broteinheiten);
        DaoHelper.putValue(values, COL_PROTEIN, wa.Protein);
        DaoHelper.putValue(values, COL_FETT, wa.Fett);
        DaoHelper.putValue(values, COL_KOHLENHYDRATE, wa.Kohlenhydrate);
        DaoHelper.putValue(values, COL_CHOLESTERIN, wa.Cholesterin);
        DaoHelper.putValue(values, COL_BALLASTSTOFFE, wa.Ballaststoffe);
        return values;
    }

}
