/*
 * Maps eigenschaft_zuord_param rows to EigenschaftZuordParam objects and back. Besides type, knz,
 * beschreibung and position, each row carries separate int_value, date_value, money_value,
 * waehrung and text_value columns. Both methods move all of them whichever ones hold data. Reading
 * is positional through a running index and writing is by column name, so the columns array,
 * SQL_CREATE and the two methods must stay aligned.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEigenschaftZuordParam extends
		AbstractGenericDao<EigenschaftZuordParam>
{

	public static final String TABLE_NAME = "eigenschaft_zuord_param";
	
	public static final String COL_EIGENSCHAFT_ZUORD_ID = "eigenschaft_zuord_id";
	public static final String COL_TYPE = "type";
	public static final String COL_KNZ = "knz";
	public static final String COL_BESCHREIBUNG = "beschreibung";
	public static final String COL_POSITION = "position";
	public static final String COL_EIGENSCHAFT_ID = "eigenschaft_id";
	public static final String COL_INT = "int_value";
	public static final String COL_DATE= "date_value";
	public static final String COL_MONEY = "money_value";	
	public static final String COL_WAEHRUNG = "waehrung";
	public static final String COL_TEXT = "text_value";
	


	/**
	 * Fourteen entries, from index 0 (_id) to index 13 (mod_status). toObject's i++ chain follows
	 * exactly this order, e.g. index 6 is position and index 7 is eigenschaft_id.
	 */
	public static final String[] columns = { 
			"_id",
			"ext_id",
			COL_EIGENSCHAFT_ZUORD_ID, 
			COL_TYPE,
			COL_KNZ,
			COL_BESCHREIBUNG,
			COL_POSITION,
			COL_EIGENSCHAFT_ID,
			COL_INT,
			COL_DATE,
			COL_MONEY,
			COL_WAEHRUNG,
			COL_TEXT,
			"mod_status" };
	
	public DaoEigenschaftZuordParam(Class clazz, String tableName, String[] cl)
	{
		super(clazz, tableName, cl);
	}
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * Value columns use different SQLite types: int_value INTEGER, date_value TEXT, money_value
	 * REAL and text_value TEXT. Each needs its matching DaoHelper reader in toObject.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, eigenschaft_zuord_id INTEGER, type INTEGER, knz INTEGER, beschreibung TEXT, position INTEGER, eigenschaft_id INTEGER, int_value INTEGER, date_value TEXT, money_value REAL, waehrung INTEGER, text_value TEXT, mod_status TEXT)";	

	@Override
	public final Object toObject(Cursor cur)
	{
		// Because i advances on every read, the statement order must equal the column order.
		// Moving one line, say the Knz read, would swap values between fields without any error.
		int i = 0;
		EigenschaftZuordParam eigenschaftZuordParam = new EigenschaftZuordParam();
		eigenschaftZuordParam.externalId = cur.getInt(i++);
		eigenschaftZuordParam.ext_id = cur.getLong(i++);
		eigenschaftZuordParam.EigenschaftZuordId = DaoHelper.getInteger(cur, i++);
		eigenschaftZuordParam.Type = DaoHelper.getInteger(cur, i++);
		eigenschaftZuordParam.Knz = DaoHelper.getInteger(cur, i++);
		eigenschaftZuordParam.Beschreibung = DaoHelper.getString(cur, i++);
		eigenschaftZuordParam.Position = DaoHelper.getInteger(cur, i++);
		eigenschaftZuordParam.iEigenschaft = DaoHelper.getInteger(cur, i++);
		eigenschaftZuordParam.IntValue = DaoHelper.getInteger(cur, i++);
		// date_value is stored as TEXT and converted by getMyDateTime.
		eigenschaftZuordParam.DateValue = DaoHelper.getMyDateTime(cur, i++);
		// money_value is REAL, hence getDouble rather than getInteger.
		eigenschaftZuordParam.MoneyValue = DaoHelper.getDouble(cur, i++);
		eigenschaftZuordParam.Waehrung = DaoHelper.getInteger(cur, i++);
		eigenschaftZuordParam.TextValue = DaoHelper.getString(cur, i++);
		// mod_status is declared TEXT but read with getInt into ModFlag.
		eigenschaftZuordParam.ModFlag = cur.getInt(i++);

		return eigenschaftZuordParam;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob)
	{
		EigenschaftZuordParam param = (EigenschaftZuordParam) ob;
		ContentValues values = new ContentValues();

		// _id is AUTOINCREMENT in SQL_CREATE, yet externalId is still passed for it through
		// DaoHelper.putValue.
		DaoHelper.putValue(values, "_id", param.externalId);		
		DaoHelper.putValue(values, "ext_id", param.ext_id);
		DaoHelper.putValue(values, COL_EIGENSCHAFT_ZUORD_ID, param.EigenschaftZuordId);
		DaoHelper.putValue(values, COL_TYPE, param.Type);
		DaoHelper.putValue(values, COL_KNZ, param.Knz);
		DaoHelper.putValue(values, COL_BESCHREIBUNG, param.Beschreibung);
		DaoHelper.putValue(values, COL_POSITION, param.Position);
		DaoHelper.putValue(values, COL_EIGENSCHAFT_ID, param.iEigenschaft);
		DaoHelper.putValue(values, COL_INT, param.IntValue);
		DaoHelper.putValue(values, COL_DATE, param.DateValue);
		DaoHelper.putValue(values, COL_MONEY, param.MoneyValue);
		DaoHelper.putValue(values, COL_WAEHRUNG, param.Waehrung);
		DaoHelper.putValue(values, COL_TEXT, param.TextValue);
		DaoHelper.putValue(values, "mod_status", param.ModFlag);

		return values;
	}

}
