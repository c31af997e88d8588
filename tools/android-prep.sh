#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# has written target/aars-main.txt and target/aars-test.txt (AAR paths, class-path order).
#  1. unpack every AAR under target/aar/<n>-<name>/
#  2. put the AARs' classes.jar (and libs/*.jar) contents into target/classes (main)
#     or target/test-classes (test-only AARs such as androidx.test:monitor)
#  3. rewrite the few aapt2-only constructs in the AARs' res that Debian's aapt (v1) rejects
#  4. aapt: app res + AAR res -> app R.java + target/resources.ap_ (+ target/R.txt)
#  5. an R.java per library package, with the library's own symbols (its R.txt) and the app's values
#  6. write com/android/tools/test_config.properties, which tells Robolectric where the manifest
#     and the compiled resources are
#  7. link the sources that the build compiles into target/app-src: every file under src/main/java
#     (and stubs/) except those that README.md lists under "Left out of the build"
set -euo pipefail
export LC_ALL=C
BASEDIR=$1
TARGET=$2
FRAMEWORK_RES=$3
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
AARDIR=$TARGET/aar
GEN=$TARGET/generated-sources/aapt

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

# target/classes and target/test-classes receive the AARs' classes: start them afresh so that no
# class of an older library version survives a version change (compilers run after this anyway)
rm -rf "$AARDIR" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/app-src"
mkdir -p "$AARDIR" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/app-src"

# the sources: README.md's left-out list names files under src/main/java, one "- `path`: reason" line each
LEFT_OUT=$TARGET/left-out.txt
sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/s/^- `\([^`]*\)`.*/\1/p' "$BASEDIR/README.md" | sort -u > "$LEFT_OUT"
for src in "$BASEDIR/src/main/java" "$BASEDIR/stubs"; do
  [[ -d $src ]] || continue
  (cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
    | comm -23 - "$LEFT_OUT" | while read -r f; do
      mkdir -p "$TARGET/app-src/$(dirname "$f")"
      ln -s "$src/$f" "$TARGET/app-src/$f"
    done
done
echo "android-prep: $(wc -l < "$LEFT_OUT") source files left out of the build"

# public attrs of the framework that aapt links against (API 29)
FW_ATTRS=$TARGET/framework-attrs.txt
aapt dump resources "$FRAMEWORK_RES" | grep -E '^ +spec resource 0x0101' \
  | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$FW_ATTRS"

declare -A IS_MAIN=()
while read -r aar; do IS_MAIN[$aar]=1; done < <(split "$TARGET/aars-main.txt")

RES_ARGS=()
RES_DIRS=()
PACKAGES=()   # packages of AARs with resources
RTXTS=()      # their R.txt (may be missing or empty)
i=0
while read -r aar; do
  i=$((i + 1))
  name=$(basename "$aar" .aar)
  dir=$AARDIR/$(printf '%03d' $i)-$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [[ -n ${IS_MAIN[$aar]:-} ]]; then out=$TARGET/classes; else out=$TARGET/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [[ -f $jar ]]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [[ -n ${IS_MAIN[$aar]:-} && -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    # aapt2-only syntax that aapt 1 rejects:
    #   <id name="x"/>                          -> <item type="id" name="x"/>
    #   <attr format="..." name="android:foo"/> -> <attr name="android:foo"/>  (a reference, not a definition)
    #   <dimen name="x">30%</dimen>             -> <item name="x" type="dimen" format="fraction">30%</item>
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # resources for API levels above framework-res.apk's (29) cannot link against it: drop them
    # (at run time, on SDK 35, the unqualified / lower-API variants are used instead)
    if [[ ${DROP_V30_PLUS:-1} == 1 ]]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    fi
    #   <attr name="android:lStar"/> in a declare-styleable, where API 29 has no android:lStar ->
    #   <attr name="android_lStar"/>: an app attr that nothing sets, whose R.styleable index field
    #   keeps the library's name (ColorStateListItem_android_lStar)
    for n in $(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$dir/res" --include='*.xml' \
                 | sed 's/.*android://; s/"//' | sort -u | comm -23 - "$FW_ATTRS"); do
      echo "android-prep: $(basename "$dir"): android:$n is not in framework-res, renamed to android_$n"
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E -e "s#<attr name=\"android:$n\"[[:space:]]*/>#<attr name=\"android_$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#g" {} +
    done
    #   forward references "@id/x" in layouts etc. -> "@+id/x" (aapt 1 resolves XML files in document order)
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$dir/res")
    RES_DIRS+=("$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    PACKAGES+=("$pkg")
    RTXTS+=("$dir/R.txt")
  fi
done < <(split "$TARGET/aars-test.txt")

# <macro name="m">value</macro> (aapt2 only): substitute "@macro/m" everywhere, drop the definitions
MACROS=$TARGET/macros.sed
if ((${#RES_ARGS[@]})); then
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "${RES_DIRS[@]}" --include='*.xml' \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_]|$)~\2\\1~g#' > "$MACROS" || true
  if [[ -s $MACROS ]]; then
    echo "android-prep: expanding $(wc -l < "$MACROS") <macro> definitions"
    echo '/<macro name=/d' >> "$MACROS"
    find "${RES_DIRS[@]}" -name '*.xml' -exec sed -i -E -f "$MACROS" {} +
  fi
fi

# Library R classes: AGP gives each library an R with only its own symbols (from the AAR's R.txt)
# but the app's final values. Do the same from aapt's R.txt; use aapt's --extra-packages (an R
# with every symbol) only for an AAR without an R.txt.
FULL=(com.motorola.app.lmsalibrary)   # the app's library half reads the app's R under its own package
for k in "${!PACKAGES[@]}"; do
  [[ -e ${RTXTS[$k]} ]] || FULL+=("${PACKAGES[$k]}")   # an empty R.txt means: no R needed
done
EXTRA_ARGS=()
if ((${#FULL[@]})); then EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${FULL[*]}")"); fi
echo "android-prep: ${#PACKAGES[@]} AARs with resources; full R for: ${FULL[*]:-none}"

# First -S wins; later ones are overlays (--auto-add-overlay adds what only they define).
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
  -J "$GEN" \
  "${EXTRA_ARGS[@]}" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"

gen_library_r() {  # $1 package, $2 library R.txt, $3 app R.txt (final values)
  awk -v pkg="$1" '
    FNR == NR {                                   # app R.txt: remember final values
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$3] = v }
      else { val[$2 " " $3] = $4 }
      next
    }
    {                                             # library R.txt: its own symbols
      t = $2; n = $3
      if ($1 == "int[]") { if (n in arr) { line[t] = line[t] "    public static final int[] " n " = " arr[n] ";\n"; types[t] = 1 } }
      else if ((t " " n) in val) { line[t] = line[t] "    public static final int " n " = " val[t " " n] ";\n"; types[t] = 1 }
    }
    END {
      printf "/* Generated by tools/android-prep.sh from R.txt. */\npackage %s;\n\npublic final class R {\n", pkg
      for (t in types) {
        s = line[t]; gsub(/\{/, "{ ", s)
        printf "  public static final class %s {\n%s  }\n", t, s
      }
      print "}"
    }' "$3" "$2"
}
for k in "${!PACKAGES[@]}"; do
  pkg=${PACKAGES[$k]}
  [[ -s ${RTXTS[$k]} ]] || continue
  [[ $pkg == com.motorola.lmsaappclient ]] && continue
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  gen_library_r "$pkg" "${RTXTS[$k]}" "$TARGET/R.txt" > "$out"
done

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.motorola.lmsaappclient
EOF
