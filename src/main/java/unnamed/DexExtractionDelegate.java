/*
 * Implements ClassLoaderInstaller by forwarding both operations, with their arguments unchanged,
 * to DexInstaller's static methods, and returns installDexes's result as is.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DexExtractionDelegate implements ClassLoaderInstaller {
    @Override
    public final void prepareDexes(ClassLoader classLoader, Set<File> ignoreDirs) {
        DexInstaller.prepareDexes(classLoader, ignoreDirs);
    }

    @Override
    public final boolean installDexes(ClassLoader classLoader, File oDir, File sourceDir, boolean isExternalDir) {
        return DexInstaller.installDexes(classLoader, oDir, sourceDir, isExternalDir);
    }
}
