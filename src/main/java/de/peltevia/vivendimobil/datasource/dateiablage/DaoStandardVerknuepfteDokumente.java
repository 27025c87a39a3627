/*
 * Maps rows of the verknuepfte_dokumente table, which link a document to a standard and a client,
 * to StandardDokumentVerknuepfung objects and back. toObject reads columns by fixed index in the
 * order of the `columns` array. toContentValues writes the same fields under their column names,
 * so both directions depend on that array matching SQL_CREATE.
 */
package de.peltevia.vivendimobil.datasource.dateiablage;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StandardDokumentVerknuepfung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoStandardVerknuepfteDokumente extends AbstractGenericDao<StandardDokumentVerknuepfung> {

	public static final String TABLE_NAME = "verknuepfte_dokumente";

	public static final String COL_DokumentName = "dokument_name";
	/**
	 * The dateiablage_ref column holds the model's DokumentId field.
	 */
	public static final String COL_DateiablageRef = "dateiablage_ref";
	public static final String COL_StandardRef = "standard_ref";
	public static final String COL_KlientRef = "klient_ref";

	public DaoStandardVerknuepfteDokumente(Class clazz, String tableName, String[] columnNames, Class daoHelperClass) {
		super(clazz, tableName, columnNames, daoHelperClass);
	}

	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, "
			+ COL_StandardRef + " INTEGER, "
			+ COL_DokumentName + " TEXT, "
			+ COL_DateiablageRef + " INTEGER, "
			+ COL_KlientRef + " INTEGER" + ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Order here is `_id`, `ext_id`, standard_ref, dokument_name, dateiablage_ref, klient_ref.
	 * toObject's indexes 0 to 5 follow it, so reordering breaks reads.
	 */
	public static final String[] columns = { "_id", "ext_id", COL_StandardRef, COL_DokumentName, COL_DateiablageRef, COL_KlientRef };

	@Override
	public final Object toObject(Cursor cursor) {
		StandardDokumentVerknuepfung dokumentVerknuepfung = new StandardDokumentVerknuepfung();
		// Index 0 is the table's `_id`, stored in externalId; ext_id is read as a Long through
		// DaoHelper.
		dokumentVerknuepfung.externalId = cursor.getInt(0);
		dokumentVerknuepfung.ext_id = DaoHelper.getLong(cursor, 1);
		dokumentVerknuepfung.StandardId = DaoHelper.getInteger(cursor, 2);
		dokumentVerknuepfung.DokumentName = cursor.getString(3);
		dokumentVerknuepfung.DokumentId = DaoHelper.getInteger(cursor, 4);
		dokumentVerknuepfung.KlientId = DaoHelper.getInteger(cursor, 5);
		return dokumentVerknuepfung;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {
		StandardDokumentVerknuepfung klientDokumentVerknuepfung = (StandardDokumentVerknuepfung) objectDB;
		ContentValues values = new ContentValues();
		// The local variable has a client-link name but holds a StandardDokumentVerknuepfung. The
		// `_id` entry comes from externalId, as toObject filled it.
		DaoHelper.putValue(values, "_id", klientDokumentVerknuepfung.externalId);
		DaoHelper.putValue(values, "ext_id", klientDokumentVerknuepfung.ext_id);
		DaoHelper.putValue(values, COL_StandardRef, klientDokumentVerknuepfung.StandardId);
		DaoHelper.putValue(values, COL_DokumentName, klientDokumentVerknuepfung.DokumentName);
		DaoHelper.putValue(values, COL_DateiablageRef, klientDokumentVerknuepfung.DokumentId);
		DaoHelper.putValue(values, COL_KlientRef, klientDokumentVerknuepfung.KlientId);
		return values;
	}
}
