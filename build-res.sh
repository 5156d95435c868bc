#!/usr/bin/env bash
# Links the app's resources and its AARs' with Debian's aapt2, keeping R.java's ids, and puts the
# AARs' classes and their packages' R classes in target/classes for the compile and Robolectric.
set -euo pipefail
T=target
rm -rf $T/lib $T/flat $T/gen
mkdir -p $T/lib $T/flat $T/gen $T/classes $T/test-classes/com/android/tools
overlays=() packages=()
for aar in $T/aar/*.aar; do
  name=$(basename $aar .aar) && dir=$T/lib/$name
  unzip -qo $aar -d $dir
  [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d $T/classes
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
  if [ -d $dir/res ]; then
    aapt2 compile --dir $dir/res -o $T/flat/$name.zip && overlays+=(-R $T/flat/$name.zip)
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
# R.java's ids as "package:type/name = 0x..." lines; a style's underscores stand for its dots.
awk '/static final class/ { type = $5 } /public static int/ { name = $4; if (type == "style") gsub("_", ".", name)
  printf "com.tordeno.launchpad:%s/%s = 0x%08x\n", type, name, $6 }' \
  src/main/java/com/tordeno/launchpad/R.java > $T/stable-ids.txt
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --warn-manifest-validation --stable-ids $T/stable-ids.txt "${overlays[@]}" \
  -R $T/flat/app.zip -o $T/resources.apk --java $T/gen --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The given R.java stands for the app's own package.
rm $T/gen/com/tordeno/launchpad/R.java
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.tordeno.launchpad
END
