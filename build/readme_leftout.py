#!/usr/bin/env python3
"""Prints the README's list of first-commit files that build/compile.txt does not hold yet (dev time)."""
import collections, os, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
inb = {l.split('#')[0].strip() for l in open(os.path.join(root, 'build/compile.txt')) if l.split('#')[0].strip()}
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True, cwd=root).stdout.split()[-1]
files = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], capture_output=True, text=True,
                       cwd=root).stdout.split()
reasons = dict(l.rstrip('\n').split('\t', 1) for l in open(os.path.join(root, 'build/leftout-reasons.tsv')) if '\t' in l)
by = collections.defaultdict(list)
for f in files:
    if f not in inb and os.path.exists(os.path.join(root, f)):
        by[os.path.dirname(f)[len('src/main/java/'):]].append(os.path.basename(f))
print(f'{sum(map(len, by.values()))} of {len(files)} files of the first commit are not in the build yet.\n')
for d in sorted(by):
    why = next((reasons[k] for k in sorted(reasons, key=len, reverse=True) if d == k or d.startswith(k + '/')),
               reasons['*'])
    print(f'- `{d}/` ({len(by[d])}): {why}  \n  ' + ', '.join(sorted(by[d])))
