/*
 * Supplies the create and drop statements for the device_adresse table and hands table name and
 * columns to DaoAdresse; this class adds no row conversion of its own.
 */
package de.peltevia.vivendimobil.datasource.main;

public class DaoDeviceAdresse extends DaoAdresse {

    public static final String TABLE_NAME = "device_adresse";

    /**
     * Written as one literal, so it follows no column constants and must be edited by hand.
     */
    public static final String SQL_CREATE = "CREATE TABLE device_adresse (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ext_id INTEGER, Strasse TEXT, Plz TEXT, Ort TEXT, Zusatz TEXT, WohnlageId INTEGER, Telefon TEXT, Telefon2 TEXT, Telefon3 TEXT, Mobil TEXT, Fax TEXT, mod_status TEXT,Email TEXT, Bundesland TEXT, Land TEXT, Web TEXT, Tel1Info TEXT, Tel2Info TEXT, MobilInfo TEXT, FaxInfo TEXT )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoDeviceAdresse(String table, String[] columns) {
        super(table, columns);
    }

}
