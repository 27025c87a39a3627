/*
 * Process-wide mutable flags and a shared pending-item set, with no synchronization.
 */
package unnamed;

import androidx.collection.ArraySet;

public final class GlobalFlags {
    public static final ArraySet pendingItems = new ArraySet();
    public static boolean isEnabled = false;
    public static boolean isReady;
    public static int logLevel = 1;
}
