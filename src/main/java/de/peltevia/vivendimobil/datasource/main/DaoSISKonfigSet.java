/*
 * Maps SISKonfigSet objects to and from rows of the sis_konfig_set SQLite table for the generic
 * DAO base class. SQL_CREATE and SQL_DROP give the schema, and COLUMNS gives the column order.
 * toObject reads a cursor row by position and toContentValues builds the values for a write, so
 * the positional reads only line up when the cursor's columns come in COLUMNS order.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SISKonfigSet;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSISKonfigSet extends AbstractGenericDao<SISKonfigSet>
{
	public static final String TABLE_NAME = "sis_konfig_set";

	public static final String COL_Bereiche = "bereiche";
	public static final String COL_Bezeichnung = "bezeichnung";
	public static final String COL_IstGueltig = "ist_gueltig";

	/**
	 * toObject reads by index in this order: 0 _ID, 1 ext id, 2 Bezeichnung, 3 Bereiche, 4
	 * IstGueltig.
	 */
	public static final String[] COLUMNS = new String[] {
			_ID, COL_EXT_ID, COL_Bezeichnung, COL_Bereiche, COL_IstGueltig };

	public static final String SQL_CREATE =
			"CREATE TABLE " + TABLE_NAME + " (" +
					_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					COL_EXT_ID + " INTEGER, " +
					COL_Bezeichnung + " TEXT, " +
					COL_Bereiche + " TEXT, " +
					COL_IstGueltig + " INTEGER )";
	
	public static final String SQL_DROP =
			"DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * The caller supplies the class, table name and column list, and the indices in toObject
	 * assume the list passed is COLUMNS.
	 */
	public DaoSISKonfigSet( Class cls, String tableName, String[] columns )
	{
		super( cls, tableName, columns );
	}

	@Override public final SISKonfigSet toObject( Cursor cursor )
	{
		SISKonfigSet sisKonfigSet = new SISKonfigSet();
		sisKonfigSet.externalId = cursor.getInt( 0 );
		sisKonfigSet.ext_id = cursor.getLong( 1 );
		sisKonfigSet.Bezeichnung = DaoHelper.getString( cursor, 2 );
		sisKonfigSet.Bereiche = DaoHelper.getString( cursor, 3 );
		sisKonfigSet.IstGueltig = DaoHelper.getBoolean( cursor, 4 );
		return sisKonfigSet;
	}

	@Override public final ContentValues toContentValues( ObjectDB object )
	{
		SISKonfigSet sisKonfigSet = (SISKonfigSet)object;
		ContentValues values = new ContentValues();

		DaoHelper.putValue( values, _ID, sisKonfigSet.externalId );
		DaoHelper.putValue( values, COL_EXT_ID, sisKonfigSet.ext_id );
		DaoHelper.putValue( values, COL_Bezeichnung, sisKonfigSet.Bezeichnung );
		DaoHelper.putValue( values, COL_Bereiche, sisKonfigSet.Bereiche );
		// IstGueltig is put directly rather than through DaoHelper, and Android's SQLite binding
		// stores a Boolean as 1 or 0 in the INTEGER column.
		values.put( COL_IstGueltig, sisKonfigSet.IstGueltig );

		return values;
	}

}
