#!/bin/bash
# Recomputes build-excluded.txt: starts from the piece files (and tools/buildlist/extra-copies.txt, the extra
# copies of classes that stand elsewhere), compiles from clean, adds the failing files and what uses them,
# and repeats until the build passes. Takes some 10-15 minutes.
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
cd "$ROOT"
cd src/main/java; find . -regex '.*\.[0-9]+\.\(kt\|java\)' | sed 's|^\./||' | awk '{print $0"\tpiece file: its members belong in the class of the same name"}' > /tmp/rc-0.txt; cd "$ROOT"
cat tools/buildlist/extra-copies.txt tools/buildlist/leftovers.txt >> /tmp/rc-0.txt
python3 tools/buildlist/closure.py src/main/java /tmp/rc-0.txt > /tmp/rc-1.txt
for i in 1 2 3 4 5 6 7 8; do
  cp /tmp/rc-$i.txt build-excluded.txt
  mvn -B clean compile > /tmp/rc-log-$i.txt 2>&1
  if grep -q "BUILD SUCCESS" /tmp/rc-log-$i.txt; then echo "iteration $i: success, $(wc -l < build-excluded.txt) excluded"; exit 0; fi
  n=$(tools/buildlist/iter.sh /tmp/rc-log-$i.txt /tmp/rc-$i.txt /tmp/rc-$((i+1)).txt)
  echo "iteration $i: failed; now $n excluded"
done
exit 1
