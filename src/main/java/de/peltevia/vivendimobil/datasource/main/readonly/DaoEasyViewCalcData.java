/*
 * Maps rows of the EasyViewCalcData table to EasyViewCalcData objects and back, and holds the SQL
 * that creates, indexes and drops that table. The columns array fixes the order of the result
 * columns, and toObject reads each field by its position in that order. The array, the CREATE
 * statement and both mapping methods must therefore change together. toContentValues builds the
 * write-side values keyed by column name, including _id. The constructor only passes the data
 * class, table name and column list on to AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Datenbank-Tabelle für EasyViewCalcData Data Access Object
 */
public class DaoEasyViewCalcData extends AbstractGenericDao<EasyViewCalcData> {

    // Tabellen-Konstanten
    public static final String TABLE_NAME = "EasyViewCalcData";

    /**
     * These names are shared by SQL_CREATE, SQL_CREATE_INDEX, the columns array and
     * toContentValues. Changing one here changes it in all of them, but an existing table keeps
     * the old column name until it is dropped and created again.
     */
    public static final String COL_TYP = "typ";
    public static final String COL_MANDANT = "mandant_id";
    public static final String COL_DATUM = "datum";
    public static final String COL_BERECHNET_AM = "berechnet_am";
    public static final String COL_TENDENZ = "tendenz";
    public static final String COL_SOLL = "soll";
    public static final String COL_IST = "ist";
    public static final String COL_ICON = "icon";
    public static final String COL_BEREICH_KONFIG = "bereich_konfig";
    public static final String COL_BEREICH_LAENDERKENNUNG = "bereich_laenderkennung";

    // Spaltenliste für SQL Query
    public static final String[] columns = {
            "_id",
            "ext_id",
            COL_TYP,
            COL_MANDANT,
            COL_DATUM,
            COL_BERECHNET_AM,
            COL_TENDENZ,
            COL_SOLL,
            COL_IST,
            COL_ICON,
            COL_BEREICH_KONFIG,
            COL_BEREICH_LAENDERKENNUNG
    };


    /**
     * tendenz, soll and ist are declared TEXT although toObject reads them as BigDecimal. With
     * TEXT affinity, SQLite stores numbers as text rather than converting them to REAL.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id INTEGER, "
            + COL_TYP + " INTEGER, "
            + COL_MANDANT + " INTEGER, "
            + COL_DATUM + " TEXT, "
            + COL_BERECHNET_AM + " TEXT, "
            + COL_TENDENZ + " TEXT, "
            + COL_SOLL + " TEXT, "
            + COL_IST + " TEXT, "
            + COL_ICON + " INTEGER, "
            + COL_BEREICH_KONFIG + " INTEGER, "
            + COL_BEREICH_LAENDERKENNUNG + " INTEGER "
            + ")";

    /**
     * Composite index in the order typ, mandant_id, datum. SQLite can use it for filters on typ,
     * on typ and mandant_id, or on all three, but not for a filter on datum or mandant_id alone.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX "
            + TABLE_NAME + "_index"
            + " ON "
            + TABLE_NAME
            + " ("
            + COL_TYP
            + ","
            + COL_MANDANT
            + ","
            + COL_DATUM
            + ")";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoEasyViewCalcData(Class dataClass, String tablename, String[] columns) {
        super(dataClass, tablename, columns);
    }

    /**
     * Erstelle eine Datenbank-Zeile aus dem Cursor
     *
     * @param cursor : DB Cursor
     * @return fertiges Datenobjekt
     */
    @Override
    public final Object toObject(Cursor cursor) {
        // Each index is a position in the columns array: 0 is _id, 1 is ext_id, 2 is typ, and so
        // on up to 11 for bereich_laenderkennung. Inserting an entry into the array shifts every
        // later index here.
        EasyViewCalcData data = new EasyViewCalcData();
        // The row key _id goes into externalId, and ext_id goes into the field of the same name.
        data.externalId = cursor.getInt(0);
        data.ext_id = cursor.getLong(1);

        data.Typ = cursor.getInt(2);
        data.MandantId = cursor.getInt(3);
        data.Datum = DaoHelper.getMyDateTime(cursor, 4);
        // berechnet_am is read with getMyDateTimeSeconds and datum with getMyDateTime, although
        // toContentValues writes both with the same DaoHelper.putValue call.
        data.BerechnetAm = DaoHelper.getMyDateTimeSeconds(cursor, 5);
        data.Tendenz = DaoHelper.getBigDecimal(cursor, 6);
        data.Soll = DaoHelper.getBigDecimal(cursor, 7);
        data.Ist = DaoHelper.getBigDecimal(cursor, 8);
        data.Icon = cursor.getInt(9);

        data.BereichKonfig = cursor.getInt(10);
        data.BereichLaenderKennung = cursor.getInt(11);
        return data;
    }

    /**
     * Erstelle aus dem Dataobjekt eine ContentValue-Struktur
     *
     * @param objectDB : DB Daten
     * @return fertige ContentValues
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {

        // The cast throws ClassCastException if any other ObjectDB subtype is passed in.
        EasyViewCalcData data = (EasyViewCalcData)objectDB;
        ContentValues values = new ContentValues();
        // _id is taken from externalId, the field toObject fills from column 0, so a row that is
        // read and written back addresses the same key.
        DaoHelper.putValue(values, "_id", data.externalId);

        DaoHelper.putValue(values, "ext_id", data.ext_id);

        // typ, mandant_id, icon and the two bereich columns go straight into ContentValues.put.
        // The dates and decimals go through DaoHelper.
        values.put(COL_TYP, data.Typ);
        values.put(COL_MANDANT, data.MandantId);
        DaoHelper.putValue(values, COL_DATUM, data.Datum);
        DaoHelper.putValue(values, COL_BERECHNET_AM, data.BerechnetAm);

        DaoHelper.putValue(values, COL_TENDENZ, data.Tendenz);
        DaoHelper.putValue(values, COL_SOLL, data.Soll);
        DaoHelper.putValue(values, COL_IST, data.Ist);
        values.put(COL_ICON, data.Icon);

        values.put(COL_BEREICH_KONFIG, data.BereichKonfig);
        values.put(COL_BEREICH_LAENDERKENNUNG, data.BereichLaenderKennung);

        return values;
    }


}
