#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied on the class paths, and makes R with aapt from the
# app's resources and the AARs' resources (app first). Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=()
pkgs=(com.by.live.bylivesdk)

uz() { unzip -qqo "$@" || [ $? -eq 11 ]; } # 11: nothing to leave out

unpack() { # aar file, classes folder
  local d="$T/aar/${1//\//_}"
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then uz "$d/classes.jar" -d "$2" -x 'META-INF/*'; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then uz "$j" -d "$2" -x 'META-INF/*'; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    local p
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # The barcodescanner R classes are part of the sources, with their ids pinned in public.xml.
    case "$p" in me.dm7.*) ;; *) pkgs+=("$p") ;; esac
  fi
}

while IFS= read -r f; do unpack "$T/aar-main/$f" "$T/classes"; done \
  < <(cd "$T/aar-main" && find . -name '*.aar' | sed 's|^\./||' | sort)
while IFS= read -r f; do
  if [ ! -f "$T/aar-main/$f" ]; then unpack "$T/aar-test/$f" "$T/test-classes"; fi
done < <(cd "$T/aar-test" && find . -name '*.aar' | sed 's|^\./||' | sort)

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
