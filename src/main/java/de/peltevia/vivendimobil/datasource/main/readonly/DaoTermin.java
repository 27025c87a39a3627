/*
 * Stores Termin objects in the termin table and rebuilds them from cursor rows, extending
 * AbstractGenericCachingDao, to which the constructor passes the class, table name and
 * COLUMN_NAMES. toObject reads fourteen columns at fixed indexes 0 to 13. toContentValues writes
 * the ids and text fields through DaoHelper.putValue and the numeric and flag fields with
 * ContentValues.put directly. Beginn and Erinnerung stay plain strings in both directions, with no
 * date parsing.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Termin;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoTermin extends AbstractGenericCachingDao<Termin> {
    public static final String TABLE_NAME = "termin";

    public static final String COL_BETREFF = "betreff";
    public static final String COL_ORT = "ort";
    public static final String COL_ORDNER = "ordner";
    public static final String COL_KATEGORIE = "kategorie";
    public static final String COL_PERIODE = "periode";
    public static final String COL_ANZEIGE = "anzeige";
    public static final String COL_GANZTAGS = "ganztags";
    public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
    public static final String COL_ERINNERUNG = "erinnerung";
    public static final String COL_BEGINN = "beginn";
    public static final String COL_DAUER = "dauer";
    public static final String COL_INHALT = "inhalt";

    /**
     * _ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the SQLite rowid: a row
     * inserted without _ID normally gets one more than the current largest id, and ids of deleted
     * rows can be reused.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY, " +
            "ext_id INTEGER, " +
            COL_BETREFF + " TEXT, " +
            COL_ORT + " TEXT, " +
            COL_ORDNER + " TEXT, " +
            COL_KATEGORIE + " INTEGER, " +
            COL_PERIODE + " INTEGER, " +
            COL_ANZEIGE + " INTEGER, " +
            COL_GANZTAGS + " INTEGER, " +
            COL_MITARBEITER_REF + " INTEGER, " +
            COL_ERINNERUNG + " TEXT, " +
            COL_BEGINN + " TEXT, " +
            COL_DAUER + " INTEGER, " +
            COL_INHALT + " TEXT )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Although declared after SQL_CREATE, this array must list the columns in the order toObject
     * reads them, for example ganztags at index 8 and dauer at index 12.
     */
    public static final String[]  COLUMN_NAMES = new String[] {BaseColumns._ID, "ext_id", COL_BETREFF, COL_ORT, COL_ORDNER, COL_KATEGORIE, COL_PERIODE, COL_ANZEIGE, COL_GANZTAGS, COL_MITARBEITER_REF, COL_ERINNERUNG, COL_BEGINN, COL_DAUER, COL_INHALT};

    public DaoTermin() {
        super(Termin.class, TABLE_NAME, COLUMN_NAMES);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        Termin t = new Termin();
        t.externalId = cursor.getInt(0); // Auto
        t.ext_id = DaoHelper.getLong(cursor, 1);
        t.Betreff = cursor.getString(2);
        t.Ort = cursor.getString(3);
        t.Ordner = cursor.getString(4);
        t.iKategorie = cursor.getInt(5);
        t.iPeriode = cursor.getInt(6);
        t.iAnzeige = cursor.getInt(7);
        // ganztags is an INTEGER column turned into a flag by DaoHelper.getBoolean, while
        // toContentValues writes bGanztags with ContentValues.put.
        t.bGanztags = DaoHelper.getBoolean(cursor, 8);
        t.iMitarbeiter = cursor.getInt(9);
        t.Erinnerung = cursor.getString(10);
        // Beginn and Erinnerung are kept as raw strings; nothing here checks or parses their
        // format.
        t.Beginn = cursor.getString(11);
        t.Dauer = cursor.getInt(12);
        t.Inhalt = cursor.getString(13);
        return t;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        Termin t = (Termin) o;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, t.externalId);
        DaoHelper.putValue(values, "ext_id", t.ext_id);

        DaoHelper.putValue(values, COL_BETREFF, t.Betreff);
        DaoHelper.putValue(values, COL_ORT, t.Ort);
        DaoHelper.putValue(values, COL_ORDNER, t.Ordner);
        // These fields are written with ContentValues.put, so each key is always present, whereas
        // the text and id fields go through DaoHelper.putValue.
        values.put(COL_KATEGORIE, t.iKategorie);
        values.put(COL_PERIODE, t.iPeriode);
        values.put(COL_ANZEIGE, t.iAnzeige);
        values.put(COL_GANZTAGS, t.bGanztags);
        values.put(COL_MITARBEITER_REF, t.iMitarbeiter);
        DaoHelper.putValue(values, COL_ERINNERUNG, t.Erinnerung);
        DaoHelper.putValue(values, COL_BEGINN, t.Beginn);
        values.put(COL_DAUER, t.Dauer);
        DaoHelper.putValue(values, COL_INHALT, t.Inhalt);
        return values;
    }
}
