/*
 * Shows a CifraToast with the duplicate-on-favorites string through the fragment's child fragment
 * manager each time it is invoked.
 */
package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.R
import unnamed.CifraToast

internal class DuplicateFavoritesToastAction(private val fragment: CifraFragment) : () -> Unit {

    override fun invoke() {
        CifraToast.newInstance(
            fragment.resources.getString(R.string.my_lists_duplicate_on_favorites)
        ).show(fragment.childFragmentManager, "DuplicateOnFavoritesToast")
    }
}
