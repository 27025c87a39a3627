/*
 * Converts rows of the schluesseldepot table to SchluesselDepot objects and back, for a DAO on
 * AbstractGenericDao. A row carries Bereiche text, a period from AbDatum to BisDatum, the integer
 * pair AbPlatzNr and BisPlatzNr, a Bezeichnung and a mod_status flag. toObject reads the nine
 * columns by position in COLUMNS order, and toContentValues writes them by name. DaoHelper does
 * the date and number conversions in both directions.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SchluesselDepot;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchluesselDepot extends AbstractGenericDao<SchluesselDepot>
{
	public final static String TABLE_NAME = "schluesseldepot";

	// spaltennamen
	public static final String COL_BEREICHE = "bereiche";
	public static final String COL_ABDATUM = "ab_datum";
	public static final String COL_BISDATUM = "bis_datum";
	public static final String COL_PLATZNUMMER_AB = "platznr_ab";
	public static final String COL_PLATZNUMMER_BIS = "platznr_bis";
	public static final String COL_BEZEICHNUNG = "bezeichnung";

	/**
	 * mod_status comes last, at index 8, and toObject reads it with Cursor.getInt into ModFlag.
	 */
	public static final String[] COLUMNS = {"_id", "ext_id", COL_BEREICHE, COL_ABDATUM, COL_BISDATUM, COL_PLATZNUMMER_AB, COL_PLATZNUMMER_BIS ,COL_BEZEICHNUNG,"mod_status"};

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			"ext_id INTEGER, " +
			COL_BEREICHE + " TEXT, " +
			COL_ABDATUM + " TEXT, " +
			COL_BISDATUM + " TEXT, " +
			COL_PLATZNUMMER_AB + " INTEGER, " +
			COL_PLATZNUMMER_BIS + " INTEGER, " +
			COL_BEZEICHNUNG+ " TEXT, " +
			"mod_status TEXT" +
			")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	@Override
	public final Object toObject(Cursor cursor) {

		SchluesselDepot schluesselDepot = new SchluesselDepot();

		// externalId is read through DaoHelper.getInteger here, while ModFlag at index 8 uses
		// Cursor.getInt directly. toContentValues writes externalId back as _id.
		schluesselDepot.externalId = DaoHelper.getInteger(cursor, 0);
		schluesselDepot.ext_id = DaoHelper.getLong(cursor, 1);
		schluesselDepot.Bereiche = DaoHelper.getString(cursor, 2);
		// Both date columns are TEXT in SQL_CREATE. They are read through getMyDateTime and
		// written through putValue, so the stored text has to be in the form these two DaoHelper
		// methods share.
		schluesselDepot.AbDatum = DaoHelper.getMyDateTime(cursor, 3);
		schluesselDepot.BisDatum = DaoHelper.getMyDateTime(cursor, 4);
		schluesselDepot.AbPlatzNr = DaoHelper.getInteger(cursor, 5);
		schluesselDepot.BisPlatzNr = DaoHelper.getInteger(cursor, 6);
		schluesselDepot.Bezeichnung = DaoHelper.getString(cursor, 7);
		schluesselDepot.ModFlag = cursor.getInt(8);
		return schluesselDepot;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {

		SchluesselDepot schluesselDepot = (SchluesselDepot)objectDB;
		ContentValues contentValues = new ContentValues();

		DaoHelper.putValue(contentValues, "_id", schluesselDepot.externalId);
		DaoHelper.putValue(contentValues, "ext_id", schluesselDepot.ext_id);
		DaoHelper.putValue(contentValues, COL_BEREICHE, schluesselDepot.Bereiche);
		DaoHelper.putValue(contentValues, COL_ABDATUM, schluesselDepot.AbDatum);
		DaoHelper.putValue(contentValues, COL_BISDATUM, schluesselDepot.BisDatum);
		DaoHelper.putValue(contentValues, COL_PLATZNUMMER_AB, schluesselDepot.AbPlatzNr);
		DaoHelper.putValue(contentValues, COL_PLATZNUMMER_BIS, schluesselDepot.BisPlatzNr);
		DaoHelper.putValue(contentValues, COL_BEZEICHNUNG, schluesselDepot.Bezeichnung);
		DaoHelper.putValue(contentValues, "mod_status", schluesselDepot.ModFlag);

		return contentValues;
	}

	/**
	 * The caller supplies the columns. They must follow COLUMNS order, or the fixed indices 0 to 8
	 * in toObject pick up the wrong values.
	 */
	public DaoSchluesselDepot(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}


}
