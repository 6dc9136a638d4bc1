/*
 * Reads wallpaper details through WallpaperManager and returns null whenever the SDK check, the
 * permission check or the platform call fails. getWallpaperId returns the system wallpaper's id.
 * getWallpaperData hashes the current wallpaper drawable with BitmapHasher.
 */
package com.alvotia.internal;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class WallpaperInfo {

    public final PermissionChecker permissions;
    public final WallpaperManager wallpaperManager;

    public WallpaperInfo(Context context, PermissionChecker checker) {
        this.permissions = checker;
        this.wallpaperManager = WallpaperManager.getInstance(context);
    }

    public final Integer getWallpaperId() {
        if (!DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            return null;
        }
        try {
            // Argument 1 is WallpaperManager.FLAG_SYSTEM, which selects the home-screen wallpaper.
            return wallpaperManager.getWallpaperId(1);
        } catch (Throwable e) {
            return null;
        }
    }

    public final String getWallpaperData() {
        if (!DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 0, 32, 1)) {
            return null;
        }
        // Without storage read permission the drawable is never loaded.
        if (!permissions.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
            return null;
        }
        String result = null;
        try {
            Drawable drawable = wallpaperManager.getDrawable();
            if (drawable != null) {
                result = BitmapHasher.hashDrawable(drawable);
            }
        } catch (Throwable e) {
            result = null;
        }
        // Runs even after a failed load, and releases the cached wallpaper bitmap so the decoded
        // image is not kept in memory.
        wallpaperManager.forgetLoadedWallpaper();
        return result;
    }
}
