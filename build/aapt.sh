#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# copy-dependencies put in target/aars (classes into target/classes, the test-only ones into
# target/test-classes), then compiles the app's and the AARs' resources with Debian's aapt into the
# R classes (target/generated-sources/r) and the resource apk that Robolectric reads.
# Argument: the framework-res.apk to compile against.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=()
pkgs=()
for a in $t/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$t/aar/$n
    unzip -q -o "$a" -d "$d"
    case "$n" in
        monitor-*|espresso-idling-resource-*) out=$t/test-classes ;;
        *) out=$t/classes ;;
    esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    if [ -d "$d/res" ]; then
        # aapt v1 does not take the <id name="x"/> shorthand of newer values files.
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$1" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
