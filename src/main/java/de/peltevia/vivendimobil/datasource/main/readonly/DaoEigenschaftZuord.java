/*
 * Converts between eigenschaft_zuord rows and EigenschaftZuord objects for the generic DAO base
 * class. toObject walks the cursor with a running index, and toContentValues writes the same
 * eleven columns by name. The columns array and SQL_CREATE fix which positions and names those
 * are. The from and to dates live in TEXT columns and are converted through DaoHelper in both
 * directions.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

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
	 * toObject relies on these positions: its i++ sequence assigns index 0 to _id, index 8 to
	 * from_date and index 10 to mod_status.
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
	 * _id is AUTOINCREMENT, but toContentValues still passes externalId for _id through
	 * DaoHelper.putValue.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, type INTEGER, zaehler INTEGER, mandant_id INTEGER, eigenschaft_id INTEGER, bezeichnung TEXT, exclude_type INTEGER, from_date TEXT, to_date TEXT, mod_status TEXT)";	

	@Override
	public final Object toObject(Cursor cur)
	{
		// Each read advances i, so the order of the statements is the column order. Inserting a
		// read in the middle shifts every later field: an extra read after Type would push zaehler
		// into the next field.
		int i = 0;
		EigenschaftZuord zuordnung = new EigenschaftZuord();
		zuordnung.externalId = cur.getInt(i++);
		zuordnung.ext_id = cur.getLong(i++);
		zuordnung.Type = DaoHelper.getInteger(cur, i++);
		zuordnung.Zaehler = DaoHelper.getInteger(cur, i++);
		zuordnung.iMandant = DaoHelper.getInteger(cur, i++);
		zuordnung.iEigenschaft = DaoHelper.getInteger(cur, i++);
		zuordnung.Bezeichnung = DaoHelper.getString(cur, i++);
		zuordnung.ExcludeType = DaoHelper.getInteger(cur, i++);
		// from_date and to_date are TEXT columns, turned into the object's date type by
		// DaoHelper.getMyDateTime.
		zuordnung.FromDateTime = DaoHelper.getMyDateTime(cur, i++);
		zuordnung.ToDateTime = DaoHelper.getMyDateTime(cur, i++);
		// mod_status is declared TEXT but read with getInt; SQLite converts stored numeric text
		// back to an int.
		zuordnung.ModFlag = cur.getInt(i++);

		return zuordnung;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob)
	{
		EigenschaftZuord zuordnung = (EigenschaftZuord) ob;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id", zuordnung.externalId);		
		DaoHelper.putValue(values, "ext_id", zuordnung.ext_id);
		DaoHelper.putValue(values, COL_TYPE, zuordnung.Type);
		DaoHelper.putValue(values, COL_ZAEHLER, zuordnung.Zaehler);
		DaoHelper.putValue(values, COL_MANDANT_ID, zuordnung.iMandant);
		DaoHelper.putValue(values, COL_EIGENSCHAFT_ID, zuordnung.iEigenschaft);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, zuordnung.Bezeichnung);
		DaoHelper.putValue(values, COL_EXCLUDE_TYPE, zuordnung.ExcludeType);
		// The dates go through DaoHelper.putValue, the write-side counterpart of getMyDateTime for
		// the TEXT columns.
		DaoHelper.putValue(values, COL_FROM_DATE, zuordnung.FromDateTime);
		DaoHelper.putValue(values, COL_TO_DATE, zuordnung.ToDateTime);
		DaoHelper.putValue(values, "mod_status", zuordnung.ModFlag);

		return values;
	}

}
