/*
 * Maps rows of biometric_signing_detail to BiometricSigningDetail objects and back, and holds the
 * table's create, index and drop SQL. Each row pairs a biometric_signing_id with a velocity and a
 * distance. toObject reads the cursor by position in columnNames order, while toContentValues
 * writes the same fields by column name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BiometricSigningDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBiometricSigningDetail extends AbstractGenericDao<BiometricSigningDetail> {
    public static final String TABLE_NAME = "biometric_signing_detail";
    public static final String COL_BIOMETRIC_SIGNING_ID = "biometric_signing_id";
    public static final String COL_VELOCITY = "velocity";
    public static final String COL_DISTANCE = "distance";
    /**
     * The four names fix positions 0 to 3, which toObject reads by index.
     */
    public static final String[] columnNames = new String[] {"_id", COL_BIOMETRIC_SIGNING_ID, COL_VELOCITY, COL_DISTANCE};

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_BIOMETRIC_SIGNING_ID + " INTEGER, "
            + COL_VELOCITY + " TEXT, "
            + COL_DISTANCE + " TEXT"
            + ")";

    /**
     * Indexes biometric_signing_id so that detail rows can be looked up by that column.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_BIOMETRIC_SIGNING_ID + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoBiometricSigningDetail(Class objectClass, String tableName, String[] columnNames) {
        super(objectClass, tableName, columnNames);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        BiometricSigningDetail biometricSigningDetail = new BiometricSigningDetail();
        biometricSigningDetail.externalId = cursor.getInt(0);
        biometricSigningDetail.BiometricSigningInfoID = DaoHelper.getInteger(cursor, 1);
        // Velocity and Distance are read with the plain cursor getters at positions 2 and 3, not
        // through DaoHelper as the id at position 1 is.
        biometricSigningDetail.Velocity = cursor.getFloat(2);
        biometricSigningDetail.Distance = cursor.getFloat(3);
        return biometricSigningDetail;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        BiometricSigningDetail biometricSigningDetail = (BiometricSigningDetail) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", biometricSigningDetail.externalId);
        DaoHelper.putValue(cv, COL_BIOMETRIC_SIGNING_ID, biometricSigningDetail.BiometricSigningInfoID);
        // These two floats go in with ContentValues.put directly rather than DaoHelper.putValue.
        cv.put(COL_VELOCITY, biometricSigningDetail.Velocity);
        cv.put(COL_DISTANCE, biometricSigningDetail.Distance);
        return cv;
    }
}
