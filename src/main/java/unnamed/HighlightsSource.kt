/*
 * Extends RenderableSdui with three actions: two RenderableType and one ClassDescriptor.
 */
package unnamed

interface HighlightsSource : RenderableSdui {

    abstract val primaryAction : RenderableType

    abstract val secondaryAction : ClassDescriptor

    abstract val tertiaryAction : RenderableType
}
