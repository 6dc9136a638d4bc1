/*
 * Resolves theme color attributes to ARGB ints and mixes colors. Attribute lookups delegate to
 * ThemeAttributes, and the mixing helpers build on androidx ColorUtils, where blendColors scales
 * the second color's alpha by a ratio and lays it over the first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public class ThemeColorUtils {

	@ColorInt
	public static int getThemeColorOrDefault(@NonNull Context context, @AttrRes int colorAttr, @ColorInt int defaultColor) {
		// Falls back to the default only when resolveAttribute returns null; otherwise the raw
		// data word of the resolved value is returned without checking its type.
		TypedValue colorTypedValue = ThemeAttributes.resolveAttribute(context, colorAttr);
		if (colorTypedValue != null) {
			return colorTypedValue.data;
		}
		return defaultColor;
	}

	@ColorInt
	public static int getThemeColorByName(Context context, @AttrRes int colorAttr, String name) {
		return ThemeAttributes.resolveColor(context, colorAttr, name);
	}

	@ColorInt
	public static int getViewThemeColor(@NonNull View view, @AttrRes int colorAttr) {
		return ThemeAttributes.resolveViewColor(view, colorAttr);
	}

	@ColorInt
	public static int getViewThemeColorOrDefault(@NonNull View view, @AttrRes int colorAttr, @ColorInt int defaultColor) {
		return getThemeColorOrDefault(view.getContext(), colorAttr, defaultColor);
	}

	/**
	 * Zero, which is fully transparent black, is never light; otherwise the luminance must be
	 * strictly above 0.5, so pure white at 1.0 is light and black at 0.0 is not.
	 */
	public static boolean isLightColor(@ColorInt int color) {
		return (
						(color != 0) && (ColorUtils.calculateLuminance(color) > 0.5)
		);
	}

	@ColorInt
	public static int compositeColors(@ColorInt int background, @ColorInt int foreground) {
		return ColorUtils.compositeColors(foreground, background);
	}

	@ColorInt
	public static int blendColors(@ColorInt int color1, @ColorInt int color2, @FloatRange(from = 0, to = 1.0) float ratio) {
		// For an opaque color2 and a ratio of 0.5, 255 * 0.5 = 127.5 rounds to 128, so color2 is
		// drawn at about half strength over color1.
		final int alpha = Math.round(Color.alpha(color2) * ratio);
		final int color2WithBlendAlpha = ColorUtils.setAlphaComponent(color2, alpha);
		return compositeColors(color1, color2WithBlendAlpha);
	}

	@ColorInt
	public static int blendThemeColors(@NonNull View view, @AttrRes int color1Attr, @AttrRes int color2Attr, @FloatRange(from = 0, to = 1.0) float ratio) {
		return blendColors(getViewThemeColor(view, color1Attr), getViewThemeColor(view, color2Attr), ratio);
	}

}
