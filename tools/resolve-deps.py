#!/usr/bin/env python3
"""Turns deps.txt into the flat, exact dependency list between the GENERATED markers of pom.xml.

Run by hand when deps.txt changes. Maven cannot resolve the AndroidX/Firebase graph as published
(hard ranges that conflict, AAR dependencies named as jars, alignment kept in Gradle module
metadata), so this follows Gradle's rules instead: .module files (POM as fallback), the Android
runtime variant, available-at, constraints and platforms, highest version wins.
"""
import json
import os
import re
import sys
import urllib.request
import xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2/"
CACHE = os.path.expanduser("~/.cache/resolve-deps")
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, "rb") as f:
            data = f.read()
        return data or None
    try:
        data = urllib.request.urlopen(REPO + path, timeout=60).read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        data = b""
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, "wb") as f:
        f.write(data)
    return data or None


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = 0 if q in ("alpha", "a") else 0.5 if q in ("beta", "b") else 0.8 if q.startswith("rc") else 1
            key.append((1, rank, q))
    key.append((1.5, 0, ""))
    return key


def base_path(g, a, v):
    return "%s/%s/%s/%s-%s" % (g.replace(".", "/"), a, v, a, v)


def clean_version(v):
    if not v:
        return None
    m = re.match(r"^[\[(]([^,\])]*)[,\])]", v)
    if m:
        return m.group(1) or None
    return v


def module_version(dep):
    ver = dep.get("version") or {}
    return clean_version(ver.get("strictly") or ver.get("requires") or ver.get("prefer"))


def pick_variant(variants):
    def score(var):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime":
            return -1
        if at.get("org.gradle.category", "library") != "library":
            return -1
        if at.get("org.gradle.docstype"):
            return -1
        s = 1
        env = at.get("org.gradle.jvm.environment")
        plat = at.get("org.jetbrains.kotlin.platform.type")
        if env == "android" or plat == "androidJvm":
            s += 4
        elif env == "standard-jvm" or plat == "jvm":
            s += 2
        elif plat or env:
            return -1
        if "available-at" in var:
            s -= 0.5
        return s
    best = max(variants, key=score, default=None)
    return best if best is not None and score(best) >= 0 else None


class Pom:
    def __init__(self, g, a, v):
        data = fetch(base_path(g, a, v) + ".pom")
        if data is None:
            raise SystemExit("no POM for %s:%s:%s" % (g, a, v))
        data = re.sub(rb'\sxmlns="[^"]+"', b"", data, count=1)
        self.root = ET.fromstring(data)
        self.props = {"project.version": v, "project.groupId": g, "version": v, "pom.version": v}
        self.managed = {}
        parent = self.root.find("parent")
        if parent is not None:
            p = Pom(parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version"))
            self.props.update(p.props)
            self.managed.update(p.managed)
            self.props["project.parent.version"] = parent.findtext("version")
            self.props["project.version"] = v
        for prop in self.root.findall("properties/*"):
            self.props[prop.tag] = prop.text or ""
        for d in self.root.findall("dependencyManagement/dependencies/dependency"):
            dg, da, dv = self.sub(d.findtext("groupId")), self.sub(d.findtext("artifactId")), self.sub(d.findtext("version"))
            if d.findtext("scope") == "import" and dv:
                self.managed.update(Pom(dg, da, dv).managed)
            elif dv:
                self.managed[(dg, da)] = dv
        self.packaging = self.root.findtext("packaging") or "jar"

    def sub(self, s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

    def deps(self):
        out = []
        for d in self.root.findall("dependencies/dependency"):
            if d.findtext("scope") in ("test", "provided", "system", "import") or d.findtext("optional") == "true":
                continue
            g, a = self.sub(d.findtext("groupId")), self.sub(d.findtext("artifactId"))
            v = clean_version(self.sub(d.findtext("version"))) or self.managed.get((g, a))
            out.append((g, a, v))
        return out


def describe(g, a, v):
    """(type, deps, constraints, platforms) of one module version."""
    data = fetch(base_path(g, a, v) + ".module")
    if data:
        mod = json.loads(data)
        var = pick_variant(mod.get("variants", []))
        if var is not None:
            if "available-at" in var:
                t = var["available-at"]
                return ("redirect", [(t["group"], t["module"], t["version"])], [], [])
            deps, platforms = [], []
            for d in var.get("dependencies", []):
                item = (d["group"], d["module"], module_version(d))
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    platforms.append(item)
                else:
                    deps.append(item)
            cons = [(c["group"], c["module"], module_version(c)) for c in var.get("dependencyConstraints", [])]
            files = [f["name"] for f in var.get("files", [])]
            kind = "aar" if any(f.endswith(".aar") for f in files) else "jar" if files else "pom"
            return (kind, deps, [c for c in cons if c[2]], platforms)
    pom = Pom(g, a, v)
    kind = pom.packaging if pom.packaging in ("aar", "pom") else "jar"
    if kind == "jar" and not fetch(base_path(g, a, v) + ".jar.sha1") and fetch(base_path(g, a, v) + ".aar.sha1"):
        kind = "aar"
    if kind == "pom":
        return ("pom", pom.deps(), [(g2, a2, v2) for (g2, a2), v2 in pom.managed.items()], [])
    return (kind, pom.deps(), [], [])


def resolve(roots, forced):
    chosen = {}
    constraints = {}
    info = {}

    def want(g, a, v):
        ga = (g, a)
        if ga in forced:
            v = forced[ga]
        if v is None:
            v = constraints.get(ga)
        if v is None:
            return False
        if ga not in chosen or vkey(v) > vkey(chosen[ga]):
            chosen[ga] = v
            return True
        return False

    for g, a, v in roots:
        want(g, a, v)
    changed = True
    while changed:
        changed = False
        for (g, a) in list(chosen):
            v = chosen[(g, a)]
            if (g, a, v) not in info:
                info[(g, a, v)] = describe(g, a, v)
                changed = True
            kind, deps, cons, platforms = info[(g, a, v)]
            for pg, pa, pv in platforms:
                if (pg, pa, pv) not in info:
                    info[(pg, pa, pv)] = describe(pg, pa, pv)
                for cg, ca, cv in info[(pg, pa, pv)][2]:
                    cons = cons + [(cg, ca, cv)]
            for cg, ca, cv in cons:
                if cv and ((cg, ca) not in constraints or vkey(cv) > vkey(constraints[(cg, ca)])):
                    constraints[(cg, ca)] = cv
                    changed = True
                if (cg, ca) in chosen and cv:
                    changed |= want(cg, ca, cv)
            for dg, da, dv in deps:
                if dv is None and (dg, da) not in constraints and (dg, da) not in chosen:
                    print("warning: no version for %s:%s (from %s:%s)" % (dg, da, g, a), file=sys.stderr)
                    continue
                changed |= want(dg, da, dv or constraints.get((dg, da)) or chosen.get((dg, da)))
    return chosen, info


def reachable(roots, chosen, info):
    seen = {}
    stack = [(g, a) for g, a, _ in roots]
    while stack:
        ga = stack.pop()
        if ga in seen or ga not in chosen:
            continue
        kind, deps, _, _ = info[(ga[0], ga[1], chosen[ga])]
        seen[ga] = kind
        stack.extend((dg, da) for dg, da, _ in deps)
    return seen


def main():
    roots = {"compile": [], "test": []}
    forced = {}
    with open(os.path.join(BASE, "deps.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if not line:
                continue
            scope, coord = line.split()
            g, a, v = coord.split(":")
            if scope == "force":
                forced[(g, a)] = v
            else:
                roots[scope].append((g, a, v))
    chosen, info = resolve(roots["compile"] + roots["test"], forced)
    main_set = reachable(roots["compile"], chosen, info)
    all_set = reachable(roots["compile"] + roots["test"], chosen, info)
    rows = []
    for ga in sorted(all_set):
        kind = all_set[ga]
        if kind in ("pom", "redirect"):
            continue
        scope = "compile" if ga in main_set else "test"
        rows.append((scope, ga[0], ga[1], chosen[ga], kind))
    lines = []
    for scope, g, a, v, kind in rows:
        extra = "" if kind == "jar" else "<type>%s</type>" % kind
        sc = "" if scope == "compile" else "<scope>test</scope>"
        lines.append("        <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s"
                     "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                     % (g, a, v, extra, sc))
    pom_path = os.path.join(BASE, "pom.xml")
    with open(pom_path) as f:
        pom = f.read()
    start = "<!-- BEGIN GENERATED DEPENDENCIES (tools/resolve-deps.py) -->"
    end = "<!-- END GENERATED DEPENDENCIES -->"
    i, j = pom.index(start) + len(start), pom.index(end)
    pom = pom[:i] + "\n" + "\n".join(lines) + "\n        " + pom[j:]
    with open(pom_path, "w") as f:
        f.write(pom)
    with open(os.path.join(BASE, "deps.lock"), "w") as f:
        f.writelines("%s\t%s:%s:%s:%s\n" % r for r in rows)
    print("%d artifacts (%d aar)" % (len(rows), sum(1 for r in rows if r[4] == "aar")))


if __name__ == "__main__":
    main()
