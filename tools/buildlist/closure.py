#!/usr/bin/env python3
"""Given a set of excluded files (paths under src/main/java), add every file that references a tree
declaration that is only declared in excluded files. Prints the closure.
usage: closure.py SRCROOT EXCLUDED_LIST > OUT   (list lines: path[\t reason])"""
import os, re, sys, collections
root, exfile = sys.argv[1], sys.argv[2]
excl = {}
for l in open(exfile):
    l = l.rstrip('\n')
    if not l or l.startswith('#'): continue
    p, _, r = l.partition('\t'); excl[p] = r or 'excluded'
files = []
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            files.append(os.path.relpath(os.path.join(d, f), root))
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+(static\s+)?([\w.]+)(\.\*)?(\s+as\s+(\w+))?', re.M)
KDECL = re.compile(r'^(?:(?:public|internal|private|protected|data|sealed|enum|annotation|abstract|open|inline|value|inner|expect|actual|fun|const|operator|infix|tailrec|suspend|external|lateinit|override)\s+)*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)`?', re.M)
JDECL = re.compile(r'^(?:public\s+|final\s+|abstract\s+|sealed\s+|non-sealed\s+)*(?:class|interface|enum|record|@interface)\s+(\w+)', re.M)
IDENT = re.compile(r'\b[A-Za-z_]\w*\b')
QUAL = re.compile(r'\b([A-Z]\w*)((?:\s*\.\s*[A-Za-z_]\w*)+)')  # Java: Outer.Name is Outer's member, not a name of its own
COMMENT = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)
info = {}
decl = collections.defaultdict(set)  # (pkg, name) -> files
for f in files:
    t = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
    m = PKG.search(t); pkg = m.group(1) if m else ''
    names = set()
    if f.endswith('.kt'):
        names.update(KDECL.findall(t))
    else:
        names.update(JDECL.findall(t))
        names.add(os.path.basename(f)[:-5].split('.')[0])
    for n in names: decl[(pkg, n)].add(f)
    imps = IMP.findall(t)
    body = COMMENT.sub(' ', IMP.sub(' ', t))
    if f.endswith('.java'): body = QUAL.sub(lambda m: m.group(0) if m.group(1).endswith('Kt') else m.group(1), body)
    info[f] = (pkg, imps, set(IDENT.findall(body)))
pkgs = collections.defaultdict(set)
for (p, n) in decl: pkgs[p].add(n)
# extra copies and leftovers provide nothing the build needs (a name they share is a parameter or a copy)
noprov = {p for p, r in excl.items() if r.startswith(('extra copy', 'leftover'))}
deps = {}
for f, (pkg, imps, ids) in info.items():
    groups = []  # each group: set of files, at least one must be in
    explicit = {}
    wild = [pkg]
    for st, q, star, _, alias in imps:
        if star: wild.append(q); continue
        p, _, n = q.rpartition('.')
        if (p, n) in decl: explicit[alias or n] = decl[(p, n)]
        else:
            # import of a nested member a.b.Outer.Inner or a.b.C.member
            pp, _, nn = p.rpartition('.')
            if (pp, nn) in decl: explicit[alias or n] = decl[(pp, nn)]
    for n, fs in explicit.items():
        if n in ids and not fs & noprov: groups.append(frozenset(fs))
    for i in ids:
        if i in explicit: continue
        if f in decl.get((pkg, i), ()): continue  # the file declares the name itself (an extra copy elsewhere is no need)
        cand = set()
        for w in wild:
            if i in pkgs.get(w, ()): cand |= decl[(w, i)]
        cand.discard(f)
        cand -= noprov
        if cand: groups.append(frozenset(cand))
    deps[f] = groups
changed = True
reason = dict(excl)
while changed:
    changed = False
    for f, groups in deps.items():
        if f in reason: continue
        for g in groups:
            if all(x in reason for x in g):
                x = sorted(g)[0]
                reason[f] = 'needs ' + x
                changed = True
                break
for f in sorted(reason):
    if f in info or f in excl:
        print(f + '\t' + reason[f])
