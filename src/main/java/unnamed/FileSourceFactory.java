/*
 * Produces a value from one file each time it is invoked, with kind picking the call: 0
 * FileChannelsKt.b, 1 FileStorage.a, 2 ImageSources.c, any other ImageSources.d. Every invoke
 * makes a fresh call, with no caching.
 */
package unnamed;

import androidx.datastore.core.FileStorage;

import coil.decode.ImageSources;

import io.ktor.util.cio.FileChannelsKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileSourceFactory implements Function0 {
    public final int kind;
    public final File file;

    public FileSourceFactory(File file, int i) {
        this.kind = i;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FileChannelsKt.b(this.file);
            case 1:
                return FileStorage.a(this.file);
            case 2:
                return ImageSources.c(this.file);
            default:
                return ImageSources.d(this.file);
        }
    }
}
