// Gradle-like resolution of Android (AAR/KMP) dependencies inside a plain Maven build.
//  * roots: project properties android.deps (compile) and android.testDeps (test), g:a:v separated by whitespace
//  * follows compile+runtime deps of each POM, highest version wins, hard ranges [x] / [x,x] are ignored (like Gradle)
//  * downloads each artifact as its POM <packaging> (aar or jar) through Maven's own resolver (same repos/settings)
//  * AAR: unpacks classes.jar, libs/*.jar, res/, R.txt, AndroidManifest.xml to target/aars/<g>__<a>/
//  * adds every resulting jar to the project's resolved artifacts, so kotlinc/javac/surefire/exec see them
//  * writes target/aars/index.tsv (g:a:v, scope, package, dir) for the aapt step
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.versioning.VersionRange
import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def list = { String k -> (project.properties[k] ?: '').split(/[\s,]+/).findAll { it } }
// artifacts Maven already resolved (kotlin-stdlib, robolectric, junit...) keep Maven's version
def mavenGA = project.artifacts.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
def skip = (mavenGA + list('android.skip')) as Set
// android.force: g:a:v that win over any version another POM asks for (e.g. OkHttp 3.x, whose API the code calls)
// android.classesOnly: group prefixes whose AARs give classes only (no res, no R), e.g. the old support library
def classesOnly = list('android.classesOnly')
def force = list('android.force').collectEntries { c -> def p = c.split(':'); ["${p[0]}:${p[1]}".toString(), p[2]] }

def best = [:]; def scope = [:]; def packaging = [:]
def promote = [] as Set   // Maven-resolved test artifacts that the compile graph needs (e.g. javax.inject via Robolectric)
def constraint = [:]   // Gradle constraints are published as <dependencyManagement> in the POMs (keeps groups aligned)
def cleanV = { String v -> v.replaceAll(/[\[\]\(\)]/, '').split(',').find { it } }
def walk = { List roots, String sc ->
  def queue = []
  def offer = { String ga, String v ->
    if (sc == 'compile' && mavenGA.contains(ga)) promote << ga
    if (skip.contains(ga)) return
    if (force[ga]) v = force[ga]
    if (!scope[ga]) scope[ga] = sc
    if (constraint[ga] && new ComparableVersion(constraint[ga]) > new ComparableVersion(v)) v = constraint[ga]
    if (best[ga] == null || new ComparableVersion(v) > new ComparableVersion(best[ga])) { best[ga] = v; queue << ga }
  }
  roots.each { c -> def p = c.split(':'); offer("${p[0]}:${p[1]}".toString(), p[2]) }
  while (queue) {
    def ga = queue.remove(0); def v = best[ga]; def (g, a) = ga.split(':')
    def res
    try { res = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, '', 'pom', v), repos, null)) }
    catch (e) { log.warn("android-deps: no POM for ${ga}:${v}: ${e.message}"); continue }
    def pom = new File(rs.localRepository.basedir, rs.localRepositoryManager.getPathForLocalArtifact(new AetherArtifact(g, a, '', 'pom', v)))
    def m = (pom.exists() ? pom.text : '') =~ /<packaging>([^<]+)<\/packaging>/
    packaging[ga] = m.find() ? m.group(1) : 'jar'
    res.managedDependencies.each { d ->
      def da = d.artifact; def cga = "${da.groupId}:${da.artifactId}".toString(); def cv = cleanV(da.version)
      if (!cv || skip.contains(cga) || force[cga]) return
      if (constraint[cga] == null || new ComparableVersion(cv) > new ComparableVersion(constraint[cga])) {
        constraint[cga] = cv
        if (best[cga] != null && new ComparableVersion(cv) > new ComparableVersion(best[cga])) { best[cga] = cv; queue << cga }
      }
    }
    res.dependencies.each { d ->
      if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
      def da = d.artifact
      offer("${da.groupId}:${da.artifactId}".toString(), cleanV(da.version))
    }
  }
}
// AARs that Maven itself resolved (e.g. androidx.test:monitor from Robolectric): keep Maven's version, unpack them too
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def ga = "${a.groupId}:${a.artifactId}".toString(); best[ga] = a.version; scope[ga] = a.scope; packaging[ga] = 'aar'
}
walk(list('android.deps'), 'compile')
walk(list('android.testDeps'), 'test')

project.artifacts.each { a -> if (a.scope == 'test' && promote.contains("${a.groupId}:${a.artifactId}".toString())) a.scope = 'compile' }
def out = new File(project.build.directory, 'aars'); out.mkdirs()
def handler = new DefaultArtifactHandler('jar'); handler.addedToClasspath = true; handler.language = 'java'
def result = new LinkedHashSet(project.artifacts.findAll { it.type != 'aar' })
def index = new StringBuilder()
best.each { ga, v ->
  def (g, a) = ga.split(':')
  def exts = packaging[ga] == 'aar' ? ['aar', 'jar'] : ['jar', 'aar']
  File f = null
  for (ext in exts) {
    try { f = system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, '', ext, v), repos, null)).artifact.file; break }
    catch (e) { }
  }
  if (f == null) { log.warn("android-deps: cannot download ${ga}:${v}"); return }
  def jars = []
  def dir = null; def pkg = ''
  if (f.name.endsWith('.aar')) {
    dir = new File(out, "${g}__${a}")
    def stamp = new File(dir, '.version')
    if (!stamp.exists() || stamp.text != v) {
      dir.deleteDir(); dir.mkdirs()
      new ZipFile(f).withCloseable { z ->
        z.entries().each { e ->
          if (e.directory) return
          if (e.name in ['classes.jar', 'AndroidManifest.xml', 'R.txt'] || e.name.startsWith('res/') || e.name.startsWith('libs/')) {
            def t = new File(dir, e.name); t.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> t.withOutputStream { o -> o << i } }
          }
        }
      }
      stamp.text = v
    }
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    def libs = new File(dir, 'libs'); if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { jars << it }
    def mf = new File(dir, 'AndroidManifest.xml')
    if (mf.exists()) { def mm = mf.text =~ /package="([^"]+)"/; if (mm.find()) pkg = mm.group(1) }
  } else jars << f
  jars.eachWithIndex { j, i ->
    def na = new DefaultArtifact(g, a, VersionRange.createFromVersion(v), scope[ga], 'jar', i == 0 ? null : "lib$i", handler)
    na.file = j
    result << na
  }
  if (classesOnly.any { ga.startsWith(it) }) pkg = ''
  index << "${ga}:${v}\t${scope[ga]}\t${pkg}\t${dir ?: ''}\n"
}
new File(out, 'index.tsv').text = index.toString()
// resolvedArtifacts, not artifacts: Maven re-filters resolvedArtifacts by scope before every mojo
project.setResolvedArtifacts(result)
log.info("android-deps: ${best.size()} artifacts (${best.count { ga, v -> packaging[ga] == 'aar' }} AARs) added to the class path")
