#!/usr/bin/env bash
# Called by the build (pom.xml) after it copied the AAR dependencies to target/aars: unpacks them,
# puts their classes in target/classes, and makes R (in the folder given) and target/resources.ap_
# with Debian's aapt. Each library's R extends the app's, which holds every resource id.
set -euo pipefail
gen=$1
rm -rf "$gen"
mkdir -p "$gen" target/classes
res=()
for a in target/aars/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
aapt package -f --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -J "$gen" \
    --custom-package com.si.snackvideodownloader -F target/resources.ap_
r=$gen/R.java
sed -i 's/public static final class/public static class/' "$r"
types=$(grep -o 'public static class [a-z_]*' "$r" | cut -d' ' -f4)
for m in target/aars/*/AndroidManifest.xml; do
    pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
    f=$gen/${pkg//.//}/R.java
    if [ -f "$f" ]; then continue; fi
    mkdir -p "$(dirname "$f")"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for t in $types; do
            echo "    public static final class $t extends com.si.snackvideodownloader.R.$t {}"
        done
        echo "}"
    } > "$f"
done
