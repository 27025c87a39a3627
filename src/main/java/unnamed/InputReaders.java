/*
 * Static helpers: read hands a read into bArr straight to MediaParser.InputReader, and
 * asInputReader casts any object to that interface.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

public abstract class InputReaders {

    public static int read(MediaParser.InputReader inputReader, byte[] bArr, int offset, int length) throws IOException {
        return inputReader.read(bArr, offset, length);
    }

    public static MediaParser.InputReader asInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }
}
