/*
 * Keeps contact addresses in their own table, kontakt_adresse, apart from the table DaoAdresse
 * normally serves. The class adds only a table name and schema and overrides no method, so reading
 * and writing rows is inherited unchanged from DaoAdresse.
 */
package de.peltevia.vivendimobil.datasource.main;

public class DaoKontaktAdresse extends DaoAdresse {
    public static final String TABLE_NAME = "kontakt_adresse";

    /**
     * These columns have to stay compatible with what DaoAdresse reads and writes, since this
     * class supplies no mapping of its own.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "ext_id INTEGER, " +
            "Strasse TEXT, " +
            "Plz TEXT, " +
            "Ort TEXT, " +
            "Zusatz TEXT, " +
            "WohnlageId INTEGER, " +
            "Telefon TEXT, " +
            "Telefon2 TEXT, " +
            "Telefon3 TEXT, " +
            "Mobil TEXT, " +
            "Fax TEXT, " +
            "mod_status TEXT, " +
            "Email TEXT, " +
            "Bundesland TEXT, " +
            "Land TEXT, " +
            "Web TEXT, " +
            "Tel1Info TEXT, " +
            "Tel2Info TEXT, " +
            "MobilInfo TEXT, " +
            "FaxInfo TEXT " +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoKontaktAdresse(String tableName, String[] columnNames) {
        super(tableName, columnNames);
    }

}
