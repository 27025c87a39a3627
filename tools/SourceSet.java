import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Lays out the sources that the build compiles: every file of src/main/java, less the files that
 * build-excluded.txt names (one path under src/main/java a line, then a tab and the reason), as hard
 * links under BUILDDIR/build-src. With ALL=true the list is ignored and everything is compiled, to see
 * every error at once; with ONLY (comma-separated path prefixes under src/main/java) just those files are
 * compiled, the list ignored, to work on one area (an entry @FILE: the prefixes FILE lists, one a line). Run by exec-maven-plugin in generate-sources with the
 * JDK's source launcher.
 *
 * usage: java tools/SourceSet.java BASEDIR BUILDDIR ALL [ONLY]
 */
public class SourceSet {
  public static void main(String[] a) throws IOException {
    Path base = Paths.get(a[0]), src = base.resolve("src/main/java"), out = Paths.get(a[1]).resolve("build-src");
    boolean all = Boolean.parseBoolean(a[2]);
    List<String> only = a.length > 3 && !a[3].isBlank() && !a[3].equals("none") ? new ArrayList<>() : null;
    // an entry @FILE stands for the prefixes that FILE lists, one a line (for lists too long for a command line)
    if (only != null) for (String p : a[3].strip().split("\\s*,\\s*")) {
      if (p.startsWith("@")) Files.readAllLines(Paths.get(p.substring(1))).stream().map(String::strip).filter(l -> !l.isEmpty()).forEach(only::add);
      else only.add(p);
    }
    Set<String> excluded = new HashSet<>();
    Path list = base.resolve("build-excluded.txt");
    if (!all && only == null && Files.exists(list)) {
      for (String line : Files.readAllLines(list)) {
        if (line.isBlank() || line.startsWith("#")) continue;
        excluded.add(line.split("\t", 2)[0].trim());
      }
    }
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    int in = 0, left = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (excluded.contains(rel) || only != null && only.stream().noneMatch(rel::startsWith)) { left++; continue; }
        Path dest = out.resolve(rel);
        Files.createDirectories(dest.getParent());
        try {
          Files.createLink(dest, p);
        } catch (IOException | UnsupportedOperationException e) {
          Files.copy(p, dest);
        }
        in++;
      }
    }
    System.out.printf("source-set: %d files in the build, %d left out by build-excluded.txt%s%n", in, left,
        all ? " (build.all: the list ignored)" : only != null ? " (build.only " + only + ")" : "");
  }
}
