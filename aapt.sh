#!/bin/sh
# generate-sources step, after maven-dependency-plugin copied every AAR (all scopes) to target/aar/:
# 1. unzip each AAR, and its classes.jar into target/classes (so it is on the compile, test and exec classpath)
# 2. make AAR resources digestible for aapt1 + API 29 framework-res (drop v30+ dirs, rewrite aapt2-only syntax)
# 3. aapt -> target/resources.ap_ (Robolectric binary resources) + R.java for the app and each AAR with an R.txt
set -e
T=target; X=$T/aar/x; G=$T/generated-sources/r
trap 'rm -f $T/aar/*.aar' EXIT
[ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml aapt.sh -newer $T/resources.ap_)" ] && exit 0
rm -rf $X $G $T/classes; mkdir -p $X $G $T/classes
S=; P=
for f in $T/aar/*.aar; do
  d=$X/$(basename $f .aar); unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
rm -rf $X/*/res/*-v3[0-9]*
find $X -path '*/res/values*' -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
  -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
  -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
  -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
find $X -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
sed -n 's|^ *<macro name="\([^"]*\)">\(.*\)</macro>$|s#@macro/\1\\b#\2#g|p' $X/*/res/values/values.xml > $T/aar/macros.sed
grep -rlE '<macro |@macro/' $X | xargs -r sed -i -f $T/aar/macros.sed -e '/<macro /d'
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/resources.ap_
