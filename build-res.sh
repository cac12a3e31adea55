#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin): unpacks the AARs that copy-dependencies put in
# target/aars, stages every res/ folder for Debian's aapt, makes R.java for the app and each library,
# and writes the test config through which Robolectric finds the binary resources.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/res-staged" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/res-staged" "$t/generated-sources/r" "$t/assets" "$t/test-classes/com/android/tools"

# Debian's aapt v1 knows no navigation type, no <id name=> in values and no forward "@id/" refs.
stage() {
  local src=$1 dst=$2
  cp -r "$src" "$dst"
  if [ -d "$dst/navigation" ]; then mkdir -p "$dst/xml"; mv "$dst"/navigation/* "$dst/xml/"; rmdir "$dst/navigation"; fi
  find "$dst" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  find "$dst" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g; s/@navigation\//@xml\//g' {} +
}

stage src/main/res "$t/res-staged/app"
resargs=(-S "$t/res-staged/app")
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF'
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    stage "$dir/res" "$t/res-staged/$name"
    resargs+=(-S "$t/res-staged/$name")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# Test-scope AARs (androidx.test) only add classes, to the test classpath.
for aar in "$t"/aars-test/*.aar; do
  name=$(basename "$aar")
  [ -f "$t/aars/$name" ] && continue
  dir="$t/aar-unpacked-test/${name%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d "$t/test-classes" -x 'META-INF/MANIFEST.MF'
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resargs[@]}" -A "$t/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=com.free.ipidea
PROPS
