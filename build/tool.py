#!/usr/bin/env python3
"""Build steps that Maven has no plugin for (no Gradle, no Android SDK here).

  tool.py pom-deps CLOSURE.lock                 print the <dependency> list of a *-libs pom (dev time)
  tool.py unpack AARS.txt AAR_DIR CLASSES_DIR   unzip each AAR and put its classes.jar/libs into CLASSES_DIR
                                                (classes still naming the old support library are jetified)
  tool.py sources LIST ROOT OUT                 link the files that LIST names (paths under ROOT) into OUT
  tool.py resources --manifest M --res R --aars D1,D2 --framework APK --android-jar JAR --out O
                    --gen-src G --test-res T    filter AAR resources for aapt 1, merge manifests, run aapt,
                                                write the app's and each library's R class and Robolectric's
                                                test_config.properties
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
AAPT = 'http://schemas.android.com/aapt'
A = '{%s}' % ANDROID


def pom_deps(lock):
    for line in open(lock):
        line = line.strip()
        if not line or line.startswith('#'):
            continue
        g, a, v, t = line.split(':')
        extra = '<type>aar</type><scope>provided</scope>' if t == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}'
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')


# What Gradle's android.enableJetifier does for an AAR built against the support library (SmartRefreshLayout
# 2.1.0): its classes' references to support classes are rewritten to their AndroidX names. Only the packages
# met in the closure's AARs are listed (longest prefix first).
JETIFY = [
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]


def jetify(data):
    """Rewrites the CONSTANT_Utf8 entries of a class file that name support-library classes."""
    if b'android/support/' not in data or data[:4] != b'\xca\xfe\xba\xbe':
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack(aars_txt, aar_dir, classes_dir):
    aars = sorted(p for p in open(aars_txt).read().strip().split(os.pathsep) if p.endswith('.aar'))
    stamp = os.path.join(aar_dir, '.stamp')
    key = hashlib.sha1('\n'.join(aars + ['jetify']).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(classes_dir):
        return
    shutil.rmtree(aar_dir, ignore_errors=True)
    os.makedirs(classes_dir, exist_ok=True)
    seen = set()
    for aar in aars:
        v = os.path.basename(os.path.dirname(aar))
        a = os.path.basename(os.path.dirname(os.path.dirname(aar)))
        dest = os.path.join(aar_dir, f'{a}-{v}')
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/'):
                        continue
                    out = n
                    if n.startswith('META-INF/') and n.endswith('.kotlin_module') and n in seen:
                        out = n[:-len('.kotlin_module')] + f'_{a}.kotlin_module'
                    if out in seen:
                        continue
                    seen.add(out)
                    target = os.path.join(classes_dir, out)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(jetify(z.read(n)) if n.endswith('.class') else z.read(n))
    open(stamp, 'w').write(key)


def sources(listing, root, out):
    wanted = set()
    for line in open(listing, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            wanted.add(line)
    have = set()
    for dirpath, _, files in os.walk(out):
        for f in files:
            have.add(os.path.relpath(os.path.join(dirpath, f), out))
    for rel in have - wanted:
        os.remove(os.path.join(out, rel))
    for rel in sorted(wanted - have):
        src = os.path.join(root, rel)
        if not os.path.exists(src):
            sys.exit(f'{listing}: no such file {rel}')
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.abspath(src), dst)


# ---------------------------------------------------------------- resources

def framework_names(apk, cache):
    if os.path.exists(cache):
        return set(open(cache).read().split())
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    names = set(re.findall(r'resource 0x01[0-9a-f]{6} android:(\w+/[\w.]+)', out))
    os.makedirs(os.path.dirname(cache), exist_ok=True)
    open(cache, 'w').write('\n'.join(sorted(names)))
    return names


def android_attr_ids(jar, cache):
    """android.R.attr ids of the platform jar (newer than framework-res, e.g. lStar)."""
    if os.path.exists(cache):
        return {k: int(v) for k, v in (l.split() for l in open(cache))}
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True,
                         text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}
    open(cache, 'w').write(''.join(f'{k} {v}\n' for k, v in ids.items()))
    return ids


def register_namespaces(text):
    for prefix, uri in re.findall(r'xmlns:(\w+)="([^"]+)"', text):
        if not re.match(r'ns\d+$', prefix):
            ET.register_namespace(prefix, uri)


def android_ref_unknown(value, known):
    for m in re.finditer(r'[@?]android:(?:(\w+)/)?([\w.]+)', value or ''):
        typ = m.group(1) or 'attr'
        if f'{typ}/{m.group(2)}' not in known:
            return True
    return False


def filter_values(root, known, macros):
    changed = False
    for el in list(root):
        if el.tag == 'macro':
            root.remove(el)
            changed = True
            continue
        if el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
            changed = True
        if el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
            changed = True
        if el.tag == 'declare-styleable':
            names = set()
            for attr in list(el):
                name = attr.get('name', '')
                if name in names or (name.startswith('android:') and f'attr/{name[8:]}' not in known):
                    el.remove(attr)
                    changed = True
                    continue
                names.add(name)
                if name.startswith('android:') and (attr.get('format') or len(attr)):
                    attr.attrib.pop('format', None)
                    for c in list(attr):
                        attr.remove(c)
                    changed = True
        if el.tag == 'style':
            if android_ref_unknown(el.get('parent'), known):
                root.remove(el)
                changed = True
                continue
            for item in list(el):
                name = item.get('name', '')
                if (name.startswith('android:') and f'attr/{name[8:]}' not in known) or \
                        android_ref_unknown(item.text, known):
                    el.remove(item)
                    changed = True
    return changed


def expand_macros(root, macros):
    def sub(v):
        for _ in range(5):
            v = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), v)
        return v
    changed = False
    for el in root.iter():
        if el.text and '@macro/' in el.text:
            el.text = sub(el.text)
            changed = True
        for k, v in el.attrib.items():
            if '@macro/' in v:
                el.attrib[k] = sub(v)
                changed = True
    return changed


def filter_xml(root, known, base, counter):
    """Layouts, drawables, ...: unknown android: attributes, @id forward references, inline aapt:attr."""
    changed = False
    extra = []
    for el in root.iter():
        for k in list(el.attrib):
            v = el.attrib[k]
            if k.startswith(A) and f'attr/{k[len(A):]}' not in known:
                del el.attrib[k]
                changed = True
                continue
            if android_ref_unknown(v, known):
                del el.attrib[k]
                changed = True
                continue
            if v.startswith('@id/'):
                el.attrib[k] = '@+id/' + v[4:]
                changed = True
        for child in list(el):
            if child.tag == '{%s}attr' % AAPT:
                counter[0] += 1
                name = f'{base}__aapt{counter[0]}'
                inner = list(child)[0]
                el.set(child.get('name').replace('android:', A), f'@drawable/{name}')
                el.remove(child)
                extra.append((name, inner))
                changed = True
    return changed, extra


def copy_res(src, dst, known):
    os.makedirs(dst, exist_ok=True)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="(\w+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(?:-|$)', d)
        if m and int(m.group(1)) >= 30:
            continue
        for f in sorted(os.listdir(os.path.join(src, d))):
            sp, dp = os.path.join(src, d, f), os.path.join(dst, d, f)
            os.makedirs(os.path.dirname(dp), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(sp, dp)
                continue
            text = open(sp, encoding='utf-8').read()
            register_namespaces(text)
            try:
                root = ET.fromstring(text)
            except ET.ParseError:
                shutil.copyfile(sp, dp)
                continue
            changed = expand_macros(root, macros)
            if d.startswith('values'):
                changed, extra = filter_values(root, known, macros) or changed, []
            else:
                c, extra = filter_xml(root, known, f[:-4], [0])
                changed = changed or c
            if not changed:
                shutil.copyfile(sp, dp)
                continue
            ET.ElementTree(root).write(dp, encoding='utf-8', xml_declaration=True)
            for name, inner in extra:
                ddir = os.path.join(dst, 'drawable' + d[len(d.split('-')[0]):])
                os.makedirs(ddir, exist_ok=True)
                ET.ElementTree(inner).write(os.path.join(ddir, name + '.xml'), encoding='utf-8',
                                            xml_declaration=True)


def merge_manifests(app_manifest, lib_manifests, package, out):
    text = open(app_manifest, encoding='utf-8').read()
    register_namespaces(text)
    ET.register_namespace('android', ANDROID)
    root = ET.fromstring(text)
    root.set('package', package)
    app = root.find('application')
    by_name = {c.get(A + 'name'): c for c in app}
    perms = {p.get(A + 'name') for p in root.findall('uses-permission')}
    for lib in lib_manifests:
        lt = open(lib, encoding='utf-8').read().replace('${applicationId}', package)
        lroot = ET.fromstring(lt)
        lpkg = lroot.get('package', '')
        for p in lroot.findall('uses-permission'):
            if p.get(A + 'name') not in perms:
                perms.add(p.get(A + 'name'))
                root.insert(0, p)
        la = lroot.find('application')
        if la is None:
            continue
        for c in la:
            name = c.get(A + 'name', '')
            if name.startswith('.'):
                c.set(A + 'name', lpkg + name)
                name = lpkg + name
            if name in by_name:
                have = {x.get(A + 'name') for x in by_name[name]}
                for x in c:
                    if x.get(A + 'name') not in have:
                        by_name[name].append(x)
            else:
                by_name[name] = c
                app.append(c)
    for el in root.iter():
        for k in [k for k in el.attrib if k.startswith('{%s}' % TOOLS)]:
            del el.attrib[k]
    ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)


def read_rtxt(path):
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def write_lib_r(pkg, rows, app_ids, attr_ids, gen_src, log):
    parents = sorted((n for k, t, n, _ in rows if k == 'int[]'), key=len, reverse=True)
    children = {p: [] for p in parents}
    lines = {}
    for kind, typ, name, value in rows:
        if kind == 'int' and typ == 'styleable':
            parent = next((p for p in parents if name.startswith(p + '_')), None)
            if parent:
                children[parent].append((int(value), name[len(parent) + 1:]))
        elif kind == 'int':
            v = app_ids.get((typ, name))
            if v is None:
                log.append(f'{pkg}.R.{typ}.{name}')
                v = 0
            lines.setdefault(typ, []).append(f'    public static final int {name} = 0x{v:08x};')
    for parent, kids in children.items():
        ids = []
        for _, attr in sorted(kids):
            if attr.startswith('android_'):
                ids.append((attr_ids.get(attr[8:], 0), attr))
            else:
                ids.append((app_ids.get(('attr', attr), 0), attr))
        ids.sort(key=lambda x: x[0])
        arr = ', '.join(f'0x{i:08x}' for i, _ in ids)
        st = lines.setdefault('styleable', [])
        st.append(f'    public static final int[] {parent} = {{ {arr} }};')
        for idx, (_, attr) in enumerate(ids):
            st.append(f'    public static final int {parent}_{attr} = {idx};')
    out = [f'package {pkg};', '', 'public final class R {']
    for typ in sorted(lines):
        out.append(f'  public static final class {typ} {{')
        out.extend(lines[typ])
        out.append('  }')
    out.append('}')
    d = os.path.join(gen_src, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out) + '\n')


def resources(args):
    opts = dict(zip(args[::2], args[1::2]))
    out = opts['--out']
    os.makedirs(out, exist_ok=True)
    known = framework_names(opts['--framework'], os.path.join(out, 'framework-names.txt'))
    attr_ids = android_attr_ids(opts['--android-jar'], os.path.join(out, 'android-attrs.txt'))
    aar_dirs = []
    for d in opts['--aars'].split(','):
        aar_dirs += sorted(x for x in glob.glob(os.path.join(d, '*')) if os.path.isdir(x))
    # 1. filtered library resources, cached by the set of AARs
    lib_res = os.path.join(out, 'lib-res')
    key = hashlib.sha1(('\n'.join(aar_dirs) + open(__file__).read()).encode()).hexdigest()
    stamp = os.path.join(lib_res, '.stamp')
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(lib_res, ignore_errors=True)
        for d in aar_dirs:
            if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
                copy_res(os.path.join(d, 'res'), os.path.join(lib_res, os.path.basename(d)), known)
        os.makedirs(lib_res, exist_ok=True)
        open(stamp, 'w').write(key)
    # 2. manifest
    package = ET.parse(opts['--manifest']).getroot().get('package')
    libs = [os.path.join(d, 'AndroidManifest.xml') for d in aar_dirs
            if os.path.exists(os.path.join(d, 'AndroidManifest.xml'))]
    manifest = os.path.join(out, 'AndroidManifest.xml')
    merge_manifests(opts['--manifest'], libs, package, manifest)
    # 3. aapt
    gen_app = os.path.join(out, 'gen-app')
    shutil.rmtree(gen_app, ignore_errors=True)
    os.makedirs(gen_app)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', manifest,
           '-I', opts['--framework'], '-J', gen_app, '-F', os.path.join(out, 'resources.ap_'),
           '--output-text-symbols', out, '--min-sdk-version', '24', '--target-sdk-version', '34',
           '--version-code', '1', '--version-name', '1.0', '-S', opts['--res']]
    for d in sorted(os.listdir(lib_res)):
        if not d.startswith('.'):
            cmd += ['-S', os.path.join(lib_res, d)]
    if os.path.isdir(opts.get('--assets', '')):
        cmd += ['-A', opts['--assets']]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-8000:])
    # 4. R classes
    gen_src = opts['--gen-src']
    shutil.rmtree(gen_src, ignore_errors=True)
    shutil.copytree(gen_app, gen_src)
    app_rows = read_rtxt(os.path.join(out, 'R.txt'))
    app_ids = {(t, n): int(v, 16) for k, t, n, v in app_rows if k == 'int' and t != 'styleable'}
    log = []
    done = {package}
    for d in aar_dirs:
        rtxt = os.path.join(d, 'R.txt')
        lm = os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(lm)):
            continue
        pkg = ET.parse(lm).getroot().get('package')
        if pkg in done:
            continue
        done.add(pkg)
        write_lib_r(pkg, read_rtxt(rtxt), app_ids, attr_ids, gen_src, log)
    open(os.path.join(out, 'r-missing.txt'), 'w').write('\n'.join(log) + '\n')
    # 5. Robolectric's test config
    tr = os.path.join(opts['--test-res'], 'com', 'android', 'tools')
    os.makedirs(tr, exist_ok=True)
    cfg = [f'android_merged_manifest={os.path.abspath(manifest)}',
           f'android_resource_apk={os.path.abspath(os.path.join(out, "resources.ap_"))}',
           f'android_custom_package={package}']
    if os.path.isdir(opts.get('--assets', '')):
        cfg.append(f'android_merged_assets={os.path.abspath(opts["--assets"])}')
    open(os.path.join(tr, 'test_config.properties'), 'w').write('\n'.join(cfg) + '\n')


if __name__ == '__main__':
    cmd, rest = sys.argv[1], sys.argv[2:]
    if cmd == 'pom-deps':
        pom_deps(*rest)
    elif cmd == 'unpack':
        unpack(*rest)
    elif cmd == 'sources':
        sources(*rest)
    elif cmd == 'resources':
        resources(rest)
    else:
        sys.exit(__doc__)
