/*
 * Maps ProtZuordnung objects to and from rows of the ProtZuordnung SQLite table. The static
 * strings hold the table name, the column list and the CREATE and DROP statements. The constructor
 * passes class, table name and columns to AbstractGenericDao. toObject builds a new object from
 * the current cursor row by fixed column position, while toContentValues writes by column name.
 * The column array, the CREATE statement and toObject must therefore list the columns in the same
 * order.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtZuordnung extends AbstractGenericDao<ProtZuordnung>
{
	public final static String TABLE_NAME = "ProtZuordnung";
	public final static String COL_ProtDefinitionId = "ProtDefinitionId";
	public final static String COL_TerminPbId = "TerminPbId";
	public final static String COL_KlientId = "KlientId";
	public final static String COL_Zeitraum = "Zeitraum";
	public final static String COL_Datum = "Datum";
	public final static String COL_Uhrzeit = "Uhrzeit";
	public final static String COL_Systemzeit = "Systemzeit";
	public final static String COL_Hdz = "Hdz";
	public final static String COL_StandardId = "StandardId";
	/**
	 * toObject reads position 0 as _id through position 11 as StandardId. A new column must be
	 * appended here and read at the matching index in toObject.
	 */
	public static final String[] columnNames =  new String[]{
		"_id",
		"ext_id",
		"mod_status",
		COL_ProtDefinitionId,
		COL_TerminPbId,
		COL_KlientId,
		COL_Zeitraum,
		COL_Datum,
		COL_Uhrzeit,
		COL_Systemzeit,
		COL_Hdz,
		COL_StandardId
	};
	/**
	 * Unlike the other tables in this package, _id is INTEGER PRIMARY KEY without AUTOINCREMENT.
	 * SQLite may then reuse the id of a deleted last row for a new one.
	 */
	public static final String SQL_CREATE = 
		"CREATE TABLE " + TABLE_NAME + " (" + 
				"_id INTEGER PRIMARY KEY, " +
				"ext_id INTEGER, " +
				"mod_status TEXT, " +
				COL_ProtDefinitionId + " INTEGER, " +
				COL_TerminPbId + " INTEGER, " +
				COL_KlientId + " INTEGER, " +
				COL_Zeitraum + " INTEGER, " +
				COL_Datum + " TEXT, " +
				COL_Uhrzeit + " TEXT, " +
				COL_Systemzeit + " TEXT, " +
				COL_Hdz + " TEXT, " +
				COL_StandardId + " INTEGER " +
				")";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * The table name and columns come in as arguments, not from the statics. The fixed positions
	 * in toObject line up only if the caller passes columnNames or an array in the same order.
	 */
	public DaoProtZuordnung(Class<ProtZuordnung> classType, String tableName, String[] columnNames)
	{
		super(classType, tableName, columnNames);
	}
	
	@Override
	public final Object toObject(Cursor cur)
	{
		ProtZuordnung item = new ProtZuordnung();
		// Position 0 is the _id column and is stored in externalId. ext_id at position 1 goes into
		// the field named ext_id.
		item.externalId = cur.getInt(0);
		item.ext_id = DaoHelper.getLong(cur, 1);
		item.ModFlag = cur.getInt(2);
		item.ProtDefinitionId = DaoHelper.getInteger(cur, 3);
		item.TerminPbId = DaoHelper.getInteger(cur, 4);
		item.KlientId = DaoHelper.getInteger(cur, 5);
		// Zeitraum is read with the plain cursor getter, while the id columns around it go through
		// DaoHelper.getInteger.
		item.Zeitraum = cur.getInt(6);
		item.Datum = DaoHelper.getMyDateTime(cur, 7);
		item.Uhrzeit = DaoHelper.getMyDateTime(cur, 8);
		// Systemzeit uses the seconds variant of the date-time reader, unlike Datum and Uhrzeit.
		item.Systemzeit = DaoHelper.getMyDateTimeSeconds(cur, 9);
		item.Hdz = DaoHelper.getString(cur, 10);
		item.StandardId = DaoHelper.getInteger(cur, 11);
		return item;
	}
	
	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		ProtZuordnung item = (ProtZuordnung)obj;
		ContentValues values = new ContentValues();
		// Entries are keyed by column name, so their order here does not matter, unlike in
		// toObject.
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, "mod_status", item.ModFlag);
		DaoHelper.putValue(values, COL_ProtDefinitionId, item.ProtDefinitionId);
		DaoHelper.putValue(values, COL_TerminPbId, item.TerminPbId);
		DaoHelper.putValue(values, COL_KlientId, item.KlientId);
		DaoHelper.putValue(values, COL_Zeitraum, item.Zeitraum);
		DaoHelper.putValue(values, COL_Datum, item.Datum);
		DaoHelper.putValue(values, COL_Uhrzeit, item.Uhrzeit);
		DaoHelper.putValue(values, COL_Systemzeit, item.Systemzeit);
		DaoHelper.putValue(values, COL_Hdz, item.Hdz);
		DaoHelper.putValue(values, COL_StandardId, item.StandardId);
		return values;
	}
	
}
