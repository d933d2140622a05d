"""Build step: unpacks the AARs on Maven's class paths (classes onto the class path, res/ to aapt) and runs
Debian's aapt, which makes R for the app and for every library package and the resource APK Robolectric reads.
Argument: the target directory, which holds the AAR lists that maven-dependency-plugin wrote."""
import os, re, subprocess, sys, zipfile

target = sys.argv[1]
compile_cp, test_cp = (open(os.path.join(target, 'aars-%s.txt' % s)).read().strip() for s in ('main', 'test'))
aar_dir = os.path.join(target, 'aar')
res_dirs, packages = [], set()
for scope, cp, out in (('main', compile_cp, 'classes'), ('test', test_cp, 'test-classes')):
    for aar in cp.split(os.pathsep):
        if not aar.endswith('.aar') or (scope == 'test' and aar in compile_cp.split(os.pathsep)):
            continue
        dest = os.path.join(aar_dir, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for name in ['classes.jar'] + ['libs/' + n for n in os.listdir(os.path.join(dest, 'libs'))
                                       if n.endswith('.jar')] if os.path.isdir(os.path.join(dest, 'libs')) else ['classes.jar']:
            if os.path.exists(os.path.join(dest, name)):
                with zipfile.ZipFile(os.path.join(dest, name)) as z:
                    z.extractall(os.path.join(target, out), [n for n in z.namelist() if not n.startswith('META-INF/')])
        if scope == 'main':
            if os.path.isdir(os.path.join(dest, 'res')):
                res_dirs.append(os.path.join(dest, 'res'))
            packages.add(re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read()).group(1))

r_dir = os.path.join(target, 'generated-sources', 'r')
os.makedirs(r_dir, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['-A', 'src/main/assets', '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', r_dir,
        '-F', os.path.join(target, 'app.ap_'), '--extra-packages', ':'.join(sorted(packages))]
subprocess.run(cmd, check=True)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
            'android_custom_package=com.mitario.translationtool\n' % (
                os.path.abspath(os.path.join(target, 'app.ap_')), os.path.abspath('src/main/AndroidManifest.xml'),
                os.path.abspath('src/main/assets')))
