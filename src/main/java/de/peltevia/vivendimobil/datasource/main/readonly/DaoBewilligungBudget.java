/*
 * Converts BewilligungBudget objects to and from rows of the BewilligungenBudget table for the
 * generic DAO base class, which receives the table name and column list through the constructor.
 * toObject reads a cursor row purely by column position, and toContentValues builds the matching
 * values keyed by column name. SQL_CREATE, COLUMN_NAMES and both methods must therefore list the
 * same nineteen columns. Decimal amounts and hours live in TEXT columns and pass through
 * DaoHelper's decimal helpers in both directions. The two RestVorher flags live in INTEGER
 * columns, and the start and end dates are TEXT. SQL_CREATE and SQL_DROP are exposed for the code
 * that creates or resets the schema.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BewilligungBudget;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBewilligungBudget extends AbstractGenericDao<BewilligungBudget> {

	public static final String COL_BEWILLIGUNG_ID = "BewilligungId";
	public static final String COL_LEISTUNG_ID = "LeistungId";
	public static final String COL_DATUM_AB = "AbDatum";
	public static final String COL_DATUM_BIS = "BisDatum";
	public static final String COL_BUDGET_GESAMT = "BudgetGesamt";
	public static final String COL_BUDGET_NETTO = "BudgetNetto";
	public static final String COL_BUDGET_VERBRAUCHT = "BudgetVerbr";
	public static final String COL_BUDGET_VERBR_OVERHEAD = "BudgetVerbrOverhead";
	public static final String COL_WOCHENSTUNDEN = "Wochenstunden";
	public static final String COL_REST_VORHER = "RestVorher";
	public static final String COL_REST_VORHER_NEG = "RestVorherNeg";
	public static final String COL_BEMERKUNG = "Bemerkung";
	public static final String COL_REST_PRO_WOCHE = "RestProWoche";
	public static final String COL_VERBR_PRO_WOCHE = "VerbrProWoche";
	public static final String COL_BUDGET_OH_PROZENT_GESAMT = "BudgetOHProzentGesamt";
	public static final String COL_WochenbudgetEinheit = "WochenbudgetEinheit";
	public static final String COL_BUDGET_VORHER = "BudgetVorher";

	public static final String TABLE_NAME = "BewilligungenBudget";

	/**
	 * toObject reads _id back into externalId and toContentValues fills it from externalId, so
	 * this column holds the object's own id next to ext_id.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
		+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT"
		+ ", " + "ext_id" + " INTEGER"
		+ ", " + COL_BEWILLIGUNG_ID + " INTEGER"
		+ ", " + COL_LEISTUNG_ID + " INTEGER"
		+ ", " + COL_DATUM_AB + " TEXT"
		+ ", " + COL_DATUM_BIS + " TEXT"
		+ ", " + COL_BUDGET_GESAMT + " TEXT"
		+ ", " + COL_BUDGET_NETTO + " TEXT"
		+ ", " + COL_BUDGET_VERBRAUCHT + " TEXT"
		+ ", " + COL_WOCHENSTUNDEN + " TEXT"
		+ ", " + COL_REST_VORHER + " INTEGER"
		+ ", " + COL_REST_VORHER_NEG + " INTEGER"
		+ ", " + COL_BEMERKUNG + " TEXT"
		+ ", " + COL_REST_PRO_WOCHE + " TEXT"
		+ ", " + COL_BUDGET_VERBR_OVERHEAD + " TEXT"
		+ ", " + COL_VERBR_PRO_WOCHE + " TEXT"
		+ ", " + COL_BUDGET_OH_PROZENT_GESAMT + " TEXT"
		+ ", " + COL_BUDGET_VORHER + " TEXT"
		+ ", " + COL_WochenbudgetEinheit + " INTEGER"
		+ " )";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * This order is the contract for toObject's hard-coded indices. Position 13 is RestProWoche
	 * and 14 is BudgetVerbrOverhead, which differs from the order the constants are declared in
	 * above. Inserting or moving a column here means renumbering every later index in toObject.
	 */
	public static final String[] COLUMN_NAMES = new String[]{
		"_id",
		"ext_id",
		COL_BEWILLIGUNG_ID,
		COL_LEISTUNG_ID,
		COL_DATUM_AB,
		COL_DATUM_BIS,
		COL_BUDGET_GESAMT,
		COL_BUDGET_NETTO,
		COL_BUDGET_VERBRAUCHT,
		COL_WOCHENSTUNDEN,
		COL_REST_VORHER,
		COL_REST_VORHER_NEG,
		COL_BEMERKUNG,
		COL_REST_PRO_WOCHE,
		COL_BUDGET_VERBR_OVERHEAD,
		COL_VERBR_PRO_WOCHE,
		COL_BUDGET_OH_PROZENT_GESAMT,
		COL_BUDGET_VORHER,
		COL_WochenbudgetEinheit
	};

	/**
	 * Callers pass the table name and column list. toObject's indices are only right when
	 * columnNames has the same order as COLUMN_NAMES.
	 */
	public DaoBewilligungBudget(Class clazz, String tableName, String[] columnNames) {
		super(clazz, tableName, columnNames);
	}

	@Override
	public final BewilligungBudget toObject(final Cursor cr) {
		// Each index below is the column's position in COLUMN_NAMES, for example 8 is BudgetVerbr
		// and 18 is WochenbudgetEinheit. The cursor therefore has to be built from that list in
		// that order.
		final BewilligungBudget result = new BewilligungBudget();
		result.externalId = cr.getInt(0);
		result.ext_id = cr.getLong(1);

		result.BewilligungId = DaoHelper.getInteger(cr, 2);
		result.LeistungId = DaoHelper.getInteger(cr, 3);
		result.AbDatum = DaoHelper.getMyDateTime(cr, 4);
		result.BisDatum = DaoHelper.getMyDateTime(cr, 5);
		result.BudgetGesamt = DaoHelper.getBigDecimal(cr, 6);
		result.BudgetNetto = DaoHelper.getBigDecimal(cr, 7);
		result.BudgetVerbr = DaoHelper.getBigDecimal(cr, 8);
		result.Wochenstunden = DaoHelper.getBigDecimal(cr, 9);
		// The flags come from INTEGER columns through DaoHelper.getBoolean. They are the
		// counterpart of the plain ContentValues.put used for them in toContentValues.
		result.RestVorher = DaoHelper.getBoolean(cr, 10);
		result.RestVorherNeg = DaoHelper.getBoolean(cr, 11);
		result.Bemerkung = cr.getString(12);
		result.RestProWoche = DaoHelper.getBigDecimal(cr, 13);
		result.BudgetVerbrOverhead = DaoHelper.getBigDecimal(cr, 14);
		result.VerbrProWoche = DaoHelper.getBigDecimal(cr, 15);
		result.BudgetOHProzentGesamt = DaoHelper.getBigDecimal(cr, 16);
		result.BudgetVorher = DaoHelper.getBigDecimal(cr, 17);
		// WochenbudgetEinheit is taken with a plain cursor getInt rather than a DaoHelper getter,
		// unlike the other non-key columns around it.
		result.WochenbudgetEinheit = cr.getInt(18);

		return result;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		// The cast assumes this DAO is only handed BewilligungBudget objects. Any other ObjectDB
		// subtype throws ClassCastException here.
		final BewilligungBudget budget = (BewilligungBudget) object;
		final ContentValues result = new ContentValues();

		DaoHelper.putValue(result, "_id", budget.externalId);
		DaoHelper.putValue(result, "ext_id", budget.ext_id);

		DaoHelper.putValue(result, COL_BEWILLIGUNG_ID, budget.BewilligungId);
		DaoHelper.putValue(result, COL_LEISTUNG_ID, budget.LeistungId);
		DaoHelper.putValue(result, COL_DATUM_AB, budget.AbDatum);
		DaoHelper.putValue(result, COL_DATUM_BIS, budget.BisDatum);
		DaoHelper.putDecimal(result, COL_BUDGET_GESAMT, budget.BudgetGesamt);
		DaoHelper.putDecimal(result, COL_BUDGET_NETTO, budget.BudgetNetto);
		DaoHelper.putDecimal(result, COL_BUDGET_VERBRAUCHT, budget.BudgetVerbr);
		DaoHelper.putDecimal(result, COL_WOCHENSTUNDEN, budget.Wochenstunden);
		// The two flags bypass DaoHelper and go straight into ContentValues, landing in the
		// INTEGER columns declared in SQL_CREATE.
		result.put(COL_REST_VORHER, budget.RestVorher);
		result.put(COL_REST_VORHER_NEG, budget.RestVorherNeg);
		// putStringOrEmpty takes the key first and the ContentValues last, the reverse of the
		// argument order used by putValue and putDecimal.
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG, budget.Bemerkung, result);
		DaoHelper.putDecimal(result, COL_REST_PRO_WOCHE, budget.RestProWoche);
		DaoHelper.putDecimal(result, COL_BUDGET_VERBR_OVERHEAD, budget.BudgetVerbrOverhead);
		DaoHelper.putDecimal(result, COL_VERBR_PRO_WOCHE, budget.VerbrProWoche);
		DaoHelper.putDecimal(result, COL_BUDGET_OH_PROZENT_GESAMT, budget.BudgetOHProzentGesamt);
		DaoHelper.putDecimal(result, COL_BUDGET_VORHER, budget.BudgetVorher);
		result.put(COL_WochenbudgetEinheit, budget.WochenbudgetEinheit);

		return result;
	}
}
