#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root:
1. unpacks the AARs that Maven copied to target/aars: their classes onto the class path (target/classes),
   their resources, R.txt and package name into target/aar/<name>;
2. compiles the resources with Debian's aapt (v1) into target/resources.ap_, the package that Robolectric
   reads, after rewriting in a copy the few library resources that aapt v1 can't read;
3. writes and compiles the R classes: the app's packages get every symbol, each library package its own;
4. copies src/main/java less the files in left-out.txt, and stubs/android, to target/src-main.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

T = os.environ.get('BUILD_DIR', 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'nl.selsaren.pubble'


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit('%s failed:\n%s%s' % (cmd[0], r.stdout[-20000:], r.stderr[-20000:]))
    return r.stdout


def unpack_aars():
    libs = []
    for aar in sorted(glob.glob('target/aars/*.aar')):
        d = T + '/aar/' + os.path.basename(aar)[:-4]
        if not os.path.exists(d + '/.done'):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            names = []
            for jar in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar'):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        members = [n for n in z.namelist() if not re.match(r'META-INF/[^/]*\.(SF|RSA|DSA|MF)$', n)]
                        z.extractall(T + '/classes', members)
                        names += members
            open(d + '/.done', 'w').write('\n'.join(names))
        package = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
        libs.append((d, package))
    # The app's classes from an earlier build go, so that a file left out can't be found compiled.
    keep = set()
    for d, _ in libs:
        keep.update(os.path.normpath(T + '/classes/' + n) for n in open(d + '/.done').read().split('\n') if n)
    for dirpath, _, files in os.walk(T + '/classes'):
        for name in files:
            if os.path.join(dirpath, name) not in keep:
                os.remove(os.path.join(dirpath, name))
    return libs


def fix_library_res(libs):
    """Copies each library's res/ to target/res-libs, in a form that aapt v1 reads; returns the copies
    and the ids that layouts declare with @+id (aapt v1 can't take @id/x before @+id/x)."""
    macros, dirs, ids = {}, [], set()
    for d, _ in libs:
        for f in glob.glob(d + '/res/values*/*.xml'):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
                macros[name] = value
    def inline(text):
        while '@macro/' in text:
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
        return text
    for d, _ in libs:
        if not os.path.isdir(d + '/res'):
            continue
        out = T + '/res-libs/' + os.path.basename(d)
        dirs.append(out)
        if os.path.exists(out + '.done'):
            ids.update(open(out + '.ids').read().split())
            continue
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree(d + '/res', out)
        mine = set()
        for f in glob.glob(out + '/*/*.xml'):
            text = open(f, encoding='utf-8').read()
            new = inline(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            mine.update(re.findall(r'@\+id/(\w+)', new))
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)
        open(out + '.ids', 'w').write('\n'.join(sorted(mine)))
        open(out + '.done', 'w').close()
        ids |= mine
    return dirs, ids


def android_extra(res_dirs):
    """aapt's -I package for the framework names of API 30-35 that Debian's framework-res (API 29) lacks,
    at their SDK 35 ids (read from android-all's android.R)."""
    apk = T + '/android-extra.apk'
    used = set()
    for d in res_dirs:
        for f in glob.glob(d + '/*/*.xml'):
            text = open(f, encoding='utf-8').read()
            used.update('attr/' + n for n in re.findall(r'(?:\bandroid:|\?android:(?:attr/)?)(\w+)', text))
            used.update(re.findall(r'@android:(\w+/\w+)', text))
    key = '\n'.join(sorted(used))
    if os.path.exists(apk + '.key') and open(apk + '.key').read() == key:
        return apk
    known = set(n.split(' ')[-1].split(':', 1)[1] for n in re.findall(r'spec resource 0x\w+ android:\w+/[\w.]+', run('aapt', 'dump', 'resources', FRAMEWORK)))
    jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]
    sdk = {}
    for kind in sorted(set(u.split('/')[0] for u in used)):
        for name, value in re.findall(r'int (\w+) = (-?\d+);', run('javap', '-constants', '-cp', jar, 'android.R$' + kind)):
            sdk[kind + '/' + name] = int(value) & 0xffffffff
    values = {'attr': '<attr name="%s"/>', 'color': '<color name="%s">#ff808080</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
              'string': '<string name="%s"></string>', 'style': '<style name="%s"/>', 'integer': '<integer name="%s">0</integer>',
              'bool': '<bool name="%s">false</bool>', 'drawable': '<drawable name="%s">#00000000</drawable>', 'id': '<item type="id" name="%s"/>'}
    missing = sorted(u for u in used - known if u in sdk and u.split('/')[0] in values)
    res = T + '/android-extra/res/values'
    os.makedirs(res, exist_ok=True)
    with open(res + '/values.xml', 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(values[k] % n for k, n in (m.split('/') for m in missing)))
    with open(res + '/public.xml', 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join('<public type="%s" name="%s" id="0x%08x"/>' % (m.split('/')[0], m.split('/')[1], sdk[m]) for m in missing))
    with open(T + '/android-extra/AndroidManifest.xml', 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt', 'package', '-f', '-x', '-M', T + '/android-extra/AndroidManifest.xml', '-S', T + '/android-extra/res', '-I', FRAMEWORK, '-F', apk)
    open(apk + '.key', 'w').write(key)
    return apk


def package_resources(lib_dirs, ids, extra):
    """aapt v1 over the app's res (first -S wins) and the libraries'; returns the merged R.txt's lines."""
    ids_dir = T + '/res-ids/values'
    os.makedirs(ids_dir, exist_ok=True)
    with open(ids_dir + '/ids.xml', 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join('<item type="id" name="%s"/>' % i for i in sorted(ids)))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for d in lib_dirs + [os.path.dirname(ids_dir)]:
        cmd += ['-S', d]
    os.makedirs(T + '/r-txt', exist_ok=True)
    os.makedirs(T + '/r-gen', exist_ok=True)
    # The partner ad SDK's web view assets (its MRAID page helpers), which no registry serves: stand-ins.
    cmd += ['-A', 'stubs/assets']
    cmd += ['-I', extra, '-I', FRAMEWORK, '-J', T + '/r-gen', '--output-text-symbols', T + '/r-txt', '-F', T + '/resources.ap_']
    r = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r'beyond type entryCount|ResTable_typeSpec entry count|^\s*$|^Warning: AndroidManifest.xml already defines')
    print('\n'.join(l for l in (r.stdout + r.stderr).splitlines() if not noise.search(l))[-20000:])
    if r.returncode:
        sys.exit('aapt failed')
    return open(T + '/r-txt/R.txt').read().splitlines()


def write_r(package, lines, names, final):
    """One R class from R.txt lines ("int[] styleable X { 0x.. }", "int id x 0x7f0a0001"), with the names
    given (None: all)."""
    kinds = {}
    for line in lines:
        jtype, kind, name, value = line.split(' ', 3)
        if names is None or (kind, name) in names:
            if jtype == 'int[]':
                value = 'new int[] ' + value
            kinds.setdefault(kind, []).append('    public static %s%s %s = %s;' % ('final ' if final else '', jtype, name, value))
    path = T + '/r-src/' + package.replace('.', '/') + '/R.java'
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind, fields in sorted(kinds.items()):
            f.write('  public static final class %s {\n  %s\n  }\n' % (kind, '\n  '.join(fields)))
        f.write('}\n')
    return path


def app_r_packages(sources):
    """The app's packages that use R: those imported as X.R and those of files that use R unimported."""
    packages = {APP_PACKAGE}
    for f in sources:
        text = open(f, encoding='utf-8').read()
        packages.update(re.findall(r'^import ([\w.]+)\.R;?\s*$', text, re.M))
        if not re.search(r'^import [\w.]+\.R;?\s*$', text, re.M) and re.search(r'(?<![\w.])R\.(id|layout|string|style|drawable|dimen|color|attr|integer|bool|array|menu|navigation|font|raw|xml|anim|styleable)\.', text):
            m = re.search(r'^package ([\w.]+)', text, re.M)
            if m:
                packages.add(m.group(1))
    return packages


def copy_sources():
    left_out = set()
    for line in open('left-out.txt'):
        if line.strip() and not line.startswith('#'):
            left_out.add(line.split()[0])
    out = T + '/src-main'
    shutil.rmtree(out, ignore_errors=True)
    copied = []
    for root in ('src/main/java', 'stubs/android'):
        for dirpath, _, files in os.walk(root):
            for name in files:
                src = os.path.join(dirpath, name)
                rel = os.path.relpath(src, root)
                if root == 'src/main/java' and rel in left_out:
                    continue
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(src, os.path.join(out, rel))
                copied.append(src)
    return copied


def main():
    libs = unpack_aars()
    lib_dirs, ids = fix_library_res(libs)
    extra = android_extra(lib_dirs + ['src/main/res'])
    lines = package_resources(lib_dirs, ids, extra)
    sources = copy_sources()
    shutil.rmtree(T + '/r-src', ignore_errors=True)
    r_files = []
    lib_packages = set()
    for d, package in libs:
        if package in lib_packages or not os.path.exists(d + '/R.txt'):
            continue
        lib_packages.add(package)
        names = set(tuple(l.split(' ')[1:3]) for l in open(d + '/R.txt').read().splitlines() if l.strip())
        r_files.append(write_r(package, lines, names, False))
    for package in app_r_packages(sources) - lib_packages:
        r_files.append(write_r(package, lines, None, True))
    run('javac', '-nowarn', '-d', T + '/classes', *r_files)
    os.makedirs(T + '/robolectric/com/android/tools', exist_ok=True)
    with open(T + '/robolectric/com/android/tools/test_config.properties', 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (
            os.path.abspath(T + '/resources.ap_'), os.path.abspath('src/main/AndroidManifest.xml'), APP_PACKAGE))


if __name__ == '__main__':
    main()
