/*
 * Generic SQLite access for one table whose rows map to ObjectDB entities, with the table name,
 * selected columns and target database fixed at construction. Entity rows come in through query
 * and cursorToList, which hand each row to toObject. They go out through insert, update and
 * setIds, which build ContentValues via toContentValues or DaoHelper. Every method resolves its
 * connection per call through getDatabase, which picks the singleton of the configured database
 * class. Rows are addressed by the "_id" column, whose value each entity carries in externalId.
 */
package de.peltevia.vivendimobil.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import unnamed.AppHelpers;
import unnamed.CatalogDatabase;
import unnamed.DateiablageDatabaseHelper;
import unnamed.LoggingDbHelper;
import unnamed.PathBuilders;
import unnamed.UserSettingsDatabase;
import unnamed.VivendiFotoDatabase;
import unnamed.VivendimobilDatabase;

public abstract class AbstractGenericDao<T extends ObjectDB> implements GenericDaoIntf<T> {

    public static final String COL_ID = "_id";
    public static final String COL_EXT_ID = "ext_id";
    public static final String COL_MOD_STATUS = "mod_status";
    /**
     * Column pairs for queryIdMap: the first column becomes the map key and the second the value.
     */
    public static final String[] COLUMNS_ID_FIRST = new String[]{COL_ID, COL_EXT_ID};
    public static final String[] COLUMNS_EXT_ID_FIRST = new String[]{COL_EXT_ID, COL_ID};
    private static String TAG = "AbstractGenericDao";

    public final String tableName;
    public final String idColumn;
    public final Class entityClass;
    public final String[] columns;
    public final Class databaseClass;

    public AbstractGenericDao(Class entityClass, String tableName, String[] columns)
    {
        // Defaults to the main application database.
        this(entityClass, tableName, columns, VivendimobilDatabase.class);
    }


    public AbstractGenericDao(Class entityClass, String tableName, String[] columns, Class databaseClass)
    {
        this.entityClass = entityClass;
        this.tableName = tableName;
        this.columns = columns;
        this.idColumn = COL_ID;
        this.databaseClass = databaseClass;
    }

    public void clearTable()
    {
        // Deleting from SQLITE_SEQUENCE resets the AUTOINCREMENT counter for this table, so ids
        // start again from 1 after the table is cleared.
        getDatabase().execSQL("DELETE FROM " + this.tableName);
        getDatabase().execSQL("DELETE FROM SQLITE_SEQUENCE WHERE name='" + this.tableName +"'");
    }

    public int insert(ObjectDB entity) {
        ContentValues values = toContentValues(entity);
        try {
            // SQLiteDatabase.insert yields the new row id (or -1 on failure), narrowed to int and
            // written back as externalId so later update/delete calls target this row.
            int id = (int) getDatabase().insert(this.tableName, null, values);
            entity.externalId = id;
            return id;
        }
        catch (SQLiteException exception)
        {
            Log.e(TAG, "ID existiert bereits..." + entity.externalId + "/" + entity.getClass().getSimpleName(), exception);
            if (entity instanceof GlobalInit)
            {
                GlobalInit initTemp = (GlobalInit)entity;
                Log.e(TAG, "GlobalInit Typ: " + initTemp.Type);
            }

            // Constraint errors such as a duplicate id are logged and reported as -1 rather than
            // thrown; insert still returns an int, unlike update, which rethrows.
            return -1;
        }
    }

    public final boolean deleteEntity(T entity) {
        if (entity != null) {
            return deleteById(entity.externalId);
        } else {
            return false;
        }
    }

    /**
     * Converts every row of the cursor and always closes it, including on the empty path, so the
     * caller must not use the cursor afterwards.
     */
    public final ArrayList cursorToList(Cursor cursor)
    {
        ArrayList entities = new ArrayList();
        try {
            if (cursor == null || cursor.getCount() == 0)
            {
                return entities;
            }
            try {
                cursor.moveToFirst();
            }
            catch (Exception exception)
            {
                Log.e(TAG, "Exception beim Lesen 1 Ergebnis obwohl Count 0 " + entityClass.getSimpleName(), exception);
            }
            while (!cursor.isAfterLast()) {
                try {
                    // The cast to T is unchecked; a row that toObject cannot convert is logged and
                    // skipped, so the list can be shorter than the cursor count.
                    T entity = (T)toObject(cursor);
                    entities.add(entity);
                } catch (Exception exception) {
                    Log.e(TAG, "Exception beim Konvertieren des Cursors zur Entity für " + entityClass.getSimpleName(), exception);
                }
                cursor.moveToNext();
            }
        }
        finally {
            // make sure to close the cursor
            if (cursor != null) {
                cursor.close();
            }
        }
        return entities;
    }

    public boolean deleteById(Integer id)
    {
        if (id != null) {

            // Goes through deleteWhere, so a subclass override of deleteWhere also applies here
            // and to deleteEntity.
            return deleteWhere(idColumn + "=?", new String[] {id + ""} );
        } else {
            return false;
        }
    }

    public boolean deleteWhere(String whereClause, String[] whereArgs)
    {
        // True only if at least one row was removed.
        return getDatabase().delete(tableName, whereClause, whereArgs) > 0;
    }

    public T findById(Integer id) {
        Cursor cursor = null;
        try {
            if (id != null) {
                // Only the first matching row is converted; further rows with the same _id are
                // ignored.
                cursor = getDatabase().query(tableName, columns, idColumn + "=?", new String[] { id + ""}, null, null, null);
                if (cursor != null && cursor.getCount() != 0)
                {
                    cursor.moveToFirst();
                    try {
                        T entity = (T)toObject(cursor);
                        return entity;
                    } catch (Exception exception) {
                        Log.e(TAG, "Exception beim Konvertieren des Cursors zur Entity für " + entityClass.getSimpleName() + ": " + exception.getMessage());
                        // A conversion failure is logged, recorded as a breadcrumb and turned into
                        // a null result, the same as "not found".
                        AppHelpers.logBreadcrumb("get " + entityClass.getSimpleName() + " " + exception.getMessage());
                    }
                }
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList findAll()
    {
        return findList(null, null, null);
    }

    public final ArrayList findList(String where, String orderBy, String[] args) {
        Cursor cursor = query(where, orderBy, args);
        return cursorToList(cursor);
    }

    public final int count(String where, String[] args) {
        Cursor cursor = null;
        try
        {
            // Only _id is selected, since just the row count is needed.
            cursor = getDatabase().query(tableName, new String[]{COL_ID}, where, args, null, null, null);
            return cursor != null ? cursor.getCount() : 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final Long getExtIdForId(Integer id)
    {
        Cursor cursor = null;
        try {
            if (id != null) {
                String whereClause = COL_ID + "=?";
                String[] whereArgs = { id.toString() };
                String[] columns = new String[]{COL_EXT_ID};
                ArrayList entities = new ArrayList();
                cursor = getDatabase().query(tableName, columns, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        try {
                            // Reads ext_id as a long; a NULL column is read by SQLite as 0.
                            Long value = (Long) cursor.getLong(0);
                            entities.add(value);
                        } catch (Exception exception) {
                            Log.e(TAG, "Exception beim Konvertieren des Cursors zur Entity für " + entityClass.getSimpleName(), exception);
                        }
                        cursor.moveToNext();
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Exactly one row yields its ext_id; none yields null; more than one is logged and
                // also yields null.
                if (entities.size() == 1) {
                    return (Long) entities.get(0);
                } else if (entities.size() > 1) {
                    logMultipleResults(entities);
                }
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns an open cursor over the configured columns; the caller owns it and must close it,
     * which findList does through cursorToList.
     */
    public Cursor query(String whereClause, String orderBy, String[] whereArgs) {
        SQLiteDatabase db = getDatabase();
        return db.query(tableName, columns, whereClause, whereArgs, null, null,
                orderBy);
    }

    public final ArrayList queryIds(String idSpalte, String whereClause, String[] whereArgs)
    {
        Cursor cursor = null;
        try
        {
            ArrayList result = new ArrayList();
            String[] columns = new String[]{ idSpalte };
            cursor = getDatabase().query(tableName, columns, whereClause, whereArgs, null, null, null);
            if (cursor == null || cursor.getCount() == 0)
            {
                return result;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    // Each value of the given column is read as an int, in cursor order.
                    Integer resultTemp = cursor.getInt(0);
                    result.add(resultTemp);
                } catch (Exception exception) {
                    Log.e(TAG, "Exception beim Konvertieren des Cursors zur Entity für " + entityClass.getSimpleName(), exception);
                }
                cursor.moveToNext();
            }
            return result;
        }

        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final int queryMax(String idSpalte, String whereClause, String[] whereArgs)
    {
        Cursor cursor = null;
        try
        {
            // The MAX aggregate always returns exactly one row; with no matching rows its value is
            // NULL, which getInt reads as 0, so 0 means both "no rows" and a real maximum of 0.
            String[] columns = new String[]{ "MAX(" + idSpalte + ")" };
            cursor = getDatabase().query(tableName, columns, whereClause, whereArgs, null, null, null);
            int result = 0;
            if (cursor != null )
            {
                cursor.moveToFirst();
                result = cursor.getInt(0);
            }
            return result;
        }

        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final SQLiteDatabase getDatabase()
    {
        // Compares the configured class against each known database singleton; any other class
        // falls back to the main database.
        if (VivendimobilDatabase.class.equals(this.databaseClass))
        {
            return VivendimobilDatabase.getInstance().getDatabase();
        }
        else if (CatalogDatabase.class.equals(this.databaseClass))
        {
            return CatalogDatabase.getInstance().getDatabase();
        }
        else if (UserSettingsDatabase.class.equals(this.databaseClass))
        {
            return UserSettingsDatabase.getInstance().getDatabase();
        }
        else if (VivendiFotoDatabase.class.equals(this.databaseClass))
        {
            return VivendiFotoDatabase.getInstance().getDatabase();
        }
        else if (DateiablageDatabaseHelper.class.equals(this.databaseClass))
        {
            return DateiablageDatabaseHelper.getInstance().getDatabase();
        }
        else if (LoggingDbHelper.class.equals(this.databaseClass))
        {
            return LoggingDbHelper.getInstance().getDatabase();
        }
        else
        {
            return VivendimobilDatabase.getInstance().getDatabase();
        }
    }

    public final void logMultipleResults(ArrayList entities)
    {
        try
        {
            StringBuilder sb = new StringBuilder();
            sb.append("Mehrere Ergebnisse für Klasse " + entityClass.getSimpleName() + " gefunden, aber nur eins erwartet:\n");
            // Callers pass lists with at least two entries; an empty list would make get(0) throw,
            // which the catch below records instead of propagating.
            Object firstEntry = entities.get(0);
            if (firstEntry instanceof ObjectDB) {
                ObjectDB first = (ObjectDB)firstEntry;
                // For entities both the local id (externalId) and getExtId are logged; for plain
                // id lists only the first value.
                sb.append(String.format("Anzahl: %d - Erster Eintrag id: %d - extid: %d", entities.size(), first.externalId, first.getExtId()));
            }
            else if (firstEntry instanceof Integer || firstEntry instanceof Long)
            {
                sb.append(String.format("Anzahl: %d - Erster Eintrag id: %d", entities.size(), firstEntry));
            }

            Log.w(TAG, sb.toString());
            // The message is wrapped in an Exception so it is recorded as a throwable, not just
            // written to the log.
            AppHelpers.recordThrowable(new Exception(sb.toString()));
        }
        catch (Exception exception)
        {
            AppHelpers.recordThrowable(exception);
        }
    }

    /**
     * Lenient lookup: with several matches it logs them and still returns the first, in the
     * table's natural order since no orderBy is passed.
     */
    public final ObjectDB findUnique(String where, String[] args)
    {
        ArrayList list = findList(where, null, args);
        if (list.size() > 0)
        {
            if (list.size() > 1)
            {
                logMultipleResults(list);
            }
            ObjectDB result = (ObjectDB) list.get(0);
            return result;
        }
        else
        {
            return null;
        }
    }

    /**
     * Strict lookup: returns a result only for exactly one match, and null for none or several,
     * logging the several case.
     */
    public final ObjectDB findSingle(String where, String[] args)
    {
        ArrayList list = findList(where, null, args);
        if (list.size() == 1)
        {
            ObjectDB result = (ObjectDB) list.get(0);
            return result;
        }
        else
        {
            if (list.size() > 1)
            {
                logMultipleResults(list);
            }
            return null;
        }
    }

    public final SparseIntArray queryIdMap(String where, String[] columns, String[] args)
    {
        Cursor cursor = null;
        SparseIntArray entities = new SparseIntArray();
        try
        {

            cursor = getDatabase().query(tableName, columns, where, args, null, null, null);
            if (cursor == null || cursor.getCount() == 0)
            {
                return entities;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    // Reads the first two selected columns as key and value; a duplicate key
                    // overwrites the earlier entry, so the last row wins.
                    entities.put(cursor.getInt(0), cursor.getInt(1));
                } catch (Exception exception) {
                    Log.e(TAG, "Exception beim Konvertieren des Cursors zur Entity für " + entityClass.getSimpleName(), exception);
                }
                cursor.moveToNext();
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return entities;
    }

    public SparseIntArray getIdMap(boolean extFirst)
    {
        // Example: a row with _id 5 and ext_id 1200 gives 1200→5 when extFirst is true and 5→1200
        // otherwise.
        return queryIdMap(null, extFirst ? COLUMNS_EXT_ID_FIRST : COLUMNS_ID_FIRST, null);
    }

    public String describeById(Integer id)
    {
        T entity = findById(id);
        if (entity == null)
        {
            return "";
        }
        else
        {
            return entity.toString();
        }
    }

    public void save(T entity) {
        // A non-null, non-negative externalId means the row already exists; ModFlag 3 removes it,
        // any other flag rewrites it. A null or negative id such as -1 takes the insert path.
        if (entity != null && entity.externalId != null && entity.externalId >= 0) {
            if (entity.ModFlag == 3) {
                deleteEntity(entity);
            } else {
                update(entity);
            }
        }
        else
        {
            // externalId is cleared so a negative value is not carried into the insert. insert
            // then sets it to the new row id.
            entity.externalId = null;
            insert(entity);
        }
    }

    public void update(ObjectDB entity) {
        ContentValues values = toContentValues(entity);

        try {
            String whereClause = idColumn + "=?";
            // Targets the row whose _id equals the entity's externalId; if no row matches, nothing
            // is changed.
            String[] whereArgs = {entity.externalId + ""};
            getDatabase().update(tableName, values, whereClause, whereArgs);
        }
        catch (SQLiteException exception)
        {
            Log.e(TAG, "Fehler bei UPDATE..." + entity.externalId + "/" + entity.getClass().getSimpleName(), exception);
            // Logged and rethrown, so callers of update and save see the SQLiteException.
            throw exception;
        }

    }

    public void setIds(Integer idInt, Integer idExt)
    {
        ContentValues values = new ContentValues();
        // _id is written with the same value used in the WHERE clause, so it stays unchanged; the
        // update stores idExt in ext_id.
        DaoHelper.putValue(values, COL_ID, idInt);
        DaoHelper.putValue(values, COL_EXT_ID, idExt);
        // Resets mod_status to 0 for that row. Example: setIds(5, 1200) gives row 5 ext_id 1200
        // and mod_status 0.
        DaoHelper.putValue(values, COL_MOD_STATUS, 0);
        String whereClause = idColumn + "=?";
        String[] whereArgs = {idInt + ""};
        getDatabase().update(tableName, values, whereClause, whereArgs);
    }

}
