/*
 * Collects the loaded favorite flag, stores it on the fragment, and repaints the favorite button
 * to match.
 */
package com.fennenex.cifraclub.cifraFragment

import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the favorite button when the favorite state is loaded.
 */
internal class FavoriteFlowCollector(
    private val fragment: CifraFragment
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // A failed result is ignored, so the flag and the button keep their previous state.
        value.onSuccess { isFavorite ->
            fragment.isFavorite = isFavorite
            // The tint and the drawable follow the same flag: orange with a filled icon when it is
            // a favorite, dark gray with an empty icon otherwise.
            fragment.getFavoriteButton().apply {
                setColorFilter(
                    ContextCompat.getColor(fragment.getRequiredContext(),
                        if (isFavorite) R.color.c_orange_2 else R.color.gray_212121
                    )
                )
                setImageDrawable(
                    ContextCompat.getDrawable(fragment.getRequiredContext(), if (isFavorite) R.drawable.ic_fav_filled else R.drawable.ic_fav_empty)
                )
            }
        }
    }
}
