/*
 * Declares the klient_adresse table and its drop statement for client addresses. All row mapping
 * is inherited unchanged from DaoAdresse, so these columns must fit whatever that class reads and
 * writes.
 */
package de.peltevia.vivendimobil.datasource.main;

public class DaoKlientAdresse extends DaoAdresse {

	public static final String TABLE_NAME = "klient_adresse";

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "ext_id INTEGER, "
			+ "Strasse TEXT, "
			+ "Plz TEXT, "
			+ "Ort TEXT, "
			+ "Zusatz TEXT, "
			+ "WohnlageId INTEGER, "
			+ "Telefon TEXT, "
			+ "Telefon2 TEXT, "
			+ "Telefon3 TEXT, "
			+ "Mobil TEXT, "
			+ "Fax TEXT, "
			+ "mod_status TEXT,"
			+ "Email TEXT, "
			+ "Bundesland TEXT, "
			+ "Land TEXT, "
			+ "Web TEXT, "
			+ "Tel1Info TEXT, "
			+ "Tel2Info TEXT, "
			+ "MobilInfo TEXT, "
			+ "FaxInfo TEXT "
			+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Passes the table and column names straight through to DaoAdresse.
	 */
	public DaoKlientAdresse(String tableName, String[] columnNames) {
		super(tableName, columnNames);
	}


}
