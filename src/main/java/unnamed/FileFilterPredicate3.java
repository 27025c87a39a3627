/*
 * Predicate holding a directory, a name pattern and a kind. test casts its argument to
 * IOFileFilter and passes it, with the two stored values, to AndFileFilter.a when kind is 0 and to
 * OrFileFilter.c otherwise.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;

public final class FileFilterPredicate3 implements Predicate {
	public final int kind;
	public final File directory;
	public final String namePattern;

	public FileFilterPredicate3(File file, int n, String string) {
		this.kind = n;
		this.directory = file;
		this.namePattern = string;
	}

	@Override
	public final boolean test(Object object) {
		switch (this.kind) {
			case 0: {
				IOFileFilter filter = (IOFileFilter)object;
				return AndFileFilter.a(this.directory, this.namePattern, filter);
			}
			// Every kind other than 0 takes this branch, negative ones included.
			default: {
				IOFileFilter filter = (IOFileFilter)object;
				return OrFileFilter.c(this.directory, this.namePattern, filter);
			}
		}
	}
}
