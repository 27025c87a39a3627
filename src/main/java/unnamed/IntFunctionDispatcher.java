/*
 * Maps an int to an object through one of three Apache Commons IO static functions chosen by
 * variant. The instance holds nothing but that number.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class IntFunctionDispatcher implements IntFunction {
    public final int variant;

    public IntFunctionDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.variant) {
            case 0:
                return CompositeFileComparator.b(i);
            case 1:
                return FileAlterationObserver.g(i);
            // Variant 2 and any other unlisted number call FileUtils.m.
            default:
                return FileUtils.m(i);
        }
    }
}
