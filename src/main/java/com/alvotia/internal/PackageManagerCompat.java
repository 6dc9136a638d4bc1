/*
 * Wraps two PackageManager lookups so callers pass plain int flags on every API level. From
 * Android 13 (TIRAMISU) the flags are wrapped with PackageInfoFlags.of, and older versions use the
 * int overloads. getPackageInfoCompat throws NameNotFoundException when the package is not
 * installed.
 */
package com.alvotia.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public final class PackageManagerCompat {

   public static final PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName, int flags) throws PackageManager.NameNotFoundException {
       PackageInfo packageInfo;
       // The PackageInfoFlags overloads exist only from API 33, so the version check chooses which
       // overload is called; the int flags widen to the long that of takes.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
       } else {
           packageInfo = packageManager.getPackageInfo(packageName, flags);
       }

       return packageInfo;
   }

   public static final List<PackageInfo> getInstalledPackagesCompat(PackageManager packageManager, int flags) {
       List<PackageInfo> packages;
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           packages = packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(flags));
       } else {
           packages = packageManager.getInstalledPackages(flags);
       }

       return packages;
   }
}
