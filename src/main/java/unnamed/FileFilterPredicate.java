/*
 * Predicate that tests each IOFileFilter it receives against one fixed path and its file
 * attributes, passing all three to AndFileFilter.b for variant 0 and to OrFileFilter.a for any
 * other variant.
 */
package unnamed;

import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;

public final class FileFilterPredicate implements Predicate {
    public final int variant;
    public final Path path;
    public final BasicFileAttributes attributes;

    public FileFilterPredicate(Path path, BasicFileAttributes basicFileAttributes, int i) {
        this.variant = i;
        this.path = path;
        this.attributes = basicFileAttributes;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                return AndFileFilter.b(this.path, this.attributes, (IOFileFilter) obj);
            default:
                return OrFileFilter.a(this.path, this.attributes, (IOFileFilter) obj);
        }
    }
}
