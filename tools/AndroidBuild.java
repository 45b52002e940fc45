/*
 * Turns the checked-in resource ids into a package that aapt v1 can build and that still matches
 * them. main sets the shared base and target paths before anything else, since every other method
 * resolves its files against them. unpackAars yields the Aar records that buildResources passes to
 * aapt as extra resource directories and uses as R-class sources. Because R.java keeps anim at
 * type 1 and attr at type 4, ids go to aapt with those two types exchanged by swap. The built
 * resources.arsc, its binary XML and aapt's R.txt are exchanged back afterwards, and checkPinned
 * then compares the result with R.java.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
 * unpacks the AARs (classes onto the class path, res for aapt), builds the resources with
 * Debian's aapt v1 keeping every id of the checked-in R.java, writes the R classes of the AAR
 * packages and of the com.gardatro modules, and writes Robolectric's test_config.properties.
 */
public class AndroidBuild {
    /**
     * R classes are generated for every AAR package except this one, whose R.java is checked in
     * and supplies the pinned ids.
     */
    static final String APP_PACKAGE = "com.obverel.aiznz_new";
    /**
     * Each of these packages gets an R class holding every symbol of the app build, not only its
     * own.
     */
    static final String[] MODULE_PACKAGES = {
        "com.gardatro.comm_lib", "com.gardatro.permission_lib", "com.gardatro.popup_lib", "com.gardatro.webviewlib"};
    // aapt v1 insists that attr is type 1; R.java has anim at 1 and attr at 4
    static final int SWAP_A = 0x01, SWAP_B = 0x04;

    /**
     * Set once by main; target is base/target and receives every output.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory and args[1] the framework resource package passed to
        // aapt with -I.
        base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        target = base.resolve("target");
        // Unpacking comes first, because buildResources needs each Aar's res directory, manifest
        // package and R.txt.
        List<Aar> aars = unpackAars();
        buildResources(aars, frameworkRes);
    }

    // ---------------------------------------------------------------- AARs

    record Aar(String name, String scope, Path dir, String pkg) {
        /** The old support library (for ARouter) clashes with androidx's resources and brings none that are used. */
        boolean hasRes() {
            // Test-scoped AARs never contribute resources, so they get no -S directory and no R
            // class.
            return !scope.equals("test") && !name.startsWith("com.android.support_") && !name.startsWith("android.arch.")
                && Files.isDirectory(dir.resolve("res"));
        }
    }

    static List<Aar> unpackAars() throws IOException {
        // Matches lines of the form group:artifact:aar:version:scope:path.aar, with optional
        // leading spaces; anything else in aars.txt is skipped. The fifth group is the archive
        // path, opened as given.
        Pattern line = Pattern.compile("^\\s*([^:\\s]+):([^:]+):aar:([^:]+):(\\w+):(.+?\\.aar)");
        List<Aar> out = new ArrayList<>();
        for (String l : Files.readAllLines(target.resolve("aars.txt"))) {
            Matcher m = line.matcher(l);
            if (!m.find()) continue;
            // For example, g:a:aar:v:compile:/p/a.aar gives the directory name g_a_v and the scope
            // compile.
            String name = m.group(1) + "_" + m.group(2) + "_" + m.group(3);
            String scope = m.group(4);
            Path dir = target.resolve("aar").resolve(name);
            // Classes of test-scoped AARs go to test-classes and all others to classes; the jars
            // of several AARs share that directory, and a later jar overwrites same-named files.
            Path classesOut = target.resolve(scope.equals("test") ? "test-classes" : "classes");
            Path done = dir.resolve(".done");
            // The .done marker is written only after a complete extraction, so a rebuild can skip
            // the archive. If the classes directory is gone, the archive is extracted again, since
            // its classes lived there. The directory is wiped first so that a half-finished
            // earlier run leaves nothing behind.
            if (!Files.exists(done) || !Files.exists(classesOut)) {
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile zip = new ZipFile(m.group(5))) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // Only classes.jar and jars under libs/ are unpacked into the class
                        // directory; res/, the manifest and R.txt are copied into the AAR's own
                        // directory, and every other entry is dropped.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unjarClasses(in, classesOut); }
                        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                            Path p = dir.resolve(n);
                            Files.createDirectories(p.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
                        }
                    }
                }
                // The rewrite runs right after extraction, so archives skipped on later runs keep
                // their already fixed files.
                if (Files.isDirectory(dir.resolve("res"))) fixAarRes(dir.resolve("res"));
                Files.createDirectories(classesOut);
                Files.writeString(done, "");
            }
            // pkg stays null when there is no manifest or no package attribute, and such an AAR
            // gets no R class.
            String pkg = null;
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (pm.find()) pkg = pm.group(1);
            }
            out.add(new Aar(name, scope, dir, pkg));
        }
        return out;
    }

    /**
     * Copies the class-path entries of a jar stream into outDir, keeping their paths. The stream
     * is not closed here; the caller's try closes it.
     */
    static void unjarClasses(InputStream in, Path outDir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // the .kotlin_module files let Kotlin find the libraries' top-level functions
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                && !n.endsWith(".kotlin_module")) continue;
            // Reaching here means the entry is a file outside META-INF, a service file or a
            // .kotlin_module file, since && binds tighter than || in the test above.
            Path p = outDir.resolve(n);
            Files.createDirectories(p.getParent());
            // Files.copy reads the ZipInputStream only to the end of the current entry, so the
            // loop can go on with getNextEntry.
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites the forms of newer AAR resources that aapt v1 rejects. */
    static void fixAarRes(Path res) throws IOException {
        List<Path> xmls;
        // Every .xml under res is processed, layouts and drawables included, since @macro
        // references and lStar attributes are handled wherever they stand.
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        // Macros are collected from all files of this AAR first, so a reference is inlined even
        // when its definition sits in another file; macros of other AARs are not seen.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern styleable = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            // Both the self-closing form and the element form of <id> become <item type="id">, and
            // any text inside the element is dropped.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Definitions are removed before references are inlined, and the pattern's trailing
            // \s* also removes the whitespace after each definition.
            s = macro.matcher(s).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet())
                s = s.replace("@macro/" + e.getKey(), e.getValue());
            // A dimen whose value ends in % becomes a fraction item: <dimen name="w">50%</dimen>
            // turns into <item name="w" type="dimen" format="fraction">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            Matcher m = styleable.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // Within each declare-styleable block, format is dropped from android: attrs
                // whether it stands before or after name, and android:lStar entries are removed
                // outright.
                String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                    .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
                // quoteReplacement keeps any $ or backslash in the block literal instead of
                // reading it as a group reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(block));
            }
            m.appendTail(sb);
            // Outside styleables too, every android:lStar="..." attribute is stripped together
            // with its leading whitespace.
            s = sb.toString().replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Files with no change are not rewritten.
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    // ---------------------------------------------------------------- resources

    static void buildResources(List<Aar> aars, String frameworkRes) throws Exception {
        // Maps each R.java class name, such as anim, attr or id, to its field names and ids;
        // styleable is left out.
        Map<String, Map<String, Integer>> rJava = readRJava(base.resolve("src/main/java/com/obverel/aiznz_new/R.java"));
        Path appRes = target.resolve("app-res");
        // app-res is rebuilt from src/main/res on each run, so generated values files from an
        // earlier run never linger; a project without res/ still gets a values directory for them.
        deleteTree(appRes);
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) copyTree(res, appRes);
        Files.createDirectories(appRes.resolve("values"));

        // every id of R.java is declared; the other resources are pinned where res/ holds them
        Map<String, Set<String>> present = presentResources(appRes);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Map<String, Integer>> pinned = new TreeMap<>();
        // Every id of R.java is declared, so aapt creates it even when no layout names it with
        // @+id.
        for (String name : rJava.getOrDefault("id", Map.of()).keySet())
            ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
        // Adding R.java's ids to the present set makes every one of them pinned in public.xml
        // below.
        present.computeIfAbsent("id", k -> new TreeSet<>()).addAll(rJava.getOrDefault("id", Map.of()).keySet());
        for (Map.Entry<String, Set<String>> t : present.entrySet()) {
            Map<String, Integer> ofType = rJava.get(t.getKey());
            if (ofType == null) continue;
            for (String name : t.getValue()) {
                // Names are matched in field form, so a style named Theme.App is looked up as
                // Theme_App. A resource absent from R.java gets no pin, and aapt picks its id.
                Integer id = ofType.get(rName(name));
                if (id == null) continue;
                pinned.computeIfAbsent(t.getKey(), k -> new TreeMap<>()).put(rName(name), id);
                // public.xml keeps the resource's own name but writes the id with types 1 and 4
                // exchanged: an attr at 0x7f040005 in R.java is pinned as 0x7f010005. pinned
                // itself keeps R.java's value for the later check.
                pub.append("  <public type=\"").append(t.getKey()).append("\" name=\"").append(name)
                    .append("\" id=\"0x").append(Integer.toHexString(swap(id))).append("\"/>\n");
            }
        }
        Files.writeString(appRes.resolve("values/zz_build_ids.xml"), ids + "</resources>\n");
        Files.writeString(appRes.resolve("values/public.xml"), pub + "</resources>\n");

        Path apk = target.resolve("resources.ap_");
        Path symbols = target.resolve("aapt");
        Files.createDirectories(symbols);
        // --output-text-symbols and -J both write into target/aapt, and the R.txt read below comes
        // from there. The app's res is the first -S, followed by each AAR with usable res in
        // aars.txt order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
            "-F", apk.toString(), "--output-text-symbols", symbols.toString(),
            "-J", symbols.toString(), "-S", appRes.toString()));
        for (Aar a : aars)
            if (a.hasRes()) {
                cmd.add("-S");
                cmd.add(a.dir.resolve("res").toString());
            }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // run throws when aapt exits non-zero, so no later step works on a failed package.
        run(cmd);
        // The exchange must come before checkPinned, because pinned holds R.java's own ids and the
        // built package carries the exchanged ones until this call.
        swapTypesInApk(apk);
        checkPinned(apk, pinned);

        // R classes for the AAR packages and the modules, from aapt's symbols with the types exchanged back
        List<String> rTxt = Files.readAllLines(symbols.resolve("R.txt")).stream().map(AndroidBuild::swapLine).toList();
        // Keyed by "type name" taken from each R.txt line, for example "attr colorPrimary", with
        // the id already exchanged back; a later line with the same key replaces an earlier one.
        Map<String, String> all = new LinkedHashMap<>();
        for (String l : rTxt) all.put(symbolKey(l), l);
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Aar a : aars) {
            // An AAR's own R.txt only chooses which symbols its R class lists; the values always
            // come from the app build. AARs sharing a package add to one set.
            if (a.pkg == null || !a.hasRes() || !Files.exists(a.dir.resolve("R.txt"))) continue;
            Set<String> keys = byPackage.computeIfAbsent(a.pkg, k -> new LinkedHashSet<>());
            for (String l : Files.readAllLines(a.dir.resolve("R.txt"))) if (!l.isBlank()) keys.add(symbolKey(l));
        }
        // put replaces any set that AARs of the same package had collected.
        for (String m : MODULE_PACKAGES) byPackage.put(m, all.keySet());
        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            // The app package keeps its checked-in R.java, so no class is generated for it, even
            // when an AAR declares that package.
            if (e.getKey().equals(APP_PACKAGE)) continue;
            writeRClass(rOut, e.getKey(), e.getValue(), all);
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The three keys point the tests at the manifest, the built resources.ap_ and the app
        // package.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Turns a resource name into its R field name; for example, Theme.App-Dark becomes
     * Theme_App_Dark.
     */
    static String rName(String name) { return name.replace('.', '_').replace('-', '_'); }

    static Map<String, Map<String, Integer>> readRJava(Path r) throws IOException {
        Map<String, Map<String, Integer>> out = new TreeMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // Only decimal literals match, so R.java must hold its ids in decimal; negative values
        // parse too.
        Pattern field = Pattern.compile("public static int (\\w+) = (-?\\d+);");
        for (String l : Files.readAllLines(r)) {
            Matcher m = cls.matcher(l);
            if (m.find()) { type = m.group(1); continue; }
            m = field.matcher(l);
            // Fields before the first nested class are ignored. styleable ints are attribute
            // indices rather than ids, so they are skipped.
            if (m.find() && type != null && !type.equals("styleable"))
                out.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), Integer.parseInt(m.group(2)));
        }
        return out;
    }

    /** Type and name of each resource that the app's res/ defines. */
    static Map<String, Set<String>> presentResources(Path res) throws IOException {
        Map<String, Set<String>> out = new TreeMap<>();
        Pattern newId = Pattern.compile("@\\+id/([\\w.]+)");
        Pattern item = Pattern.compile("<(string|color|dimen|integer|bool|style|attr|item|string-array|integer-array|array|plurals|fraction|drawable)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                // The type is the directory name up to its first '-': drawable-hdpi gives
                // drawable, and values-v21 gives values.
                String type = dir.getFileName().toString().split("-")[0];
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.toList()) {
                        String file = f.getFileName().toString();
                        String text = file.endsWith(".xml") ? Files.readString(f) : "";
                        if (!type.equals("values")) {
                            // Files outside values are named by their file name without its
                            // extension, with a 9-patch's .9 removed as well: btn.9.png gives btn.
                            String name = file.replaceAll("(\\.9)?\\.[^.]+$", "");
                            out.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
                        } else {
                            // Comments are removed first, so commented-out resources are not
                            // pinned.
                            String body = text.replaceAll("(?s)<!--.*?-->", "");
                            Matcher m = item.matcher(body);
                            while (m.find()) {
                                Matcher n = nameAttr.matcher(m.group(2));
                                // Tags without a name are skipped, and so are names starting with
                                // android:, such as style items overriding framework attributes.
                                if (!n.find() || n.group(1).startsWith("android:")) continue;
                                String t = switch (m.group(1)) {
                                    // An <item> counts only when it has a type attribute, as in
                                    // <item type="id" name="x"/>; without one it yields null and
                                    // is dropped.
                                    case "item" -> { Matcher tm = typeAttr.matcher(m.group(2)); yield tm.find() ? tm.group(1) : null; }
                                    case "string-array", "integer-array" -> "array";
                                    default -> m.group(1);
                                };
                                if (t != null) out.computeIfAbsent(t, k -> new TreeSet<>()).add(n.group(1));
                            }
                        }
                        // @+id declarations are collected from every XML file, values and layouts
                        // alike; a non-XML file has empty text and adds none.
                        Matcher m = newId.matcher(text);
                        while (m.find()) out.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(1));
                    }
                }
            }
        }
        return out;
    }

    /**
     * Exchanges types 1 and 4 of the 0x7f package only. 0x7f040012 becomes 0x7f010012 and back,
     * while 0x7f020003 or 0x01010000 is returned unchanged, so applying it twice gives the
     * original id.
     */
    static int swap(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == SWAP_A) t = SWAP_B; else if (t == SWAP_B) t = SWAP_A; else return id;
        return (id & 0xff00ffff) | (t << 16);
    }

    static String swapLine(String l) {
        // Every 0x7f id in the line is exchanged, including each member of an int[] styleable
        // array; for example, "int anim fade 0x7f040002" becomes "int anim fade 0x7f010002".
        Matcher m = Pattern.compile("0x7f[0-9a-f]{6}").matcher(l);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap((int) Long.parseLong(m.group().substring(2), 16))));
        m.appendTail(sb);
        String s = sb.toString();
        // the anim and attr lines name their own type: nothing else to change
        return s;
    }

    /**
     * Lines look like "int attr colorPrimary 0x7f010000" or "int[] styleable View { ... }", and
     * the key is the second and third words, here "attr colorPrimary".
     */
    static String symbolKey(String l) {
        String[] p = l.trim().split("\\s+");
        return p[1] + " " + p[2];
    }

    static void writeRClass(Path out, String pkg, Set<String> keys, Map<String, String> all) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String k : keys) {
            String l = all.get(k);
            if (l == null) continue;
            // Splitting into at most four words keeps an array's whole brace list in p[3].
            String[] p = l.trim().split("\\s+", 4);
            // An int[] line becomes an int[] field initialised with its brace list, and an int
            // line becomes a plain int field with the hex value.
            String decl = p[0].equals("int[]")
                ? "public static int[] " + p[2] + " = " + p[3].replace("{", "{ ").trim() + ";"
                : "public static int " + p[2] + " = " + p[3] + ";";
            byType.computeIfAbsent(p[1], t -> new ArrayList<>()).add(decl);
        }
        // Nested classes come out sorted by type name by the TreeMap, while the fields inside each
        // keep the order of the key set.
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
    }

    // ---------------------------------------------------------------- type exchange in the built package

    static void swapTypesInApk(Path apk) throws IOException {
        // The rewritten archive goes to a sibling .tmp file and replaces the package only after
        // all entries are written.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
                String n = e.getName();
                // Both buffers wrap data, so the in-place edits are what gets written below. Text
                // XML files are left alone by swapXml's header check.
                if (n.equals("resources.arsc")) swapTable(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                else if (n.endsWith(".xml")) swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                ZipEntry o = new ZipEntry(n);
                // Stored entries need size, compressed size and CRC set before putNextEntry, or
                // ZipOutputStream rejects them. resources.arsc is always written stored, and other
                // entries that are not stored get the default deflate method.
                if (e.getMethod() == ZipEntry.STORED || n.equals("resources.arsc")) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapRef(ByteBuffer b, int at) { b.putInt(at, swap(b.getInt(at))); }

    /** A Res_value at 'at': references and attribute references are exchanged. */
    static void swapValue(ByteBuffer b, int at) {
        // The data type sits at byte 3 of a Res_value. 0x01, 0x02, 0x07 and 0x08 are reference,
        // attribute and their dynamic forms, whose data at +4 is an id; other types hold no id and
        // stay as they are.
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapRef(b, at + 4);
    }

    static void swapTable(ByteBuffer b) {
        // The table header gives its own size at +2 and the whole size at +4; chunks follow back
        // to back, each with its size at +4.
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        // Only package chunks (0x0200) are edited, and the global string pool is passed over.
        for (int pos = headerSize; pos < size; pos += b.getInt(pos + 4))
            if ((b.getShort(pos) & 0xffff) == 0x0200) swapPackage(b, pos);
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int headerSize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The type string pool's offset lies after the package's 4-byte id and 256-byte name, at
        // +268 from the chunk.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // exchange the names of the two types in the type string pool
        int poolHeader = b.getShort(typeStrings + 2) & 0xffff;
        // The type with id t has its name at index t-1, so the offsets of strings 0 and 3 are
        // exchanged: the name aapt gave type 1, attr, now belongs to type 4.
        int a = typeStrings + poolHeader + 4 * (SWAP_A - 1), c = typeStrings + poolHeader + 4 * (SWAP_B - 1);
        int t = b.getInt(a);
        b.putInt(a, b.getInt(c));
        b.putInt(c, t);
        for (int pos = pkg + headerSize; pos < pkg + size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            // Type spec (0x0202) and type (0x0201) chunks carry their type id at +8, and
            // exchanging it moves anim's entries to 1 and attr's to 4. Only type chunks hold
            // values to rewrite.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == SWAP_A) b.put(pos + 8, (byte) SWAP_B); else if (id == SWAP_B) b.put(pos + 8, (byte) SWAP_A);
            }
            if (type == 0x0201) swapTypeChunk(b, pos);
        }
    }

    static void swapTypeChunk(ByteBuffer b, int chunk) {
        int headerSize = b.getShort(chunk + 2) & 0xffff;
        // entryCount is at +12 and entriesStart, relative to the chunk, is at +16; the offset
        // array follows the header.
        int count = b.getInt(chunk + 12), entriesStart = chunk + b.getInt(chunk + 16);
        // Bit 0x01 of the flags byte at +9 marks a sparse chunk. Its array holds 16-bit index and
        // offset pairs, with the offset in 4-byte units, so 3 means 12.
        boolean sparse = (b.get(chunk + 9) & 0x01) != 0;
        for (int i = 0; i < count; i++) {
            int off;
            if (sparse) off = (b.getShort(chunk + headerSize + 4 * i + 2) & 0xffff) * 4;
            else {
                off = b.getInt(chunk + headerSize + 4 * i);
                // -1 marks an entry that has no value in this configuration.
                if (off == -1) continue;
            }
            int e = entriesStart + off;
            int entrySize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            // Flag 0x0001 marks a map entry such as a style. Its parent at +8 and each map's name,
            // an attr id, are references too.
            if ((flags & 0x0001) != 0) {
                swapRef(b, e + 8);
                int n = b.getInt(e + 12);
                // n at +12 counts the maps, which start entrySize bytes into the entry; each one
                // is 12 bytes, a name followed by a Res_value.
                for (int j = 0, m = e + entrySize; j < n; j++, m += 12) {
                    swapRef(b, m);
                    swapValue(b, m + 4);
                }
            } else swapValue(b, e + entrySize);
        }
    }

    static void swapXml(ByteBuffer b) {
        // Only compiled XML (chunk type 0x0003) is touched. A buffer shorter than a chunk header,
        // or one starting with another type, such as text XML, is returned unchanged.
        if (b.limit() < 8 || (b.getShort(0) & 0xffff) != 0x0003) return;
        int size = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, chunkSize = b.getInt(pos + 4);
            // The resource map (0x0180) is a plain array of attribute ids, 4 bytes each after its
            // header.
            if (type == 0x0180) {
                for (int i = pos + header; i < pos + chunkSize; i += 4) swapRef(b, i);
            } else if (type == 0x0102) {
                int ext = pos + header;
                // For a start element (0x0102), the extension after the header gives
                // attributeStart at +8, attributeSize at +10 and attributeCount at +12; each
                // attribute's typed value lies 12 bytes into it.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // A CDATA chunk (0x0104) holds its typed value 4 bytes into its extension.
                swapValue(b, pos + header + 4);
            }
        }
    }

    /** Fails the build where a pinned resource came out under another id than R.java's. */
    static void checkPinned(Path apk, Map<String, Map<String, Integer>> pinned) throws Exception {
        // The dump runs after the exchange, so its ids and type names are expected to match
        // R.java's. stderr is merged into the text parsed below.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Map<String, Integer> built = new HashMap<>();
        // Matches lines like "spec resource 0x7f010000 pkg:anim/fade:" and keys them as anim/fade,
        // in field form, to meet pinned's keys.
        Matcher m = Pattern.compile("spec resource 0x([0-9a-f]{8}) [\\w.]+:(\\w+)/([^:]+):").matcher(dump);
        while (m.find()) built.put(m.group(2) + "/" + rName(m.group(3)), (int) Long.parseLong(m.group(1), 16));
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> t : pinned.entrySet())
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                Integer got = built.get(t.getKey() + "/" + e.getKey());
                // A pin missing from the dump compares against null and is reported as none; all
                // mismatches are collected before one exception lists them.
                if (!e.getValue().equals(got))
                    wrong.add(t.getKey() + "/" + e.getKey() + ": R.java 0x" + Integer.toHexString(e.getValue())
                        + ", built " + (got == null ? "none" : "0x" + Integer.toHexString(got)));
            }
        if (!wrong.isEmpty()) throw new IllegalStateException("resource ids differ from R.java:\n" + String.join("\n", wrong));
    }

    // ---------------------------------------------------------------- files

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log, and the message names only the program
        // and its subcommand, such as "aapt package".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                // Files.walk lists each directory before its contents, so parents exist by the
                // time files are copied into them.
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every path before its parent directory, whose path is a prefix of
            // it, so each directory is empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
