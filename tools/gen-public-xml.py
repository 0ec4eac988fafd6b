#!/usr/bin/env python3
"""Writes OUT/values/public.xml and ids.xml for aapt v1, so that each resource the build has keeps the id
that the committed R classes give it (they all agree: one name, one value).
Types that the committed R lacks, or places at 0x01 (anim: aapt v1 wants attr or nothing there), get a
pinned dummy "type_pin" on a free type id, so that aapt never fills slot 0x01 itself.
usage: gen-public-xml.py OUT JAVA_SRC RES_DIR [RES_DIR ...]"""
import os, re, sys
import xml.etree.ElementTree as ET

out, src, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
committed = {}
for root, _, files in os.walk(src):
    if 'R.java' in files:
        text = open(os.path.join(root, 'R.java'), encoding='utf-8').read()
        parts = re.split(r'public static (?:final )?class (\w+)', text)
        for typ, body in zip(parts[1::2], parts[2::2]):
            if typ != 'styleable':
                for m in re.finditer(r'(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
                    committed[(typ, m.group(1))] = int(m.group(2), 0)

defined = set()
for res in res_dirs:
    for d in os.listdir(res) if os.path.isdir(res) else []:
        typ = d.split('-')[0]
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if typ != 'values':
                defined.add((typ, f.split('.')[0]))
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            defined.update(('id', i) for i in re.findall(r'"@\+id/(\w+)"', text))
            if typ != 'values':
                continue
            for el in ET.fromstring(text).iter():
                name = el.get('name')
                if not name or name.startswith('android:'):
                    continue
                if el.tag in ('enum', 'flag'):
                    defined.add(('id', name))
                elif el.tag == 'item' and el.get('type'):
                    defined.add((el.get('type'), name))
                elif el.tag.endswith('-array'):
                    defined.add(('array', name))
                elif el.tag not in ('item', 'declare-styleable', 'eat-comment', 'skip', 'public'):
                    defined.add((el.tag, name))

# committed style names have '_' for '.'
styles = {n.replace('.', '_'): n for t, n in defined if t == 'style'}
pub, ids, types = [], [], {}
for (typ, name), val in sorted(committed.items(), key=lambda kv: kv[1]):
    real = styles.get(name) if typ == 'style' else name
    if (val >> 16) & 0xff == 0x01 or real is None or (typ, real) not in defined:
        continue
    pub.append(f'  <public type="{typ}" name="{real}" id="0x{val:08x}"/>')
    types[typ] = max(types.get(typ, val), val)
    if typ == 'id':
        ids.append(f'  <item type="id" name="{real}"/>')

free = iter(t for t in range(2, 0x40) if all((v >> 16) & 0xff != t for v in committed.values()))
committed_types = {t: v >> 16 for (t, _), v in committed.items()}
dummy = {'attr': '<attr name="type_pin" format="boolean"/>', 'style': '<style name="type_pin"/>',
         'id': '<item type="id" name="type_pin"/>', 'string': '<string name="type_pin"></string>',
         'bool': '<bool name="type_pin">false</bool>', 'dimen': '<dimen name="type_pin">0dp</dimen>',
         'integer': '<integer name="type_pin">0</integer>', 'fraction': '<item type="fraction" name="type_pin">1%</item>',
         'color': '<color name="type_pin">#0000</color>'}
for typ in ('attr', 'anim', 'animator', 'array', 'bool', 'color', 'dimen', 'drawable', 'font', 'fraction', 'id',
            'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'plurals', 'raw', 'string', 'style',
            'transition', 'xml'):
    if typ in types:
        continue
    tid = committed_types.get(typ)
    last = max((v for (t, _), v in committed.items() if t == typ), default=0)
    val = last + 1 if tid and tid & 0xff != 0x01 else (0x7f << 24) + (next(free) << 16)
    ids.append('  ' + dummy.get(typ, f'<item type="{typ}" name="type_pin">@null</item>'))
    pub.append(f'  <public type="{typ}" name="type_pin" id="0x{val:08x}"/>')

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
for f, body in (('public.xml', pub), ('ids.xml', ids)):
    with open(os.path.join(out, 'values', f), 'w', encoding='utf-8') as w:
        w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(body) + '\n</resources>\n')
