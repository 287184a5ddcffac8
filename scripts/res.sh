#!/bin/bash
# Build step (called by Maven in generate-sources): puts the AARs' classes on the class path and
# compiles and links the app's and the AARs' resources with aapt2 into target/resources.ap_ and R.
set -e
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/flat $T/generated-sources/r
pkgs=(); libs=()
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n/
  [ "$d" -nt "$a" ] || unzip -qo "$a" -d "$d"
  dest=$T/classes; [[ $n == monitor || $n == espresso* ]] && dest=$T/test-classes
  if [ ! -f $T/aar/$n.done ]; then
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest -x 'META-INF/*.SF' 'META-INF/*.RSA'; done
    # SmartRefreshLayout 2 is compiled against android.support names: jetify it as Android's build does
    if [[ $n == refresh-layout-* ]]; then
      asm=$(for a in asm asm-commons; do ls ~/.m2/repository/org/ow2/asm/$a/*/$a-[0-9]*.jar | sort -V | tail -1; done | tr '\n' ':')
      java -cp "$asm" scripts/Jetify.java $dest/com/scwang
    fi
    touch $T/aar/$n.done
  fi
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && [[ $dest == $T/classes ]]; then
    [ $T/flat/$n.zip -nt "$d"res ] || aapt2 compile --dir "$d"res -o $T/flat/$n.zip
    libs+=(-R $T/flat/$n.zip)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --stable-ids src/main/stable-ids.txt --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.hyphenate.easecallkit:com.bigkoo.pickerview" -o $T/resources.ap_ "${libs[@]}" $T/flat/app.zip
