package unnamed;

import android.os.Build;

public class SdkVersionUtils {
    /**
     * True when the device's API level is at least i.
     */
    public static boolean isApiLevelAtLeast(int i) {
        return Build.VERSION.SDK_INT >= i;
    }
}
