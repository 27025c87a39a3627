/*
 * Wraps one of two write operations on an in-memory file system as a one-argument function that
 * receives the bytes to write to a fixed path.
 */
package unnamed;

import de.daldaro.core.mobile.filesystem.InMemoryFileSystem;

import kotlin.jvm.functions.Function1;

import okio.Path;

public final class FileWriteAction implements Function1 {
    public final int mode;
    public final InMemoryFileSystem fileSystem;
    public final Path path;

    public FileWriteAction(InMemoryFileSystem inMemoryFileSystem, Path path, int i) {
        this.mode = i;
        this.fileSystem = inMemoryFileSystem;
        this.path = path;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Path path = this.path;
        InMemoryFileSystem inMemoryFileSystem = this.fileSystem;
        byte[] bytes = (byte[]) obj;
        // Mode 0 writes the bytes through writeSinkBytes, and any other mode, such as 1, appends
        // them through appendSinkBytes; both target the same stored path and file system.
        switch (i) {
            case 0:
                return InMemoryFileSystem.writeSinkBytes(inMemoryFileSystem, path, bytes);
            default:
                return InMemoryFileSystem.appendSinkBytes(inMemoryFileSystem, path, bytes);
        }
    }
}
