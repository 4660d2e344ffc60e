#!/bin/bash
# usage: aapt.sh ANDROID_DIR CLASSES_DIR TEST_CLASSES_DIR FRAMEWORK_RES_APK R_OUT EXTRA_PKG...
# 1. explodes each copied AAR; its classes.jar (+ libs/*.jar) is unzipped into the class output dir
#    (AARs are not usable on Maven's class path as they are).
# 2. packages src/main/res plus every AAR's res, and src/main/assets, with Debian's aapt (v1):
#    R.java + resources.ap_.
set -euo pipefail
dir=$1; classes=$2; testclasses=$3; fw=$4; rout=$5; shift 5
extra=("$@")
explode() { # AAR_FILE CLASS_DIR
  local d="${1%.aar}"
  rm -rf "$d"; mkdir -p "$d" "$2"
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}
for f in "$dir"/aar-test/*.aar; do [ -f "$f" ] && explode "$f" "$testclasses"; done
args=(-S src/main/res)
for f in "$dir"/aar-main/*.aar; do
  explode "$f" "$classes"
  d="${f%.aar}"
  [ -d "$d/res" ] && args+=(-S "$d/res")
  # a library needs its own R class only if it has resource symbols
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$rout"; mkdir -p "$rout"
aapt package -f -m --auto-add-overlay \
  -M "$dir/AndroidManifest.xml" -I "$fw" \
  -A src/main/assets \
  "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J "$rout" -F "$dir/resources.ap_"
