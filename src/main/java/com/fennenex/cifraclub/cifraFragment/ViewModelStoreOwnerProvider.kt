/*
 * Wraps the owner producer in a lambda that calls it each time.
 */
package com.fennenex.cifraclub.cifraFragment

import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelStoreOwnerProvider(ownerProducer: () -> ViewModelStoreOwner) = {
    ownerProducer()
}
