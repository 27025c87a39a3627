/*
 * Maps rows of the nachricht_verteilerliste table, holding only an id, ext_id, a name and
 * mod_status, to NachrichtVerteilerListe objects and back. The four positions read in toObject
 * follow COLUMNS, so the array, the CREATE statement and both mapping methods must change
 * together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.NachrichtVerteilerListe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoNachrichtVerteilerListe extends AbstractGenericDao<NachrichtVerteilerListe> {
	
	public final static String TABLE_NAME = "nachricht_verteilerliste";
	
	public final static String COL_NAME = "name";
	
	public final static String[] COLUMNS = {"_id", "ext_id", COL_NAME, "mod_status"};
	
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ "ext_id INTEGER, " + COL_NAME + " TEXT, " + "mod_status TEXT" + ")";
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoNachrichtVerteilerListe(Class c, String tableName, String[] columns) {
		super(c, tableName, columns);
	}
	
	@Override
	public final Object toObject(Cursor c) {
		NachrichtVerteilerListe lst = new NachrichtVerteilerListe();
		// The local _id fills externalId and ext_id its own field; Name is read through
		// DaoHelper.getString, while mod_status at index 3 is read with getInt.
		lst.externalId = c.getInt(0);
		lst.ext_id = c.getLong(1);
		lst.Name = DaoHelper.getString(c, 2);
		lst.ModFlag = c.getInt(3);
		return lst;
	}
	
	@Override
	public final ContentValues toContentValues(ObjectDB object){
		NachrichtVerteilerListe lst = (NachrichtVerteilerListe) object;
		ContentValues cv = new ContentValues();
		// All four columns, _id included, are written by name through DaoHelper.putValue.
		DaoHelper.putValue(cv, "_id", lst.externalId);
		DaoHelper.putValue(cv, "ext_id", lst.ext_id);
		DaoHelper.putValue(cv, COL_NAME, lst.Name);
		DaoHelper.putValue(cv, "mod_status", lst.ModFlag);
		return cv;
	}
	

}
