/*
 * Lists instructor categories, each pairing a drawable, a string resource, a color and a text key,
 * and maps a stored key back to its category.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.fennenex.cifraclub.R

enum class InstructorType(
    @DrawableRes val image: Int,
    @StringRes val text: Int,
    val color: Color,
    val key: String
) {
    /**
     * The AppColors calls for all ten entries run once, when the enum class is first initialized.
     */
    ACOUSTIC_GUITAR(
        R.drawable.academy_acoustic_guitar_instructor,
        R.string.acoustic_guitar,
        AppColors.acousticGuitar(),
        "acoustic_guitar"
    ),

    MUSIC_THEORY(
        R.drawable.academy_theory_instructor,
        R.string.music_theory,
        AppColors.musicTheory(),
        "music_theory"
    ),

    GUITAR(
        R.drawable.academy_guitar_instructor,
        R.string.guitar,
        AppColors.guitar(),
        "guitar"
    ),

    SINGING(
        R.drawable.academy_singing_instructor,
        R.string.singing,
        AppColors.singing(),
        "singing"
    ),

    DRUMS(
        R.drawable.academy_drums_instructor,
        R.string.drums,
        AppColors.drums(),
        "drums"
    ),

    BASS(
        R.drawable.academy_bass_instructor,
        R.string.bass,
        AppColors.bass(),
        "bass"
    ),

    KEYBOARD(
        R.drawable.academy_keyboard_instructor,
        R.string.keyboard,
        AppColors.keyboard(),
        "keyboard"
    ),

    SCORE(
        R.drawable.academy_score_instructor,
        R.string.score,
        AppColors.score(),
        "score"
    ),

    UKULELE(
        R.drawable.academy_ukulele_instructor,
        R.string.ukulele,
        AppColors.ukulele(),
        "ukulele"
    ),

    MORE(
        R.drawable.academy_more_instructor,
        R.string.and_more,
        AppColors.more(),
        "more"
    );

    companion object {
        /**
         * Returns the first entry in declaration order whose key matches exactly, so "bass" gives
         * BASS, while "Bass", an empty key or an unknown key gives null.
         */
        fun findByKey(key: String): InstructorType? {
            // values() builds a new array on each call, so every lookup is a linear pass over the
            // ten entries.
            return values().firstOrNull { it.key == key }
        }
    }
}
