/*
 * Prepares Android resources and classes for a plain JVM build with aapt v1. main reads key=value
 * arguments into arg and sets base and t, and every helper below resolves its paths against those
 * two statics, so main must run first. AAR jars are merged into the class output dirs. Their res
 * folders join the app's res in a copied, rewritten tree that aapt compiles against
 * framework-res.apk plus a generated delta apk. A fingerprint of the inputs, saved in
 * inputs.stamp, lets an unchanged run skip the copy and aapt steps, while the Robolectric
 * properties file is rewritten on every run.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin at generate-sources, see pom.xml):
 * unpacks the resolved AARs (their jars into target/classes or, for test-only AARs, target/test-classes),
 * rewrites all res/ dirs for the old aapt, builds framework-delta.apk (public ids newer than framework-res.apk),
 * runs aapt to get R.java and target/android/resources.ap_, writes library R classes that extend the app's,
 * and the test_config.properties that Robolectric's binary resource mode reads.
 * Arguments key=value: base, aars, testAars (classpath files of AAR paths), androidAll (jar), fw (framework-res.apk).
 */
public class AndroidBuild {
  /**
   * Arguments by key, each split at its first '=': "aars=a=b" gives key aars and value a=b. A
   * later duplicate key replaces the earlier one.
   */
  static final Map<String, String> arg = new HashMap<>();
  /**
   * Absolute project root and its target dir. They stay null until main sets them.
   */
  static Path base, t;

  public static void main(String[] args) throws Exception {
    for (String s : args) arg.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
    base = Paths.get(arg.getOrDefault("base", ".")).toAbsolutePath();
    t = base.resolve("target");
    // An AAR listed in both files stays only in aars, so it is unpacked into target/classes and
    // not into test-classes as well.
    List<Path> aars = aarList("aars"), testOnly = aarList("testAars");
    testOnly.removeAll(aars);
    List<Path> libs = new ArrayList<>();
    // libs holds only the main AARs' unpacked dirs, in classpath order, and their res, R.txt and
    // manifests feed the aapt step. Test-only AARs contribute classes alone.
    for (Path p : aars) libs.add(unpack(p, t.resolve("classes")));
    for (Path p : testOnly) unpack(p, t.resolve("test-classes"));

    Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
    Path assets = base.resolve("src/main/assets"), apk = t.resolve("android/resources.ap_");
    Path stamp = t.resolve("android/inputs.stamp"), rDir = t.resolve("generated-sources/r");
    String pkg = attr(read(manifest), "package");
    // The fingerprint is the AAR list, then every file under the manifest, res, assets and this
    // tool's source with its modification time and size. Files are walked in sorted order, so
    // equal inputs give equal text.
    StringBuilder fp = new StringBuilder(aars.toString());
    for (Path p : List.of(manifest, res, assets, base.resolve("tools/AndroidBuild.java")))
      if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) {
        s.sorted().forEach(f -> fp.append('\n').append(f).append(' ').append(f.toFile().lastModified()).append(' ').append(f.toFile().length()));
      }
    // The skip needs both the apk and an equal stamp. The stamp is written only after aapt and the
    // R classes succeed, so a run that throws is redone the next time.
    if (Files.exists(apk) && Files.exists(stamp) && read(stamp).equals(fp.toString())) {
      System.out.println("[AndroidBuild] resources unchanged, aapt skipped");
    } else {
      Path delta = frameworkDelta();
      // The copied res tree and the generated R sources are cleared so that files removed from the
      // inputs don't linger.
      delete(t.resolve("android/res"));
      delete(rDir);
      Files.createDirectories(rDir);
      List<Path> dirs = new ArrayList<>();
      // The app's res goes first. aapt v1 lets the first -S dir that defines a resource take
      // precedence, so app values override library ones.
      if (Files.isDirectory(res)) dirs.add(res);
      for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) dirs.add(l.resolve("res"));
      // Collects macros from the values* files of every dir, in dir order and then sorted file
      // order. A name defined twice keeps its last definition.
      Map<String, String> macros = new HashMap<>();
      for (Path d : dirs) for (Path f : files(d))
        if (d.relativize(f).toString().startsWith("values")) {
          Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL).matcher(read(f));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      // Base names of navigation files, cut at the first dot, e.g. nav_graph for
      // navigation/nav_graph.xml. writeRClasses mirrors their ids into R.navigation.
      Set<String> navs = new TreeSet<>();
      List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
          "-I", arg.getOrDefault("fw", "/usr/share/android-framework-res/framework-res.apk"), "-I", delta.toString(),
          "-J", rDir.toString(), "-F", apk.toString()));
      for (int i = 0; i < dirs.size(); i++) {
        // Each dir is copied to a numbered folder: 000-app, or the index followed by the unpacked
        // AAR's folder name.
        Path d = dirs.get(i), out = t.resolve(String.format("android/res/%03d-%s", i, i == 0 && d.equals(res) ? "app" : d.getParent().getFileName()));
        for (Path f : files(d)) {
          String rel = d.relativize(f).toString().replace('\\', '/'), folder = rel.substring(0, rel.indexOf('/'));
          // Navigation files are compiled as xml: navigation-v21/a.xml becomes xml-v21/a.xml, and
          // rewrite turns @navigation/ references into @xml/ to match.
          if (folder.startsWith("navigation")) {
            rel = "xml" + rel.substring("navigation".length());
            navs.add(f.getFileName().toString().replaceFirst("\\..*", ""));
          }
          Path o = out.resolve(rel);
          Files.createDirectories(o.getParent());
          // Only XML is rewritten, with the values rules applied inside values folders. Other
          // files are copied byte for byte.
          if (rel.endsWith(".xml")) Files.writeString(o, rewrite(read(f), folder.startsWith("values"), macros));
          else Files.copy(f, o);
        }
        cmd.addAll(List.of("-S", out.toString()));
      }
      if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
      // aapt's output is echoed, and a non-zero exit throws before the stamp is written.
      run(false, cmd);
      writeRClasses(rDir, pkg, navs, libs);
      Files.writeString(stamp, fp);
    }
    // Written on every run, skipped or not, with absolute paths to the manifest, the compiled
    // resources and the R package.
    Path cfg = t.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + pkg + "\n");
  }

  /** What aapt v1 rejects, rewritten. */
  static String rewrite(String s, boolean values, Map<String, String> macros) {
    // Up to ten passes expand macros that are nested inside macro values. An unknown name is left
    // as written, so text holding one ends the loop only at the cap. quoteReplacement keeps any $
    // or \ in a value literal.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++)
      s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
    s = s.replace("@navigation/", "@xml/");
    // Outside values folders, a quoted "@id/x" becomes "@+id/x", so aapt creates an id that is
    // only referenced there.
    if (!values) return s.replace("\"@id/", "\"@+id/");
    s = s.replaceAll("(?s)<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
    // Both <id name="a"/> and <id name="a"></id> become <item type="id" name="a"/>.
    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
    // A percentage dimen becomes a fraction item: <dimen name="w">50%</dimen> gives <item
    // type="dimen" name="w" format="fraction">50%</item>. A value like 10%p keeps its p.
    s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
    // Within each declare-styleable, only the first attr of a given name is kept, whether it is
    // self-closing or has a body. Attrs named android:... lose their format attribute.
    return Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)").matcher(s).replaceAll(ds -> {
      Set<String> seen = new HashSet<>();
      String body = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)").matcher(ds.group(2)).replaceAll(m -> {
        if (!seen.add(m.group(1))) return "";
        String a = m.group();
        return Matcher.quoteReplacement(m.group(1).startsWith("android:") ? a.replaceFirst("\\s+format=\"[^\"]*\"", "") : a);
      });
      return Matcher.quoteReplacement(ds.group(1) + body + ds.group(3));
    });
  }

  /** App R: nested classes made non-final, R.navigation added; each library's R extends the app's nested classes. */
  static void writeRClasses(Path rDir, String pkg, Set<String> navs, List<Path> libs) throws IOException {
    Path appR = rDir.resolve(pkg.replace('.', '/') + "/R.java");
    // Nested classes lose final so that library R classes can extend them. The top-level "public
    // final class R" has no static, so it is unchanged.
    String r = read(appR).replace("public static final class ", "public static class ");
    if (!navs.isEmpty()) {
      StringBuilder nav = new StringBuilder("    public static class navigation {\n");
      // The regex finds the xml class by a body that ends at a four-space-indented brace. Its
      // constants whose names match navigation files are copied with the same ids.
      Matcher xml = Pattern.compile("(?s)public static class xml \\{(.*?)\\n    \\}").matcher(r);
      if (xml.find()) {
        Matcher f = Pattern.compile("public static final int (\\w+)=(0x[0-9a-fA-F]+);").matcher(xml.group(1));
        while (f.find()) if (navs.contains(f.group(1))) nav.append("        public static final int ").append(f.group(1)).append('=').append(f.group(2)).append(";\n");
      }
      // Appended before the file's last closing brace, so navigation becomes a nested class of R.
      r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
    }
    Files.writeString(appR, r);
    // done starts with the app's package, so a library that shares that package, or a second AAR
    // with the same package, gets no R of its own.
    Set<String> types = new HashSet<>(), done = new HashSet<>(Set.of(pkg));
    Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
    while (m.find()) types.add(m.group(1));
    for (Path l : libs) {
      Path rTxt = l.resolve("R.txt"), mf = l.resolve("AndroidManifest.xml");
      if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !Files.exists(mf)) continue;
      String lp = attr(read(mf), "package");
      if (lp == null || !done.add(lp)) continue;
      StringBuilder b = new StringBuilder("package " + lp + ";\n\npublic final class R {\n");
      // An R.txt line such as "int string app_name 0x7f0f0001" splits so that x[1] is the type.
      // Each distinct type the app R also has gets an empty subclass, so lib.R.string.app_name
      // resolves to the app's constant.
      new TreeSet<>(Files.readAllLines(rTxt).stream().map(x -> x.split(" ")).filter(x -> x.length > 2).map(x -> x[1]).collect(Collectors.toList()))
          .stream().filter(types::contains)
          .forEach(ty -> b.append("    public static final class ").append(ty).append(" extends ").append(pkg).append(".R.").append(ty).append(" {}\n"));
      Path o = rDir.resolve(lp.replace('.', '/') + "/R.java");
      Files.createDirectories(o.getParent());
      Files.writeString(o, b.append("}\n"));
    }
  }

  /** framework-res.apk is API 29: a package="android" apk with the newer public resources of android-all's android.R. */
  static Path frameworkDelta() throws Exception {
    Path out = t.resolve("android/framework-delta.apk"), dir = t.resolve("android/framework-delta");
    // An existing delta apk is reused as it is, even if fw or androidAll has changed.
    if (Files.exists(out)) return out;
    Set<Integer> pub = new HashSet<>();
    // Spec flag 0x40000000 marks a resource public in framework-res.apk. Those ids are left out of
    // the delta.
    Matcher m = Pattern.compile("spec resource 0x(\\p{XDigit}{8}) \\S+ flags=0x(\\p{XDigit}{8})")
        .matcher(run(true, List.of("aapt", "dump", "resources", arg.getOrDefault("fw", "/usr/share/android-framework-res/framework-res.apk"))));
    while (m.find()) if ((Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) pub.add((int) Long.parseLong(m.group(1), 16));
    StringBuilder p = new StringBuilder("<resources>\n"), v = new StringBuilder("<resources>\n");
    // With a null parent, android.R classes come only from the androidAll jar and not from this
    // tool's own classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(arg.get("androidAll")).toUri().toURL()}, null)) {
      for (String type : "attr id style string dimen color array drawable integer bool fraction plurals".split(" ")) {
        Map<String, Integer> ids = new TreeMap<>();
        for (Field f : Class.forName("android.R$" + type, true, cl).getFields()) if (f.getType() == int.class) ids.put(f.getName(), f.getInt(null));
        // main is the type byte (bits 16 to 23) that most ids of this type share, e.g. 0x01 for
        // attr ids of the form 0x0101xxxx. An id with a different type byte is skipped.
        int main = ids.values().stream().collect(Collectors.groupingBy(i -> i >> 16 & 0xff, Collectors.counting()))
            .entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
        ids.forEach((name, id) -> {
          if ((id >> 16 & 0xff) != main || pub.contains(id)) return;
          // android.R.style field names use _ where the resource names have dots, so
          // Theme_Material is written as Theme.Material.
          String n = type.equals("style") ? name.replace('_', '.') : name;
          p.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, id));
          // Each id gets a placeholder definition so that aapt can place it at the id fixed in
          // public.xml. lStar is declared float, and every other attr accepts any format.
          v.append(switch (type) {
            case "attr" -> "<attr name=\"" + n + "\" format=\"" + (n.equals("lStar") ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction") + "\"/>";
            case "id" -> "<item type=\"id\" name=\"" + n + "\"/>";
            case "style" -> "<style name=\"" + n + "\" parent=\"\"/>";
            case "string" -> "<string name=\"" + n + "\">x</string>";
            case "dimen" -> "<dimen name=\"" + n + "\">0dp</dimen>";
            case "color", "drawable" -> "<" + type + " name=\"" + n + "\">#000000</" + type + ">";
            case "array" -> "<array name=\"" + n + "\"><item>0</item></array>";
            case "integer" -> "<integer name=\"" + n + "\">0</integer>";
            case "bool" -> "<bool name=\"" + n + "\">false</bool>";
            case "fraction" -> "<fraction name=\"" + n + "\">1%</fraction>";
            default -> "<plurals name=\"" + n + "\"><item quantity=\"other\">x</item></plurals>";
          }).append('\n');
        });
      }
    }
    delete(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/public.xml"), p.append("</resources>\n"));
    Files.writeString(dir.resolve("res/values/values.xml"), v.append("</resources>\n"));
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    // -x makes aapt use the framework package id 0x01 instead of the app's 0x7f, which the ids in
    // public.xml carry.
    run(false, List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", out.toString()));
    return out;
  }

  /** Unpacks an AAR to target/android/aar/NAME and, once per output dir, its classes.jar and libs/*.jar into classesDir. */
  static Path unpack(Path aar, Path classesDir) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = t.resolve("android/aar/" + name), marker = classesDir.resolve("META-INF/aar/" + name);
    // The unpack is skipped only when both the marker under classesDir and the unpacked dir exist.
    // The marker is written last, so an interrupted unpack is redone.
    if (Files.exists(marker) && Files.exists(dir)) return dir;
    delete(dir);
    unzip(aar, dir, e -> e.equals("classes.jar") || e.startsWith("libs/") && e.endsWith(".jar") || e.startsWith("res/")
        || e.equals("R.txt") || e.equals("AndroidManifest.xml"));
    // Jars are merged entry by entry, and an entry already in classesDir is kept, so the first jar
    // in AAR order, then sorted order, wins a clash. Jar manifests and module-info are dropped.
    for (Path j : files(dir)) if (j.toString().endsWith(".jar"))
      unzip(j, classesDir, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class") && !Files.exists(classesDir.resolve(e)));
    Files.createDirectories(marker.getParent());
    Files.writeString(marker, aar.toString());
    return dir;
  }

  static void unzip(Path zip, Path to, java.util.function.Predicate<String> want) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || e.getName().contains("..") || !want.test(e.getName())) continue;
        Path o = to.resolve(e.getName());
        Files.createDirectories(o.getParent());
        // Copies only the current entry, because the zip stream ends at that entry's end.
        Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Runs cmd; prints its distinct output lines (less the noise of two "android" packages) unless quiet. */
  static String run(boolean quiet, List<String> cmd) throws Exception {
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // stderr is merged into stdout, and all output is read before waitFor so that a full pipe
    // can't stall the process.
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (pr.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd) + "\n" + out);
    // Repeated lines are printed once, in the order they first appear.
    if (!quiet) new LinkedHashSet<>(out.lines().filter(l -> !l.contains("ResourceType W")).collect(Collectors.toList())).forEach(System.out::println);
    return out;
  }

  static List<Path> aarList(String key) throws IOException {
    Path f = base.resolve(arg.get(key));
    // The key names a file, relative to base, that holds one classpath separated by the platform
    // path separator. A missing file gives an empty list.
    if (!Files.exists(f)) return new ArrayList<>();
    return Arrays.stream(read(f).trim().split(File.pathSeparator)).filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toList());
  }

  static List<Path> files(Path d) throws IOException {
    // Sorted so that copying, macro collection and jar merging run in a stable order.
    try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }

  static void delete(Path d) throws IOException {
    // Deepest paths come first, so each directory is already empty when it is deleted. A path that
    // doesn't exist is left alone.
    if (Files.exists(d)) try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).toArray(Path[]::new)) Files.delete(p); }
  }

  static String attr(String xml, String name) {
    // Returns the first match anywhere in the text. An empty value doesn't match and gives null.
    Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
}
