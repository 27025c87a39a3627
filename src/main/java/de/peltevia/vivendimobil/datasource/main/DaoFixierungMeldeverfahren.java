/*
 * Maps rows of fixierung_meldeverfahren to FixierungMeldeverfahren objects and back. Each row
 * links to a fixierung id and holds two person references with a function each, a lead duration,
 * two dates and a procedure kind. toObject reads cursor positions in the order of columns29, and
 * toContentValues writes each field back under its column name. Both methods must therefore change
 * together with SQL_CREATE when a column is added. The procedure kind is stored as an integer and
 * turned into a FixierungMeldeverfahrenArt on reading.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.FixierungMeldeverfahren;
import de.peltevia.vivendimobil.data.classes.FixierungMeldeverfahrenArt;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoFixierungMeldeverfahren extends AbstractGenericDao<FixierungMeldeverfahren> {
	public static final String TABLE_NAME = "fixierung_meldeverfahren";
	public static final String COL_FIXIERUNG_ID = "fixierung_id";
	public static final String COL_VORAUSDAUER = "vorausdauer";
	public static final String COL_PERSON1 = "person1";
	public static final String COL_FUNKTION_PERS1 = "funktion_person1";
	public static final String COL_PERSON2 = "person2";
	public static final String COL_FUNKTION_PERS2 = "funktion_person2";
	public static final String COL_ABDATUM = "abdatum";
	public static final String COL_VERSANDDATUM = "versanddatum";
	public static final String COL_VERFAHREN_ART = "verfahren_art";
	
	/**
	 * This order fixes the indexes 0 to 10 used in toObject.
	 */
	public static final String[] columns29 = {
		"_id",
		"ext_id",
		COL_FIXIERUNG_ID,
		COL_VORAUSDAUER,
		COL_PERSON1,
		COL_FUNKTION_PERS1,
		COL_PERSON2,
		COL_FUNKTION_PERS2,
		COL_ABDATUM,
		COL_VERSANDDATUM,
		COL_VERFAHREN_ART
	};
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * Dates are kept as TEXT and read back through DaoHelper.getMyDateTime.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
		"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
		"ext_id INTEGER, " +
		COL_FIXIERUNG_ID + " INTEGER, " +
		COL_VORAUSDAUER + " INTEGER, " +
		COL_PERSON1 + " INTEGER, " +
		COL_FUNKTION_PERS1 + " INTEGER, " +
		COL_PERSON2 + " INTEGER, " +
		COL_FUNKTION_PERS2 + " INTEGER, " +
		COL_ABDATUM + " TEXT, " +
		COL_VERSANDDATUM + " TEXT, " +
		COL_VERFAHREN_ART + " INTEGER)";
	
	public DaoFixierungMeldeverfahren(Class classInstance, String tableName, String[] columns) {
		super(classInstance, tableName, columns);
	}
	
	@Override
	public final Object toObject(Cursor cursor) {
		FixierungMeldeverfahren fixierungMeldeverfahren = new FixierungMeldeverfahren();
		
		fixierungMeldeverfahren.externalId = cursor.getInt(0);
		fixierungMeldeverfahren.ext_id = cursor.getLong(1);
		// fixierung_id is held in FixierungVerwaltungId, the same field name DaoFixierungArtDoku
		// uses for this column.
		fixierungMeldeverfahren.FixierungVerwaltungId = DaoHelper.getInteger(cursor, 2);
		fixierungMeldeverfahren.VorausDauer = DaoHelper.getInteger(cursor, 3);
		fixierungMeldeverfahren.Person1 = DaoHelper.getInteger(cursor, 4);
		fixierungMeldeverfahren.FunktionPers1 = DaoHelper.getInteger(cursor, 5);
		fixierungMeldeverfahren.Person2 = DaoHelper.getInteger(cursor, 6);
		fixierungMeldeverfahren.FunktionPers2 = DaoHelper.getInteger(cursor, 7);
		fixierungMeldeverfahren.AbDatum = DaoHelper.getMyDateTime(cursor, 8);
		fixierungMeldeverfahren.VersandDatum = DaoHelper.getMyDateTime(cursor, 9);
		// The integer read from verfahren_art is looked up through
		// FixierungMeldeverfahrenArt.getById; what an unknown or null id yields depends on that
		// method.
		fixierungMeldeverfahren.MeldeverfahrenArt = FixierungMeldeverfahrenArt.getById(DaoHelper.getInteger(cursor, 10));
		
		return fixierungMeldeverfahren;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB db) {
		// Throws ClassCastException if given any other ObjectDB subtype.
		FixierungMeldeverfahren fixierungMeldeverfahren = (FixierungMeldeverfahren)db;
		
		ContentValues contentValues = new ContentValues();
		
		DaoHelper.putValue(contentValues, "_id", fixierungMeldeverfahren.externalId);
		DaoHelper.putValue(contentValues, "ext_id", fixierungMeldeverfahren.ext_id);
		DaoHelper.putValue(contentValues, COL_FIXIERUNG_ID, fixierungMeldeverfahren.FixierungVerwaltungId);
		DaoHelper.putValue(contentValues, COL_VORAUSDAUER, fixierungMeldeverfahren.VorausDauer);
		DaoHelper.putValue(contentValues, COL_PERSON1, fixierungMeldeverfahren.Person1);
		DaoHelper.putValue(contentValues, COL_FUNKTION_PERS1, fixierungMeldeverfahren.FunktionPers1);
		DaoHelper.putValue(contentValues, COL_PERSON2, fixierungMeldeverfahren.Person2);
		DaoHelper.putValue(contentValues, COL_FUNKTION_PERS2, fixierungMeldeverfahren.FunktionPers2);
		DaoHelper.putValue(contentValues, COL_ABDATUM, fixierungMeldeverfahren.AbDatum);
		DaoHelper.putValue(contentValues, COL_VERSANDDATUM, fixierungMeldeverfahren.VersandDatum);
		// The FixierungMeldeverfahrenArt value itself is passed to putValue, so what lands in the
		// INTEGER column depends on the putValue overload that accepts it.
		DaoHelper.putValue(contentValues, COL_VERFAHREN_ART, fixierungMeldeverfahren.MeldeverfahrenArt);
		
		return contentValues;
	}
}
