/*
 * Defines the SQLite schema for the kostentraeger_adresse table and otherwise relies on the
 * inherited address mapping, which receives its table name and column array through the
 * constructor.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import de.peltevia.vivendimobil.datasource.main.DaoAdresse;

public class DaoKostentraegerAdresse extends DaoAdresse {

    public final static String TABLE_NAME = "kostentraeger_adresse";

    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "ext_id INTEGER, Strasse TEXT, Plz TEXT, "
            + "Ort TEXT, Zusatz TEXT, "
            + "WohnlageId INTEGER, "
            + "Telefon TEXT, Telefon2 TEXT, Telefon3 TEXT, "
            + "Mobil TEXT, Fax TEXT, mod_status TEXT,"
            + "Email TEXT, Bundesland TEXT, Land TEXT, "
            + "Web TEXT, Tel1Info TEXT, Tel2Info TEXT, "
            + "MobilInfo TEXT, FaxInfo TEXT )";

    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * No column array is declared here, so the caller chooses which columns are passed on to the
     * parent.
     */
    public DaoKostentraegerAdresse(String tableName, String[] columns) {
        super(tableName, columns);
    }

}
