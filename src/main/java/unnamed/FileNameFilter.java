/*
 * A file-name filter whose kind picks one of two Crashlytics persistence checks: kind 0 defers to
 * CrashlyticsReportPersistence.a and any other kind to CrashlyticsReportPersistence.b, passing the
 * directory and name through unchanged.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int bitMaskValues) {
        this.kind = bitMaskValues;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.a(file, str);
            default:
                return CrashlyticsReportPersistence.b(file, str);
        }
    }
}
