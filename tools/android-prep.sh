#!/usr/bin/env bash
# Prepares the Android AAR dependencies for the plain Maven + Robolectric build.
#   android-prep.sh main <basedir> <buildDir>
#       unpacks <buildDir>/aar/main/*.aar, copies their classes into <buildDir>/classes and runs
#       aapt (v1): R.java for the app and every AAR package (final ids) into
#       <buildDir>/generated-sources/r, binary resources into <buildDir>/resources.ap_
#   android-prep.sh test <basedir> <buildDir>
#       unpacks <buildDir>/aar/test/*.aar and copies their classes into <buildDir>/test-classes
# Needs bash, the JDK's jar (JAR, else PATH) and Debian's aapt and android-framework-res.
set -euo pipefail
mode=$1; base=$2; build=$3
JAR=${JAR:-jar}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

unpack() {
  local dir=$1 classes=$2 aar name out j
  shopt -s nullglob
  mkdir -p "$classes"
  for aar in "$dir"/*.aar; do
    name=$(basename "$aar" .aar); out="$dir/$name"
    rm -rf "$out"; mkdir -p "$out"
    (cd "$out" && "$JAR" xf "$aar")
    # aapt v1 does not know the aapt2 shorthand <id name="x"/>
    local vals=("$out"/res/values*/*.xml)
    if (( ${#vals[@]} )); then
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "${vals[@]}"
    fi
    for j in "$out"/classes.jar "$out"/libs/*.jar; do
      (cd "$classes" && "$JAR" xf "$j" && rm -f META-INF/MANIFEST.MF)
    done
  done
}

case "$mode" in
  main)
    unpack "$build/aar/main" "$build/classes"
    gen="$build/generated-sources/r"
    res_args=(-S "$base/src/main/res")
    pkgs=()
    for d in "$build"/aar/main/*/; do
      [[ -d "$d/res" ]] || continue
      res_args+=(-S "${d%/}/res")
      pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -E 's/.*<manifest[^>]*package="([^"]+)".*/\1/')")
    done
    rm -rf "$gen"; mkdir -p "$gen"
    aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
      -I "$FRAMEWORK_RES" -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$build/resources.ap_"
    ;;
  test)
    unpack "$build/aar/test" "$build/test-classes"
    ;;
  *) echo "usage: $0 main|test <basedir> <buildDir>" >&2; exit 2 ;;
esac
