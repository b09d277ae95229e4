#!/usr/bin/env python3
"""Staged build: adds source files (src/main/java or stubs/) to the lists in pom.xml (Kotlin
sourceDirs, javac includes).

Usage: python3 tools/stage.py src/main/java/app/x/File.kt src/main/java/app/y/Other.java ...
"""
import os
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, "pom.xml")


def main(paths):
    with open(POM) as f:
        pom = f.read()
    for path in paths:
        path = os.path.relpath(os.path.abspath(path), ROOT)
        if path.endswith(".kt"):
            line = f"<sourceDir>${{project.basedir}}/{path}</sourceDir>"
            marker = "<!-- staged:kotlin -->"
        else:
            root = "stubs" if path.startswith("stubs" + os.sep) else "src/main/java"
            line = "<include>" + os.path.relpath(path, root) + "</include>"
            marker = "<!-- staged:java -->"
        if line not in pom:
            indent = pom[:pom.index(marker)].rsplit("\n", 1)[1]
            pom = pom.replace(marker, marker + "\n" + indent + line, 1)
    with open(POM, "w") as f:
        f.write(pom)


if __name__ == "__main__":
    main(sys.argv[1:])
