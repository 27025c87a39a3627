/*
 * Maps SignoAccess records to and from rows of the signo_access SQLite table for the generic DAO
 * base class. Each row holds a document id, an access URL and a creation time. The constructor
 * fixes the class, table and columns itself, so toObject's positional reads match COLUMNS.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSignoAccess extends AbstractGenericDao<SignoAccess>
{
	public static final String TABLE_NAME = "signo_access";

	// Columns
	public static final String COL_CREATED_AT = "createdAt";
	public static final String COL_ACCESS_URL = "accessUrl";
	public static final String COL_DOCUMENT_ID = "documentId";

	public static final String[] COLUMNS = new String[] {
			_ID, COL_EXT_ID, COL_DOCUMENT_ID, COL_ACCESS_URL, COL_CREATED_AT, };

	public static final String SQL_CREATE =
			"CREATE TABLE " + TABLE_NAME + " (" +
					_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					COL_EXT_ID + " INTEGER, " +
					COL_DOCUMENT_ID + " INTEGER, " +
					COL_ACCESS_URL + " TEXT, " +
					COL_CREATED_AT + " TEXT )";

	public static final String SQL_DROP =
			"DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Unlike the other DAOs here, this constructor takes no arguments and passes its own class,
	 * TABLE_NAME and COLUMNS, so the cursor order toObject expects is fixed.
	 */
	public DaoSignoAccess()
	{
		super( SignoAccess.class, TABLE_NAME, COLUMNS );
	}

	@Override public final SignoAccess toObject( Cursor cursor )
	{
		SignoAccess signoAccess = new SignoAccess();
		signoAccess.externalId = cursor.getInt( 0 );
		signoAccess.ext_id = cursor.getLong( 1);
		signoAccess.extDocId = cursor.getInt( 2 );
		// accessUrl is read with cursor.getString directly rather than through
		// DaoHelper.getString.
		signoAccess.accessUrl = cursor.getString( 3 );
		// createdAt is read with DaoHelper's seconds variant of the date-time reader, and
		// toContentValues writes it back through DaoHelper.putValue.
		signoAccess.createdAt = DaoHelper.getMyDateTimeSeconds( cursor, 4 );
		return signoAccess;
	}

	@Override public final ContentValues toContentValues( ObjectDB object )
	{
		SignoAccess signoAccess = (SignoAccess)object;
		ContentValues values = new ContentValues();

		DaoHelper.putValue( values, _ID, signoAccess.externalId );
		DaoHelper.putValue( values, COL_EXT_ID, signoAccess.ext_id );
		DaoHelper.putValue( values, COL_DOCUMENT_ID, signoAccess.extDocId );
		DaoHelper.putValue( values, COL_ACCESS_URL, signoAccess.accessUrl );
		DaoHelper.putValue( values, COL_CREATED_AT, signoAccess.createdAt );

		return values;
	}
}
