/*
 * Maps rows of the leistzuord table, the items of an Einsatz linked through EinsatzId, to
 * EinsatzItem objects and back. cursorToEinsatzItem reads the 31 columns of COLUMNS strictly in
 * order from a given start position. It therefore serves both this table's own queries, starting
 * at 0, and the joined query in DaoEinsatz, starting at 33 after the einsatz columns.
 * toContentValues writes the same fields under the same names, and the index on EinsatzId backs
 * the joins and deletes keyed on that column.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEinsatzItem extends AbstractGenericDao<EinsatzItem>{

	/**
	 * DaoEinsatz detects the item join by finding this string in a WHERE fragment, and
	 * leistzuord_zusatz contains it, so renaming the table affects both checks there.
	 */
	public static final String TABLE_NAME = "leistzuord";


	public static final String COL_Anzahl = "Anzahl";

	public static final String COL_DauerFix = "DauerFix";

	public static final String COL_Bemerkung = "Bemerkung";

	public static final String COL_Zeitbasiert = "Zeitbasiert";
	/**
	 * The constant is named EinsatzLeistungTypId, but the stored column is EinsatzItemTypId; only
	 * the string value reaches the schema.
	 */
	public static final String COL_EinsatzLeistungTypId = "EinsatzItemTypId";


	public static final String COL_iRow = "iRow";
	public static final String COL_tempStart="tempStart";
	public static final String COL_tempVitalwert= "tempVitalwert";
	public static final String COL_tempDate= "tempDate";
	public static final String COL_tempString="tempString";
	public static final String COL_BerichtId="BerichtId";

	public static final String COL_RefId="RefId";
	public static final String COL_RefPlanungId="RefPlanungId";
	public static final String COL_RefTerminId="RefTerminId";
	public static final String COL_RefParentId="RefParentId";
	public static final String COL_RefKomplexId="RefKomplexId";
	public static final String COL_RefGruppenAngebotId="RefGruppenAngebotId";
    public static final String COL_SyncMassnahmeStatus="SyncMassnahmeStatus";
    public static final String COL_SyncMassnahmeLeistungId="SyncMassnahmeLeistungId";
    public static final String COL_SyncMassnahmeBemerkung="SyncMassnahmeBemerkung";
    public static final String COL_SyncMassnahmeBewilligungId="COL_SyncMassnahmeBewilligungId";


	public static final String COL_ZUORDNUNG_TYP="zuordnung_typ";
	public static final String COL_Status="Status";

	public static final String COL_HilfeFormId="hilfeformid";		// die Hilfeform, die verwendet wird
	public static final String COL_HDZ2="hdz_2";		// ist das Handzeichen für die Leistung

	public static final String COL_IstDauer ="IstDauer";

	public static final String COL_SollDauer ="SollDauer";

	/**
	 * Holds the einsatz _id; DaoEinsatz joins on it and deletes by it.
	 */
	public static final String COL_EinsatzId ="EinsatzId";


	// Diese müssen exakt in der Reihenfolge gehalten werden wie in der Datenbank
	// definiert
	public static final String[] COLUMNS = { "_id", "ext_id",
		COL_RefId,
			/////// Basiswerte
			COL_EinsatzId, COL_Anzahl, COL_IstDauer, COL_SollDauer, COL_Status,
			COL_DauerFix,	COL_Bemerkung, COL_Zeitbasiert, COL_tempStart, COL_tempVitalwert, COL_tempDate,
			COL_iRow,COL_tempString, COL_BerichtId,
			COL_RefPlanungId,COL_RefTerminId,COL_EinsatzLeistungTypId, COL_SyncMassnahmeStatus,
            COL_SyncMassnahmeBemerkung,COL_RefParentId, COL_SyncMassnahmeLeistungId,
			COL_RefKomplexId, COL_ZUORDNUNG_TYP,COL_RefGruppenAngebotId, COL_SyncMassnahmeBewilligungId, COL_HilfeFormId,COL_HDZ2,
			"mod_status"};


	// SPALTEN
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
		+ " ("

		+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "

		+ "ext_id" + " INTEGER, "

		+ COL_RefId + " INTEGER, "

		+ COL_EinsatzId + " INTEGER, " + COL_Anzahl + " INTEGER, " + COL_IstDauer + " INTEGER, "
		+ COL_SollDauer + " INTEGER, "  + COL_Status + " INTEGER, "

		+ COL_DauerFix + " INTEGER, "

		+ COL_Bemerkung + " TEXT, "
		+ COL_Zeitbasiert + " INTEGER, "
				+ COL_tempStart + " TEXT, "
				+ COL_tempVitalwert + " INTEGER, "
				+ COL_tempDate+ " TEXT, "
				+ COL_iRow + " INTEGER, "
				+ COL_tempString + " TEXT, "
				+ COL_BerichtId + " INTEGER, "
		+ COL_RefPlanungId + " INTEGER, "
		+ COL_RefTerminId + " INTEGER, "
		+ COL_EinsatzLeistungTypId+ " INTEGER, "
                + COL_SyncMassnahmeStatus + " INTEGER, "
                + COL_SyncMassnahmeBemerkung + " INTEGER, "
                +  COL_RefParentId + " INTEGER, "
				+  COL_SyncMassnahmeLeistungId + " INTEGER, "
				+  COL_RefKomplexId + " INTEGER, "
				+  COL_ZUORDNUNG_TYP + " INTEGER, "
				+  COL_RefGruppenAngebotId + " INTEGER, "
                +  COL_SyncMassnahmeBewilligungId + " INTEGER, "
				+  COL_HilfeFormId+ " INTEGER, "
				+  COL_HDZ2+ " TEXT, "
				+  "mod_status" + " TEXT"
				+ ")";


	/**
	 * Lets the join in DaoEinsatz.queryEinsaetze and the delete by EinsatzId use an index instead
	 * of scanning the whole table.
	 */
	public static final String SQL_CREATE_INDEX = "CREATE INDEX einsatzFk_index ON " + TABLE_NAME	+ " (" + COL_EinsatzId + ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Hands class, table name and columns to the generic base; the positional reads below assume
	 * rows in COLUMNS order.
	 */
	public DaoEinsatzItem(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

	/**
	 * Liest einen SQL Cursor bei der Index Position aus und liest es in ein
	 * EinsatzItem
	 *
	 * @param pCursor
	 * @param iStart
	 *            Startposition (0 ist _id, 1 ist ext_id)
	 * @return das gelesene EinsatzItem
	 */
	public static EinsatzItem cursorToEinsatzItem(Cursor pCursor, int iStart) {

		final EinsatzItem cc = new EinsatzItem();
		// n stays 0; only iStart advances, one column per field, so the reads must keep COLUMNS
		// order. Example: with iStart 33, _id is read at 33, ext_id at 34, RefId at 35 and
		// mod_status at 63.
		int n = 0;

		cc.externalId = pCursor.getInt(n + iStart++);
		cc.ext_id = pCursor.getLong(n + iStart++);

		// References such as RefId, RefPlanungId and RefParentId are read with
		// DaoHelper.getInteger or getLong and written with putValue, while counts and status use
		// plain getInt and put.
		cc.setRefId(DaoHelper.getInteger(pCursor,n + iStart++));

		cc.EinsatzId = pCursor.getInt(n + iStart++);

		cc.Anzahl = pCursor.getInt(n + iStart++);
		cc.IstDauer = pCursor.getInt(n + iStart++);
		cc.SollDauer = pCursor.getInt(n + iStart++);
		cc.Status = pCursor.getInt(n + iStart++);

		// DauerFix and Zeitbasiert are INTEGER columns converted by DaoHelper.getBoolean.
		cc.DauerFix = DaoHelper.getBoolean(pCursor, n + iStart++);
		cc.Bemerkung = pCursor.getString(n + iStart++);

		cc.Zeitbasiert = DaoHelper.getBoolean(pCursor,n + iStart++);
		// tempStart is read with getDate but tempDate with getMyDateTime; each is written back
		// with putValue, so the read and write formats of each column have to stay paired.
		cc.tempStart = DaoHelper.getDate(pCursor,n + iStart++);
		cc.tempVitalwert = pCursor.getInt(n + iStart++);
		cc.tempDate = DaoHelper.getMyDateTime(pCursor,n + iStart++);
		cc.iRow = pCursor.getInt(n + iStart++);

		cc.tempString = pCursor.getString(n + iStart++);

		cc.BerichtId = pCursor.getInt(n + iStart++);
		cc.RefPlanungId = DaoHelper.getInteger(pCursor,n + iStart++);
		cc.RefTerminId = DaoHelper.getLong(pCursor,n + iStart++);		// Long
		cc.EinsatzItemTypId = DaoHelper.getInteger(pCursor,n + iStart++);		// bleibt Integer

        cc.SyncMassnahmeStatus =DaoHelper.getInteger(pCursor,n + iStart++);    // Integer
		cc.SyncMassnahmeBemerkung = DaoHelper.getInteger( pCursor,n + iStart++);	// Integer
		cc.RefParentId=DaoHelper.getLong(pCursor,n + iStart++);
		cc.SyncMassnahmeLeistungId=DaoHelper.getInteger(pCursor,n + iStart++);

		cc.RefKomplexId=DaoHelper.getInteger(pCursor,n + iStart++);
		// ZuordnungTyp is read as a primitive long, matching the long written in toContentValues.
		cc.ZuordnungTyp = pCursor.getLong(n + iStart++);
		cc.RefGruppenAngebotId=DaoHelper.getInteger(pCursor,n + iStart++);
		cc.SyncMassnahmeBewilligungId=DaoHelper.getInteger(pCursor,n + iStart++);

		cc.HilfeFormId = DaoHelper.getInteger(pCursor, n + iStart++);
		cc.HandzeichenZwei = pCursor.getString(n + iStart++);

        // mod_status is the last column; called from queryEinsaetze with iStart 33, it is read at
        // 63, just before the Zusatz columns at 64.
        cc.ModFlag=pCursor.getInt(n + iStart++);

		return cc;
	}

/**
 * Start 0 because this table's own queries begin with the item columns.
 */
@Override
	public final Object toObject(Cursor pCursor){
		return cursorToEinsatzItem(pCursor, 0);
}


/**
 * Mirrors cursorToEinsatzItem field by field; _id is taken from externalId, so saving a read item
 * targets its existing row id.
 */
@Override
	public final ContentValues toContentValues(ObjectDB pObject) {


		EinsatzItem item = (EinsatzItem) pObject;

		ContentValues ret = new ContentValues();

		DaoHelper.putValue(ret, "_id", item.externalId);
        DaoHelper.putValue(ret, "ext_id", item.ext_id);
		DaoHelper.putValue(ret, COL_RefId, item.getRefId());

		// Primitive fields go straight into ContentValues.put; the booleans DauerFix and
		// Zeitbasiert end up as 1 or 0.
		ret.put(COL_EinsatzId, item.EinsatzId);
		ret.put(COL_Anzahl, item.Anzahl);
		ret.put(COL_IstDauer, item.IstDauer);
		ret.put(COL_SollDauer, item.SollDauer);
		ret.put(COL_Status, item.Status);
		ret.put(COL_DauerFix , item.DauerFix);
		DaoHelper.putValue(ret, COL_Bemerkung , item.Bemerkung);

		ret.put(COL_Zeitbasiert, item.Zeitbasiert);

		DaoHelper.putValue(ret, COL_tempStart, item.tempStart);
		ret.put(COL_tempVitalwert, item.tempVitalwert);
		DaoHelper.putValue(ret, COL_tempDate, item.tempDate);
		ret.put(COL_iRow, item.iRow);
		DaoHelper.putValue(ret, COL_tempString, item.tempString);
		DaoHelper.putValue(ret, COL_BerichtId, item.BerichtId);

		DaoHelper.putValue(ret, COL_RefPlanungId, item.RefPlanungId);
		DaoHelper.putValue(ret, COL_RefTerminId, item.RefTerminId);
		DaoHelper.putValue(ret, COL_EinsatzLeistungTypId, item.EinsatzItemTypId);

        DaoHelper.putValue(ret, COL_SyncMassnahmeStatus, item.SyncMassnahmeStatus);
        DaoHelper.putValue(ret, COL_SyncMassnahmeBemerkung, item.SyncMassnahmeBemerkung);
		DaoHelper.putValue(ret, COL_RefParentId, item.RefParentId);
		DaoHelper.putValue(ret, COL_SyncMassnahmeLeistungId, item.SyncMassnahmeLeistungId);
		DaoHelper.putValue(ret, COL_RefKomplexId, item.RefKomplexId);
		// ZuordnungTyp is written through putValue although cursorToEinsatzItem reads it with a
		// plain getLong.
		DaoHelper.putValue(ret, COL_ZUORDNUNG_TYP, item.ZuordnungTyp);
		DaoHelper.putValue(ret, COL_RefGruppenAngebotId, item.RefGruppenAngebotId);
        DaoHelper.putValue(ret, COL_SyncMassnahmeBewilligungId, item.SyncMassnahmeBewilligungId);
		DaoHelper.putValue(ret, COL_HilfeFormId, item.HilfeFormId);
		DaoHelper.putValue(ret, COL_HDZ2, item.HandzeichenZwei);


		// ModFlag goes into mod_status, the last column, which cursorToEinsatzItem reads back with
		// getInt.
		DaoHelper.putValue(ret, "mod_status", item.ModFlag);

		return ret;
	}
}
