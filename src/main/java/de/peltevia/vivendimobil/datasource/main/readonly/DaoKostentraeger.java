/*
 * Maps kostentraeger rows to Kostentraeger objects and back. Each row belongs to a client through
 * KlientId and holds text and number columns, two dates, a mod_status flag and the id of an
 * address. toObject reads nineteen columns by position in the order of columns, and
 * toContentValues writes the same fields back. Of the address, only its externalId is stored, and
 * both methods reach it through the object's Adresse field.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKostentraeger extends AbstractGenericCachingDao<Kostentraeger> {

	public static final String TABLE_NAME = "kostentraeger";

	public static final String COL_KLIENT_ID = "KlientId"; 
	public static final String COL_KOSTENTRAEGER_ID = "KostentraegerId"; 
	/**
	 * Maps to the field Bezeichnung. This string is the column name used alike by SQL_CREATE,
	 * columns and toContentValues.
	 */
	public static final String COL_BEZEICHNUNG = "Bezeichung"; 
	public static final String COL_ZUSATZ = "Zusatz";
	public static final String COL_TRAEGERART = "Traegerart";
	public static final String COL_ANSCHRIFT = "Anschrift";
	public static final String COL_VERSNUMMER = "VersNummer";
	public static final String COL_ABDATUM = "AbDatum";
	public static final String COL_BISDATUM = "BisDatum";
	public static final String COL_VERSSTATUS = "VersStatus";
	public static final String COL_BEMERKUNG = "Bemerkung";
	public static final String COL_INSTKNZ = "InstKnz";
	public static final String COL_REIHENFOLGE_TRAEGER = "reihenfolge_traeger";
	public static final String COL_TRAEGERART_ID = "TraegerartId";
	public static final String COL_DEBITOR = "Debitor";
	/**
	 * Holds only the externalId of the linked address; no other address data is kept in this
	 * table.
	 */
	public static final String COL_ADRESSE_ID = "Adresse_Id";

	/**
	 * _id is a plain INTEGER PRIMARY KEY, so the externalId that toContentValues writes into it
	 * becomes the SQLite row key. Two entries with equal externalId therefore cannot exist as
	 * separate rows.
	 */
	public static final String SQL_CREATE = 
		  "CREATE TABLE " 
		    + TABLE_NAME + " ("
			+ "_id" + " INTEGER PRIMARY KEY, "
			+ "ext_id" +" INTEGER, " 
			+ COL_KLIENT_ID +" INTEGER, "
			+ COL_KOSTENTRAEGER_ID +" INTEGER, "
		    + COL_BEZEICHNUNG + " TEXT, "
		    + COL_ZUSATZ + " TEXT, "
		    + COL_TRAEGERART + " TEXT, "
		    + COL_ANSCHRIFT + " TEXT, "
		    + COL_VERSNUMMER + " TEXT, "
		    + COL_ABDATUM + " TEXT, "
		    + COL_BISDATUM + " TEXT, "
		    + COL_VERSSTATUS + " TEXT, "
		    + COL_BEMERKUNG + " TEXT, "
		    + COL_INSTKNZ + " TEXT, "
		    + COL_REIHENFOLGE_TRAEGER + " INTEGER, "
		    + COL_TRAEGERART_ID + " INTEGER, "
		    + COL_DEBITOR + " TEXT, "
		    + "mod_status" + " TEXT, "
		    + COL_ADRESSE_ID + " INTEGER"
		    + ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
    /**
     * toObject depends on these positions: mod_status is at index 17, between Debitor and
     * Adresse_Id, and Adresse_Id is last at index 18.
     */
    public static final String[] columns = new String[] {
        "_id",
    	"ext_id" ,
    	COL_KLIENT_ID ,
    	COL_KOSTENTRAEGER_ID,
    	COL_BEZEICHNUNG,
    	COL_ZUSATZ,
        COL_TRAEGERART,
    	COL_ANSCHRIFT,
    	COL_VERSNUMMER,
        COL_ABDATUM,
        COL_BISDATUM,
    	COL_VERSSTATUS,
    	COL_BEMERKUNG,
    	COL_INSTKNZ,
        COL_REIHENFOLGE_TRAEGER,
        COL_TRAEGERART_ID,
    	COL_DEBITOR,
        "mod_status",
        COL_ADRESSE_ID
        };

    
	public DaoKostentraeger(Class zClass, String tblName, String[] cols) {
		super(zClass, tblName, cols);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		Kostentraeger ktraeger = new Kostentraeger();
		ktraeger.externalId = cursor.getInt(0);
		ktraeger.ext_id = DaoHelper.getLong(cursor, 1);
		ktraeger.KlientId = DaoHelper.getInteger(cursor, 2);
		ktraeger.KostentraegerId = DaoHelper.getInteger(cursor, 3);
		ktraeger.Bezeichnung = cursor.getString(4);
		ktraeger.Zusatz = cursor.getString(5);
		ktraeger.Traegerart = cursor.getString(6);
		ktraeger.Anschrift = cursor.getString(7);
		ktraeger.VersNummer = cursor.getString(8);
		// AbDatum and BisDatum are TEXT columns that DaoHelper.getMyDateTime converts to dates,
		// mirroring the putValue calls that store them.
		ktraeger.AbDatum = DaoHelper.getMyDateTime(cursor, 9);
		ktraeger.BisDatum = DaoHelper.getMyDateTime(cursor, 10);
		ktraeger.VersStatus = cursor.getString(11);
		ktraeger.Bemerkung = cursor.getString(12);
		ktraeger.InstKnz = cursor.getString(13);
		ktraeger.ReihenfolgeTraegerArt = cursor.getInt(14);
		ktraeger.TraegerartId = DaoHelper.getInteger(cursor, 15);
		ktraeger.Debitor = cursor.getString(16);
		ktraeger.ModFlag = cursor.getInt(17);
		// Writes into the Adresse object that new Kostentraeger() must already provide, and sets
		// only its externalId.
		ktraeger.Adresse.externalId = cursor.getInt(18);
		
		return ktraeger;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj) {
		// The cast throws ClassCastException for any other ObjectDB type.
		Kostentraeger ktraeger = (Kostentraeger)obj;
		ContentValues retVal = new ContentValues();		

		DaoHelper.putValue(retVal, "_id", ktraeger.externalId);
		DaoHelper.putValue(retVal, "ext_id", ktraeger.ext_id);
		DaoHelper.putValue(retVal, COL_KLIENT_ID, ktraeger.KlientId);
		DaoHelper.putValue(retVal, COL_KOSTENTRAEGER_ID, ktraeger.KostentraegerId);
		DaoHelper.putValue(retVal, COL_BEZEICHNUNG, ktraeger.Bezeichnung);
		DaoHelper.putValue(retVal, COL_ZUSATZ, ktraeger.Zusatz);
		DaoHelper.putValue(retVal, COL_TRAEGERART, ktraeger.Traegerart);
		DaoHelper.putValue(retVal, COL_ANSCHRIFT, ktraeger.Anschrift);
		DaoHelper.putValue(retVal, COL_VERSNUMMER, ktraeger.VersNummer);
		DaoHelper.putValue(retVal, COL_ABDATUM, ktraeger.AbDatum);
		DaoHelper.putValue(retVal, COL_BISDATUM, ktraeger.BisDatum);
		DaoHelper.putValue(retVal, COL_VERSSTATUS, ktraeger.VersStatus);
		DaoHelper.putValue(retVal, COL_BEMERKUNG, ktraeger.Bemerkung);
		DaoHelper.putValue(retVal, COL_INSTKNZ, ktraeger.InstKnz);
		DaoHelper.putValue(retVal, COL_REIHENFOLGE_TRAEGER, ktraeger.ReihenfolgeTraegerArt);
		DaoHelper.putValue(retVal, COL_TRAEGERART_ID, ktraeger.TraegerartId);
		DaoHelper.putValue(retVal, COL_DEBITOR, ktraeger.Debitor);
		DaoHelper.putValue(retVal, "mod_status", ktraeger.ModFlag);
		// This line dereferences Adresse, so an object whose Adresse is null fails here with a
		// NullPointerException instead of producing values.
		DaoHelper.putValue(retVal, COL_ADRESSE_ID, ktraeger.Adresse.externalId);		
		
		return retVal;
	}	
}
