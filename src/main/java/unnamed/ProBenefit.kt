/*
 * Holds four Android resource ids that describe one benefit. Equality, hashing and text form
 * compare all four ids, as a data class would.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal class ProBenefit(
    @param:StringRes val titleId: Int,
    @param:DrawableRes val iconId: Int,
    @param:StringRes val descriptionId: Int,
    @param:StringRes val accessibilityTextId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProBenefit) return false

        if (titleId != other.titleId) return false
        if (iconId != other.iconId) return false
        if (descriptionId != other.descriptionId) return false
        if (accessibilityTextId != other.accessibilityTextId) return false

        return true
    }

    /**
     * The ids are combined with multiplier 31 in declaration order, so ids 1, 2, 3, 4 give 31810.
     * Large resource ids wrap around silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = titleId
        result = 31 * result + iconId
        result = 31 * result + descriptionId
        result = 31 * result + accessibilityTextId
        return result
    }

    override fun toString(): String {
        return "ProBenefit(titleId=$titleId, iconId=$iconId, descriptionId=$descriptionId, accessibilityTextId=$accessibilityTextId)"
    }
}
