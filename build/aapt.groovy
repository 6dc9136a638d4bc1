// Android resources with Debian's aapt (API 29 framework-res):
//  1. copy every AAR's res/ to target/android/lib-res/<package>, rewriting what aapt1 can't read
//     (<id name=".."/> -> <item type="id" ../>; android:* attributes unknown to framework-res, e.g. android:lStar)
//  2. one aapt run: app res first (wins), then all library res as overlays -> R.java for the app and for every
//     library package (--extra-packages) + binary resource APK (resources.ap_) for Robolectric
//  3. com/android/tools/test_config.properties for Robolectric's binary resources mode
def fw = project.properties['framework.res']
def bd = project.build.directory
def out = new File(bd, 'android'); out.mkdirs()
def genR = new File(bd, 'generated-sources/r')
def run = { List cmd -> def p = cmd.execute(); def so = new StringBuffer(); def se = new StringBuffer(); p.waitForProcessOutput(so, se)
  if (p.exitValue() != 0) throw new RuntimeException("failed (${p.exitValue()}): ${cmd.join(' ')}\n${so}\n${se}"); so.toString() }

// attributes that exist in the framework-res we compile against
def fwAttrsFile = new File(out, 'framework-attrs.txt')
if (!fwAttrsFile.exists()) {
  def dump = run(['aapt', 'dump', 'resources', fw])
  fwAttrsFile.text = (dump =~ /android:attr\/([A-Za-z0-9_]+)/).collect { it[1] }.unique().join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set
def unknown = { String n -> !fwAttrs.contains(n) }

def libRes = new File(out, 'lib-res')
// aapt2-only <macro name="x">value</macro> (material 1.12+): collect all, then inline @macro/x references
def macros = [:]
new File(bd, 'aars/index.tsv').eachLine { line ->
  def dir = line.split('\t', -1)[3]
  def values = new File(dir ?: '/nonexistent', 'res/values')
  if (values.isDirectory()) values.eachFileMatch(~/.*\.xml/) { f ->
    (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
  }
}
def inlineMacros = { String s ->
  for (int i = 0; i < 5 && s.contains('@macro/'); i++) s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
  s
}
def sArgs = []; def pkgs = []
new File(bd, 'aars/index.tsv').eachLine { line ->
  def (gav, scope, pkg, dir) = (line.split('\t', -1) as List)
  if (!dir || !new File(dir, 'res').isDirectory() || !pkg) return
  def dst = new File(libRes, pkg)
  def stamp = new File(dst, '.gav')
  def stampText = gav + '|transform-v4'   // bump when the rewriting below changes
  if (!stamp.exists() || stamp.text != stampText) {
    dst.deleteDir()
    def refIds = [] as Set
    new File(dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
      def rel = new File(dir, 'res').toPath().relativize(f.toPath()).toString()
      // resource dirs for API > framework-res (29), e.g. color-v31 using @android:color/system_*: drop (defaults are used)
      def api = (f.parentFile.name =~ /-v(\d+)\b/); if (api.find() && (api.group(1) as int) > 29) return
      def t = new File(dst, 'res/' + rel); t.parentFile.mkdirs()
      if (f.name.endsWith('.xml')) {
        def s = f.getText('UTF-8')
        s = s.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        s = s.replaceAll(/(?s)<macro name="[^"]+"\s*>.*?<\/macro>/, '')
        // aapt2 accepts <dimen>30%</dimen>; aapt1 needs an explicit fraction item
        s = s.replaceAll(/<dimen name="([^"]+)">\s*([0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        // aapt1 rejects a format on a framework attr inside declare-styleable (constraintlayout)
        s = s.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[A-Za-z0-9_]+)"\s*\/>/, '<attr name="$1"/>')
        s = s.replaceAll(/<attr\s+name="(android:[A-Za-z0-9_]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
        if (macros) s = inlineMacros(s)
        // aapt1 rejects an attr listed twice in one declare-styleable (constraintlayout does that)
        s = s.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
          def seen = [] as Set
          open + body.replaceAll(/<attr name="([^"]+)"(\s*\/>|[^>]*>)/) { a, n, rest -> (seen.add(n) || !rest.trim().startsWith('/')) ? a : '' } + close
        }
        // declare-styleable entry for a missing framework attr -> a local attr with the same R field name (X_android_lStar)
        s = s.replaceAll(/<attr name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n -> unknown(n) ? "<attr name=\"android_${n}\" format=\"float|integer|boolean|color|dimension|reference|string|fraction\"/>" : all }
        // style items and XML attributes that name a missing framework attr: drop them
        s = s.replaceAll(/(?s)<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, n -> unknown(n) ? '' : all }
        s = s.replaceAll(/\sandroid:([A-Za-z0-9_]+)="[^"]*"/) { all, n -> unknown(n) ? '' : all }
        (s =~ /"@id\/([A-Za-z0-9_.]+)"/).each { all, n -> refIds << n }   // aapt2 creates ids on first reference, aapt1 doesn't
        t.setText(s, 'UTF-8')
      } else t.bytes = f.bytes
    }
    if (refIds) { def idf = new File(dst, 'res/values/zz_referenced_ids.xml'); idf.parentFile.mkdirs()
      idf.text = '<resources>\n' + refIds.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n' }
    stamp.text = stampText
  }
  sArgs += ['-S', new File(dst, 'res').path]; pkgs << pkg
}
// R classes of the app's own library packages, made from src/main/res
pkgs << 'com.fennenex.cifraclubads.presentation'
genR.deleteDir(); genR.mkdirs()
def ap = new File(out, 'resources.ap_')
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-S', new File(project.basedir, 'src/main/res').path] + sArgs +
          ['-I', fw, '-J', genR.path, '-F', ap.path]
pkgs << 'com.fennenex.youtubewebview'
pkgs << 'com.alvotia'
pkgs << 'com.nornera.android.ads'
pkgs << 'com.nornera.android.core'
if (pkgs) cmd += ['--extra-packages', pkgs.unique().join(':')]
long t0 = System.currentTimeMillis()
run(cmd)
log.info("aapt: ${pkgs.size()} library res dirs, R.java for ${pkgs.size() + 1} packages, ${ap.name} in ${System.currentTimeMillis() - t0} ms")
project.addCompileSourceRoot(genR.path)

def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${ap.absolutePath}\nandroid_custom_package=${project.properties['app.package']}\n"
