#!/usr/bin/env bash
# Builds the app and runs its tests: prepares the Android libraries and resources, then mvn test.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/prepare.py
mvn -B test "$@"
