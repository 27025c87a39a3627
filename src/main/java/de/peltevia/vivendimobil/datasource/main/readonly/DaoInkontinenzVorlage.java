/*
 * Maps inkontinenz_vorlage rows to InkontinenzVorlage objects and back on top of
 * AbstractGenericCachingDao. The no-argument constructor binds the DAO to its own class,
 * TABLE_NAME and columns. toObject reads a cursor by position in that column order, and
 * toContentValues writes the same eight fields under the matching names.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.InkontinenzVorlage;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoInkontinenzVorlage extends AbstractGenericCachingDao<InkontinenzVorlage> {

	public static final String TABLE_NAME = "inkontinenz_vorlage";

	public static final String COL_KLIENT_ID = "klient_id";
	public static final String COL_ARTIKEL_ID = "artikel_id";
	public static final String COL_ZEITRAUM_PD = "zeitraum_pd";
	public static final String COL_BEREICH_ID = "bereich_id";
	public static final String COL_DATUM_AB = "datum_ab";
	public static final String COL_DATUM_BIS = "datum_bis";

	/**
	 * _id is declared AUTOINCREMENT, yet toContentValues puts externalId into it, so the stored
	 * key follows the object rather than a number generated by SQLite.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id" + " INTEGER, "
			+ COL_KLIENT_ID + " INTEGER, "
			+ COL_ARTIKEL_ID + " INTEGER, "
			+ COL_ZEITRAUM_PD + " INTEGER, "
			+ COL_BEREICH_ID + " TEXT, "
			+ COL_DATUM_AB + " TEXT, "
			+ COL_DATUM_BIS + " TEXT )";
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String[] columns = new String[] {
		"_id",
		"ext_id", 
		COL_KLIENT_ID,
		COL_ARTIKEL_ID,
		COL_ZEITRAUM_PD,
		COL_BEREICH_ID,
		COL_DATUM_AB, 
		COL_DATUM_BIS};

	public DaoInkontinenzVorlage() {
		super(InkontinenzVorlage.class, TABLE_NAME, columns);
	}

	@Override
	public final Object toObject(Cursor c) {
		InkontinenzVorlage iv = new InkontinenzVorlage();
		iv.externalId = DaoHelper.getInteger(c, 0);
		iv.ext_id = DaoHelper.getLong(c, 1);
		iv.KlientId = DaoHelper.getInteger(c, 2);
		iv.ArtikelId = DaoHelper.getInteger(c, 3);
		iv.ZeitraumPd = DaoHelper.getInteger(c, 4);
		iv.BereichId = DaoHelper.getString(c, 5);
		// Both dates live in TEXT columns and are turned into date values by
		// DaoHelper.getMyDateTime. toContentValues writes them back through the matching putValue
		// calls.
		iv.AbDatum = DaoHelper.getMyDateTime(c, 6);
		iv.BisDatum = DaoHelper.getMyDateTime(c, 7);
		return iv;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj) {
		InkontinenzVorlage iv = (InkontinenzVorlage)obj;
		ContentValues retVal = new ContentValues();
		DaoHelper.putValue(retVal, "_id", iv.externalId);
		DaoHelper.putValue(retVal, "ext_id", iv.ext_id);
		DaoHelper.putValue(retVal, COL_KLIENT_ID, iv.KlientId);
		DaoHelper.putValue(retVal, COL_ARTIKEL_ID, iv.ArtikelId );
		DaoHelper.putValue(retVal, COL_ZEITRAUM_PD, iv.ZeitraumPd );
		// BereichId is the one value here passed through putStringOrEmpty, whose arguments come in
		// a different order from putValue: column name, then value, then the target ContentValues.
		DaoHelper.putStringOrEmpty(COL_BEREICH_ID, iv.BereichId, retVal);
		DaoHelper.putValue(retVal, COL_DATUM_AB, iv.AbDatum);
		DaoHelper.putValue(retVal, COL_DATUM_BIS, iv.BisDatum);
		return retVal;
	}

}
