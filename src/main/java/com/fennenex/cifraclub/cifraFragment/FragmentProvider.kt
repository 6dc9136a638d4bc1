/*
 * Returns, on every call, the same fragment it was constructed with.
 */
package com.fennenex.cifraclub.cifraFragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
