#!/usr/bin/env python3
"""Android build steps that Maven lacks, run in generate-sources.

Unpacks the AAR classes onto the class path, merges the library manifests into the app's, turns
data-binding layouts and navigation graphs into what Debian's aapt (Android 10) accepts, fixes up
library resources it rejects, runs `aapt package` and writes the R classes (the app's, and one per
library package with the app's ids). Writes target/android/AndroidManifest.xml and resources.ap_,
which Robolectric loads through test_config.properties.
"""
import argparse
import fnmatch
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
A = "{%s}" % ANDROID
LSTAR = 0x01010647
EXTRA_PACKAGES = ["com.bratetix.common_ui_components", "com.bratetix.common_ui_resources"]

ET.register_namespace("android", ANDROID)
ET.register_namespace("tools", TOOLS)
ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def aar_list(path):
    if not os.path.exists(path):
        return []
    return [p for p in read(path).strip().split(os.pathsep) if p.endswith(".aar")]


def aar_name(path):
    return os.path.basename(path)[:-4]


def unpack_classes(aars, dest, services):
    os.makedirs(dest, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                with zipfile.ZipFile(z.open(jar)) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry == "META-INF/MANIFEST.MF":
                            continue
                        data = j.read(entry)
                        if entry.startswith("META-INF/services/"):
                            services.setdefault(os.path.join(dest, entry), []).append(data)
                            continue
                        out = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(data)


def framework_symbols(framework, cache):
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
        names = re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+): flags=0x40000000", out)
        write(cache, "\n".join(names))
    return set(read(cache).split("\n"))


def fix_library_res(res, known, macros, report):
    """Rewrites constructs of newer aapt2 that Android 10's aapt rejects."""
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            text = orig = read(path)
            for key in sorted(macros, key=len, reverse=True):
                text = text.replace("@macro/" + key, macros[key])
            if folder.startswith("values"):
                text = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)
                text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:\w+)\"", r'<attr name="\1"', text)
                text = re.sub(r"<attr\s+name=\"(android:\w+)\"\s+format=\"[^\"]*\"", r'<attr name="\1"', text)
                text = re.sub(r"<dimen\s+name=\"([^\"]+)\">\s*([\d.]+%)\s*</dimen>",
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", text)

                def item(m):
                    return m.group(0) if "attr/" + m.group(1) in known else ""
                text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*?(?:/>|>.*?</item>)", item, text, flags=re.S)
                text = re.sub(r"<attr\s+name=\"android:(\w+)\"\s*/>",
                              lambda m: m.group(0) if "attr/" + m.group(1) in known else "", text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r"\sandroid:(\w+)=\"[^\"]*\"",
                              lambda m: m.group(0) if "attr/" + m.group(1) in known else "", text)
            text = re.sub(r"@android:color/(\w+)",
                          lambda m: m.group(0) if "color/" + m.group(1) in known else "#ff808080", text)
            text = re.sub(r"\?android:attr/(\w+)",
                          lambda m: m.group(0) if "attr/" + m.group(1) in known else "@null", text)
            if text != orig:
                report.append("fixed " + path)
                write(path, text)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for root, _, files in os.walk(res):
            if not os.path.basename(root).startswith("values"):
                continue
            for name in files:
                if name.endswith(".xml"):
                    for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", read(os.path.join(root, name)), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def process_binding_layout(path, tag_prefix, binding_layouts, report):
    """What the Android build's layout processor does for a data-binding layout."""
    text = read(path)
    if "<layout" not in text:
        return
    tree = ET.ElementTree(ET.fromstring(text))
    layout = tree.getroot()
    if layout.tag != "layout":
        return
    views = [c for c in layout if c.tag != "data"]
    if len(views) != 1:
        raise SystemExit("%s: a data-binding layout needs one root view" % path)
    root = views[0]
    root.set(A + "tag", tag_prefix + "_0")
    index = 1
    for el in root.iter():
        if el is root or el.tag == "fragment":
            continue
        bound = any("@{" in v or "@={" in v for v in el.attrib.values()) or any(c.tag == "include" for c in el)
        included = el.tag == "include" and el.get("layout", "").replace("@layout/", "") in binding_layouts
        if bound and el.tag != "include":
            el.set(A + "tag", "binding_%d" % index)
            index += 1
        elif included:
            index += 1
    for el in root.iter():
        for key, value in list(el.attrib.items()):
            if value.startswith("@{") or value.startswith("@={"):
                m = re.search(r",\s*default\s*=\s*([^}]*)}$", value)
                if m and key.startswith(A):
                    el.set(key, m.group(1).strip())
                else:
                    del el.attrib[key]
    out = ET.tostring(root, encoding="unicode")
    write(path, '<?xml version="1.0" encoding="utf-8"?>\n' + out)
    report.append("binding layout %s: %d bound targets" % (path, index))


def prepare_app_res(src, dest, report):
    shutil.rmtree(dest, ignore_errors=True)
    if os.path.isdir(src):
        shutil.copytree(src, dest)
    else:
        os.makedirs(dest)
    navigation = []
    for folder in sorted(os.listdir(dest)):
        full = os.path.join(dest, folder)
        if folder.startswith("navigation"):
            target = os.path.join(dest, folder.replace("navigation", "xml", 1))
            os.makedirs(target, exist_ok=True)
            for name in os.listdir(full):
                shutil.move(os.path.join(full, name), os.path.join(target, name))
                navigation.append(os.path.splitext(name)[0])
            os.rmdir(full)
    binding_layouts = set()
    for root, _, files in os.walk(dest):
        for name in files:
            if os.path.basename(root).startswith("layout") and "<layout" in read(os.path.join(root, name)):
                binding_layouts.add(name[:-4])
    for root, _, files in os.walk(dest):
        for name in files:
            path = os.path.join(root, name)
            folder = os.path.basename(root)
            if name.endswith(".xml"):
                text = read(path)
                if "@navigation/" in text:
                    write(path, text.replace("@navigation/", "@xml/"))
                if folder.startswith("layout"):
                    process_binding_layout(path, "%s/%s" % (folder, name[:-4]), binding_layouts, report)
    return sorted(set(navigation))


def strip_tools(el):
    for key in list(el.attrib):
        if key.startswith("{%s}" % TOOLS):
            del el.attrib[key]
    for child in el:
        strip_tools(child)


def merge_manifests(app_manifest, libs, package, out):
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    root.set("package", package)
    app = root.find("application")
    removed = set()
    for el in app.iter():
        if el.get("{%s}node" % TOOLS) == "remove":
            removed.add((el.tag, el.get(A + "name")))
    for el in list(app):
        if (el.tag, el.get(A + "name")) in removed and el.get("{%s}node" % TOOLS) == "remove":
            app.remove(el)

    def key(el):
        return (el.tag, el.get(A + "name"))

    def merge_children(target, source):
        have = {key(c): c for c in target}
        for child in source:
            if key(child) in removed:
                continue
            if key(child) in have and child.get(A + "name"):
                merge_children(have[key(child)], child)
            elif key(child) not in have or not child.get(A + "name"):
                target.append(child)
                have[key(child)] = child

    for lib in libs:
        text = read(lib).replace("${applicationId}", package)
        lroot = ET.fromstring(text)
        have = {key(c) for c in root}
        for child in lroot:
            if child.tag in ("uses-permission", "permission", "uses-permission-sdk-23", "uses-feature") and key(child) not in have:
                root.insert(0, child)
                have.add(key(child))
            elif child.tag == "queries":
                queries = root.find("queries")
                if queries is None:
                    root.append(child)
                else:
                    queries.extend(list(child))
        lapp = lroot.find("application")
        if lapp is not None:
            for k, v in lapp.attrib.items():
                if k not in app.attrib and k.startswith(A) and k in (A + "appComponentFactory",):
                    app.set(k, v)
            merge_children(app, lapp)
    strip_tools(root)
    for k in list(root.attrib):
        if k.startswith("{%s}" % TOOLS):
            del root.attrib[k]
    text = ET.tostring(root, encoding="unicode").replace("${applicationId}", package)
    write(out, '<?xml version="1.0" encoding="utf-8"?>\n' + text)


def parse_r_java(path):
    symbols = {}
    current = None
    text = read(path)
    for line in text.split("\n"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            current = symbols.setdefault(m.group(1), {})
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and current is not None:
            current[m.group(1)] = int(m.group(2), 0)
    for m in re.finditer(r"public static final int\[\] (\w+)\s*=\s*\{([^}]*)\};", text):
        symbols["styleable"][m.group(1)] = [int(x, 0) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    return symbols


def add_lstar(symbols):
    st = symbols.get("styleable", {})
    arr = st.get("ColorStateListItem")
    if arr is None or LSTAR in arr:
        return
    names = {v: k for k, v in st.items() if k.startswith("ColorStateListItem_") and isinstance(v, int)}
    old = list(arr)
    arr.append(LSTAR)
    arr.sort()
    for i, attr in enumerate(old):
        name = names.get(i)
        if name:
            st[name] = arr.index(attr)
    st["ColorStateListItem_android_lStar"] = arr.index(LSTAR)


def emit_r(package, symbols, final, out_dir):
    mod = "public static final" if final else "public static"
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(symbols):
        lines.append("    public static final class %s {" % kind)
        for name, value in sorted(symbols[kind].items()):
            if isinstance(value, list):
                lines.append("        %s int[] %s = {%s};" % (mod, name, ", ".join("0x%08x" % v for v in value)))
            elif kind == "styleable":
                lines.append("        %s int %s = %d;" % (mod, name, value))
            else:
                lines.append("        %s int %s = 0x%08x;" % (mod, name, value))
        lines.append("    }")
    lines.append("}")
    write(os.path.join(out_dir, package.replace(".", "/"), "R.java"), "\n".join(lines) + "\n")


def library_r(r_txt, app):
    symbols = {}
    for line in read(r_txt).split("\n"):
        parts = line.split(" ", 3)
        if len(parts) < 3:
            continue
        kind, name = parts[1], parts[2]
        value = app.get(kind, {}).get(name)
        if value is not None:
            symbols.setdefault(kind, {})[name] = value
    return symbols


def link_sources(src, dest, excludes):
    """The compiled source tree: src less the files the pom's exclude list keeps out of the build."""
    shutil.rmtree(dest, ignore_errors=True)
    kept = 0
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src)
            if any(fnmatch.fnmatch(rel, pattern) for pattern in excludes):
                continue
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(path, out)
            kept += 1
    return kept


def fingerprint(paths):
    h = hashlib.sha256()
    for p in paths:
        if os.path.isfile(p):
            h.update(("%s %d %d\n" % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
        elif os.path.isdir(p):
            for root, dirs, files in os.walk(p):
                dirs.sort()
                for name in sorted(files):
                    f = os.path.join(root, name)
                    h.update(("%s %d %d\n" % (f, os.path.getsize(f), os.path.getmtime(f))).encode())
    return h.hexdigest()


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--basedir", required=True)
    ap.add_argument("--package", required=True)
    ap.add_argument("--framework", required=True)
    ap.add_argument("--aars-main", required=True)
    ap.add_argument("--aars-test", required=True)
    ap.add_argument("--target-sdk", default="34")
    ap.add_argument("--min-sdk", default="24")
    ap.add_argument("--exclude", action="append", default=[])
    args = ap.parse_args()
    base = args.basedir
    target = os.path.join(base, "target")
    kept = link_sources(os.path.join(base, "src", "main", "java"), os.path.join(target, "main-src"), args.exclude)
    print("android-prepare: %d source files in the build, %d exclude patterns" % (kept, len(args.exclude)))
    work = os.path.join(target, "android")
    gen = os.path.join(target, "generated-sources", "r")
    main_aars, test_aars = aar_list(os.path.join(base, args.aars_main)), aar_list(os.path.join(base, args.aars_test))
    test_aars = [a for a in test_aars if a not in main_aars]
    src_res = os.path.join(base, "src", "main", "res")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(base, "src", "main", "assets")
    stamp = fingerprint([src_res, manifest, assets, os.path.abspath(__file__)] + main_aars + test_aars)
    stamp_file = os.path.join(work, "stamp")
    if (os.path.exists(stamp_file) and read(stamp_file) == stamp and os.path.exists(os.path.join(work, "resources.ap_"))
            and os.path.isdir(os.path.join(target, "classes", "androidx"))):
        print("android-prepare: up to date")
        return
    report = []
    services = {}
    unpack_classes(main_aars, os.path.join(target, "classes"), services)
    unpack_classes(test_aars, os.path.join(target, "test-classes"), services)
    for path, parts in services.items():
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")

    shutil.rmtree(os.path.join(work, "aar"), ignore_errors=True)
    lib_res, lib_manifests, r_txts, lib_assets = [], [], [], []
    for aar in main_aars:
        d = os.path.join(work, "aar", aar_name(aar))
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith(("res/", "assets/")) or n in ("AndroidManifest.xml", "R.txt"):
                    z.extract(n, d)
        if os.path.isdir(os.path.join(d, "res")) and any(os.scandir(os.path.join(d, "res"))):
            lib_res.append(os.path.join(d, "res"))
        if os.path.exists(os.path.join(d, "AndroidManifest.xml")):
            lib_manifests.append(os.path.join(d, "AndroidManifest.xml"))
            pkg = ET.parse(os.path.join(d, "AndroidManifest.xml")).getroot().get("package")
            if pkg and os.path.exists(os.path.join(d, "R.txt")) and os.path.getsize(os.path.join(d, "R.txt")):
                r_txts.append((pkg, os.path.join(d, "R.txt")))
        if os.path.isdir(os.path.join(d, "assets")):
            lib_assets.append(os.path.join(d, "assets"))

    known = framework_symbols(args.framework, os.path.join(work, "framework-symbols.txt"))
    macros = collect_macros(lib_res)
    for res in lib_res:
        fix_library_res(res, known, macros, report)
    app_res = os.path.join(work, "app-res")
    navigation = prepare_app_res(src_res, app_res, report)

    merged = os.path.join(work, "AndroidManifest.xml")
    merge_manifests(manifest, lib_manifests, args.package, merged)
    text = read(merged)
    if "<uses-sdk" not in text:
        text = text.replace("<application", '<uses-sdk android:minSdkVersion="%s" android:targetSdkVersion="%s" />\n  <application'
                            % (args.min_sdk, args.target_sdk), 1)
        write(merged, text)

    all_assets = os.path.join(work, "assets")
    shutil.rmtree(all_assets, ignore_errors=True)
    os.makedirs(all_assets)
    for d in ([assets] if os.path.isdir(assets) else []) + lib_assets:
        shutil.copytree(d, all_assets, dirs_exist_ok=True)

    r_app = os.path.join(work, "r-app")
    shutil.rmtree(r_app, ignore_errors=True)
    os.makedirs(r_app)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", args.min_sdk, "--target-sdk-version", args.target_sdk,
           "-M", merged, "-I", args.framework, "-A", all_assets, "-F", os.path.join(work, "resources.ap_"),
           "-J", r_app, "-S", app_res]
    for res in lib_res:
        cmd += ["-S", res]
    write(os.path.join(work, "aapt-command.txt"), " ".join(cmd))
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        raise SystemExit("aapt failed")

    app = parse_r_java(os.path.join(r_app, args.package.replace(".", "/"), "R.java"))
    add_lstar(app)
    if navigation:
        app["navigation"] = {n: app["xml"][n] for n in navigation}
    shutil.rmtree(gen, ignore_errors=True)
    emit_r(args.package, app, True, gen)
    for pkg in EXTRA_PACKAGES:
        emit_r(pkg, app, False, gen)
    done = {args.package} | set(EXTRA_PACKAGES)
    for pkg, r_txt in r_txts:
        if pkg in done:
            continue
        done.add(pkg)
        emit_r(pkg, library_r(r_txt, app), False, gen)
    write(os.path.join(work, "prepare-report.txt"), "\n".join(report) + "\n")
    write(stamp_file, stamp)
    print("android-prepare: %d main AARs, %d test AARs, %d library R classes" % (len(main_aars), len(test_aars), len(done)))


if __name__ == "__main__":
    main()
