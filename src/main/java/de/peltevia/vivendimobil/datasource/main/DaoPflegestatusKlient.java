/*
 * Maps care-status records between the SQLite table pflegestatus and Pflegestatus objects for the
 * generic DAO base class. toObject reads a cursor row strictly by position, so it relies on the
 * cursor's columns arriving in columns46 order. toContentValues writes by column name, so its
 * order does not matter. Two id lists are flattened into single columns with DaoHelper.joinIntList
 * on write and rebuilt with DaoHelper.parseIntList on read. SQL_CREATE and SQL_DROP hold the
 * schema statements for the table.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPflegestatusKlient extends AbstractGenericDao<Pflegestatus> {

	public static final String TABLE_NAME = "pflegestatus";

	public static final String COL_KLIENT_ID = "KlientId";
	public static final String COL_PFLEGESTUFE = "Pflegestufe";
	public static final String COL_PFLEGESTATUS = "Pflegestatus";
	/**
	 * Holds the SonderstatusIds list as one joined string. The column is declared INTEGER, but
	 * SQLite's type affinity keeps a value that is not a plain integer as text, so a multi-element
	 * list still reads back through getString.
	 */
	public static final String COL_SONDERSTATUS_REF = "Sonderstatus_refs";
	public static final String COL_ABDATUM = "Abdatum";
	public static final String COL_BISDATUM = "Bisdatum";
	public static final String COL_TYP = "Typ";
	public static final String COL_PFLEGEKLASSE = "Pflegeklasse";
	public static final String COL_KOMMENTAR = "Kommentar";
	public static final String COL_SONDERSTATUS = "Sonderstatus";
	public static final String COL_LEISTUNGSTYP = "Leistungstyp";
	public static final String COL_SONDERSTATUS_STRING = "SonderstatusAsString";
    public static final String COL_AUFENTHALT_ABW = "AbwAufenthalt";
    public static final String COL_AUFENTHALT_INDEX = "AufenthaltIndex";
    public static final String COL_AUFENTHALT_TYP = "AufenthaltTyp";
	public static final String COL_GEMELDET_AM = "GemeldetAm";
    public static final String COL_LEISTUNGSTYP_REF = "Leistungstyp_refs";
	public static final String COL_ARCHIV = "Archiv";
	// Column order matches the cursor indices read in toObject
	public static final String[] columns46 = { BaseColumns._ID, "ext_id", COL_KLIENT_ID, COL_PFLEGESTUFE, COL_PFLEGESTATUS,
			COL_SONDERSTATUS_REF, COL_ABDATUM, COL_BISDATUM, COL_TYP, COL_PFLEGEKLASSE,
            COL_KOMMENTAR, COL_SONDERSTATUS, COL_LEISTUNGSTYP,
			COL_SONDERSTATUS_STRING, COL_AUFENTHALT_ABW, COL_AUFENTHALT_INDEX, COL_AUFENTHALT_TYP,
			COL_GEMELDET_AM, COL_ARCHIV, COL_LEISTUNGSTYP_REF
	};
	
	/**
	 * Declares the same 20 columns in the same order as columns46; dates and free text are TEXT,
	 * ids and codes are INTEGER.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + 
											BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
											"ext_id" + " INTEGER, " +
											COL_KLIENT_ID + " INTEGER, " +
											COL_PFLEGESTUFE + " INTEGER, " +
											COL_PFLEGESTATUS + " INTEGER, " +
											COL_SONDERSTATUS_REF + " INTEGER, " +
											COL_ABDATUM + " TEXT, " +
											COL_BISDATUM + " TEXT, " +
											COL_TYP + " INTEGER, " +
											COL_PFLEGEKLASSE + " INTEGER, " +
											COL_KOMMENTAR + " TEXT, " +
											COL_SONDERSTATUS + " INTEGER, " +
											COL_LEISTUNGSTYP + " INTEGER, " +
											COL_SONDERSTATUS_STRING + " TEXT, " + 
                                            COL_AUFENTHALT_ABW + " TEXT, " + 
                                            COL_AUFENTHALT_INDEX + " INTEGER, " + 
                                            COL_AUFENTHALT_TYP + " INTEGER, " + 
											COL_GEMELDET_AM + " TEXT, " +
											COL_ARCHIV +" INTEGER, " +
											COL_LEISTUNGSTYP_REF + " INTEGER)";
    
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	
	/**
	 * Hands the entity class, table name and column names unchanged to AbstractGenericDao; this
	 * class keeps no state of its own.
	 */
	public DaoPflegestatusKlient(Class clazz, String tablename, String[] colNames) {
		super(clazz, tablename, colNames);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		// Each field is filled from the column at the current i, then i advances, so inserting or
		// reordering an entry in columns46 shifts every later read.
		Pflegestatus pstatus = new Pflegestatus();
		int i=0;
		// Column 0 is the local _ID key and goes into externalId; ext_id at index 1 fills the
		// separate ext_id field.
		pstatus.externalId = cursor.getInt(i++);
		pstatus.ext_id = cursor.getLong(i++);
		pstatus.KlientId = DaoHelper.getInteger(cursor, i++);
		pstatus.Pflegestufe = cursor.getInt(i++);
		pstatus.Pflegestatus1 = cursor.getInt(i++);
		// Appends the parsed ids to the list already held by the new object instead of assigning a
		// new list.
		pstatus.SonderstatusIds.addAll(
				DaoHelper.parseIntList(cursor.getString(i++)));
		pstatus.AbDatum = DaoHelper.getMyDateTime(cursor, i++);
		pstatus.BisDatum = DaoHelper.getMyDateTime(cursor, i++);
		pstatus.iTyp = cursor.getInt(i++);
		pstatus.Pflegeklasse = DaoHelper.getInteger(cursor, i++);
		pstatus.Kommentar = DaoHelper.getString(cursor, i++);
		pstatus.Sonderstatus = DaoHelper.getLong(cursor, i++);
		pstatus.Leistungstyp = DaoHelper.getLong(cursor, i++);
		pstatus.SonderstatusAsString = DaoHelper.getString(cursor, i++);
		pstatus.AbwAufenthalt = DaoHelper.getString(cursor, i++);
        pstatus.AufenthaltIndex = DaoHelper.getInteger(cursor, i++);
        pstatus.AufenthaltTyp = DaoHelper.getInteger(cursor, i++);
		pstatus.GemeldetAm = DaoHelper.getMyDateTime(cursor, i++);
		// Archiv is read at index 18 and Leistungstyp_refs at index 19, the last two entries of
		// columns46.
		pstatus.bArchiv = DaoHelper.getInteger(cursor, i++);
        pstatus.LeistungsTypIds.addAll(
                DaoHelper.parseIntList(cursor.getString(i++)));
		return pstatus;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		ContentValues values = new ContentValues();		
		// Throws ClassCastException if an ObjectDB other than Pflegestatus is passed.
		Pflegestatus pstatus = (Pflegestatus)object;
		
		// The row id is written from externalId, so values built from a loaded object carry the
		// _ID it was read with.
		DaoHelper.putValue(values, BaseColumns._ID, pstatus.externalId);
		DaoHelper.putValue(values, "ext_id", pstatus.ext_id);
		DaoHelper.putValue(values, COL_KLIENT_ID, pstatus.KlientId);
		// Pflegestufe, Pflegestatus1 and iTyp are put directly with values.put rather than through
		// DaoHelper.putValue.
		values.put(COL_PFLEGESTUFE, pstatus.Pflegestufe);
		values.put(COL_PFLEGESTATUS, pstatus.Pflegestatus1);
		DaoHelper.putValue(values, COL_SONDERSTATUS_REF, 
				DaoHelper.joinIntList(pstatus.SonderstatusIds));
		DaoHelper.putValue(values, COL_ABDATUM, pstatus.AbDatum);
		DaoHelper.putValue(values, COL_BISDATUM, pstatus.BisDatum);
		values.put(COL_TYP, pstatus.iTyp);
		DaoHelper.putValue(values, COL_PFLEGEKLASSE, pstatus.Pflegeklasse);
		DaoHelper.putValue(values, COL_KOMMENTAR, pstatus.Kommentar);
		DaoHelper.putValue(values, COL_SONDERSTATUS, pstatus.Sonderstatus);
		DaoHelper.putValue(values, COL_LEISTUNGSTYP, pstatus.Leistungstyp);
		DaoHelper.putValue(values, COL_SONDERSTATUS_STRING, pstatus.SonderstatusAsString);
		DaoHelper.putValue(values, COL_AUFENTHALT_ABW, pstatus.AbwAufenthalt);
		DaoHelper.putValue(values, COL_AUFENTHALT_INDEX, pstatus.AufenthaltIndex);
        DaoHelper.putValue(values, COL_AUFENTHALT_TYP, pstatus.AufenthaltTyp);
		DaoHelper.putValue(values, COL_GEMELDET_AM, pstatus.GemeldetAm);
		DaoHelper.putValue(values, COL_ARCHIV, pstatus.bArchiv);
        // Mirrors the read at index 19: the list is joined into one string so parseIntList in
        // toObject can split it again.
        DaoHelper.putValue(values, COL_LEISTUNGSTYP_REF,
                DaoHelper.joinIntList(pstatus.LeistungsTypIds));
		return values;
	}

}
