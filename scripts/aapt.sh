#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-main and target/aar-test: their classes go to
# target/classes (target/test-classes for the tests'), their res and this app's go through Debian's
# aapt into target/resources.ap_, with the R classes in target/generated-sources/aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
CAP=node_modules/@capacitor/android/capacitor/src/main
rm -rf $T/aar $T/generated-sources/aapt
mkdir -p $T/aar $T/generated-sources/aapt $T/classes $T/test-classes
res=(-S src/main/res -S $CAP/res)
pkgs=()
for kind in main test; do
  out=$T/classes
  [ $kind = test ] && out=$T/test-classes
  for aar in $T/aar-$kind/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    [ $kind = main ] && [ -d "$d/res" ] || continue
    # aapt v1 knows neither aapt2's <id name=".."/> nor API 31's android:lStar (kept as a local attr,
    # since core reads R.styleable.ColorStateListItem_android_lStar).
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
    res+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # androidx.viewpager's R is committed.
    if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.viewpager ]; then pkgs+=("$pkg"); fi
  done
done
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -A $CAP/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/aapt \
  -F $T/resources.ap_ --custom-package com.getcapacitor.android \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
