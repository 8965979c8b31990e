#!/bin/bash
# Starts the app under Robolectric as Android would: the Application from the manifest, then the launcher
# activity (or the named one, with key=value extras), the main looper running. Prints each screen's texts
# and writes target/screen.png.   Use: build/start.sh [ActivityName [key=value ...]]
cd "$(dirname "$0")/.."
act=${1:-}; [ $# -gt 0 ] && shift
extras=$(IFS=,; echo "$*")
mvn -B -q test-compile || exit 1
if [ ! -f target/classes/com/gallatec/qualera/AppController.class ]; then
  echo "The app can't start yet: its Application class com.gallatec.qualera.AppController and the launcher's"
  echo "classes do not compile yet (see README, 'Left out of the build')."
  exit 1
fi
mkdir -p target/stub-server/files/lecture/material  # the stand-in serves the sample materials from here
cp src/main/assets/lecture/material/*.lem target/stub-server/files/lecture/material/
mvn -B -q surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="$act" -Dstart.extras="$extras"
