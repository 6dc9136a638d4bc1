/*
 * Supplies merge functions for Compose snapshot state records that never produce a merged record.
 * In Compose's snapshot system a null result means the conflicting records cannot be merged.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord

/**
 * Default record merge: no merge is performed, so null is always returned.
 */
object StateRecordMerger {
    @JvmStatic
    fun mergeRecords(
        stateObject: StateObject?,
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? = null

    /**
     * Forwards its arguments unchanged to mergeRecords, so it also returns null.
     */
    @JvmStatic
    fun mergeRecordsDelegate(
        stateObject: StateObject?,
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? = mergeRecords(stateObject, previous, current, applied)
}
