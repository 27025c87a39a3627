/*
 * Stores KlientSchluessel records in the klient_schluessel table and fetches the ones that belong
 * to a set of clients. findVisibleByKlients builds an IN query over klient_ref and lets the
 * inherited findList turn the rows into objects through toObject. It then drops rows flagged as
 * legacy unless the PatSchluessel option of AppServices.katalogFilter is on. toObject and
 * toContentValues share the column order fixed in columns35: fifteen entries, with mod_status
 * last.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import unnamed.AppServices;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.KlientSchluessel;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;
import java.util.List;

public class DaoKlientSchluessel extends AbstractGenericDao<KlientSchluessel> {	
	public static final String TABLE_NAME = "klient_schluessel";
	public static final String COL_KLIENT_REF = "klient_ref";
	public static final String COL_SCHLUESSEL_ART = "schluessel_art";
	public static final String COL_ABDATUM = "ab_datum";
	public static final String COL_BISDATUM = "bis_datum";
	public static final String COL_NUMMER = "nummer";
	public static final String COL_EINSATZPLAN = "b_einsatzplan";
	public static final String COL_BEMERKUNG = "bemerkung";
	public static final String COL_BEREICHE = "bereiche";
	public static final String COL_DEPOT_REF = "depot_ref";
	public static final String COL_PRAEGUNG = "praegung";
	public static final String COL_KENNZEICHEN = "kennzeichen";
	/**
	 * Stored as INTEGER. toObject reads it into bLegacy, and findVisibleByKlients filters on
	 * isLegacy().
	 */
	public static final String COL_LEGACY = "is_legacy";
	
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id" + " INTEGER, " + COL_KLIENT_REF
			+ " INTEGER, " + COL_SCHLUESSEL_ART + " INTEGER, " + COL_ABDATUM + " TEXT, "
			+ COL_BISDATUM + " TEXT, " + COL_NUMMER + " TEXT, " + COL_EINSATZPLAN + " INTEGER, "
			+ COL_BEMERKUNG + " TEXT, " + COL_BEREICHE + " TEXT, " + COL_DEPOT_REF + " INTEGER, "
			+ COL_PRAEGUNG + " TEXT, " + COL_KENNZEICHEN + " TEXT, " + COL_LEGACY + " INTEGER, " + "mod_status" + " TEXT)";
	
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Index 2, klient_ref, maps to the field iPflegebed, and index 13, is_legacy, maps to bLegacy.
	 * The other entries follow the order of SQL_CREATE.
	 */
	public final static String[] columns35 = new String[] { BaseColumns._ID, "ext_id", COL_KLIENT_REF,
			COL_SCHLUESSEL_ART, COL_ABDATUM, COL_BISDATUM, COL_NUMMER, COL_EINSATZPLAN,
			COL_BEMERKUNG, COL_BEREICHE, COL_DEPOT_REF, COL_PRAEGUNG, COL_KENNZEICHEN, COL_LEGACY, "mod_status" };
	
	public DaoKlientSchluessel(Class<KlientSchluessel> forClass, String tableName, String[] colCombined) {
		super(forClass, tableName, colCombined);
	}

	/**
	 * Takes a list of client ids, each converted with String.valueOf, and returns a MyArrayList of
	 * the matching KlientSchluessel records sorted by klient_ref. For ids 5 and 9 the selection
	 * becomes "klient_ref IN (?, ?) order by klient_ref", with the arguments "5" and "9".
	 */
	public final List findVisibleByKlients(MyArrayList klientIds) {
		ArrayList<String> whereForKlientSchluessel = new ArrayList<String>();
		// Each id is bound as its own argument of one "?" placeholder in the IN list.
		StringBuilder placeholders = new StringBuilder();
		for (Object klientId : klientIds) {
			placeholders.append(whereForKlientSchluessel.isEmpty() ? "?" : ", ?");
			whereForKlientSchluessel.add(String.valueOf(klientId));
		}
		// The selection string carries its own ORDER BY clause, so the rows reach the loop below
		// already sorted by klient_ref. The cast requires findList to return an ArrayList, and the
		// second argument is passed as null.
		List<KlientSchluessel> klientSchluesselList = (ArrayList<KlientSchluessel>) findList(COL_KLIENT_REF + " IN (" + placeholders + ") order by " + COL_KLIENT_REF,
				null, whereForKlientSchluessel.toArray(new String[whereForKlientSchluessel.size()]));
		List<KlientSchluessel> myList = new MyArrayList();
	
		// Read once per call, before the loop, so the same filter applies to every row of this
		// result.
		boolean showLegacy = unnamed.AppServices.katalogFilter.isOptionEnabled(DeviceConfig.PatSchluessel, false);
		for (KlientSchluessel schluessel : klientSchluesselList) {
			// we need only to filter out the legacy entries if the filter is unset
			if (!showLegacy && schluessel.isLegacy()) {
				continue;
			}
			// Kept rows stay in the order the query returned them.
			myList.add(schluessel);
		}
		return myList;
	}
	

	@Override
	public final KlientSchluessel toObject(Cursor cursor) {
		KlientSchluessel schluessel = new KlientSchluessel();
		int col = 0;
		schluessel.externalId = DaoHelper.getInteger(cursor, col++);
		schluessel.ext_id = DaoHelper.getLong(cursor, col++);
		schluessel.iPflegebed = DaoHelper.getInteger(cursor, col++);
		
		schluessel.iSchluesselArt = DaoHelper.getInteger(cursor, col++);
		schluessel.AbDatum = DaoHelper.getMyDateTime(cursor, col++);
		schluessel.BisDatum = DaoHelper.getMyDateTime(cursor, col++);
		schluessel.Nummer = DaoHelper.getString(cursor, col++);
		schluessel.bEinsatzplan = cursor.getInt(col++);
		schluessel.Bemerkung = DaoHelper.getString(cursor, col++);
		schluessel.Bereiche = DaoHelper.getString(cursor, col++);
		schluessel.iDepot = DaoHelper.getInteger(cursor, col++);
		schluessel.Praegung = DaoHelper.getString(cursor, col++);
		schluessel.Kennzeichen = DaoHelper.getString(cursor, col++);
		schluessel.bLegacy = cursor.getInt(col++);
		schluessel.ModFlag = cursor.getInt(col++);
		return schluessel;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB pObject) {
		KlientSchluessel object = (KlientSchluessel) pObject;
		ContentValues values = new ContentValues();
		int col = 0;
		DaoHelper.putValue(values, columns35[col++], object.externalId);
		DaoHelper.putValue(values, columns35[col++], object.ext_id);
		DaoHelper.putValue(values, columns35[col++], object.iPflegebed);
		DaoHelper.putValue(values, columns35[col++], object.iSchluesselArt);
		DaoHelper.putValue(values, columns35[col++], object.AbDatum);
		DaoHelper.putValue(values, columns35[col++], object.BisDatum);
		DaoHelper.putValue(values, columns35[col++], object.Nummer);
		DaoHelper.putValue(values, columns35[col++], object.bEinsatzplan);
		DaoHelper.putValue(values, columns35[col++], object.Bemerkung);		
		DaoHelper.putValue(values, columns35[col++], object.Bereiche);
		DaoHelper.putValue(values, columns35[col++], object.iDepot);
		DaoHelper.putValue(values, columns35[col++], object.Praegung);
		DaoHelper.putValue(values, columns35[col++], object.Kennzeichen);
		DaoHelper.putValue(values, columns35[col++], object.bLegacy);
		DaoHelper.putValue(values, columns35[col++], object.ModFlag);
		return values;
	}
}
