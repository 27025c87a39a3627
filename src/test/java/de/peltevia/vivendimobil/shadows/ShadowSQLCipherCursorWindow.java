package de.peltevia.vivendimobil.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test-only shadow for the natives of net.zetetic's CursorWindow: the rows a query returns are held
 * by the platform CursorWindow natives of Robolectric's native runtime, which
 * ShadowSQLCipherConnection fills.
 */
@Implements(className = "net.zetetic.database.CursorWindow", isInAndroidSdk = false)
public class ShadowSQLCipherCursorWindow {
    private static final PlatformCursorWindow PLATFORM;

    static {
        DefaultNativeRuntimeLoader.injectAndLoad();
        PLATFORM = reflector(PlatformCursorWindow.class);
    }

    @Implementation
    protected static long nativeCreate(String name, int cursorWindowSize) {
        return PLATFORM.nativeCreate(name, cursorWindowSize);
    }

    @Implementation
    protected static void nativeDispose(long windowPtr) {
        PLATFORM.nativeDispose(windowPtr);
    }

    @Implementation
    protected static void nativeClear(long windowPtr) {
        PLATFORM.nativeClear(windowPtr);
    }

    @Implementation
    protected static int nativeGetNumRows(long windowPtr) {
        return PLATFORM.nativeGetNumRows(windowPtr);
    }

    @Implementation
    protected static boolean nativeSetNumColumns(long windowPtr, int columnNum) {
        return PLATFORM.nativeSetNumColumns(windowPtr, columnNum);
    }

    @Implementation
    protected static boolean nativeAllocRow(long windowPtr) {
        return PLATFORM.nativeAllocRow(windowPtr);
    }

    @Implementation
    protected static void nativeFreeLastRow(long windowPtr) {
        PLATFORM.nativeFreeLastRow(windowPtr);
    }

    @Implementation
    protected static int nativeGetType(long windowPtr, int row, int column) {
        return PLATFORM.nativeGetType(windowPtr, row, column);
    }

    @Implementation
    protected static byte[] nativeGetBlob(long windowPtr, int row, int column) {
        return PLATFORM.nativeGetBlob(windowPtr, row, column);
    }

    @Implementation
    protected static String nativeGetString(long windowPtr, int row, int column) {
        return PLATFORM.nativeGetString(windowPtr, row, column);
    }

    @Implementation
    protected static long nativeGetLong(long windowPtr, int row, int column) {
        return PLATFORM.nativeGetLong(windowPtr, row, column);
    }

    @Implementation
    protected static double nativeGetDouble(long windowPtr, int row, int column) {
        return PLATFORM.nativeGetDouble(windowPtr, row, column);
    }

    @Implementation
    protected static boolean nativePutBlob(long windowPtr, byte[] value, int row, int column) {
        return PLATFORM.nativePutBlob(windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutString(long windowPtr, String value, int row, int column) {
        return PLATFORM.nativePutString(windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutLong(long windowPtr, long value, int row, int column) {
        return PLATFORM.nativePutLong(windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutDouble(long windowPtr, double value, int row, int column) {
        return PLATFORM.nativePutDouble(windowPtr, value, row, column);
    }

    @Implementation
    protected static boolean nativePutNull(long windowPtr, int row, int column) {
        return PLATFORM.nativePutNull(windowPtr, row, column);
    }

    @Implementation
    protected static String nativeGetName(long windowPtr) {
        return PLATFORM.nativeGetName(windowPtr);
    }

    /** The natives of the platform CursorWindow, bound to Robolectric's native runtime. */
    @ForType(className = "android.database.CursorWindow")
    interface PlatformCursorWindow {
        @Static
        long nativeCreate(String a0, int a1);

        @Static
        void nativeDispose(long a0);

        @Static
        String nativeGetName(long a0);

        @Static
        byte[] nativeGetBlob(long a0, int a1, int a2);

        @Static
        String nativeGetString(long a0, int a1, int a2);

        @Static
        boolean nativePutBlob(long a0, byte[] a1, int a2, int a3);

        @Static
        boolean nativePutString(long a0, String a1, int a2, int a3);

        @Static
        void nativeClear(long a0);

        @Static
        int nativeGetNumRows(long a0);

        @Static
        boolean nativeSetNumColumns(long a0, int a1);

        @Static
        boolean nativeAllocRow(long a0);

        @Static
        void nativeFreeLastRow(long a0);

        @Static
        int nativeGetType(long a0, int a1, int a2);

        @Static
        long nativeGetLong(long a0, int a1, int a2);

        @Static
        double nativeGetDouble(long a0, int a1, int a2);

        @Static
        boolean nativePutLong(long a0, long a1, int a2, int a3);

        @Static
        boolean nativePutDouble(long a0, double a1, int a2, int a3);

        @Static
        boolean nativePutNull(long a0, int a1, int a2);
    }
}
