/*
 * Keeps all of DaoAdresse's behaviour for a separate bereich_adresse table, adding only that
 * table's name and its create and drop statements. No method is overridden, and the constructor
 * hands the table name and column list straight to DaoAdresse.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import de.peltevia.vivendimobil.datasource.main.DaoAdresse;

public class DaoBereichAdresse extends DaoAdresse
{
    public static final String TABLE_NAME = "bereich_adresse";

    /**
     * Because _id is AUTOINCREMENT, SQLite assigns an id when an insert leaves _id out, and it
     * never reuses ids of deleted rows.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE "+TABLE_NAME+" ("+
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "+
                    "ext_id INTEGER, "+
                    "Strasse TEXT, "+
                    "Plz TEXT, "+
                    "Ort TEXT, "+
                    "Zusatz TEXT, "+
                    "WohnlageId INTEGER, "+
                    "Telefon TEXT, "+
                    "Telefon2 TEXT, "+
                    "Telefon3 TEXT, "+
                    "Mobil TEXT, "+
                    "Fax TEXT, "+
                    "mod_status TEXT,"+
                    "Email TEXT, "+
                    "Bundesland TEXT, "+
                    "Land TEXT, "+
                    "Web TEXT, "+
                    "Tel1Info TEXT, "+
                    "Tel2Info TEXT, "+
                    "MobilInfo TEXT, "+
                    "FaxInfo TEXT "+
                    ")";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public DaoBereichAdresse(final String tablename, final String[] columns)
    {
        super(tablename, columns);
    }
}
