/*
 * Maps LeistungStandards records to and from the table leistungStandards. Each record holds a
 * Leistung reference (leistungRef), a standard reference (standardRef) and an ordering value.
 * toContentValues and toObject follow the column order of columnNames, with the two sync columns
 * appended at positions 5 and 6.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoLeistungStandards extends AbstractGenericCachingDao<LeistungStandards>{

	/**
	 * Enthält den Namen der Objekttabelle
	 */
	public static final String TABLE_NAME = "leistungStandards";

    /**
     * These sync columns come last in columnNames and SQL_CREATE, at cursor indices 5 and 6. Both
     * are INTEGER columns, including SyncMassnahmeBemerkung, which toObject reads with getInt.
     */
    public static final String COL_SyncMassnahmeStatus = "SyncMassnahmeStatus",
                                COL_SyncMassnahmeBemerkung = "SyncMassnahmeBemerkung";

	/**
	 * Enthält die Spaltennamen der Datenbanktabelle
	 */
	public static final String COL_LEISTUNGREF = "leistungRef", COL_STANDARDREF = "standardRef",
			COL_REIHENFOLGE = "reihenfolge";

	/**
	 * Enthält die Spaltennamen in ihrer Reihenfolge in der DB
	 * DB-Indizes: _id = 0, ext_id = 1
	 */
	public static final String[] columnNames = new String[] { "_id",
			"ext_id", COL_LEISTUNGREF, COL_STANDARDREF, COL_REIHENFOLGE, COL_SyncMassnahmeStatus, COL_SyncMassnahmeBemerkung };

	/**
	 * Enthält den Sql-String für das Erstellen der Tabelle in der DB
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY, "
			+ "ext_id INTEGER, " + COL_LEISTUNGREF + " INTEGER, "
			+ COL_STANDARDREF + " INTEGER, " + COL_REIHENFOLGE + " INTEGER," + COL_SyncMassnahmeStatus + " INTEGER, " + COL_SyncMassnahmeBemerkung + " INTEGER)";

	/**
	 * Enthält den Sql-String für das Löschen der Tabelle aus der DB
	 */
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public DaoLeistungStandards(Class entityClass, String table, String[] columnNames,
			Class entityClassCached) {
		super(entityClass, table, columnNames, entityClassCached);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB entity) {
		LeistungStandards leistungStandards = (LeistungStandards) entity;

		ContentValues cv = new ContentValues();
		// _id is set to externalId, so the local primary key equals the id carried by the entity.
		// Two rows therefore cannot share an externalId.
		cv.put("_id", leistungStandards.externalId);
		DaoHelper.putValue(cv, "ext_id", leistungStandards.ext_id);
		// Entity field names differ from the column names: LeistungId goes to leistungRef,
		// StandardId to standardRef.
		DaoHelper.putValue(cv, COL_LEISTUNGREF, leistungStandards.LeistungId);
		DaoHelper.putValue(cv, COL_STANDARDREF, leistungStandards.StandardId);
		DaoHelper.putValue(cv, COL_REIHENFOLGE, leistungStandards.Reihenfolge);
        DaoHelper.putValue(cv, COL_SyncMassnahmeStatus, leistungStandards.SyncMassnahmeStatus);
        DaoHelper.putValue(cv, COL_SyncMassnahmeBemerkung, leistungStandards.SyncMassnahmeBemerkung);
		return cv;
	}

	@Override
	public final Object toObject(Cursor c) {
		LeistungStandards leistungStandards = new LeistungStandards();
		// Values are read by position in columnNames order: 0 is _id and 1 is ext_id, followed by
		// the three reference columns and the two sync columns.
		leistungStandards.externalId = c.getInt(0);
		leistungStandards.ext_id = DaoHelper.getLong(c, 1);
		// Only LeistungId is read through DaoHelper.getInteger; StandardId, Reihenfolge and the
		// sync fields use Cursor.getInt directly.
		leistungStandards.LeistungId = DaoHelper.getInteger(c, 2);
		leistungStandards.StandardId = c.getInt(3);
		leistungStandards.Reihenfolge = c.getInt(4);
        leistungStandards.SyncMassnahmeStatus = c.getInt(5);
        leistungStandards.SyncMassnahmeBemerkung = c.getInt(6);

		return leistungStandards;
	}
}
