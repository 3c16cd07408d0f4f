#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied, puts their classes in the class folders (test-only AARs in test-classes), and links the
# app's and the libraries' resources with Debian's aapt into R.java files (compiled into
# target/classes) and target/resources.ap_, the resource table Robolectric loads.
set -euo pipefail
base=$1 target=$2
work=$target/android
rm -rf "$work" "$target/resources.ap_"
mkdir -p "$work/aar" "$work/r" "$work/lstar/res/values" "$target/classes" "$target/test-classes"

res=() pkgs=()
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar" .aar) dir=$work/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  out=$target/test-classes
  [ -f "$target/aars/main/$name.aar" ] && out=$target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done

# The API 29 framework-res.apk lacks android:lStar (API 31), which library colour lists use:
# a tiny "android" package declares it with its real id.
cat > "$work/lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$work/lstar/res/values/public.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$work/lstar/AndroidManifest.xml" -S "$work/lstar/res" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$work/lstar.apk"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -I "$work/lstar.apk" \
  -J "$work/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_" 2>&1 |
  grep -v 'entry count inconsistent' || true
[ -f "$target/resources.ap_" ]
find "$work/r" -name R.java > "$work/r-files.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$target/classes" @"$work/r-files.txt"
