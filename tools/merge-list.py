#!/usr/bin/env python3
"""Resolve a merge conflict in tools/not-yet-built.txt (run during the merge): a line stays if both sides keep it, or if either side added it."""
import subprocess
P='tools/not-yet-built.txt'
def stage(n):
    r=subprocess.run(['git','show',':%d:%s'%(n,P)],capture_output=True,text=True)
    return r.stdout.splitlines() if r.returncode==0 else []
base,ours,theirs=stage(1),stage(2),stage(3)
b,o,t=set(base),set(ours),set(theirs)
keep=(o&t)|(o-b)|(t-b)
out=[]; seen=set()
for l in ours+theirs:
    if l in keep and l not in seen:
        out.append(l); seen.add(l)
open(P,'w').write('\n'.join(out)+'\n')
subprocess.run(['git','add',P])
print(len(base),len(ours),len(theirs),'->',len(out))
