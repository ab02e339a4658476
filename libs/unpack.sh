#!/bin/bash
# Unpacks each AAR under $1/aars: its classes.jar (and libs/*.jar) into $1/classes,
# its res/ into $1/res/<name>, for the app module's aapt run.
set -e
target="$1"
mkdir -p "$target/classes" "$target/res"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/unpacked/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # exit 11: a jar that holds nothing but META-INF
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/classes" -x "META-INF/*" || [ $? -eq 11 ]; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        rm -rf "$target/res/$name" && cp -r "$dir/res" "$target/res/$name"
    fi
done
