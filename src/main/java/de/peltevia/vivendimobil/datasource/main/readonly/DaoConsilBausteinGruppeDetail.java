/*
 * Maps ConsilBausteinGruppeDetail entries to and from the consilbaustein_gruppedetail table
 * through the caching generic DAO base class. Apart from _id and ext_id, every column is an
 * INTEGER read through DaoHelper.getInteger. toContentValues writes the same fields back by column
 * name with putValue. toObject's running index relies on the COLUMN_NAMES order, so the array,
 * SQL_CREATE and both methods must change together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ConsilBausteinGruppeDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoConsilBausteinGruppeDetail extends AbstractGenericCachingDao<ConsilBausteinGruppeDetail>
{
	/**
	 * The column is GruppenId while the entity field is GruppeId, and both methods below translate
	 * between the two spellings.
	 */
	public final static String COL_GruppenId  = "GruppenId";
	public final static String COL_DetailTyp = "DetailTyp";
	public final static String COL_BereichId = "BereichId";
	public final static String COL_Value1 = "Value1";
	public final static String COL_Value2 = "Value2";
	
	public static final String TABLE_NAME = "consilbaustein_gruppedetail";

	public final static String SQL_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
											+ "_id" + " INTEGER"
											+ ", " + "ext_id" + " INTEGER"
											+ ", " + COL_GruppenId + " INTEGER"
											+ ", " + COL_DetailTyp + " INTEGER"
											+ ", " + COL_BereichId + " INTEGER"
											+ ", " + COL_Value1 + " INTEGER"
											+ ", " + COL_Value2 + " INTEGER"
											+ " )";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * toObject reads these positions in order, with Value1 at index 5 and Value2 at index 6.
	 */
	public static final String[] COLUMN_NAMES = new String[]{
		"_id",
		"ext_id",
		COL_GruppenId,
		COL_DetailTyp,
		COL_BereichId,
		COL_Value1,
		COL_Value2
	};

	public DaoConsilBausteinGruppeDetail(Class clazz, String tableName, String[] columnNames)
	{
		super(clazz, tableName, columnNames);
	}

	@Override
	public final ConsilBausteinGruppeDetail toObject(final Cursor cr)
	{
		final ConsilBausteinGruppeDetail result = new ConsilBausteinGruppeDetail();
		// i advances after each read, so reordering these statements or COLUMN_NAMES misassigns
		// fields. For example, swapping the DetailTyp and BereichId lines would store each value
		// in the other's field.
		int i = 0;
		result.externalId = cr.getInt(i++);
		result.ext_id = cr.getLong(i++);
		result.GruppeId = DaoHelper.getInteger(cr, i++);
		result.DetailTyp = DaoHelper.getInteger(cr, i++);
		result.BereichId = DaoHelper.getInteger(cr, i++);
		result.Value1 = DaoHelper.getInteger(cr, i++);
		result.Value2 = DaoHelper.getInteger(cr, i++);
		return result;
	}

	@Override
	public final ContentValues toContentValues(final ObjectDB object)
	{
		// The cast throws ClassCastException for any other ObjectDB subtype.
		final ConsilBausteinGruppeDetail item = (ConsilBausteinGruppeDetail)object;
		final ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, COL_GruppenId, item.GruppeId);
		DaoHelper.putValue(values, COL_DetailTyp, item.DetailTyp);
		DaoHelper.putValue(values, COL_BereichId, item.BereichId);
		DaoHelper.putValue(values, COL_Value1, item.Value1);
		DaoHelper.putValue(values, COL_Value2, item.Value2);

		return values;
	}
}
