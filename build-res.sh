#!/bin/bash
# Build step run by pom.xml: unzips the AAR dependencies (their classes into aar-classes), links src/main/res
# with the AARs' resources through Debian's aapt (R.java for the app, its extra packages and each library with
# resources, and the resource APK), and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
cd "$(dirname "$0")"
rm -rf "$target/aars" "$target/aar-classes" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/aar-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=()
pkgs=(cn.xinyitang.android io.rong.imlib)
jars=()
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    jars+=("$jar")
    unzip -qo "$jar" -d "$target/aar-classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aar-test-files/*.aar; do
  unzip -p "$aar" classes.jar > "$target/test.jar"
  unzip -qo "$target/test.jar" -d "$target/aar-test-classes" -x 'META-INF/MANIFEST.MF'
done
(IFS=:; printf '%s' "${jars[*]}") > "$target/aar-cp.txt"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.android.xinyitang
PROPS
