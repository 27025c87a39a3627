/*
 * Maps planned care measures between the SQLite table PlanungMassnahme and PlanungMassnahme
 * objects for the generic DAO base class. toObject reads a row strictly by position across 51
 * columns, from index 0 for _ID to index 50 for mod_status, so it depends on the cursor following
 * columns46 order. toContentValues keys every value by column name. Besides the create and drop
 * statements, the class holds three index statements: on ext_id, on the client column, and on
 * KomplexId plus PlanungZielId. Several flag fields are read with DaoHelper.getBoolean from
 * INTEGER columns, and one timestamp uses a seconds-precision reader.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPlanungMassnahme extends AbstractGenericDao<PlanungMassnahme> {

	public static final String TABLE_NAME = "PlanungMassnahme";
	public static final String COL_StandardId = "StandardId";
	public static final String COL_KomplexId = "KomplexId";
	/**
	 * The stored column name is literally COL_KlientId, so raw SQL and SQL_CREATE_KLIENT_INDEX
	 * must go through this constant rather than use KlientId.
	 */
	public static final String COL_KlientId = "COL_KlientId";
	public static final String COL_Kurztext = "Kurztext";
	public static final String COL_Beschreibung = "Beschreibung";
	public static final String COL_Periode = "Periode";
	public static final String COL_Anzahl = "Anzahl";
	public static final String COL_AlleXPerioden = "AlleXPerioden";
	public static final String COL_AbDatum = "AbDatum";
	public static final String COL_BisDatum = "BisDatum";
	public static final String COL_KennzMass = "KennzMass";
	public static final String COL_HdzLetzteMod = "HdzLetzteMod";
	public static final String COL_DatumLetzteMod = "DatumLetzteMod";
	public static final String COL_Systemzeit = "Systemzeit";
	public static final String COL_PlanungZielId = "PlanungZielId";
	public static final String COL_SuccessorId = "SuccessorId";
	public static final String COL_ErbringerText = "ErbringerText";
	public static final String COL_ErbringerId = "ErbringerId";
	public static final String COL_Hdz = "Hdz";
	public static final String COL_StatusFreigabeAbgesetzt = "StatusFreigabeAbgesetzt";
	public static final String COL_KurztextIndividuell = "KurztextIndividuell";
	public static final String COL_PlanungGesperrt = "PlanungGesperrt";
	public static final String COL_HdzFreigabe = "HdzFreigabe";
	public static final String COL_DatumFreigabe = "DatumFreigabe";
	public static final String COL_BeschreibungRtf = "BeschreibungRtf";
	public static final String COL_PrescriptonId = "PrescriptonId";
	public static final String COL_AdditionTyp = "AdditionTyp";
	public static final String COL_AdditionId = "AdditionId";
	public static final String COL_AdditionComment = "AdditionComment";
	public static final String COL_GeplantBis = "GeplantBis";
	public static final String COL_HardshipFactor = "HardshipFactor";
	public static final String COL_MoreFlag = "MoreFlag";
	/**
	 * The Order field is stored in a column named Reihenfolge; SQL that sorts or filters by it has
	 * to use that name.
	 */
	public static final String COL_Order = "Reihenfolge" ;
	public static final String COL_OneMeasure = "OneMeasure";
	public static final String COL_PlanningFieldId = "PlanningFieldId";
	public static final String COL_ManuelSorting = "ManuelSorting";
	public static final String COL_ServiceNgId = "ServiceNgId";
	public static final String COL_WeekdaysNg = "WeekdaysNg";
	public static final String COL_HistorieId = "HistorieId";
	public static final String COL_ChangingKind = "ChangingKind";
	public static final String COL_GruppeId = "GruppeId";
	public static final String COL_PlanungMassnahmeGruppeId = "PlanungMassnahmeGruppeId";
	public static final String COL_Beobachten = "Beobachten";
	public static final String COL_VerordnungUndGenehmigt = "VerordnungUndGenehmigt";
	public static final String COL_SyncMassnahmeStatus = "SyncMassnahmeStatus";
	public static final String COL_BereichId = "BereichId";
	public static final String COL_PlanungsTyp = "PlanungsTyp";
	public static final String COL_CountExecution = "CountExecution";
    /**
     * mod_status is the last entry in both columns46 and SQL_CREATE, and toObject reads it at
     * index 50.
     */
    public static final String COL_MOD_STATUS = "mod_status";
    
	// Column order matches the cursor indices read in toObject
	public static final String[] columns46 = { BaseColumns._ID, "ext_id", 
	                                        COL_StandardId,
	                                        COL_KomplexId,
	                                        COL_KlientId,
	                                        COL_Kurztext,
	                                        COL_Beschreibung,
	                                        COL_Periode,
	                                        COL_Anzahl,
	                                        COL_AlleXPerioden,
	                                        COL_AbDatum,
	                                        COL_BisDatum,
	                                        COL_KennzMass,
	                                        COL_HdzLetzteMod,
	                                        COL_DatumLetzteMod,
	                                        COL_Systemzeit,
	                                        COL_PlanungZielId,
	                                        COL_SuccessorId,
	                                        COL_ErbringerText,
	                                        COL_ErbringerId,
	                                        COL_Hdz,
	                                        COL_StatusFreigabeAbgesetzt,
	                                        COL_KurztextIndividuell,
	                                        COL_PlanungGesperrt,
	                                        COL_HdzFreigabe,
	                                        COL_DatumFreigabe,
	                                        COL_BeschreibungRtf,
	                                        COL_PrescriptonId,
	                                        COL_AdditionTyp,
	                                        COL_AdditionId,
	                                        COL_AdditionComment,
	                                        COL_GeplantBis,
	                                        COL_HardshipFactor,
	                                        COL_MoreFlag,
	                                        COL_Order,
	                                        COL_OneMeasure,
	                                        COL_PlanningFieldId,
	                                        COL_ManuelSorting,
	                                        COL_ServiceNgId,
	                                        COL_WeekdaysNg,
	                                        COL_HistorieId,
	                                        COL_ChangingKind,
	                                        COL_GruppeId,
	                                        COL_PlanungMassnahmeGruppeId,
	                                        COL_Beobachten,
	                                        COL_VerordnungUndGenehmigt,
	                                        COL_SyncMassnahmeStatus,
	                                        COL_BereichId,
	                                        COL_PlanungsTyp,
	                                        COL_CountExecution,
                                            COL_MOD_STATUS
	};
	
	/**
	 * _ID is an AUTOINCREMENT key, so in SQLite a row inserted without an _ID gets a new id that
	 * is never reused from deleted rows.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + 
		BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
		"ext_id" + " INTEGER, " +
		COL_StandardId + " INTEGER, " +
		COL_KomplexId + " INTEGER, " +
		COL_KlientId + " INTEGER, " +
		COL_Kurztext + " TEXT, " +
		COL_Beschreibung + " TEXT, " +
		COL_Periode + " INTEGER, " +
		COL_Anzahl + " INTEGER, " +
		COL_AlleXPerioden + " INTEGER, " +
		COL_AbDatum + " TEXT, " +
		COL_BisDatum + " TEXT, " +
		COL_KennzMass + " INTEGER, " +
		COL_HdzLetzteMod + " TEXT, " +
		COL_DatumLetzteMod + " TEXT, " +
		COL_Systemzeit + " TEXT, " +
		COL_PlanungZielId + " TEXT, " +
		COL_SuccessorId + " INTEGER, " +
		COL_ErbringerText + " TEXT, " +
		COL_ErbringerId + " INTEGER, " +
		COL_Hdz + " TEXT, " +
		COL_StatusFreigabeAbgesetzt + " INTEGER, " +
		COL_KurztextIndividuell + " INTEGER, " +
		COL_PlanungGesperrt + " INTEGER, " +
		COL_HdzFreigabe + " TEXT, " +
		COL_DatumFreigabe + " TEXT, " +
		COL_BeschreibungRtf + " TEXT, " +
		COL_PrescriptonId + " INTEGER, " +
		COL_AdditionTyp + " INTEGER, " +
		COL_AdditionId + " INTEGER, " +
		COL_AdditionComment + " TEXT, " +
		COL_GeplantBis + " TEXT, " +
		COL_HardshipFactor + " TEXT, " +
		COL_MoreFlag + " TEXT, " +
		COL_Order + " INTEGER, " +
		COL_OneMeasure + " TEXT, " +
		COL_PlanningFieldId + " INTEGER, " +
		COL_ManuelSorting + " INTEGER, " +
		COL_ServiceNgId + " INTEGER, " +
		COL_WeekdaysNg + " INTEGER, " +
		COL_HistorieId + " INTEGER, " +
		COL_ChangingKind + " INTEGER, " +
		COL_GruppeId + " INTEGER, " +
		COL_PlanungMassnahmeGruppeId + " INTEGER, " +
		COL_Beobachten + " INTEGER, " +
		COL_VerordnungUndGenehmigt + " INTEGER, " +
		COL_SyncMassnahmeStatus + " INTEGER, " +
		COL_BereichId + " INTEGER, " +
		COL_PlanungsTyp + " INTEGER, " +
		COL_CountExecution + " INTEGER, " +
        COL_MOD_STATUS + " TEXT)";
	
	/**
	 * Dropping a table in SQLite also drops its indexes, so after SQL_DROP the three index
	 * statements must run again after SQL_CREATE.
	 */
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Plain CREATE INDEX without IF NOT EXISTS fails if an index with this name already exists, so
	 * it belongs right after SQL_CREATE on a fresh table.
	 */
	public static final String SQL_CREATE_EXTERN_INDEX = "CREATE INDEX " + "PlanungMassnahme_externIDFk_index ON " + TABLE_NAME 
			+ " (" + "ext_id" +")";
	
	/**
	 * Indexes the column named by COL_KlientId, so lookups of a client's measures avoid a full
	 * table scan.
	 */
	public static final String SQL_CREATE_KLIENT_INDEX = "CREATE INDEX " + "PlanungMassnahme_klientFk_index ON " + TABLE_NAME 
						+ " (" + COL_KlientId +")";
	
	/**
	 * KomplexId comes first in this composite index, so SQLite can use it for lookups on KomplexId
	 * alone or on KomplexId with PlanungZielId, but not on PlanungZielId alone.
	 */
	public static final String SQL_CREATE_KOMPLEX_INDEX = "CREATE INDEX " + "PlanungMassnahme_komplexFk_index ON " + TABLE_NAME 
			+ " (" + COL_KomplexId + "," + COL_PlanungZielId + ")";
			
	
	/**
	 * Hands the entity class, table name and column names unchanged to AbstractGenericDao; this
	 * class keeps no state of its own.
	 */
	public DaoPlanungMassnahme(Class clazz, String tablename, String[] colNames) {
		super(clazz, tablename, colNames);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		// Each assignment reads the column at the current i and then increments it. For example,
		// Kurztext is index 5, Systemzeit 15, Order 34 and mod_status 50, so adding a column
		// anywhere but at the end of columns46 shifts every later read.
		PlanungMassnahme massnahme = new PlanungMassnahme();
		int i=0;
		massnahme.externalId = cursor.getInt(i++);
		// ext_id at index 1 is a separate long field, distinct from externalId, and has its own
		// index through SQL_CREATE_EXTERN_INDEX.
		massnahme.ext_id = cursor.getLong(i++);
		massnahme.StandardId = DaoHelper.getInteger(cursor, i++);
		massnahme.KomplexId = DaoHelper.getInteger(cursor, i++);
		massnahme.KlientId = DaoHelper.getInteger(cursor, i++);
		massnahme.Kurztext = DaoHelper.getString(cursor, i++);
		// Unlike Kurztext, Beschreibung is read with cursor.getString directly, and
		// toContentValues writes it back through putStringOrEmpty.
		massnahme.Beschreibung = cursor.getString(i++);
		massnahme.Periode = cursor.getInt(i++);
		massnahme.Anzahl = cursor.getInt(i++);
		massnahme.AlleXPerioden = cursor.getInt(i++);
		massnahme.AbDatum = DaoHelper.getMyDateTime(cursor, i++);
		massnahme.BisDatum = DaoHelper.getMyDateTime(cursor, i++);
		massnahme.KennzMass = cursor.getInt(i++);
		massnahme.HdzLetzteMod = DaoHelper.getString(cursor, i++);
		massnahme.DatumLetzteMod = DaoHelper.getMyDateTime(cursor, i++);
		// Only Systemzeit uses the seconds variant of the date reader; the other date columns use
		// getMyDateTime.
		massnahme.Systemzeit = DaoHelper.getMyDateTimeSeconds(cursor, i++);
		massnahme.PlanungZielId = DaoHelper.getInteger(cursor, i++);
		massnahme.SuccessorId = DaoHelper.getInteger(cursor, i++);
		massnahme.ErbringerText = DaoHelper.getString(cursor, i++);
		massnahme.ErbringerId = DaoHelper.getInteger(cursor, i++);
		massnahme.Hdz = DaoHelper.getString(cursor, i++);
		massnahme.StatusFreigabeAbgesetzt = DaoHelper.getInteger(cursor, i++);
		// KurztextIndividuell, Beobachten and VerordnungUndGenehmigt are INTEGER columns turned
		// into booleans by DaoHelper.getBoolean; toContentValues writes them back through
		// putValue.
		massnahme.KurztextIndividuell = DaoHelper.getBoolean(cursor, i++);
		massnahme.PlanungGesperrt = DaoHelper.getInteger(cursor, i++);
		massnahme.HdzFreigabe = DaoHelper.getString(cursor, i++);
		massnahme.DatumFreigabe = DaoHelper.getMyDateTime(cursor, i++);
		massnahme.BeschreibungRtf = DaoHelper.getString(cursor, i++);
		massnahme.PrescriptonId = DaoHelper.getInteger(cursor, i++);
		massnahme.AdditionTyp = DaoHelper.getInteger(cursor, i++);
		massnahme.AdditionId = DaoHelper.getInteger(cursor, i++);
		massnahme.AdditionComment = DaoHelper.getString(cursor, i++);
		massnahme.GeplantBis = DaoHelper.getMyDateTime(cursor, i++);
		massnahme.HardshipFactor = DaoHelper.getString(cursor, i++);
		massnahme.MoreFlag = DaoHelper.getString(cursor, i++);
		// Order is read at index 34, the position of COL_Order, and so of the Reihenfolge column,
		// in columns46.
		massnahme.Order = DaoHelper.getInteger(cursor, i++);
		massnahme.OneMeasure = DaoHelper.getString(cursor, i++);
		massnahme.PlanningFieldId = DaoHelper.getInteger(cursor, i++);
		massnahme.ManuelSorting = DaoHelper.getInteger(cursor, i++);
		massnahme.ServiceNgId = DaoHelper.getInteger(cursor, i++);
		massnahme.WeekdaysNg = DaoHelper.getInteger(cursor, i++);
		massnahme.HistorieId = DaoHelper.getInteger(cursor, i++);
		massnahme.ChangingKind = DaoHelper.getInteger(cursor, i++);
		massnahme.GruppeId = DaoHelper.getInteger(cursor, i++);
		massnahme.PlanungMassnahmeGruppeId = DaoHelper.getInteger(cursor, i++);
		massnahme.Beobachten = DaoHelper.getBoolean(cursor, i++);
		massnahme.VerordnungUndGenehmigt = DaoHelper.getBoolean(cursor, i++);
		massnahme.SyncMassnahmeStatus = DaoHelper.getInteger(cursor, i++);
		massnahme.BereichId = DaoHelper.getInteger(cursor, i++);
		// PlanungsTyp, CountExecution and ModFlag are read with cursor.getInt directly rather than
		// through a DaoHelper reader.
		massnahme.PlanungsTyp = cursor.getInt(i++);
		massnahme.CountExecution = cursor.getInt(i++);
        massnahme.ModFlag = cursor.getInt(i++);
		return massnahme;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		// Keys are column names, so the order of the put calls below does not affect the row that
		// is written.
		ContentValues values = new ContentValues();
		// Throws ClassCastException if an ObjectDB other than PlanungMassnahme is passed.
		PlanungMassnahme planungMassnahme = ((PlanungMassnahme)object);
		
		// _ID is set from externalId, so values built from a loaded object carry the _ID it was
		// read with.
		DaoHelper.putValue(values, BaseColumns._ID, planungMassnahme.externalId);
		DaoHelper.putValue(values, "ext_id", planungMassnahme.ext_id);
		DaoHelper.putValue(values, COL_StandardId, planungMassnahme.StandardId);
		DaoHelper.putValue(values, COL_KomplexId, planungMassnahme.KomplexId);
		DaoHelper.putValue(values, COL_KlientId, planungMassnahme.KlientId);
		DaoHelper.putValue(values, COL_Kurztext, planungMassnahme.Kurztext);
		// Beschreibung goes through putStringOrEmpty instead of putValue, and this helper takes
		// the ContentValues as its last argument.
		DaoHelper.putStringOrEmpty(COL_Beschreibung, planungMassnahme.Beschreibung, values);
		// Periode, Anzahl, AlleXPerioden, KennzMass and CountExecution are put straight with
		// values.put; every other field except Beschreibung goes through DaoHelper.putValue.
		values.put(COL_Periode, planungMassnahme.Periode);
		values.put(COL_Anzahl, planungMassnahme.Anzahl);
		values.put(COL_AlleXPerioden, planungMassnahme.AlleXPerioden);
		DaoHelper.putValue(values, COL_AbDatum, planungMassnahme.AbDatum);
		DaoHelper.putValue(values, COL_BisDatum, planungMassnahme.BisDatum);
		values.put(COL_KennzMass, planungMassnahme.KennzMass);
		DaoHelper.putValue(values, COL_HdzLetzteMod, planungMassnahme.HdzLetzteMod);
		DaoHelper.putValue(values, COL_DatumLetzteMod, planungMassnahme.DatumLetzteMod);
		// Systemzeit is written with the same putValue as the other dates, while toObject reads it
		// back with the seconds reader.
		DaoHelper.putValue(values, COL_Systemzeit, planungMassnahme.Systemzeit);
		DaoHelper.putValue(values, COL_PlanungZielId, planungMassnahme.PlanungZielId);
		DaoHelper.putValue(values, COL_SuccessorId, planungMassnahme.SuccessorId);
		DaoHelper.putValue(values, COL_ErbringerText, planungMassnahme.ErbringerText);
		DaoHelper.putValue(values, COL_ErbringerId, planungMassnahme.ErbringerId);
		DaoHelper.putValue(values, COL_Hdz, planungMassnahme.Hdz);
		DaoHelper.putValue(values, COL_StatusFreigabeAbgesetzt, planungMassnahme.StatusFreigabeAbgesetzt);
		DaoHelper.putValue(values, COL_KurztextIndividuell, planungMassnahme.KurztextIndividuell);
		DaoHelper.putValue(values, COL_PlanungGesperrt, planungMassnahme.PlanungGesperrt);
		DaoHelper.putValue(values, COL_HdzFreigabe, planungMassnahme.HdzFreigabe);
		DaoHelper.putValue(values, COL_DatumFreigabe, planungMassnahme.DatumFreigabe);
		DaoHelper.putValue(values, COL_BeschreibungRtf, planungMassnahme.BeschreibungRtf);
		DaoHelper.putValue(values, COL_PrescriptonId, planungMassnahme.PrescriptonId);
		DaoHelper.putValue(values, COL_AdditionTyp, planungMassnahme.AdditionTyp);
		DaoHelper.putValue(values, COL_AdditionId, planungMassnahme.AdditionId);
		DaoHelper.putValue(values, COL_AdditionComment, planungMassnahme.AdditionComment);
		DaoHelper.putValue(values, COL_GeplantBis, planungMassnahme.GeplantBis);
		DaoHelper.putValue(values, COL_HardshipFactor, planungMassnahme.HardshipFactor);
		DaoHelper.putValue(values, COL_MoreFlag, planungMassnahme.MoreFlag);
		// COL_Order makes the Order field land in the Reihenfolge column.
		DaoHelper.putValue(values, COL_Order, planungMassnahme.Order);
		DaoHelper.putValue(values, COL_OneMeasure, planungMassnahme.OneMeasure);
		DaoHelper.putValue(values, COL_PlanningFieldId, planungMassnahme.PlanningFieldId);
		DaoHelper.putValue(values, COL_ManuelSorting, planungMassnahme.ManuelSorting);
		DaoHelper.putValue(values, COL_ServiceNgId, planungMassnahme.ServiceNgId);
		DaoHelper.putValue(values, COL_WeekdaysNg, planungMassnahme.WeekdaysNg);
		DaoHelper.putValue(values, COL_HistorieId, planungMassnahme.HistorieId);
		DaoHelper.putValue(values, COL_ChangingKind, planungMassnahme.ChangingKind);
		DaoHelper.putValue(values, COL_GruppeId, planungMassnahme.GruppeId);
		DaoHelper.putValue(values, COL_PlanungMassnahmeGruppeId, planungMassnahme.PlanungMassnahmeGruppeId);
		DaoHelper.putValue(values, COL_Beobachten, planungMassnahme.Beobachten);
		DaoHelper.putValue(values, COL_VerordnungUndGenehmigt, planungMassnahme.VerordnungUndGenehmigt);
		DaoHelper.putValue(values, COL_SyncMassnahmeStatus, planungMassnahme.SyncMassnahmeStatus);
		DaoHelper.putValue(values, COL_BereichId, planungMassnahme.BereichId);
		DaoHelper.putValue(values, COL_PlanungsTyp, planungMassnahme.PlanungsTyp);
		values.put(COL_CountExecution, planungMassnahme.CountExecution);
        // ModFlag is stored in mod_status, the column toObject reads last, at index 50.
        DaoHelper.putValue(values, COL_MOD_STATUS, planungMassnahme.ModFlag);
		return values;
	}

}
