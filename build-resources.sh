#!/bin/sh
# Puts the given AARs' classes on the class path; aapt makes R and the resource apk.
set -e
r=target/generated-sources/r
mkdir -p $r target/aar
n=0; s=; p=
for a; do
	n=$((n+1)); d=target/aar/$n
	rm -rf $d; unzip -qo "$a" -d $d
	[ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes
	[ ! -d $d/res ] || s="$s -S $d/res"
	p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $s --extra-packages ${p#:} \
	-I /usr/share/android-framework-res/framework-res.apk -J $r -F target/resources.apk
