/*
 * Maps rows of the biometric_signing table to BiometricSigning objects and back, and holds the SQL
 * to create, index and drop that table. toObject reads a cursor row by column position, while
 * toContentValues builds a map keyed by column name. Both therefore depend on the row being
 * projected in the order of columnNames.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BiometricSigning;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBiometricSigning extends AbstractGenericDao<BiometricSigning> {
    public static final String TABLE_NAME = "biometric_signing";
    public static final String COL_SIGN_ID = "sign_id";
    public static final String COL_SVG = "svg";
    /**
     * toObject reads positions 0 to 2 in this order, so inserting a name here shifts every index
     * that toObject uses.
     */
    public static final String[] columnNames = new String[] {"_id", COL_SIGN_ID, COL_SVG};

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_SIGN_ID + " INTEGER, "
            + COL_SVG + " TEXT"
            + ")";

    /**
     * The index on sign_id has no IF NOT EXISTS, so running this statement twice on one database
     * fails.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_SIGN_ID + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Nothing here ties these arguments to TABLE_NAME or columnNames; they go straight to
     * AbstractGenericDao.
     */
    public DaoBiometricSigning(Class objectClass, String tableName, String[] columnNames) {
        super(objectClass, tableName, columnNames);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        BiometricSigning biometricSigning = new BiometricSigning();
        // Position 0 is the local "_id" and lands in externalId; toContentValues writes it back
        // under "_id".
        biometricSigning.externalId = cursor.getInt(0);
        biometricSigning.SignID = DaoHelper.getInteger(cursor, 1);
        biometricSigning.SvgMarkup = DaoHelper.getString(cursor, 2);
        return biometricSigning;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        BiometricSigning biometricSigning = (BiometricSigning) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", biometricSigning.externalId);
        DaoHelper.putValue(cv, COL_SIGN_ID, biometricSigning.SignID);
        DaoHelper.putValue(cv, COL_SVG, biometricSigning.SvgMarkup);
        return cv;
    }
}
