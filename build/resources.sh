#!/usr/bin/env bash
# Run by the pom at generate-sources: unpacks each AAR that dependency:copy-dependencies left in target/aars,
# puts its classes into target/classes (first on the compile and test class paths), makes R and the compiled
# resources with Debian's aapt, and writes Robolectric's test_config.properties.
# Usage: build/resources.sh TARGET_DIR FRAMEWORK_APK JAVA_HOME
set -euo pipefail
target=$1 framework=$2 jar="$3/bin/jar"
base=$(pwd)
mkdir -p "$target/classes" "$target/generated-sources/aapt" "$target/generated-test-resources/com/android/tools"
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*/*.aar; do
  dir=$(dirname "$aar")
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    (cd "$dir" && "$jar" xf "$(basename "$aar")")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$target/classes" && "$jar" xf "$j")
    done
    rm -rf "$target/classes/META-INF"
    touch "$dir/.unpacked"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.quariro.amany.mogapay
PROPS
