/*
 * Converts between rows of the wunde table and Wunde objects, and supplies the statements that
 * create and drop that table. toObject walks a cursor by position through the 17 columns listed in
 * columnNames. Along the way DaoHelper turns date columns, nullable references, the serialized
 * koerperstellen_refs list and the flag columns into typed fields. toContentValues goes the other
 * way and writes each field under its column name, so the order of its puts doesn't matter while
 * the read order is fixed. Both methods override methods inherited through AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWunde extends AbstractGenericDao<Wunde> {
	public final static String TABLE_NAME = "wunde";

	public DaoWunde(Class type, String tableName, String[] fields) {
		super(type, tableName, fields);
	}

	/**
	 * Index i reads the column at columnNames[i]; for example, index 7 is koerperstellen_refs and
	 * index 16 is ungueltig. The query projection must use exactly these 17 columns in this order,
	 * or fields receive the wrong values.
	 */
	@Override
	public final Object toObject(Cursor cursor) {
		Wunde wunde = new Wunde();
		wunde.externalId = cursor.getInt(0);
		wunde.ext_id = cursor.getLong(1);
		wunde.AbDatum = DaoHelper.getMyDateTime(cursor, 2);
		wunde.BisDatum = DaoHelper.getMyDateTime(cursor, 3);
		wunde.KlientId = DaoHelper.getInteger(cursor, 4);
		wunde.Wundart = cursor.getInt(5);
		wunde.Erworben = cursor.getInt(6);
		// koerperstellen_refs holds the whole list as one string. toContentValues writes it with
		// joinIntList, and it is split here with parseIntList.
		String koerperstelle = cursor.getString(7);
		List<Integer> koerperstellen = DaoHelper.parseIntList(koerperstelle);
		// addAll appends to the list the new Wunde already holds, so that list must be non-null
		// right after construction. The parsed values make up the whole list only because the
		// object is fresh.
		wunde.Koerperstellen.addAll(koerperstellen);
		wunde.Bemerkung = cursor.getString(8);
		wunde.Hdz = cursor.getString(9);
		wunde.AbschlussBem = cursor.getString(10);
		wunde.AbschlussHdz = cursor.getString(11);
		wunde.ModFlag = cursor.getInt(12);
		wunde.HdzLetzteMod = cursor.getString(13);
		wunde.Rezidiv = DaoHelper.getBoolean(cursor, 14);
		wunde.Chronisch = DaoHelper.getBoolean(cursor, 15);
		wunde.Ungueltig = DaoHelper.getBoolean(cursor, 16);

		return wunde;
	}

	/**
	 * ContentValues is keyed by column name, so putting chronisch before rezidiv, unlike their
	 * order in columnNames, has no effect on the stored row.
	 */
	@Override
	public final ContentValues toContentValues(ObjectDB genericModel) {
		// cast the object to Wunde
		Wunde wunde = (Wunde) genericModel;
		// put the relative attributes and it's values into a ContentValues
		// object.
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", wunde.externalId);
		DaoHelper.putValue(values, "ext_id", wunde.ext_id);
		DaoHelper.putValue(values, COL_DATUM_AB, wunde.AbDatum);
		DaoHelper.putValue(values, COL_DATUM_BIS, wunde.BisDatum);
		DaoHelper.putValue(values, COL_KLIENT_ID, wunde.KlientId);
		values.put(COL_WUNDART_REF, wunde.Wundart);
		values.put(COL_ERWORBEN_REF, wunde.Erworben);
		// Flattening the list with joinIntList lets it fit the single koerperstellen_refs column;
		// toObject reverses this with parseIntList.
		DaoHelper.putValue(values, COL_KOERPERSTELLEN_REFS,
				DaoHelper.joinIntList(wunde.Koerperstellen));
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG, wunde.Bemerkung, values);
		DaoHelper.putStringOrEmpty(COL_HDZ, wunde.Hdz, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG_ABSCHLUSS, wunde.AbschlussBem,
				values);
		DaoHelper.putStringOrEmpty(COL_HDZ_ABSCHLUSS, wunde.AbschlussHdz, values);
		DaoHelper.putValue(values, "mod_status", wunde.ModFlag);
		DaoHelper.putStringOrEmpty(COL_HDZ_LETZTE_MOD, wunde.HdzLetzteMod, values);
		// Android binds Boolean values from ContentValues to SQLite as 1 or 0, and toObject reads
		// them back through DaoHelper.getBoolean.
		values.put(COL_CHRONISCH, wunde.Chronisch);
		values.put(COL_REZIDIV, wunde.Rezidiv);
		values.put(COL_UNGUELTIG, wunde.Ungueltig);

		return values;
	}

	// Wunde columns
	public final static String COL_DATUM_AB = "datum_ab";
	public final static String COL_DATUM_BIS = "datum_bis";
	public final static String COL_KLIENT_ID = "klient_ref";
	public final static String COL_WUNDART_REF = "wundart_ref";
	public final static String COL_ERWORBEN_REF = "erworben_ref";
	public final static String COL_KOERPERSTELLEN_REFS = "koerperstellen_refs";
	public final static String COL_BEMERKUNG = "bemerkung";
	public final static String COL_HDZ = "hdz";
	public final static String COL_BEMERKUNG_ABSCHLUSS = "bemerkung_abschluss";
	public final static String COL_HDZ_ABSCHLUSS = "hdz_abschluss";
	public final static String COL_HDZ_LETZTE_MOD = "hdz_letzte_mod";
	public final static String COL_REZIDIV = "rezidiv";
	public final static String COL_CHRONISCH = "chronisch";
	public final static String COL_UNGUELTIG = "ungueltig";

	// column order matches the cursor indices used in toObject
	public final static String[] columnNames = { "_id", "ext_id", COL_DATUM_AB,
			COL_DATUM_BIS, COL_KLIENT_ID, COL_WUNDART_REF, COL_ERWORBEN_REF,
			COL_KOERPERSTELLEN_REFS, COL_BEMERKUNG, COL_HDZ,
			COL_BEMERKUNG_ABSCHLUSS, COL_HDZ_ABSCHLUSS, "mod_status",
			COL_HDZ_LETZTE_MOD, COL_REZIDIV, COL_CHRONISCH, COL_UNGUELTIG };

	/**
	 * Lists the same 17 columns in the same order as columnNames. The three flag columns default
	 * to 0, so rows inserted without them start at 0.
	 */
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT" + ", ext_id INTEGER"
			+ ", datum_ab TEXT" + ", datum_bis TEXT" + ", klient_ref INTEGER"
			+ ", wundart_ref INTEGER" + ", erworben_ref INTEGER"
			+ ", koerperstellen_refs INTEGER" + ", bemerkung TEXT"
			+ ", hdz TEXT" + ", bemerkung_abschluss TEXT"
			+ ", hdz_abschluss TEXT" + ", mod_status TEXT"
			+ ",hdz_letzte_mod TEXT" + ",rezidiv INTEGER DEFAULT 0"
			+ ",chronisch INTEGER DEFAULT 0" + ",ungueltig INTEGER DEFAULT 0"
			+ ")";

	/**
	 * IF EXISTS lets the drop run safely even when the table is absent.
	 */
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

}
