/*
 * Declares the schema of the leistung_zusatz table for the catalogue database and reuses all
 * mapping logic from DaoLeistungZusatz.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import de.peltevia.vivendimobil.datasource.main.DaoLeistungZusatz;

public class DaoLeistungKatalogZusatz extends DaoLeistungZusatz {
	
	public static final String TABLE_NAME = "leistung_zusatz";
	
	/**
	 * Unlike the other tables here, _id is AUTOINCREMENT NOT NULL.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "ext_id INTEGER, "
			+ "LeistungId INTEGER, "
			+ "Typ INTEGER, "
			+ "IntValue1 INTEGER, "
			+ "IntValue2 INTEGER, "
			+ "StringValue1 TEXT, "
			+ "StringValue2 TEXT "
			+ ")";
	
	/**
	 * Indexes LeistungId so that queries filtering on one Leistung avoid a full table scan.
	 */
	public static final String SQL_CREATE_INDEX = "CREATE INDEX leistungId_index ON " + TABLE_NAME + " (LeistungId)";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoLeistungKatalogZusatz(Class entityClass, String tableName,
			String[] columnNames) {
		super(entityClass, tableName, columnNames);
	}
}
