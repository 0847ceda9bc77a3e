#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied to <target>/aars into <target>/aar/<name>/,
# and its classes.jar (and libs/*.jar) into <target>/classes, where javac, kotlinc and surefire see them.
set -euo pipefail
target="$1"
mkdir -p "$target/aar" "$target/classes"
shopt -s nullglob
# drop folders of AARs that are no longer dependencies
for dir in "$target"/aar/*/; do
  [ -f "$target/aars/$(basename "$dir").aar" ] || rm -rf "$dir"
done
for f in "$target"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$f" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$f" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    done
    touch "$dir/.done"
  fi
done
