#!/usr/bin/env bash
# Build step (run by Maven): unpacks the AARs that Maven copied, puts each unpacked AAR's classes.jar into target/classes and
# compiles the app's and the AARs' resources with aapt into R.java and target/app.ap_.
set -euo pipefail
t=${1:-target}
mkdir -p $t/classes $t/generated-sources/r
for a in $(find $t/aars -name '*.aar'); do
  d=${a%.aar}; [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
res=(-S src/main/res)
pkgs=()
for m in $(find $t/aars -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
