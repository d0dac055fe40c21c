#!/usr/bin/env bash
# Recomputes the build's left-out list (the <excludes> of maven-compiler-plugin in pom.xml): compiles every
# Java file of src/main/java and stubs/libs, drops the files with errors, and repeats until the rest compiles.
# Run from the project's root after `mvn -B clean compile -Dmaven.main.skip=true`, which leaves in
# target/classes only the unpacked AARs and the Kotlin classes. To see which files have errors of their own,
# compile the whole tree once with javac's -XDshould-stop.ifError=FLOW.
set -euo pipefail
work=target/left-out
rm -rf "$work"; mkdir -p "$work"
cp_file=$work/classpath.txt
mvn -q -B dependency:build-classpath -Dmdep.includeScope=provided -Dmdep.outputFile="$cp_file" >/dev/null
cp=$(tr ':' '\n' < "$cp_file" | grep -v '\.aar$' | paste -sd:):target/classes
# Lombok runs as in the Maven build (the only annotation processor it runs)
lombok=$(tr ':' '\n' < "$cp_file" | grep '/lombok-[^/]*\.jar$')
find target/generated-sources/aapt -name '*.java' > "$work/r.txt"
{ find src/main/java stubs/libs -name '*.java'; } | sort > "$work/in.txt"
: > "$work/out.txt"
while :; do
  rm -rf "$work/classes"; mkdir -p "$work/classes"
  javac -nowarn -encoding UTF-8 -Xmaxerrs 1000000 -implicit:none -processorpath "$lombok" -d "$work/classes" -cp "$cp" \
    @"$work/in.txt" @"$work/r.txt" > "$work/log" 2>&1 || true
  grep -oE '^(src/main/java|stubs/libs)/[^:]+\.java' "$work/log" | sort -u > "$work/bad.txt" || true
  [ -s "$work/bad.txt" ] || break
  # An import that can't be resolved stops javac before Lombok runs, so every file that needs Lombok's
  # members then fails too: drop the files with such imports first, and the rest only once none are left.
  grep -A1 -E '^(src/main/java|stubs/libs)/[^:]+\.java:[0-9]+: error' "$work/log" | grep -B1 -E '^import ' \
    | grep -oE '^(src/main/java|stubs/libs)/[^:]+\.java' | sort -u > "$work/imports.txt" || true
  [ -s "$work/imports.txt" ] && mv "$work/imports.txt" "$work/bad.txt"
  cat "$work/bad.txt" >> "$work/out.txt"
  grep -vxF -f "$work/bad.txt" "$work/in.txt" > "$work/in2.txt"; mv "$work/in2.txt" "$work/in.txt"
done
sed -E 's#^(src/main/java|stubs/libs)/##' "$work/out.txt" | sort -u > "$work/excludes.txt"
python3 - "$work/excludes.txt" <<'PY'
import re, sys
ex = [l.strip() for l in open(sys.argv[1]) if l.strip()]
p = open('pom.xml').read()
block = "          <excludes>\n" + "".join(f"            <exclude>{e}</exclude>\n" for e in ex) + "          </excludes>\n"
open('pom.xml', 'w').write(re.sub(r"          <excludes>\n.*?          </excludes>\n", lambda m: block, p, flags=re.S))
PY
echo "left out: $(wc -l < "$work/excludes.txt") files"
