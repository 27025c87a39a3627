/*
 * Wraps one of three static FileAlterationObserver callbacks as a Consumer. The kind fixed at
 * construction picks the callback. accept casts its argument to FileEntry for kind 0 and to
 * FileAlterationListener otherwise, then passes it on together with the stored observer.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;

public final class FileAlterationDispatcher implements Consumer {
    public final int kind;
    public final FileAlterationObserver observer;

    public FileAlterationDispatcher(FileAlterationObserver fileAlterationObserver, int kind) {
        this.kind = kind;
        this.observer = fileAlterationObserver;
    }

    @Override
    // java.util.function.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        FileAlterationObserver fileAlterationObserver = this.observer;
        // Every kind other than 0 or 1 falls to the third callback, so kind 2 and kind -1 behave
        // the same. The object passed in must match the cast for its kind, or accept throws
        // ClassCastException.
        switch (kind) {
            case 0:
                FileAlterationObserver.a(fileAlterationObserver, (FileEntry) obj);
                return;
            case 1:
                FileAlterationObserver.b(fileAlterationObserver, (FileAlterationListener) obj);
                return;
            default:
                FileAlterationObserver.c(fileAlterationObserver, (FileAlterationListener) obj);
                return;
        }
    }
}
