/*
 * Converts between rows of the PlanungMassnahmeZeit table and PlanungMassnahmeZeit objects for the
 * generic DAO base class. The schema constants define the table and one index. toObject reads a
 * row by column position in the order of columns, and toContentValues puts the same twelve fields
 * back by column name. Uhrzeit and EndZeit are TEXT columns that are read through
 * DaoHelper.getMyDateTime and written through DaoHelper.putValue, so their stored format is
 * whatever those two helpers agree on.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPlanungMassnahmeZeit extends AbstractGenericDao<PlanungMassnahmeZeit> {

	public static final String TABLE_NAME = "PlanungMassnahmeZeit";
	
	public static final String COL_PlanungMassnahmeId = "PlanungMassnahmeId";
	public static final String COL_Wochentage = "Wochentage";
	public static final String COL_Zeitraeume = "Zeitraeume";
	public static final String COL_AnzahlJeZeitraum = "AnzahlJeZeitraum";
	public static final String COL_Dauer = "Dauer";
	public static final String COL_Uhrzeit = "Uhrzeit";
	public static final String COL_EndZeit = "EndZeit";
	public static final String COL_TourId = "TourId";
	public static final String COL_AdditionText = "AdditionText";
	public static final String COL_MOD_STATUS = "mod_status";
	
	/**
	 * Twelve names whose positions are the indexes toObject uses: PlanungMassnahmeId is at 2,
	 * Uhrzeit at 7, EndZeit at 8, TourId at 9 and mod_status at 11.
	 */
	public static final String[] columns = { 
		"_id", "ext_id", 
		COL_PlanungMassnahmeId, COL_Wochentage, COL_Zeitraeume, COL_AnzahlJeZeitraum, COL_Dauer,
		COL_Uhrzeit, COL_EndZeit, COL_TourId, COL_AdditionText, COL_MOD_STATUS
    };

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME 
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER"
			+ ", PlanungMassnahmeId INTEGER"
			+ ", Wochentage INTEGER"
			+ ", Zeitraeume INTEGER"
			+ ", AnzahlJeZeitraum INTEGER"
			+ ", Dauer INTEGER"
			+ ", Uhrzeit TEXT"
			+ ", EndZeit TEXT"
			+ ", TourId INTEGER"
			+ ", AdditionText TEXT"
			+ ", mod_status TEXT" 
        + ")";
	
	/**
	 * Indexes PlanungMassnahmeId so that queries filtering on it can use the index. It must run
	 * after SQL_CREATE.
	 */
	public static final String SQL_CREATE_INDEX = "CREATE INDEX PlanungMassnahmeZeit_index ON " + TABLE_NAME + " (" + COL_PlanungMassnahmeId + ")";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoPlanungMassnahmeZeit(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		PlanungMassnahmeZeit pr = new PlanungMassnahmeZeit();
		pr.externalId = cursor.getInt(0);
		pr.ext_id = cursor.getLong(1);
		pr.PlanungMassnahmeId = DaoHelper.getInteger(cursor, 2);
		pr.Wochentage = cursor.getInt(3);
		pr.Zeitraeume = cursor.getInt(4);
		pr.AnzahlJeZeitraum = cursor.getInt(5);
		pr.Dauer = cursor.getInt(6);
		pr.Uhrzeit = DaoHelper.getMyDateTime(cursor, 7);
		pr.EndZeit = DaoHelper.getMyDateTime(cursor, 8);
		pr.TourId = DaoHelper.getInteger(cursor, 9);
		pr.AdditionText = DaoHelper.getString(cursor, 10);
		pr.ModFlag = cursor.getInt(11);
		return pr;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob) {
		PlanungMassnahmeZeit pr = (PlanungMassnahmeZeit) ob;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", pr.externalId);
		DaoHelper.putValue(values, "ext_id", pr.ext_id);
		DaoHelper.putValue(values, COL_PlanungMassnahmeId, pr.PlanungMassnahmeId);
		values.put(COL_Wochentage, pr.Wochentage);
		values.put(COL_Zeitraeume, pr.Zeitraeume);
		values.put(COL_AnzahlJeZeitraum, pr.AnzahlJeZeitraum);
		values.put(COL_Dauer, pr.Dauer);
		DaoHelper.putValue(values, COL_Uhrzeit, pr.Uhrzeit);
		DaoHelper.putValue(values, COL_EndZeit, pr.EndZeit);
		DaoHelper.putValue(values, COL_TourId, pr.TourId);
		DaoHelper.putValue(values, COL_AdditionText, pr.AdditionText);
		DaoHelper.putValue(values, COL_MOD_STATUS, pr.ModFlag);
		return values;
	}
}
