#!/usr/bin/env python3
"""Build step that Maven runs at generate-sources (pom.xml, exec-maven-plugin):
  python3 build-tools/android_prepare.py <target dir>

1. Source tree: links every file under src/main/java that build-tools/excluded-sources.txt does not
   list into target/src-main, which kotlinc and javac compile.
2. AARs (target/aars-main.txt, target/aars-test.txt, written by maven-dependency-plugin): unpacks
   classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes).
3. Resources: copies each AAR's res/, rewriting what Debian's aapt 1 and framework-res.apk (API 29)
   cannot read, links them with src/main/res into target/resources.ap_ and writes the R classes:
   the app's (and the module R classes the sources import) and one per library from its R.txt.
4. Writes com/android/tools/test_config.properties for Robolectric.
Steps 2-4 are skipped when nothing they read has changed.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

TARGET = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(TARGET)
APP_PACKAGE = 'de.dravirix.app'
# R classes of the app's former modules; they hold the app's resources, as one merged module.
MODULE_R_PACKAGES = ['com.dravirix.moa.android.core.ui', 'com.dravirix.moa.android.features.explorefeed',
                     'com.dravirix.moa.android.features.timeslots']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
GEN_R = os.path.join(TARGET, 'generated-sources/r')


def link_sources():
    excluded = set()
    with open(os.path.join(ROOT, 'build-tools/excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    src = os.path.join(ROOT, 'src/main/java')
    out = os.path.join(TARGET, 'src-main')
    wanted = set()
    for d, _, files in os.walk(src):
        for name in files:
            path = os.path.join(d, name)
            rel = os.path.relpath(path, ROOT)
            if rel not in excluded:
                wanted.add(os.path.relpath(path, src))
    for d, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), out)
            if rel not in wanted:
                os.remove(os.path.join(d, name))
    for rel in wanted:
        dest = os.path.join(out, rel)
        if not os.path.lexists(dest):
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(src, rel), dest)


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def stamp_of(paths):
    h = hashlib.sha256()
    for p in sorted(paths):
        if os.path.isdir(p):
            for d, _, files in sorted(os.walk(p)):
                for n in sorted(files):
                    fp = os.path.join(d, n)
                    h.update(fp.encode())
                    h.update(str(os.path.getmtime(fp)).encode())
        elif os.path.exists(p):
            h.update(p.encode())
            h.update(str(os.path.getmtime(p)).encode())
    return h.hexdigest()


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+):', out))


class ResRewriter:
    """Rewrites what aapt 1 or API 29 lack: aapt2's <id name=.../> shorthand, and android: attributes
    newer than API 29 (a declare-styleable entry becomes a local attr android_X, defined once in an
    extra res folder; a style item or an XML attribute naming one is dropped)."""

    def __init__(self, known):
        self.known = known
        self.local_attrs = set()
        self.changes = set()

    def values(self, text, lib):
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen\s+name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

        def styleable_attr(m):
            name = m.group(1)
            if name in self.known:
                return f'<attr name="android:{name}"/>'  # aapt 1 takes no format for a framework attr
            self.local_attrs.add(name)
            self.changes.add(f'{lib}: styleable attr android:{name} -> android_{name}')
            return f'<attr name="android_{name}"/>'
        text = re.sub(r'<attr\b[^>]*\bname="android:(\w+)"[^>]*/>', styleable_attr, text)

        def style_item(m):
            if m.group(1) in self.known:
                return m.group(0)
            self.changes.add(f'{lib}: dropped style item android:{m.group(1)}')
            return ''
        return re.sub(r'<item\s+name="android:(\w+)"[^>]*>[^<]*</item>', style_item, text)

    def xml(self, text, lib):
        def attr(m):
            if m.group(1) in self.known:
                return m.group(0)
            self.changes.add(f'{lib}: dropped XML attribute android:{m.group(1)}')
            return ''
        text = re.sub(r'"@id/', '"@+id/', text)  # aapt 1 takes no forward reference to an id
        return re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)


def copy_res(aar, dest, rewriter, lib):
    with zipfile.ZipFile(aar) as z:
        # aapt2 macros (<macro name="x">value</macro>, used as @macro/x) are resolved in place.
        macros = {}
        for n in z.namelist():
            if n.startswith('res/values') and n.endswith('.xml'):
                macros.update(re.findall(r'<macro\s+name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))

        def expand(text):
            for _ in range(5):
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            return text
        for info in z.infolist():
            if not info.filename.startswith('res/') or info.is_dir():
                continue
            version = re.search(r'-v(\d+)(?:-|/)', info.filename)
            if version and int(version.group(1)) > 29:
                continue  # qualified for an API newer than framework-res.apk: the base variant stands
            data = z.read(info)
            out = os.path.join(dest, info.filename[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if info.filename.endswith('.xml'):
                text = expand(re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', '', data.decode('utf-8')))
                folder = info.filename.split('/')[1]
                text = rewriter.values(text, lib) if folder.startswith('values') else rewriter.xml(text, lib)
                data = text.encode('utf-8')
            with open(out, 'wb') as f:
                f.write(data)


JAVA_17 = bytes([0, 61])  # class file major version of Java 17


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for n in names:
            tmp = os.path.join(TARGET, 'aar-tmp.jar')
            with open(tmp, 'wb') as f:
                f.write(z.read(n))
            with zipfile.ZipFile(tmp) as jar:
                for member in jar.namelist():
                    if member.endswith('.class') and jar.read(member)[6:8] > JAVA_17:
                        # Built for a newer Java than the build's 17 (flexible-adapter 5.1.0 is, for
                        # Java 21, with no feature past Java 8): marked as Java 17 so javac and the JVM read it.
                        data = jar.read(member)
                        out = os.path.join(dest, member)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(data[:6] + JAVA_17 + data[8:])
                    elif member.endswith('.class') or (member.startswith('META-INF/') and member.endswith('.kotlin_module')):
                        jar.extract(member, dest)
            os.remove(tmp)


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
    return re.search(r'package="([^"]+)"', manifest).group(1), rtxt


def parse_rtxt(text):
    """R.txt lines: 'int type name value' or 'int[] styleable name { v, ... }'."""
    out = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[0], parts[1], parts[2])] = parts[3]
    return out


def write_r(package, symbols, linked):
    by_type = {}
    for (kind, typ, name), value in symbols.items():
        value = linked.get((kind, typ, name), value)
        by_type.setdefault(typ, []).append((kind, name, value))
    lines = [f'package {package};', '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append(f'  public static final class {typ} {{')
        for kind, name, value in sorted(by_type[typ], key=lambda x: x[1]):
            lines.append(f'    public static final {kind} {name} = {value};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(GEN_R, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def resources():
    main_aars = read_list('aars-main.txt')
    all_aars = read_list('aars-test.txt')
    test_aars = [a for a in all_aars if a not in main_aars]
    stamp_file = os.path.join(TARGET, 'android-prepare.stamp')
    stamp = stamp_of(all_aars + [APP_RES, MANIFEST, os.path.abspath(__file__)])
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp \
            and os.path.exists(os.path.join(TARGET, 'resources.ap_')):
        return
    for aar in main_aars:
        unpack_classes(aar, os.path.join(TARGET, 'classes'))
    for aar in test_aars:
        unpack_classes(aar, os.path.join(TARGET, 'test-classes'))

    rewriter = ResRewriter(framework_attrs())
    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, libs = [], {}
    for aar in all_aars:
        lib = os.path.basename(aar)[:-4]
        package, rtxt = aar_package(aar)
        if rtxt.strip():
            libs.setdefault(package, {}).update(parse_rtxt(rtxt))
        dest = os.path.join(res_root, lib)
        copy_res(aar, dest, rewriter, lib)
        if os.path.isdir(dest):
            res_dirs.append(dest)
    extra = os.path.join(res_root, '_local_attrs/values')
    os.makedirs(extra, exist_ok=True)
    with open(os.path.join(extra, 'attrs.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'  <attr name="android_{a}" format="float|reference|color|boolean|integer|dimension|string|enum|flags"/>\n'
                                          for a in sorted(rewriter.local_attrs)) + '</resources>\n')
    res_dirs.append(os.path.dirname(extra))
    for change in sorted(rewriter.changes):
        print('android_prepare:', change)

    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-J', GEN_R, '--custom-package', APP_PACKAGE, '--output-text-symbols', TARGET,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('android_prepare: aapt failed')

    linked = parse_rtxt(open(os.path.join(TARGET, 'R.txt')).read())
    app_r = open(os.path.join(GEN_R, APP_PACKAGE.replace('.', '/'), 'R.java')).read()
    for package in MODULE_R_PACKAGES:
        path = os.path.join(GEN_R, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write(app_r.replace(f'package {APP_PACKAGE};', f'package {package};', 1))
    for package, symbols in libs.items():
        if package != APP_PACKAGE:
            write_r(package, symbols, linked)

    config = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n'
                f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n'
                f'android_custom_package={APP_PACKAGE}\n')
    with open(stamp_file, 'w') as f:
        f.write(stamp)


if __name__ == '__main__':
    link_sources()
    resources()
