/*
 * Maps rows of the nachricht_ordner table to NachrichtOrdner objects and back and defines an index
 * on benutzer_id. toObject reads ten columns by position in COLUMNS order, with mod_status last at
 * index 9, and toContentValues writes the same ten fields by name. The three date columns are TEXT
 * and pass through DaoHelper's date conversion in both directions.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoNachrichtOrdner extends AbstractGenericDao <NachrichtOrdner>{
	
	public final static String TABLE_NAME = "nachricht_ordner";
	
	public final static String COL_BEZEICHNUNG = "bezeichnung";
	public final static String COL_BENUTZER_ID = "benutzer_id";
	public final static String COL_ORDNER_TYP = "ordner_typ";
	public final static String COL_NACHRICHTEN_TYP = "nachrichten_typ";
	public final static String COL_DATUM_AB = "datum_ab";
	public final static String COL_DATUM_BIS = "datum_bis";
	public final static String COL_LETZTER_SYNC = "letzter_sync";
	
	/**
	 * mod_status sits last here but earlier in other tables such as kostform_verw, so its read
	 * index in this class is 9 rather than 2.
	 */
	public final static String[] COLUMNS = {"_id", "ext_id", COL_BEZEICHNUNG, COL_BENUTZER_ID, 
		COL_ORDNER_TYP,	COL_NACHRICHTEN_TYP, COL_DATUM_AB, COL_DATUM_BIS, COL_LETZTER_SYNC, "mod_status"};
	
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ "ext_id INTEGER, " + COL_BEZEICHNUNG + " TEXT, " + COL_BENUTZER_ID + " INTEGER, " 
		+ COL_ORDNER_TYP + " INTEGER, " + COL_NACHRICHTEN_TYP + " INTEGER, " 
		+ COL_DATUM_AB + " TEXT, " + COL_DATUM_BIS + " TEXT, " + COL_LETZTER_SYNC + " TEXT, " 
		+ "mod_status TEXT" + ")";
	/**
	 * The index is named nachricht_ordner_index and refers to the table, so it can only be created
	 * after SQL_CREATE has run; dropping the table in SQLite also removes it.
	 */
	public final static String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index" + " ON " + TABLE_NAME
		+ " (" + COL_BENUTZER_ID + ")";
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoNachrichtOrdner(Class c, String tableName, String[] columns) {
		super(c, tableName, columns);	
	}
	
	@Override
	public final Object toObject(Cursor c) {
		NachrichtOrdner no = new NachrichtOrdner();
		no.externalId = c.getInt(0);
		no.ext_id = c.getLong(1);
		no.Bezeichnung = c.getString(2);
		// BenutzerId goes through DaoHelper.getInteger, while OrdnerTyp and NachrichtenTyp use
		// c.getInt directly.
		no.BenutzerId = DaoHelper.getInteger(c, 3);
		no.OrdnerTyp = c.getInt(4);
		no.NachrichtenTyp = c.getInt(5);
		// AbDatum, BisDatum and LetzterSync come from TEXT columns 6 to 8, in that order.
		no.AbDatum = DaoHelper.getMyDateTime(c, 6);
		no.BisDatum = DaoHelper.getMyDateTime(c, 7);
		no.LetzterSync = DaoHelper.getMyDateTime(c, 8);
		no.ModFlag = c.getInt(9);
		return no;
	}
	
	@Override
	public final ContentValues toContentValues(ObjectDB object){
		NachrichtOrdner no = (NachrichtOrdner) object;
		ContentValues cv = new ContentValues();
		DaoHelper.putValue(cv, "_id", no.externalId);
		DaoHelper.putValue(cv, "ext_id", no.ext_id);
		DaoHelper.putValue(cv, COL_BEZEICHNUNG, no.Bezeichnung);
		DaoHelper.putValue(cv, COL_BENUTZER_ID, no.BenutzerId);
		DaoHelper.putValue(cv, COL_ORDNER_TYP, no.OrdnerTyp);
		DaoHelper.putValue(cv, COL_NACHRICHTEN_TYP, no.NachrichtenTyp);
		DaoHelper.putValue(cv, COL_DATUM_AB, no.AbDatum);
		DaoHelper.putValue(cv, COL_DATUM_BIS, no.BisDatum);
		DaoHelper.putValue(cv, COL_LETZTER_SYNC, no.LetzterSync);
		DaoHelper.putValue(cv, "mod_status", no.ModFlag);
		return cv;
	}
}
