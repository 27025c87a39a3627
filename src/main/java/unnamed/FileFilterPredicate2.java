/*
 * Adapts a fixed File and a kind number to java.util.function.Predicate: test casts its argument
 * according to filterKind and passes it, together with the file, to one of three static helpers.
 * Kinds 0 and 1 expect an IOFileFilter and any other kind expects a String, so a mismatched
 * argument throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.filefilter.WildcardFilter;

public final class FileFilterPredicate2 implements Predicate {
    public final int filterKind;
    public final File directory;

    public FileFilterPredicate2(File file, int kind) {
        this.filterKind = kind;
        this.directory = file;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.filterKind;
        File dir = this.directory;
        switch (kind) {
            case 0:
                return AndFileFilter.c(dir, (IOFileFilter) obj);
            case 1:
                return OrFileFilter.b(dir, (IOFileFilter) obj);
            default:
                return WildcardFilter.c(dir, (String) obj);
        }
    }
}
