/*
 * Maps rows of the standard table to Standard objects and back. It is built on
 * AbstractGenericCachingDao instead of the AbstractGenericDao the other DAOs in this package
 * extend. COLUMNS fixes the twenty column positions that toObject reads by index, and
 * toContentValues writes every field back under its column name. Flag fields such as IstGruppe are
 * stored in INTEGER columns and read back through DaoHelper.getBoolean.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Only the two mapping methods are defined here. Everything else comes from the caching base
 * class.
 */
public class DaoStandard extends AbstractGenericCachingDao<Standard> {

	public static final String TABLE_NAME = "standard";
	
	// Column names
	public static final String COL_BEZEICHNUNG    = "bezeichnung";
	public static final String COL_KUERZEL        = "kuerzel";
	public static final String COL_ABDATUM        = "abdatum";
	public static final String COL_BISDATUM       = "bisdatum";
	/**
	 * From here on the column names use mixed case. SQLite matches column names
	 * case-insensitively, so only the spelling has to agree between SQL_CREATE, COLUMNS and
	 * queries.
	 */
	public static final String COL_ParentId       = "ParentId";
	public static final String COL_IstGruppe      = "IstGruppe";
	public static final String COL_IstKomplex     = "IstKomplex";
	public static final String COL_IstZuordbar    = "IstZuordbar";
	public static final String COL_Zeitwert       = "Zeitwert";
	public static final String COL_Qualifikation  = "Qualifikation";
	public static final String COL_QualifikationRang = "QualifikationRang";
	public static final String COL_Type           = "Type";
	public static final String COL_Berechtigung   = "Berechtigung";
	/**
	 * iQualifikation is an INTEGER column of its own, separate from the TEXT column Qualifikation.
	 * Each maps to its own field.
	 */
	public static final String COL_iQualifikation = "iQualifikation";
	public static final String COL_KennzMass      = "KennzMass";
	public static final String COL_NurBereichsmassnahme = "NurBereichsmassnahme";
	public static final String COL_IstOptionalKomplex   = "IstOptionalKomplex";
	public static final String COL_IstVordefiniertGruppe = "IstVordefiniertGruppe";
	
	// Column array
	public static final String[] COLUMNS = {BaseColumns._ID, "ext_id", 
												COL_BEZEICHNUNG, COL_KUERZEL,
												COL_ABDATUM, COL_BISDATUM,
												COL_ParentId, COL_IstGruppe,
												COL_IstKomplex, COL_IstZuordbar,
												COL_Zeitwert, COL_Qualifikation,
												COL_QualifikationRang, COL_Type,
												COL_Berechtigung, COL_iQualifikation,
												COL_KennzMass, COL_NurBereichsmassnahme,
												COL_IstOptionalKomplex, COL_IstVordefiniertGruppe
	};
	
	// SQL Statements
	public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY" + ", " +
                    "ext_id" + " INTEGER" + ", " +
                    COL_BEZEICHNUNG + " TEXT" + ", " +
                    COL_KUERZEL + " TEXT" + ", " +
                    COL_ABDATUM + " TEXT" + ", " +
                    COL_BISDATUM + " TEXT" + ", " +
                    COL_ParentId + " INTEGER" + ", " +
                    COL_IstGruppe + " INTEGER" + ", " +
                    COL_IstKomplex + " INTEGER" + ", " +
                    COL_IstZuordbar + " INTEGER" + ", " + 
                    COL_Zeitwert + " INTEGER" + ", " +
                    COL_Qualifikation + " TEXT" + ", " +
                    COL_QualifikationRang + " INTEGER" + ", " +
                    COL_Type + " INTEGER" + ", " +
                    COL_Berechtigung + " INTEGER" + ", " +
                    COL_iQualifikation + " INTEGER" + ", " +
                    COL_KennzMass + " INTEGER" + ", " +
                    COL_NurBereichsmassnahme + " INTEGER" + ", " +
                    COL_IstOptionalKomplex + " INTEGER" + ", " +
                    COL_IstVordefiniertGruppe + " INTEGER" +
                    " )";
	
	/**
	 * IF EXISTS keeps this from failing when the table is absent. Running it and then SQL_CREATE
	 * leaves an empty table.
	 */
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * This passes its arguments through unchanged. The indices in toObject only fit when the
	 * columns given follow COLUMNS' order.
	 */
	public DaoStandard(Class entityClass, String tableName, String[] columns, Class primaryKeyClass) {
		super(entityClass, tableName, columns, primaryKeyClass);
	}

	@Override
	public final Object toObject(Cursor c) {
		Standard standard = new Standard();
		// _ID at index 0 goes into externalId. ext_id at index 1 is read through
		// DaoHelper.getLong, whereas the other DAOs here call Cursor.getLong directly.
		standard.externalId = c.getInt(0); // FIXME Hardcoded index
		standard.ext_id = DaoHelper.getLong(c, 1); // FIXME Hardcoded index
		// Bezeichnung and Kuerzel call Cursor.getString directly, while Qualifikation at index 11
		// goes through DaoHelper.getString.
		standard.Bezeichnung   = c.getString(2);
		standard.Kuerzel       = c.getString(3);
		standard.AbDatum       = DaoHelper.getMyDateTime(c, 4);
		standard.BisDatum      = DaoHelper.getMyDateTime(c, 5);
		standard.ParentId      = DaoHelper.getInteger(c, 6);
		// Indices 7 to 9 and 17 to 19 are INTEGER flag columns, each converted by
		// DaoHelper.getBoolean. toContentValues hands the same fields back to putValue.
		standard.IstGruppe     = DaoHelper.getBoolean(c, 7);
		standard.IstKomplex    = DaoHelper.getBoolean(c, 8);
		standard.IstZuordbar   = DaoHelper.getBoolean(c, 9);
		// Zeitwert at 10 and KennzMass at 16 come from Cursor.getInt, so this method always
		// returns them as plain numbers, never null.
		standard.Zeitwert      = c.getInt(10);
		standard.Qualifikation = DaoHelper.getString(c, 11);
		standard.QualifikationRang = DaoHelper.getInteger(c, 12);
		// Type at 13 must keep matching the Type column's slot in COLUMNS. If that column moves,
		// this index and the ones after it must move too.
		standard.Type          = DaoHelper.getInteger(c, 13);
		standard.Berechtigung  = DaoHelper.getInteger(c, 14);
		standard.iQualifikation = DaoHelper.getInteger(c, 15);
		standard.KennzMass     = c.getInt(16);
		standard.NurBereichsmassnahme  = DaoHelper.getBoolean(c, 17);
		standard.IstOptionalKomplex  = DaoHelper.getBoolean(c, 18);
		standard.IstVordefiniertGruppe = DaoHelper.getBoolean(c, 19);
		
		return standard;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj) {
		Standard standard = (Standard) obj;
		ContentValues values = new ContentValues();
		// _ID is declared INTEGER PRIMARY KEY without AUTOINCREMENT. Any id SQLite picks on its
		// own may reuse the number of a deleted highest row, so the row id written here comes from
		// externalId.
		DaoHelper.putValue(values, BaseColumns._ID, standard.externalId);
		DaoHelper.putValue(values, "ext_id", standard.ext_id);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, standard.Bezeichnung);
		DaoHelper.putValue(values, COL_KUERZEL, standard.Kuerzel);
		DaoHelper.putValue(values, COL_ABDATUM, standard.AbDatum);
		DaoHelper.putValue(values, COL_BISDATUM, standard.BisDatum);
		DaoHelper.putValue(values, COL_ParentId, standard.ParentId);
		DaoHelper.putValue(values, COL_IstGruppe, standard.IstGruppe);
		DaoHelper.putValue(values, COL_IstKomplex, standard.IstKomplex);
		DaoHelper.putValue(values, COL_IstZuordbar, standard.IstZuordbar);
		DaoHelper.putValue(values, COL_Zeitwert, standard.Zeitwert);
		DaoHelper.putValue(values, COL_Qualifikation, standard.Qualifikation);
		DaoHelper.putValue(values, COL_QualifikationRang, standard.QualifikationRang);
		DaoHelper.putValue(values, COL_Type, standard.Type);
		DaoHelper.putValue(values, COL_Berechtigung, standard.Berechtigung);
		DaoHelper.putValue(values, COL_iQualifikation, standard.iQualifikation);
		DaoHelper.putValue(values, COL_KennzMass, standard.KennzMass);
		DaoHelper.putValue(values, COL_NurBereichsmassnahme, standard.NurBereichsmassnahme);
		DaoHelper.putValue(values, COL_IstOptionalKomplex, standard.IstOptionalKomplex);
		DaoHelper.putValue(values, COL_IstVordefiniertGruppe, standard.IstVordefiniertGruppe);

		return values;
	}
}
