/*
 * Maps a Path to its file name string through Commons IO PathUtils, as a Function that can also be
 * serialized.
 */
package unnamed;

import java.io.Serializable;
import java.nio.file.Path;
import java.util.function.Function;

import org.apache.commons.io.file.PathUtils;

public final class PathFileNameFunction implements Function, Serializable {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return PathUtils.getFileNameString((Path) obj);
    }
}
