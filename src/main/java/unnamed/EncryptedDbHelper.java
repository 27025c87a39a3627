/*
 * SQLCipher open helper that encrypts its database with a password chosen by computeDbPassword
 * from secure storage, user preferences or a digest of the profile id. getDatabase opens the
 * connection once under a lock. If opening fails it tries migrateDatabase and then opens again,
 * and it deletes the file if both attempts fail. After a successful open, repairTables recreates
 * declared tables that are missing. The table layout comes from reflection over daoClass: each
 * public field typed as an AbstractGenericDao subclass supplies static TABLE_NAME, SQL_CREATE and
 * SQL_DROP strings.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.io.File;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public abstract class EncryptedDbHelper extends SQLiteOpenHelper {
    /**
     * Names of tables created through runSqlForAllDaos with SQL_CREATE during this helper's life.
     * createTable, deleteWhereEquals, setColumnValue and addColumn do nothing for these names, so
     * those helpers only change tables that existed before.
     */
    public ArrayList createdTables = new ArrayList();
    /**
     * Class scanned by getFields, which sees only public fields, inherited ones included; each
     * DAO-typed field contributes its type's table.
     */
    public final Class daoClass;
    /**
     * Cached connection filled by getDatabase; null until the first successful open.
     */
    public SQLiteDatabase database;

    public EncryptedDbHelper(Context context, String databaseName, int version, Class cls) {
        // The password is computed statically before the super call, because no instance state is
        // available yet.
        super(context, databaseName, computeDbPassword(), null, version, 1, null, null, false);
        daoClass = cls;
    }

    /**
     * Each byte is masked with 255 to drop sign extension and padded to two hex digits. For
     * example, byte -1 becomes 255 and then "ff", and byte 10 becomes "a" and then "0a", so the
     * result is always 32 lowercase hex characters.
     */
    public static String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance(Character.toString('M') + Character.toString('D') + Character.toString('5'));
        instance.update(str.getBytes());
        byte[] digest = instance.digest();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            String hexString = Integer.toHexString(digest[i] & 255);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString();
    }

    public static void dropTable(SQLiteDatabase sQLiteDatabase, String tableName) {
        // tableName is placed in the SQL text as is; IF EXISTS makes a missing table a no-op.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS ".concat(tableName));
    }

    // Uses the stored DB password, else the sync password, else one derived from the profile id
    public static String computeDbPassword() {
        Global.analyticsHelper.getClass();
        String secureValue = UserPreferenceStore.getSecureValue("DBPWD");
        // When the secure store has no DBPWD, a value found in the user preferences is copied into
        // the secure store, so later calls find it there first.
        if (TextUtils.isEmpty(secureValue)) {
            UserPreferenceStore analyticsHelper = Global.analyticsHelper;
            Context context = Global.appContext;
            analyticsHelper.getClass();
            String userString = UserPreferenceStore.getUserString(context, "DBPWD");
            if (!TextUtils.isEmpty(userString)) {
                Global.analyticsHelper.getClass();
                UserPreferenceStore.putSecureValue("DBPWD", userString);
                secureValue = userString;
            }
        }
        Global.analyticsHelper.getClass();
        String secureValue2 = UserPreferenceStore.getSecureValue("SyncPWD");
        // The sync password gets the same copy into the secure store.
        if (TextUtils.isEmpty(secureValue2)) {
            UserPreferenceStore analyticsHelper2 = Global.analyticsHelper;
            Context context2 = Global.appContext;
            analyticsHelper2.getClass();
            String userString2 = UserPreferenceStore.getUserString(context2, "SyncPWD");
            if (!TextUtils.isEmpty(userString2)) {
                Global.analyticsHelper.getClass();
                UserPreferenceStore.putSecureValue("SyncPWD", userString2);
                secureValue2 = userString2;
            }
        }
        String profileIdOrRestore = AppHelper.getProfileIdOrRestore(false);
        // A stored DB password wins. Otherwise the sync password is used and also saved as DBPWD,
        // so later calls keep returning it even if the sync password changes.
        if (!secureValue2.isEmpty() || !secureValue.isEmpty()) {
            if (secureValue.isEmpty()) {
                Global.analyticsHelper.getClass();
                UserPreferenceStore.putSecureValue("DBPWD", secureValue2);
                return secureValue2;
            }
            return secureValue;
        }
        // With neither password set, the value is md5Hex(id + md5Hex(id)). For id "7", that is the
        // digest of "7" followed by the 32 hex characters of the digest of "7". It is saved as
        // DBPWD so later calls return the same value. A missing digest algorithm stores an empty
        // string, which getDatabase rejects.
        try {
            secureValue = md5Hex(profileIdOrRestore + md5Hex(profileIdOrRestore));
        } catch (NoSuchAlgorithmException unused) {
            secureValue = "";
        }
        Global.analyticsHelper.getClass();
        UserPreferenceStore.putSecureValue("DBPWD", secureValue);
        return secureValue;
    }

    @Override
    public abstract String getDatabaseName();

    public static void markSyncAfterDbUpdate() {
        UserPreferenceStore analyticsHelper = Global.analyticsHelper;
        Context context = Global.appContext;
        Boolean valueOf = Boolean.TRUE;
        analyticsHelper.getClass();
        // Sets the SYNC_AFTER_DB_UPDATE user flag to true; nothing in this class reads it back.
        UserPreferenceStore.putUserBoolean(context, "SYNC_AFTER_DB_UPDATE", valueOf);
    }

    public void createAllTables(SQLiteDatabase sQLiteDatabase) {
        // Runs each DAO's SQL_CREATE; names already in createdTables are skipped, so a repeated
        // call executes nothing.
        runSqlForAllDaos(sQLiteDatabase, "SQL_CREATE");
    }

    public final void createTable(SQLiteDatabase sQLiteDatabase, String tableName, String columnDefinitions) {
        // IF NOT EXISTS leaves an existing table untouched; columnDefinitions goes inside the
        // parentheses verbatim.
        if (!createdTables.contains(tableName)) {
            sQLiteDatabase.execSQL(MiscUtilHelpers.concatFiveStrings("CREATE TABLE IF NOT EXISTS ", tableName, " (", columnDefinitions, " )"));
        }
    }

    public synchronized void deleteAndReset() {
        // The helper is closed before the file is deleted; deleteDatabase's result only picks the
        // breadcrumb text.
        close();
        if (Global.appContext.deleteDatabase(getDatabaseName())) {
            AppHelpers.logBreadcrumb("Open-DB-Failed > DeleteDB");
        } else {
            AppHelpers.logBreadcrumb("Open-DB-Failed > NoDB");
        }
    }

    public final void deleteWhereEquals(SQLiteDatabase sQLiteDatabase, String tableName, String columnName, String value) {
        if (!createdTables.contains(tableName)) {
            // Only the value is bound as a parameter; the table and column names are placed into
            // the SQL text.
            sQLiteDatabase.delete(tableName, columnName.concat(" = ?"), new String[]{value});
        }
    }

    // Runs the SQL held in the given static field of every DAO declared on the DAO holder class
    public final void runSqlForAllDaos(SQLiteDatabase sQLiteDatabase, String sqlFieldName) {
        // A null database is ignored. All DAO statements share one transaction, so an exception
        // outside the per-field catch skips setTransactionSuccessful and endTransaction rolls back
        // everything. A DAO missing a field is only printed, and the loop goes on.
        if (sQLiteDatabase != null) {
            try {
                sQLiteDatabase.beginTransaction();
                Field[] fields = daoClass.getFields();
                for (Field field : fields) {
                    Class cls = AbstractGenericDao.class;
                    Class type2 = field.getType();
                    if (cls.isAssignableFrom(type2)) {
                        try {
                            String tableName = (String) type2.getField("TABLE_NAME").get((Object) null);
                            // Only SQL_CREATE skips tables already created; any other field name,
                            // such as SQL_DROP, always runs, and a drop does not remove a name
                            // from createdTables.
                            if (!"SQL_CREATE".equals(sqlFieldName) || !createdTables.contains(tableName)) {
                                sQLiteDatabase.execSQL((String) type2.getField(sqlFieldName).get((Object) null));
                                if ("SQL_CREATE".equals(sqlFieldName)) {
                                    createdTables.add(tableName);
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                sQLiteDatabase.setTransactionSuccessful();
            } catch (Exception e3) {
                e3.printStackTrace();
                AppHelpers.recordThrowable(e3);
            } finally {
                sQLiteDatabase.endTransaction();
            }
        }
    }

    public final String getDatabaseSizeText() {
        // Opens the database first if needed, then formats the byte length of its file.
        return TextFormatUtils.formatFileSize(new File(getDatabase().getPath()).length());
    }

    public final synchronized SQLiteDatabase getDatabase() {
        // The open sequence runs only while no connection is cached; later calls return the cached
        // one.
        if (database == null) {
            AppHelpers.logBreadcrumb("ConnectToDb: ".concat(getDatabaseName()));
            // The native library must be loaded before SQLCipher can open anything.
            System.loadLibrary("sqlcipher");
            String computeDbPassword = computeDbPassword();
            // An empty password aborts with an IllegalArgumentException before any file is
            // touched.
            if (!computeDbPassword.isEmpty()) {
                database = openWritableDatabase();
                if (database == null) {
                    try {
                        // A failed migration is only recorded; the second open still runs, and
                        // because migrateDatabase deletes the file on failure, that open may start
                        // a fresh database.
                        migrateDatabase(Global.appContext.getDatabasePath(getDatabaseName()), computeDbPassword);
                    } catch (Exception e) {
                        AppHelpers.recordThrowable(e);
                        AppHelpers.logBreadcrumb("MigrateCipher-Failed > RecreateDB: ".concat(getDatabaseName()));
                    }
                    database = openWritableDatabase();
                }
                // If both opens fail, the file is deleted and an exception is thrown, so callers
                // never receive a null connection.
                if (database == null) {
                    deleteAndReset();
                    AppHelpers.logBreadcrumb("ConnectToDb-Failed: ".concat(getDatabaseName()));
                    throw new IllegalArgumentException("SQLiteDatabase konnte nicht angelegt werden");
                }
                // Runs once per fresh open, not on cached returns.
                repairTables(database);
            } else {
                throw new IllegalArgumentException("Berechnung fehlgeschlagen");
            }
        }
        return database;
    }

    public final boolean databaseFileExists() {
        File databasePath = Global.appContext.getDatabasePath(getDatabaseName());
        // Returns true only when a path is returned and the file exists.
        if (databasePath == null || !databasePath.exists()) {
            return false;
        }
        return true;
    }

    public final synchronized void migrateDatabase(File file, String password) {
        TaskCallbackHandler taskCallbackHandler = new TaskCallbackHandler(3);
        AppHelpers.logBreadcrumb("ConnectToDb-Failed > TryToMigrate: ".concat(getDatabaseName()));
        try {
            // The file is opened with the password and the handler, then closed at once. Any
            // failure deletes the file and rethrows the exception to getDatabase.
            SQLiteDatabase.openOrCreateDatabase(file, password, null, null, taskCallbackHandler).close();
        } catch (Exception e) {
            deleteAndReset();
            throw e;
        }
    }

    public final SQLiteDatabase openWritableDatabase() {
        synchronized (this) {
            try {
                // getWritableDatabase triggers onCreate or onUpgrade as needed. Exceptions become
                // null so that getDatabase can fall back to migration.
                SQLiteDatabase writableDatabase = getWritableDatabase();
                return writableDatabase;
            } catch (Exception e) {
                e.printStackTrace();
                AppHelpers.logBreadcrumb("OpenDb-Failed: " + getDatabaseName() + " - " + e.getMessage());
                return null;
            }
        }
    }

    // Recreates tables of declared DAOs that are missing from the database
    public final void repairTables(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            ArrayList arrayList = new ArrayList();
            Cursor query = null;
            try {
                // Collects the names of all existing tables. A failing row is skipped, and a
                // failing query leaves the list empty, so every declared table then counts as
                // missing.
                query = sQLiteDatabase.query("sqlite_master", new String[]{"name"}, "type='table'", null, null, null, null);
                if (query != null && query.getCount() != 0) {
                    query.moveToFirst();
                    while (!query.isAfterLast()) {
                        try {
                            arrayList.add(query.getString(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        query.moveToNext();
                    }
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            HashMap<String, String> hashMap = new HashMap<>();
            Field[] fields = daoClass.getFields();
            for (Field type : fields) {
                Class cls = AbstractGenericDao.class;
                Class type2 = type.getType();
                if (cls.isAssignableFrom(type2)) {
                    try {
                        String tableName = (String) type2.getField("TABLE_NAME").get((Object) null);
                        String createSql = (String) type2.getField("SQL_CREATE").get((Object) null);
                        // When two DAOs declare the same table name, the first one's SQL_CREATE is
                        // kept.
                        if (!hashMap.containsKey(tableName)) {
                            hashMap.put(tableName, createSql);
                        }
                    } catch (IllegalAccessException e2) {
                        e2.printStackTrace();
                    } catch (NoSuchFieldException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            try {
                // All missing tables are created in one transaction; a failing CREATE is recorded,
                // and the rest are rolled back as well.
                sQLiteDatabase.beginTransaction();
                for (String tableName : hashMap.keySet()) {
                    // Matching uses String.equals, so table names must match exactly, including
                    // case.
                    if (!arrayList.contains(tableName)) {
                        sQLiteDatabase.execSQL(hashMap.get(tableName));
                        StringBuilder sb = new StringBuilder("Repaired-Table_");
                        sb.append(tableName);
                        AppHelpers.logWarningTrace(sb.toString());
                    }
                }
                sQLiteDatabase.setTransactionSuccessful();
            } catch (Exception e4) {
                AppHelpers.recordThrowable(e4);
            } finally {
                sQLiteDatabase.endTransaction();
            }
        }
    }

    public final void deleteModStatus(SQLiteDatabase sQLiteDatabase, int i) {
        // Deletes ModStatus rows whose Vorgang matches i as text, unless ModStatus was created
        // during this helper's life.
        deleteWhereEquals(sQLiteDatabase, "ModStatus", "Vorgang", PathAndStringHelpers2.concatIntString(i, ""));
    }

    public final void setColumnValue(SQLiteDatabase sQLiteDatabase, String tableName, String columnName, String value) {
        if (!createdTables.contains(tableName)) {
            String updatePrefix = "UPDATE ";
            // A null value writes the SQL NULL literal; any other value is bound as a parameter,
            // so it is passed as text.
            if (value == null) {
                sQLiteDatabase.execSQL(MiscUtilHelpers.concatFiveStrings(updatePrefix, tableName, " SET ", columnName, " = NULL"));
                return;
            }
            sQLiteDatabase.execSQL(MiscUtilHelpers.concatFiveStrings(updatePrefix, tableName, " SET ", columnName, " = ?"), new Object[]{value});
        }
    }

    public final void addColumn(SQLiteDatabase sQLiteDatabase, String tableName, String columnName, String columnType, String defaultValue) {
        if (!createdTables.contains(tableName)) {
            // The ALTER and the optional default UPDATE share one transaction, and an exception
            // propagates after rollback. For example, addColumn(db, "T", "C", "INTEGER", "0") runs
            // "ALTER TABLE T ADD COLUMN C INTEGER" and then sets C to "0" in every row.
            StringBuilder sb = new StringBuilder("ALTER TABLE ");
            sb.append(tableName);
            sb.append(" ADD COLUMN ");
            sb.append(columnName);
            sb.append(" ");
            sb.append(columnType);
            String sb2 = sb.toString();
            try {
                sQLiteDatabase.beginTransaction();
                sQLiteDatabase.execSQL(sb2);
                if (defaultValue != null) {
                    setColumnValue(sQLiteDatabase, tableName, columnName, defaultValue);
                }
                sQLiteDatabase.setTransactionSuccessful();
            } finally {
                sQLiteDatabase.endTransaction();
            }
        }
    }

    public final void addIntegerColumn(SQLiteDatabase sQLiteDatabase, String tableName, String columnName) {
        addColumn(sQLiteDatabase, tableName, columnName, "INTEGER", null);
    }

    public final void addIntegerColumnWithDefault(SQLiteDatabase sQLiteDatabase, String tableName, String columnName, Integer defaultValue) {
        // A non-null Integer becomes its decimal string, so 5 is written as "5"; null skips the
        // update.
        addColumn(sQLiteDatabase, tableName, columnName, "INTEGER", defaultValue != null ? defaultValue.toString() : null);
    }

    public final void addTextColumn(SQLiteDatabase sQLiteDatabase, String tableName, String columnName) {
        addTextColumnWithDefault(sQLiteDatabase, tableName, columnName, null);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // A newly created database gets every declared DAO table.
        createAllTables(sQLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Any version increase drops every DAO table and recreates it, discarding the stored rows;
        // equal or lower versions change nothing here.
        if (oldVersion < newVersion) {
            runSqlForAllDaos(sQLiteDatabase, "SQL_DROP");
            createAllTables(sQLiteDatabase);
        }
    }

    public final void addTextColumnWithDefault(SQLiteDatabase sQLiteDatabase, String tableName, String columnName, String defaultValue) {
        addColumn(sQLiteDatabase, tableName, columnName, "TEXT", defaultValue);
    }
}
