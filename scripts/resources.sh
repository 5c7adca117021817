#!/usr/bin/env bash
# Run by Maven (generate-sources): links res/ with Debian's aapt2 into target/app.apk, giving each
# resource the id that the checked-in R classes hold, writes the libraries' R classes and puts the
# AARs' classes on the class path (test-only AARs on the test class path).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/res $T/generated-sources/r
mkdir -p $T/res/lib $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

# The checked-in R classes are the one source of the ids.
for r in src/main/java/com/zaldaria/focustimer/R.java src/main/java/androidx/navigation/common/R.java \
         src/main/java/com/cynerix/flexiblewidgets/R.java; do
  while read -r line; do
    case $line in
      *"static final class "*) type=${line#*class }; type=${type%% *} ;;
      "public static int "*=*)
        [ "$type" = styleable ] && continue
        name=${line#public static int }; name=${name%% *}; value=${line#*= }
        [ "$type" = style ] && name=${name//_/.}
        printf 'com.zaldaria.focustimer:%s/%s = 0x%08x\n' "$type" "$name" "${value%;}" ;;
    esac
  done < "$r"
done > $T/res/ids.txt

overlays=() packages=()
for aar in $T/aar/main/*.aar; do
  lib=$T/res/lib/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$lib"
  [ -f "$lib/classes.jar" ] && unzip -qo "$lib/classes.jar" -d $T/classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    aapt2 compile --dir "$lib/res" -o "$lib.zip"
    overlays+=(-R "$lib.zip")
  fi
done
for aar in $T/aar/test/*.aar; do
  unzip -qo "$aar" classes.jar -d $T/res/test
  unzip -qo $T/res/test/classes.jar -d $T/test-classes
done

aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids $T/res/ids.txt --auto-add-overlay --non-final-ids --warn-manifest-validation -o $T/app.apk \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${overlays[@]}" -R $T/res/app.zip
# The checked-in R classes are compiled instead of aapt2's copies.
rm -f $T/generated-sources/r/com/zaldaria/focustimer/R.java \
      $T/generated-sources/r/androidx/navigation/common/R.java \
      $T/generated-sources/r/com/cynerix/flexiblewidgets/R.java

# Robolectric finds the app through this file on the test class path.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.zaldaria.focustimer
PROPS
