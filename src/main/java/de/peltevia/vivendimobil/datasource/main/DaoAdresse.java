/*
 * Converts Adresse objects to and from rows of an address table whose name and column list are
 * handed in by the caller, since no table name or DDL is defined here. toObject reads 21 columns
 * by position, so a query must select COLUMNS in exactly this order. toContentValues writes the
 * same columns back by name, with every text field going through putStringOrEmpty. WohnlageId is
 * read through DaoHelper.getInteger, while the other non-text fields use plain cursor getters.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAdresse extends AbstractGenericDao<Adresse> {

	/**
	 * Only this constructor fixes the entity class to Adresse itself; the table name and columns
	 * still come from the caller.
	 */
	public DaoAdresse(String tableName, String[] columns) {
		super(Adresse.class, tableName, columns);
	}

	
	public static final String COL_STRASSE = "Strasse";
	public static final String COL_PLZ = "Plz";
	public static final String COL_ORT = "Ort";
	public static final String COL_Zusatz = "Zusatz";
	public static final String COL_WohnlageId = "WohnlageId";
	public static final String COL_TELEFON1 = "Telefon";
	public static final String COL_TELEFON2 = "Telefon2";
	public static final String COL_TELEFON3 = "Telefon3";
	public static final String COL_MOBIL = "Mobil";
	public static final String COL_MOD_STATUS = "mod_status";
	public static final String COL_EMAIL = "Email";
	public static final String COL_FAX = "Fax";
	public static final String COL_BUNDESLAND = "Bundesland";
	public static final String COL_LAND = "Land";
	public static final String COL_WEB = "Web";
	public static final String COL_TEL1IINFO = "Tel1Info";
    public static final String COL_TEL2INFO = "Tel2Info";
    public static final String COL_MOBILINFO = "MobilInfo";
    public static final String COL_FAXINFO = "FaxInfo";

	// Column order matches the cursor indices read in toObject
	public static final String[] COLUMNS = new String[] { "_id", "ext_id",
            COL_STRASSE, COL_PLZ, COL_ORT, COL_Zusatz, COL_WohnlageId,
            COL_TELEFON1, COL_TELEFON2, COL_TELEFON3, COL_MOBIL, COL_FAX, COL_MOD_STATUS,
            COL_EMAIL, COL_BUNDESLAND, COL_LAND, COL_WEB, COL_TEL1IINFO, COL_TEL2INFO, COL_MOBILINFO, COL_FAXINFO };


	@Override
	public final Object toObject(Cursor cursor) {
		Adresse adresse = new Adresse();
		
		
		// Each getter index equals the field's position in COLUMNS, from _id at 0 to FaxInfo at
		// 20.
		adresse.externalId = cursor.getInt(0);
		adresse.ext_id = cursor.getLong(1);
		adresse.Strasse = cursor.getString(2);
		adresse.PLZ = cursor.getString(3);
		adresse.Ort = cursor.getString(4);
		adresse.Zusatz = cursor.getString(5);
		adresse.WohnlageId = DaoHelper.getInteger(cursor, 6);
		adresse.Telefon = cursor.getString(7);
		adresse.Telefon2 = cursor.getString(8);
		adresse.Telefon3 = cursor.getString(9);
		adresse.Mobil = cursor.getString(10);
		adresse.Fax = cursor.getString(11);
		// ModFlag comes from column 12, mod_status, which COLUMNS places between Fax and Email
		// rather than at the end.
		adresse.ModFlag = cursor.getInt(12);
		
		adresse.Email = cursor.getString(13);
		adresse.Bundesland = cursor.getString(14);
		adresse.Land = cursor.getString(15);
		adresse.Web = cursor.getString(16);
        adresse.Telefon1Info = cursor.getString(17);
        adresse.Telefon2Info = cursor.getString(18);
        adresse.MobilInfo = cursor.getString(19);
        adresse.FaxInfo = cursor.getString(20);
		
		return adresse;
	}


	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		Adresse adresse = (Adresse)object;
		ContentValues cv = new ContentValues();
		// Keys here are column names, so unlike toObject the order of these calls does not matter,
		// which is why mod_status can be written last although it is read at index 12.
		DaoHelper.putValue(cv, "_id", adresse.externalId);
		DaoHelper.putValue(cv, "ext_id",  adresse.ext_id);
		DaoHelper.putStringOrEmpty(COL_STRASSE, adresse.Strasse, cv);
		DaoHelper.putStringOrEmpty(COL_PLZ, adresse.PLZ, cv);
		DaoHelper.putStringOrEmpty(COL_ORT, adresse.Ort, cv);
		DaoHelper.putStringOrEmpty(COL_Zusatz, adresse.Zusatz, cv);
		// WohnlageId is written with putValue, matching the non-string getInteger read in toObject
		// rather than the string fields around it.
		DaoHelper.putValue(cv, COL_WohnlageId, adresse.WohnlageId);
		DaoHelper.putStringOrEmpty(COL_TELEFON1, adresse.Telefon, cv);
		DaoHelper.putStringOrEmpty(COL_TELEFON2, adresse.Telefon2, cv);
		DaoHelper.putStringOrEmpty(COL_TELEFON3, adresse.Telefon3, cv);
		DaoHelper.putStringOrEmpty(COL_MOBIL, adresse.Mobil, cv);
		DaoHelper.putStringOrEmpty(COL_FAX, adresse.Fax, cv);
		
		DaoHelper.putStringOrEmpty(COL_EMAIL, adresse.Email, cv);
		DaoHelper.putStringOrEmpty(COL_BUNDESLAND, adresse.Bundesland, cv);
		DaoHelper.putStringOrEmpty(COL_LAND, adresse.Land, cv);
		DaoHelper.putStringOrEmpty(COL_WEB, adresse.Web, cv);
        DaoHelper.putStringOrEmpty(COL_TEL1IINFO, adresse.Telefon1Info, cv);
        DaoHelper.putStringOrEmpty(COL_TEL2INFO, adresse.Telefon2Info, cv);
        DaoHelper.putStringOrEmpty(COL_MOBILINFO, adresse.MobilInfo, cv);
        DaoHelper.putStringOrEmpty(COL_FAXINFO, adresse.FaxInfo, cv);
		
		// ModFlag goes through putValue rather than putStringOrEmpty, like the ids and WohnlageId,
		// the other non-string fields.
		DaoHelper.putValue(cv, COL_MOD_STATUS,adresse.ModFlag);		
		
		return cv;
	}

}
