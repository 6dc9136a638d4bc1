/*
 * Formats numbers as short, locale-aware text. On API 24 and up it uses compact notation, so 1234
 * becomes about "1.2K" in English.
 */
package unnamed

import android.icu.text.CompactDecimalFormat
import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Locale

@StabilityInferred(parameters = 0)
class NumberFormatter {
  // Compact only available on API24+
  private var formatter: CompactDecimalFormat? = null

  init {
    if (Build.VERSION.SDK_INT >= 24) {
      formatter =
          CompactDecimalFormat.getInstance(
              Locale.getDefault(),
              CompactDecimalFormat.CompactStyle.SHORT,
          )
    }
  }

  fun format2(number: Number): String {
    // Without a compact formatter this falls back to grouped digits, so 1234567 prints as
    // "1,234,567" in an English locale.
    return formatter?.format(number)
        ?: String.format("%,d", number)
  }
}
