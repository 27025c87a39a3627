import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build steps that Maven has no plugin for. Run with the JDK's source launcher
 * (java tools/AndroidRes.java ...) by exec-maven-plugin in generate-sources; needs only a JDK
 * and Debian's aapt.
 *
 * <ol>
 *   <li>Unpacks every AAR named in target/aar-main.txt / target/aar-test.txt (written by
 *       dependency:build-classpath -DincludeTypes=aar) to target/aar/NAME/ (skipped when up to date).
 *   <li>Extracts each AAR's classes.jar and libs/*.jar into target/classes (main) or
 *       target/test-classes (test-only AARs): the output directory leads the class path of
 *       kotlinc, javac and surefire, so all three see the AAR classes.
 *   <li>Rewrites AAPT2-only syntax in AAR res/values so Debian's aapt 10 (AAPT1) accepts it:
 *       {@code <id name=.../>} -> {@code <item type="id" .../>}; {@code <macro>} definitions are
 *       inlined where {@code @macro/x} is used; duplicate attrs inside one declare-styleable dropped,
 *       {@code format} dropped from android: attrs in a styleable; {@code <dimen>30%</dimen>} gets
 *       {@code format="fraction"}; {@code "@id/x"} in layouts and
 *       other non-values XML becomes {@code "@+id/x"} (AAPT1 has no forward id references).
 *   <li>Drops what the framework aapt links against (FRAMEWORK; Debian's framework-res.apk is API 29)
 *       lacks, judged by aapt's own dumps of it: a res dir qualified -vNN above its API level that names an
 *       android: resource it does not define (material's color-v31, values-v31, values-v34:
 *       {@code @android:color/system_*}, {@code android:lStar}); and elsewhere a styleable entry, a style
 *       item or an XML attribute naming an android: attr it does not define (core's
 *       {@code <attr name="android:lStar"/>} in ColorStateListItem). The R index of a dropped styleable
 *       entry S_android_X points at the library's own S_X (what the library reads when the platform has
 *       no android:X).
 *   <li>Runs aapt once over app res + all AAR res: R.java for the app package, resources.ap_
 *       (Robolectric's android_resource_apk) and the final R.txt; then an R class for every AAR
 *       package holding just the symbols of that AAR's R.txt with the final ids. Skipped when no
 *       input changed (fingerprint in target/aapt/.inputs).
 * </ol>
 *
 * usage: AndroidRes BASEDIR BUILDDIR FRAMEWORK APP_PACKAGE   (FRAMEWORK: framework-res.apk or an android-all jar)
 */
public class AndroidRes {
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern ID_REF = Pattern.compile("=\"@id/");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
  // for linking against an older framework (Debian's framework-res.apk is API 29)
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
  static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
  /** @android:type/name, ?android:attr/name, android:name="...", name="android:name" */
  static final Pattern ANDROID_REF = Pattern.compile("@\\*?android:([a-z-]+)/([A-Za-z0-9_.]+)"
      + "|\\?\\*?android:(?:attr/)?([A-Za-z0-9_.]+)|\\bandroid:([A-Za-z0-9_]+)=\"|name=\"android:([A-Za-z0-9_]+)\"");
  static final Pattern FW_SPEC = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+/[A-Za-z0-9_.]+):");
  static final Pattern DROPPED_INDEX = Pattern.compile("(.+)_android_([A-Za-z0-9]+)");
  static final Pattern FW_SDK = Pattern.compile("sdkVersion:'(\\d+)'");
  /** API level of the framework aapt links against, and the android: resources it defines ("attr/lStar"). */
  static int fwApi = Integer.MAX_VALUE;
  static Set<String> fwRes;
  /** what the rewrites dropped, for the log */
  static SortedMap<String, Integer> dropped = new TreeMap<>();
  static long fixNanos;

  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]), out = Paths.get(a[1]), fw = Paths.get(a[2]);
    String appPkg = a[3];
    long t0 = System.nanoTime();
    Path aarRoot = out.resolve("aar"), gen = out.resolve("generated-sources/r"), aaptOut = out.resolve("aapt");
    Files.createDirectories(aarRoot);
    Files.createDirectories(aaptOut);
    List<Path> resDirs = new ArrayList<>();
    SortedMap<String, List<Path>> pkgs = new TreeMap<>();  // AAR package -> its R.txt file(s)
    int unpacked = 0, total = 0;
    Path tool = base.resolve("tools/AndroidRes.java");
    String doneKey = fw + " " + Files.size(fw) + " " + Files.getLastModifiedTime(fw).toMillis()
        + (Files.exists(tool) ? " " + Files.getLastModifiedTime(tool).toMillis() : "");
    for (String kind : List.of("main", "test")) {
      Path list = out.resolve("aar-" + kind + ".txt");
      if (!Files.exists(list)) continue;
      Path classes = out.resolve(kind.equals("main") ? "classes" : "test-classes");
      Files.createDirectories(classes);
      for (String f : Files.readString(list).trim().split(File.pathSeparator)) {
        if (f.isBlank()) continue;
        Path aar = Paths.get(f);
        total++;
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = aarRoot.resolve(name), done = dir.resolve(".done");
        // re-unpack when the AAR, this tool (its rewrites) or the framework changed
        if (!Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) < 0
            || !Files.readString(done).equals(doneKey)) {
          if (fwRes == null) loadFramework(fw);
          deleteTree(dir);
          unpackAar(aar, dir, classes);
          long f0 = System.nanoTime();
          fixValues(dir.resolve("res"));
          fixNanos += System.nanoTime() - f0;
          Files.writeString(done, doneKey);
          Files.setLastModifiedTime(done, FileTime.fromMillis(System.currentTimeMillis()));
          unpacked++;
        }
        if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        Path manifest = dir.resolve("AndroidManifest.xml"), rtxt = dir.resolve("R.txt");
        if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
          Matcher m = PACKAGE.matcher(Files.readString(manifest));
          if (m.find() && !m.group(1).equals(appPkg)) pkgs.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
        }
      }
    }
    if (!dropped.isEmpty()) System.out.println("android-res: dropped for the API " + fwApi + " framework: " + dropped);
    long t1 = System.nanoTime();
    Path apk = aaptOut.resolve("resources.ap_"), stampFile = aaptOut.resolve(".inputs");
    String stamp = fingerprint(base, fw, resDirs, pkgs);
    if (Files.exists(apk) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
      System.out.printf("android-res: %d AARs, resources up to date (unpack check %d ms)%n", total, (t1 - t0) / 1_000_000);
      return;
    }
    Files.deleteIfExists(stampFile);
    deleteTree(gen);
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-m", "-J", gen.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", fw.toString(), "--custom-package", appPkg,
        "--output-text-symbols", aaptOut.toString(), "-F", apk.toString()));
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // first -S wins: the app's res, then the libraries
    cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    long t2 = System.nanoTime();
    if (rc != 0) { System.err.println("aapt failed: exit " + rc); System.exit(rc); }
    // R for each AAR package: only the symbols its R.txt lists, with the final ids of the app table
    // (aapt --extra-packages would copy the whole app R into every package: 34 x 2 MB of source here)
    if (fwRes == null) loadFramework(fw);
    Map<String, String> fin = new HashMap<>();
    for (String line : Files.readAllLines(aaptOut.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) fin.put(f[0] + " " + f[1] + " " + f[2], f[3]);
    }
    int missing = 0;
    SortedSet<String> missingSyms = new TreeSet<>();
    for (Map.Entry<String, List<Path>> e : pkgs.entrySet()) {
      // a package whose R class the source tree holds keeps that class: no second R for it
      if (Files.exists(base.resolve("src/main/java").resolve(e.getKey().replace('.', '/')).resolve("R.java"))) continue;
      SortedMap<String, SortedMap<String, String>> byType = new TreeMap<>();
      for (Path rtxt : e.getValue()) {
        for (String line : Files.readAllLines(rtxt)) {
          String[] f = line.split(" ", 4);
          if (f.length < 4) continue;
          String v = fin.get(f[0] + " " + f[1] + " " + f[2]);
          // index of a styleable entry android:X that was dropped (the framework lacks X): point it at the
          // library's own X in the same styleable when there is one (ColorStateListItem_android_lStar ->
          // ColorStateListItem_lStar), which is what the library reads when the platform has no android:X
          Matcher dm = DROPPED_INDEX.matcher(f[2]);
          if (v == null && f[1].equals("styleable") && f[0].equals("int") && dm.matches()
              && !fwRes.contains("attr/" + dm.group(2))) {
            v = fin.get("int styleable " + dm.group(1) + "_" + dm.group(2));
            // no such twin: the AAR's placeholder index below may alias another entry of the styleable
            if (v == null) System.err.println("android-res: WARNING: R.styleable." + f[2] + " names a dropped framework attr"
                + " and " + dm.group(1) + " has no " + dm.group(2) + " of its own; its index " + f[3] + " is a placeholder");
          }
          if (v == null) { missing++; v = f[3]; missingSyms.add(f[0] + " " + f[1] + " " + f[2]); }
          String decl = f[0].equals("int[]")
              ? "public static final int[] " + f[2] + " = " + v.replace("{", "{").replace("}", "}") + ";"
              : "public static final int " + f[2] + " = " + v + ";";
          byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2] + (f[0].equals("int[]") ? "[]" : ""), decl);
        }
      }
      StringBuilder sb = new StringBuilder("/* generated by tools/AndroidRes.java from R.txt + final ids */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, SortedMap<String, String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String d : t.getValue().values()) sb.append("    ").append(d).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path rj = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(rj.getParent());
      Files.writeString(rj, sb.toString());
    }
    Files.write(aaptOut.resolve("missing-symbols.txt"), missingSyms);
    Files.writeString(stampFile, stamp);
    long t3 = System.nanoTime();
    System.out.printf("android-res: %d AARs (%d unpacked now), %d res dirs, %d library R classes%s; unpack %d ms (rewrites %d ms), aapt %d ms, R %d ms%n",
        total, unpacked, resDirs.size(), pkgs.size(), missing > 0 ? " (" + missing + " symbols not in the app table)" : "",
        (t1 - t0) / 1_000_000, fixNanos / 1_000_000, (t2 - t1) / 1_000_000, (t3 - t2) / 1_000_000);
  }

  /** Everything aapt reads: app res/assets/manifest (path, size, mtime), the AAR res dirs, the framework jar, this tool. */
  static String fingerprint(Path base, Path fw, List<Path> resDirs, Map<String, List<Path>> pkgs) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (Path root : List.of(base.resolve("src/main/res"), base.resolve("src/main/assets"),
        base.resolve("src/main/AndroidManifest.xml"), base.resolve("tools/AndroidRes.java"), fw)) {
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path x : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
          sb.append(x).append(' ').append(Files.size(x)).append(' ').append(Files.getLastModifiedTime(x).toMillis()).append('\n');
      }
    }
    for (Path r : resDirs) sb.append(r).append(' ').append(Files.getLastModifiedTime(r.resolveSibling(".done")).toMillis()).append('\n');
    sb.append(pkgs.keySet()).append('\n');
    return sb.toString();
  }

  static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        boolean keep = n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.equals("classes.jar")
            || n.startsWith("res/") || n.startsWith("assets/") || (n.startsWith("libs/") && n.endsWith(".jar"));
        if (!keep) continue;
        Path target = dir.resolve(n).normalize();
        if (!target.startsWith(dir)) throw new IOException("bad entry " + n);
        Files.createDirectories(target.getParent());
        try (InputStream in = z.getInputStream(e)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
        if (n.equals("classes.jar") || n.startsWith("libs/")) extractJar(target, classes, dir.getFileName().toString());
      }
    }
  }

  static void extractJar(Path jar, Path dest, String aarName) throws IOException {
    try (ZipFile z = new ZipFile(jar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || n.startsWith("META-INF/versions/")) continue;
        // AARs share Kotlin module file names (META-INF/library_release.kotlin_module): one each, or kotlinc
        // loses the top-level functions of all but the last
        if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = "META-INF/" + aarName + "-" + n.substring(9);
        Path target = dest.resolve(n).normalize();
        if (!target.startsWith(dest)) throw new IOException("bad entry " + n);
        Files.createDirectories(target.getParent());
        try (InputStream in = z.getInputStream(e)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
      }
    }
  }

  /** Make AAPT2-era values XML digestible for AAPT1. */
  static void fixValues(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    // res dirs for a newer platform than the framework we link against (values-v31, color-v31, ...) that
    // name an android: resource this framework lacks (@android:color/system_neutral1_600, android:lStar)
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
        if (!m.find() || Integer.parseInt(m.group(1)) <= fwApi) continue;
        String unknown = firstUnknownRef(d);
        if (unknown != null) {
          deleteTree(d);
          count("dir " + res.getParent().getFileName() + "/" + d.getFileName() + " (" + unknown + ")");
        }
      }
    }
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> texts = new LinkedHashMap<>();
    for (Path x : xmls) {
      String t = Files.readString(x, StandardCharsets.UTF_8);
      String orig = t;
      if (x.getParent().getFileName().toString().startsWith("values")) {
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        t = MACRO.matcher(t).replaceAll("");
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // <dimen>30%</dimen>: aapt1 needs the explicit fraction format
        t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        t = dedupeStyleableAttrs(t);
        // style items setting a framework attr the framework does not have (<item name="android:lStar">)
        t = dropUnknown(ANDROID_ITEM, t, "attr", "style item android:");
      } else {
        // aapt1 has no forward references to ids declared later in the same file: declare on use
        t = ID_REF.matcher(t).replaceAll("=\"@+id/");
        // android:lStar="..." in a color/drawable/layout XML
        t = dropUnknown(ANDROID_XML_ATTR, t, "attr", "xml attribute android:");
      }
      texts.put(x, t);
      if (!t.equals(orig)) Files.writeString(x, t, StandardCharsets.UTF_8);
    }
    if (macros.isEmpty()) return;
    for (Map.Entry<Path, String> e : texts.entrySet()) {
      String t = e.getValue();
      if (!t.contains("@macro/")) continue;
      StringBuffer sb = new StringBuffer();
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
      while (m.find()) {
        String v = resolveMacro(m.group(1), macros, 0);
        m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
      }
      m.appendTail(sb);
      Files.writeString(e.getKey(), sb.toString(), StandardCharsets.UTF_8);
    }
  }

  /** Removes each match of p whose group 1 names an android: resource of this type that the framework lacks. */
  static String dropUnknown(Pattern p, String t, String type, String what) {
    Matcher m = p.matcher(t);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      boolean unknown = !fwRes.contains(type + "/" + m.group(1));
      if (unknown) count(what + m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(unknown ? "" : m.group()));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /** The first android: resource named in the XML files of dir that the framework lacks, or null. */
  static String firstUnknownRef(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      for (Path x : s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList())) {
        Matcher m = ANDROID_REF.matcher(Files.readString(x, StandardCharsets.UTF_8));
        while (m.find()) {
          String r = m.group(1) != null ? m.group(1) + "/" + m.group(2)
              : "attr/" + (m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5));
          if (!fwRes.contains(r)) return "android:" + r;
        }
      }
    }
    return null;
  }

  static void count(String what) { dropped.merge(what, 1, Integer::sum); }

  /** API level and resource names of the framework apk/jar, from aapt's own dumps. */
  static void loadFramework(Path fw) throws IOException, InterruptedException {
    fwRes = new HashSet<>();
    for (String line : run("aapt", "dump", "resources", fw.toString())) {
      Matcher m = FW_SPEC.matcher(line);
      if (m.find()) fwRes.add(m.group(1));
    }
    for (String line : run("aapt", "dump", "badging", fw.toString())) {
      Matcher m = FW_SDK.matcher(line);
      if (m.find()) fwApi = Integer.parseInt(m.group(1));
    }
    if (fwRes.isEmpty()) throw new IOException("aapt dump resources " + fw + ": no android resources found");
  }

  static List<String> run(String... cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> lines;
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      lines = r.lines().collect(Collectors.toList());
    }
    p.waitFor();
    return lines;
  }

  static String resolveMacro(String name, Map<String, String> macros, int depth) {
    String v = macros.get(name);
    if (v != null && v.startsWith("@macro/") && depth < 10) return resolveMacro(v.substring(7), macros, depth + 1);
    return v;
  }

  static String dedupeStyleableAttrs(String t) {
    if (!t.contains("<declare-styleable")) return t;
    Matcher m = STYLEABLE.matcher(t);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      Set<String> seen = new HashSet<>();
      Matcher am = ATTR.matcher(m.group(2));
      StringBuffer body = new StringBuffer();
      while (am.find()) {
        String attr = am.group();
        // android:foo inside a styleable may not carry a format (the framework defines it): aapt1 rejects it
        if (am.group(1).startsWith("android:")) attr = FORMAT.matcher(attr).replaceAll("");
        // a framework attr the framework we link against lacks: drop it (see R generation for its index)
        if (am.group(1).startsWith("android:") && !fwRes.contains("attr/" + am.group(1).substring(8))) {
          count("styleable attr " + am.group(1));
          attr = "";
        }
        am.appendReplacement(body, Matcher.quoteReplacement(seen.add(am.group(1)) ? attr : ""));
      }
      am.appendTail(body);
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
