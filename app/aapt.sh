#!/bin/bash
# Makes R.java (the app's and the support libraries') and the resource package resources.ap_
# with Debian's aapt: aapt.sh <project root> <folder of the AARs' res/ folders> <target>
set -e
root="$1"; libres="$2"; target="$3"
mkdir -p "$target/generated-sources/r"
args=()
for dir in "$libres"/*/; do args+=(-S "$dir"); done
aapt package -f -m --auto-add-overlay -M "$root/AndroidManifest.xml" -S "$root/res" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.compat:android.support.v7.recyclerview:android.support.coordinatorlayout:android.support.transition:android.support.v7.cardview:android.support.mediacompat
