// Links every source under src/main/java into target/src-main, less the files that left-out.txt names
// (one glob a line, relative to src/main/java; '#' starts a comment). Both compilers read target/src-main.
import java.nio.file.*

def src = new File(project.basedir, 'src/main/java').toPath()
def dst = new File(project.build.directory, 'src-main').toPath()
def listFile = new File(project.basedir, 'left-out.txt')
def fs = FileSystems.default
def matchers = (listFile.exists() ? listFile.readLines() : []).collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
  .collect { fs.getPathMatcher('glob:' + it) }
if (Files.exists(dst)) dst.toFile().deleteDir()
int kept = 0, skipped = 0
Files.walk(src).filter { Files.isRegularFile(it) }.each { Path f ->
  def rel = src.relativize(f)
  if (matchers.any { it.matches(rel) }) { skipped++; return }
  def t = dst.resolve(rel)
  Files.createDirectories(t.parent)
  Files.createSymbolicLink(t, f.toAbsolutePath())
  kept++
}
log.info("sources: ${kept} files compiled, ${skipped} left out (left-out.txt)")
// stubs/java: the local stand-ins for outside servers and SDKs the tests and the start run against
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs/java').path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs/main/java').path)
