/*
 * Maps SISRisiko objects to and from rows of the sis_risiko SQLite table for the generic DAO base
 * class. Each row holds a modification status, the sis_id and konfig_id references, a counselling
 * flag and three integer-coded values for block, answer and assessment. toObject reads the cursor
 * by fixed index and toContentValues writes the same fields under their column names, so both
 * depend on COLUMNS keeping the SQL_CREATE order.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SISRisiko;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSISRisiko extends AbstractGenericDao<SISRisiko>
{
	public static final String TABLE_NAME = "sis_risiko";

	public static final String COL_SIS_ID = "sis_id";
	public static final String COL_ANTWORT = "antwort";
	public static final String COL_BLOCK = "block";
	public static final String COL_EINSCHAETZUNG = "einschaetzung";
	public static final String COL_KONFIG_ID = "konfig_id";
	public static final String COL_IS_BERATUNG = "is_beratung";

	/**
	 * The order matches SQL_CREATE and is what toObject relies on: 0 _ID, 1 ext id, 2 mod status,
	 * 3 sis_id, 4 konfig_id, 5 is_beratung, 6 block, 7 antwort, 8 einschaetzung.
	 */
	public static final String[] COLUMNS = new String[] {
			_ID, COL_EXT_ID, COL_MOD_STATUS, COL_SIS_ID, COL_KONFIG_ID,
			COL_IS_BERATUNG, COL_BLOCK, COL_ANTWORT, COL_EINSCHAETZUNG };

	public static final String SQL_CREATE =
			"CREATE TABLE " + TABLE_NAME + " (" +
					_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					COL_EXT_ID + " INTEGER, " +
					COL_MOD_STATUS + " TEXT, " +
					COL_SIS_ID + " INTEGER, " +
					COL_KONFIG_ID + " INTEGER, " +
					COL_IS_BERATUNG + " INTEGER, " +
					COL_BLOCK + " INTEGER, " +
					COL_ANTWORT + " INTEGER, " +
					COL_EINSCHAETZUNG + " INTEGER )";

	public static final String SQL_DROP =
			"DROP TABLE IF EXISTS " + TABLE_NAME;

	public DaoSISRisiko( Class cls, String tableName, String[] columns )
	{
		super( cls, tableName, columns );
	}

	@Override public final SISRisiko toObject( Cursor cursor )
	{
		SISRisiko sisRisiko = new SISRisiko();
		sisRisiko.externalId = cursor.getInt( 0 );
		sisRisiko.ext_id = cursor.getLong( 1 );
		// The mod status column is declared TEXT but read with getInt, so SQLite returns the
		// stored value converted to an integer.
		sisRisiko.ModFlag = cursor.getInt( 2 );
		// The sis_id column holds ErhebungId, and because the column and field names differ, both
		// methods must be kept in step when either is renamed.
		sisRisiko.ErhebungId = cursor.getInt( 3 );
		sisRisiko.KonfigId = cursor.getInt( 4 );
		sisRisiko.IsBeratung = DaoHelper.getBoolean( cursor, 5 );
		sisRisiko.BlockType = cursor.getInt( 6 );
		sisRisiko.AntwortType = cursor.getInt( 7 );
		sisRisiko.EinschaetzungType = cursor.getInt( 8 );
		return sisRisiko;
	}

	@Override public final ContentValues toContentValues( ObjectDB object )
	{
		SISRisiko sisRisiko = (SISRisiko)object;
		ContentValues values = new ContentValues();

		DaoHelper.putValue( values, _ID, sisRisiko.externalId );
		DaoHelper.putValue( values, COL_EXT_ID, sisRisiko.ext_id );
		DaoHelper.putValue( values, COL_MOD_STATUS, sisRisiko.ModFlag );
		DaoHelper.putValue( values, COL_SIS_ID, sisRisiko.ErhebungId );
		DaoHelper.putValue( values, COL_KONFIG_ID, sisRisiko.KonfigId );
		// IsBeratung goes in through ContentValues.put, so Android stores it as 1 or 0, and
		// DaoHelper.getBoolean reads it back at index 5.
		values.put( COL_IS_BERATUNG, sisRisiko.IsBeratung );
		DaoHelper.putValue( values, COL_BLOCK, sisRisiko.BlockType );
		DaoHelper.putValue( values, COL_ANTWORT, sisRisiko.AntwortType );
		DaoHelper.putValue( values, COL_EINSCHAETZUNG, sisRisiko.EinschaetzungType );

		return values;
	}

}
