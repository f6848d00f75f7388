#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path (target/classes),
rewrites their res for Debian's aapt v1, links the app's res with them into R classes and target/resources.ap_,
writes Robolectric's test_config.properties and lays the source tree that is compiled (less the excluded files)."""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target, excluded = sys.argv[1], sys.argv[2], sys.argv[3] if len(sys.argv) > 3 else ""
aars = []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    out = aar[:-len(".aar")]
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    aars.append(out)
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
for aar in aars:
    for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if n.endswith((".class", ".kotlin_module"))])

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def api_of(dirname):
    m = re.search(r"-v(\d+)", dirname)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r"(?=<attr )", m.group(0)):
            a = re.match(r"<attr (?:format=\"[^\"]*\" )?name=\"([^\"]+)\"", line)
            if a:
                if a.group(1) in seen and line.rstrip().endswith("/>"):
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith("android:"):
                    line = re.sub(r" format=\"[^\"]*\"", "", line, count=1)
            out.append(line)
        return "".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


lib_res, packages = [], []
macros = {}
for aar in aars:
    for f in glob.glob(os.path.join(aar, "res", "values*", "*.xml")):
        for name, value in re.findall(r"<macro name=\"([^\"]+)\">(.*?)</macro>", open(f, encoding="utf-8").read(), re.S):
            macros[name] = value.strip()
for aar in aars:
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if os.path.exists(manifest):
        pkg = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read())
        if pkg and pkg.group(1) not in packages:
            packages.append(pkg.group(1))
    res = os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(target, "lib-res", os.path.basename(aar))
    shutil.rmtree(out, ignore_errors=True)
    for d in os.listdir(res):
        if api_of(d) >= 31:
            continue
        os.makedirs(os.path.join(out, d))
        for f in os.listdir(os.path.join(res, d)):
            src, dst = os.path.join(res, d, f), os.path.join(out, d, f)
            if not f.endswith(".xml"):
                shutil.copy(src, dst)
                continue
            text = open(src, encoding="utf-8").read()
            if d.startswith("color") and "android:lStar" in text:
                continue
            text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith("values"):
                text = rewrite_values(text, macros)
            elif d.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')  # aapt v1 takes no forward reference to an id
            open(dst, "w", encoding="utf-8").write(text)
    lib_res.append(out)

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
app_package = "com.alvetor.gamebooster.gfx.speedupx"
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", manifest,
       "-S", os.path.join(base, "src", "main", "res")]
for r in lib_res:
    cmd += ["-S", r]
cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(p for p in packages if p != app_package),
        "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)
# android:lStar (API 31) is not in the API 29 framework that aapt links against: the libraries' code that reads
# S_android_lStar reads the library's own lStar attribute of the same styleable instead.
for root, _, files in os.walk(gen):
    for f in files:
        path = os.path.join(root, f)
        text = open(path, encoding="utf-8").read()
        fixed = re.sub(r"( *)public static int (\w+)_lStar = (\d+);",
                       r"\g<0>\n\1public static int \2_android_lStar = \3;", text)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)

config = os.path.join(target, "generated-test-resources", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
            % (os.path.join(target, "resources.ap_"), manifest, app_package))

# The compiled source tree: src/main/java less the files that pom.xml lists in excluded.sources.
skip = {s.strip() for s in excluded.split(",") if s.strip()}
tree = os.path.join(target, "src-main")
shutil.rmtree(tree, ignore_errors=True)
src = os.path.join(base, "src", "main", "java")
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel not in skip:
            os.makedirs(os.path.join(tree, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(root, f), os.path.join(tree, rel))
