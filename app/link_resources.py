"""Links the app's resources with those of its AARs using Debian's aapt (v1).

Copies each AAR's res/ under OUT/aar-res with the fix-ups aapt v1 needs (it predates today's
AAR resources), then runs `aapt package`, writing the R classes of the app and of every library
package to OUT/generated-sources/r, the resource package OUT/resources.ap_ and Robolectric's
test_config.properties.
Usage: link_resources.py AAR_DIR APP_MANIFEST APP_RES FRAMEWORK_RES OUT TEST_CLASSES"""
import os, re, shutil, subprocess, sys

aar_dir, manifest, app_res, framework, out, test_classes = sys.argv[1:7]

# android: attributes that API 29's framework-res knows
dump = subprocess.run(["aapt", "d", "--values", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))


def too_new(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in folder.split("-")[1:])


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # items and attrs of the framework that API 29 lacks
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)

    def styleable(m):
        body, seen = m.group(2), set()

        def attr(a):
            name = a.group(1)
            if name in seen or (name.startswith("android:") and name[8:] not in known):
                return ""
            seen.add(name)
            if name.startswith("android:"):
                return '<attr name="%s"/>' % name
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*/>', attr, body)
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*(?<!/)>.*?</attr>', attr, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def fix_file(text):
    text = re.sub(r'"@id/', '"@+id/', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)


def copy_res(src, dest):
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding="utf-8") as f:
                text = f.read()
            text = fix_values(text) if folder.startswith("values") else fix_file(text)
            with open(d, "w", encoding="utf-8") as f:
                f.write(text)


shutil.rmtree(os.path.join(out, "aar-res"), ignore_errors=True)
res_args, packages = ["-S", app_res], []
for lib in sorted(os.listdir(aar_dir)):
    lib_manifest = os.path.join(aar_dir, lib, "AndroidManifest.xml")
    if os.path.exists(lib_manifest):
        with open(lib_manifest, encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package not in packages:
            packages.append(package)
    res = os.path.join(aar_dir, lib, "res")
    if os.path.isdir(res) and os.listdir(res):
        copy_res(res, os.path.join(out, "aar-res", lib))
        res_args += ["-S", os.path.join(out, "aar-res", lib)]

gen = os.path.join(out, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(out, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, *res_args, "-I", framework,
       "-J", gen, "--extra-packages", ":".join(packages), "-F", apk]
result = subprocess.run(cmd)
if result.returncode:
    sys.exit(result.returncode)

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.solletor.advert\n"
            % (os.path.abspath(apk), os.path.abspath(manifest)))
