// Build helper, run by exec-maven-plugin in generate-sources (java build/AndroidBuild.java <basedir>).
// Maven cannot put AARs on a class path or compile Android resources, so this does the part of the Android
// Gradle plugin that the build needs: it unpacks each AAR's classes into target/classes (test-only AARs into
// target/test-classes), compiles src/main/res together with the AARs' res with Debian's aapt, writes the R
// classes of the app and of every library package from the final symbol table, and writes the
// test_config.properties that Robolectric reads to find the manifest and the resource apk.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Holds the two paths every helper resolves against; main sets base and target before anything
 * else runs, so no other method can be called on its own before main.
 */
public class AndroidBuild {
    /**
     * Used three ways: the package of the app's R and BuildConfig, and android_custom_package in
     * the Robolectric config.
     */
    static final String APP_PACKAGE = "com.veltevia.bioscope";
    /**
     * These packages get a copy of the app's complete final R, every symbol, rather than the
     * subset from their own R.txt; compileResources also marks them done so no AAR's R.txt
     * overwrites them.
     */
    static final String[] EXTRA_R_PACKAGES = {"com.mirevio.bongoplayerlib", "in.aabhasjindal.otptextview"};
    /**
     * Read twice: dumped by aapt to learn which framework entries already exist, and passed to the
     * final aapt package as the second -I after the fwext apk.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // A missing list file gives an empty list, so a build with no AARs still runs.
        List<Path> runtime = readPaths(target.resolve("aar-runtime.txt"));
        List<Path> test = readPaths(target.resolve("aar-test.txt"));
        // An AAR on both lists is unpacked only into target/classes; for example runtime [a, b]
        // and test [b, c] leave test as [c].
        test.removeAll(runtime);
        // The file must exist and name at least one path, or get(0) throws and the build stops.
        Path androidAll = readPaths(target.resolve("android-all.txt")).get(0);

        // Each call keeps its own stamp file, named after the third argument, so the runtime and
        // test sets are skipped or redone independently.
        unpackClasses(runtime, target.resolve("classes"), "runtime");
        unpackClasses(test, target.resolve("test-classes"), "test");

        List<Aar> aars = new ArrayList<>();
        // Only runtime AARs take part in resource compilation; test AARs contribute classes only.
        for (Path p : runtime) aars.add(extractAar(p));
        // The fwext apk must exist before compileResources, which passes it to aapt with -I; the
        // test config comes last because it points at the resources.ap_ that aapt writes.
        Path fwext = frameworkExtension(androidAll);
        compileResources(aars, fwext);
        writeTestConfig();
    }

    static List<Path> readPaths(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        // The file holds one path list joined by the platform separator; each piece is trimmed and
        // blank pieces are dropped, so "a.aar:b.aar\n" on Unix gives two paths.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    // ---- classes ----
    static void unpackClasses(List<Path> aars, Path dest, String name) throws IOException {
        Files.createDirectories(dest);
        Path stamp = target.resolve("aar-" + name + ".stamp");
        // The key is the list's printed form, so any change in the AARs or their order re-runs the
        // unpack.
        String key = aars.toString();
        // Work is skipped only when the stamp matches and the marker inside dest exists, so
        // deleting dest alone also forces a fresh unpack.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(dest.resolve(".aar-unpacked"))) return;
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Only the AAR's main classes.jar and any jars under libs/ are taken;
                    // everything else in the AAR is handled by extractAar.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unzipJar(in, dest); }
                    }
                }
            }
        }
        // The marker and the stamp are written only after every jar is copied, so a run that fails
        // halfway does the whole unpack again next time.
        Files.writeString(dest.resolve(".aar-unpacked"), "");
        Files.writeString(stamp, key);
    }

    static void unzipJar(InputStream in, Path dest) throws IOException {
        // The nested jar is read straight from the AAR's entry stream, with no temporary file.
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            // Directory entries, signature files and the jar manifest are dropped; all jars land
            // in one shared tree, where a later jar's file replaces an earlier one's.
            if (e.isDirectory() || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA") || n.equals("META-INF/MANIFEST.MF")) continue;
            Path out = dest.resolve(n).normalize();
            // An entry whose normalised path would fall outside dest, such as one starting with
            // "../", is skipped.
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- AAR resources ----
    static class Aar { String pkg; Path res; Path rtxt; Path assets; }

    static Aar extractAar(Path aar) throws IOException {
        // group folder too: two artifacts may share a name and version (androidx core and Play core)
        String name = aar.getParent().getParent().getParent().getFileName() + "-" + aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        Aar a = new Aar();
        // The .done marker is written last, so an interrupted extraction is found without it, its
        // folder is deleted and extraction starts over.
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Only resources, assets, the symbol list and the manifest are kept; class
                    // jars are unpacked separately by unpackClasses.
                    if (!(n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
                    Path out = dir.resolve(n).normalize();
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
            // The rewrite edits the extracted files in place and runs only on fresh extraction,
            // because the .done marker stops it from running twice.
            if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
            Files.writeString(dir.resolve(".done"), "");
        }
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // The first package attribute in the manifest is taken; with no manifest or no match
            // pkg stays null, and compileResources then writes no R for this AAR.
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) a.pkg = m.group(1);
        }
        // Each field stays null when its part is absent, and compileResources checks for null
        // before using it.
        if (Files.isDirectory(dir.resolve("res"))) a.res = dir.resolve("res");
        if (Files.exists(dir.resolve("R.txt"))) a.rtxt = dir.resolve("R.txt");
        if (Files.isDirectory(dir.resolve("assets"))) a.assets = dir.resolve("assets");
        return a;
    }

    // aapt v1 does not know a few newer resource forms; rewrite them into ones it knows.
    static void rewriteRes(Path res) throws IOException {
        // Macros from all XML files are gathered before any file is rewritten, so a reference in
        // one file can use a macro defined in another.
        Map<String, String> macros = new HashMap<>();
        // DOTALL lets a macro body span lines, and the lazy body stops at the first closing tag.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            // Any folder whose name starts with values, such as values-v21, gets the values-only
            // rewrites.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Macro definitions are removed from every file after their bodies have been gathered.
            s = macro.matcher(s).replaceAll("");
            // References are replaced only where they fill a whole attribute value or element
            // text; with macro m defined as ?attr/x, android:foo="@macro/m" becomes
            // android:foo="?attr/x".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            if (values) {
                // For example <id name="a"/> becomes <item type="id" name="a"/>.
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Only dimens whose text ends in % are rewritten, so <dimen name="w">50%</dimen>
                // becomes <item name="w" type="dimen">50%</item>.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                // The format attribute is stripped from redeclarations of android: attributes,
                // whether it stands before or after the name.
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1").replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            } else {
                // In layouts and other non-values files, "@id/ references become "@+id/ so that
                // aapt creates the id even where no file declares it.
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Files are written back only when a rewrite changed them.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    // ---- framework resources newer than Debian's framework-res.apk (API 29) ----
    static Path frameworkExtension(Path androidAll) throws Exception {
        Path dir = target.resolve("fwext");
        Path apk = dir.resolve("fwext.apk");
        // The apk is built once and reused; deleting target/fwext forces a rebuild.
        if (Files.exists(apk)) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Map<String, Set<String>> have = new HashMap<>();
        Map<String, Integer> count = new HashMap<>();
        // Group 1 is the type byte, group 2 the four hex digits of the entry index, group 3 the
        // type name and group 4 the entry name.
        Pattern spec = Pattern.compile("spec resource 0x01(..)(....) android:([a-z]+)/(\\S+):");
        for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK_RES), true).split("\n")) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            // The names framework-res already holds, per type; these are skipped when adding
            // entries.
            have.computeIfAbsent(m.group(3), k -> new HashSet<>()).add(m.group(4));
            // Keeps highest index + 1 per type, so an entry at index 0x05a0 gives a count of 1441.
            count.merge(m.group(3), Integer.parseInt(m.group(2), 16) + 1, Math::max);
        }
        StringBuilder v = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The null parent makes android.R come from the android-all jar rather than from the class
        // path this build runs on.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "id", "string", "integer", "bool", "drawable")) {
                // false loads the class without running its static initialiser; constant fields
                // are still readable.
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                Set<String> known = have.getOrDefault(type, Set.of());
                Map<Integer, Integer> typeIds = new HashMap<>();
                // Counts the fields per type byte; the most frequent one is the type's own block.
                // Collections.max throws if the class has no int fields.
                for (java.lang.reflect.Field f : c.getFields()) if (f.getType() == int.class) typeIds.merge((f.getInt(null) >>> 16) & 0xff, 1, Integer::sum);
                int mainType = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
                int maxIndex = -1;
                for (java.lang.reflect.Field f : c.getFields()) {
                    // int[] fields such as styleables are skipped, and so are names framework-res
                    // already has.
                    if (f.getType() != int.class || known.contains(f.getName())) continue;
                    int id = f.getInt(null);
                    // only the type's own block: flagged resources of newer platforms sit in other type ids
                    if ((id >>> 24) != 1 || ((id >>> 16) & 0xff) != mainType) continue;
                    String n = f.getName();
                    switch (type) {
                        // The attr accepts every format, so any value the app's resources give it
                        // compiles.
                        case "attr": v.append("<attr name=\"").append(n).append("\" format=\"float|reference|color|dimension|boolean|integer|string|enum|flags\"/>\n"); break;
                        case "color": case "drawable": v.append("<").append(type).append(" name=\"").append(n).append("\">#00000000</").append(type).append(">\n"); break;
                        case "dimen": v.append("<dimen name=\"").append(n).append("\">0dp</dimen>\n"); break;
                        case "id": v.append("<item type=\"id\" name=\"").append(n).append("\"/>\n"); break;
                        // A string's placeholder value is its own name.
                        case "string": v.append("<string name=\"").append(n).append("\">").append(n).append("</string>\n"); break;
                        case "integer": v.append("<integer name=\"").append(n).append("\">0</integer>\n"); break;
                        case "bool": v.append("<bool name=\"").append(n).append("\">false</bool>\n"); break;
                    }
                    // Each name is pinned to the exact id from android-all, so the ids aapt
                    // resolves against fwext.apk match the platform's.
                    v.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, id));
                    // maxIndex is the highest entry index added for this type, and stays -1 when
                    // nothing was added.
                    maxIndex = Math.max(maxIndex, id & 0xffff);
                }
                // a type here must hold at least as many entries as framework-res's, or aapt refuses its ids
                int fwCount = count.getOrDefault(type, 0);
                // For example fwCount 1441 and maxIndex 1400 add one pad entry at index 1441,
                // giving the type 1442 entries, more than framework-res's 1441; a type with
                // nothing added gets no pad.
                if (maxIndex >= 0 && maxIndex < fwCount) {
                    String pad = "fwext_pad_" + type;
                    switch (type) {
                        case "attr": v.append("<attr name=\"" + pad + "\" format=\"integer\"/>\n"); break;
                        case "color": case "drawable": v.append("<" + type + " name=\"" + pad + "\">#00000000</" + type + ">\n"); break;
                        case "dimen": v.append("<dimen name=\"" + pad + "\">0dp</dimen>\n"); break;
                        case "id": v.append("<item type=\"id\" name=\"" + pad + "\"/>\n"); break;
                        case "string": v.append("<string name=\"" + pad + "\">-</string>\n"); break;
                        case "integer": v.append("<integer name=\"" + pad + "\">0</integer>\n"); break;
                        case "bool": v.append("<bool name=\"" + pad + "\">false</bool>\n"); break;
                    }
                    v.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, pad, (1 << 24) | (mainType << 16) | fwCount));
                }
            }
        }
        v.append("</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), v.toString());
        // The package name android, together with aapt's -x flag below, gives the entries the
        // framework's package id 0x01, so the apk acts as an extra framework package for the app's
        // compile.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()), false);
        return apk;
    }

    // ---- aapt and R ----
    static void compileResources(List<Aar> aars, Path fwext) throws Exception {
        Path assets = target.resolve("merged-assets");
        // The merged assets are rebuilt on every run. AAR assets are copied first, in list order,
        // and the app's own assets last, so a same-named app file replaces a library's.
        deleteTree(assets);
        Files.createDirectories(assets);
        for (Aar a : aars) if (a.assets != null) copyTree(a.assets, assets);
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        Path gen = target.resolve("aapt-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        // aapt v1 has no "navigation" resource type: the graphs go in as xml resources and R gets them under both names
        Path appRes = target.resolve("app-res");
        // The app's res is copied so that moving the navigation graphs never touches src/main/res.
        deleteTree(appRes);
        copyTree(base.resolve("src/main/res"), appRes);
        List<String> graphs = new ArrayList<>();
        Path nav = appRes.resolve("navigation");
        if (Files.isDirectory(nav)) {
            Files.createDirectories(appRes.resolve("xml"));
            try (Stream<Path> st = Files.list(nav)) {
                for (Path g : st.collect(Collectors.toList())) {
                    // The graph name without .xml is kept so it can be added to R.navigation after
                    // aapt runs.
                    graphs.add(g.getFileName().toString().replaceAll("\\.xml$", ""));
                    Files.move(g, appRes.resolve("xml").resolve(g.getFileName()));
                }
            }
            // The emptied navigation folder is removed so aapt never sees the type it does not
            // know.
            Files.delete(nav);
        }
        // --auto-add-overlay lets later -S folders add new resources as well as override earlier
        // ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        // The flavour's own resources (src/<flavour>/res) come first, so that they override main's, as in a Gradle build.
        Path flavourRes = base.resolve("src/" + System.getProperty("app.flavor", "bioscopeSaas") + "/res");
        // The flavour is taken from the app.flavor property, with the same default that
        // writeBuildConfig uses, so the resources and FLAVOR always name one flavour.
        if (Files.isDirectory(flavourRes)) { cmd.add("-S"); cmd.add(flavourRes.toString()); }
        cmd.addAll(List.of("-S", appRes.toString()));
        // AAR res folders come after the app's, so by the same ordering rule the app's resources
        // override a library's.
        for (Aar a : aars) if (a.res != null) { cmd.add("-S"); cmd.add(a.res.toString()); }
        // fwext comes before framework-res. -m puts R under package folders in gen,
        // --output-text-symbols writes the R.txt read below, and -F writes the resources.ap_ that
        // the test config points to.
        cmd.addAll(List.of("-I", fwext.toString(), "-I", FRAMEWORK_RES, "-A", assets.toString(), "-m", "-J", gen.toString(),
                "--output-text-symbols", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(cmd, false);

        // aapt's R.txt holds every final symbol, both the app's and the libraries', with final
        // ids.
        Symbols all = Symbols.read(gen.resolve("R.txt"));
        // For example graph main gives R.navigation.main the same id as R.xml.main.
        for (String g : graphs) all.byType.computeIfAbsent("navigation", k -> new LinkedHashMap<>()).put(g, all.get("xml", g));
        Path rdir = target.resolve("generated-sources/r");
        // The whole R tree is deleted first, so the R of a package that is no longer built does
        // not linger.
        deleteTree(rdir);
        writeR(rdir, APP_PACKAGE, all);
        for (String p : EXTRA_R_PACKAGES) writeR(rdir, p, all);
        writeBuildConfig(rdir);
        // add returns false for a package already written, so each package gets one R: the fixed
        // ones above, then the first AAR that declares it.
        Set<String> done = new HashSet<>(List.of(APP_PACKAGE));
        done.addAll(Arrays.asList(EXTRA_R_PACKAGES));
        for (Aar a : aars) {
            if (a.pkg == null || a.rtxt == null || !done.add(a.pkg)) continue;
            // A library's R lists only the names from its own R.txt, with the final ids from the
            // app's table.
            writeR(rdir, a.pkg, Symbols.read(a.rtxt).resolveIn(all));
        }
    }

    /**
     * Types are sorted by the TreeMap, so R's nested classes come out alphabetically, while names
     * keep the order of the R.txt lines.
     */
    static class Symbols {
        // type -> name -> value ("0x7f..." or "{ 0x.., 0x.. }" for int[])
        final TreeMap<String, LinkedHashMap<String, String[]>> byType = new TreeMap<>();

        static Symbols read(Path f) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(f)) {
                // A line such as "int id foo 0x7f0b0001" splits into kind, type, name and value;
                // the limit of 4 keeps an array value such as "{ 0x.., 0x.. }" in one piece.
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                // The stored value is {kind, value}; lines with fewer than four fields are
                // ignored, and a repeated name keeps the later line.
                s.byType.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], new String[]{p[0], p[3]});
            }
            return s;
        }

        String[] get(String type, String name) {
            Map<String, String[]> m = byType.get(type);
            return m == null ? null : m.get(name);
        }

        /**
         * Entries missing from fin, or of another kind (int versus int[]), are dropped; for
         * example a library's "int string x 0x7f100001" takes final's 0x7f120034.
         */
        Symbols resolveIn(Symbols fin) {
            Symbols out = new Symbols();
            byType.forEach((type, m) -> m.forEach((name, v) -> {
                String[] f = fin.get(type, name);
                if (f != null && f[0].equals(v[0])) out.byType.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, f);
            }));
            return out;
        }
    }

    static void writeR(Path rdir, String pkg, Symbols s) throws IOException {
        StringBuilder b = new StringBuilder("// Generated by build/AndroidBuild.java from aapt's symbol table.\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        // An int[] value is already a brace list, which is a valid Java array initialiser, so it
        // is copied in as it stands.
        s.byType.forEach((type, m) -> {
            b.append("  public static final class ").append(type).append(" {\n");
            m.forEach((name, v) -> {
                if (v[0].equals("int[]")) b.append("    public static final int[] ").append(name).append(" = ").append(v[1]).append(";\n");
                else b.append("    public static final int ").append(name).append(" = ").append(v[1]).append(";\n");
            });
            b.append("  }\n");
        });
        b.append("}\n");
        Path f = rdir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.toString());
    }

    // What Gradle would generate for the app's namespace: the flavour, version and debug flag the code reads.
    static void writeBuildConfig(Path rdir) throws IOException {
        // The app's package folder already exists because compileResources calls writeR for
        // APP_PACKAGE before this.
        Path f = rdir.resolve(APP_PACKAGE.replace('.', '/')).resolve("BuildConfig.java");
        Files.writeString(f, "// Generated by build/AndroidBuild.java.\npackage " + APP_PACKAGE + ";\n\npublic final class BuildConfig {\n"
                + "  public static final boolean DEBUG = false;\n"
                + "  public static final String FLAVOR = \"" + System.getProperty("app.flavor", "bioscopeSaas") + "\";\n"
                + "  public static final String VERSION_NAME = \"" + versionName() + "\";\n}\n");
    }

    // The manifest's android:versionName, as Gradle takes it from the build script.
    static String versionName() throws IOException {
        Matcher m = Pattern.compile("android:versionName\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        // Gives an empty string when the manifest has no versionName.
        return m.find() ? m.group(1) : "";
    }

    static void writeTestConfig() throws IOException {
        // Robolectric looks this file up on the test class path under com/android/tools, so it
        // goes into target/test-classes.
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- helpers ----
    static String run(List<String> cmd, boolean quiet) throws Exception {
        // stderr is merged into stdout, so one stream carries everything aapt prints.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child can never block on a full pipe while
        // this waits for it.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            // At most 200 lines are shown in the error, dropping lines that mention
            // ResTable_typeSpec or inconsistent.
            String shown = out.lines().filter(l -> !l.contains("ResTable_typeSpec") && !l.contains("inconsistent"))
                    .limit(200).collect(Collectors.joining("\n"));
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + "):\n" + shown);
        }
        return out;
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // The walk yields a folder before its contents, so each target folder is created
            // before files are copied into it.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every path after its children, so each folder is already empty
            // when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
