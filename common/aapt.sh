#!/usr/bin/env bash
# Run by Maven in each app module (generate-sources), after the AARs are copied to target/aar/{main,test}:
# puts each AAR's classes on the main or test class path, makes R and the resource package (target/app.ap_)
# with Debian's aapt, and points Robolectric at that package.
set -euo pipefail
app=$1
target=$app/target
aar=$target/aar
unpack() { # the AARs in target/aar/$1, their classes into target/$2
    for f in "$aar/$1"/*.aar; do
        unzip -qo "$f" -d "${f%.aar}"
        unzip -qo "${f%.aar}/classes.jar" -d "$target/$2"
    done
}
unpack main classes
unpack test test-classes
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" \
    -S "$app/src/main/res" -S "$app/../common/res" \
    -S "$aar/main/com.android.support.appcompat-v7/res" \
    -S "$aar/main/com.android.support.support-compat/res" \
    -S "$aar/main/com.android.support.coordinatorlayout/res" \
    -A "$app/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    --min-sdk-version 14 --target-sdk-version 28 \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -J "$target/generated-sources/r" -F "$target/app.ap_"
echo "android_resource_apk=$target/app.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
echo "sdk=35" > "$target/test-classes/robolectric.properties"
