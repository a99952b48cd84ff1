#!/bin/sh
# Unpacks the AARs copied to target/, links src/main/res with their resources through Debian's
# aapt (R classes in target/r, binary resources in target/resources.ap_), puts the AARs' classes
# on the class paths and tells Robolectric where the resources are.
set -e
cd target
rm -rf aars test-aars
mkdir -p r aars test-aars classes test-classes/com/android/tools
for aar in aar-files/*.aar test-aar-files/*.aar; do
  case $aar in test*) dir=test-aars classes=test-classes ;; *) dir=aars classes=classes ;; esac
  dir=$dir/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$classes"
done
# aapt 1 reads no <id name="x"/> in the AARs' value files
sed -i -E 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' aars/*/res/values*/*.xml
res= packages=com.bradebex.mobile
for dir in aars/*; do
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  [ -s "$dir/R.txt" ] && packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  --extra-packages "$packages" -J r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=br.com.lannevio.funcesp\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
