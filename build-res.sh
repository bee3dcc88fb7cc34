#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path, res for aapt), then runs
# Debian's aapt to write R for the app and each library package, and the resource apk.
set -euo pipefail
cd "$(dirname "$0")"
aars=target/aars
gen=target/generated-sources/r
rm -rf "$aars/x" "$gen"
mkdir -p "$aars/x" "$gen" target/classes target/test-classes
res=()
pkgs=()
for aar in "$aars"/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/x/$name
  unzip -qo "$aar" -d "$dir"
  out=target/test-classes
  [ -f "$aars/main/$name.aar" ] && out=target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1
  done
  if [ "$out" = target/classes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 reads neither <id name="x"/> nor a format on an android: attr; rewrite both.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/ format="[^"]*"// if /<attr[^>]*name="android:/' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
  -S src/main/res "${res[@]}" --extra-packages "$extra"
