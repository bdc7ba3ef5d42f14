#!/usr/bin/env bash
# Build step that Maven runs in generate-sources: unpacks the AARs that the dependency plugin
# copied to target/aar (their classes.jar into target/classes), makes R with Debian's aapt from
# the app's and the AARs' res/, packs the resources, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res -S $t/aar-x/cn.pedant.sweetalert.library/res -S $t/aar-x/com.pnikosis.materialish-progress/res \
  -A src/main/assets --extra-packages cn.pedant.SweetAlert:com.pnikosis.materialishprogress \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.phone.gps.tracking
PROPS
