#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): puts the classes of every AAR into
# target/classes, compiles src/main/res with the AARs' resources into target/app.ap_ (read by
# Robolectric), generates the libraries' R classes, and fails when a resource that the Java code
# reads through R is not pinned to R.java's id.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.belrilor.recorderoffscreenrecorder
rm -rf $T/aar $T/generated-sources/r $T/manifest
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/manifest
RES=(-S src/main/res)
PKGS=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt1 does not know aapt2's syntax: rewrite it in the copy.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    RES+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
# aapt1 knows API-29 manifest attributes only.
sed -E 's/ android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > $T/manifest/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $T/manifest/AndroidManifest.xml -I $FW "${RES[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $T/generated-sources/r -F $T/app.ap_
rm $T/generated-sources/r/${APP//.//}/R.java

# Every R.<type>.<name> read by the Java code must keep R.java's id.
aapt dump resources $T/app.ap_ > $T/resources.txt
awk '/static final class/ {t = $5} / int [A-Za-z0-9_]+ = [0-9]+;/ {print t, $5, $7}' \
  src/main/java/${APP//.//}/R.java | tr -d ';' > $T/r-ids.txt
missing=0
for ref in $(grep -rhoE '\bR\.[a-z]+\.[A-Za-z0-9_]+' src/main/java stubs --include=*.java \
    --exclude=R.java | sort -u); do
  type=$(echo "$ref" | cut -d. -f2); name=$(echo "$ref" | cut -d. -f3)
  id=$(awk -v t="$type" -v n="$name" '$1 == t && $2 == n {print $3}' $T/r-ids.txt)
  hex=$(printf '0x%08x' "${id:-0}")
  xml=$name; [ "$type" = style ] && xml=${name//_/.}
  if ! grep -q "type=\"$type\" name=\"$xml\" id=\"$hex\"" src/main/res/values/public.xml ||
     ! grep -q "resource $hex $APP:$type/$xml:" $T/resources.txt; then
    echo "not pinned to R.java's id: $ref ($hex)"; missing=1
  fi
done
exit $missing
