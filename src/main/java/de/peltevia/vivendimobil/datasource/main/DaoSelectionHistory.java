/*
 * Maps SelectionHistory entries to and from rows of the selection_history SQLite table for the
 * generic DAO base class. Each row stores a history type, an item id and a timestamp. The type is
 * kept as an integer: toContentValues writes the enum's ordinal, and toObject turns the stored
 * number back into a SelectionHistoryType.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SelectionHistory;
import de.peltevia.vivendimobil.data.classes.SelectionHistoryType;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSelectionHistory extends AbstractGenericDao<SelectionHistory>
{
	public static final String TABLE_NAME = "selection_history";

	public static final String COL_TYPE = "type";
	public static final String COL_ITEM_ID = "item_id";
	public static final String COL_TIMESTAMP = "timestamp";

	/**
	 * toObject reads by index in this order: 0 _ID, 1 ext id, 2 type, 3 item_id, 4 timestamp.
	 */
	public static final String[] COLUMNS = new String[] { _ID, COL_EXT_ID, COL_TYPE, COL_ITEM_ID, COL_TIMESTAMP, };

	public static final String SQL_CREATE =
			"CREATE TABLE " + TABLE_NAME + " (" +
					_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					COL_EXT_ID + " INTEGER, " +
					COL_TYPE + " INTEGER, " +
					COL_ITEM_ID + " INTEGER," +
					COL_TIMESTAMP + " TEXT)";

	public static final String SQL_DROP =
			"DROP TABLE IF EXISTS " + TABLE_NAME;

	public DaoSelectionHistory( Class cls, String tableName, String[] columns )
	{
		super( cls, tableName, columns );
	}

	@Override public final SelectionHistory toObject( Cursor cursor )
	{
		SelectionHistory selectionHistory = new SelectionHistory();
		selectionHistory.externalId = cursor.getInt( 0 );
		selectionHistory.ext_id = DaoHelper.getLong( cursor, 1 );
		// Column 2 holds the ordinal written by toContentValues, and
		// SelectionHistoryType.getSelectionHistoryType turns it back into the enum.
		selectionHistory.Type = SelectionHistoryType.getSelectionHistoryType( DaoHelper.getInteger( cursor, 2 ) );
		selectionHistory.ItemId = DaoHelper.getInteger( cursor, 3 );
		selectionHistory.Timestamp = DaoHelper.getMyDateTime( cursor, 4 );
		return selectionHistory;
	}

	@Override public final ContentValues toContentValues( ObjectDB object )
	{
		SelectionHistory selectionHistory = (SelectionHistory)object;
		ContentValues values = new ContentValues();

		DaoHelper.putValue( values, _ID, selectionHistory.externalId );
		DaoHelper.putValue( values, COL_EXT_ID, selectionHistory.ext_id );
		// The type is stored as ordinal(), so reordering the SelectionHistoryType constants
		// changes what existing rows mean, and Type must be non-null at this point.
		DaoHelper.putValue( values, COL_TYPE, selectionHistory.Type.ordinal() );
		DaoHelper.putValue( values, COL_ITEM_ID, selectionHistory.ItemId );
		DaoHelper.putValue( values, COL_TIMESTAMP, selectionHistory.Timestamp );

		return values;
	}

}
