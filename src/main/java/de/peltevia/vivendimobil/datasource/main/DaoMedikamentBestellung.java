/*
 * Maps rows of the medikament_bestellung SQLite table to MedikamentBestellung objects and back, on
 * top of the generic DAO base class. SQL_CREATE and SQL_DROP hold the table schema, the COL_
 * constants and projection name its columns, toObject reads one cursor row by column position, and
 * toContentValues builds the values for writing one object. The positions used in toObject only
 * hold if the cursor's columns arrive in projection order.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikamentBestellung extends AbstractGenericDao<MedikamentBestellung> {

    public static final String TABLE_NAME = "medikament_bestellung";

    public static final String SQL_CREATE =
            "CREATE TABLE medikament_bestellung (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, plegebed_id INTEGER, mediverord INTEGER, bestellstatus INTEGER, anzahl_pck_bestellt INTEGER, anzahl_pck_geliefert INTEGER, bestellt_pckgr INTEGER,hdz TEXT, lieferant TEXT, zeit TEXT, mod_status TEXT, bestandkonto_id INTEGER )";
    /**
     * IF EXISTS lets the drop run on a database where the table was never created without raising
     * an error.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME ;

    public static final String COL_PFLEGEBED_ID = "plegebed_id";
    public static final String COL_MEDIVERORD_ID = "mediverord";
    public static final String COL_BESTELLSTATUS = "bestellstatus";
    public static final String COL_ANZAHLPCKBESTELLT = "anzahl_pck_bestellt";
    public static final String COL_ANZAHLPCKGELIEFERT = "anzahl_pck_geliefert";
    public static final String COL_BESTELLTPCKGR = "bestellt_pckgr";
    public static final String COL_HDZ = "hdz";
    public static final String COL_LIEFERANT = "lieferant";
    public static final String COL_ZEIT = "zeit";
    public static final String COL_BESTANDKONTO_ID = "bestandkonto_id";

    /**
     * Array order is the contract with toObject: its 13 entries are read as positions 0 to 12, so
     * index 10 is COL_ZEIT and fills Zeit; inserting or moving a column here means shifting every
     * later cursor index.
     */
    public static final String[] projection = {"_id", "ext_id", COL_PFLEGEBED_ID, COL_MEDIVERORD_ID, COL_BESTELLSTATUS,
            COL_ANZAHLPCKBESTELLT, COL_ANZAHLPCKGELIEFERT, COL_BESTELLTPCKGR, COL_HDZ, COL_LIEFERANT, COL_ZEIT, "mod_status", COL_BESTANDKONTO_ID};

    /**
     * The base class gets the projection passed here, so for toObject to read the right columns
     * that array must keep the same order as the static projection.
     */
    public DaoMedikamentBestellung(Class type_of_object, String table_name, String[] projection) {
        super(type_of_object, table_name, projection);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        MedikamentBestellung bestellung = new MedikamentBestellung();

        // Position 0 is the local _id, held in externalId, while position 1 is ext_id;
        // toContentValues writes both back to the same two columns.
        bestellung.externalId = cursor.getInt(0);
        bestellung.ext_id = cursor.getLong(1);
        bestellung.KlientId = DaoHelper.getInteger(cursor, 2);
        bestellung.MediVerordId = DaoHelper.getInteger(cursor, 3);
        bestellung.BestellStatus = cursor.getInt(4);
        bestellung.AnzahlPckBestellt = cursor.getInt(5);
        bestellung.AnzahlPckGeliefert = cursor.getInt(6);
        bestellung.BestelltPckgr = cursor.getInt(7);
        bestellung.HDZ = cursor.getString(8);
        bestellung.Lieferant = cursor.getString(9);
        bestellung.Zeit = DaoHelper.getMyDateTime(cursor, 10);
        // mod_status is declared TEXT, so SQLite stores the flag as text and getInt converts it
        // back to a number on read.
        bestellung.ModFlag = cursor.getInt(11);
        bestellung.BestandsKontoId = DaoHelper.getInteger(cursor, 12);

        return bestellung;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        // Any ObjectDB that is not a MedikamentBestellung fails here with a ClassCastException.
        MedikamentBestellung m = (MedikamentBestellung) o;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", m.externalId);
        DaoHelper.putValue(values, "ext_id", m.ext_id);
        DaoHelper.putValue(values, COL_PFLEGEBED_ID, m.KlientId);
        DaoHelper.putValue(values, COL_MEDIVERORD_ID, m.MediVerordId);
        values.put(COL_BESTELLSTATUS, m.BestellStatus);
        values.put(COL_ANZAHLPCKBESTELLT, m.AnzahlPckBestellt);
        values.put(COL_ANZAHLPCKGELIEFERT, m.AnzahlPckGeliefert);
        values.put(COL_BESTELLTPCKGR, m.BestelltPckgr);
        DaoHelper.putStringOrEmpty(COL_HDZ, m.HDZ, values);
        DaoHelper.putStringOrEmpty(COL_LIEFERANT, m.Lieferant, values);
        DaoHelper.putValue(values, COL_ZEIT, m.Zeit);
        DaoHelper.putValue(values, "mod_status", m.ModFlag);
        DaoHelper.putValue(values, COL_BESTANDKONTO_ID, m.BestandsKontoId);

        return values;
    }
}
