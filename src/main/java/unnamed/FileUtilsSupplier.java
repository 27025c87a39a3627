/*
 * Turns a file and a selector index into a commons-io IOSupplier and IOLongSupplier, so one object
 * can hold back a FileUtils call on that file until get or getAsLong runs.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOLongSupplier;
import org.apache.commons.io.function.IOSupplier;

public final class FileUtilsSupplier implements IOSupplier, IOLongSupplier {
   public final int index;
   public final File file;

   public FileUtilsSupplier(File file, int index) {
      this.index = index;
      this.file = file;
   }

   @Override
   public Object get() throws IOException {
      int index = this.index;
      File file = this.file;
      // Indexes 0 and 2 each pick their own call; every other value, 1 included, goes to the
      // default branch.
      switch (index) {
         case 0:
            return FileUtils.h(file);
         case 2:
            return FileUtils.d(file);
         default:
            return FileUtils.o(file);
      }
   }

   @Override
   public long getAsLong() throws IOException {
      int index = this.index;
      File file = this.file;
      // Here only index 1 picks a different call, and 0 and 2 use the default, so one index can
      // lead to unrelated calls in the two methods.
      switch (index) {
         case 1:
            return FileUtils.i(file);
         default:
            return FileUtils.f(file);
      }
   }
}
