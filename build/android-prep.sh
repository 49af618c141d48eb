#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and compiles the resources with Debian's aapt.
# Usage: android-prep.sh <basedir> <build dir> <app package>
set -euo pipefail
base="$1"; target="$2"; pkg="$3"
fw=/usr/share/android-framework-res/framework-res.apk
unpack() { # <aar dir> <classes dest>
  for a in "$target/aars/$1"/*.aar; do
    [ -e "$a" ] || continue
    name=$(basename "$a" .aar); dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; (cd "$dir" && jar xf "$a")
      bash "$base/build/aapt1-fix-res.sh" "$dir/res"
    fi
    mkdir -p "$2/META-INF"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$j" ] || continue
      tmp="$target/aar-tmp"; rm -rf "$tmp"; mkdir -p "$tmp"
      (cd "$tmp" && jar xf "$j")
      # Kotlin finds an AAR's top-level functions through its .kotlin_module files; several AARs
      # name theirs alike, so each is kept under the AAR's name.
      for m in "$tmp"/META-INF/*.kotlin_module; do
        [ -e "$m" ] && mv "$m" "$tmp/META-INF/aar-$name-$(basename "$j" .jar)-$(basename "$m")"
      done
      rm -f "$tmp/META-INF/MANIFEST.MF"
      cp -r "$tmp"/. "$2"/
    done
    rm -rf "$target/aar-tmp"
  done
}
# test-only AARs: those not also in main
for a in "$target/aars/test"/*.aar; do
  [ -e "$a" ] || continue
  [ -e "$target/aars/main/$(basename "$a")" ] && rm -f "$a"
done
unpack main "$target/classes"
unpack test "$target/test-classes"
resdirs=(-S "$base/src/main/res"); extra=()
# The AARs' assets (libphonenumber's metadata ...) go into the resource package, merged into one dir.
assets="$target/merged-assets"; rm -rf "$assets"; mkdir -p "$assets"
for a in "$target/aars/main"/*.aar; do
  dir="$target/aar/$(basename "$a" .aar)"
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -R "$dir/assets/." "$assets/"
  if [ -s "$dir/R.txt" ]; then
    p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
    [ -n "$p" ] && extra+=("$p")
  fi
done
extra+=($(cat "$base/build/r-packages.txt" | grep -v '^#'))
out="$target/generated-sources/r"; rm -rf "$out"; mkdir -p "$out"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${resdirs[@]}" -A "$assets" --custom-package "$pkg" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -J "$out" -F "$target/resources.ap_"
python3 "$base/build/r-fix.py" "$target"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
P
