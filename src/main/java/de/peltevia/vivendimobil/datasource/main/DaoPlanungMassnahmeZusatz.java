/*
 * Persists PlanungMassnahmeZusatz records. Each carries a PlanungMassnahmeId, a
 * PlanungMassnahmeZeitId, a Type code and a set of generic slots: three integers, three addition
 * strings, five string values, and the text fields Menge, MengeFluessigkeit and Kostform. toObject
 * copies a cursor row into a new object by column position, and toContentValues copies every field
 * back by column name, each through a DaoHelper method. The column list, the positions in toObject
 * and the keys in toContentValues must stay aligned.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPlanungMassnahmeZusatz extends AbstractGenericDao<PlanungMassnahmeZusatz> {

	public static final String TABLE_NAME = "PlanungMassnahmeZusatz";
	
	public static final String COL_PlanungMassnahmeId = "PlanungMassnahmeId";
	public static final String COL_PlanungMassnahmeZeitId = "PlanungMassnahmeZeitId";
	/**
	 * Type is stored as a plain INTEGER. This class copies the IntValue, AdditionString and
	 * StringValue slots as they are and does not interpret them by Type.
	 */
	public static final String COL_Type = "Type";
	
	public static final String COL_IntValue1 = "IntValue1";
	public static final String COL_IntValue2 = "IntValue2";
	public static final String COL_IntValue3 = "IntValue3";
	
	public static final String COL_AdditionString1 = "AdditionString1";
	public static final String COL_AdditionString2 = "AdditionString2";
	public static final String COL_AdditionString3 = "AdditionString3";
	
	public static final String COL_StringValue1 = "StringValue1";
	public static final String COL_StringValue2 = "StringValue2";
	public static final String COL_StringValue3 = "StringValue3";
	public static final String COL_StringValue4 = "StringValue4";
	public static final String COL_StringValue5 = "StringValue5";
	
	/**
	 * Menge and MengeFluessigkeit are TEXT columns and are read with getString, so no numeric
	 * conversion happens in this class.
	 */
	public static final String COL_Menge = "Menge";
	public static final String COL_MengeFluessigkeit = "MengeFluessigkeit";
	public static final String COL_Kostform = "Kostform";
	
	public static final String COL_MOD_STATUS = "mod_status";
	
	/**
	 * Twenty names, whose positions map straight to the toObject indexes. The groups start at 5
	 * (IntValue1), 8 (AdditionString1), 11 (StringValue1) and 16 (Menge), and the list ends with
	 * mod_status at 19.
	 */
	public static final String[] columns = { 
		"_id", "ext_id", 
		COL_PlanungMassnahmeId, COL_PlanungMassnahmeZeitId, COL_Type, 
		COL_IntValue1, COL_IntValue2, COL_IntValue3,
		COL_AdditionString1, COL_AdditionString2, COL_AdditionString3,
		COL_StringValue1, COL_StringValue2, COL_StringValue3, COL_StringValue4, COL_StringValue5,
		COL_Menge, COL_MengeFluessigkeit, COL_Kostform,
		COL_MOD_STATUS
    };

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME 
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER"
			+ ", PlanungMassnahmeId INTEGER"
			+ ", PlanungMassnahmeZeitId INTEGER"
			+ ", Type INTEGER"
			+ ", IntValue1 INTEGER"
			+ ", IntValue2 INTEGER"
			+ ", IntValue3 INTEGER"
			+ ", AdditionString1 TEXT"
			+ ", AdditionString2 TEXT"
			+ ", AdditionString3 TEXT"
			+ ", StringValue1 TEXT"
			+ ", StringValue2 TEXT"
			+ ", StringValue3 TEXT"
			+ ", StringValue4 TEXT"
			+ ", StringValue5 TEXT"
			+ ", Menge TEXT"
			+ ", MengeFluessigkeit TEXT"
			+ ", Kostform TEXT"
			+ ", mod_status TEXT" 
        + ")";
	
	/**
	 * Only PlanungMassnahmeId is indexed, so queries on PlanungMassnahmeZeitId have no index to
	 * use. This statement must run after SQL_CREATE.
	 */
	public static final String SQL_CREATE_INDEX = "CREATE INDEX massnahmeId_index ON " + TABLE_NAME + " (" + COL_PlanungMassnahmeId + ")";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoPlanungMassnahmeZusatz(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		PlanungMassnahmeZusatz pr = new PlanungMassnahmeZusatz();
		pr.externalId = cursor.getInt(0);
		pr.ext_id = cursor.getLong(1);
		pr.PlanungMassnahmeId = DaoHelper.getInteger(cursor, 2);
		pr.PlanungMassnahmeZeitId = DaoHelper.getInteger(cursor, 3);
		pr.Type = DaoHelper.getInteger(cursor, 4);
		pr.IntValue1 = DaoHelper.getInteger(cursor, 5);
		pr.IntValue2 = DaoHelper.getInteger(cursor, 6);
		pr.IntValue3 = DaoHelper.getInteger(cursor, 7);
		pr.AdditionString1 = DaoHelper.getString(cursor, 8);
		pr.AdditionString2 = DaoHelper.getString(cursor, 9);
		pr.AdditionString3 = DaoHelper.getString(cursor, 10);
		pr.StringValue1 = DaoHelper.getString(cursor, 11);
		pr.StringValue2 = DaoHelper.getString(cursor, 12);
		pr.StringValue3 = DaoHelper.getString(cursor, 13);
		pr.StringValue4 = DaoHelper.getString(cursor, 14);
		pr.StringValue5 = DaoHelper.getString(cursor, 15);
		pr.Menge = DaoHelper.getString(cursor, 16);
		pr.MengeFluessigkeit = DaoHelper.getString(cursor, 17);
		pr.Kostform = DaoHelper.getString(cursor, 18);
		pr.ModFlag = cursor.getInt(19);
		return pr;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob) {
		PlanungMassnahmeZusatz pr = (PlanungMassnahmeZusatz) ob;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", pr.externalId);
		DaoHelper.putValue(values, "ext_id", pr.ext_id);
		DaoHelper.putValue(values, COL_PlanungMassnahmeId, pr.PlanungMassnahmeId);
		DaoHelper.putValue(values, COL_PlanungMassnahmeZeitId, pr.PlanungMassnahmeZeitId);
		DaoHelper.putValue(values, COL_Type, pr.Type);
		DaoHelper.putValue(values, COL_IntValue1, pr.IntValue1);
		DaoHelper.putValue(values, COL_IntValue2, pr.IntValue2);
		DaoHelper.putValue(values, COL_IntValue3, pr.IntValue3);
		DaoHelper.putValue(values, COL_AdditionString1, pr.AdditionString1);
		DaoHelper.putValue(values, COL_AdditionString2, pr.AdditionString2);
		DaoHelper.putValue(values, COL_AdditionString3, pr.AdditionString3);
		DaoHelper.putValue(values, COL_StringValue1, pr.StringValue1);
		DaoHelper.putValue(values, COL_StringValue2, pr.StringValue2);
		DaoHelper.putValue(values, COL_StringValue3, pr.StringValue3);
		DaoHelper.putValue(values, COL_StringValue4, pr.StringValue4);
		DaoHelper.putValue(values, COL_StringValue5, pr.StringValue5);
		DaoHelper.putValue(values, COL_Menge, pr.Menge);
		DaoHelper.putValue(values, COL_MengeFluessigkeit, pr.MengeFluessigkeit);
		DaoHelper.putValue(values, COL_Kostform, pr.Kostform);
		DaoHelper.putValue(values, COL_MOD_STATUS, pr.ModFlag);
		return values;
	}
}
