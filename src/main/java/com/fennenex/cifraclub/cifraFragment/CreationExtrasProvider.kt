/*
 * Returns a lambda that picks creation extras: the caller's provider first, then the store owner's
 * default extras if it offers them, else empty extras.
 */
package com.fennenex.cifraclub.cifraFragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun CreationExtrasProvider(
    extrasProvider: (() -> CreationExtras)?,
    lazyStoreOwner: Lazy<ViewModelStoreOwner>
) = {
    extrasProvider?.invoke()
        ?: (lazyStoreOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
