#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks each AAR that Maven resolved (its classes into target/classes),
# links src/main/res with the AARs' res (and src/main/assets) against Debian's framework-res.apk with aapt, and writes the R classes
# and the config that Robolectric reads in binary-resources mode.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=$top/target
gen=$out/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$top/src/main/AndroidManifest.xml
rm -rf "$out/aar" "$gen"
mkdir -p "$out/aar" "$out/classes" "$gen" "$out/test-classes/com/android/tools"

res_args=(-S "$top/src/main/res")
packages=()
IFS=":" read -ra aars < "$out/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$out/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads older resource syntax only: rewrite the unpacked copy.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="fraction">\2</item>#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${res_args[@]}" -A "$top/src/main/assets" \
  -I "$framework" --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=com.dorrafen.driver
CONF
