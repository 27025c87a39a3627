/*
 * Maps one row of the medikament_bild table to a MedikamentBild object and back, and supplies the
 * SQL to create and drop that table. The static columnNames array, SQL_CREATE and the index walk
 * in toObject name the same 29 columns in the same order, from _id through AktualisiertAm.
 * toObject reads purely by position, so those three must stay aligned. toContentValues writes by
 * column name instead, so its order is free. It fills the three Hash columns from Bild1..3 and the
 * three BLOB columns from DecodedBild1..3, the mirror of what toObject reads.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikamentBild extends AbstractGenericDao<MedikamentBild> {
    /**
     * Only forwards its arguments to AbstractGenericDao; nothing here checks them against
     * TABLE_NAME or the static columnNames, although toObject decodes columns strictly by position
     * in that static order.
     */
    public DaoMedikamentBild(Class entityClass, String tableName, String[] columnNames, Class idClass) {
        super(entityClass, tableName, columnNames, idClass);
    }

    public static final String TABLE_NAME = "medikament_bild";

    public static final String COL_MedikamentId = "MedikamentId";
    public static final String COL_KerbenAnzahl = "KerbenAnzahl";
    public static final String COL_KerbenForm = "KerbenForm";
    public static final String COL_KerbenLage = "KerbenLage";
    public static final String COL_KerbenSpaltung = "KerbenSpaltung";
    public static final String COL_Breite = "Breite";
    public static final String COL_Laenge = "Laenge";
    public static final String COL_Hoehe = "Hoehe";
    public static final String COL_Durchmesser = "Durchmesser";
    public static final String COL_Masse = "Masse";
    /**
     * SQL_CREATE, columnNames and toContentValues all go through this constant, so the stored
     * column name is the string it holds; raw SQL against this table must use that string rather
     * than the constant's name.
     */
    public static final String COL_ZusatzMerkmale = "ZustatzMerkmale";
    public static final String COL_ZusatzAbbildungen = "ZusatzAbbildungen";
    public static final String COL_Farben_1 = "Farben1";
    public static final String COL_Farben_2 = "Farben2";
    public static final String COL_Farben_3 = "Farben3";
    public static final String COL_Formen_1 = "Formen1";
    public static final String COL_Formen_2 = "Formen2";
    public static final String COL_Formen_3 = "Formen3";
    public static final String COL_Kennzeichnung_1 = "Kennzeichnung1";
    public static final String COL_Kennzeichnung_2 = "Kennzeichnung2";
    public static final String COL_Bild_1 = "Bild1";
    public static final String COL_Bild_2 = "Bild2";
    public static final String COL_Bild_3 = "Bild3";
    public static final String COL_Hash_1 = "Hash1";
    public static final String COL_Hash_2 = "Hash2";
    public static final String COL_Hash_3 = "Hash3";
    public static final String COL_AktualisiertAm = "AktualisiertAm";

    /**
     * Declares 29 columns: _id as autoincrementing key, then ext_id, then the data columns. The
     * measurements and MedikamentId are INTEGER, Bild1..3 are BLOB and the rest, including
     * AktualisiertAm, are TEXT. A new column needs an entry at the same place in columnNames and a
     * read at the same index in toObject.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            COL_MedikamentId + " INTEGER, " +
            COL_KerbenAnzahl + " TEXT, " +
            COL_KerbenForm + " TEXT, " +
            COL_KerbenLage + " TEXT, " +
            COL_KerbenSpaltung + " TEXT, " +
            COL_Breite + " INTEGER, " +
            COL_Laenge + " INTEGER, " +
            COL_Hoehe + " INTEGER, " +
            COL_Durchmesser + " INTEGER, " +
            COL_Masse + " INTEGER, " +
            COL_ZusatzMerkmale + " TEXT, " +
            COL_ZusatzAbbildungen + " TEXT, " +
            COL_Farben_1 + " TEXT, " +
            COL_Farben_2 + " TEXT, " +
            COL_Farben_3 + " TEXT, " +
            COL_Formen_1 + " TEXT, " +
            COL_Formen_2 + " TEXT, " +
            COL_Formen_3 + " TEXT, " +
            COL_Kennzeichnung_1 + " TEXT, " +
            COL_Kennzeichnung_2 + " TEXT, " +
            COL_Bild_1 + " BLOB, " +
            COL_Bild_2 + " BLOB, " +
            COL_Bild_3 + " BLOB, " +
            COL_Hash_1 + " TEXT, " +
            COL_Hash_2 + " TEXT, " +
            COL_Hash_3 + " TEXT, " +
            COL_AktualisiertAm + " TEXT)";

    /**
     * IF EXISTS lets this run without error on a database where the table was never created.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Projection order that toObject depends on: index 0 is _id, 1 is ext_id, 22 to 24 are the
     * Bild BLOBs, 25 to 27 the Hash columns and 28 AktualisiertAm. Inserting a name anywhere but
     * the end shifts every later index in toObject.
     */
    public static final String[] columnNames = {
            "_id",
            "ext_id",
            DaoMedikamentBild.COL_MedikamentId,
            DaoMedikamentBild.COL_KerbenAnzahl,
            DaoMedikamentBild.COL_KerbenForm,
            DaoMedikamentBild.COL_KerbenLage,
            DaoMedikamentBild.COL_KerbenSpaltung,
            DaoMedikamentBild.COL_Breite,
            DaoMedikamentBild.COL_Laenge,
            DaoMedikamentBild.COL_Hoehe,
            DaoMedikamentBild.COL_Durchmesser,
            DaoMedikamentBild.COL_Masse,
            DaoMedikamentBild.COL_ZusatzMerkmale,
            DaoMedikamentBild.COL_ZusatzAbbildungen,
            DaoMedikamentBild.COL_Farben_1,
            DaoMedikamentBild.COL_Farben_2,
            DaoMedikamentBild.COL_Farben_3,
            DaoMedikamentBild.COL_Formen_1,
            DaoMedikamentBild.COL_Formen_2,
            DaoMedikamentBild.COL_Formen_3,
            DaoMedikamentBild.COL_Kennzeichnung_1,
            DaoMedikamentBild.COL_Kennzeichnung_2,
            DaoMedikamentBild.COL_Bild_1,
            DaoMedikamentBild.COL_Bild_2,
            DaoMedikamentBild.COL_Bild_3,
            DaoMedikamentBild.COL_Hash_1,
            DaoMedikamentBild.COL_Hash_2,
            DaoMedikamentBild.COL_Hash_3,
            DaoMedikamentBild.COL_AktualisiertAm
    };

    // Overrides
    @Override
    public final Object toObject(Cursor c) {
        // Assumes the cursor is already positioned on a row and carries the columns in columnNames
        // order; the cursor is neither moved nor closed here.
        MedikamentBild medikamentBild = new MedikamentBild();
        // Each read uses idx and then increments it, so idx ends at 29 after the last read. Adding
        // or removing one read shifts every following field onto the wrong column.
        int idx = 0;
        // The _id column goes into externalId, and toContentValues writes externalId back under
        // _id, so a row read and written again keeps its key.
        medikamentBild.externalId = c.getInt(idx++);
        medikamentBild.ext_id = c.getLong(idx++);
        medikamentBild.MedikamentId = c.getInt(idx++);
        medikamentBild.KerbenAnzahl = c.getString(idx++);
        medikamentBild.KerbenForm = c.getString(idx++);
        medikamentBild.KerbenLage = c.getString(idx++);
        medikamentBild.KerbenSpaltung = c.getString(idx++);
        medikamentBild.Breite = c.getInt(idx++);
        medikamentBild.Laenge = c.getInt(idx++);
        medikamentBild.Hoehe = c.getInt(idx++);
        medikamentBild.Durchmesser = c.getInt(idx++);
        medikamentBild.Masse = c.getInt(idx++);
        medikamentBild.ZusatzMerkmale = c.getString(idx++);
        medikamentBild.ZusatzAbbildungen = c.getString(idx++);
        medikamentBild.Farben1 = c.getString(idx++);
        medikamentBild.Farben2 = c.getString(idx++);
        medikamentBild.Farben3 = c.getString(idx++);
        medikamentBild.Formen1 = c.getString(idx++);
        medikamentBild.Formen2 = c.getString(idx++);
        medikamentBild.Formen3 = c.getString(idx++);
        medikamentBild.Kennzeichnung1 = c.getString(idx++);
        medikamentBild.Kennzeichnung2 = c.getString(idx++);
        // Indexes 22 to 24 are the BLOB columns, read through DaoHelper.getBlob rather than a
        // Cursor getter.
        medikamentBild.DecodedBild1 = DaoHelper.getBlob(c, idx++);
        medikamentBild.DecodedBild2 = DaoHelper.getBlob(c, idx++);
        medikamentBild.DecodedBild3 = DaoHelper.getBlob(c, idx++);
        // the Bild1..3 fields hold the hash columns
        medikamentBild.Bild1 = c.getString(idx++);
        medikamentBild.Bild2 = c.getString(idx++);
        medikamentBild.Bild3 = c.getString(idx++);
        // Index 28, AktualisiertAm, is stored as TEXT and converted by DaoHelper.getMyDateTime;
        // toContentValues writes it back through DaoHelper.putValue.
        medikamentBild.AktualisiertAm = DaoHelper.getMyDateTime(c, idx++);
        return medikamentBild;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB modelClass) {
        // The cast throws ClassCastException if any other ObjectDB subtype is passed.
        MedikamentBild medikamentBild = (MedikamentBild)modelClass;
        // Keys are column names, so unlike toObject the order of the put calls below does not
        // matter.
        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", medikamentBild.externalId);
        DaoHelper.putValue(contentValues, "ext_id", medikamentBild.ext_id);
        DaoHelper.putValue(contentValues, COL_MedikamentId, medikamentBild.MedikamentId);
        // DaoHelper.putStringOrEmpty takes key, value and then the ContentValues, while
        // DaoHelper.putValue takes the ContentValues first, so keep the argument order of
        // whichever helper is called.
        DaoHelper.putStringOrEmpty(COL_KerbenAnzahl, medikamentBild.KerbenAnzahl, contentValues);
        DaoHelper.putStringOrEmpty(COL_KerbenForm, medikamentBild.KerbenForm, contentValues);
        DaoHelper.putStringOrEmpty(COL_KerbenLage, medikamentBild.KerbenLage, contentValues);
        DaoHelper.putStringOrEmpty(COL_KerbenSpaltung, medikamentBild.KerbenSpaltung, contentValues);
        DaoHelper.putValue(contentValues, COL_Breite, medikamentBild.Breite);
        DaoHelper.putValue(contentValues, COL_Laenge, medikamentBild.Laenge);
        DaoHelper.putValue(contentValues, COL_Hoehe, medikamentBild.Hoehe);
        DaoHelper.putValue(contentValues, COL_Durchmesser, medikamentBild.Durchmesser);
        DaoHelper.putValue(contentValues, COL_Masse, medikamentBild.Masse);
        DaoHelper.putStringOrEmpty(COL_ZusatzMerkmale, medikamentBild.ZusatzMerkmale, contentValues);
        DaoHelper.putStringOrEmpty(COL_ZusatzAbbildungen, medikamentBild.ZusatzAbbildungen, contentValues);
        DaoHelper.putStringOrEmpty(COL_Farben_1, medikamentBild.Farben1, contentValues);
        DaoHelper.putStringOrEmpty(COL_Farben_2, medikamentBild.Farben2, contentValues);
        DaoHelper.putStringOrEmpty(COL_Farben_3, medikamentBild.Farben3, contentValues);
        DaoHelper.putStringOrEmpty(COL_Formen_1, medikamentBild.Formen1, contentValues);
        DaoHelper.putStringOrEmpty(COL_Formen_2, medikamentBild.Formen2, contentValues);
        DaoHelper.putStringOrEmpty(COL_Formen_3, medikamentBild.Formen3, contentValues);
        DaoHelper.putStringOrEmpty(COL_Kennzeichnung_1, medikamentBild.Kennzeichnung1, contentValues);
        DaoHelper.putStringOrEmpty(COL_Kennzeichnung_2, medikamentBild.Kennzeichnung2, contentValues);
        // Bild1..3 are written to the Hash columns, the reverse of the reads in toObject, so a
        // read-then-write round trip keeps each hash in its column.
        DaoHelper.putStringOrEmpty(COL_Hash_1, medikamentBild.Bild1, contentValues);
        DaoHelper.putStringOrEmpty(COL_Hash_2, medikamentBild.Bild2, contentValues);
        DaoHelper.putStringOrEmpty(COL_Hash_3, medikamentBild.Bild3, contentValues);
        DaoHelper.putValue(contentValues, COL_AktualisiertAm, medikamentBild.AktualisiertAm);
        // The BLOB columns are put directly with ContentValues.put rather than through DaoHelper,
        // taking the DecodedBild1..3 fields as values.
        contentValues.put(COL_Bild_1, medikamentBild.DecodedBild1);
        contentValues.put(COL_Bild_2, medikamentBild.DecodedBild2);
        contentValues.put(COL_Bild_3, medikamentBild.DecodedBild3);
        return contentValues;
    }
}
