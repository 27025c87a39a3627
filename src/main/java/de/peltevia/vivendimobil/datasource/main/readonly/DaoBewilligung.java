/*
 * Maps rows of the Bewilligungen table to Bewilligung objects and back, and defines that table's
 * schema and column list. toObject pulls twenty columns by position in the order of columns64, and
 * toContentValues writes the same fields under their column names. Budget and per-week amounts are
 * kept in TEXT columns and converted to and from BigDecimal through DaoHelper. This class extends
 * AbstractGenericDao rather than the caching variant, and receives the class, table name and
 * columns through its constructor.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBewilligung extends AbstractGenericDao<Bewilligung>
{
    public static final String          TABLE_NAME                  = "Bewilligungen";

    public static final String COL_KLIENT_ID = "KlientId";
    public static final String COL_KOSTENTRAEGER_ID = "KostentraegerId";
    public static final String COL_DATUM_AB = "AbDatum";
    public static final String COL_DATUM_BIS = "BisDatum";
    public static final String COL_BEWILLIGT_AM = "BewilligtAm";
    public static final String COL_AKTENZEICHEN = "Aktenzeichen";
    public static final String COL_BEWILLIGT_STATUS = "BewStatus";
    public static final String COL_BUDGET_GESAMT = "BudgetGesamt";
    public static final String COL_BUDGET_NETTO = "BudgetNetto";
    public static final String COL_BUDGET_VERBRAUCHT = "BudgetVerbr";
    public static final String COL_BUDGET_VERBR_OVERHEAD = "BudgetVerbrOverhead";
    /**
     * The constant is named BEMERKUNG, but both the column and the Bewilligung field are called
     * Kommentar.
     */
    public static final String COL_BEMERKUNG = "Kommentar";
    public static final String COL_REST_PRO_WOCHE = "RestProWoche";
    public static final String COL_VERBR_PRO_WOCHE = "VerbrProWoche";
    public static final String COL_OVERHEADS_AUTOMATISCH = "OverheadsAutomatisch";
    public static final String COL_OPTION_GESAMT_BUDGET = "OptionGesamtBudget";
    public static final String COL_Kennung = "Kennung";
    public static final String COL_Einheiten = "Einheiten";

    /**
     * The order of this array, not the order in which the constants are declared, sets toObject's
     * indexes. Kommentar is 11, Aktenzeichen 12, RestProWoche 13, Einheiten 14, and Kennung is
     * last at 19. SQL_CREATE lists the columns in the same order.
     */
    public static final String[] columns64 = {"_id", "ext_id", COL_KLIENT_ID, COL_KOSTENTRAEGER_ID, COL_DATUM_AB, COL_DATUM_BIS, COL_BEWILLIGT_AM, COL_BEWILLIGT_STATUS,
                                        COL_BUDGET_GESAMT, COL_BUDGET_NETTO, COL_BUDGET_VERBRAUCHT, COL_BEMERKUNG, COL_AKTENZEICHEN,
                                        COL_REST_PRO_WOCHE, COL_Einheiten,
                                        COL_BUDGET_VERBR_OVERHEAD, COL_OVERHEADS_AUTOMATISCH, COL_VERBR_PRO_WOCHE, COL_OPTION_GESAMT_BUDGET, COL_Kennung };

    /**
     * _id uses AUTOINCREMENT, so SQLite picks a never-reused id when an insert omits it, though
     * toContentValues writes externalId into it. The six BigDecimal fields (BudgetGesamt,
     * BudgetNetto, BudgetVerbr, RestProWoche, BudgetVerbrOverhead, VerbrProWoche) are all stored
     * in TEXT columns.
     */
    public static final String          SQL_CREATE                  = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id"           + " INTEGER PRIMARY KEY AUTOINCREMENT, "    +
            "ext_id"        + " INTEGER, "                              +
            COL_KLIENT_ID   + " INTEGER, "                              +
            COL_KOSTENTRAEGER_ID + " INTEGER, "                         +
            COL_DATUM_AB    + " TEXT, "                                 +
            COL_DATUM_BIS    + " TEXT, "                                +
            COL_BEWILLIGT_AM + " TEXT, "                                +
            COL_BEWILLIGT_STATUS + " INTEGER, "                         +
            COL_BUDGET_GESAMT + " TEXT, "                               +
            COL_BUDGET_NETTO + " TEXT, "                               +
            COL_BUDGET_VERBRAUCHT + " TEXT, "                            +
            COL_BEMERKUNG + " TEXT, "                                   +
            COL_AKTENZEICHEN + " TEXT, "                                +
            COL_REST_PRO_WOCHE + " TEXT, "                               +
            COL_Einheiten + " INTEGER, "                               +
            COL_BUDGET_VERBR_OVERHEAD + " TEXT, "                        +
            COL_OVERHEADS_AUTOMATISCH + " INTEGER, "                    +
            COL_VERBR_PRO_WOCHE + " TEXT, "                              +
            COL_OPTION_GESAMT_BUDGET + " INTEGER, "                     +
            COL_Kennung + " TEXT"                                        +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+ TABLE_NAME;

    @Override
    public final Object toObject(Cursor c)
    {
        Bewilligung data = new Bewilligung();

        data.externalId             = c.getInt(0);
        data.ext_id                 = c.getLong(1);
        data.KlientId               = DaoHelper.getInteger(c, 2);
        data.KostentraegerId        = DaoHelper.getInteger(c, 3);
        // The three TEXT date columns AbDatum, BisDatum and BewilligtAm are parsed by
        // DaoHelper.getMyDateTime and written back with putValue.
        data.AbDatum                = DaoHelper.getMyDateTime(c, 4);
        data.BisDatum               = DaoHelper.getMyDateTime(c, 5);
        data.BewilligtAm            = DaoHelper.getMyDateTime(c, 6);
        data.BewStatus              = c.getInt(7);
        // Each amount read here with getBigDecimal has a matching DaoHelper.putDecimal write in
        // toContentValues, so the same TEXT column is used both ways.
        data.BudgetGesamt           = DaoHelper.getBigDecimal(c, 8);
        data.BudgetNetto            = DaoHelper.getBigDecimal(c, 9);
        data.BudgetVerbr            = DaoHelper.getBigDecimal(c, 10);
        data.Kommentar              = c.getString(11);
        data.Aktenzeichen           = c.getString(12);
        data.RestProWoche           = DaoHelper.getBigDecimal(c, 13);
        data.Einheiten              = c.getInt(14);
        data.BudgetVerbrOverhead    = DaoHelper.getBigDecimal(c, 15);
        // OverheadsAutomatisch is the only field read with DaoHelper.getBoolean, and it is written
        // back with ContentValues.put.
        data.OverheadsAutomatisch   = DaoHelper.getBoolean(c, 16);
        data.VerbrProWoche          = DaoHelper.getBigDecimal(c, 17);
        data.OptionGesamtBudget     = c.getInt(18);
        data.Kennung                = c.getString(19);

        return data;
    }

    @Override
    public final ContentValues toContentValues(final ObjectDB dto)
    {
        Bewilligung data = (Bewilligung) dto;
        final ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id"          , data.externalId);
        DaoHelper.putValue(values, "ext_id"       , data.ext_id);
        DaoHelper.putValue(values, COL_KLIENT_ID  , data.KlientId);
        DaoHelper.putValue(values, COL_KOSTENTRAEGER_ID  , data.KostentraegerId);
        DaoHelper.putValue(values, COL_DATUM_AB   , data.AbDatum);
        DaoHelper.putValue(values, COL_DATUM_BIS  , data.BisDatum);
        DaoHelper.putValue(values, COL_BEWILLIGT_AM  , data.BewilligtAm);

        // Plain int fields go in through ContentValues.put: BewStatus here, and Einheiten and
        // OptionGesamtBudget below.
        values.put(COL_BEWILLIGT_STATUS, data.BewStatus);

        DaoHelper.putDecimal(values, COL_BUDGET_GESAMT, data.BudgetGesamt);
        DaoHelper.putDecimal(values, COL_BUDGET_NETTO, data.BudgetNetto);
        DaoHelper.putDecimal(values, COL_BUDGET_VERBRAUCHT, data.BudgetVerbr);

        // putStringOrEmpty takes the column name first and the ContentValues last, the reverse of
        // the argument order used by putValue and putDecimal.
        DaoHelper.putStringOrEmpty(COL_BEMERKUNG, data.Kommentar, values);
        DaoHelper.putStringOrEmpty(COL_AKTENZEICHEN, data.Aktenzeichen, values);

        DaoHelper.putDecimal(values, COL_REST_PRO_WOCHE, data.RestProWoche);
        values.put(COL_Einheiten, data.Einheiten);
        DaoHelper.putDecimal(values, COL_BUDGET_VERBR_OVERHEAD, data.BudgetVerbrOverhead);
        values.put(COL_OVERHEADS_AUTOMATISCH, data.OverheadsAutomatisch);
        DaoHelper.putDecimal(values, COL_VERBR_PRO_WOCHE, data.VerbrProWoche);

        values.put(COL_OPTION_GESAMT_BUDGET, data.OptionGesamtBudget);

        DaoHelper.putStringOrEmpty(COL_Kennung, data.Kennung, values);

        return values;
    }

    /**
     * Arguments go unchanged to AbstractGenericDao. toObject's indexes assume the cursor's columns
     * come in columns64's order.
     */
    public DaoBewilligung(final Class type, final String tablename, final String[] columns)
    {
        super(type, tablename, columns);
    }
}
