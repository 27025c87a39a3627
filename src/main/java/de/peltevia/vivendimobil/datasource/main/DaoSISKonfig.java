/*
 * Maps SISKonfig objects to and from the sis_konfig table. toObject reads columns by fixed
 * position, and toContentValues writes them by name. Positions follow columnNames, which puts
 * is_risiko before info even though the constants declare it after themenfeld. is_risiko and
 * themenfeld are written with ContentValues.put directly, and all other columns go through
 * DaoHelper.putValue.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSISKonfig extends AbstractGenericDao<SISKonfig>
{
	public final static String TABLE_NAME = "sis_konfig";
	public final static String COL_REIHENFOLGE = "reihenfolge";
	public final static String COL_ABDATUM = "ab_datum";
	public final static String COL_BISDATUM = "bis_datum";
	public final static String COL_BEREICHE = "bereiche";
	public final static String COL_FRAGE = "frage";
	public final static String COL_FARBE = "farbe";
	public final static String COL_INFO = "info";
	public final static String COL_THEMENFELD = "themenfeld";
	public final static String COL_IS_RISIKO = "is_risiko";
	public final static String COL_KONFIG_SET_ID = "KonfigSetId";
	/**
	 * This array's order, not the order of the constants above, decides positions. is_risiko is 9,
	 * info 10, themenfeld 11 and KonfigSetId 12, matching SQL_CREATE and toObject.
	 */
	public static final String[] columnNames = new String[]{
		"_id",
		"ext_id",
		"mod_status",
		COL_REIHENFOLGE,
		COL_ABDATUM,
		COL_BISDATUM,
		COL_BEREICHE,
		COL_FRAGE,
		COL_FARBE,
		COL_IS_RISIKO,
		COL_INFO,
		COL_THEMENFELD,
		COL_KONFIG_SET_ID
	};

	public static final String SQL_CREATE = 
		"CREATE TABLE " + TABLE_NAME + " (" +
		"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
		"ext_id INTEGER, " +
		"mod_status TEXT, " +
		COL_REIHENFOLGE + " INTEGER, " +
		COL_ABDATUM + " TEXT, " +
		COL_BISDATUM + " TEXT, " +
		COL_BEREICHE + " TEXT, " +
		COL_FRAGE + " TEXT, " +
		COL_FARBE + " TEXT, " +
		COL_IS_RISIKO + " INTEGER, " +
		COL_INFO + " TEXT, " +
		COL_THEMENFELD + " INTEGER, " +
		COL_KONFIG_SET_ID + " INTEGER " +
		")";
	
	public static final String SQL_DROP = 
		"DROP TABLE IF EXISTS " + TABLE_NAME;
	
	// Konstruktor
	public DaoSISKonfig(Class<SISKonfig> entityClass, String tableName, String[] columnNames) {
		// The caller supplies table name and column array. The fixed positions in toObject hold
		// only for columnNames or an array in its order.
		super(entityClass, tableName, columnNames);
	}

	@Override
	public final Object toObject(Cursor cur)
	{
		SISKonfig item = new SISKonfig();
		item.externalId = cur.getInt(0);
		item.ext_id = cur.getLong(1);
		item.ModFlag = cur.getInt(2);
		// Reihenfolge and ThemenFeld use the plain getInt, while KonfigSetId at position 12 goes
		// through DaoHelper.getInteger.
		item.Reihenfolge = cur.getInt(3);
		item.AbDatum = DaoHelper.getMyDateTime(cur, 4);
		item.BisDatum = DaoHelper.getMyDateTime(cur, 5);
		item.sBereiche = DaoHelper.getString(cur, 6);
		item.sFrage = DaoHelper.getString(cur, 7);
		item.sFarbe = DaoHelper.getString(cur, 8);
		// is_risiko is declared INTEGER and read as the flag through DaoHelper.getBoolean.
		item.IsRisiko = DaoHelper.getBoolean(cur, 9);
		item.sInfoText = DaoHelper.getString(cur, 10);
		item.ThemenFeld = cur.getInt(11);
		item.KonfigSetId = DaoHelper.getInteger(cur, 12);
		return item;
	}
	
	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		SISKonfig item = (SISKonfig)obj;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, "mod_status", item.ModFlag);
		DaoHelper.putValue(values, COL_REIHENFOLGE, item.Reihenfolge);
		DaoHelper.putValue(values, COL_ABDATUM, item.AbDatum);
		DaoHelper.putValue(values, COL_BISDATUM, item.BisDatum);
		DaoHelper.putValue(values, COL_BEREICHE, item.sBereiche);
		DaoHelper.putValue(values, COL_FRAGE, item.sFrage);
		DaoHelper.putValue(values, COL_FARBE, item.sFarbe);
		// IsRisiko is put directly on the ContentValues, as is ThemenFeld below, while the
		// remaining fields pass through DaoHelper.putValue.
		values.put(COL_IS_RISIKO, item.IsRisiko);
		DaoHelper.putValue(values, COL_INFO, item.sInfoText);
		values.put(COL_THEMENFELD, item.ThemenFeld);
		DaoHelper.putValue(values, COL_KONFIG_SET_ID, item.KonfigSetId);
		return values;
	}
}
