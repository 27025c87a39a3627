package de.peltevia.vivendimobil.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import net.zetetic.database.sqlcipher.SQLiteCustomFunction;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test-only shadow for the natives of net.zetetic's SQLiteConnection (SQLCipher for Android), whose
 * library libsqlcipher.so exists only for Android devices. Each native runs on the SQLite of
 * Robolectric's native runtime through the platform SQLiteConnection's own natives. That SQLite has
 * no codec: the key is accepted and the file stays plain; the SQL the app runs is unchanged.
 */
@Implements(className = "net.zetetic.database.sqlcipher.SQLiteConnection", isInAndroidSdk = false)
public class ShadowSQLCipherConnection {
    private static final PlatformConnection PLATFORM;

    static {
        DefaultNativeRuntimeLoader.injectAndLoad();
        PLATFORM = reflector(PlatformConnection.class);
    }

    @Implementation
    protected static int nativeKey(long connectionPtr, byte[] password) {
        return 0;
    }

    @Implementation
    protected static int nativeReKey(long connectionPtr, byte[] password) {
        return 0;
    }

    @Implementation
    protected static boolean nativeHasCodec() {
        return false;
    }

    @Implementation
    protected static long nativeOpen(String path, int openFlags, String label, boolean enableTrace, boolean enableProfile) {
        return PLATFORM.nativeOpen(path, openFlags, label, enableTrace, enableProfile, 0, 0);
    }

    @Implementation
    protected static void nativeClose(long connectionPtr) {
        PLATFORM.nativeClose(connectionPtr);
    }

    @Implementation
    protected static void nativeRegisterCustomFunction(long connectionPtr, SQLiteCustomFunction function) {
        throw new UnsupportedOperationException("custom SQL functions: " + function.name);
    }

    @Implementation
    protected static void nativeRegisterLocalizedCollators(long connectionPtr, String locale) {
        PLATFORM.nativeRegisterLocalizedCollators(connectionPtr, locale);
    }

    @Implementation
    protected static long nativePrepareStatement(long connectionPtr, String sql) {
        return PLATFORM.nativePrepareStatement(connectionPtr, sql);
    }

    @Implementation
    protected static void nativeFinalizeStatement(long connectionPtr, long statementPtr) {
        PLATFORM.nativeFinalizeStatement(connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeGetParameterCount(long connectionPtr, long statementPtr) {
        return PLATFORM.nativeGetParameterCount(connectionPtr, statementPtr);
    }

    @Implementation
    protected static boolean nativeIsReadOnly(long connectionPtr, long statementPtr) {
        return PLATFORM.nativeIsReadOnly(connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeGetColumnCount(long connectionPtr, long statementPtr) {
        return PLATFORM.nativeGetColumnCount(connectionPtr, statementPtr);
    }

    @Implementation
    protected static String nativeGetColumnName(long connectionPtr, long statementPtr, int index) {
        return PLATFORM.nativeGetColumnName(connectionPtr, statementPtr, index);
    }

    @Implementation
    protected static void nativeBindNull(long connectionPtr, long statementPtr, int index) {
        PLATFORM.nativeBindNull(connectionPtr, statementPtr, index);
    }

    @Implementation
    protected static void nativeBindLong(long connectionPtr, long statementPtr, int index, long value) {
        PLATFORM.nativeBindLong(connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindDouble(long connectionPtr, long statementPtr, int index, double value) {
        PLATFORM.nativeBindDouble(connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindString(long connectionPtr, long statementPtr, int index, String value) {
        PLATFORM.nativeBindString(connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeBindBlob(long connectionPtr, long statementPtr, int index, byte[] value) {
        PLATFORM.nativeBindBlob(connectionPtr, statementPtr, index, value);
    }

    @Implementation
    protected static void nativeResetStatementAndClearBindings(long connectionPtr, long statementPtr) {
        PLATFORM.nativeResetStatementAndClearBindings(connectionPtr, statementPtr);
    }

    // execute() is for statements without rows; executeRaw() also takes a statement that returns
    // rows (a PRAGMA), as the platform's isPragmaStmt flag does.
    @Implementation
    protected static void nativeExecute(long connectionPtr, long statementPtr) {
        PLATFORM.nativeExecute(connectionPtr, statementPtr, false);
    }

    @Implementation
    protected static void nativeExecuteRaw(long connectionPtr, long statementPtr) {
        PLATFORM.nativeExecute(connectionPtr, statementPtr, true);
    }

    @Implementation
    protected static long nativeExecuteForLong(long connectionPtr, long statementPtr) {
        return PLATFORM.nativeExecuteForLong(connectionPtr, statementPtr);
    }

    @Implementation
    protected static String nativeExecuteForString(long connectionPtr, long statementPtr) {
        return PLATFORM.nativeExecuteForString(connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeExecuteForBlobFileDescriptor(long connectionPtr, long statementPtr) {
        return PLATFORM.nativeExecuteForBlobFileDescriptor(connectionPtr, statementPtr);
    }

    @Implementation
    protected static int nativeExecuteForChangedRowCount(long connectionPtr, long statementPtr) {
        return PLATFORM.nativeExecuteForChangedRowCount(connectionPtr, statementPtr);
    }

    @Implementation
    protected static long nativeExecuteForLastInsertedRowId(long connectionPtr, long statementPtr) {
        return PLATFORM.nativeExecuteForLastInsertedRowId(connectionPtr, statementPtr);
    }

    @Implementation
    protected static long nativeExecuteForCursorWindow(long connectionPtr, long statementPtr, long windowPtr,
            int startPos, int requiredPos, boolean countAllRows) {
        return PLATFORM.nativeExecuteForCursorWindow(connectionPtr, statementPtr, windowPtr,
                startPos, requiredPos, countAllRows);
    }

    @Implementation
    protected static int nativeGetDbLookaside(long connectionPtr) {
        return PLATFORM.nativeGetDbLookaside(connectionPtr);
    }

    @Implementation
    protected static void nativeCancel(long connectionPtr) {
        PLATFORM.nativeCancel(connectionPtr);
    }

    @Implementation
    protected static void nativeResetCancel(long connectionPtr, boolean cancelable) {
        PLATFORM.nativeResetCancel(connectionPtr, cancelable);
    }

    /** The natives of the platform SQLiteConnection, bound to Robolectric's native runtime. */
    @ForType(className = "android.database.sqlite.SQLiteConnection")
    interface PlatformConnection {
        @Static
        long nativeOpen(String a0, int a1, String a2, boolean a3, boolean a4, int a5, int a6);

        @Static
        void nativeClose(long a0);

        @Static
        void nativeRegisterLocalizedCollators(long a0, String a1);

        @Static
        long nativePrepareStatement(long a0, String a1);

        @Static
        void nativeFinalizeStatement(long a0, long a1);

        @Static
        int nativeGetParameterCount(long a0, long a1);

        @Static
        boolean nativeIsReadOnly(long a0, long a1);

        @Static
        int nativeGetColumnCount(long a0, long a1);

        @Static
        String nativeGetColumnName(long a0, long a1, int a2);

        @Static
        void nativeBindNull(long a0, long a1, int a2);

        @Static
        void nativeBindLong(long a0, long a1, int a2, long a3);

        @Static
        void nativeBindDouble(long a0, long a1, int a2, double a3);

        @Static
        void nativeBindString(long a0, long a1, int a2, String a3);

        @Static
        void nativeBindBlob(long a0, long a1, int a2, byte[] a3);

        @Static
        void nativeResetStatementAndClearBindings(long a0, long a1);

        @Static
        void nativeExecute(long a0, long a1, boolean a2);

        @Static
        long nativeExecuteForLong(long a0, long a1);

        @Static
        String nativeExecuteForString(long a0, long a1);

        @Static
        int nativeExecuteForBlobFileDescriptor(long a0, long a1);

        @Static
        int nativeExecuteForChangedRowCount(long a0, long a1);

        @Static
        long nativeExecuteForLastInsertedRowId(long a0, long a1);

        @Static
        long nativeExecuteForCursorWindow(long a0, long a1, long a2, int a3, int a4, boolean a5);

        @Static
        int nativeGetDbLookaside(long a0);

        @Static
        void nativeCancel(long a0);

        @Static
        void nativeResetCancel(long a0, boolean a1);
    }
}
