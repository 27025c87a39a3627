/*
 * Adapts a pair of IOFileFilter objects into an IOFunction over File. It hands both filters and
 * the incoming file to one of two FileUtils static helpers, chosen by kind.
 */
package unnamed;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOFunction;

public final class FileFilterFunction implements IOFunction {
    public final int kind;
    public final IOFileFilter filter;
    public final IOFileFilter otherFilter;

    public FileFilterFunction(IOFileFilter iOFileFilter, IOFileFilter iOFileFilter2, int i) {
        this.kind = i;
        this.filter = iOFileFilter;
        this.otherFilter = iOFileFilter2;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) {
        // Kind 0 selects the first helper and any other value the second; an input that is not a
        // File fails on the cast.
        switch (this.kind) {
            case 0:
                return FileUtils.u(this.filter, this.otherFilter, (File) obj);
            default:
                return FileUtils.s(this.filter, this.otherFilter, (File) obj);
        }
    }
}
