/*
 * A nested-scroll connection that leaves pre-scroll and pre-fling events to the interface
 * defaults. After a child has scrolled or flung, it claims leftover movement on the axes its two
 * flags select. Post-scroll claims leftover movement only for flings. Post-fling always passes the
 * leftover velocity to consumedVelocity.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ConsumingNestedScrollConnection(
    val consumeHorizontal: Boolean,
    val consumeVertical: Boolean,
) : NestedScrollConnection {
    /**
     * Defers to the interface default, so nothing is taken before the child scrolls.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return super.onPreScroll(available, source)
    }

    // Only leftover fling scroll is consumed on the chosen axes
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = when (source) {
        // Drag and other sources return Offset.Zero, which leaves their leftover scroll for outer
        // connections.
        NestedScrollSource.Fling -> available.consumedOffset(consumeHorizontal, consumeVertical)
        else -> Offset.Zero
    }

    /**
     * Also the default, so the fling velocity reaches the child untouched.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }

    /**
     * The incoming consumed velocity is not read. The result depends only on available and the two
     * axis flags, and it is reported back as the amount this connection took.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val consumed = available.consumedVelocity(consumeHorizontal, consumeVertical)
        return consumed
    }
}
