package unnamed

/** A view that tells a listener when its size changes (the stack view then re-lays its toolbar). */
interface SizeChangeNotifyingView {
    fun setOnSizeChanged(listener: () -> Unit)
}
