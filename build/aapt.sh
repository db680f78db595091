#!/bin/sh
# Unpacks the AARs' classes into target/classes and links all resources with aapt into R.java and resources.ap_.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/res-lib $T/test-classes
pk=""; S=""
for a in $T/aar/*.aar; do
  d=$T/aar/$(basename $a .aar); rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/MANIFEST.MF'
  if [ -d $d/res ]; then
    n=$(basename $d); rm -rf $T/res-lib/$n; cp -r $d/res $T/res-lib/$n
    sed -i 's/<id name=/<item type="id" name=/g' $T/res-lib/$n/values/*.xml 2>/dev/null || true
    S="$S -S $T/res-lib/$n"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pk="$pk:$p"
  fi
done
for j in $T/aar/*.jar; do unzip -qo $j -d $T/classes -x 'META-INF/MANIFEST.MF'; done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${pk#:}:app.ui.adapters -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ange.apps.tutorials.origy\n' \
  "$(pwd)/$T/resources.ap_" "$(pwd)/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties 2>/dev/null || {
  mkdir -p $T/test-classes/com/android/tools
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ange.apps.tutorials.origy\n' \
  "$(pwd)/$T/resources.ap_" "$(pwd)/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties; }
