/*
 * Reads screen size and density from a Context, returning null instead of throwing when the
 * platform call fails, so callers treat a failed reading as unknown.
 */
package com.alvotia.internal;

import android.os.Build;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class DisplayInfo {
    public final Context context;
    public final WindowManager windowManager;

    public DisplayInfo(Context context) {
        this.context = context;
        // "window" is the WindowManager service name; the manager is fetched once here and reused
        // by getScreenSize.
        this.windowManager = (WindowManager) context.getSystemService("window");
    }

    public final String getScreenSize() {
        String screenSize;
        try {
            // From API 30 (R) on, the maximum window bounds give the full display size. The string
            // puts height first, so a screen 1080 wide and 2400 tall yields "2400x1080".
            if (SdkVersion.isAtLeast$default(SdkVersion.INSTANCE, Build.VERSION_CODES.R, 0, 2)) {
                WindowMetrics maximumWindowMetrics = this.windowManager.getMaximumWindowMetrics();
                screenSize = maximumWindowMetrics.getBounds().height() + "x" + maximumWindowMetrics.getBounds().width();
            } else {
                Display defaultDisplay = this.windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // With no default display the metrics keep their zero defaults, and the result
                // becomes "0x0" rather than null.
                if (defaultDisplay != null) {
                    defaultDisplay.getRealMetrics(displayMetrics);
                }
                screenSize = displayMetrics.heightPixels + "x" + displayMetrics.widthPixels;
            }
            return screenSize;
        } catch (Throwable unused) {
            return null;
        }
    }

    public final Integer getDensityDpi() {
        try {
            Resources resources = this.context.getResources();
            // With no Resources, a fresh DisplayMetrics supplies densityDpi instead; the int is
            // boxed into the Integer result.
            return (resources != null ? resources.getDisplayMetrics() : new DisplayMetrics()).densityDpi;
        } catch (Throwable unused) {
            return null;
        }
    }
}
