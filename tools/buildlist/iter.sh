#!/bin/bash
# usage: iter.sh LOG PREV_EXCL OUT_EXCL: add the files with errors in the Maven log LOG (kotlinc and javac errors,
# compiler crashes) to the list PREV_EXCL, add what uses them (closure.py), write the list OUT
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
LOG0=$1; PREV=$2; OUT=$3; LOG=/tmp/iter-log.txt
# javac's detail lines (symbol, location, required, found, reason) join their error's line, types without
# their packages but the location's: "cannot find symbol: method j(double,ExtraStore), location: class a.b.VitalChartKt"
sed "s/\x1b\[[0-9;]*m//g" $LOG0 | awk '
function short(s,  o, r) { o = ""
  while (match(s, /[(,< ]([a-z][a-z0-9_]*\.)+[A-Za-z_$]/)) {
    r = substr(s, RSTART + 1, RLENGTH - 1); sub(/^([a-z][a-z0-9_]*\.)+/, "", r)
    o = o substr(s, 1, RSTART) r; s = substr(s, RSTART + RLENGTH) }
  return o s }
/^  (symbol|location|required|found|reason):|^  both define / { sub(/^ +/, ""); gsub(/  +/, " "); sub(/;$/, "", prev)
  if ($0 !~ /^location/) $0 = short($0); prev = prev (prev ~ /cannot find symbol$/ ? ": " substr($0, 9) : ", " $0); next }
NR > 1 { print prev } { prev = $0 } END { print prev }' > $LOG
cp $PREV /tmp/iter-in.txt
grep "^\[ERROR\] file:///" $LOG | grep -o "file://$ROOT/target/build-src/[^:]*:[0-9]*:[0-9]* .*" | sed "s|file://$ROOT/target/build-src/||" | awk '{f=$1; sub(/:[0-9]+:[0-9]+$/,"",f); if(!(f in s)){s[f]=1; $1=""; print f"\t"substr($0,2,150)}}' >> /tmp/iter-in.txt
# javac errors
grep -oE "^\[ERROR\] $ROOT/target/build-src/[^:]*:\[[0-9]+,[0-9]+\] .*" $LOG | sed "s|^\[ERROR\] $ROOT/target/build-src/||" | awk '{f=$1; sub(/:\[.*$/,"",f); if(!(f in s)){s[f]=1; $1=""; print f"\t"substr($0,2,500)}}' >> /tmp/iter-in.txt
grep -oE "^\[ERROR\] $ROOT/target/build-src/[^:]*:[0-9]+:[0-9]+$" $LOG | sed "s|^\[ERROR\] $ROOT/target/build-src/||; s|:[0-9]*:[0-9]*\$||" | awk '{print $0"\tcompiler back-end crash in this file"}' >> /tmp/iter-in.txt
grep -oE "Somewhere in file $ROOT/target/build-src/[^:]*" $LOG | sed "s|Somewhere in file $ROOT/target/build-src/||" | awk '{print $0"\tcompiler crash in this file"}' >> /tmp/iter-in.txt
sort -u -t$'\t' -k1,1 /tmp/iter-in.txt > /tmp/iter-in2.txt
python3 "$ROOT/tools/buildlist/closure.py" $ROOT/src/main/java /tmp/iter-in2.txt > $OUT
wc -l < $OUT
