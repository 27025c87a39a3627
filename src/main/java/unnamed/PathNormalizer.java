/*
 * A UnaryOperator over Path that passes each input to PathUtils.c and returns the result. Any
 * input that is not a Path throws ClassCastException.
 */
package unnamed;

import java.nio.file.Path;
import java.util.function.UnaryOperator;

import org.apache.commons.io.file.PathUtils;

public final class PathNormalizer implements UnaryOperator {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return PathUtils.c((Path) obj);
    }
}
