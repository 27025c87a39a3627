/*
 * Lets one FilenameFilter class serve two callers: mode 0 passes the target as a String to
 * FileStore's filter, and any other mode passes it as a ReplayCache to the replay cache filter.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import io.sentry.android.replay.ReplayCache;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilterAdapter implements FilenameFilter {
    public final int mode;
    public final Object target;

    /**
     * The target's type must match mode, or accept throws ClassCastException.
     */
    public FileNameFilterAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                return FileStore.a((String) target, file, name);
            default:
                return ((ReplayCache.Companion) null).a((ReplayCache) target, file, name);
        }
    }
}
