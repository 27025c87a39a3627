/*
 * Converts rows of the schmerz_beschreibung table to SchmerzBeschreibung objects and back, for a
 * DAO on AbstractGenericDao. Besides _id, ext_id and mod_status, each row holds three integer
 * columns: SchmerzProtokollId, SchmerzDatenId and SchmerzDatenEintragId. toObject reads the six
 * columns by position in COLUMNS order, and toContentValues writes the same six by name. Any
 * column change therefore has to touch SQL_CREATE, COLUMNS and both methods at matching places.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBeschreibung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzBeschreibung extends AbstractGenericDao<SchmerzBeschreibung>
{
	public final static String TABLE_NAME = "schmerz_beschreibung";

	// spaltennamen
	public static final String COL_SchmerzProtokollId = "SchmerzProtokollId";
	public static final String COL_SchmerzDatenId = "SchmerzDatenId";
	public static final String COL_SchmerzDatenEintragId = "SchmerzDatenEintragId";


	public static final String SQL_CREATE = "CREATE TABLE "+ TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY, "+
			"ext_id INTEGER, "+
			COL_SchmerzProtokollId + " INTEGER, "+
			COL_SchmerzDatenId + " INTEGER, "+
			COL_SchmerzDatenEintragId + " INTEGER, "+
			"mod_status TEXT" +
			")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

	/**
	 * The indices in toObject follow this order: _id is 0, ext_id is 1, the three id columns are 2
	 * to 4, and mod_status is 5.
	 */
	public static final String[] COLUMNS = {
			"_id",
			"ext_id",
			COL_SchmerzProtokollId,
			COL_SchmerzDatenId,
			COL_SchmerzDatenEintragId,
			"mod_status"
	};

	@Override
	public final Object toObject(Cursor cursor) {
		SchmerzBeschreibung schmerzBeschreibung = new SchmerzBeschreibung();

		schmerzBeschreibung.externalId = cursor.getInt(0);
		schmerzBeschreibung.ext_id = DaoHelper.getLong(cursor,1);
		// The three id fields are read through DaoHelper.getInteger and written back through
		// putValue. _id and mod_status use Cursor.getInt directly instead.
		schmerzBeschreibung.SchmerzProtokollId = DaoHelper.getInteger(cursor, 2);
		schmerzBeschreibung.SchmerzDatenId = DaoHelper.getInteger(cursor, 3);
		schmerzBeschreibung.SchmerzDatenEintragId = DaoHelper.getInteger(cursor, 4);
		schmerzBeschreibung.ModFlag=cursor.getInt(5);

		return schmerzBeschreibung;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {

		SchmerzBeschreibung schmerzBeschreibung = (SchmerzBeschreibung) objectDB;
		ContentValues contentValues = new ContentValues();

		// externalId is written to _id, which has no AUTOINCREMENT, so the key of a stored row is
		// the object's externalId.
		DaoHelper.putValue(contentValues, "_id", schmerzBeschreibung.externalId);
		DaoHelper.putValue(contentValues, "ext_id", schmerzBeschreibung.ext_id);
		DaoHelper.putValue(contentValues, COL_SchmerzProtokollId, schmerzBeschreibung.SchmerzProtokollId);
		DaoHelper.putValue(contentValues, COL_SchmerzDatenId, schmerzBeschreibung.SchmerzDatenId);
		DaoHelper.putValue(contentValues, COL_SchmerzDatenEintragId, schmerzBeschreibung.SchmerzDatenEintragId);
		DaoHelper.putValue(contentValues, "mod_status",schmerzBeschreibung.ModFlag);

		return contentValues;
	}

	/**
	 * The columns passed in must follow COLUMNS order. Otherwise each fixed index in toObject
	 * reads the wrong column.
	 */
	public DaoSchmerzBeschreibung(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}
}
