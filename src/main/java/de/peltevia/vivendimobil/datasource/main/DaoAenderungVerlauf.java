/*
 * Stores AenderungVerlauf records in the aenderung_verlauf table and converts them to and from
 * cursor rows and ContentValues for the generic base DAO. A record carries several integer
 * reference columns (TerminPbId, MediVerordId, DiagnoseId, FmProtokollId, RefNeuId, RefId), all
 * read with DaoHelper.getInteger, plus a Kennz value, a Kommentar, a date and an Hdz string.
 * toObject depends on a cursor selected with COLUMNS in this order. toContentValues writes every
 * column by name with putValue.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.AenderungVerlauf;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAenderungVerlauf extends AbstractGenericDao<AenderungVerlauf> {
	

    public static final String TABLE_NAME = "aenderung_verlauf";

    public static final String COL_TERMINPB_ID = "TerminPbId";
    public static final String COL_MEDI_VERORD_ID = "MediVerordId";
    public static final String COL_DIAGNOSE_ID = "DiagnoseId";
    public static final String COL_FM_PROTOKOLL_ID = "FmProtokollId";
    public static final String COL_KENNZ = "Kennz";
    public static final String COL_REFNEU_ID = "RefNeuId";
    public static final String COL_KOMMENTAR = "Kommentar";
    public static final String COL_DATUM = "Datum";
    public static final String COL_HDZ = "Hdz";
    public static final String COL_REF_ID = "RefId";
    
	// Column order matches the cursor indices read in toObject
	public static final String [] COLUMNS = { "_id", "ext_id", "mod_status", COL_TERMINPB_ID,
		COL_MEDI_VERORD_ID, COL_DIAGNOSE_ID, COL_FM_PROTOKOLL_ID, COL_KENNZ, COL_REFNEU_ID, COL_KOMMENTAR, COL_DATUM, COL_HDZ, COL_REF_ID};

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * _id uses AUTOINCREMENT, so SQLite never reuses the id of a deleted row for a new one.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            "mod_status TEXT, " +
            COL_TERMINPB_ID + " INTEGER, " +
            COL_MEDI_VERORD_ID + " INTEGER, " +
            COL_DIAGNOSE_ID + " INTEGER, " +
            COL_FM_PROTOKOLL_ID + " INTEGER, " +
            COL_KENNZ + " INTEGER, " +
            COL_REFNEU_ID + " INTEGER," +
            COL_KOMMENTAR + " TEXT," +
            COL_DATUM + " TEXT, " +
            COL_HDZ + " TEXT," +
            COL_REF_ID + " INTEGER )";





    public DaoAenderungVerlauf(Class dataClass, String tableName, String[] columns) {
        super(dataClass, tableName, columns);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        AenderungVerlauf aenderungVerlauf = new AenderungVerlauf();

        // Unlike the other DAOs here, mod_status sits at index 2, right after the ids, so ModFlag
        // is read before the reference columns.
        aenderungVerlauf.externalId = cursor.getInt(0);
        aenderungVerlauf.ext_id = cursor.getLong(1);
        aenderungVerlauf.ModFlag = cursor.getInt(2);
        aenderungVerlauf.TerminPbId = DaoHelper.getInteger(cursor, 3);
        aenderungVerlauf.MediVerordId = DaoHelper.getInteger(cursor, 4);
        aenderungVerlauf.DiagnoseId = DaoHelper.getInteger(cursor, 5);
        aenderungVerlauf.FmProtokollId = DaoHelper.getInteger(cursor, 6);
        // Kennz is read with getInt rather than DaoHelper.getInteger, so unlike the reference ids
        // around it, it is taken as a plain int.
        aenderungVerlauf.Kennz = cursor.getInt(7);
        aenderungVerlauf.RefNeuId = DaoHelper.getInteger(cursor, 8);
        aenderungVerlauf.Kommentar = cursor.getString(9);
        // Datum is the only column here read with getMyDateTimeSeconds, a different helper from
        // the getMyDateTime used for the dates in the other DAOs.
        aenderungVerlauf.Datum = DaoHelper.getMyDateTimeSeconds(cursor, 10);
        aenderungVerlauf.Hdz = cursor.getString(11);
        aenderungVerlauf.RefId = DaoHelper.getInteger(cursor, 12);
        
        return aenderungVerlauf;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
       AenderungVerlauf aenderungVerlauf = (AenderungVerlauf)object;


        ContentValues cv = new ContentValues();
        // Every column, text ones included, goes through putValue; no putStringOrEmpty call
        // appears in this method.
        DaoHelper.putValue(cv, "_id", aenderungVerlauf.externalId);
        DaoHelper.putValue(cv, "ext_id", aenderungVerlauf.ext_id);
        DaoHelper.putValue(cv, "mod_status", aenderungVerlauf.ModFlag);
        DaoHelper.putValue(cv, COL_TERMINPB_ID, aenderungVerlauf.TerminPbId);
        DaoHelper.putValue(cv, COL_MEDI_VERORD_ID, aenderungVerlauf.MediVerordId);
        DaoHelper.putValue(cv, COL_DIAGNOSE_ID, aenderungVerlauf.DiagnoseId);
        DaoHelper.putValue(cv, COL_FM_PROTOKOLL_ID, aenderungVerlauf.FmProtokollId);
        DaoHelper.putValue(cv, COL_KENNZ, aenderungVerlauf.Kennz);
        DaoHelper.putValue(cv, COL_REFNEU_ID, aenderungVerlauf.RefNeuId);
        DaoHelper.putValue(cv, COL_KOMMENTAR,aenderungVerlauf.Kommentar);
        // The Datum object is passed to putValue as is, and toObject rebuilds it with
        // getMyDateTimeSeconds, so the two helpers must agree on the stored text format.
        DaoHelper.putValue(cv, COL_DATUM, aenderungVerlauf.Datum);
        DaoHelper.putValue(cv, COL_HDZ, aenderungVerlauf.Hdz);
        DaoHelper.putValue(cv, COL_REF_ID, aenderungVerlauf.RefId);
        

        return cv;
    }
}
