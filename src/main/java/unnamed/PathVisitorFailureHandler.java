/*
 * Adapts a SimplePathVisitor to a two-argument IO function that takes a Path and the IOException
 * raised for it. It returns the result of SimplePathVisitor.b for mode 0 and of
 * SimplePathVisitor.a for any other mode.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Path;

import org.apache.commons.io.file.SimplePathVisitor;
import org.apache.commons.io.function.IOBiFunction;

public final class PathVisitorFailureHandler implements IOBiFunction {

    public final int mode;

    public final SimplePathVisitor visitor;

    @Override // org.apache.commons.io.function.IOBiFunction
    public final Object apply(Object obj, Object obj2) throws IOException {
        int i = this.mode;
        SimplePathVisitor simplePathVisitor = this.visitor;
        // Arguments of other types throw ClassCastException before any helper runs; an IOException
        // thrown by the helper passes straight to the caller.
        Path path = (Path) obj;
        IOException iOException = (IOException) obj2;
        switch (i) {
            case 0:
                return SimplePathVisitor.b(simplePathVisitor, path, iOException);
            default:
                return SimplePathVisitor.a(simplePathVisitor, path, iOException);
        }
    }

    public PathVisitorFailureHandler(SimplePathVisitor simplePathVisitor, int i) {
        this.mode = i;
        this.visitor = simplePathVisitor;
    }
}
