package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Interface for installing dexes into an existing class loader.
 */
public interface ClassLoaderInstaller {
   void prepareDexes(ClassLoader classLoader, Set<File> ignoreDirs);

  public boolean installDexes(ClassLoader classLoader, File oDir, File sourceDir,
            boolean isExternalDir);
}
