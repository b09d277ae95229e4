#!/usr/bin/env python3
"""Gets ready what Maven can't do by itself for this Android project, on a clean machine.

1. Installs Debian's aapt and android-framework-res when they are missing.
2. Puts each Android library's classes on Maven's classpaths: Maven can't read an .aar, so every
   jar that the build asks for and the registry only serves as an .aar is fetched as the .aar and
   its classes.jar unpacked beside it in the local repository (.mvn/aar-handler makes type aar
   mean that jar).
3. Runs aapt over src/main/res and the libraries' res: the R classes go to
   target/generated-sources/aapt, the resource package to target/resources.ap_ (Robolectric reads
   it through src/test/resources/com/android/tools/test_config.properties).

Usage: python3 tools/prepare.py   (from the project folder; build.sh runs it)
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MISSING = re.compile(r"([\w.\-]+):([\w.\-]+):jar:([\w.\-]+)")


def run(cmd, cwd=ROOT, check=True):
    result = subprocess.run(cmd, cwd=cwd, capture_output=True, text=True)
    if check and result.returncode != 0:
        sys.stderr.write(result.stdout[-4000:] + result.stderr[-4000:])
        raise SystemExit("failed: " + " ".join(cmd))
    return result


def ensure_aapt():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK_RES):
        return
    env = dict(os.environ, DEBIAN_FRONTEND="noninteractive")
    subprocess.run(["apt-get", "update", "-qq"], env=env, check=False, capture_output=True)
    subprocess.run(["apt-get", "install", "-y", "-qq", "aapt", "android-framework-res"], env=env, check=True, capture_output=True)


def local_repository():
    out = run(["mvn", "-B", "-q", "help:evaluate", "-Dexpression=settings.localRepository", "-DforceStdout"]).stdout
    return re.sub(r"\x1b\[[0-9;]*m", "", out).strip().splitlines()[-1]


def fetch_aars(coordinates, repo):
    """Downloads the given (group, artifact, version) as .aar and unpacks each classes.jar beside it."""
    deps = "\n".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in coordinates)
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, "pom.xml"), "w") as pom:
            pom.write("<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
                      "<groupId>tmp</groupId><artifactId>aars</artifactId><version>1</version>"
                      f"<dependencies>{deps}</dependencies></project>")
        run(["mvn", "-B", "-q", "dependency:resolve"], cwd=tmp)
    for g, a, v in coordinates:
        folder = os.path.join(repo, *g.split("."), a, v)
        with zipfile.ZipFile(os.path.join(folder, f"{a}-{v}.aar")) as aar:
            jar = os.path.join(folder, f"{a}-{v}.jar")
            if "classes.jar" in aar.namelist():
                with aar.open("classes.jar") as src, open(jar, "wb") as dst:
                    shutil.copyfileobj(src, dst)
            else:
                zipfile.ZipFile(jar, "w").close()
        for name in os.listdir(folder):
            if name.endswith(".lastUpdated"):
                os.remove(os.path.join(folder, name))


def resolve_classpath(repo):
    """The test classpath, after fetching the .aar behind every jar Maven reports missing."""
    out_file = os.path.join(TARGET, "classpath.txt")
    for _ in range(6):
        result = run(["mvn", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + out_file], check=False)
        if result.returncode == 0:
            with open(out_file) as f:
                return f.read().strip().split(os.pathsep)
        text = result.stdout + result.stderr
        missing = sorted(set(MISSING.findall(text.split("could not be resolved:", 1)[-1])))
        if "could not be resolved" not in text or not missing:
            sys.stderr.write(text[-6000:])
            raise SystemExit("dependency resolution failed")
        fetch_aars(missing, repo)
    raise SystemExit("dependency resolution did not converge")


def unpack_library_res(classpath):
    """Unpacks each library's res/ for aapt; returns (res folders, R packages)."""
    folders, packages = [], []
    base = os.path.join(TARGET, "aar-res")
    shutil.rmtree(base, ignore_errors=True)
    for jar in classpath:
        aar = jar[:-4] + ".aar"
        if not os.path.exists(aar):
            continue
        with zipfile.ZipFile(aar) as z:
            names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            if not names:
                continue
            out = os.path.join(base, os.path.basename(aar)[:-4])
            for name in names:
                data = z.read(name)
                if name.endswith(".xml"):
                    data = fix_for_aapt1(data.decode("utf-8")).encode("utf-8")
                path = os.path.join(out, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)
        folders.append(os.path.join(out, "res"))
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return folders, packages


def fix_for_aapt1(xml):
    # aapt2's <id name="x"/> shorthand, and the API 31 attribute that framework-res (API 29) lacks.
    xml = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', xml)
    return "\n".join(line for line in xml.split("\n") if "android:lStar" not in line)


def run_aapt(classpath):
    folders, packages = unpack_library_res(classpath)
    generated = os.path.join(TARGET, "generated-sources", "aapt")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for folder in folders:
        cmd += ["-S", folder]
    cmd += ["-I", FRAMEWORK_RES, "-J", generated, "--extra-packages", ":".join(sorted(set(packages))),
            "-F", os.path.join(TARGET, "resources.ap_")]
    run(cmd)


def main():
    os.makedirs(TARGET, exist_ok=True)
    ensure_aapt()
    classpath = resolve_classpath(local_repository())
    run_aapt(classpath)


if __name__ == "__main__":
    main()
