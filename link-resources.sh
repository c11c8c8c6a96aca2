#!/usr/bin/env bash
# Does what an Android build does with the AAR libraries that Maven copied to target/aar: puts their
# classes beside the app's (the test ones beside the tests'), and links the app's resources with
# theirs through Debian's aapt into target/resources.apk, which Robolectric reads, and the
# libraries' R classes. The app's R and androidx.fragment's R are the committed ones.
set -euo pipefail
cd "$(dirname "$0")/target"
framework=/usr/share/android-framework-res/framework-res.apk
res=()
packages=()
mkdir -p classes test-classes
for aar in aar/main/*.aar aar/test/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    case $aar in aar/main/*) classes=classes ;; *) classes=test-classes ;; esac
    (cd "$classes" && jar xf "../$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.fragment ]; then
        packages+=("$package")
    fi
done
rm -rf generated-sources/r
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I "$framework" -J generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F resources.apk
rm generated-sources/r/com/belneto/ruicorreia/doctorairsoft/R.java
