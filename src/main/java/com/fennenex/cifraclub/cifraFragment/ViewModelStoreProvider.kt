/*
 * Returns a lambda that resolves the lazy owner and reads its view-model store.
 */
package com.fennenex.cifraclub.cifraFragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelStoreProvider(lazyStoreOwner: Lazy<ViewModelStoreOwner>) = {
    lazyStoreOwner.value.viewModelStore
}
