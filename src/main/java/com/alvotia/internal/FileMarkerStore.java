package com.alvotia.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


public final class FileMarkerStore {
  public static final String MARKER_NAME = (String) StringRegistry.MARKER_FILE_NAME.getValue();
  public static final String WRITE_KEY = (String) StringRegistry.PREFS_NAME_V3.getValue();
  public static final String BUILD_KEY = (String) StringRegistry.PREFS_NAME_V1.getValue();
  public static final String OS_KEY = (String) StringRegistry.PREFS_NAME_V2.getValue();
  public static final String DIR_A = (String) StringRegistry.MARKER_DIR_V2.getValue();
  public static final String DIR_B = (String) StringRegistry.MARKER_DIR_V1.getValue();
  public static final String DIR_C = (String) StringRegistry.MARKER_DIR_V3.getValue();
  public final Context context;
  public final HandlerScheduler executor;

  public FileMarkerStore(final Context context, final HandlerExecutor executor) {
    this.context = context;
    this.executor = executor;
  }

  public final boolean exists2() {
    File dir = getDir(3);
    if (dir != null && new File(dir, MARKER_NAME).exists()) {
      return true;
    }
    PrefsSource writeSource = new PrefsSource(this.context, WRITE_KEY);
    PrefsSource buildSource = new PrefsSource(this.context, BUILD_KEY);
    PrefsSource osSource = new PrefsSource(this.context, OS_KEY);
    StateResolver resolver = new StateResolver(buildSource, osSource, writeSource);
    int state = resolver.resolveState();
    File stateDir = getDir(state);
    if (stateDir != null) {
      File marker = new File(stateDir, MARKER_NAME);
      boolean exists = marker.exists();
      // A marker found in an older directory is written again into the current one
      if (state != 3 && exists) {
        scheduleWrite(0L);
      }
      return exists;
    }
    return false;
  }

  public final void scheduleWrite(final long count) {
    executor.post(() -> {
      try {
        writeMarker(this, count);
      } catch (IOException e) {
        throw rethrow(e);
      }
    });
  }

  public static final void writeMarker(final FileMarkerStore receiver, final long count) throws IOException {
    File dir = receiver.getDir(3);
    if (dir == null) {
      return;
    }
    FileOutputStream fileOutputStream = new FileOutputStream(new File(dir, MARKER_NAME));
    try {
      String timestamp = String.valueOf(count);
      byte[] bytes = timestamp.getBytes(Charsets.UTF_8);
      fileOutputStream.write(bytes);
    } catch (Throwable suppress) {
      try {
        throw suppress;
      } finally {
        CloseableKt.closeFinally(fileOutputStream, suppress);
      }
    }
    CloseableKt.closeFinally(fileOutputStream, null);
  }

  public final File getDir(final int state) {
    boolean sdkOk = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 21, 0, 2);
    if (!sdkOk) {
      return null;
    }
    File noBackupDir = this.context.getNoBackupFilesDir();
    if (noBackupDir == null) {
      return null;
    }
    String subDirName;
    switch (state) {
      case 0:
        throw null;
      case 1:
        subDirName = DIR_B;
        break;
      case 2:
        subDirName = DIR_A;
        break;
      case 3:
        subDirName = DIR_C;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    File timeDir = new File(noBackupDir, subDirName);
    if (timeDir.exists()) {
      return timeDir;
    }
    boolean created = timeDir.mkdirs();
    if (!created) {
      return null;
    }
    return timeDir;
  }

  // Rethrows a checked exception without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
