/*
 * Maps rows of the hnrdevice table to HNRDevice entities and back. Reading a row also loads the
 * device's supplementary record through DaoHolderMain.hnrDeviceZusatzDao, so each mapped row costs
 * one extra query. That DAO must be set up before any devices are read. Writing covers only the
 * fifteen hnrdevice columns; the supplementary record is not written from here.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZusatz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

public class DaoHNRDevice extends AbstractGenericDao<HNRDevice> {

    public static final String TABLE_NAME = "hnrdevice";

    public static final String COL_TypId = "TypId"; // Type integer
    public static final String COL_ModellId = "ModellId"; // Type integer
    public static final String COL_InvNr = "InvNr"; // Type Text
    public static final String COL_Bezeichnung = "Bezeichnung"; // Type Text
    public static final String COL_Rufnummer = "Rufnummer"; // Type Text
    public static final String COL_IstIntern = "IstIntern"; // Type integer
    /**
     * Both dates are stored as text; toObject reads them back with DaoHelper.getMyDateTime, and
     * toContentValues writes them with putValue.
     */
    public static final String COL_ABDATUM = "Abdatum"; // Type Text (MyDateTime)
    public static final String COL_BISDATUM = "Bisdatum"; // Type Text (MyDateTime)
    public static final String COL_Standort = "Standort"; // Type Text
    public static final String COL_Sonstiges = "Sonstiges"; // Type Text
    public static final String COL_SIMKartennummer = "SIMKartennummer"; // Type Text
    public static final String COL_UDI = "UDI"; // Type Text
    public static final String COL_RisikobewertungId = "RisikobewertungId"; // Type integer

    public static final String[] ALL_COLUMNS = { "_id", "ext_id", COL_TypId, COL_ModellId, COL_InvNr, COL_Bezeichnung, COL_Rufnummer, COL_IstIntern, COL_ABDATUM, COL_BISDATUM, COL_Standort, COL_Sonstiges, COL_SIMKartennummer, COL_UDI, COL_RisikobewertungId };

    /**
     * _id is the primary key. There is no IF NOT EXISTS, so the statement fails when the table
     * already exists, and SQL_DROP must run first to recreate it.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    +  "_id INTEGER PRIMARY KEY, "
                    +  "ext_id INTEGER, "
                    +  COL_TypId + " INTEGER, "
                    +  COL_ModellId + " INTEGER, "
                    +  COL_InvNr + " TEXT, "
                    +  COL_Bezeichnung + " TEXT, "
                    +  COL_Rufnummer + " TEXT, "
                    +  COL_IstIntern + " INTEGER, "
                    +  COL_ABDATUM + " TEXT, "
                    +  COL_BISDATUM + " TEXT, "
                    +  COL_Standort + " TEXT, "
                    +  COL_Sonstiges + " TEXT, "
                    +  COL_SIMKartennummer+ " TEXT, "
                    +  COL_UDI + " TEXT, "
                    +  COL_RisikobewertungId + " INTEGER"
                    + ")";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoHNRDevice(Class cls, String tname, String[] columnNames) {
        super(cls, tname, columnNames);
    }

    @Override
    public final Object toObject(Cursor crs) {
        HNRDevice entity = new HNRDevice();

        entity.externalId = crs.getInt(0);
        entity.ext_id = DaoHelper.getLong(   crs, 1);
        entity.TypId = DaoHelper.getInteger(   crs, 2);
        entity.ModellId = DaoHelper.getInteger(   crs, 3);
        entity.InvNr = DaoHelper.getString(   crs, 4);
        entity.Bezeichnung = DaoHelper.getString(   crs, 5);
        entity.Rufnummer = DaoHelper.getString(   crs, 6);
        entity.IstIntern = DaoHelper.getInteger(   crs, 7);
        entity.AbDatum = DaoHelper.getMyDateTime(   crs, 8);
        entity.BisDatum = DaoHelper.getMyDateTime(   crs, 9);
        entity.Standort = DaoHelper.getString(   crs, 10);
        entity.Sonstiges = DaoHelper.getString(   crs, 11);

        // Zusatzdaten zum Geraet ueber die HilfsmittelPoolId laden
        AbstractGenericDao zusatzDao = DaoHolderMain.hnrDeviceZusatzDao;
        // getExtId decides the lookup. A null value yields an empty HNRDeviceZusatz without any
        // query. Otherwise the record whose HilfsmittelPoolId equals it is fetched; for example,
        // 42 becomes the query argument "42".
        Integer extId = entity.getExtId();
        HNRDeviceZusatz zusatz;
        if (extId == null) {
            zusatz = new HNRDeviceZusatz();
        } else {
            // The result is cast to HNRDeviceZusatz, so the supplementary DAO must return that
            // type or null.
            zusatz = (HNRDeviceZusatz) zusatzDao.findSingle("HilfsmittelPoolId=?", new String[] { "" + extId });
        }
        entity.Zusaetz = zusatz;

        // The last three columns are read after the lookup; their indexes 12 to 14 follow
        // ALL_COLUMNS.
        entity.SIMKartennummer = DaoHelper.getString(   crs, 12);
        entity.UDI = DaoHelper.getString(   crs, 13);
        entity.RisikobewertungId = DaoHelper.getInteger(   crs, 14);

        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objDb) {
        // Zusaetz is not included in the values, so saving a device never changes its
        // supplementary record.
        HNRDevice entity = (HNRDevice) objDb;

        ContentValues cv = new ContentValues();
        DaoHelper.putValue(  cv, "_id", entity.externalId);
        DaoHelper.putValue(  cv, "ext_id", entity.ext_id);
        DaoHelper.putValue(  cv, COL_TypId, entity.TypId);
        DaoHelper.putValue(  cv, COL_ModellId, entity.ModellId);
        DaoHelper.putValue(  cv, COL_InvNr, entity.InvNr);
        DaoHelper.putValue(  cv, COL_Bezeichnung, entity.Bezeichnung);
        DaoHelper.putValue(  cv, COL_Rufnummer, entity.Rufnummer);
        DaoHelper.putValue(  cv, COL_IstIntern, entity.IstIntern);
        DaoHelper.putValue(  cv, COL_ABDATUM, entity.AbDatum);
        DaoHelper.putValue(  cv, COL_BISDATUM, entity.BisDatum);
        DaoHelper.putValue(  cv, COL_Standort, entity.Standort);
        DaoHelper.putValue(  cv, COL_Sonstiges, entity.Sonstiges);
        DaoHelper.putValue(  cv, COL_SIMKartennummer, entity.SIMKartennummer);
        DaoHelper.putValue(  cv, COL_UDI, entity.UDI);
        DaoHelper.putValue(  cv, COL_RisikobewertungId, entity.RisikobewertungId);

        return cv;
    }
}
