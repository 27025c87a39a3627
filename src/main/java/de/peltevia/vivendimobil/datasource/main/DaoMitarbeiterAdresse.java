/*
 * Reuses the DaoAdresse mapping for a separate mitarbeiter_adresse table, adding only its own
 * table name, schema and drop statement.
 */
package de.peltevia.vivendimobil.datasource.main;

public class DaoMitarbeiterAdresse extends DaoAdresse
{
	public static final String TABLE_NAME = "mitarbeiter_adresse";

	public static final String SQL_CREATE = "CREATE TABLE mitarbeiter_adresse (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
		+ "ext_id INTEGER, Strasse TEXT, Plz TEXT, Ort TEXT, Zusatz TEXT, "
		+ "WohnlageId INTEGER, Telefon TEXT, Telefon2 TEXT, Telefon3 TEXT, "
		+ "Mobil TEXT, Fax TEXT, mod_status TEXT,Email TEXT, "
		+ "Bundesland TEXT, Land TEXT, Web TEXT, "
		+ "Tel1Info TEXT, Tel2Info TEXT, MobilInfo TEXT, FaxInfo TEXT )";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * The table name and columns come from the caller, not from TABLE_NAME.
	 */
	public DaoMitarbeiterAdresse(String table, String[] columns)
	{
		super(table, columns);
	}
	
}
