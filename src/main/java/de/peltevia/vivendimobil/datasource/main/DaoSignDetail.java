/*
 * Maps SignDetail objects to and from rows of the signdetail SQLite table for the generic DAO base
 * class. Each row links a sign through sign_ref and a service through leistung_ref, and holds a
 * count, a duration and a start date. toObject reads the columns by fixed index in COLUMNS order,
 * and toContentValues writes each field back under the matching column name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSignDetail extends AbstractGenericDao<SignDetail>
{
	public static final String TABLE_NAME = "signdetail";

	// Columns
	public static final String COL_SIGN_ID = "sign_ref";
	public static final String COL_LEISTUNG_ID = "leistung_ref";
	public static final String COL_ANZAHL = "anzahl";
	public static final String COL_DAUER = "dauer";
	public static final String COL_ABDATUM = "abdatum";

	/**
	 * toObject reads by index in this order: 0 _ID, 1 ext id, 2 sign_ref, 3 leistung_ref, 4
	 * anzahl, 5 dauer, 6 abdatum.
	 */
	public static final String[] COLUMNS = new String[] {
			_ID, COL_EXT_ID, COL_SIGN_ID, COL_LEISTUNG_ID, COL_ANZAHL,
			COL_DAUER,
 COL_ABDATUM };

	public static final String SQL_CREATE =
			"CREATE TABLE " + TABLE_NAME + " (" +
					_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					COL_EXT_ID + " INTEGER, " +
					COL_SIGN_ID + " INTEGER, " +
					COL_LEISTUNG_ID + " INTEGER, " +
					COL_ANZAHL + " INTEGER, " +
					COL_DAUER + " INTEGER, " +
					COL_ABDATUM + " TEXT )";

	public static final String SQL_DROP =
			"DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * The caller supplies the class, table name and column list, and the indices in toObject
	 * assume the list passed is COLUMNS.
	 */
	public DaoSignDetail( Class cls, String tableName, String[] columns )
	{
		super( cls, tableName, columns );
	}

	@Override public final SignDetail toObject( Cursor cursor )
	{
		SignDetail signDetail = new SignDetail();
		signDetail.externalId = cursor.getInt( 0 );
		signDetail.ext_id = cursor.getLong( 1 );
		// The two reference ids, SignId and LeistungId, are read through DaoHelper.getInteger,
		// while Anzahl and Dauer use plain cursor.getInt.
		signDetail.SignId = DaoHelper.getInteger( cursor, 2 );
		signDetail.LeistungId = DaoHelper.getInteger( cursor, 3 );
		signDetail.Anzahl = cursor.getInt( 4 );
		signDetail.Dauer = cursor.getInt( 5 );
		signDetail.AbDatum = DaoHelper.getMyDateTime( cursor, 6 );
		return signDetail;
	}

	@Override public final ContentValues toContentValues( ObjectDB object )
	{
		SignDetail signDetail = (SignDetail)object;
		ContentValues values = new ContentValues();

		DaoHelper.putValue( values, _ID, signDetail.externalId );
		DaoHelper.putValue( values, COL_EXT_ID, signDetail.ext_id );
		DaoHelper.putValue( values, COL_SIGN_ID, signDetail.SignId );
		DaoHelper.putValue( values, COL_LEISTUNG_ID, signDetail.LeistungId );
		// Anzahl and Dauer are put directly into their INTEGER columns, without going through
		// DaoHelper.
		values.put( COL_ANZAHL, signDetail.Anzahl );
		values.put( COL_DAUER, signDetail.Dauer );
		DaoHelper.putValue( values, COL_ABDATUM, signDetail.AbDatum );

		return values;
	}
}
