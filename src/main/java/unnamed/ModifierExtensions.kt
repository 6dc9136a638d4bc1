/*
 * Supplies Modifier extensions that append a parent-data or aspect-ratio modifier after the
 * existing chain.
 */
package unnamed

import androidx.compose.ui.Modifier

object ModifierExtensions : ModifierProvider {
    override fun Modifier.parentData(): Modifier {
        return this.then(CustomParentDataModifier())
    }

    override fun Modifier.aspectRatio(ratio: Float): Modifier {
        return this.then(AspectRatioModifier(ratio))
    }
}
