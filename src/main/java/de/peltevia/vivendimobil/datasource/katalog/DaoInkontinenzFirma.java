/*
 * Converts rows of the inkontinenz_firma table to InkontinenzFirma objects and back, and supplies
 * the create and drop SQL. toObject reads the five columns with a running index in the order of
 * INKONTINENZ_FIRMA_COLUMNS, and toContentValues writes them by name.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.InkontinenzFirma;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoInkontinenzFirma extends AbstractGenericDao<InkontinenzFirma> {
    public static final String TABLE_NAME = "inkontinenz_firma";

    // FIELD
    public static final String COL_NAME = "Name";
    public static final String COL_ISINAKTIV = "isInaktiv";

    /**
     * Order: 0 _id, 1 ext_id, 2 mod_status, 3 Name, 4 isInaktiv.
     */
    public static final String[] INKONTINENZ_FIRMA_COLUMNS =
            new String[]{"_id", "ext_id", "mod_status", COL_NAME, COL_ISINAKTIV};

    /**
     * Create statement.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, mod_status TEXT, " +
            COL_NAME + " TEXT, " +
            COL_ISINAKTIV + " INTEGER " +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoInkontinenzFirma(
            Class cls,
            String tableName,
            String[] colArray,
            Class keyClass) {

        super(cls, tableName, colArray, keyClass);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        // Running column index; the two type-specific fields follow the three base columns, at
        // indices 3 and 4.
        int i = 0;
        InkontinenzFirma firma = new InkontinenzFirma();
        // Base Columns
        firma.externalId = cursor.getInt(i++);
        firma.ext_id = cursor.getLong(i++);
        firma.ModFlag = cursor.getInt(i++);

        // Firma specific fields
        firma.Name = DaoHelper.getString(cursor, i++);
        // isInaktiv is stored as INTEGER and converted through DaoHelper.getBoolean;
        // toContentValues hands the same field back to putValue.
        firma.IsInaktiv = DaoHelper.getBoolean(cursor, i++);

        return firma;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // Throws ClassCastException if handed any ObjectDB that is not an InkontinenzFirma.
        InkontinenzFirma firma = (InkontinenzFirma) object;
        ContentValues values = new ContentValues();

        // Base Columns
        DaoHelper.putValue(values, "_id", firma.externalId);
        DaoHelper.putValue(values, "ext_id", firma.ext_id);
        DaoHelper.putValue(values, "mod_status", firma.ModFlag);

        // Firma specific fields
        DaoHelper.putValue(values, COL_NAME, firma.Name);
        DaoHelper.putValue(values, COL_ISINAKTIV, firma.IsInaktiv);

        return values;
    }
}
