#!/usr/bin/env bash
# Makes R.java (for the app's package and every package whose R the code or an AAR uses) and the
# resource APK with Debian's aapt, from src/main/res and the res/ of each AAR that build/aars.sh
# unpacked into <target>/aar/<name>/.
# Usage: build/resources.sh <target>   (writes <target>/gen, <target>/aar-res, <target>/resources.ap_)
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk

# Packages whose R the code names (imports, qualified names, or its own package's R).
packages=(com.ixlatix com.ixlatix.app com.ixlatix.uicomponents com.ixlatix.component.base
  com.ixlatix.base com.ixlatix.mvp com.ixlatix.utilslib com.ixlatix.fontmodel com.ixlatix.appconfig
  com.ixlatix.exchange.component.websocket com.ixlatix.flutter.android com.altenor.oden.gesturelock
  com.ixrevan.sns com.github.jalvitra.klinechart com.bravirel.utolibs com.futures.futures
  com.appsflyer com.brinomex.privates com.google.android.exoplayer2 com.zhy.autolayout
  com.sankuai.waimai.router com.ixlatix.mvp.ui.adapter.asset com.ixlatix.mvp.ui.adapter.account
  com.ixlatix.mvp.ui.widget.chart com.ixlatix.mvp.ui.widget.view com.ixlatix.mvvm.future
  com.ixlatix.mvp.ui.widget.dialog.filterdialog.widget com.ixlatix.app.assets.pnlanalyze
  com.ixlatix.app.kline com.ixlatix.app.utils app.portfolio.ui app.pnl.share app.futures.order
  refresh.lottie ui.sheet)

# Debian's aapt is older than the AARs: rewrite their res copies into forms it reads.
mkdir -p "$target/gen" "$target/aar-res"
sources=(-S "$root/src/main/res")
shopt -s nullglob
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  [ -n "$(ls -A "$dir/res")" ] || continue
  copy="$target/aar-res/$name"
  if [ ! -f "$copy.done" ] || [ "$dir/res" -nt "$copy.done" ]; then
    rm -rf "$copy"; cp -r "$dir/res" "$copy"
    # its framework is API 29: folders for API 31 and up name resources it lacks
    find "$copy" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
    # <id name/> -> <item type="id"/>; no android:lStar (API 31); android: attrs take no format;
    # a fraction <dimen> as an <item>; each @macro/x reference -> the macro's value, and the <macro> lines go.
    macros="$target/aar-res/$name.macros.sed"
    grep -rhE '<macro name=' "$copy" | sed -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1(["<])|\2\\1|g#' > "$macros" || true
    find "$copy" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/android:lStar/d' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#' \
      -e '/<macro name=/d' -f "$macros"
    # aapt2 lets a layout name an @id that is declared further down; this aapt wants @+id there.
    find "$copy" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    touch "$copy.done"
  fi
  sources+=(-S "$copy")
done

# nothing changed since the last run: keep R and the APK (and so the compiled R classes) as they are
if [ -f "$target/resources.ap_" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" "$0" "$target"/aar-res/*.done -newer "$target/resources.ap_" -print -quit)" ]; then
  exit 0
fi
extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.ixlatix.client' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${sources[@]}" -A "$root/src/main/assets" -I "$framework" \
  -J "$target/gen" -F "$target/resources.ap_" --extra-packages "$extra"

# The AARs' ColorStateListItem styleable names android:lStar (API 31), which this aapt's framework
# lacks and so was dropped above; androidx.core reads R.styleable.ColorStateListItem_android_lStar.
# Put the attribute (0x0101063a) back into each generated R: its place in the sorted array, the
# offsets after it moved up by one, and its own offset field.
python3 - "$target/gen" <<'PY'
import os, re, sys
for d, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(d, f)
        s = open(p).read()
        m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', s)
        if not m or 'ColorStateListItem_android_lStar' in s:
            continue
        ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
        k = sum(1 for x in ids if int(x, 16) < 0x0101063a)
        ids.insert(k, '0x0101063a')
        s = s[:m.start(1)] + '\n            ' + ', '.join(ids) + '\n        ' + s[m.end(1):]
        s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                   lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= k)) + ';', s)
        s = s.replace('public static final int[] ColorStateListItem = {',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % k, 1)
        open(p, 'w').write(s)
PY

