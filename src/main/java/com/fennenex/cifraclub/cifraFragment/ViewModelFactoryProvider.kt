/*
 * Returns a lambda that picks the store owner's default view-model factory, or the fragment's own
 * default factory if the owner has none.
 */
package com.fennenex.cifraclub.cifraFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelFactoryProvider(fragment: Fragment, lazyStoreOwner: Lazy<ViewModelStoreOwner>) = {
    (lazyStoreOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
