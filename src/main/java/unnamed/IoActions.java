/*
 * Wraps eleven Commons IO and NIO file and stream actions as one IOConsumer. The selector passed
 * at construction chooses which action accept applies to its argument, and the argument is cast to
 * the type that branch needs.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.Erase;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class IoActions implements IOConsumer {
    public final int classId;

    public IoActions(int i) {
        this.classId = i;
    }

    @Override
    public final void accept(Object obj) throws IOException {
        // A mismatched argument fails with a ClassCastException, and selectors outside 0 to 9
        // reach the default branch.
        switch (this.classId) {
            case 0:
                // Only schedules the file or directory for deletion when the JVM exits; nothing is
                // removed now.
                FileUtils.forceDeleteOnExit((File) obj);
                return;
            case 1:
                FileUtils.e((File) obj);
                return;
            case 2:
                // Unlike the scheduled deletion in case 0, this removes the path at once and
                // throws NoSuchFileException if it doesn't exist.
                Files.delete((Path) obj);
                return;
            case 3:
                ((Writer) obj).close();
                return;
            case 4:
                ((Writer) obj).flush();
                return;
            case 5:
                IOConsumer.b(obj);
                return;
            case 6:
                IOUtils.close((Closeable) obj);
                return;
            case 7:
                IOUtils.c((ThresholdingOutputStream) obj);
                return;
            case 8:
                ((ObservableInputStream.Observer) obj).finished();
                return;
            case 9:
                ((ObservableInputStream.Observer) obj).closed();
                return;
            default:
                // Treats the argument itself as the exception and hands it to Erase.rethrow, so
                // the consumed value must be an IOException.
                Erase.rethrow((IOException) obj);
                return;
        }
    }
}
