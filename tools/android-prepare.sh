#!/usr/bin/env bash
# Android steps of the Maven build. maven-antrun-plugin runs it in generate-sources,
# after maven-dependency-plugin copied the AARs to target/aar/{main,test}/ (repository layout).
#   0. the sources to build: a copy of src/main/java in target/src-main, less the files and
#      folders that tools/not-yet-built.txt names (paths under src/main/java; a folder ends in /),
#      and of src/test/kotlin in target/src-test, less the lines "test/<path under src/test/kotlin>";
#   1. unpack each AAR next to itself (x.aar -> x/), and its classes.jar and libs/*.jar
#      into target/classes (main) or target/test-classes (test-only AARs);
#   2. aapt2 compile: each AAR's res/ and src/main/res/;
#   3. a merged manifest (tools/MergeManifests.java); aapt2 link: one resource package,
#      target/aapt/resources.ap_; libraries are overlays in path order, the app comes last and wins;
#   4. R.java for the app package and, via --extra-packages, for every library package that
#      has resources; javac compiles them into target/classes before Kotlin runs;
#   5. Robolectric's build-system config: target/test-classes/com/android/tools/test_config.properties.
# Needs: bash, unzip, a JDK (javac, java), and aapt2 from Debian's package "aapt".
# ANDROID_JAR: the framework aapt2 links against; the pom copies android-all 14 there
# (Debian's android-framework-res is API 29 and lacks android:attr/lStar, which androidx.core
# needs; this aapt2 (2.19) misreads android-all 15's resources.arsc).
set -euo pipefail
cd "$(dirname "$0")/.."
BASE=$(pwd)
T=$BASE/target
OUT=$T/aapt
GEN=$T/generated-sources/r
ANDROID_JAR=${ANDROID_JAR:-$T/android/android-all-14.jar}
MANIFEST=$BASE/src/main/AndroidManifest.xml

# 0. sources
rm -rf "$T/src-main" "$T/src-test"
cp -r src/main/java "$T/src-main"
mkdir -p src/test/kotlin && cp -r src/test/kotlin "$T/src-test"
grep -v '^\s*\(#\|$\|test/\)' tools/not-yet-built.txt | (cd "$T/src-main" && xargs -r rm -rf --)
{ grep '^test/' tools/not-yet-built.txt || true; } | sed 's#^test/##' | (cd "$T/src-test" && xargs -r rm -rf --)
mkdir -p stubs/android

STAMP=$T/aar/.unpacked
[ -f "$STAMP" ] && [ "$STAMP" -nt pom.xml ] && [ -d "$T/classes/androidx" ] && UNPACKED=1 || UNPACKED=0
[ "$UNPACKED" = 1 ] || rm -rf "$OUT"
rm -rf "$GEN" "$OUT/compiled/app.zip"
mkdir -p "$OUT/compiled" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# 1. unpack (once per pom.xml: a stamp marks it done; the libraries' compiled resources are kept with it)
for scope in main test; do
  [ "$UNPACKED" = 1 ] && break
  [ "$scope" = main ] && classes=$T/classes || classes=$T/test-classes
  [ -d "$T/aar/$scope" ] || continue
  find "$T/aar/$scope" -name '*.aar' | sort | while read -r aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
done
touch "$STAMP"

# 2. compile resources
package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
app_package=$(package_of "$MANIFEST")
overlays=()
packages=()
n=0
for manifest in $(find "$T/aar" -mindepth 2 -name AndroidManifest.xml | sort); do
  dir=$(dirname "$manifest")
  pkg=$(package_of "$manifest")
  has_res=0
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    has_res=1
    n=$((n + 1))
    [ -f "$OUT/compiled/$n-$pkg.zip" ] || aapt2 compile --dir "$dir/res" -o "$OUT/compiled/$n-$pkg.zip"
    overlays+=(-R "$OUT/compiled/$n-$pkg.zip")
  fi
  # a library needs its own R class if it has resources or its R.txt names any
  if [ "$has_res" = 1 ] || [ -s "$dir/R.txt" ]; then
    [ "$pkg" != "$app_package" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" com.dratebex.androidcoresdk | sort -u | paste -sd: -)
app_res=()
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$OUT/compiled/app.zip"
  app_res=(-R "$OUT/compiled/app.zip")
fi

# 3. merge the library manifests into the app's (tools/MergeManifests.java: a small stand-in
#    for AGP's merger), link, 4. R
java "$BASE/tools/MergeManifests.java" "$OUT/AndroidManifest.xml" "$MANIFEST" \
  $(find "$T/aar" -mindepth 2 -name AndroidManifest.xml | sort)
aapt2 link -I "$ANDROID_JAR" \
  --manifest "$OUT/AndroidManifest.xml" --warn-manifest-validation \
  --auto-add-overlay "${overlays[@]}" "${app_res[@]}" \
  --java "$GEN" ${extra:+--extra-packages "$extra"} \
  --stable-ids tools/stable-ids.txt \
  --output-text-symbols "$OUT/R.txt" \
  -o "$OUT/resources.ap_"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" $(find "$GEN" -name R.java)

# 5. Robolectric
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_package
EOF
echo "android-prepare: $(find "$T/aar" -name '*.aar' | wc -l) AARs; linked $n library resource sets + app;" \
     "R for $app_package + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"
