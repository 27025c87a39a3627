/*
 * Maps SIS records to and from the sis table, one row per record. Column positions in toObject
 * follow columnNames, and toContentValues writes the same columns by name for AbstractGenericDao.
 * Several object fields are named unlike their columns: klient_id is held in PflegebedId,
 * sonstiges in sBlockSonstText and abgeschlossen_status in SisStatusType. The KonfigSetId column
 * has the same name as the one declared for sis_konfig.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSIS extends AbstractGenericDao<SIS>
{
	public final static String TABLE_NAME = "sis";
	public final static String COL_KLIENT_ID = "klient_id";
	public final static String COL_ERSTELLT_HDZ = "erstellt_hdz";
	public final static String COL_ERSTELLT_DATE = "erstellt_date";
	public final static String COL_IS_ABGESCHLOSSEN = "is_abgeschlossen";
	public final static String COL_ABGESCHLOSSEN_HDZ = "abgeschlossen_hdz";
	public final static String COL_ABGESCHLOSSEN_DATE = "abgeschlossen_date";
	public final static String COL_ABGESCHLOSSEN_MAND = "abgeschlossen_mand";
	public final static String COL_SONSTIGES = "sonstiges";
	public final static String COL_ANGEHOERIGER_TEXT = "angehoeriger_text";
	public final static String COL_GESPRAECH_AM = "gespraech_am";
	public final static String COL_GESPRAECH_DURCH = "gespraech_durch";
	public final static String COL_ABGESCHLOSSEN_STATUS = "abgeschlossen_status";
	public final static String COL_GEAENDERT_AM = "geaendert_am";
	/**
	 * The stored column text is geandert_durch, not the spelling in the constant's name. SQL that
	 * names this column must use that literal or this constant.
	 */
	public final static String COL_GEAENDERT_DURCH = "geandert_durch";
	public final static String COL_KONFIG_SET_ID = "KonfigSetId";
	/**
	 * toObject reads positions 0 to 17 in this order. A new column must be appended here, in
	 * SQL_CREATE and at the matching index in toObject.
	 */
	public static final String[] columnNames = new String[]{"_id",
		"ext_id",
		"mod_status",
		COL_KLIENT_ID,
		COL_ERSTELLT_HDZ,
		COL_ERSTELLT_DATE,
		COL_IS_ABGESCHLOSSEN,
		COL_ABGESCHLOSSEN_HDZ,
		COL_ABGESCHLOSSEN_DATE,
		COL_ABGESCHLOSSEN_MAND,
		COL_SONSTIGES,
		COL_ANGEHOERIGER_TEXT,
		COL_GESPRAECH_AM,
		COL_GESPRAECH_DURCH,
		COL_ABGESCHLOSSEN_STATUS,
		COL_GEAENDERT_AM,
		COL_GEAENDERT_DURCH,
		COL_KONFIG_SET_ID
	};
	public static final String SQL_CREATE = 
		"CREATE TABLE " + TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			"ext_id INTEGER, " +
			"mod_status TEXT, " +
			COL_KLIENT_ID + " INTEGER, " +
			COL_ERSTELLT_HDZ + " TEXT, " +
			COL_ERSTELLT_DATE + " TEXT, " +
			COL_IS_ABGESCHLOSSEN + " INTEGER, " +
			COL_ABGESCHLOSSEN_HDZ + " TEXT, " +
			COL_ABGESCHLOSSEN_DATE + " TEXT, " +
			COL_ABGESCHLOSSEN_MAND + " INTEGER, " +
			COL_SONSTIGES + " TEXT, " +
			COL_ANGEHOERIGER_TEXT + " TEXT, " +
			COL_GESPRAECH_AM + " TEXT, " +
			COL_GESPRAECH_DURCH + " TEXT, " +
			COL_ABGESCHLOSSEN_STATUS + " INTEGER, " +
			COL_GEAENDERT_AM + " TEXT, " +
			COL_GEAENDERT_DURCH + " TEXT, " +
			COL_KONFIG_SET_ID + " INTEGER " +
			")";
			
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;		

	/**
	 * The caller supplies table name and columns. Anything other than TABLE_NAME and columnNames,
	 * or an array in that order, breaks the index-based mapping in toObject.
	 */
	public DaoSIS(Class<SIS> entityClass, String tableName, String[] columnNames)
	{
		super(entityClass, tableName, columnNames);
	}
	
	@Override
	public final Object toObject(Cursor cur)
	{
		SIS item = new SIS();
		item.externalId = cur.getInt(0);
		item.ext_id = cur.getLong(1);
		item.ModFlag = cur.getInt(2);
		// klient_id at position 3 is read with the plain getInt into PflegebedId.
		item.PflegebedId = cur.getInt(3);
		item.ErstelltHdz = DaoHelper.getString(cur, 4);
		item.ErstelltDate = DaoHelper.getMyDateTime(cur, 5);
		// is_abgeschlossen is declared INTEGER and is turned into the flag by
		// DaoHelper.getBoolean. toContentValues writes it back with values.put.
		item.IsAbgeschlossen = DaoHelper.getBoolean(cur, 6);
		item.AbgeschlossenHdz = DaoHelper.getString(cur, 7);
		item.AbgeschlossenDate = DaoHelper.getMyDateTime(cur, 8);
		item.AbgeschlossenMandant = DaoHelper.getInteger(cur, 9);
		item.sBlockSonstText = DaoHelper.getString(cur, 10);
		item.sAngehoerigerText = DaoHelper.getString(cur, 11);
		item.GespraechAmDate = DaoHelper.getMyDateTime(cur, 12);
		item.GespraechDurchText = DaoHelper.getString(cur, 13);
		// abgeschlossen_status is read through DaoHelper.getInteger but written with values.put
		// rather than putValue.
		item.SisStatusType = DaoHelper.getInteger(cur, 14);
		item.GeaendertAmDate = DaoHelper.getMyDateTime(cur, 15);
		item.GeaendertDurchText = DaoHelper.getString(cur, 16);
		item.KonfigSetId = DaoHelper.getInteger(cur, 17);
		return item;
	};
	
	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		SIS item = (SIS)obj;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, "mod_status", item.ModFlag);
		DaoHelper.putValue(values, COL_KLIENT_ID, item.PflegebedId);
		DaoHelper.putValue(values, COL_ERSTELLT_HDZ, item.ErstelltHdz);
		DaoHelper.putValue(values, COL_ERSTELLT_DATE, item.ErstelltDate);
		// IsAbgeschlossen and SisStatusType go straight into the ContentValues, while all other
		// fields use DaoHelper.putValue.
		values.put(COL_IS_ABGESCHLOSSEN, item.IsAbgeschlossen);
		DaoHelper.putValue(values, COL_ABGESCHLOSSEN_HDZ, item.AbgeschlossenHdz);
		DaoHelper.putValue(values, COL_ABGESCHLOSSEN_DATE, item.AbgeschlossenDate);
		DaoHelper.putValue(values, COL_ABGESCHLOSSEN_MAND, item.AbgeschlossenMandant);
		DaoHelper.putValue(values, COL_SONSTIGES, item.sBlockSonstText);
		DaoHelper.putValue(values, COL_ANGEHOERIGER_TEXT, item.sAngehoerigerText);
		DaoHelper.putValue(values, COL_GESPRAECH_AM, item.GespraechAmDate);
		DaoHelper.putValue(values, COL_GESPRAECH_DURCH, item.GespraechDurchText);
		values.put(COL_ABGESCHLOSSEN_STATUS, item.SisStatusType);
		DaoHelper.putValue(values, COL_GEAENDERT_AM, item.GeaendertAmDate);
		DaoHelper.putValue(values, COL_GEAENDERT_DURCH, item.GeaendertDurchText);
		DaoHelper.putValue(values, COL_KONFIG_SET_ID, item.KonfigSetId);
		
		return values;
	}
}
