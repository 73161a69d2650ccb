"""Unpacks each AAR into AAR_DIR/<name>/ (res/, AndroidManifest.xml ...) and the classes of its
classes.jar and libs/*.jar into CLASSES_DIR. Usage: unpack_aars.py AAR_FILES_DIR AAR_DIR CLASSES_DIR"""
import io, os, sys, zipfile

src, aar_dir, classes = sys.argv[1:4]
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(aar_dir, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(dest)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith("/") or member == "module-info.class" or member.startswith("META-INF/versions/"):
                            continue
                        out = os.path.join(classes, member)
                        if os.path.exists(out):
                            continue
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(jar.read(member))
