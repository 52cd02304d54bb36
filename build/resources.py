#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs Maven copied, makes R and the resource APK
with Debian's aapt, writes one R class per library package, and the config Robolectric reads.
Usage: resources.py BASEDIR"""
import os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
T = os.path.join(base, 'target')
APP_PKG = 'com.dornenex.mycimavip'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

def extract_jar(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for n in z.namelist():
            if n.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA|EC)$', n) or n == 'module-info.class':
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))

def unpack(aar_dir, classes_dest, unpack_root):
    libs = []
    if not os.path.isdir(aar_dir):
        return libs
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(unpack_root, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
                z.extractall(out)
            for jar in ['classes.jar'] + ['libs/' + j for j in sorted(os.listdir(os.path.join(out, 'libs')))] if os.path.isdir(os.path.join(out, 'libs')) else ['classes.jar']:
                p = os.path.join(out, jar)
                if os.path.isfile(p):
                    extract_jar(p, classes_dest)
        libs.append(out)
    return libs

# ---- API-29 aapt cannot read some of what current AARs hold: rewrite a copy of their res ----
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) > 29

def rewrite_res(src, dest, macros):
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        if rel != '.' and too_new(rel.split(os.sep)[0]):
            continue
        for fn in files:
            p = os.path.join(root, fn)
            q = os.path.join(dest, rel, fn)
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if not fn.endswith('.xml'):
                shutil.copyfile(p, q)
                continue
            t = open(p, encoding='utf-8').read()
            t = MACRO.sub('', t)
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), '@null'), t)
            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
            t = re.sub(r'<attr\s+name="android:lStar"[^>]*/>', '', t)
            t = re.sub(r'<item\s+name="android:lStar"[^>]*>[^<]*</item>', '', t)
            def styleable(m):
                seen = set()
                def attr(a):
                    name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                    if name in seen:
                        return ''
                    seen.add(name)
                    if name.startswith('android:'):
                        return re.sub(r'\s+format="[^"]*"', '', a.group(0))
                    return a.group(0)
                return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
            t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, t, flags=re.S)
            open(q, 'w', encoding='utf-8').write(t)

def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    libs = unpack(os.path.join(T, 'aars'), classes, os.path.join(T, 'aar-unpacked'))
    unpack(os.path.join(T, 'aars-test'), test_classes, os.path.join(T, 'aar-unpacked-test'))

    macros = {}
    for lib in libs:
        for root, _, files in os.walk(os.path.join(lib, 'res')):
            for fn in files:
                if fn.endswith('.xml') and 'values' in root:
                    for m in MACRO.finditer(open(os.path.join(root, fn), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs = []
    for lib in libs:
        src = os.path.join(lib, 'res')
        if os.path.isdir(src):
            dest = os.path.join(res_root, os.path.basename(lib))
            rewrite_res(src, dest, macros)
            res_dirs.append(dest)
    app_res = os.path.join(base, 'src/main/res')
    # forward @id/x references: answer them with generated ids
    ids = set()
    for d in [app_res] + res_dirs:
        for root, _, files in os.walk(d):
            for fn in files:
                if fn.endswith('.xml'):
                    ids.update(re.findall(r'@id/([\w.]+)', open(os.path.join(root, fn), encoding='utf-8').read()))
    gen_ids = os.path.join(res_root, 'zz-ids', 'values')
    os.makedirs(gen_ids, exist_ok=True)
    with open(os.path.join(gen_ids, 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    res_dirs.append(os.path.dirname(gen_ids))

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(T, 'symbols')
    os.makedirs(symbols, exist_ok=True)
    assets = os.path.join(T, 'merged-assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for d in [os.path.join(base, 'src/main/assets')] + [os.path.join(l, 'assets') for l in libs]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '--output-text-symbols', symbols, '-F', apk, '-A', assets]
    for d in [app_res] + res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit(r.returncode)

    # one R class per library package, with the final ids
    final = {}
    for line in open(os.path.join(symbols, 'R.txt')):
        parts = line.split(' ', 3)
        final[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    per_pkg = {}
    for lib in libs:
        rtxt = os.path.join(lib, 'R.txt')
        man = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.isfile(rtxt) or not os.path.isfile(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        if pkg == APP_PKG:
            continue
        syms = per_pkg.setdefault(pkg, {})
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) >= 3:
                syms[(parts[1], parts[2])] = parts[0]
    for pkg, syms in per_pkg.items():
        by_type = {}
        for (typ, name), kind in sorted(syms.items()):
            val = final.get((typ, name))
            if val is None and name.endswith('_android_lStar'):
                val = final.get((typ, name.replace('_android_lStar', '_lStar')))
            if val is None:
                val = (kind, '{ }' if kind == 'int[]' else '0')
            v = val[1]
            if val[0] == 'int[]':
                v = 'new int[] ' + v
            by_type.setdefault(typ, []).append(f'    public static {val[0]} {name} = {v};\n')
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n')
            for typ, lines in by_type.items():
                f.write(f'  public static final class {typ} {{\n' + ''.join(lines) + '  }\n')
            f.write('}\n')

    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={base}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={apk}\nandroid_merged_assets={assets}\n'
                f'android_custom_package={APP_PKG}\n')

main()
