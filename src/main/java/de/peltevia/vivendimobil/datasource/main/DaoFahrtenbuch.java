/*
 * Converts rows of the fahrtenbuch table to Fahrtenbuch objects and back, and deletes rows by
 * modification status. toObject reads a cursor by position in the order of columns27, and
 * toContentValues writes the same fields back under their column names. The superclass supplies
 * the table name, the projection and the database these rely on. SQL_CREATE and columns27 list the
 * columns in the same order, so a new column has to be added to both, to the index list in
 * toObject and to toContentValues.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class DaoFahrtenbuch extends AbstractGenericDao<Fahrtenbuch> {

	public static final String TABLE_NAME = "fahrtenbuch";
	public static final String COL_DATUM_AB ="datum_ab";
	public static final String COL_DATUM_BIS ="datum_bis";
	public static final String COL_FAHRZEUG_ID ="fahrzeug_ref";
	public static final String COL_TOUR_REF ="tour_ref";
	public static final String COL_MITARBEITER_REF ="mitarbeiter_ref";
	public static final String COL_STARTKM ="startkm";
	public static final String COL_ZIELKM ="zielkm";
	public static final String COL_STARTORT ="startort";
	public static final String COL_START_ID ="start_id";
	public static final String COL_ZIEL_ID ="ziel_id";
	public static final String COL_ZIELORT ="zielort";
	public static final String COL_ART ="art";
	public static final String COL_ANZAHLMITFAHRER ="anzahl_mitarbeiter";
	public static final String COL_TYP ="typ";
	public static final String COL_KM ="km";
	public static final String COL_BEMERKUNG ="bemerkung";
	public static final String COL_FREIGEGEBEN ="is_freigegeben";
	
	
	/**
	 * Projection whose order fixes the cursor indexes in toObject: "_id" is index 0 and
	 * COL_ZIEL_ID is index 19. COL_START_ID and COL_ZIEL_ID come last, after mod_status, not next
	 * to the place columns.
	 */
	public static final String[] columns27 = {
		"_id",
		"ext_id",
		COL_DATUM_AB,
		COL_DATUM_BIS,
		COL_FAHRZEUG_ID,
		COL_TOUR_REF,
		COL_MITARBEITER_REF,
		COL_STARTKM,
		COL_ZIELKM,
		COL_STARTORT,
		COL_ZIELORT,
		COL_ART,
		COL_ANZAHLMITFAHRER,
		COL_TYP,
		COL_KM,
		COL_BEMERKUNG,
		COL_FREIGEGEBEN,
		"mod_status",
		COL_START_ID,
		COL_ZIEL_ID
	};
	
    /**
     * IF EXISTS lets the drop run on a database where the table was never created.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
    /**
     * Columns follow the same order as columns27. mod_status is declared TEXT, which is why the
     * delete below binds its status as a string.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "ext_id INTEGER, " +
        COL_DATUM_AB + " TEXT, " +
        COL_DATUM_BIS + " TEXT, " +
        COL_FAHRZEUG_ID + " INTEGER, " +
        COL_TOUR_REF + " INTEGER, " +
        COL_MITARBEITER_REF + " INTEGER, " +
        COL_STARTKM + " INTEGER," +
        COL_ZIELKM + " INTEGER, " +
        COL_STARTORT + " TEXT, " +
        COL_ZIELORT + " TEXT, " +
        COL_ART + " INTEGER, " +
        COL_ANZAHLMITFAHRER + " INTEGER, " +
        COL_TYP + " INTEGER, " +
        COL_KM + " INTEGER, " +
        COL_BEMERKUNG + " TEXT, " +
        COL_FREIGEGEBEN + " INTEGER, " +
        "mod_status TEXT, " +
        COL_START_ID + " INTEGER, " +
        COL_ZIEL_ID + " INTEGER)";


	
	// Deletes entries with mod_status 0, restricted to a vehicle if given, otherwise to an employee if given
	public final void deleteByVehicleOrEmployee(Integer vehicleId, Integer employeeId) {
        // The where fragments and their bound values are built in step, so each "?" gets the
        // argument at the same position.
        List<String> params = new ArrayList<String>();
        StringBuilder whereClause = new StringBuilder();
        
        final String MOD_STATUS_SYNCHRONIZED = "0";
        
        whereClause.append( "mod_status = ?" );
        params.add( MOD_STATUS_SYNCHRONIZED );
        
        // At most one extra condition is ever added, so a single AND is enough.
        if (vehicleId != null || employeeId != null) {
            whereClause.append( " AND " );
        }
        
        // The vehicle takes precedence: with both ids given, only the vehicle filter applies. For
        // example, (5, 7) yields "mod_status = ? AND fahrzeug_ref = ?" with ["0", "5"]. With both
        // null, every row whose mod_status is "0" is deleted.
        if (vehicleId != null) {
        	
            whereClause.append( COL_FAHRZEUG_ID + " = ?" );
            params.add( "" + vehicleId );
            
        } else if (employeeId != null) {
        	
            whereClause.append( COL_MITARBEITER_REF + " = ?" );
            params.add( "" + employeeId );
            
        }
        
		final SQLiteDatabase database = getDatabase();
        
		final String strWhereClause = whereClause.toString();
		final String[] saParams = params.toArray( new String[ params.size() ] );
		
		
		// Uses the table name passed to the constructor, not TABLE_NAME.
		database.delete( tableName, strWhereClause, saParams );
	}
	
	
	/**
	 * The table name and projection come from the caller, and toObject's fixed indexes assume the
	 * projection is columns27.
	 */
	public DaoFahrtenbuch(Class classInstance, String tableName, String[] columns) {
		super(classInstance, tableName, columns);
	}
	
	@Override
	public final Object toObject(Cursor cursor) {
		Fahrtenbuch fahrtenbuch = new Fahrtenbuch();
		
		// The local row id "_id" is kept in externalId, while ext_id holds the ext_id column.
		fahrtenbuch.externalId = cursor.getInt( 0 );
		fahrtenbuch.ext_id = cursor.getLong( 1 );
		fahrtenbuch.AbDatum = DaoHelper.getMyDateTime( cursor, 2 );
		fahrtenbuch.BisDatum = DaoHelper.getMyDateTime( cursor, 3 );
		// References are read through DaoHelper.getInteger, while counts and km values are read
		// straight through cursor.getInt.
		fahrtenbuch.FahrzeugId = DaoHelper.getInteger( cursor, 4 );
		fahrtenbuch.TourId = DaoHelper.getInteger( cursor, 5 );
		fahrtenbuch.MitarbeiterId = DaoHelper.getInteger( cursor, 6 );
		fahrtenbuch.KMStart = cursor.getInt( 7 );
		fahrtenbuch.KMZiel = cursor.getInt( 8 );
		fahrtenbuch.StartText = cursor.getString( 9 );
		fahrtenbuch.ZielText = cursor.getString( 10 );
		fahrtenbuch.Art = cursor.getInt( 11 );
		fahrtenbuch.Mitfahrer = cursor.getInt( 12 );
		fahrtenbuch.Typ = cursor.getInt( 13 );
		fahrtenbuch.KM = cursor.getInt( 14 );
		fahrtenbuch.Bemerkung = cursor.getString( 15 );
		fahrtenbuch.Zustand = cursor.getInt( 16 );
		// mod_status is a TEXT column read here as an int; SQLite converts a numeric text such as
		// "0" to 0.
		fahrtenbuch.ModFlag = cursor.getInt( 17 );
		fahrtenbuch.StartId = DaoHelper.getInteger( cursor, 18 );
		fahrtenbuch.ZielId = DaoHelper.getInteger( cursor, 19 );
		
		return fahrtenbuch;
		
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		// Any other ObjectDB subtype makes this cast throw ClassCastException.
		Fahrtenbuch fahrtenbuch = (Fahrtenbuch) object;
		
		ContentValues contentValues = new ContentValues();
		
		// "_id" is included, so the row id held in externalId is written along with the data.
		DaoHelper.putValue( contentValues, "_id", fahrtenbuch.externalId );
		DaoHelper.putValue( contentValues, "ext_id", fahrtenbuch.ext_id );
		DaoHelper.putValue( contentValues, COL_DATUM_AB, fahrtenbuch.AbDatum );
		DaoHelper.putValue( contentValues, COL_DATUM_BIS, fahrtenbuch.BisDatum );
		DaoHelper.putValue( contentValues, COL_FAHRZEUG_ID, fahrtenbuch.FahrzeugId );
		DaoHelper.putValue( contentValues, COL_TOUR_REF, fahrtenbuch.TourId );
		DaoHelper.putValue( contentValues, COL_MITARBEITER_REF, fahrtenbuch.MitarbeiterId );
		contentValues.put( COL_STARTKM, fahrtenbuch.KMStart );
		contentValues.put( COL_ZIELKM, fahrtenbuch.KMZiel );
		// Text columns go through putStringOrEmpty, whose argument order (key, value, target)
		// differs from putValue.
		DaoHelper.putStringOrEmpty( COL_STARTORT, fahrtenbuch.StartText, contentValues );
		DaoHelper.putStringOrEmpty( COL_ZIELORT, fahrtenbuch.ZielText, contentValues );
		contentValues.put( COL_ART, fahrtenbuch.Art );
		contentValues.put( COL_ANZAHLMITFAHRER, fahrtenbuch.Mitfahrer );
		contentValues.put( COL_TYP, fahrtenbuch.Typ );
		contentValues.put( COL_KM, fahrtenbuch.KM );
		DaoHelper.putStringOrEmpty( COL_BEMERKUNG, fahrtenbuch.Bemerkung, contentValues );
		contentValues.put( COL_FREIGEGEBEN, fahrtenbuch.Zustand );
		DaoHelper.putValue( contentValues, "mod_status", fahrtenbuch.ModFlag );
		DaoHelper.putValue( contentValues, COL_START_ID, fahrtenbuch.StartId );
		DaoHelper.putValue( contentValues, COL_ZIEL_ID, fahrtenbuch.ZielId );
		
		return contentValues;
	}


}
