/*
 * Maps Sign objects to and from rows of the sign SQLite table for the generic DAO base class. The
 * table has 19 columns, covering client and tour references, the signature area size, the signing
 * time and validity dates, flags and free text. Both toObject and toContentValues leave the
 * signpoints column out, so that column is never filled or changed through this mapping. toObject
 * reads by fixed index, so its numbering depends on the order of COLUMNS.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSign extends AbstractGenericDao<Sign>
{

	public static final String TABLE_NAME = "sign";
	
	// Columns
	public static final String COL_KLIENT_ID = "klient_ref";
	public static final String COL_WIDTH = "width";
	public static final String COL_HEIGHT = "height";
	public static final String COL_SIGNTIME = "signtime";
	public static final String COL_DATUM_AB = "datum_ab";
	public static final String COL_DATUM_BIS = "datum_bis";
	public static final String COL_SIGNPOINTS = "signpoints";
	public static final String COL_TYP = "typ";
	public static final String COL_TOURID = "tourid";
	public static final String COL_EINSATZID = "einsatzid";
	public static final String COL_SITZUNGID = "sitzung_id";
	public static final String COL_CurrentPeriode = "CurrentPeriode";
	public static final String COL_HDZ = "HDZ";
	public static final String COL_TRAEGERART = "traeger_art";
	public static final String COL_FREITEXT = "freitext";
	public static final String COL_ISELNW = "is_elnw";
	
	/**
	 * This is the index order toObject uses, and signpoints sits at 8 between the dates and the
	 * mod status, so removing or moving it shifts every later index.
	 */
	public static final String[] COLUMNS = new String[] {
			_ID, COL_EXT_ID, COL_KLIENT_ID, COL_WIDTH, COL_HEIGHT,
 COL_SIGNTIME,
			COL_DATUM_AB, COL_DATUM_BIS, COL_SIGNPOINTS, COL_MOD_STATUS, COL_TYP,
			COL_TOURID, COL_EINSATZID,
			COL_SITZUNGID, COL_CurrentPeriode, COL_HDZ, COL_TRAEGERART, COL_FREITEXT,
			COL_ISELNW };

	public static final String SQL_CREATE =
			"CREATE TABLE " + TABLE_NAME + " (" +
					_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					COL_EXT_ID + " INTEGER, " +
					COL_KLIENT_ID + " INTEGER, " +
					COL_WIDTH + " INTEGER, " +
					COL_HEIGHT + " INTEGER, " +
					COL_SIGNTIME + " TEXT, " +
					COL_DATUM_AB + " TEXT, " +
					COL_DATUM_BIS + " TEXT," +
					COL_SIGNPOINTS + " TEXT, " +
					COL_MOD_STATUS + " TEXT," +
					COL_TYP + " INTEGER, " +
					COL_TOURID + " INTEGER, " +
					COL_EINSATZID + " INTEGER, " +
					COL_SITZUNGID + " INTEGER, " +
					COL_CurrentPeriode + " INTEGER, " +
					COL_HDZ + " TEXT, " +
					COL_TRAEGERART + " INTEGER, " +
					COL_FREITEXT + " TEXT, " +
					COL_ISELNW + " INTEGER )";

	public static final String SQL_DROP =
			"DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * The caller supplies the class, table name and column list, and toObject's indices only line
	 * up if that list is COLUMNS.
	 */
	public DaoSign( Class cls, String tableName, String[] columns )
	{
		super( cls, tableName, columns );
	}

	@Override public final Sign toObject( Cursor cursor )
	{
		Sign sign = new Sign();
		sign.externalId = cursor.getInt( 0 );
		sign.ext_id = DaoHelper.getLong( cursor, 1 );
		sign.KlientId = DaoHelper.getInteger( cursor, 2 );
		sign.Width = cursor.getInt( 3 );
		sign.Height = cursor.getInt( 4 );
		sign.SignTime = DaoHelper.getMyDateTime( cursor, 5 );
		sign.AbDatum = DaoHelper.getMyDateTime( cursor, 6 );
		sign.BisDatum = DaoHelper.getMyDateTime( cursor, 7 );
		// SignPoints (8)
		sign.ModFlag = cursor.getInt( 9 );

		sign.Typ = cursor.getInt( 10 );
		sign.TourId = DaoHelper.getInteger( cursor, 11 );
		// ZeitraumNG is read from the einsatzid column at index 12 and written back to that same
		// column.
		sign.ZeitraumNG = DaoHelper.getInteger( cursor, 12 );
		sign.SitzungId = DaoHelper.getInteger( cursor, 13 );
		// CurrentPeriode and IsELNW are INTEGER columns that DaoHelper reads as booleans.
		sign.CurrentPeriode = DaoHelper.getBoolean( cursor, 14 );
		sign.HDZ = DaoHelper.getString( cursor, 15 );
		sign.TraegerArt = DaoHelper.getInteger( cursor, 16 );
		sign.Freitext = DaoHelper.getString( cursor, 17 );
		sign.IsELNW = DaoHelper.getBoolean( cursor, 18 );
		return sign;
	}

	@Override public final ContentValues toContentValues( ObjectDB object )
	{
		Sign sign = (Sign)object;
		ContentValues values = new ContentValues();

		// The object's externalId is written to the _ID primary-key column, the same column
		// toObject reads it from at index 0.
		DaoHelper.putValue( values, _ID, sign.externalId );
		DaoHelper.putValue( values, COL_EXT_ID, sign.ext_id );
		DaoHelper.putValue( values, COL_KLIENT_ID, sign.KlientId );
		values.put( COL_WIDTH, sign.Width );
		values.put( COL_HEIGHT, sign.Height );
		DaoHelper.putValue( values, COL_SIGNTIME, sign.SignTime );
		DaoHelper.putValue( values, COL_DATUM_AB, sign.AbDatum );
		DaoHelper.putValue( values, COL_DATUM_BIS, sign.BisDatum );
		// SignPoints
		DaoHelper.putValue( values, COL_MOD_STATUS, sign.ModFlag );

		// No signpoints value is ever put, so an update with these values leaves that column
		// unchanged and an insert leaves it NULL, while Width, Height and Typ go in directly
		// without DaoHelper.
		values.put( COL_TYP, sign.Typ );
		DaoHelper.putValue( values, COL_TOURID, sign.TourId );
		DaoHelper.putValue( values, COL_EINSATZID, sign.ZeitraumNG );
		DaoHelper.putValue( values, COL_SITZUNGID, sign.SitzungId );
		DaoHelper.putValue( values, COL_CurrentPeriode, sign.CurrentPeriode );
		DaoHelper.putValue( values, COL_HDZ, sign.HDZ );
		DaoHelper.putValue( values, COL_TRAEGERART, sign.TraegerArt );
		DaoHelper.putValue( values, COL_FREITEXT, sign.Freitext );
		DaoHelper.putValue( values, COL_ISELNW, sign.IsELNW );
		return values;
	}

}
