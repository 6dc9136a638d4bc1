package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Both methods forward their arguments unchanged to the matching static DexInstaller methods.
 */
public final class DexExtractionDelegate implements ClassLoaderInstaller {
    @Override
    public final void prepareDexes(ClassLoader classLoader, Set<File> set) {
        DexInstaller.prepareDexes(classLoader, set);
    }

    @Override
    public final boolean installDexes(ClassLoader classLoader, File file, File file2, boolean z) {
        return DexInstaller.installDexes(classLoader, file, file2, z);
    }
}
