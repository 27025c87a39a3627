/*
 * Maps Tankbuch records to and from the tankbuch table, and supplies its create and drop SQL.
 * Reads take the twelve columns by position in the order of TANKBUCH_PROJECTION, and writes go by
 * name. The plain text and km columns use Cursor and ContentValues directly. The two ids, the
 * foreign ids, the date and mod_status go through DaoHelper.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Tankbuch;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

// Table: tankbuch
public class DaoTankbuch extends AbstractGenericDao<Tankbuch> {

    public static final String TABLE_NAME = "tankbuch";

    // Table columns
    public static final String COL_FAHRZEUG_ID = "fahrzeug_id";
    public static final String COL_MITARBEITER_ID = "mitarbeiter_id";
    public static final String COL_TANKSTELLE = "tankstelle";
    public static final String COL_LITER = "liter";
    public static final String COL_KMSTAND = "kmstand";
    public static final String COL_BETRAG = "betrag";
    public static final String COL_DATUM = "datum";
    public static final String COL_BELEGNR = "belegnr";
    public static final String COL_BEMERKUNG = "bemerkung";

    /**
     * liter and betrag are TEXT, so SQLite compares them as strings: in an ORDER BY, "10" sorts
     * before "9". kmstand is the only numeric measure column.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id" + " INTEGER, "
            + COL_FAHRZEUG_ID + " INTEGER, "
            + COL_MITARBEITER_ID + " INTEGER, "
            + COL_TANKSTELLE + " TEXT, "
            + COL_LITER + " TEXT, "
            + COL_KMSTAND + " INTEGER, "
            + COL_BETRAG + " TEXT, "
            + COL_DATUM + " TEXT, "
            + COL_BELEGNR + " TEXT, "
            + COL_BEMERKUNG + " TEXT, "
            + "mod_status" + " TEXT"
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * toObject's indices: _id 0, ext_id 1, fahrzeug_id 2, mitarbeiter_id 3, tankstelle 4, liter 5,
     * kmstand 6, betrag 7, datum 8, belegnr 9, bemerkung 10, mod_status 11.
     */
    public static final String[] TANKBUCH_PROJECTION = {"_id", "ext_id",
            COL_FAHRZEUG_ID, COL_MITARBEITER_ID,
            COL_TANKSTELLE, COL_LITER, COL_KMSTAND,
            COL_BETRAG, COL_DATUM, COL_BELEGNR,
            COL_BEMERKUNG, "mod_status"
        };

    @Override
    public final Object toObject(Cursor cursor) {
        Tankbuch tankbuch = new Tankbuch();
        // _id becomes externalId and ext_id stays ext_id, mirrored by the first two puts in
        // toContentValues.
        tankbuch.externalId = cursor.getInt(0);
        tankbuch.ext_id = cursor.getLong(1);

        tankbuch.FahrzeugId = DaoHelper.getInteger(cursor, 2);
        tankbuch.MitarbeiterId = DaoHelper.getInteger(cursor, 3);
        tankbuch.Tankstelle = cursor.getString(4);
        tankbuch.Liter = cursor.getString(5);
        tankbuch.KMStand = cursor.getInt(6);
        tankbuch.Betrag = cursor.getString(7);
        // datum is the only column here parsed as a datetime; the other TEXT columns come back as
        // raw strings.
        tankbuch.Datum = DaoHelper.getMyDateTime(cursor, 8);
        tankbuch.Belegnr = cursor.getString(9);
        tankbuch.Bemerkung = cursor.getString(10);
        // getInt returns a primitive, boxed here to Integer, so ModFlag is never null after a
        // read.
        tankbuch.ModFlag = (Integer)cursor.getInt(11);

        return tankbuch;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        // The cast assumes a Tankbuch; any other ObjectDB subtype raises ClassCastException.
        Tankbuch tankbuch = (Tankbuch)item;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", tankbuch.externalId);
        DaoHelper.putValue(values, "ext_id", tankbuch.ext_id);

        DaoHelper.putValue(values, COL_FAHRZEUG_ID, tankbuch.FahrzeugId);
        DaoHelper.putValue(values, COL_MITARBEITER_ID, tankbuch.MitarbeiterId);
        // ContentValues.put with a String accepts null, so an unset text field is stored as NULL
        // in its column.
        values.put(COL_TANKSTELLE, tankbuch.Tankstelle);
        values.put(COL_LITER, tankbuch.Liter);
        values.put(COL_KMSTAND, tankbuch.KMStand);
        values.put(COL_BETRAG, tankbuch.Betrag);
        DaoHelper.putValue(values, COL_DATUM, tankbuch.Datum);
        values.put(COL_BELEGNR, tankbuch.Belegnr);
        values.put(COL_BEMERKUNG, tankbuch.Bemerkung);
        DaoHelper.putValue(values, "mod_status", tankbuch.ModFlag);

        return values;
    }

    /**
     * Pass TANKBUCH_PROJECTION, because toObject depends on its column order.
     */
    public DaoTankbuch(final Class objectClass,
                       final String tableName,
                       final String[] projection) {
        super(objectClass, tableName, projection);
    }

}
