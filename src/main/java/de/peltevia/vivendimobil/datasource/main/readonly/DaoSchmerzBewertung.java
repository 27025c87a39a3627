/*
 * Converts rows of the schmerz_bewertung table to SchmerzBewertung objects and back, for a DAO on
 * AbstractGenericDao. A row has twenty columns: _id and ext_id, seventeen data columns from
 * KlientId to TerminPbId, and mod_status. The data columns mix integers, text and timestamps
 * stored as TEXT. toObject reads all twenty by position 0 to 19 in COLUMNS order, and
 * toContentValues writes the same twenty by name. Any column change has to touch SQL_CREATE,
 * COLUMNS and both methods at matching places.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzBewertung extends AbstractGenericDao<SchmerzBewertung>
{
	public final static String TABLE_NAME = "schmerz_bewertung";

	public static final String COL_KlientId = "KlientId";
	public static final String COL_Datum = "Datum";
	public static final String COL_Wert = "Wert";
	public static final String COL_WertRelativ = "WertRelativ";
	public static final String COL_Einschaetzung = "Einschaetzung";
	public static final String COL_Einschaetzung2 = "Einschaetzung2";
	public static final String COL_SkalaTyp = "SkalaTyp";
	public static final String COL_Hdz = "Hdz";
	public static final String COL_HdzLetzterMod = "HdzLetzterMod";
	public static final String COL_Systemzeit = "Systemzeit";
	public static final String COL_LetzterModAm = "LetzterModAm";
	public static final String COL_Kennz = "Kennz";
	public static final String COL_Bemerkung = "Bemerkung";
	/**
	 * Refer to this column through the constant, because its SQL name is PlanStatu.
	 */
	public static final String COL_PlanStatus = "PlanStatu";
	public static final String COL_ErfassungsArt = "ErfassungsArt";
	public static final String COL_WunddatenId = "WunddatenId";
	public static final String COL_TerminPbId = "TerminPbId";

	public static final String SQL_CREATE = "CREATE TABLE "+ TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY, "+
			"ext_id INTEGER, "+
			COL_KlientId + " INTEGER, "+
			COL_Datum + " TEXT, "+
			COL_Wert + " INTEGER, "+
			COL_WertRelativ + " INTEGER, "+
			COL_Einschaetzung + " INTEGER, "+
			COL_Einschaetzung2 + " INTEGER, "+
			COL_SkalaTyp + " INTEGER, "+
			COL_Hdz + " TEXT, "+
			COL_HdzLetzterMod + " TEXT, "+
			COL_Systemzeit + " TEXT, "+
			COL_LetzterModAm + " TEXT, "+
			COL_Kennz + " INTEGER, "+
			COL_Bemerkung + " TEXT, "+
			COL_PlanStatus + " INTEGER, "+
			COL_ErfassungsArt + " INTEGER, "+
			COL_WunddatenId + " INTEGER, "+
			COL_TerminPbId + " INTEGER, "+
			"mod_status TEXT" +
			")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

	/**
	 * The positions here are the indices toObject uses. For example, Datum is 3, SkalaTyp 8,
	 * Systemzeit 11, LetzterModAm 12 and mod_status 19, provided the cursor's columns follow this
	 * array.
	 */
	public static final String[] COLUMNS = {
			"_id",
			"ext_id",
			COL_KlientId,
			COL_Datum,
			COL_Wert,
			COL_WertRelativ,
			COL_Einschaetzung,
			COL_Einschaetzung2,
			COL_SkalaTyp,
			COL_Hdz,
			COL_HdzLetzterMod,
			COL_Systemzeit,
			COL_LetzterModAm,
			COL_Kennz,
			COL_Bemerkung,
			COL_PlanStatus,
			COL_ErfassungsArt,
			COL_WunddatenId,
			COL_TerminPbId,
			"mod_status"
	};

	@Override
	public final Object toObject(Cursor cursor) {
		SchmerzBewertung schmerzBewertung = new SchmerzBewertung();
		schmerzBewertung.externalId = cursor.getInt(0);
		schmerzBewertung.ext_id = DaoHelper.getLong(cursor, 1);
		schmerzBewertung.KlientId = DaoHelper.getInteger(cursor, 2);
		// Datum and LetzterModAm are read with getMyDateTime, while Systemzeit at index 11 uses
		// getMyDateTimeSeconds. All three are written through putValue, so each reader must match
		// the text that putValue stores for its field.
		schmerzBewertung.Datum = DaoHelper.getMyDateTime(cursor, 3);
		schmerzBewertung.Wert = DaoHelper.getInteger(cursor, 4);
		schmerzBewertung.WertRelativ = DaoHelper.getInteger(cursor, 5);
		schmerzBewertung.Einschaetzung = DaoHelper.getInteger(cursor, 6);
		schmerzBewertung.Einschaetzung2 = DaoHelper.getInteger(cursor, 7);
		// The field SkalaTypId maps to the SkalaTyp column at index 8 and is written back under
		// COL_SkalaTyp.
		schmerzBewertung.SkalaTypId = DaoHelper.getInteger(cursor, 8);
		// Hdz, HdzLetzterMod and Bemerkung are read with Cursor.getString directly, not through
		// DaoHelper. On write they go through putValue like the other columns.
		schmerzBewertung.Hdz = cursor.getString(9);
		schmerzBewertung.HdzLetzterMod = cursor.getString(10);
		schmerzBewertung.Systemzeit = DaoHelper.getMyDateTimeSeconds(cursor,11);
		schmerzBewertung.LetzterModAm = DaoHelper.getMyDateTime(cursor,12);
		schmerzBewertung.Kennz = DaoHelper.getInteger(cursor, 13);
		schmerzBewertung.Bemerkung = cursor.getString(14);
		schmerzBewertung.PlanStatus = DaoHelper.getInteger(cursor, 15);
		schmerzBewertung.ErfassungsArt = DaoHelper.getInteger(cursor, 16);
		schmerzBewertung.WunddatenId = DaoHelper.getInteger(cursor, 17);
		schmerzBewertung.TerminPbId = DaoHelper.getInteger(cursor, 18);
		// mod_status is a TEXT column but is read with Cursor.getInt, so the stored value has to
		// parse as a whole number for ModFlag.
		schmerzBewertung.ModFlag = cursor.getInt(19);

		return schmerzBewertung;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {

		SchmerzBewertung schmerzBewertung = (SchmerzBewertung) objectDB;
		ContentValues contentValues = new ContentValues();

		// externalId is written to _id, which is declared without AUTOINCREMENT, so the stored
		// row's key is the object's externalId.
		DaoHelper.putValue(contentValues, "_id", schmerzBewertung.externalId);
		DaoHelper.putValue(contentValues, "ext_id", schmerzBewertung.ext_id);
		DaoHelper.putValue(contentValues, COL_KlientId, schmerzBewertung.KlientId);
		DaoHelper.putValue(contentValues, COL_Datum, schmerzBewertung.Datum);
		DaoHelper.putValue(contentValues, COL_Wert, schmerzBewertung.Wert);
		DaoHelper.putValue(contentValues, COL_WertRelativ, schmerzBewertung.WertRelativ);
		DaoHelper.putValue(contentValues, COL_Einschaetzung, schmerzBewertung.Einschaetzung);
		DaoHelper.putValue(contentValues, COL_Einschaetzung2, schmerzBewertung.Einschaetzung2);
		DaoHelper.putValue(contentValues, COL_SkalaTyp, schmerzBewertung.SkalaTypId);
		DaoHelper.putValue(contentValues, COL_Hdz, schmerzBewertung.Hdz);
		DaoHelper.putValue(contentValues, COL_HdzLetzterMod, schmerzBewertung.HdzLetzterMod);
		DaoHelper.putValue(contentValues, COL_Systemzeit, schmerzBewertung.Systemzeit);
		DaoHelper.putValue(contentValues, COL_LetzterModAm, schmerzBewertung.LetzterModAm);
		DaoHelper.putValue(contentValues, COL_Kennz, schmerzBewertung.Kennz);
		DaoHelper.putValue(contentValues, COL_Bemerkung, schmerzBewertung.Bemerkung);
		DaoHelper.putValue(contentValues, COL_PlanStatus, schmerzBewertung.PlanStatus);
		DaoHelper.putValue(contentValues, COL_ErfassungsArt, schmerzBewertung.ErfassungsArt);
		DaoHelper.putValue(contentValues, COL_WunddatenId, schmerzBewertung.WunddatenId);
		DaoHelper.putValue(contentValues, COL_TerminPbId, schmerzBewertung.TerminPbId);
		DaoHelper.putValue(contentValues, "mod_status", schmerzBewertung.ModFlag);

		return contentValues;
	}

	/**
	 * The columns passed in must list all twenty names in COLUMNS order, or the fixed indices in
	 * toObject read the wrong columns.
	 */
	public DaoSchmerzBewertung(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}
}
