#!/usr/bin/env bash
# Puts the libraries' jars and each AAR's classes on the class path (target/classes) and links the app's
# resources with the AARs' through Debian's aapt v1, which generates the R classes.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r"
sources=()
packages=()
for jar in "$target"/aar/*.jar; do
    unzip -qo "$jar" -d "$target/classes"
done
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name/
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$dir/res" ]; then
        rm -rf "$target/aar-res/$name"
        cp -r "$dir/res" "$target/aar-res/$name"
        # aapt v1 reads neither <id name=""/>, a format on an android: attr, nor "@id/" to ids
        # that no file declares.
        find "$target/aar-res/$name" -name '*.xml' -exec perl -pi -e '
            s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
            s{<attr format="[^"]*" name="android:}{<attr name="android:}g;
            s{(<attr name="android:[^"]*") format="[^"]*"}{$1}g;
            s{"\@id/}{"\@+id/}g' {} +
        sources+=(-S "$target/aar-res/$name")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.solrivo.enhancer' | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${sources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"
