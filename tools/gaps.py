#!/usr/bin/env python3
"""Compiles every source file, regardless of the staged lists in pom.xml, and prints what is still
missing: each unresolved name with the files that use it, then the other errors per file.

Kotlin compiles first (mvn -Pall); javac then compiles every Java file against the Kotlin classes
that the staged build made, so both languages' gaps show in one run.
Usage: python3 tools/gaps.py   (after python3 tools/prepare.py)
"""
import collections
import glob
import os
import re
import subprocess
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
KOTLIN_ERROR = re.compile(r"\[ERROR\] (\S+\.kt): \(\d+, \d+\) (.*)")
KOTLIN_MISSING = re.compile(r"Unresolved reference '([^']+)'")
JAVA_ERROR = re.compile(r"^(\S+\.java):\d+: error: (.*)$")


def relative(path):
    stubs = os.path.join(ROOT, "stubs")
    return os.path.relpath(path, ROOT if path.startswith(stubs) else os.path.join(ROOT, "src/main/java"))


def kotlin_errors():
    out = subprocess.run(["mvn", "-B", "-Pall", "compile"], cwd=ROOT, capture_output=True, text=True).stdout
    return [(relative(m.group(1)), m.group(2)) for m in map(KOTLIN_ERROR.search, out.splitlines()) if m]


def java_errors():
    # The all-files run above cleared target/classes: the staged build puts the Kotlin classes back.
    subprocess.run(["mvn", "-B", "-q", "compile"], cwd=ROOT, capture_output=True)
    with open(os.path.join(ROOT, "target/classpath.txt")) as f:
        classpath = f.read().strip() + os.pathsep + os.path.join(ROOT, "target/classes")
    sources = [path for root in ("src/main/java", "stubs")
               for path in glob.glob(os.path.join(ROOT, root, "**/*.java"), recursive=True)]
    with tempfile.TemporaryDirectory() as out:
        result = subprocess.run(["javac", "-proc:none", "-Xmaxerrs", "100000", "-d", out, "-cp", classpath,
                                 "-sourcepath", os.path.join(ROOT, "src/main/java") + os.pathsep + os.path.join(ROOT, "stubs")]
                                + sources,
                                capture_output=True, text=True)
    errors, lines = [], result.stderr.splitlines()
    for i, line in enumerate(lines):
        m = JAVA_ERROR.match(line)
        if m:
            message = m.group(2)
            for follow in lines[i + 1:i + 4]:
                if follow.strip().startswith("symbol:"):
                    message += " " + follow.strip()
            errors.append((relative(m.group(1)), message))
    return errors


def main():
    errors = kotlin_errors() + java_errors()
    missing = collections.defaultdict(set)
    other = collections.defaultdict(set)
    for path, message in errors:
        m = KOTLIN_MISSING.search(message) or re.search(r"symbol:\s+\w+ (\S+)", message) \
            or re.search(r"package (\S+) does not exist", message)
        (missing[m.group(1)] if m else other[path]).add(path if m else message)
    print(f"# {len(missing)} missing names")
    for name in sorted(missing):
        print(f"{name}\t{' '.join(sorted(missing[name]))}")
    print(f"# other errors in {len(other)} files")
    for path in sorted(other):
        for message in sorted(other[path]):
            print(f"{path}\t{message}")


if __name__ == "__main__":
    main()
