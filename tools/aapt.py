#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
copies their res/ folders into a form that Debian's aapt (v1) reads, and runs aapt to write R for
the app and every library package, and the packed resources that Robolectric loads.

Input: target/aar-files/<artifact>.aar (maven-dependency-plugin's copy-dependencies).
Output: target/classes (AAR classes), target/test-classes (test-scope AAR classes and
com/android/tools/test_config.properties), target/generated-sources/r, target/resources.ap_.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FILES = os.path.join(TARGET, "aar-files")
AARS = os.path.join(TARGET, "aar")
LIBRES = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = {"monitor", "espresso-idling-resource"}
# The first commit holds androidx.recyclerview.R itself, with fixed ids (res/values/public.xml).
OWN_R = {"androidx.recyclerview"}


def unpack_classes(name, folder):
    dest = os.path.join(TARGET, "test-classes" if name in TEST_ONLY else "classes")
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        z.extract(entry, dest)


def inline_macros(res):
    macros = {}
    for dirpath, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                text = open(os.path.join(dirpath, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def fix_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    return text


def fix_res(src, dst):
    macros = inline_macros(src)
    for dirpath, _, files in os.walk(src):
        folder = os.path.basename(dirpath)
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) >= 31:
            continue
        out = os.path.join(dst, os.path.relpath(dirpath, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            path = os.path.join(dirpath, f)
            if not f.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda g: macros.get(g.group(1), g.group(0)), text)
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(out, f), "w", encoding="utf-8").write(text)


def main():
    packages, resdirs = [], []
    unpacked = set()
    for aar in sorted(os.listdir(FILES)):
        if not os.path.isdir(os.path.join(AARS, aar[:-4])):
            with zipfile.ZipFile(os.path.join(FILES, aar)) as z:
                z.extractall(os.path.join(AARS, aar[:-4]))
            unpacked.add(aar[:-4])
    for name in sorted(os.listdir(AARS)):
        folder = os.path.join(AARS, name)
        if not os.path.isdir(folder):
            continue
        fresh = name in unpacked or not os.path.isdir(os.path.join(LIBRES, name))
        if fresh:
            unpack_classes(name, folder)
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if name in TEST_ONLY or not os.path.isfile(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            if fresh:
                fix_res(res, os.path.join(LIBRES, name))
            resdirs.append(os.path.join(LIBRES, name))
        if package not in OWN_R and package not in packages:
            packages.append(package)

    os.makedirs(GEN, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", GEN,
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in resdirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages), "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    shutil.rmtree(os.path.join(GEN, "androidx", "recyclerview"), ignore_errors=True)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=com.abc.reproductor\n")


if __name__ == "__main__":
    main()
