/*
 * Maps Medikament records to and from the medikament table and supplies its create and drop SQL.
 * Unlike the Leistung DAOs, it extends AbstractGenericDao rather than the caching variant, though
 * it still forwards a cached entity class to that base. toContentValues writes every field under
 * the column constants. toObject reads the fields back by position, indices 0 to 32, in the order
 * of columnNames. That order includes a mod_status column that has no named constant.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikament extends AbstractGenericDao<Medikament>{
	
	public static final String TABLE_NAME = "medikament";
	
	public static final String
		COL_MediName = "MediName",
		COL_Handelsname = "Handelsname",
		COL_Angabe = "Angabe",
		COL_PZN = "PZN",
		COL_Menge = "Menge",
		COL_DosageFormId = "DosageFormId",
		COL_RemarkId = "RemarkId",
		COL_Typ = "Typ",
		COL_Wirkstoffe = "Wirkstoffe",
		COL_Warnhinweis ="Warnhinweis",
		COL_InValid = "InValid", 
		COL_ApplikationFormId = "ApplikationFormId",
		COL_AtcCodeId = "AtcCodeId",
		COL_Erstattungskodex = "Erstattungskodex",
		COL_AktualisiertVon = "AktualisiertVon",
		COL_AktualisiertAm = "AktualisiertAm",
		COL_IsMagistral = "IsMagistral",
		COL_MedikamentDetail = "MedikamentDetail",
		COL_Teilbarkeit = "Teilbarkeit",
		COL_Grindability = "Grindability",
		COL_UnitId = "UnitId",
		COL_PackageAmount = "PackageAmount",
		COL_PackageUnitId = "PackageUnitId",
		COL_Anaesthetic = "Anaesthetic",
		COL_BesondereVerabreichung = "BesondereVerabreichung",
		COL_Vertriebsstatus = "Vertriebsstatus",
		COL_ApoVk = "ApoVk",
		COL_UVP = "UVP",
		COL_SkipPictureSync = "SkipPictureSync",
		COL_KeyFam = "KeyFam";
	
	
	/**
	 * This order is the cursor order toObject uses. mod_status sits at index 30, between COL_UVP
	 * at 29 and COL_SkipPictureSync at 31, so adding a column before it shifts the indices of
	 * every later entry.
	 */
	public static final String[] columnNames = new String[] { 
			"_id",
			"ext_id", 
			COL_MediName,
			COL_Handelsname,
			COL_Angabe,
			COL_PZN,
			COL_Menge,
			COL_DosageFormId,
			COL_RemarkId,
			COL_Typ,
			COL_Wirkstoffe,
			COL_Warnhinweis,
			COL_InValid, 
			COL_ApplikationFormId, 
			COL_AtcCodeId,
			COL_Erstattungskodex,
			COL_AktualisiertVon,
			COL_AktualisiertAm,
			COL_IsMagistral,
			COL_MedikamentDetail,
			COL_Teilbarkeit,
			COL_Grindability,
			COL_UnitId,
			COL_PackageAmount,
			COL_PackageUnitId,
			COL_Anaesthetic,
			COL_BesondereVerabreichung,
			COL_Vertriebsstatus,
			COL_ApoVk,
			COL_UVP,
			"mod_status",
			COL_SkipPictureSync,
			COL_KeyFam
			};	
			
	

	
	/**
	 * Columns follow the columnNames order. _id is declared AUTOINCREMENT, while toContentValues
	 * also fills it from externalId. mod_status and KeyFam are declared TEXT.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id INTEGER, "
			+ COL_MediName + " TEXT,"  
			+ COL_Handelsname + " TEXT,"
			+ COL_Angabe + " TEXT,"
			+ COL_PZN + " TEXT,"
			+ COL_Menge + " INTEGER, "
			+ COL_DosageFormId + " INTEGER, "
			+ COL_RemarkId + " INTEGER, "
			+ COL_Typ + " INTEGER, "
			+ COL_Wirkstoffe + " TEXT,"
			+ COL_Warnhinweis + " TEXT,"
			+ COL_InValid + " INTEGER, "
			+ COL_ApplikationFormId + " INTEGER, "
			+ COL_AtcCodeId + " INTEGER, "
			+ COL_Erstattungskodex + " TEXT,"
			+ COL_AktualisiertVon + " TEXT,"
			+ COL_AktualisiertAm + " TEXT,"
			+ COL_IsMagistral + " INTEGER, "
			+ COL_MedikamentDetail + " INTEGER, "
			+ COL_Teilbarkeit + " INTEGER, "
			+ COL_Grindability + " INTEGER, "
			+ COL_UnitId + " INTEGER, "
			+ COL_PackageAmount + " INTEGER, "
			+ COL_PackageUnitId + " INTEGER, "
			+ COL_Anaesthetic + " INTEGER, "
			+ COL_BesondereVerabreichung + " INTEGER, "
			+ COL_Vertriebsstatus + " INTEGER, "
			+ COL_ApoVk + " INTEGER, "
			+ COL_UVP + " INTEGER, "
			+ "mod_status TEXT, "
			+ COL_SkipPictureSync + " INTEGER, "
			+ COL_KeyFam + " TEXT"
			+ ")";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	
	/**
	 * The four arguments are handed unchanged to AbstractGenericDao.
	 */
	public DaoMedikament(Class entityClass, String table, String[] columnNames, Class entityClassCached) {
		super(entityClass, table, columnNames, entityClassCached);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB entity) {
		Medikament m = (Medikament)entity;
		ContentValues cv = new ContentValues();		
		// Unlike the Leistung mappers, _id goes through DaoHelper.putValue instead of
		// ContentValues.put.
		DaoHelper.putValue(cv,  "_id", m.externalId);
		DaoHelper.putValue(cv,  "ext_id", m.ext_id);
		// Names, PZN and the other free-text fields use putStringOrEmpty. The ids, flags and
		// amounts use putValue.
		DaoHelper.putStringOrEmpty(COL_MediName, m.MediName, cv);
		DaoHelper.putStringOrEmpty(COL_Handelsname, m.Handelsname, cv);
		DaoHelper.putStringOrEmpty(COL_Angabe, m.Angabe, cv);
		DaoHelper.putStringOrEmpty(COL_PZN, m.PZN, cv);
		DaoHelper.putValue(cv, COL_Menge, m.Menge);
		DaoHelper.putValue(cv, COL_DosageFormId, m.DosageFormId);
		DaoHelper.putValue(cv, COL_RemarkId, m.RemarkId);		
		DaoHelper.putValue(cv, COL_Typ, m.Typ);		
		DaoHelper.putStringOrEmpty(COL_Wirkstoffe, m.Wirkstoffe, cv);
		DaoHelper.putStringOrEmpty(COL_Warnhinweis, m.Warnhinweis, cv);
		DaoHelper.putValue(cv, COL_InValid, m.InValid);
		DaoHelper.putValue(cv, COL_ApplikationFormId, m.ApplikationFormId);
		DaoHelper.putValue(cv, COL_AtcCodeId, m.AtcCodeId);		
		DaoHelper.putStringOrEmpty(COL_Erstattungskodex, m.Erstattungskodex, cv);
		DaoHelper.putStringOrEmpty(COL_AktualisiertVon, m.AktualisiertVon, cv);
		// AktualisiertAm goes into a TEXT column and is restored with DaoHelper.getMyDateTime from
		// index 17.
		DaoHelper.putValue(cv, COL_AktualisiertAm, m.AktualisiertAm);
		DaoHelper.putValue(cv, COL_IsMagistral, m.IsMagistral);
		DaoHelper.putValue(cv, COL_MedikamentDetail, m.MedikamentDetail);
		DaoHelper.putValue(cv, COL_Teilbarkeit, m.Teilbarkeit);
		DaoHelper.putValue(cv, COL_Grindability, m.Grindability);
		DaoHelper.putValue(cv, COL_UnitId, m.UnitId);
		DaoHelper.putValue(cv, COL_PackageAmount, m.PackageAmount);
		DaoHelper.putValue(cv, COL_PackageUnitId, m.PackageUnitId);
		DaoHelper.putValue(cv, COL_Anaesthetic, m.Anaesthetic);
		DaoHelper.putValue(cv, COL_BesondereVerabreichung, m.BesondereVerabreichung);
		DaoHelper.putValue(cv, COL_Vertriebsstatus, m.Vertriebsstatus);
		DaoHelper.putValue(cv, COL_ApoVk, m.ApoVk);
		DaoHelper.putValue(cv, COL_UVP, m.UVP);
		// The entity field ModFlag is written to mod_status and read back from index 30 with
		// Cursor.getInt.
		DaoHelper.putValue(cv, "mod_status", m.ModFlag);
		DaoHelper.putValue(cv, COL_SkipPictureSync, m.SkipPictureSync);
		// KeyFam is written as the string returned by getKeyFamString, while toObject reads column
		// 32 back through DaoHelper.getDouble into KeyFam. A change to either side has to keep the
		// two formats compatible.
		DaoHelper.putValue(cv, COL_KeyFam, m.getKeyFamString());
		
		return cv;
	}

	@Override
	public final Object toObject(Cursor c) {
		Medikament m = new Medikament();
		// externalId comes from the primary key at index 0. ext_id comes from index 1 via
		// Cursor.getLong, not the DaoHelper.getLong used in the Leistung mappers.
		m.externalId = c.getInt(0);
		m.ext_id = c.getLong(1);
		m.MediName = c.getString(2);
		m.Handelsname = c.getString(3);
		m.Angabe = c.getString(4);
		m.PZN = c.getString(5);
		// Menge, the id fields, PackageAmount, ApoVk and UVP go through DaoHelper.getInteger, and
		// InValid, IsMagistral and SkipPictureSync through getBoolean. MedikamentDetail,
		// Teilbarkeit, Grindability, Anaesthetic, BesondereVerabreichung and Vertriebsstatus use
		// Cursor.getInt directly.
		m.Menge = DaoHelper.getInteger(c, 6);
		m.DosageFormId = DaoHelper.getInteger(c, 7);
		m.RemarkId = DaoHelper.getInteger(c, 8);
		m.Typ = DaoHelper.getInteger(c, 9);
		m.Wirkstoffe = c.getString(10);
		m.Warnhinweis = c.getString(11);
		m.InValid = DaoHelper.getBoolean(c, 12);
		m.ApplikationFormId = DaoHelper.getInteger(c, 13);
		m.AtcCodeId = DaoHelper.getInteger(c, 14);
		m.Erstattungskodex = c.getString(15);
		m.AktualisiertVon = c.getString(16);
		m.AktualisiertAm = DaoHelper.getMyDateTime(c, 17);
		m.IsMagistral = DaoHelper.getBoolean(c, 18);
		m.MedikamentDetail = c.getInt(19);
		m.Teilbarkeit = c.getInt(20);
		m.Grindability = c.getInt(21);
		m.UnitId = DaoHelper.getInteger(c, 22);
		m.PackageAmount = DaoHelper.getInteger(c, 23);
		m.PackageUnitId = DaoHelper.getInteger(c, 24);
		m.Anaesthetic = c.getInt(25);
		m.BesondereVerabreichung = c.getInt(26);
		m.Vertriebsstatus = c.getInt(27);
		m.ApoVk = DaoHelper.getInteger(c, 28);
		m.UVP = DaoHelper.getInteger(c, 29);		
		m.ModFlag = c.getInt(30);
		m.SkipPictureSync = DaoHelper.getBoolean(c, 31);
		m.KeyFam = DaoHelper.getDouble(c, 32);
		return m;
	}

	
}
