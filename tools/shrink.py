#!/usr/bin/env python3
"""Until the build compiles: put each source file with a compile error back on tools/not-yet-built.txt.
Usage (in the project root): python3 tools/shrink.py [max_rounds]"""
import re, subprocess, sys, os
root = os.getcwd()
LIST = 'tools/not-yet-built.txt'
pat = re.compile(r'(?:file://)?(/\S+?/target/src-(main|test)/(\S+?\.(?:kt|java)))(?::|\s|\[)')
for rnd in range(int(sys.argv[1]) if len(sys.argv) > 1 else 30):
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'test-compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('target/shrink.log', 'w').write(out)
    if r.returncode == 0:
        print('round %d: build OK' % rnd); sys.exit(0)
    bad = set()
    for line in out.splitlines():
        if not line.startswith('[ERROR]'): continue
        m = pat.search(line)
        if m:
            bad.add(('test/' if m.group(2) == 'test' else '') + m.group(3))
    others = [l for l in out.splitlines() if l.startswith('[ERROR]') and not pat.search(l)][:5]
    if not bad:
        print('round %d: errors not in sources:\n%s' % (rnd, '\n'.join(others))); sys.exit(1)
    lines = open(LIST).read().splitlines()
    have = set(lines)
    add = sorted(b for b in bad if b not in have)
    if not add:
        print('round %d: files already listed?' % rnd, sorted(bad)[:5]); sys.exit(1)
    open(LIST, 'w').write('\n'.join(lines + add) + '\n')
    print('round %d: %d files back on the list' % (rnd, len(add)), flush=True)
sys.exit(1)
