#!/usr/bin/env bash
# Unpacks every AAR in target/aar (classes into target/classes), then has aapt link the app's and the
# libraries' resources: R.java for the app and for every library package, and target/resources.ap_.
set -euo pipefail
fw="$1"
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aarx" "$t/generated-sources/r"
mkdir -p "$t/aarx" "$t/classes" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  n=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$t/aarx/$n"
  [ -f "$t/aarx/$n/classes.jar" ] && unzip -qo "$t/aarx/$n/classes.jar" -d "$t/classes"
  [ -d "$t/aarx/$n/res" ] && res+=(-S "$t/aarx/$n/res")
  p=$(grep -o 'package="[^"]*"' "$t/aarx/$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_"
