/*
 * Each warning kind bundles one drawable and two string resource ids, for its title and message.
 * Blocked and Moderation are the only kinds.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

enum class VersionWarningType(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val message: Int
) {
    Blocked(
        R.drawable.illustration_cifra_bloqueada,
        R.string.title_blocked_version,
        R.string.message_blocked_version
    ),
    Moderation(
        R.drawable.illustration_feedback_contrib,
        R.string.title_moderation_version,
        R.string.message_moderation_version
    )
}
