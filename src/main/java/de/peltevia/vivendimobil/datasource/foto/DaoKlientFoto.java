/*
 * Holds the klient_foto schema as SQL and column arrays, and converts between its rows and
 * KlientFoto objects by column position. readKlientFoto is the single reader: toObject delegates
 * to it, and findByHashKey calls it on an eight-column cursor that includes the picture.
 * loadBitmap builds on findByHashKey and decodes the stored bytes into an Android Bitmap. The
 * query override selects seven columns, so the reader checks the column count before touching the
 * blob.
 */
package de.peltevia.vivendimobil.datasource.foto;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import unnamed.AppHelpers;

/**
 * Maps KlientFoto objects to rows of klient_foto. Only findByHashKey and loadBitmap load the
 * picture blob; cursors from query leave it out.
 */
public class DaoKlientFoto extends AbstractGenericDao<KlientFoto> {
    public static final String COL_HashKey = "HashKey";
    public static final String COL_Hdz = "Hdz";
    public static final String COL_KlientExternId = "KlientExternId";
    public static final String COL_Picture = "Picture";
    public static final String COL_Systemzeit = "Systemzeit";
    public static final String SQL_CREATE = "CREATE TABLE klient_foto (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, KlientExternId INTEGER, Systemzeit TEXT, Hdz TEXT, HashKey TEXT, mod_status TEXT, Picture BLOB)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS klient_foto";
    public static final String TABLE_NAME = "klient_foto";
    /**
     * This order fixes the indices readKlientFoto uses, _id at 0 through Picture at 7, and matches
     * SQL_CREATE.
     */
    public static final String[] allColumns = {"_id", "ext_id", "KlientExternId", "Systemzeit", "Hdz", "HashKey", "mod_status", "Picture"};
    /**
     * Same as allColumns without Picture, so indices 0 to 6 keep their meaning and such a cursor
     * reports 7 columns.
     */
    public static final String[] columnsWithoutPicture = {"_id", "ext_id", "KlientExternId", "Systemzeit", "Hdz", "HashKey", "mod_status"};

    public DaoKlientFoto(Class entityClass, String tableName, String[] columns, Class databaseClass) {
        super(entityClass, tableName, columns, databaseClass);
    }

    /**
     * Goes through findByHashKey, so the row is read with all eight columns and Picture is filled
     * when the row holds one.
     */
    public final Bitmap loadBitmap(String hashKey) {
        KlientFoto klientFoto = findByHashKey(hashKey);
        // A missing row, a row that failed to read and a row without picture bytes all end here as
        // null.
        if (klientFoto == null || klientFoto.Picture == null) {
            return null;
        }
        // BitmapFactory.decodeStream also returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(klientFoto.Picture));
    }

    /**
     * Returns the first row whose HashKey matches, picture included. It returns null when no row
     * matches or when reading throws, and it ignores any further matches.
     */
    public final KlientFoto findByHashKey(String hashKey) {
        ArrayList selectionArgs = new ArrayList();
        // The hash key is bound unchanged as the only argument for the single ? placeholder.
        selectionArgs.add(hashKey);
        Cursor cursor = null;
        try {
            cursor = getDatabase().query(this.tableName, allColumns, "HashKey = ? ", (String[]) selectionArgs.toArray(new String[selectionArgs.size()]), null, null, null);
            // On an empty result null is returned here, and the finally block still closes the
            // cursor.
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            KlientFoto klientFoto = null;
            try {
                // A read failure is only logged as a breadcrumb with the exception message, so the
                // method then returns null just as for a missing row.
                klientFoto = readKlientFoto(cursor);
            } catch (Exception e) {
                AppHelpers.logBreadcrumb("get " + this.entityClass.getSimpleName() + " " + e.getMessage());
            }
            return klientFoto;
        } finally {
            // cursor is still null if the query call itself throws, hence the check before
            // closing.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads by fixed position, so the cursor must sit on a row and follow allColumns or
     * columnsWithoutPicture order.
     */
    public static KlientFoto readKlientFoto(Cursor cursor) {
        KlientFoto klientFoto = new KlientFoto();
        klientFoto.externalId = cursor.getInt(0);
        klientFoto.ext_id = cursor.getLong(1);
        klientFoto.KlientExternId = cursor.getInt(2);
        klientFoto.Systemzeit = DaoHelper.getMyDateTime(cursor, 3);
        klientFoto.Hdz = DaoHelper.getString(cursor, 4);
        klientFoto.HashKey = cursor.getString(5);
        klientFoto.ModFlag = cursor.getInt(6);
        // The picture column is only present when all columns were queried
        if (cursor.getColumnCount() == 8) {
            // Example: with 7 columns from query this is skipped; with 8 from findByHashKey the
            // blob at index 7 is read.
            klientFoto.Picture = DaoHelper.getBlob(cursor, 7);
        }
        return klientFoto;
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final Object toObject(Cursor cursor) {
        return readKlientFoto(cursor);
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final ContentValues toContentValues(ObjectDB objectDB) {
        KlientFoto klientFoto = (KlientFoto) objectDB;
        ContentValues contentValues = new ContentValues();
        // _id comes from externalId, the field filled from column 0, so writing back a read object
        // keeps its row id.
        DaoHelper.putValue(contentValues, "_id", klientFoto.externalId);
        DaoHelper.putValue(contentValues, "ext_id", klientFoto.ext_id);
        DaoHelper.putValue(contentValues, "KlientExternId", klientFoto.KlientExternId);
        DaoHelper.putValue(contentValues, "Systemzeit", klientFoto.Systemzeit);
        DaoHelper.putValue(contentValues, "Hdz", klientFoto.Hdz);
        DaoHelper.putValue(contentValues, "mod_status", klientFoto.ModFlag);
        DaoHelper.putStringOrEmpty("HashKey", klientFoto.HashKey, contentValues);
        // Picture is written as the object holds it. An object read through query never had
        // Picture set by readKlientFoto.
        contentValues.put("Picture", klientFoto.Picture);
        return contentValues;
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final Cursor query(String whereClause, String orderBy, String[] whereArgs) {
        // Picture is left out, so toObject sees 7 columns here. whereClause, whereArgs and orderBy
        // pass straight through, with no grouping.
        return getDatabase().query(this.tableName, columnsWithoutPicture, whereClause, whereArgs, null, null, orderBy);
    }
}
