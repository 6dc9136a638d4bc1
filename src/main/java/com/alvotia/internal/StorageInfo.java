package com.alvotia.internal;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class StorageInfo {
   public static Long getTotalBytes() {
      Long totalBytes = null;
      try {
         StatFs dataStat = new StatFs(Environment.getDataDirectory().getPath());
         totalBytes = dataStat.getBlockCountLong() * dataStat.getBlockSizeLong();
      } catch (Throwable e) {
         // not available, reported as null
      }
      return totalBytes;
   }

   public static Long getAvailableBytes() {
      Long availBytes = null;
      try {
         StatFs dataStat = new StatFs(Environment.getDataDirectory().getPath());
         availBytes = dataStat.getAvailableBlocksLong() * dataStat.getBlockSizeLong();
      } catch (Throwable e) {
         // not available, reported as null
      }
      return availBytes;
   }

   public static Boolean isExternalEmulated() {
      Boolean emulated = null;
      try {
         emulated = Environment.isExternalStorageEmulated();
      } catch (Throwable e) {
         // not available, reported as null
      }
      return emulated;
   }

   public static Boolean externalDirExists() {
      boolean supported = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 0, 28, 1);
      Boolean exists = null;
      if (supported) {
         try {
            String path = Environment.getExternalStorageDirectory().toString() + File.separatorChar + StringRegistry.getAppDirName() + File.separatorChar + StringRegistry.getDataSubdirName();
            exists = new File(path).exists();
         } catch (Throwable e) {
            // not available, reported as null
         }
      }
      return exists;
   }

   public static Long getExternalCreationTime() {
      boolean supported = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 26, 0, 2);
      Long creationTime = null;
      if (supported) {
         try {
            Path externalPath = Paths.get(Environment.getExternalStorageDirectory().getPath());
            FileTime time = Files.readAttributes(externalPath, BasicFileAttributes.class).creationTime();
            if (time != null) {
               creationTime = time.toMillis();
            }
         } catch (Throwable e) {
            // not available, reported as null
         }
      }
      return creationTime;
   }

   public static Long getDownloadCacheCreationTime() {
      boolean supported = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 26, 0, 2);
      Long creationTime = null;
      if (supported) {
         try {
            Path downloadPath = Paths.get(Environment.getDownloadCacheDirectory().getPath());
            FileTime time = Files.readAttributes(downloadPath, BasicFileAttributes.class).creationTime();
            if (time != null) {
               creationTime = time.toMillis();
            }
         } catch (Throwable e) {
            // not available, reported as null
         }
      }
      return creationTime;
   }
}
