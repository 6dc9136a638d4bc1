package unnamed;

import android.os.Build;

public class SdkVersionUtils {
    /**
     * True when the device's API level is at least apiLevel.
     */
    public static boolean isApiLevelAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
