#!/usr/bin/env bash
# Run by Maven in generate-sources (argument: the build directory).
# Unpacks the AARs that maven-dependency-plugin copied (classes into classes/, res into aar-res/),
# links the app's res with theirs through Debian's aapt1, checks the generated app R against R.java,
# hands the libraries' R classes to javac and writes Robolectric's test_config.properties.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
cd "$top"
mkdir -p "$out/classes" "$out/aar-res" "$out/test-classes/com/android/tools"
rm -rf "$out/r-gen" "$out/generated-sources/r"
res_args=() packages=()
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"; done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt1 can't read three newer forms; rewrite them in a copy
            cp -r "$dir/res" "$out/aar-res/$name"
            find "$out/aar-res/$name" -path '*/values*/*.xml' -exec sed -i \
                -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
            find "$out/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
    fi
    if [ -d "$out/aar-res/$name" ]; then
        res_args+=(-S "$out/aar-res/$name")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# aapt1 knows no res/navigation: the graphs go to xml/, and navigation/<name> becomes an alias of each
rm -rf "$out/app-res"
cp -r src/main/res "$out/app-res"
if [ -d "$out/app-res/navigation" ]; then
    mkdir -p "$out/app-res/xml"
    {
        echo '<resources>'
        for f in "$out"/app-res/navigation/*.xml; do
            n=$(basename "$f" .xml)
            mv "$f" "$out/app-res/xml/"
            echo "    <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
        done
        echo '</resources>'
    } > "$out/app-res/values/navigation_aliases.xml"
    rmdir "$out/app-res/navigation"
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$out/r-gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$out/app-res" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/r-gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/myschool.ap_"

# Every name that both R.java and aapt's R define must carry the same number.
app_r=$out/r-gen/com/zentaria/myschool/R.java
list() { LC_ALL=C awk '/static final class/ { t = $5 } /static final int / { gsub(/[ ;\t]/, ""); sub(/publicstaticfinalint/, ""); print t "." $0 }' "$1" | LC_ALL=C sort -t= -k1,1; }
list src/main/java/com/zentaria/myschool/R.java > "$out/r-expected.txt"
list "$app_r" > "$out/r-actual.txt"
wrong=$(LC_ALL=C join -t= "$out/r-expected.txt" "$out/r-actual.txt" | awk -F= '$2 != $3')
if [ -n "$wrong" ]; then
    echo "aapt gave these resources other numbers than R.java (name=R.java=aapt); pin them in res/values/public.xml:" >&2
    echo "$wrong" >&2
    exit 1
fi
rm "$app_r"
mkdir -p "$out/generated-sources"
mv "$out/r-gen" "$out/generated-sources/r"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/myschool.ap_
android_custom_package=com.zentaria.myschool
EOF
