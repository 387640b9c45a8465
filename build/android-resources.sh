#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class paths, res for aapt), compiles src/main/res with Debian's aapt
# into target/resources.ap_ and R.java, and writes a small R per library that extends the app's R.
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "aapt or $framework missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

aars="$target/aars"; gen="$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/tmp" "$gen"
tr ':' '\n' < "$target/aars-main.txt" | grep . > "$target/aars-main.list" || true
tr ':' '\n' < "$target/aars-all.txt" | grep . > "$target/aars-all.list" || true

unpack() {  # aar, classes dir -> prints the unpacked folder
  local aar="$1" out="$aars/$(basename "$1" .aar)"
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"; unzip -q -o "$aar" -d "$out"
    if [ -d "$out/res" ]; then
      find "$out/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
      find "$out/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    fi
    touch "$out/.done"
  fi
  echo "$out"
}

res_args=(); res_dirs=(); libs=()
while read -r aar; do
  dir=$(unpack "$aar")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'; done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res") && res_dirs+=("$dir/res")
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && libs+=("$dir")
done < "$target/aars-main.list"
while read -r aar; do
  grep -qxF "$aar" "$target/aars-main.list" && continue
  dir=$(unpack "$aar")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/test-classes" -x 'META-INF/*'; done
done < "$target/aars-all.list"

# aapt v1 rejects an @id/x used before it is declared: declare every id the resources use
mkdir -p "$target/gen-res/values"
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$base/src/main/res" "${res_dirs[@]}" | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$target/gen-res/values/ids.xml"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -S "$target/gen-res" -A "$base/src/main/assets" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --output-text-symbols "$target"
app_r="$gen/com/zalronix/jnb/R.java"
sed -i 's/public static final class/public static class/' "$app_r"

for dir in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -z "$pkg" ] || [ "$pkg" = com.zalronix.jnb ] && continue
  out="$gen/${pkg//.//}/R.java"; [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $(awk '{print $2}' "$dir/R.txt" | sort -u); do
      grep -q "public static class $t " "$app_r" && echo "  public static final class $t extends com.zalronix.jnb.R.$t {}"
    done; echo "}"; } > "$out"
done
