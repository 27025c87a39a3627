/*
 * Adapts a FileUtils helper to a Consumer. The constructor captures a recursion flag, a result
 * list, a filename filter, a directory and a subdirectory list. accept passes all of them,
 * together with each received File, to FileUtils.g.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.io.FileUtils;

public final class FileFilterConsumer implements Consumer {
    public final boolean recursive;
    public final List results;
    public final FilenameFilter filter;
    public final File directory;
    public final List subdirectories;

    public FileFilterConsumer(boolean z, ArrayList arrayList, FilenameFilter filenameFilter, File file, List list) {
        this.recursive = z;
        this.results = arrayList;
        this.filter = filenameFilter;
        this.directory = file;
        this.subdirectories = list;
    }

    @Override
    public final void accept(Object obj) {
        List list = this.subdirectories;
        // Any element that is not a File throws ClassCastException here.
        File file = (File) obj;
        FileUtils.g(this.recursive, this.results, this.filter, this.directory, list, file);
    }
}
