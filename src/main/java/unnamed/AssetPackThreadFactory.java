/*
 * Thread factory, shared through a static instance, that names every thread it creates
 * AssetPackBackgroundExecutor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class AssetPackThreadFactory implements ThreadFactory {
    public static final ThreadFactory instance = new AssetPackThreadFactory();

    public AssetPackThreadFactory() {
        super();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
