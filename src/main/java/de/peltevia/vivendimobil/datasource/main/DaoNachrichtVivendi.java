/*
 * Maps NachrichtVivendi objects to and from the nachricht_vivendi table, which holds nachricht_id
 * and klient_id next to the _id, ext_id and mod_status columns. toObject reads positions 0 to 4 in
 * the order of `columns`, and toContentValues writes the same five fields by column name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.NachrichtVivendi;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoNachrichtVivendi extends AbstractGenericDao<NachrichtVivendi> {
	public static final String TABLE_NAME = "nachricht_vivendi";

	public static final String COL_NACHRICHT_ID = "nachricht_id";
	public static final String COL_KLIENT_ID = "klient_id";

	final public static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, " + COL_NACHRICHT_ID + " TEXT, " + COL_KLIENT_ID + " TEXT, mod_status"
			+ " TEXT)";

	final public static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * toObject depends on this order: index 2 (nachricht_id) fills iNachricht and index 3
	 * (klient_id) fills iPflegebed.
	 */
	final public static String[] columns = new String[] { "_id", "ext_id", COL_NACHRICHT_ID, COL_KLIENT_ID, "mod_status" };

	public DaoNachrichtVivendi(Class<? extends NachrichtVivendi> objectClass, String tabelle, String[] columns) {
		super(objectClass, tabelle, columns);
	}

	@Override
	public final Object toObject(Cursor c) {
		NachrichtVivendi nachrichtVivendi = new NachrichtVivendi();
		nachrichtVivendi.externalId = c.getInt(0);
		nachrichtVivendi.ext_id = c.getLong(1);
		nachrichtVivendi.iNachricht = c.getInt(2);
		nachrichtVivendi.iPflegebed = c.getInt(3);
		nachrichtVivendi.ModFlag =c.getInt(4);
		
		return nachrichtVivendi;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objDb) {
		// The cast throws ClassCastException for any other ObjectDB subtype.
		NachrichtVivendi nachrichtVivendi = (NachrichtVivendi) objDb;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id",  nachrichtVivendi.externalId);
		DaoHelper.putValue(values, "ext_id", nachrichtVivendi.ext_id);
		DaoHelper.putValue(values, COL_NACHRICHT_ID, nachrichtVivendi.iNachricht);
		DaoHelper.putValue(values, COL_KLIENT_ID, nachrichtVivendi.iPflegebed);
		DaoHelper.putValue(values, "mod_status",  nachrichtVivendi.ModFlag);

		return values;
	}
}
