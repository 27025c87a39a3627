/*
 * Adapts many two-argument file operations to the IOBiFunction interface and picks one by the kind
 * passed to the constructor. apply casts both arguments to the types that operation expects and
 * returns its result, boxing boolean results such as isSameFile. A mismatched argument type fails
 * with ClassCastException before any file is touched. Any IOException from the underlying call
 * reaches the caller unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.UserPrincipal;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOBiFunction;

public final class FilesIoFunction implements IOBiFunction {
    public final int kind;

    public FilesIoFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) throws IOException {
        switch (this.kind) {
            case 0:
                // Kind 0 is the only one that goes to FileUtils, and its second argument is cast
                // to IOException rather than to a path or option.
                return FileUtils.c((Path) first, (IOException) second);
            case 1:
                return Files.setOwner((Path) first, (UserPrincipal) second);
            case 2:
                // Varargs parameters such as FileAttribute[] arrive as a single prebuilt array in
                // the second argument.
                return Files.createDirectories((Path) first, (FileAttribute[]) second);
            case 3:
                return Files.createLink((Path) first, (Path) second);
            case 4:
                return Files.copy((Path) first, (OutputStream) second);
            case 5:
                return Files.newBufferedReader((Path) first, (Charset) second);
            case 6:
                return Files.newDirectoryStream((Path) first, (DirectoryStream.Filter) second);
            case 7:
                return Files.getPosixFilePermissions((Path) first, (LinkOption[]) second);
            case 8:
                return Files.newDirectoryStream((Path) first, (String) second);
            case 9:
                return Files.setLastModifiedTime((Path) first, (FileTime) second);
            case 10:
                return Files.getOwner((Path) first, (LinkOption[]) second);
            case 11:
                return Files.readAllLines((Path) first, (Charset) second);
            case 12:
                // Files.lines and Files.walk (kind 18) return lazily filled streams that keep the
                // file or directory open, so whoever receives the result must close it.
                return Files.lines((Path) first, (Charset) second);
            case 13:
                return Files.newByteChannel((Path) first, (OpenOption[]) second);
            case 14:
                return Files.createDirectory((Path) first, (FileAttribute[]) second);
            case 15:
                return Files.setPosixFilePermissions((Path) first, (Set) second);
            case 16:
                return Files.createFile((Path) first, (FileAttribute[]) second);
            case 17:
                return Files.newInputStream((Path) first, (OpenOption[]) second);
            case 18:
                return Files.walk((Path) first, (FileVisitOption[]) second);
            case 19:
                // Here the first argument is a String name prefix, not a Path, and the directory
                // is created in the default temporary location.
                return Files.createTempDirectory((String) first, (FileAttribute[]) second);
            case 20:
                return Files.isSameFile((Path) first, (Path) second);
            case 21:
                return Files.getLastModifiedTime((Path) first, (LinkOption[]) second);
            case 22:
                return Files.newBufferedWriter((Path) first, (OpenOption[]) second);
            case 23:
                return Files.newOutputStream((Path) first, (OpenOption[]) second);
            default:
                // Any kind not listed above, including negatives or values above 23, ends here and
                // expects a Path and a FileVisitor.
                return Files.walkFileTree((Path) first, (FileVisitor) second);
        }
    }
}
