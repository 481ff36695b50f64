#!/usr/bin/env bash
# Links the app's resources with every AAR's (Debian's aapt 1) and writes R for the app package,
# each AAR package and each other R package the code imports. Called by the pom (generate-sources).
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; fixed="$target/aar-res"
rm -rf "$fixed"; mkdir -p "$fixed" "$target/generated-sources/r"
pkgs="app.art.editor:app.editor.core:app.photo.editor.core:app.photo.editor.main:com.editor.collage.app"
pkgs="$pkgs:com.obravia.libloopingviewpager:com.obravia.photoeditor.collagemaker:com.photo.editor.dispersion"
pkgs="$pkgs:lib.photo.mirror:com.obravia.libmaskpeople:com.karumi.dexter"
rm -rf "$aars"; mkdir -p "$aars"
for f in "$target"/aar-files/*.aar; do unzip -qo "$f" -d "$aars/$(basename "$f" .aar)"; done
resargs=()
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$fixed/$name"
  # aapt 1 reads neither <id name=""/> nor a format on a framework attr, nor @id/ before its @+id/.
  find "$fixed/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$fixed/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  resargs+=(-S "$fixed/$name")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_"
