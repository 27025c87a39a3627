/*
 * Converts rows of the pflegepauschale table to Pflegepauschale objects and back, for a DAO on
 * AbstractGenericCachingDao. Each row holds an integer Stufe and four amounts, which toObject
 * reads as BigDecimal and toContentValues hands to DaoHelper.putValue. _id is declared without
 * AUTOINCREMENT, so each row takes its key from the externalId the object supplies.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegepauschale;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPflegepauschale extends AbstractGenericCachingDao<Pflegepauschale>
{
	public final static String TABLE_NAME = "pflegepauschale";

	// spaltennamen
	public static final String COL_STUFE = "bezeichnung";
	public static final String COL_PAUSCHALE = "kuerzel";
	public static final String COL_TAGEGELD = "warn_min";
	public static final String COL_PAUSCHALE_DEMENZ = "warn_max";
	public static final String COL_TAGEGELD_DEMENZ = "min";


	/**
	 * The SQL names behind these constants differ from the constant names: for example, COL_STUFE
	 * is the column bezeichnung and COL_TAGEGELD_DEMENZ is min. Queries therefore have to go
	 * through the constants, not the field names.
	 */
	public static final String[] COLUMNS = { "_id", "ext_id", COL_STUFE, COL_PAUSCHALE, COL_TAGEGELD, COL_PAUSCHALE_DEMENZ , COL_TAGEGELD_DEMENZ  };

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY, " +
			"ext_id INTEGER, " +

			COL_STUFE + " INTEGER, " +
			COL_PAUSCHALE + " TEXT, " +
			COL_TAGEGELD + " TEXT, " +
			COL_PAUSCHALE_DEMENZ + " TEXT, " +
			COL_TAGEGELD_DEMENZ + " TEXT" +
			")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	@Override
	public final Object toObject(Cursor cursor) {

		Pflegepauschale object = new Pflegepauschale();

		object.externalId = cursor.getInt(0);
		object.ext_id = DaoHelper.getLong(cursor, 1);
		object.Stufe = cursor.getInt(2);
		// Indices 3 to 6 are the four TEXT amount columns in COLUMNS order. getBigDecimal reads
		// each one into its BigDecimal field.
		object.Pauschale = DaoHelper.getBigDecimal(cursor, 3);
		object.Tagegeld = DaoHelper.getBigDecimal(cursor, 4);
		object.PauschaleDemenz = DaoHelper.getBigDecimal(cursor, 5);
		object.TagegeldDemenz = DaoHelper.getBigDecimal(cursor, 6);

		return object;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {

		Pflegepauschale object = (Pflegepauschale)objectDB;
		ContentValues contentValues = new ContentValues();

		DaoHelper.putValue(contentValues, "_id", object.externalId);
		DaoHelper.putValue(contentValues, "ext_id", object.ext_id);
		// Stufe is a plain int and goes straight into ContentValues.put instead of through
		// DaoHelper.
		contentValues.put(COL_STUFE, object.Stufe);
		DaoHelper.putValue(contentValues, COL_PAUSCHALE, object.Pauschale);
		DaoHelper.putValue(contentValues, COL_TAGEGELD, object.Tagegeld);
		DaoHelper.putValue(contentValues, COL_PAUSCHALE_DEMENZ, object.PauschaleDemenz);
		DaoHelper.putValue(contentValues, COL_TAGEGELD_DEMENZ, object.TagegeldDemenz);

		return contentValues;
	}

	public DaoPflegepauschale(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}



}
