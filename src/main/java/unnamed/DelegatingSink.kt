package unnamed

/**
 * A [DelegatingRenderableType] that always reports [isCloseDisabled] as true.
 */
public class DelegatingSink
public constructor(delegate: RenderableType) : DelegatingRenderableType(delegate) {
    public override val isCloseDisabled: Boolean
        get() = true

    // Rewrapping keeps isCloseDisabled true; returning a plain delegate would drop that behaviour.
    public override fun withDelegate(delegate: RenderableType): DelegatingSink {
        return DelegatingSink(delegate)
    }
}
