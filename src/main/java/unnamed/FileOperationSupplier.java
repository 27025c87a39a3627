/*
 * Wraps one of two Commons IO FileUtils operations on a source and a destination file as an
 * IOBooleanSupplier, so the choice is fixed when the object is built and runs later through
 * getAsBoolean.
 */
package unnamed;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOBooleanSupplier;

public final class FileOperationSupplier implements IOBooleanSupplier {
    public final File source;
    public final File destination;
    public final int caseId;

    public FileOperationSupplier(File file, File file2, int caseId) {
        this.caseId = caseId;
        this.source = file;
        this.destination = file2;
    }

    @Override
    public final boolean getAsBoolean() {
        // Case 0 runs r, and any other case id runs q; each returns that call's boolean result.
        switch (this.caseId) {
            case 0:
                return FileUtils.r(this.source, this.destination);
            default:
                return FileUtils.q(this.source, this.destination);
        }
    }
}
