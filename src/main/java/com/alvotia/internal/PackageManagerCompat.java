package com.alvotia.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public final class PackageManagerCompat {

   public static final PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName, int flags) throws PackageManager.NameNotFoundException {
       PackageInfo packageInfo;
       if (Build.VERSION.SDK_INT >= 33) {
           packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of((long)flags));
       } else {
           packageInfo = packageManager.getPackageInfo(packageName, flags);
       }

       return packageInfo;
   }

   public static final List<PackageInfo> getInstalledPackagesCompat(PackageManager packageManager, int flags) {
       List<PackageInfo> packages;
       if (Build.VERSION.SDK_INT >= 33) {
           List<PackageInfo> packageInfo = packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of((long)flags));
           packages = packageInfo;
       } else {
           List<PackageInfo> packageInfo = packageManager.getInstalledPackages(flags);
           packages = packageInfo;
       }

       return packages;
   }
}
