/*
 * Maps rows of the MedikamentVerordnungZusatz SQLite table to PlanungMassnahmeZusatz objects and
 * back. SQL_CREATE and SQL_DROP define and remove the table, and columns38 lists its columns in a
 * fixed order. toObject reads a cursor positioned on one row by column index in that order, and
 * toContentValues builds the column-to-value map used for writing. The index-based reads are
 * correct only on a cursor whose projection follows columns38, so the array and toObject must
 * change together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikamentVerordnungZusatz extends AbstractGenericDao<PlanungMassnahmeZusatz>
{

	public static final String TABLE_NAME = "MedikamentVerordnungZusatz";

	public static final String COL_MedikamentVerordnungId = "MedikamentVerordnungId";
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
	public static final String COL_Menge = "Menge";
	public static final String COL_MengeFluessigkeit = "MengeFluessigkeit";
	public static final String COL_Kostform = "Kostform";
	public static final String COL_MOD_STATUS = "mod_status";
	public static final String COL_Type = "Type";

	/**
	 * Local autoincrement _id, then ext_id, the MedikamentVerordnungId link, Type, three integer
	 * slots, three addition texts, five string slots, the Menge, MengeFluessigkeit and Kostform
	 * texts and mod_status. The column order here is the same as in columns38.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
		+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id" + " INTEGER, "
		+ COL_MedikamentVerordnungId + " INTEGER, " + COL_Type + " INTEGER, " + COL_IntValue1 + " INTEGER, " + COL_IntValue2 + " INTEGER, "
		+ COL_IntValue3 + " INTEGER, " + COL_AdditionString1 + " TEXT, " + COL_AdditionString2 + " TEXT, " + COL_AdditionString3 + " TEXT, "
		+ COL_StringValue1 + " TEXT, " + COL_StringValue2 + " TEXT, " + COL_StringValue3 + " TEXT, " + COL_StringValue4 + " TEXT, "
		+ COL_StringValue5 + " TEXT, " + COL_Menge + " TEXT, " + COL_MengeFluessigkeit + " TEXT, " + COL_Kostform + " TEXT, " + COL_MOD_STATUS + " TEXT)";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * toObject depends on this projection order: position 0 is _id, 1 ext_id, 3 Type and 18
	 * mod_status. Inserting a name in the middle shifts every later index.
	 */
	public static final String[] columns38 = { "_id", "ext_id", COL_MedikamentVerordnungId, COL_Type, COL_IntValue1, COL_IntValue2,
			COL_IntValue3, COL_AdditionString1, COL_AdditionString2, COL_AdditionString3, COL_StringValue1, COL_StringValue2, COL_StringValue3, COL_StringValue4,
			COL_StringValue5, COL_Menge, COL_MengeFluessigkeit, COL_Kostform, COL_MOD_STATUS };

	/**
	 * Passes the entity class, table name and column selection unchanged to AbstractGenericDao.
	 */
	public DaoMedikamentVerordnungZusatz(Class entityClass, String tableName, String[] myselection)
	{
		super(entityClass, tableName, myselection);
	}
	
	@Override
	public final Object toObject(Cursor c)
	{
		
		// Nullable integer and text columns go through the DaoHelper getters, while _id, ext_id
		// and mod_status use the raw cursor getters.
		PlanungMassnahmeZusatz result = new PlanungMassnahmeZusatz();
		// _id at index 0 is stored in externalId, and ext_id at index 1 is read as a long.
		result.externalId = c.getInt(0);
		result.ext_id = c.getLong(1);
		result.MedikamentVerordnungId = DaoHelper.getInteger(c,  2);
		result.Type = DaoHelper.getInteger(c,  3);
		result.IntValue1 = DaoHelper.getInteger(c,  4);
		result.IntValue2 = DaoHelper.getInteger(c,  5);
		result.IntValue3 = DaoHelper.getInteger(c,  6);
		result.AdditionString1 = DaoHelper.getString(c, 7);
		result.AdditionString2 =DaoHelper.getString(c, 8);
		result.AdditionString3 =DaoHelper.getString(c, 9);
		result.StringValue1 =DaoHelper.getString(c, 10);
		result.StringValue2 =DaoHelper.getString(c, 11);
		result.StringValue3 =DaoHelper.getString(c, 12);
		result.StringValue4 =DaoHelper.getString(c, 13);
		result.StringValue5 =DaoHelper.getString(c, 14);
		result.Menge =DaoHelper.getString(c, 15);
		result.MengeFluessigkeit = DaoHelper.getString(c, 16);
		result.Kostform =DaoHelper.getString(c, 17);
		// mod_status is declared TEXT in the schema but is read with getInt into ModFlag.
		result.ModFlag = c.getInt(18);

		return result;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		PlanungMassnahmeZusatz result = (PlanungMassnahmeZusatz)obj;
		final ContentValues values = new ContentValues();
		
		// The keys are the same column names used in SQL_CREATE, and _id is included, so the row's
		// local key is part of every value set this method returns.
		DaoHelper.putValue(values, "_id", result.externalId);
		DaoHelper.putValue(values, "ext_id", result.ext_id);
		DaoHelper.putValue(values, COL_MedikamentVerordnungId, result.MedikamentVerordnungId);
		DaoHelper.putValue(values, COL_Type, result.Type);
		DaoHelper.putValue(values, COL_IntValue1, result.IntValue1);
		DaoHelper.putValue(values, COL_IntValue2, result.IntValue2);
		DaoHelper.putValue(values, COL_IntValue3, result.IntValue3);
		DaoHelper.putValue(values, COL_AdditionString1, result.AdditionString1);
		DaoHelper.putValue(values, COL_AdditionString2, result.AdditionString2);
		DaoHelper.putValue(values, COL_AdditionString3, result.AdditionString3);
		DaoHelper.putValue(values, COL_StringValue1, result.StringValue1);
		DaoHelper.putValue(values, COL_StringValue2, result.StringValue2);
		DaoHelper.putValue(values, COL_StringValue3, result.StringValue3);
		DaoHelper.putValue(values, COL_StringValue4, result.StringValue4);
		DaoHelper.putValue(values, COL_StringValue5, result.StringValue5);
		DaoHelper.putValue(values, COL_Menge, result.Menge);
		DaoHelper.putValue(values, COL_MengeFluessigkeit, result.MengeFluessigkeit);
		DaoHelper.putValue(values, COL_Kostform, result.Kostform);
		DaoHelper.putValue(values, COL_MOD_STATUS, result.ModFlag);

		return values;
	}
	
}
