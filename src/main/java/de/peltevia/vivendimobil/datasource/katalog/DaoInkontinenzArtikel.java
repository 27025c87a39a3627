/*
 * Converts rows of the inkontinenz_artikel table to InkontinenzArtikel objects and back, and
 * supplies the create and drop SQL. toObject walks a running index over the ten columns in the
 * order of INKONTINENZ_ARTIKEL_COLUMNS, while toContentValues writes each field under its column
 * name. Each field has its own choice of DaoHelper reader or direct cursor call, and that pairing
 * must be kept if the fields are reordered.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.InkontinenzArtikel;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoInkontinenzArtikel extends AbstractGenericDao<InkontinenzArtikel> {
    public static final String TABLE_NAME = "inkontinenz_artikel";

    // FIELD
    public static final String COL_PRODUKTNAME = "Produktname";
    public static final String COL_FIRMA_ID = "FirmaId";
    public static final String COL_PREIS = "Preis";
    public static final String COL_TROCKENGEWICHT = "Trockengewicht";
    public static final String COL_WAEHRUNG = "Waehrung";
    public static final String COL_ISINAKTIV = "IsInaktiv";
    public static final String COL_BEREICHE = "Bereiche";

    /**
     * Ten columns: 0 _id, 1 ext_id, 2 mod_status, then 3 Produktname through 9 Bereiche. This
     * order matches both SQL_CREATE and the reads in toObject.
     */
    public static final String[] INKONTINENZ_ARTIKEL_COLUMNS =
            new String[]{"_id", "ext_id", "mod_status", COL_PRODUKTNAME, COL_FIRMA_ID, COL_PREIS, COL_TROCKENGEWICHT,
                    COL_WAEHRUNG, COL_ISINAKTIV, COL_BEREICHE};

    /**
     * Create statement.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, mod_status TEXT," +
            COL_PRODUKTNAME + " TEXT, " +
            COL_FIRMA_ID + " INTEGER, " +
            COL_PREIS + " TEXT, " +
            COL_TROCKENGEWICHT + " INTEGER, " +
            COL_WAEHRUNG + " INTEGER, " +
            COL_ISINAKTIV + " INTEGER, " +
            COL_BEREICHE + " TEXT" +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoInkontinenzArtikel(
            Class cls,
            String tableName,
            String[] colArray,
            Class keyClass) {

        super(cls, tableName, colArray, keyClass);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        // Running index over the ten columns; each read advances it by one.
        int i = 0;
        InkontinenzArtikel artikel = new InkontinenzArtikel();
        // Base Columns
        artikel.externalId = cursor.getInt(i++);
        artikel.ext_id = cursor.getLong(i++);
        artikel.ModFlag = cursor.getInt(i++);

        // Artikel specific fields
        artikel.Produktname = DaoHelper.getString(cursor, i++);
        artikel.FirmaId = DaoHelper.getInteger(cursor, i++);
        // Preis is declared TEXT and read as a BigDecimal by DaoHelper.getBigDecimal.
        // toContentValues passes the BigDecimal field to putValue, so the conversion to and from
        // the stored form happens in DaoHelper.
        artikel.Preis = DaoHelper.getBigDecimal(cursor, i++);
        artikel.Trockengewicht = DaoHelper.getInteger(cursor, i++);
        // Waehrung at index 7 is read with cursor.getInt, while FirmaId and Trockengewicht at
        // indices 4 and 6 use DaoHelper.getInteger.
        artikel.Waehrung = cursor.getInt(i++);
        // IsInaktiv at index 8 is an INTEGER column turned into a boolean by DaoHelper.getBoolean.
        artikel.IsInaktiv = DaoHelper.getBoolean(cursor, i++);
        artikel.Bereiche = DaoHelper.getString(cursor, i++);

        return artikel;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        InkontinenzArtikel artikel = (InkontinenzArtikel) object;
        ContentValues values = new ContentValues();

        // Base Columns
        DaoHelper.putValue(values, "_id", artikel.externalId);
        DaoHelper.putValue(values, "ext_id", artikel.ext_id);
        DaoHelper.putValue(values, "mod_status", artikel.ModFlag);
        // Artikel specific fields
        DaoHelper.putValue(values, COL_PRODUKTNAME, artikel.Produktname);
        DaoHelper.putValue(values, COL_FIRMA_ID, artikel.FirmaId);
        DaoHelper.putValue(values, COL_PREIS, artikel.Preis);
        DaoHelper.putValue(values, COL_TROCKENGEWICHT, artikel.Trockengewicht);
        DaoHelper.putValue(values, COL_WAEHRUNG, artikel.Waehrung);
        DaoHelper.putValue(values, COL_ISINAKTIV, artikel.IsInaktiv);
        DaoHelper.putValue(values, COL_BEREICHE, artikel.Bereiche);

        return values;
    }
}
