#!/usr/bin/env python3
"""Unpacks the aar dependencies and builds the app's resources with Debian's aapt.

Run by Maven in generate-sources, after copy-dependencies has put the aars in target/aars:
each aar's classes go to target/classes (test-scope aars to target/test-classes), one aapt run
packs the app's res with every aar's res, and each aar package gets an R class with the final ids.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar-unpacked")
android = os.path.join(target, "android")
r_dir = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, scope):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    classes_dir = os.path.join(target, "classes" if scope == "compile" else "test-classes")
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        z.extract(entry, classes_dir)
    return out


def fix_res(res):
    """Rewrites the aapt2-only syntax of an aar's res into what aapt1 reads."""
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            if d.startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
                new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def package_of(aar_dir):
    manifest = open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, app_symbols):
    by_type = {}
    for (res_type, name) in names:
        if (res_type, name) in app_symbols:
            by_type.setdefault(res_type, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for res_type in sorted(by_type):
        lines.append("    public static final class %s {" % res_type)
        for name in sorted(by_type[res_type]):
            java_type, value = app_symbols[(res_type, name)]
            java_type = "int[]" if java_type == "int[]" else "int"
            lines.append("        public static final %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(r_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    for d in (unpacked, android, r_dir):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    libraries = []
    for scope in ("compile", "runtime", "provided", "test"):
        folder = os.path.join(aars, scope)
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            out = unpack(os.path.join(folder, aar), scope)
            if scope != "test":
                libraries.append(out)

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
               "-S", os.path.join(base, "src/main/res")]
    for lib in libraries:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            command += ["-S", res]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    resource_apk = os.path.join(android, "resources.ap_")
    command += ["-I", framework, "-J", r_dir, "--output-text-symbols", android, "-F", resource_apk]
    subprocess.run(command, check=True)

    app_symbols = read_symbols(os.path.join(android, "R.txt"))
    app_package = package_of(base + "/src/main")
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        if os.path.isfile(r_txt):
            package = package_of(lib)
            if package != app_package:
                write_r(package, read_symbols(r_txt).keys(), app_symbols)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % resource_apk)
        f.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    sys.exit(main())
