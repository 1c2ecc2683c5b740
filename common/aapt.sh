#!/usr/bin/env bash
# Run by Maven in each app module (generate-sources), after the AARs are copied to target/aar/{main,test}:
# puts each AAR's classes on the main or test class path, makes R and the resource package (target/app.ap_)
# with Debian's aapt, and points Robolectric at that package.
set -euo pipefail
app=$1
target=$app/target
aar=$target/aar
for scope in main test; do
    classes=$target/classes
    [ $scope = test ] && classes=$target/test-classes
    for f in "$aar"/$scope/*.aar; do
        d=${f%.aar}
        unzip -qo "$f" -d "$d"
        unzip -qo "$d/classes.jar" -d "$classes"
    done
done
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
