/*
 * Maps SignLzDetail objects to and from rows of the sign_lz_detail SQLite table for the generic
 * DAO base class. Each row ties a signed entry to an LzId, a date, a count, an actual duration and
 * several reference ids for staff member, sign detail, session and signature. toObject reads the
 * columns by fixed index in COLUMNS order, and toContentValues writes each field back under the
 * matching column name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SignLzDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSignLzDetail extends AbstractGenericDao<SignLzDetail>
{
	public static final String TABLE_NAME = "sign_lz_detail";

	// Columns
	public static final String COL_LZ_ID = "LzId";
	public static final String COL_DATUM = "Datum";
	public static final String COL_ANZAHL = "Anzahl";
	public static final String COL_IST_DAUER = "IstDauer";
	public static final String COL_MITARBEITER_ID = "MitarbeiterId";
	public static final String COL_SIGN_DETAIL_ID = "SignDetailId";
	public static final String COL_SITZUNG_ID = "SitzungId";
	public static final String COL_UNTERSCHRIFT_ID = "UnterschriftId";

	/**
	 * The column names here are CamelCase, unlike the snake_case used elsewhere, and toObject
	 * reads them in this order: 0 _ID, 1 ext id, 2 LzId through 9 UnterschriftId.
	 */
	public static final String[] COLUMNS = new String[] {
			_ID, COL_EXT_ID, COL_LZ_ID, COL_DATUM, COL_ANZAHL, COL_IST_DAUER,
			COL_MITARBEITER_ID, COL_SIGN_DETAIL_ID, COL_SITZUNG_ID, COL_UNTERSCHRIFT_ID };

	public static final String SQL_CREATE =
			"CREATE TABLE " + TABLE_NAME + " (" +
					_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					COL_EXT_ID + " INTEGER, "+
					COL_LZ_ID + " INTEGER, " +
					COL_DATUM + " TEXT, " +
					COL_ANZAHL + " INTEGER, " +
					COL_IST_DAUER + " INTEGER, " +
					COL_MITARBEITER_ID + " INTEGER, " +
					COL_SIGN_DETAIL_ID + " INTEGER, " +
					COL_SITZUNG_ID + " INTEGER, " +
					COL_UNTERSCHRIFT_ID + " INTEGER)";

	public static final String SQL_DROP =
			"DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * The caller supplies the class, table name and column list, and the indices in toObject
	 * assume the list passed is COLUMNS.
	 */
	public DaoSignLzDetail( Class cls, String tableName, String[] columns )
	{
		super( cls, tableName, columns );
	}

	@Override public final SignLzDetail toObject( Cursor cursor )
	{
		SignLzDetail signLzDetail = new SignLzDetail();
		// Unlike the sibling DAOs, this one reads the _ID column through DaoHelper.getInteger
		// rather than cursor.getInt.
		signLzDetail.externalId = DaoHelper.getInteger( cursor, 0 );
		signLzDetail.ext_id = DaoHelper.getLong( cursor, 1 );
		// The LzId column feeds the LeistZuordId field, and toContentValues writes it back to
		// LzId.
		signLzDetail.LeistZuordId = DaoHelper.getInteger( cursor, 2 );
		signLzDetail.Datum = DaoHelper.getMyDateTime( cursor, 3 );
		signLzDetail.Anzahl = cursor.getInt( 4 );
		signLzDetail.IstDauer = cursor.getInt( 5 );
		signLzDetail.MitarbeiterId = DaoHelper.getInteger( cursor, 6 );
		signLzDetail.SignDetailId = DaoHelper.getInteger( cursor, 7 );
		signLzDetail.SitzungId = DaoHelper.getInteger( cursor, 8 );
		// UnterschriftId is the only reference id read with plain getInt, but it is written
		// through DaoHelper.putValue like the others.
		signLzDetail.UnterschriftId = cursor.getInt( 9 );

		return signLzDetail;
	}

	@Override public final ContentValues toContentValues( ObjectDB object )
	{
		SignLzDetail signLzDetail = (SignLzDetail)object;
		ContentValues values = new ContentValues();

		DaoHelper.putValue( values, _ID, signLzDetail.externalId );
		DaoHelper.putValue( values, COL_EXT_ID, signLzDetail.ext_id );
		DaoHelper.putValue( values, COL_LZ_ID, signLzDetail.LeistZuordId );
		DaoHelper.putValue( values, COL_DATUM, signLzDetail.Datum );
		// Anzahl and IstDauer are put directly into their INTEGER columns, without going through
		// DaoHelper.
		values.put( COL_ANZAHL, signLzDetail.Anzahl );
		values.put( COL_IST_DAUER, signLzDetail.IstDauer );
		DaoHelper.putValue( values, COL_MITARBEITER_ID, signLzDetail.MitarbeiterId );
		DaoHelper.putValue( values, COL_SIGN_DETAIL_ID, signLzDetail.SignDetailId );
		DaoHelper.putValue( values, COL_SITZUNG_ID, signLzDetail.SitzungId );
		DaoHelper.putValue( values, COL_UNTERSCHRIFT_ID, signLzDetail.UnterschriftId );

		return values;
	}

}
