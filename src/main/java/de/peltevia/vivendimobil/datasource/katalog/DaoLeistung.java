/*
 * Maps Leistung catalogue entries to and from the SQLite table leistung, and supplies the SQL to
 * create and drop that table. toContentValues flattens an entity into ContentValues keyed by the
 * column constants, and toObject rebuilds one from a Cursor by reading fixed column positions.
 * Both depend on columnNames, SQL_CREATE and the indices in toObject listing the columns in one
 * shared order. Table name, column list and cached entity class reach the inherited
 * AbstractGenericCachingDao through the constructor.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoLeistung extends AbstractGenericCachingDao<Leistung> {
	public static String TAG = DaoLeistung.class.getSimpleName();
	
	public static final String TABLE_NAME = "leistung";
	
	public static final String COL_PARENT_ID = "ParentId",
								COL_IST_GRUPPE = "IstGruppe",
								COL_BEZEICHNUNG = "Bezeichnung",
								COL_KUERZEL = "Kuerzel",
								COL_EINHEIT = "Einheit",
								COL_ZEITWERT = "Zeitwert",
								COL_LEISTUNGSTYP = "LeistTyp",
								COL_UNTERBRECHEN = "Unterbrechen",
								COL_ZEITBASIERT = "Zeitbasiert",
								COL_MOBILERFASSEN = "MobilErfassen",
								COL_FUER_PFLEGEVISITE = "isFuerPflegevisite",
								COL_SITZUNGTYP = "SitzungTyp",
								COL_PREIS = "Preis",
								COL_PERIODISCH = "Periodisch",
								COL_Qualifikation = "Qualifikation",
								COL_QualifikationRang = "QualifikationRang",
								COL_Beschreibung = "Beschreibung",
								COL_Aktiviert = "Aktiviert",
								COL_iQualifikation = "iQualifikation",
								COL_AbDatum = "AbDatum",
								COL_BisDatum = "BisDatum",
								COL_IstZuordbar = "IstZuordbar";

	/**
	 * Position in this array is the cursor index that toObject reads, so this order matters, not
	 * the order of the constants above. For example, COL_PREIS sits at index 6 right after
	 * COL_KUERZEL, and toObject reads Preis from index 6. Inserting or moving an entry means
	 * shifting every later index in toObject.
	 */
	public static final String[] columnNames = new String[] { 
																"_id", 
																"ext_id", 
																COL_PARENT_ID,
																COL_IST_GRUPPE,
																COL_BEZEICHNUNG,
																COL_KUERZEL, 
																COL_PREIS, 
																COL_EINHEIT,
																COL_ZEITWERT,
																COL_LEISTUNGSTYP,
																COL_UNTERBRECHEN,
																COL_ZEITBASIERT, 
																COL_MOBILERFASSEN,
																COL_FUER_PFLEGEVISITE, 
																COL_SITZUNGTYP, 
																COL_PERIODISCH, 
																COL_Qualifikation, 
																COL_QualifikationRang, 
																COL_Beschreibung, 
																COL_Aktiviert, 
																COL_iQualifikation, 
																COL_AbDatum, 
																COL_BisDatum, 
																COL_IstZuordbar}; 

	
	/**
	 * Columns are created in the same order as columnNames. Preis, AbDatum and BisDatum are TEXT
	 * columns. _id has no AUTOINCREMENT, so its value is whatever toContentValues supplies.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY, "
			+ "ext_id INTEGER, "
			+ COL_PARENT_ID + " INTEGER, "
			+ COL_IST_GRUPPE + " INTEGER, "
			+ COL_BEZEICHNUNG + " TEXT, "
			+ COL_KUERZEL + " TEXT, " 
			+ COL_PREIS + " TEXT, " 
			+ COL_EINHEIT + " INTEGER, " 
			+ COL_ZEITWERT + " INTEGER, "
			+ COL_LEISTUNGSTYP + " INTEGER, "
			+ COL_UNTERBRECHEN + " INTEGER, "
			+ COL_ZEITBASIERT + " INTEGER, "
			+ COL_MOBILERFASSEN + " INTEGER,  "
			+ COL_FUER_PFLEGEVISITE + " INTEGER, "
			+ COL_SITZUNGTYP + " INTEGER, "
			+ COL_PERIODISCH + " INTEGER, "
			+ COL_Qualifikation + " TEXT, "
			+ COL_QualifikationRang + " INTEGER, "
			+ COL_Beschreibung + " TEXT, "
			+ COL_Aktiviert + " INTEGER, "
			+ COL_iQualifikation + " INTEGER, "
			+ COL_AbDatum + " TEXT, "
			+ COL_BisDatum + " TEXT, "
			+ COL_IstZuordbar + " INTEGER"
			+ ")";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	
	/**
	 * All four arguments are forwarded unchanged to AbstractGenericCachingDao; nothing is checked
	 * here.
	 */
	public DaoLeistung(Class entityClass, String table, String[] columnNames, Class entityClassCached) {
		super(entityClass, table, columnNames, entityClassCached);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB entity) {
		Leistung leistung = (Leistung)entity;
		ContentValues cv = new ContentValues();
		// The primary key _id is filled from externalId and the separate ext_id column from
		// ext_id, so toObject puts column 0 back into externalId. Two entities with the same
		// externalId cannot both be stored as rows, since _id is the key.
		cv.put("_id", leistung.externalId);
		DaoHelper.putValue(cv, "ext_id", leistung.ext_id);
		
		DaoHelper.putValue(cv, COL_PARENT_ID, leistung.ParentId);
		DaoHelper.putValue(cv, COL_IST_GRUPPE, leistung.IstGruppe);
		// Text fields go through putStringOrEmpty, whose argument order (column, value, target)
		// differs from putValue (target, column, value); swapping them is easy to miss.
		DaoHelper.putStringOrEmpty(COL_BEZEICHNUNG, leistung.Bezeichnung, cv);
		DaoHelper.putStringOrEmpty(COL_KUERZEL, leistung.Kuerzel, cv);
		DaoHelper.putStringOrEmpty(COL_PREIS, leistung.Preis, cv);
		// Einheit, Zeitwert and LeistTyp are put directly on the ContentValues instead of through
		// DaoHelper.
		cv.put(COL_EINHEIT, leistung.Einheit);
		cv.put(COL_ZEITWERT, leistung.Zeitwert);
		cv.put(COL_LEISTUNGSTYP, leistung.LeistTyp);
		DaoHelper.putValue(cv, COL_UNTERBRECHEN, leistung.Unterbrechen);
		DaoHelper.putValue(cv, COL_ZEITBASIERT, leistung.Zeitbasiert);
		DaoHelper.putValue(cv, COL_MOBILERFASSEN, leistung.MobilErfassen);
		// The entity field PVLeistung is stored under the column isFuerPflegevisite and read back
		// from index 13 with DaoHelper.getBoolean.
		DaoHelper.putValue(cv, COL_FUER_PFLEGEVISITE, leistung.PVLeistung);
		DaoHelper.putValue(cv, COL_SITZUNGTYP, leistung.SitzungTyp);
		DaoHelper.putValue(cv, COL_PERIODISCH, leistung.Periodisch);
		DaoHelper.putValue(cv, COL_Qualifikation, leistung.Qualifikation);
		DaoHelper.putValue(cv, COL_QualifikationRang, leistung.QualifikationRang);
		DaoHelper.putValue(cv, COL_Beschreibung, leistung.Beschreibung);
		DaoHelper.putValue(cv, COL_Aktiviert, leistung.Aktiviert);
		DaoHelper.putValue(cv, COL_iQualifikation, leistung.iQualifikation);
		
		DaoHelper.putValue(cv, COL_AbDatum, leistung.AbDatum);
		DaoHelper.putValue(cv, COL_BisDatum, leistung.BisDatum);
		DaoHelper.putValue(cv, COL_IstZuordbar, leistung.IstZuordbar);
		
		return cv;
	}

	@Override
	public final Object toObject(Cursor c) {
		Leistung leistung = new Leistung();
		// Columns are read by position, 0 to 23, following columnNames rather than looked up by
		// name, so the cursor has to carry all columns in exactly that order.
		leistung.externalId = c.getInt(0);
		leistung.ext_id = DaoHelper.getLong(c, 1);
		
		// ParentId, QualifikationRang and iQualifikation are read through DaoHelper.getInteger,
		// whereas IstGruppe and the other integer flags use Cursor.getInt directly.
		leistung.ParentId = DaoHelper.getInteger(c, 2);
		leistung.IstGruppe = c.getInt(3);
		leistung.Bezeichnung = c.getString(4);
		leistung.Kuerzel = c.getString(5);
		leistung.Preis = c.getString(6);
		leistung.Einheit = c.getInt(7);
		leistung.Zeitwert = c.getInt(8);
		leistung.LeistTyp = c.getInt(9);
		leistung.Unterbrechen = c.getInt(10);
		leistung.Zeitbasiert = c.getInt(11);
		leistung.MobilErfassen = c.getInt(12);
		leistung.PVLeistung = DaoHelper.getBoolean(c, 13);
		leistung.SitzungTyp = c.getInt(14);
		leistung.Periodisch = c.getInt(15);
		leistung.Qualifikation = DaoHelper.getString(c, 16);		
		leistung.QualifikationRang = DaoHelper.getInteger(c, 17);	
		leistung.Beschreibung = c.getString(18);	
		leistung.Aktiviert = DaoHelper.getBoolean(c, 19);	
		leistung.iQualifikation = DaoHelper.getInteger(c, 20);
		// AbDatum and BisDatum, stored in TEXT columns, are converted back through
		// DaoHelper.getMyDateTime.
		leistung.AbDatum = DaoHelper.getMyDateTime(c, 21);
		leistung.BisDatum = DaoHelper.getMyDateTime(c, 22);
		
		leistung.IstZuordbar = c.getInt(23);
		
		return leistung;
	}
}
