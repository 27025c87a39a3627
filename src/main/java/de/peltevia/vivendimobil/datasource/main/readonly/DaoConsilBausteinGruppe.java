/*
 * Maps ConsilBausteinGruppe entries to and from the consilbausteingruppe table through the caching
 * generic DAO base class. Each row carries a Typ, a Bezeichnung, a DefaultBausteinId and a
 * deactivation flag. toObject reads by a running column index and toContentValues writes by column
 * name, so both follow COLUMN_NAMES.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ConsilBausteinGruppe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoConsilBausteinGruppe extends AbstractGenericCachingDao<ConsilBausteinGruppe>
{
	public final static String COL_TYP = "Typ";
	public final static String COL_BEZEICHNUNG = "Bezeichnung";
	public final static String COL_DefaultBausteinId = "DefaultBausteinId";
	/**
	 * This column is named IsDeaktiviert, unlike Deaktiviert in the consilbaustein table. A
	 * condition written for one table's column name does not carry over to the other.
	 */
	public final static String COL_DEAKTIVIERT = "IsDeaktiviert";
	public static final String TABLE_NAME = "consilbausteingruppe";

	/**
	 * _id carries no key constraint here, and IF NOT EXISTS turns a repeated create into a no-op.
	 */
	public final static String SQL_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
											+ "_id" + " INTEGER"
											+ ", " + "ext_id" + " INTEGER"
											+ ", " + COL_TYP + " INTEGER"
											+ ", " + COL_BEZEICHNUNG + " TEXT"
											+ ", " + COL_DefaultBausteinId + " TEXT"
											+ ", " + COL_DEAKTIVIERT + " INTEGER"
											+ " )";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String[] COLUMN_NAMES = new String[]{
		"_id",
		"ext_id",
		COL_TYP,
		COL_BEZEICHNUNG,
		COL_DefaultBausteinId,
		COL_DEAKTIVIERT
	};

	public DaoConsilBausteinGruppe(Class clazz, String tableName, String[] columnNames)
	{
		super(clazz, tableName, columnNames);
	}

	@Override
	public final ConsilBausteinGruppe toObject(final Cursor cr)
	{
		final ConsilBausteinGruppe result = new ConsilBausteinGruppe();
		// Reads advance i after each column, so the order matters: index 4 is DefaultBausteinId
		// and index 5 is IsDeaktiviert.
		int i = 0;
		result.externalId = cr.getInt(i++);
		result.ext_id = cr.getLong(i++);
		result.Typ = cr.getInt(i++);
		result.Bezeichnung = cr.getString(i++);
		result.DefaultBausteinId = DaoHelper.getInteger(cr, i++);
		result.IsDeaktiviert = DaoHelper.getBoolean(cr, i++);

		return result;
	}

	@Override
	public final ContentValues toContentValues(final ObjectDB object)
	{
		// The cast throws ClassCastException for any ObjectDB that is not a ConsilBausteinGruppe.
		final ConsilBausteinGruppe item = (ConsilBausteinGruppe)object;
		final ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, COL_TYP, item.Typ);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, item.Bezeichnung);
		DaoHelper.putValue(values, COL_DefaultBausteinId, item.DefaultBausteinId);
		DaoHelper.putValue(values, COL_DEAKTIVIERT, item.IsDeaktiviert);

		return values;
	}
}
