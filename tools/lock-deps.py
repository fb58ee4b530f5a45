#!/usr/bin/env python3
"""Flatten the dependency graph of deps.xml into pom.xml, one typed entry per artifact.

Why: androidx POMs name many AARs without <type>aar</type>, so Maven asks for a
.jar that does not exist; and their strict ranges ([2.8.7]) clash where Gradle
would simply take the highest version. So Maven is used here only to *collect*
the graph (POMs only, `dependency:tree`), and pom.xml gets the flat result:

  1. `dependency:tree -Dverbose` on deps.xml;
  2. a strict-range clash -> pin that artifact to the highest version asked for;
  3. an omitted or managed-away version higher than the chosen one -> pin the
     higher one (Gradle's rule), unless deps.xml pins it by hand;
  4. the pins go into deps.xml (between its BEGIN/END pins markers); repeat;
  5. every artifact of the graph goes into pom.xml (between its BEGIN/END locked
     markers) with its real type (its POM's <packaging>), exact version, scope,
     and a *:* exclusion, so the build itself resolves nothing transitively.

Usage: python3 tools/lock-deps.py [--fresh]   (needs mvn; reads POMs from ~/.m2/repository)
       --fresh drops the pins of earlier runs first (do it after lowering a version).
"""
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
DEPS, POM = os.path.join(HERE, "deps.xml"), os.path.join(ROOT, "pom.xml")
REPO = os.environ.get("MAVEN_REPO", os.path.expanduser("~/.m2/repository"))
TREE = ["mvn", "-B", "-q", "-f", DEPS,
        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
        "-Dverbose", "-DoutputFile=" + os.path.join(HERE, "target", "deps-tree.txt")]
SCOPES = ("compile", "runtime", "test", "provided", "system")


def parse(token):
    """'g:a:type[:classifier]:version[:scope]' -> (g, a, type, classifier, version, scope)."""
    parts = token.split(":")
    scope = parts.pop() if parts[-1] in SCOPES else None
    g, a, t, rest = parts[0], parts[1], parts[2], parts[3:]
    c, v = (rest[0], rest[1]) if len(rest) == 2 else (None, rest[0])
    return g, a, t, c, v, scope


def vkey(v):
    """Rough Maven ComparableVersion: numbers numerically, alpha<beta<rc<release."""
    qual = {"alpha": -4, "a": -4, "beta": -3, "b": -3, "milestone": -2, "m": -2, "rc": -1, "cr": -1}
    out = []
    for t in re.findall(r"\d+|[a-zA-Z]+", v):
        out.append((1, int(t)) if t.isdigit() else (0, qual.get(t.lower(), 0)))
    return out + [(0, 0)] if not out or out[-1][0] == 1 else out


def plain(v):
    """'[2.8.7,2.8.7]' or '[2.8.7]' -> '2.8.7' (the highest bound named)."""
    parts = [p for p in re.split(r"[\[\](),]", v) if p.strip()]
    return max(parts, key=vkey) if parts else v


def packaging(g, a, v):
    pom = os.path.join(REPO, *g.split("."), a, v, "%s-%s.pom" % (a, v))
    try:
        p = ET.parse(pom).getroot().find("{http://maven.apache.org/POM/4.0.0}packaging")
    except (OSError, ET.ParseError):
        return "jar"
    t = (p.text or "jar").strip() if p is not None else "jar"
    return {"bundle": "jar", "aar": "aar", "pom": "pom"}.get(t, "jar")


def constraints(g, a, v):
    """Same-group entries of the POM's <dependencyManagement>: androidx writes its
    Gradle group-alignment constraints there (e.g. every lifecycle-* at 2.8.7)."""
    pom = os.path.join(REPO, *g.split("."), a, v, "%s-%s.pom" % (a, v))
    ns = "{http://maven.apache.org/POM/4.0.0}"
    try:
        root = ET.parse(pom).getroot()
    except (OSError, ET.ParseError):
        return []
    out = []
    for d in root.findall("%sdependencyManagement/%sdependencies/%sdependency" % (ns, ns, ns)):
        cg, ca, cv = (d.findtext(ns + k, "").strip() for k in ("groupId", "artifactId", "version"))
        if cg == g and cv and "$" not in cv:
            out.append((cg, ca, plain(cv)))
    return out


def replace_block(path, begin, end, body, indent):
    text = open(path).read()
    i, j = text.index(begin) + len(begin), text.index(end)
    text = text[:i] + "\n" + "".join(indent + line + "\n" for line in body) + indent + text[j:]
    open(path, "w").write(text)


def hand_pinned():
    text = open(DEPS).read()
    head = text[:text.index("<!-- BEGIN pins")]
    return set(re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>", head))


def write_pins(pins):
    body = []
    for (g, a), v in sorted(pins.items()):
        for t in ("jar", "aar"):   # management is keyed by type: pin both spellings
            body.append("<dependency><groupId>%s</groupId><artifactId>%s</artifactId>"
                        "<version>%s</version>%s</dependency>"
                        % (g, a, v, "" if t == "jar" else "<type>aar</type>"))
    replace_block(DEPS, "<!-- BEGIN pins (lock-deps.py) -->", "<!-- END pins -->", body, " " * 6)


def read_pins():
    text = open(DEPS).read()
    block = text[text.index("<!-- BEGIN pins"):text.index("<!-- END pins")]
    return {(g, a): v for g, a, v in re.findall(
        r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>", block)}


def main():
    os.makedirs(os.path.join(HERE, "target"), exist_ok=True)
    if "--fresh" in sys.argv:
        write_pins({})
    pins, manual = read_pins(), hand_pinned()
    for round_ in range(1, 30):
        run = subprocess.run(TREE, cwd=HERE, capture_output=True, text=True)
        out = run.stdout + run.stderr
        if run.returncode != 0:
            m = re.search(r"Could not resolve version conflict among \[(.*)\] -> \[Help", out)
            if not m:
                sys.exit("lock-deps: dependency:tree failed:\n" + out[-3000:])
            # "a -> b -> g:a:jar:[2.8.7,2.8.7], c -> g:a:aar:2.6.1, ...": every path ends in g:a
            ends = [parse(p.split(" -> ")[-1]) for p in m.group(1).split(", ")]
            g, a = ends[-1][0], ends[-1][1]
            best = max((plain(e[4]) for e in ends if (e[0], e[1]) == (g, a)), key=vkey)
            print("round %d: range clash on %s:%s -> pin %s" % (round_, g, a, best))
            pins[(g, a)] = best
            write_pins(pins)
            continue
        chosen, seen, scopes, classifier = {}, {}, {}, {}
        for line in open(os.path.join(HERE, "target", "deps-tree.txt")).read().splitlines()[1:]:
            body = line.lstrip("|+-\\ ")
            g, a, t, c, v, s = parse(body.lstrip("(").split()[0])
            ga = (g, a)
            seen.setdefault(ga, set()).add(v)
            for other in re.findall(r"(?:omitted for conflict with|version managed from) ([\w.\-+]+)", body):
                seen[ga].add(other)
            if not body.startswith("("):           # a node Maven kept
                chosen[ga] = v
                scopes.setdefault(ga, set()).add(s or "compile")
                if c:
                    classifier[ga] = c
        for (g, a), v in list(chosen.items()):      # Gradle-style group alignment
            for cg, ca, cv in constraints(g, a, v):
                for name in (ca, ca + "-android", ca + "-jvm"):
                    if (cg, name) in chosen:
                        seen[(cg, name)].add(cv)
        family = {}                                 # x, x-android and x-jvm move together
        for g, a in chosen:
            family.setdefault((g, re.sub(r"-(android|jvm)$", "", a)), []).append((g, a))
        for members in family.values():
            union = set().union(*(seen[m] for m in members))
            for m in members:
                seen[m] |= union
        bumps = {ga: max(vs, key=vkey) for ga, vs in seen.items()
                 if ga in chosen and ga not in manual and vkey(max(vs, key=vkey)) > vkey(chosen[ga])}
        if bumps:
            for ga, v in bumps.items():
                print("round %d: %s:%s %s -> %s (highest asked for)" % ((round_,) + ga + (chosen[ga], v)))
            pins.update(bumps)
            write_pins(pins)
            continue
        break
    else:
        sys.exit("lock-deps: no fixed point after 30 rounds")

    lines, counts = [], {}
    for (g, a) in sorted(chosen):
        if g.startswith(("org.jetbrains.compose", "org.jetbrains.androidx")):
            continue   # KMP twins of androidx artifacts (coil3, reorderable): on Android they are androidx.*
        v, sc = chosen[(g, a)], scopes[(g, a)]
        scope = ("compile" if sc & {"compile", "runtime"} else
                 "provided" if "provided" in sc else "test")
        t = packaging(g, a, v)
        counts[t] = counts.get(t, 0) + 1
        extra = "" if t == "jar" else "<type>%s</type>" % t
        if (g, a) in classifier:
            extra += "<classifier>%s</classifier>" % classifier[(g, a)]
        if scope != "compile":
            extra += "<scope>%s</scope>" % scope
        lines.append("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s"
                     "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>"
                     "</exclusions></dependency>" % (g, a, v, extra))
    replace_block(POM, "<!-- BEGIN locked (lock-deps.py) -->", "<!-- END locked -->", lines, " " * 4)
    print("lock-deps: %d artifacts written to pom.xml (%s)"
          % (len(lines), ", ".join("%d %s" % (n, t) for t, n in sorted(counts.items()))))


if __name__ == "__main__":
    main()
