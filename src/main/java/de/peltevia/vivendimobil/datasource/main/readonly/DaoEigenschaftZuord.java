package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * DAO for eigenschaft_zuord. Reads and writes are positional, so the columns array, SQL_CREATE,
 * toObject and toContentValues must list the fields in the same order.
 */
public class DaoEigenschaftZuord extends
		AbstractGenericDao<EigenschaftZuord>
{

	public static final String TABLE_NAME = "eigenschaft_zuord";
	
	public static final String COL_TYPE = "type";
	public static final String COL_ZAEHLER = "zaehler";
	public static final String COL_MANDANT_ID = "mandant_id";
	public static final String COL_EIGENSCHAFT_ID = "eigenschaft_id";
	public static final String COL_BEZEICHNUNG = "bezeichnung";
	public static final String COL_EXCLUDE_TYPE = "exclude_type";
	public static final String COL_FROM_DATE = "from_date";
	public static final String COL_TO_DATE = "to_date";
	

	/**
	 * Eleven columns, with mod_status last at index 10. toObject advances one index per read, so a
	 * column inserted here needs a matching read at the same place.
	 */
	public static final String[] columns = { 
			"_id",
			"ext_id",
			COL_TYPE, 
			COL_ZAEHLER,
			COL_MANDANT_ID,
			COL_EIGENSCHAFT_ID,
			COL_BEZEICHNUNG,
			COL_EXCLUDE_TYPE,
			COL_FROM_DATE,
			COL_TO_DATE,
			"mod_status" };
	
	public DaoEigenschaftZuord(Class clazz, String tableName, String[] cl)
	{
		super(clazz, tableName, cl);
	}
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * _id uses AUTOINCREMENT, but toContentValues still puts externalId into _id.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, type INTEGER, zaehler INTEGER, mandant_id INTEGER, eigenschaft_id INTEGER, bezeichnung TEXT, exclude_type INTEGER, from_date TEXT, to_date TEXT, mod_status TEXT)";	

	@Override
	public final Object toObject(Cursor cur)
	{
		// Running index into the cursor. Each read consumes one column, so the order of the
		// statements below is the column order.
		int i = 0;
		EigenschaftZuord obj = new EigenschaftZuord();
		obj.externalId = cur.getInt(i++);
		obj.ext_id = cur.getLong(i++);
		obj.Type = DaoHelper.getInteger(cur, i++);
		obj.Zaehler = DaoHelper.getInteger(cur, i++);
		obj.iMandant = DaoHelper.getInteger(cur, i++);
		obj.iEigenschaft = DaoHelper.getInteger(cur, i++);
		obj.Bezeichnung = DaoHelper.getString(cur, i++);
		obj.ExcludeType = DaoHelper.getInteger(cur, i++);
		obj.FromDateTime = DaoHelper.getMyDateTime(cur, i++);
		obj.ToDateTime = DaoHelper.getMyDateTime(cur, i++);
		// mod_status is the last column and is read with cur.getInt into ModFlag.
		obj.ModFlag = cur.getInt(i++);

		return obj;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob)
	{
		EigenschaftZuord obj = (EigenschaftZuord) ob;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id", obj.externalId);		
		DaoHelper.putValue(values, "ext_id", obj.ext_id);
		DaoHelper.putValue(values, COL_TYPE, obj.Type);
		DaoHelper.putValue(values, COL_ZAEHLER, obj.Zaehler);
		DaoHelper.putValue(values, COL_MANDANT_ID, obj.iMandant);
		DaoHelper.putValue(values, COL_EIGENSCHAFT_ID, obj.iEigenschaft);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, obj.Bezeichnung);
		DaoHelper.putValue(values, COL_EXCLUDE_TYPE, obj.ExcludeType);
		DaoHelper.putValue(values, COL_FROM_DATE, obj.FromDateTime);
		DaoHelper.putValue(values, COL_TO_DATE, obj.ToDateTime);
		DaoHelper.putValue(values, "mod_status", obj.ModFlag);

		return values;
	}

}
