/*
 * Provides static helpers, each taking an interceptor and one font attribute and returning that
 * attribute as given. None of them reads the interceptor, so a null interceptor is accepted and
 * the output always equals the input. For example, interceptFontStyle(null, 1) returns 1.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformResolveInterceptor

// Default pass-through implementations for PlatformResolveInterceptor.
object FontResolveInterceptor {
    @JvmStatic
    fun interceptFontFamily(interceptor: PlatformResolveInterceptor?, fontFamily: FontFamily?): FontFamily? {
        return fontFamily
    }

    @JvmStatic
    fun interceptFontStyle(interceptor: PlatformResolveInterceptor?, fontStyle: Int): Int {
        return fontStyle
    }

    @JvmStatic
    fun interceptFontSynthesis(interceptor: PlatformResolveInterceptor?, fontSynthesis: Int): Int {
        return fontSynthesis
    }

    @JvmStatic
    fun interceptFontWeight(interceptor: PlatformResolveInterceptor?, fontWeight: FontWeight): FontWeight {
        return fontWeight
    }
}
