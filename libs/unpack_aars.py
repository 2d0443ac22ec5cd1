"""Unpacks each AAR of target/aar-files into target/aars/<name>/, merges their classes into
target/tjb-aars.jar, and rewrites the few values that Debian's aapt 1 can't read
(bare <id name=".."/>, <macro>, an attr listed twice in one declare-styleable, forward @id/
references, folders for API 30 and later)."""
import os, re, shutil, sys, zipfile

target = sys.argv[1]
src, out = os.path.join(target, "aar-files"), os.path.join(target, "aars")
os.makedirs(out, exist_ok=True)
jar = zipfile.ZipFile(os.path.join(target, "tjb-aars.jar"), "w", zipfile.ZIP_DEFLATED)
seen = set()


def fix_values(text, macros):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    for name, value in re.findall(r"<macro name=\"([^\"]+)\">(.*?)</macro>", text, re.S):
        macros[name] = value.strip()
    text = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>", r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar"/>')  # API 31; aliased in R by aapt.py
    text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)

    def dedupe(m):
        names, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r"<attr\b[^>]*name=\"([^\"]+)\"[^>]*/>", line)
            if a and a.group(1) in names:
                continue
            if a:
                names.add(a.group(1))
            lines.append(line)
        return "\n".join(lines)

    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def fix_res(res):
    """values first (they hold the macros), then every xml file: macros inlined, @id/ made @+id/."""
    macros, files = {}, []
    for base, _, names in os.walk(res):
        for f in names:
            if f.endswith(".xml"):
                files.append((os.path.basename(base).startswith("values"), os.path.join(base, f)))
    texts = {}
    for is_values, path in sorted(files, key=lambda x: not x[0]):
        text = open(path, encoding="utf-8").read()
        texts[path] = fix_values(text, macros) if is_values else text.replace('"@id/', '"@+id/')

    def inline(m):
        value = macros.get(m.group(1), m.group(0))
        return re.sub(r"@macro/(\w+)", inline, value) if value != m.group(0) else value

    for path, text in texts.items():
        new = re.sub(r"@macro/(\w+)", inline, text)
        if new != open(path, encoding="utf-8").read():
            open(path, "w", encoding="utf-8").write(new)


for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(dest)
    res = os.path.join(dest, "res")
    if os.path.isdir(res):
        for d in os.listdir(res):  # aapt's framework-res.apk is API 29: it can't link newer values
            if re.search(r"-v(3\d|[4-9]\d)$", d):
                shutil.rmtree(os.path.join(res, d))
        fix_res(res)
    inner = [os.path.join(dest, "classes.jar")]
    libdir = os.path.join(dest, "libs")
    if os.path.isdir(libdir):
        inner += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
    for j in inner:
        if not os.path.exists(j):
            continue
        with zipfile.ZipFile(j) as z:
            for e in z.infolist():
                if e.is_dir() or e.filename in seen or e.filename.startswith("META-INF/MANIFEST"):
                    continue
                seen.add(e.filename)
                jar.writestr(e, z.read(e))
jar.close()
