#!/bin/bash
# Run by the pom (generate-sources, in basedir): build.sh LOCAL_REPO
# aars.txt (g:a:v[:jar]) -> target/classes (AAR/jar classes + R classes)
# and target/app.ap_ (aapt: resources + assets; Robolectric reads it via test_config.properties).
set -e
M=$1 T=target F=() x=
while IFS=: read g a v t; do
  f=$M/${g//.//}/$a/$v/$a-$v.${t:=aar}; F+=($f)
  [ -f $f ] || x+="<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done < aars.txt
if [ "$x" ]; then # fetch missing ones, non-transitively (Maven can't use Google's POMs)
  mkdir -p $T; echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>$x</dependencies></project>" > $T/aars.pom
  mvn -q -f $T/aars.pom -Dmaven.repo.local=$M dependency:resolve
fi
S=() P=
for f in ${F[@]}; do
  d=$T/aar/$(basename $f)
  [ -d $d ] || { mkdir -p $d; unzip -qo $f -d $d; [ -f $d/classes.jar ] && f=$d/classes.jar; unzip -qo $f -d $T/classes; }
  [ -d $d/res ] && S+=(-S $d/res)
  [ -f $d/AndroidManifest.xml ] && P+=" $(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
done
if [ ! -f $T/app.ap_ ] || [ "$(find src/main/res src/main/assets src/main/AndroidManifest.xml aars.txt -newer $T/app.ap_)" ]; then
  rm -rf $T/r; mkdir -p $T/r
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res ${S[@]} -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/app.ap_
  # app R with non-final inner classes; each library package gets an R whose classes extend it
  r=$(find $T/r -name R.java); a=$(dirname ${r#$T/r/}); sed -i 's/static final class/static class/' $r
  for p in $P; do
    mkdir -p $T/r/${p//.//}
    { echo "package $p; public final class R {"; for c in $(grep -o 'static class [a-z]*' $r | cut -c14-); do
      echo "public static final class $c extends ${a//\//.}.R.$c {}"; done; echo "}"; } > $T/r/${p//.//}/R.java
  done
  javac -nowarn -d $T/classes $(find $T/r -name R.java)
fi
