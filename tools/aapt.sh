#!/usr/bin/env bash
# Unpacks the AAR dependencies listed in target/aars.txt into target/classes and runs Debian's
# aapt over src/main/res and the AARs' res, writing R.java and the resource package for Robolectric.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aars" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r" "$out/aapt"
res_args=()
packages=()
IFS=: read -ra aars < "$out/aars.txt" || true
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dir="$out/aars/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$out/classes" && jar xf "$(realpath "../../$j")" && rm -rf META-INF)
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 rejects <id name=...> in values, format= on android: attrs and forward @id refs
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -J "$out/generated-sources/r" -F "$out/aapt/resources.ap_" -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra"
