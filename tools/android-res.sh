#!/bin/bash
# Called by the pom (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar-files/{main,test}, puts their classes.jar (+ libs/*.jar) into target/classes or
# target/test-classes, runs Debian's aapt over app res + every AAR's res to produce
#   target/generated-sources/r/**/R.java  (app package + every library package, same ids)
#   target/resources.ap_                  (resource apk, with src/main/assets, for Robolectric)
# and writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "${1:-.}"
APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
T=$PWD/target
JAR=${JAR:-jar}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. unpack AARs, extract their classes (only when the .aar is new)
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for f in "$T"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$scope/$(basename "$f" .aar)
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && "$JAR" xf "$j" && rm -f META-INF/MANIFEST.MF)
    done
    touch "$d"
  done
done

# 2. aapt: skip when nothing changed since the last run
STAMP=$T/resources.ap_
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T"/aar src/main/assets -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: resources up to date"
else
  RES=(); PKGS=()
  # material first so that it overrides appcompat, then the rest (first -S wins in aapt)
  for d in $(ls -d "$T"/aar/*/* | awk '{print (/material/?0:1) " " $0}' | sort | cut -d' ' -f2); do
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
    -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" \
    --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
    -F "$T/resources.ap_.tmp"
  mv "$T/resources.ap_.tmp" "$T/resources.ap_"
fi

# 3. Robolectric reads this from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
PROPS
