/*
 * Maps the dateiablage_ordner table to DateiablageOrdner objects and back. toObject reads a row by
 * fixed positions that follow COLUMNS, and toContentValues writes every column, including _id. All
 * other operations come from the inherited AbstractGenericCachingDao, to which the constructor
 * passes its arguments unchanged.
 */
package de.peltevia.vivendimobil.datasource.dateiablage;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Adds only the row-to-object and object-to-row mappings; everything else is inherited from the
 * generic base.
 */
public class DaoDateiablageOrdner extends
		AbstractGenericCachingDao<DateiablageOrdner> {
	
	/* --------------------------------------------------------- */
	/* Definition of SQL Commands
	/* --------------------------------------------------------- */
	public static final String        TABLE_NAME  = "dateiablage_ordner";
	public static final String        SQL_DROP    = "DROP TABLE IF EXISTS "
			                                         + TABLE_NAME;
	
	public static final String COL_BEZEICHNUNG         = "bezeichnung";
	public static final String COL_MAX_SIZE            = "max_size";
	public static final String COL_DATEI_ENDUNG        = "datei_endung";
	public static final String COL_RECHTE_LEVEL        = "rechte_level";
	public static final String COL_BESCHREIBUNG        = "beschreibung";
	public static final String COL_PARENT_ID           = "parent_id";
	public static final String COL_IS_SPERRFRIST       = "is_sperrfrist";
	public static final String COL_SPERRFRIST          = "sperrfrist";
	public static final String COL_ZIEL_ANWENDUNG      = "ziel_anwendung";
	public static final String COL_REIHENFOLGE         = "reihenfolge";
	public static final String COL_RECHTE_GRUPPE       = "RechteGruppen";
	
	/**
	 * Apart from the id every column is INTEGER or TEXT; the boolean is_sperrfrist is stored as
	 * INTEGER and read back with DaoHelper.getBoolean.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id" + " INTEGER, "
			+ COL_BEZEICHNUNG + " TEXT, " 
			+ COL_MAX_SIZE + " INTEGER, "
			+ COL_DATEI_ENDUNG + " TEXT, " 
			+ COL_RECHTE_LEVEL + " INTEGER, "
			+ COL_BESCHREIBUNG + " TEXT, "
			+ COL_PARENT_ID + " INTEGER, "
			+ COL_IS_SPERRFRIST + " INTEGER, "
			+ COL_SPERRFRIST + " INTEGER, "
			+ COL_ZIEL_ANWENDUNG + " INTEGER, "
			+ COL_REIHENFOLGE + " INTEGER,"
			+ COL_RECHTE_GRUPPE + " INTEGER) ";
	
	
	/**
	 * toObject reads positions 0 to 12 in this order, so an added or moved column must be mirrored
	 * there at the same index.
	 */
	public static final String[] COLUMNS =
		{ 
		  BaseColumns._ID,
		  "ext_id",
		  COL_BEZEICHNUNG,
		  COL_MAX_SIZE,
		  COL_DATEI_ENDUNG,
		  COL_RECHTE_LEVEL,
		  COL_BESCHREIBUNG,
		  COL_PARENT_ID,
		  COL_IS_SPERRFRIST,
		  COL_SPERRFRIST,
		  COL_ZIEL_ANWENDUNG, 
		  COL_REIHENFOLGE,
		  COL_RECHTE_GRUPPE
		};
	
	/**
	 * Passes the entity class, table name, projection and database class unchanged to the base
	 * class.
	 */
	public DaoDateiablageOrdner(final Class entityType,
			                final String tableName,
			                final String projection[],
			                final Class databaseType) {
		super(entityType, tableName, projection, databaseType);
	}
	
	
	/**
	 * Expects a cursor in COLUMNS order; only _id uses a plain getInt, and every other column goes
	 * through a DaoHelper getter.
	 */
	@Override
	public final Object toObject(final Cursor cursor) {
		final DateiablageOrdner ordner = new DateiablageOrdner();
		
		ordner.externalId    = cursor.getInt(0); // BaseColumns._ID
		ordner.ext_id        = DaoHelper.getLong(cursor, 1); // ext_id
		ordner.Bezeichnung   = DaoHelper.getString(cursor, 2); // ordnername
		ordner.MaxSize       = DaoHelper.getInteger(cursor, 3); // max_size
		ordner.Dateiendung   = DaoHelper.getString(cursor, 4); // datei_endung
		ordner.RechteLevel   = DaoHelper.getInteger(cursor, 5); // rechte_level
		ordner.Beschreibung  = DaoHelper.getString(cursor, 6); // beschreibung
		ordner.ParentId      = DaoHelper.getInteger(cursor, 7); // parent_id
		ordner.IsSperrfrist  = DaoHelper.getBoolean(cursor, 8); // isSperrfrist
		ordner.Sperrfrist    = DaoHelper.getInteger(cursor, 9); // sperrfrist
		ordner.ZielAnwendung = DaoHelper.getInteger(cursor, 10); // ziel_anwendung
		ordner.Reihenfolge   = DaoHelper.getInteger(cursor, 11); // reihenfolge
		// RechteGruppen is read as a single Integer from an INTEGER column.
		ordner.RechteGruppen = DaoHelper.getInteger(cursor, 12); // RechteGruppen
		return ordner;
	}
	
	/**
	 * Writes all thirteen columns, including _id taken from externalId, each through
	 * DaoHelper.putValue.
	 */
	@Override
	public final ContentValues toContentValues(final ObjectDB objectDB) {
		final DateiablageOrdner dbOrdner = (DateiablageOrdner) objectDB;
		final ContentValues contentValues = new ContentValues();
		DaoHelper.putValue(contentValues, BaseColumns._ID, dbOrdner.externalId);
		DaoHelper.putValue(contentValues, "ext_id", dbOrdner.ext_id);
		DaoHelper.putValue(contentValues, COL_BEZEICHNUNG,
				dbOrdner.Bezeichnung);
		DaoHelper.putValue(contentValues, COL_MAX_SIZE, dbOrdner.MaxSize);
		DaoHelper.putValue(contentValues, COL_DATEI_ENDUNG,
				dbOrdner.Dateiendung);
		DaoHelper.putValue(contentValues, COL_RECHTE_LEVEL,
				dbOrdner.RechteLevel);
		DaoHelper.putValue(contentValues, COL_BESCHREIBUNG,
				dbOrdner.Beschreibung);
		DaoHelper.putValue(contentValues, COL_PARENT_ID, dbOrdner.ParentId);
		DaoHelper.putValue(contentValues, COL_IS_SPERRFRIST,
				dbOrdner.IsSperrfrist);
		DaoHelper.putValue(contentValues, COL_SPERRFRIST, dbOrdner.Sperrfrist);
		DaoHelper.putValue(contentValues, COL_ZIEL_ANWENDUNG,
				dbOrdner.ZielAnwendung);
		DaoHelper.putValue(contentValues, COL_REIHENFOLGE,
				dbOrdner.Reihenfolge);
		DaoHelper.putValue(contentValues, COL_RECHTE_GRUPPE,
				dbOrdner.RechteGruppen);
		return contentValues;
	}
}
