/*
 * Maps rows linking a client to a document to KlientDokumentVerknuepfung objects and back.
 * toObject and findById both build objects through the static readVerknuepfung, which reads
 * columns by position in the order of `columns`. findById queries the database itself rather than
 * using a generic finder. It returns null when nothing matches and turns a read failure into an
 * IllegalStateException. toContentValues writes the same fields back, storing the document kind as
 * its numeric Id.
 */
package de.peltevia.vivendimobil.datasource.dateiablage;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientDokumentVerknuepfung extends AbstractGenericDao<KlientDokumentVerknuepfung> {

	public static final String TABLE_NAME = "klient_dokument_verknuepfung";

	public static final String COL_KlientRef = "klient_ref";
	public static final String COL_DokumentName = "dokument_name";
	/**
	 * The column names differ from the model's field names: dateiablage_ref holds DokumentID and
	 * dateiordner_ref holds DokumentOrdnerID.
	 */
	public static final String COL_DateiablageRef = "dateiablage_ref";
	public static final String COL_DokumentOrdnerRef = "dateiordner_ref";
	public static final String COL_Detail = "detail";
	public static final String COL_ZielRef = "ziel_ref";
	public static final String COL_Art = "art";

	public DaoKlientDokumentVerknuepfung(Class clazz, String tableName, String[] columnNames, Class daoHelperClass) {
		super(clazz, tableName, columnNames, daoHelperClass);
	}

	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, "
			+ COL_KlientRef + " INTEGER, "
			+ COL_DokumentName + " TEXT, "
			+ COL_DateiablageRef + " INTEGER, "
			+ COL_DokumentOrdnerRef + " INTEGER, "
			+ COL_Detail + " TEXT, "
			+ COL_ZielRef + " INTEGER, "
			+ COL_Art + " INTEGER" + ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String[] columns = { "_id", "ext_id", COL_KlientRef, COL_DokumentName, COL_DateiablageRef, COL_DokumentOrdnerRef, COL_Detail, COL_ZielRef, COL_Art };

	@Override
	public final Object toObject(Cursor cursor) {
		return readVerknuepfung(cursor);
	}

	/**
	 * Static so any cursor with the `columns` layout can be read without a DAO instance. The
	 * caller must already have positioned the cursor on a row.
	 */
	public static KlientDokumentVerknuepfung readVerknuepfung(Cursor cursor) {
		KlientDokumentVerknuepfung klientVonKlientDokumentVerknuepfung = new KlientDokumentVerknuepfung();
		klientVonKlientDokumentVerknuepfung.externalId = cursor.getInt(0);
		klientVonKlientDokumentVerknuepfung.setExtId(DaoHelper.getInteger(cursor, 1));
		klientVonKlientDokumentVerknuepfung.KlientID = DaoHelper.getInteger(cursor, 2);
		klientVonKlientDokumentVerknuepfung.DokumentName = cursor.getString(3);
		klientVonKlientDokumentVerknuepfung.DokumentID = DaoHelper.getInteger(cursor, 4);
		klientVonKlientDokumentVerknuepfung.DokumentOrdnerID = DaoHelper.getInteger(cursor, 5);
		klientVonKlientDokumentVerknuepfung.Detail = DaoHelper.getString(cursor, 6);
		klientVonKlientDokumentVerknuepfung.ZielRefID = DaoHelper.getInteger(cursor, 7);
		Integer art = DaoHelper.getInteger(cursor, 8);
		// A NULL `art` column yields KlientDokumentArt.SONSTIGES; any stored value is resolved
		// through KlientDokumentArt.getById.
		if(art == null){
			klientVonKlientDokumentVerknuepfung.DokumentArt = KlientDokumentArt.SONSTIGES;
		}else{
			klientVonKlientDokumentVerknuepfung.DokumentArt = KlientDokumentArt.getById(art);
		}
		return klientVonKlientDokumentVerknuepfung;
	}

	@Override
	public final KlientDokumentVerknuepfung findById(Integer objectId) {
		String selection = "_id=?";
		// objectId.toString() throws a NullPointerException for a null id before any query runs.
		String[] selectionArgs = { objectId.toString() };

		Cursor cursor = null;
		KlientDokumentVerknuepfung result = null;
		try {
			cursor = this.getDatabase().query(TABLE_NAME, columns, selection, selectionArgs, null, null, null);
			// A null cursor or zero rows gives null. The early return still passes through the
			// finally block, which closes the cursor.
			if ((null == cursor) || (cursor.getCount() == 0)) {
				return null;
			}
			// If several rows matched, only the first is read.
			cursor.moveToFirst();
			try {
				result = readVerknuepfung(cursor);
			} catch (Exception e) {
				// The message names the row id and table so a bad row can be traced; the original
				// exception is kept as the cause.
				throw new IllegalStateException("Row " + objectId + " of " + TABLE_NAME + " could not be read", e);
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;

	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {
		KlientDokumentVerknuepfung klientDokumentVerknuepfung = (KlientDokumentVerknuepfung) objectDB;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", klientDokumentVerknuepfung.externalId);
		DaoHelper.putValue(values, "ext_id", klientDokumentVerknuepfung.ext_id);
		DaoHelper.putValue(values, COL_KlientRef, klientDokumentVerknuepfung.KlientID);
		DaoHelper.putValue(values, COL_DokumentName, klientDokumentVerknuepfung.DokumentName);
		DaoHelper.putValue(values, COL_DateiablageRef, klientDokumentVerknuepfung.DokumentID);
		DaoHelper.putValue(values, COL_DokumentOrdnerRef, klientDokumentVerknuepfung.DokumentOrdnerID);
		DaoHelper.putValue(values, COL_Detail, klientDokumentVerknuepfung.Detail);
		DaoHelper.putValue(values, COL_ZielRef, klientDokumentVerknuepfung.ZielRefID);
		// DokumentArt must be set: the kind is stored as DokumentArt.Id, so a null DokumentArt
		// throws here. readVerknuepfung always sets it, so round-tripped objects meet this.
		DaoHelper.putValue(values, COL_Art, klientDokumentVerknuepfung.DokumentArt.Id);
		return values;
	}
}
