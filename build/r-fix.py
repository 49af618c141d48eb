#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes of AAR styleables that Debian's
API 29 aapt can't know (e.g. android:lStar, API 31). The AARs' code reads R.styleable.X_android_Y;
on the host's newer framework the attribute id resolves, so it is inserted into the styleable
array at its sorted place and the indices after it move up by one.
Usage: r-fix.py <build dir>"""
import glob, re, sys

target = sys.argv[1]
missing = {}
for rtxt in glob.glob(f'{target}/aar/*/R.txt'):
    lines = open(rtxt).read().splitlines()
    arrays = {}
    for line in lines:
        m = re.match(r'int\[\] styleable (\w+) \{ ?(.*?) ?\}', line)
        if m:
            arrays[m.group(1)] = [int(x, 16) for x in m.group(2).split(',') if x.strip()]
    for line in lines:
        m = re.match(r'int styleable (\w+?)_android_(\w+) (\d+)$', line)
        if m and m.group(1) in arrays and int(m.group(3)) < len(arrays[m.group(1)]):
            missing[(m.group(1), m.group(2))] = arrays[m.group(1)][int(m.group(3))]

for rjava in glob.glob(f'{target}/generated-sources/r/**/R.java', recursive=True):
    src = open(rjava).read()
    changed = False
    for (name, attr), attr_id in sorted(missing.items()):
        field = f'{name}_android_{attr}'
        if f' int {field} =' in src:
            continue
        head = f'public static final int[] {name} = {{'
        start = src.find(head)
        if start < 0:
            continue
        end = src.index('};', start) + 2
        ids = [int(x, 16) for x in src[start + len(head):end - 2].replace('\n', ' ').split(',') if x.strip()]
        if attr_id in ids:
            continue
        pos = sum(1 for i in ids if i < attr_id)
        ids.insert(pos, attr_id)
        # aapt writes a styleable's index fields right after its array, before the next array.
        after = src.find('public static final int[] ', end)
        after = len(src) if after < 0 else after

        def shift(f):
            value = int(f.group(2))
            return f.group(1) + str(value + 1 if value >= pos else value) + ';'
        fields = re.sub(rf'(public static final int {name}_\w+ = )(\d+);', shift, src[end:after])
        array = head + '\n            ' + ', '.join(f'0x{i:08x}' for i in ids) + '\n        };'
        array += f'\n        public static final int {field} = {pos};'
        src = src[:start] + array + fields + src[after:]
        changed = True
    if changed:
        open(rjava, 'w').write(src)
