"""Builds the app's resources with Debian's aapt 1: R classes for the app's package, for every
package whose code reads R, and for each AAR's own package; a resource apk (app.ap_) that
Robolectric reads; and Robolectric's test_config.properties pointing at it."""
import os, re, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
main = os.path.join(root, "src", "main")
aars = os.path.join(root, "libs", "target", "aars")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "app.ap_")
os.makedirs(gen, exist_ok=True)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


app_package = package_of(os.path.join(main, "AndroidManifest.xml"))
packages, res_dirs = set(), []
for name in sorted(os.listdir(aars)):
    d = os.path.join(aars, name)
    if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
        res_dirs.append(os.path.join(d, "res"))
    if os.path.exists(os.path.join(d, "AndroidManifest.xml")):
        packages.add(package_of(os.path.join(d, "AndroidManifest.xml")))

# Packages of the app's own code that take R: imported R classes, and files that use R unimported.
src = os.path.join(target, "src")
for base, _, files in os.walk(src):
    for f in files:
        if not f.endswith((".kt", ".java")):
            continue
        text = open(os.path.join(base, f), encoding="utf-8", errors="replace").read()
        packages.update(re.findall(r"^import\s+([\w.]+)\.R\b", text, re.M))
        pkg = re.search(r"^package\s+([\w.]+)", text, re.M)
        if pkg and re.search(r"(?<![\w.])R\.\w+\.\w+", text) and not re.search(r"^import\s+[\w.]+\.R\s*;?$", text, re.M):
            packages.add(pkg.group(1))
packages.discard(None)
packages.discard(app_package)

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(main, "AndroidManifest.xml"),
       "-I", "/usr/share/android-framework-res/framework-res.apk",
       "-J", gen, "-F", apk, "--extra-packages", ":".join(sorted(packages))]
for d in [os.path.join(main, "res")] + res_dirs:
    if os.path.isdir(d):
        cmd += ["-S", d]
if os.path.isdir(os.path.join(main, "assets")):
    cmd += ["-A", os.path.join(main, "assets")]
subprocess.run(cmd, check=True)

# android:lStar (API 31) stood in core's styleable as the local lStar: give it its library name too.
for base, _, files in os.walk(gen):
    for f in files:
        path = os.path.join(base, f)
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)",
                     r"\1\n        public static final int ColorStateListItem_android_lStar = \2;", text)
        if new != text and "ColorStateListItem_android_lStar" not in text:
            open(path, "w", encoding="utf-8").write(new)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_manifest=%s\n" % os.path.join(main, "AndroidManifest.xml"))
    f.write("android_custom_package=%s\n" % app_package)
