/*
 * Holds the benutzer_foto schema as SQL and column arrays, and converts between its rows and
 * BenutzerFoto objects by column position. readBenutzerFoto is the single reader: toObject
 * delegates to it, and findByMitarbeiterExternId calls it on its own eight-column cursor. The
 * query override selects only the seven columns without the blob, so the reader tells the two
 * cursor shapes apart by column count. Reader, writer and both column arrays must keep the same
 * column order.
 */
package de.peltevia.vivendimobil.datasource.foto;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;

import unnamed.AppHelpers;
import unnamed.IdArgFiller;

/**
 * Maps BenutzerFoto objects to rows of benutzer_foto. Only findByMitarbeiterExternId loads the
 * picture blob; cursors from query leave it out.
 */
public class DaoBenutzerFoto extends AbstractGenericDao<BenutzerFoto> {
    public static final String COL_HashKey = "HashKey";
    public static final String COL_Hdz = "Hdz";
    public static final String COL_MitarbeiterExternId = "MitarbeiterExternId";
    public static final String COL_Picture = "Picture";
    public static final String COL_Systemzeit = "Systemzeit";
    public static final String SQL_CREATE = "CREATE TABLE benutzer_foto (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, MitarbeiterExternId INTEGER, Systemzeit TEXT, Hdz TEXT, HashKey TEXT, mod_status TEXT, Picture BLOB)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS benutzer_foto";
    public static final String TABLE_NAME = "benutzer_foto";
    /**
     * This order fixes the indices readBenutzerFoto uses, _id at 0 through Picture at 7, and
     * matches SQL_CREATE.
     */
    public static final String[] allColumns = {"_id", "ext_id", "MitarbeiterExternId", "Systemzeit", "Hdz", "HashKey", "mod_status", "Picture"};
    /**
     * Same as allColumns without the last entry, so indices 0 to 6 stay valid and a cursor over
     * these columns reports 7 columns.
     */
    public static final String[] columnsWithoutPicture = {"_id", "ext_id", "MitarbeiterExternId", "Systemzeit", "Hdz", "HashKey", "mod_status"};

    public DaoBenutzerFoto(Class entityClass, String tableName, String[] columns, Class databaseClass) {
        super(entityClass, tableName, columns, databaseClass);
    }

    /**
     * Returns the first row whose MitarbeiterExternId matches, picture included. It returns null
     * when no row matches or when reading the row throws, and it ignores any further matching
     * rows.
     */
    public final BenutzerFoto findByMitarbeiterExternId(Integer mitarbeiterExternId) {
        ArrayList selectionArgs = new ArrayList();
        // IdArgFiller fills selectionArgs from the id, and the query below binds them to its
        // single ? placeholder.
        IdArgFiller.addConcatenated(mitarbeiterExternId, "", selectionArgs);
        Cursor cursor = null;
        try {
            cursor = getDatabase().query(this.tableName, allColumns, "MitarbeiterExternId = ? ", (String[]) selectionArgs.toArray(new String[selectionArgs.size()]), null, null, null);
            // On an empty result null is returned here, and the finally block still closes the
            // cursor.
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            BenutzerFoto benutzerFoto = null;
            try {
                // A read failure is only logged as a breadcrumb with the exception message and
                // leaves null as the result, so callers see a bad row the same way as a missing
                // one.
                benutzerFoto = readBenutzerFoto(cursor);
            } catch (Exception e) {
                AppHelpers.logBreadcrumb("get " + this.entityClass.getSimpleName() + " " + e.getMessage());
            }
            return benutzerFoto;
        } finally {
            // cursor is still null if the query call itself throws, hence the check before
            // closing.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads fields by fixed position, so the cursor must already sit on a row and follow the
     * allColumns or columnsWithoutPicture order.
     */
    public static BenutzerFoto readBenutzerFoto(Cursor cursor) {
        BenutzerFoto benutzerFoto = new BenutzerFoto();
        benutzerFoto.externalId = cursor.getInt(0);
        benutzerFoto.ext_id = cursor.getLong(1);
        benutzerFoto.MitarbeiterExternId = cursor.getInt(2);
        benutzerFoto.Systemzeit = DaoHelper.getMyDateTime(cursor, 3);
        benutzerFoto.Hdz = DaoHelper.getString(cursor, 4);
        benutzerFoto.HashKey = cursor.getString(5);
        benutzerFoto.ModFlag = cursor.getInt(6);
        // The picture column is only present when all columns were queried
        if (cursor.getColumnCount() == 8) {
            // Example: a cursor from query has 7 columns, so Picture keeps whatever new
            // BenutzerFoto() set; one from findByMitarbeiterExternId has 8, and index 7 is read.
            benutzerFoto.Picture = DaoHelper.getBlob(cursor, 7);
        }
        return benutzerFoto;
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final Object toObject(Cursor cursor) {
        return readBenutzerFoto(cursor);
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final ContentValues toContentValues(ObjectDB objectDB) {
        BenutzerFoto benutzerFoto = (BenutzerFoto) objectDB;
        ContentValues contentValues = new ContentValues();
        // _id comes from externalId, the same field readBenutzerFoto fills from column 0, so an
        // object that is read and written back keeps its row id.
        DaoHelper.putValue(contentValues, "_id", benutzerFoto.externalId);
        DaoHelper.putValue(contentValues, "ext_id", benutzerFoto.ext_id);
        DaoHelper.putValue(contentValues, "MitarbeiterExternId", benutzerFoto.MitarbeiterExternId);
        DaoHelper.putValue(contentValues, "Systemzeit", benutzerFoto.Systemzeit);
        DaoHelper.putValue(contentValues, "Hdz", benutzerFoto.Hdz);
        DaoHelper.putValue(contentValues, "mod_status", benutzerFoto.ModFlag);
        DaoHelper.putStringOrEmpty("HashKey", benutzerFoto.HashKey, contentValues);
        // Picture is written as the object holds it. An object read through query never had
        // Picture set by readBenutzerFoto.
        contentValues.put("Picture", benutzerFoto.Picture);
        return contentValues;
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final Cursor query(String whereClause, String orderBy, String[] whereArgs) {
        // Picture is left out, so toObject on these cursors sees 7 columns. whereClause, whereArgs
        // and orderBy pass straight through, with no grouping or having.
        return getDatabase().query(this.tableName, columnsWithoutPicture, whereClause, whereArgs, null, null, orderBy);
    }
}
