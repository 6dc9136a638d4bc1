/*
 * Reads and writes the value of a Boolean Compose MutableState; updateFlag forwards to a private
 * setter that assigns the value.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal object PlanToggleContent {
    internal fun updateFlag(state: MutableState<Boolean>, flag: Boolean) {
        writeFlag(state, flag)
    }

    internal fun readFlag(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
