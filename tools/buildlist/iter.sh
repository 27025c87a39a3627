#!/bin/bash
# usage: iter.sh LOG PREV_EXCL OUT_EXCL: add the files with errors in the Maven log LOG (kotlinc and javac errors,
# compiler crashes) to the list PREV_EXCL, add what uses them (closure.py), write the list OUT
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
LOG0=$1; PREV=$2; OUT=$3; LOG=/tmp/iter-log.txt; sed "s/\x1b\[[0-9;]*m//g" $LOG0 > $LOG
cp $PREV /tmp/iter-in.txt
grep "^\[ERROR\] file:///" $LOG | grep -o "file://$ROOT/target/build-src/[^:]*:[0-9]*:[0-9]* .*" | sed "s|file://$ROOT/target/build-src/||" | awk '{f=$1; sub(/:[0-9]+:[0-9]+$/,"",f); if(!(f in s)){s[f]=1; $1=""; print f"\t"substr($0,2,150)}}' >> /tmp/iter-in.txt
# javac errors
grep -oE "^\[ERROR\] $ROOT/target/build-src/[^:]*:\[[0-9]+,[0-9]+\] .*" $LOG | sed "s|^\[ERROR\] $ROOT/target/build-src/||" | awk '{f=$1; sub(/:\[.*$/,"",f); if(!(f in s)){s[f]=1; $1=""; print f"\t"substr($0,2,150)}}' >> /tmp/iter-in.txt
grep -oE "^\[ERROR\] $ROOT/target/build-src/[^:]*:[0-9]+:[0-9]+$" $LOG | sed "s|^\[ERROR\] $ROOT/target/build-src/||; s|:[0-9]*:[0-9]*\$||" | awk '{print $0"\tcompiler back-end crash in this file"}' >> /tmp/iter-in.txt
grep -oE "Somewhere in file $ROOT/target/build-src/[^:]*" $LOG | sed "s|Somewhere in file $ROOT/target/build-src/||" | awk '{print $0"\tcompiler crash in this file"}' >> /tmp/iter-in.txt
sort -u -t$'\t' -k1,1 /tmp/iter-in.txt > /tmp/iter-in2.txt
python3 "$ROOT/tools/buildlist/closure.py" $ROOT/src/main/java /tmp/iter-in2.txt > $OUT
wc -l < $OUT
