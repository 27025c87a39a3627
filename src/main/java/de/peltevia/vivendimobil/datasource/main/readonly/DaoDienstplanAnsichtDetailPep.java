/*
 * Maps DienstplanAnsichtDetailPep records to the dienstplanAnsichtDetailPep table, whose columns
 * besides _ID are all INTEGER: knz, ansicht_ref, inhaltzahl, zeile and spalte. toContentValues
 * sets _ID from externalId and puts the five values straight into ContentValues. toObject reads
 * them back with getInt at indices 1 to 5, in dienstplanAnsichtDetailPepColumns order.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DienstplanAnsichtDetailPep;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDienstplanAnsichtDetailPep extends AbstractGenericDao<DienstplanAnsichtDetailPep>
{
	/**
	 * The qualified name lets this initializer use TABLE_NAME before its declaration. As a
	 * constant it is already "dienstplanAnsichtDetailPep".
	 */
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + DaoDienstplanAnsichtDetailPep.TABLE_NAME;

	public static final String COL_KNZ = "knz";
	public static final String COL_ANSICHT_REF = "ansicht_ref";
	public static final String COL_INHALTZAHL = "inhaltzahl";
	public static final String COL_ZEILE = "zeile";
	public static final String COL_SPALTE = "spalte";

	public static final String TABLE_NAME = "dienstplanAnsichtDetailPep";

	public static final String dienstplanAnsichtDetailPepColumns [] = {
		BaseColumns._ID,
		COL_KNZ,
		COL_ANSICHT_REF,
		COL_INHALTZAHL,
		COL_ZEILE,
		COL_SPALTE
	};

	/**
	 * Column order here and in dienstplanAnsichtDetailPepColumns matches the indices toObject
	 * uses: zeile is 4 and spalte is 5. Swapping them in either list would silently exchange the
	 * two values.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_KNZ
			+ " INTEGER, "
			+ COL_ANSICHT_REF
			+ " INTEGER, "
			+ COL_INHALTZAHL
			+ " INTEGER, "
			+ COL_ZEILE
			+ " INTEGER, "
			+ COL_SPALTE
			+ " INTEGER" + " )";


	public DaoDienstplanAnsichtDetailPep(Class<DienstplanAnsichtDetailPep> clazz, String table_name,
			String[] columns)
	{
		super(clazz, table_name, columns);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		DienstplanAnsichtDetailPep detail = (DienstplanAnsichtDetailPep) object;
		ContentValues values = new ContentValues();
	
		// Only _ID goes through DaoHelper; the other fields are put directly with values.put.
		DaoHelper.putValue(values, BaseColumns._ID, detail.externalId);
		values.put(COL_KNZ, detail.Knz);
		values.put(COL_ANSICHT_REF, detail.AnsichtId);
		values.put(COL_INHALTZAHL, detail.InhaltZahl);
		values.put(COL_ZEILE, detail.Zeile);
		values.put(COL_SPALTE, detail.Spalte);

		return values;
	}

	@Override
	public final Object toObject(Cursor c)
	{
		DienstplanAnsichtDetailPep detail = new DienstplanAnsichtDetailPep();

		// getInt returns 0 for a NULL column on a SQLite cursor, so absent values come back as 0.
		detail.externalId = c.getInt(0);
		detail.Knz = c.getInt(1);
		detail.AnsichtId = c.getInt(2);
		detail.InhaltZahl = c.getInt(3);
		detail.Zeile = c.getInt(4);
		detail.Spalte = c.getInt(5);

		return detail;
	}

}
