package com.alvotia.internal;

import android.content.Context;

/**
 * isLoaded always reports false and reset does nothing, so every load call runs the cleanup again.
 */
public final class DatabaseCleaner implements ConfigLoader2 {
    // Loads the lazy value when the class is initialized.
    static {
        String startupTag = (String) StringRegistry.startupTag.getValue();
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void load(Context context) {
        PackageLists packageLists = PackageLists.INSTANCE;
        DatabaseHelper cache1 = new DatabaseHelper(context, PackageLists.keyOne);
        DatabaseHelper cache2 = new DatabaseHelper(context, PackageLists.keyTwo);
        DatabaseHelper cache3 = new DatabaseHelper(context, PackageLists.keyThree);
        // The three helper caches are cleared first. Then each database named by PackageLists is
        // deleted if its file exists.
        cache1.clear();
        cache2.clear();
        cache3.clear();
        for (String oldCacheName : packageLists.getDatabaseNames()) {
            if (context.getDatabasePath(oldCacheName).exists()) {
                context.deleteDatabase(oldCacheName);
            }
        }
    }
}
