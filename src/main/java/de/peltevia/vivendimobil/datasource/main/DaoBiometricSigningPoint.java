/*
 * Maps rows of biometric_signing_point to BiometricSigningPoint objects and back, and holds the
 * create, index and drop SQL. Each row is an x/y sample with a timestamp and a point type, tied to
 * a biometric_detail_id. toObject reads the cursor by position in columnNames order and turns the
 * stored integer into a PointType through getType. toContentValues stores that type's value field,
 * so the two conversions must stay inverse for a row to round-trip.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BiometricSigningPoint;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBiometricSigningPoint extends AbstractGenericDao<BiometricSigningPoint> {
    public static final String TABLE_NAME = "biometric_signing_point";
    public static final String COL_BIOMETRIC_DETAIL_ID = "biometric_detail_id";
    public static final String COL_TIMESTAMP = "timestamp";
    public static final String COL_X = "x";
    public static final String COL_Y = "y";
    public static final String COL_POINT_TYPE = "point_type";
    /**
     * Six names give positions 0 to 5, matching the getters in toObject one for one.
     */
    public static final String[] columnNames = new String[] {"_id", COL_BIOMETRIC_DETAIL_ID, COL_TIMESTAMP, COL_X, COL_Y, COL_POINT_TYPE};

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_BIOMETRIC_DETAIL_ID + " INTEGER, "
            + COL_TIMESTAMP + " TEXT, "
            + COL_X + " INTEGER, "
            + COL_Y + " INTEGER, "
            + COL_POINT_TYPE + " INTEGER"
            + ")";

    /**
     * Indexes biometric_detail_id so that all points of one detail row can be fetched by that id.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_BIOMETRIC_DETAIL_ID + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoBiometricSigningPoint(Class objectClass, String tableName, String[] columnNames) {
        super(objectClass, tableName, columnNames);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        BiometricSigningPoint biometricSigningPoint = new BiometricSigningPoint();
        biometricSigningPoint.externalId = cursor.getInt(0);
        biometricSigningPoint.BiometricDetailID = DaoHelper.getInteger(cursor, 1);
        biometricSigningPoint.Timestamp = cursor.getLong(2);
        biometricSigningPoint.X = cursor.getInt(3);
        biometricSigningPoint.Y = cursor.getInt(4);
        // Position 5 holds the integer that toContentValues took from Type.value, and
        // PointType.getType maps it back to the enum.
        biometricSigningPoint.Type = BiometricSigningPoint.PointType.getType(cursor.getInt(5));
        return biometricSigningPoint;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        BiometricSigningPoint biometricSigningPoint = (BiometricSigningPoint) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", biometricSigningPoint.externalId);
        DaoHelper.putValue(cv, COL_BIOMETRIC_DETAIL_ID, biometricSigningPoint.BiometricDetailID);
        cv.put(COL_TIMESTAMP, biometricSigningPoint.Timestamp);
        cv.put(COL_X, biometricSigningPoint.X);
        cv.put(COL_Y, biometricSigningPoint.Y);
        // Type is dereferenced here, so a point whose Type is null throws a NullPointerException
        // instead of producing values.
        cv.put(COL_POINT_TYPE, biometricSigningPoint.Type.value);
        return cv;
    }
}
