#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): puts the AARs' classes on the class path and
# makes R and the packaged resources with Debian's aapt.
# Arguments: project dir, build dir, framework-res.apk.
set -euo pipefail
base=$1 target=$2 framework=$3

# 1. AARs (copied to target/aar-files by Maven): unpacked to target/aar/<name>, their classes into
#    target/classes, which is on every class path Maven builds, and into target/aar-classes.jar
#    for kotlinc.
mkdir -p "$target/classes" "$target/aar" "$target/aar-classes"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  [ -d "$dir" ] && continue
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  # Debian's aapt is aapt1: write <id> items its way, and drop formats given to android: attrs.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} + 2>/dev/null || true
  # aapt1 wants an id declared before a layout refers to it.
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/aar-classes" && jar xf "$jar")
  done
  rm -f "$target/aar-classes.jar"
done
rm -f "$target/aar-classes/META-INF/MANIFEST.MF"
if [ ! -f "$target/aar-classes.jar" ]; then
  jar cf "$target/aar-classes.jar" -C "$target/aar-classes" .
  cp -r "$target/aar-classes/." "$target/classes/"
fi

# 2. Resources: the app's res first (it wins), then each AAR's; R for the app and every AAR
#    package that has resources.
res=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"

# 3. Robolectric reads the packaged resources and manifest through this file on the class path.
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.app.sefamerve
EOF
