#!/usr/bin/env python3
"""Prepares the Maven build (run by exec-maven-plugin in the initialize phase, from the project root).

1. Fetches each AAR of build/deps/closure.txt into the local Maven repository (as a plain file: Maven would read
   their POMs, some of which import BOMs that aren't served) and takes its classes.jar and libs/*.jar into
   target/classes, merging META-INF/services files, so that both compilers and the tests see them.
2. Copies each AAR's res/ to target/aar-res/<aar>/res, rewritten where Debian's aapt 10 can't read it
   (../shared/deps/RECIPE.md), and runs aapt over the app's manifest, res and assets with every library's res:
   R sources in target/generated-sources/r (packages Kotlin reads) and r-libs (library packages, javac only),
   the resource APK target/resources.ap_ and the test_config.properties Robolectric reads.
3. Links every source file of src/main/java and stubs/ that is not on build/excluded.txt into target/src and
   target/stubs, which the compilers read.
"""
import glob, hashlib, io, os, re, shutil, subprocess, sys, urllib.request, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.quavatra.android.fluidhub'
# R packages that the sources name (the app's modules had their own): Kotlin compiles against these; the other
# library R classes go to javac alone.
KOTLIN_R = {APP_PACKAGE, 'app', 'com.ixsafen.android.sdk.capture', 'com.quavatra.passenger', 'androidx.savedstate',
            'app.ui.screens', 'app.parkingtest', 'com.quavatra.gaurea', 'app.geo', 'app.auth', 'app.privacy',
            'app.resources', 'com.bcn.wemobilite', 'vc.farmee.app', 'com.google.android.gms.common.api.internal'}
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AAPT = 'aapt'


def stamp_ok(name, key):
    f = os.path.join(T, name + '.stamp')
    return os.path.exists(f) and open(f).read() == key


def stamp(name, key):
    open(os.path.join(T, name + '.stamp'), 'w').write(key)


REPO_URL = os.environ.get('MAVEN_REPO_URL', 'https://repo.maven.apache.org/maven2')
LOCAL_REPO = os.environ.get('MAVEN_LOCAL_REPO', os.path.expanduser('~/.m2/repository'))
_aars = []


def aars():
    if not _aars:
        rows = open(os.path.join(ROOT, 'build/deps/closure.txt')).read().split()
        rows += open(os.path.join(ROOT, 'build/deps/test-aars.txt')).read().split()   # what Robolectric brings as AARs
        for l in rows:
            g, a, v, p = l.split(':')
            if p != 'aar':
                continue
            rel = '%s/%s/%s/%s-%s.aar' % (g.replace('.', '/'), a, v, a, v)
            f = os.path.join(LOCAL_REPO, rel)
            if not os.path.exists(f):
                os.makedirs(os.path.dirname(f), exist_ok=True)
                data = urllib.request.urlopen(REPO_URL + '/' + rel, timeout=120).read()
                open(f + '.part', 'wb').write(data)
                os.replace(f + '.part', f)
            _aars.append(f)
    return _aars


def extract_classes():
    key = '\n'.join('%s %d' % (os.path.basename(a), os.path.getsize(a)) for a in aars())
    if stamp_ok('aar-classes', key):
        return
    out = os.path.join(T, 'classes')
    services = {}
    for a in aars():
        with zipfile.ZipFile(a) as z:
            jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for j in jars:
                with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                    for n in cj.namelist():
                        if n.endswith('/') or n.startswith('META-INF/MANIFEST') or n.endswith(('.SF', '.RSA', '.DSA')) \
                                or n.endswith('module-info.class'):
                            continue
                        data = cj.read(n)
                        if n.startswith('META-INF/services/'):
                            services.setdefault(n, []).append(data)
                            continue
                        p = os.path.join(out, n)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as f:
                            f.write(data)
    for n, parts in services.items():
        p = os.path.join(out, n)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, 'wb') as f:
            f.write(b'\n'.join(x.rstrip(b'\n') for x in parts) + b'\n')
    stamp('aar-classes', key)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
ID_DECL = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ID_DECL2 = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>')
STYLEABLE = re.compile(r'(<declare-styleable\b.*?</declare-styleable>)', re.S)
ANDROID_ATTR = re.compile(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
API_QUALIFIER = re.compile(r'-v(\d+)$')


def fix_library_res(src, dst):
    """Copies one library's res folder, rewritten for aapt 10 (API 29 framework)."""
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for name, value in MACRO.findall(open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for d in sorted(os.listdir(src)):
        m = API_QUALIFIER.search(d)
        if m and int(m.group(1)) >= 30:
            continue
        sd, dd = os.path.join(src, d), os.path.join(dst, d)
        os.makedirs(dd, exist_ok=True)
        for f in os.listdir(sd):
            sp, dp = os.path.join(sd, f), os.path.join(dd, f)
            if not f.endswith('.xml'):
                shutil.copyfile(sp, dp)
                continue
            t = open(sp, encoding='utf-8').read()
            if macros:
                t = re.sub(r'@macro/([\w.]+)', lambda x: macros.get(x.group(1), x.group(0)), t)
            if d.startswith('values'):
                t = MACRO.sub('', t)
                t = ID_DECL.sub(r'<item type="id" name="\1"/>', t)
                t = ID_DECL2.sub(r'<item type="id" name="\1"/>', t)
                t = PERCENT_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                t = STYLEABLE.sub(lambda x: ANDROID_ATTR.sub(lambda y: FORMAT.sub('', y.group(0)), x.group(1)), t)
            else:
                t = t.replace('"@id/', '"@+id/')
            open(dp, 'w', encoding='utf-8').write(t)


def library_res():
    """Extracts and rewrites each AAR's res; returns [(res dir, package, has R entries)]."""
    key = '\n'.join(os.path.basename(a) for a in aars()) + hashlib.sha1(open(__file__, 'rb').read()).hexdigest()
    base = os.path.join(T, 'aar-res')
    libs = []
    fresh = not stamp_ok('aar-res', key)
    if fresh:
        shutil.rmtree(base, ignore_errors=True)
    for a in aars():
        name = os.path.relpath(os.path.dirname(os.path.dirname(a)), LOCAL_REPO).replace(os.sep, '.') + '-' + \
            os.path.basename(a)[:-4].rsplit('-', 1)[-1]
        d = os.path.join(base, name)
        if fresh:
            os.makedirs(d, exist_ok=True)
            with zipfile.ZipFile(a) as z:
                names = z.namelist()
                manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
                pkg = re.search(r'package="([^"]+)"', manifest)
                rtxt = z.read('R.txt').strip() if 'R.txt' in names else b''
                open(os.path.join(d, 'package'), 'w').write((pkg.group(1) if pkg else '') + ('\n1' if rtxt else '\n0'))
                if any(n.startswith('res/') and not n.endswith('/') for n in names):
                    raw = os.path.join(d, 'raw-res')
                    for n in names:
                        if n.startswith('res/') and not n.endswith('/'):
                            z.extract(n, raw)
                    fix_library_res(os.path.join(raw, 'res'), os.path.join(d, 'res'))
                    shutil.rmtree(raw)
        pkg, has_r = open(os.path.join(d, 'package')).read().split('\n')
        libs.append((os.path.join(d, 'res') if os.path.isdir(os.path.join(d, 'res')) else None, pkg, has_r == '1'))
    if fresh:
        stamp('aar-res', key)
    return libs


def lstar_apk():
    """A tiny 'android' package that declares android:lStar (API 31), which androidx reads and API 29 lacks."""
    apk = os.path.join(T, 'android-lstar.apk')
    if os.path.exists(apk):
        return apk
    d = os.path.join(T, 'android-lstar')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(d, 'res', 'values', 'attrs.xml'), 'w').write(
        '<resources>\n  <attr name="lStar" format="float"/>\n'
        '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run([AAPT, 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                    '-S', os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', apk], check=True,
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return apk


def newest(paths):
    m = 0
    for p in paths:
        if os.path.isfile(p):
            m = max(m, os.path.getmtime(p))
        for d, _, fs in os.walk(p):
            for f in fs:
                m = max(m, os.path.getmtime(os.path.join(d, f)))
    return m


def run_aapt(libs):
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    app_res = os.path.join(ROOT, 'src/main/res')
    assets = os.path.join(ROOT, 'src/main/assets')
    apk = os.path.join(T, 'resources.ap_')
    rdir, rlibs = os.path.join(T, 'generated-sources/r'), os.path.join(T, 'generated-sources/r-libs')
    key = '%s %s' % (newest([manifest, app_res, assets, __file__]), len(libs))
    if not stamp_ok('aapt', key) or not os.path.exists(apk):
        extra = sorted({p for _, p, has_r in libs if has_r and p} | (KOTLIN_R - {APP_PACKAGE}))
        tmp = os.path.join(T, 'generated-sources/r-all')
        for d in (tmp, rdir, rlibs):
            shutil.rmtree(d, ignore_errors=True)
        os.makedirs(tmp)
        cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest]
        if os.path.isdir(app_res):
            cmd += ['-S', app_res]
        cmd += sum((['-S', r] for r, _, _ in libs if r), [])
        if os.path.isdir(assets):
            cmd += ['-A', assets]
        cmd += ['-I', FRAMEWORK, '-I', lstar_apk(), '--extra-packages', ':'.join(extra), '-J', tmp, '-F', apk]
        r = subprocess.run(cmd, capture_output=True, text=True)
        errors = [l for l in r.stderr.splitlines() if 'entry count inconsistent' not in l and l.strip()]
        if r.returncode != 0:
            print('\n'.join(errors), file=sys.stderr)
            sys.exit('aapt failed')
        for d, _, fs in os.walk(tmp):
            for f in fs:
                rel = os.path.relpath(os.path.join(d, f), tmp)
                pkg = os.path.dirname(rel).replace(os.sep, '.')
                dst = os.path.join(rdir if pkg in KOTLIN_R else rlibs, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.move(os.path.join(d, f), dst)
        shutil.rmtree(tmp)
        stamp('aapt', key)
    cfg = os.path.join(T, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    open(cfg, 'w').write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                         % (apk, manifest, APP_PACKAGE))


def first_commit_sources():
    try:
        first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True,
                               check=True).stdout.split()[-1]
        out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], capture_output=True,
                             text=True, check=True).stdout
        moved = subprocess.run(['git', 'diff', '-M', '--name-status', '--diff-filter=R', first, 'HEAD', '--', 'src/main/java'],
                               capture_output=True, text=True, check=True).stdout
        # a first-commit file moved to its package's folder counts under its new path
        moves = dict(l.split('\t')[1:] for l in moved.splitlines())
        return {moves.get(l, l)[len('src/main/java/'):] for l in out.splitlines()}
    except Exception:
        return None


def link_sources():
    """Links src/main/java into target/src and stubs/ into target/stubs, leaving out the files on build/excluded.txt
    (paths relative to src/main/java; stand-in files as stubs/...)."""
    excluded = set()
    lists = [os.path.join(ROOT, 'build/excluded.txt')] + ([os.environ['EXTRA_EXCLUDED']] if 'EXTRA_EXCLUDED' in os.environ else [])
    for name in lists:
        for l in open(name):
            l = l.split('#')[0].strip()
            if l:
                excluded.add(l)
    n = 0
    for src, out, prefix in (('src/main/java', 'src', ''), ('stubs', 'stubs', 'stubs/')):
        src, out = os.path.join(ROOT, src), os.path.join(T, out)
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        for d, _, fs in os.walk(src):
            for f in fs:
                rel = os.path.relpath(os.path.join(d, f), src)
                if not f.endswith(('.kt', '.java')) or prefix + rel in excluded:
                    continue
                p = os.path.join(out, rel)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                os.symlink(os.path.join(d, f), p)
                n += 1
    first = first_commit_sources()
    if first is not None:
        left = len(excluded & first)
        print('[prepare] first-commit source files: %d, compiled: %d, still excluded: %d'
              % (len(first), len(first) - left, left))
    print('[prepare] source files compiled: %d, on build/excluded.txt: %d' % (n, len(excluded)))


def check_numeric_ids():
    """Each resource id that a compiled source writes as a number (0x7f..., or its decimal form), of a type that
    res/values/public.xml pins, is the id aapt gave that resource in the app's R: the code's numbers stay as they are.
    Other 0x7f numbers (library attributes in unread styleable arrays, hashes) aren't the app's resources."""
    public = open(os.path.join(ROOT, 'src/main/res/values/public.xml')).read()
    pinned = {int(i, 16) >> 16 for i in re.findall(r'id="(0x7f[0-9a-f]{6})"', public)}
    r = open(os.path.join(T, 'generated-sources/r', APP_PACKAGE.replace('.', '/'), 'R.java')).read()
    ids = {int(i, 16) for i in re.findall(r'=\s*(0x7f[0-9a-f]{6});', r)}
    used, missing = set(), []
    for d, _, fs in os.walk(os.path.join(T, 'src')):
        for f in fs:
            text = open(os.path.join(d, f), errors='replace').read()
            for h, n in re.findall(r'\b(?:0x(7[fF][0-9a-fA-F]{6})|(21[0-9]{8}))\b', text):
                v = int(h, 16) if h else int(n)
                if v >> 16 in pinned and v not in used:
                    used.add(v)
                    if v not in ids:
                        missing.append('%s (%s)' % (hex(v), os.path.relpath(os.path.join(d, f), T)))
    if missing:
        sys.exit('numeric resource ids the app\'s R lacks: ' + ', '.join(missing))
    print('[prepare] numeric resource ids in compiled sources: %d, all in the app\'s R' % len(used))


if __name__ == '__main__':
    os.makedirs(T, exist_ok=True)
    extract_classes()
    run_aapt(library_res())
    link_sources()
    check_numeric_ids()
