/*
 * Wraps a FileInputStream and reports bytes read to a DatabaseUploadTask in batches instead of per
 * byte. Only single-byte read is overridden; InputStream's array reads call it once per byte, so
 * they are counted too. The other overrides delegate to the wrapped stream.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ThresholdInputStream extends InputStream {
    public long count;
    public final FileInputStream stream;
    public final DatabaseUploadTask listener;
    public final long threshold;

    public ThresholdInputStream(FileInputStream in, DatabaseUploadTask onProgressUpdate) {
        this.stream = in;
        this.listener = onProgressUpdate;

        // 262144 bytes; a report fires once the count goes past this.
        threshold = 1024 * 256;
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public synchronized void mark(int limit) {
        this.stream.mark(limit);
    }

    @Override
    public boolean markSupported() {
        // A FileInputStream reports false here, so mark has no effect and reset throws
        // IOException.
        return this.stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        int value = this.stream.read();

        // Progress counter
        if (value >= 0) this.count++;

        // Threshold (to limit to trigger rate)
        if (this.count > this.threshold || value == -1) {
            this.listener.addProgress(count);
            this.count = 0;
        }

        return value;
    }

    @Override
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

}
