/*
 * Defines state flags with defaults where only isActive is true; implementers override just the
 * flags they need.
 */
package unnamed

interface ViewFlags {
    /**
     * Overrides every flag by calling the interface default, so it reports exactly those defaults.
     */
    object DefaultViewFlags : ViewFlags {
        override fun isSelected(): Boolean = super.isSelected()
        override fun isEnabled(): Boolean = super.isEnabled()
        override fun isActive(): Boolean = super.isActive()
        override fun isLoading(): Boolean = super.isLoading()
        override fun isDismissed(): Boolean = super.isDismissed()
        override fun isHidden(): Boolean = super.isHidden()
        override fun isReadOnly(): Boolean = super.isReadOnly()
    }

    fun isSelected(): Boolean = false
    fun isEnabled(): Boolean = false
    fun isActive(): Boolean = true
    fun isLoading(): Boolean = false
    fun isDismissed(): Boolean = false
    fun isHidden(): Boolean = false
    fun isReadOnly(): Boolean = false


}
