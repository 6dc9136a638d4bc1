package unnamed

import androidx.compose.animation.core.Transition

/**
 * Predicates that match a [Transition.Segment] against given initial and target states.
 */

internal class TransitionSegments<S> {
    companion object{
        /**
         * Returns `true` if [segment] starts at [initialState] and ends at [targetState].
         */
        fun segmentMatches(segment: Transition.Segment<*>, initialState: Any?, targetState: Any?): Boolean {
            // The comparison uses ==, so states match through equals and a null state matches only
            // null.
            return initialState == segment.initialState && targetState == segment.targetState
        }

        /**
         * This gives the same result as segmentMatches because it delegates to it.
         */
        fun isSegmentMatch(segment: Transition.Segment<*>, initialState: Any?, targetState: Any?): Boolean {
            return segmentMatches(segment, initialState, targetState)
        }
    }
}
