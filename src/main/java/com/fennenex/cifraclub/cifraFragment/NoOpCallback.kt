package com.fennenex.cifraclub.cifraFragment

/**
 * Lambda implementation used as a no-op callback.
 */
internal object NoOpCallback : () -> Unit {
    /**
     * One shared instance; passing it makes a required callback do nothing.
     */
    override fun invoke() {}
}
