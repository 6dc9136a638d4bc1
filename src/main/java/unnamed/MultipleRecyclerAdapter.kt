/*
 * Combines several RecyclerView adapters into one list by laying their items end to end, so global
 * position 0 is the first child's first item. Each child adapter sits in a ChildAdapterWrapper
 * whose data observer reports changes to childCallback, which shifts them by the child's offset
 * and re-issues them on this adapter. Binding and item ids resolve a global position to a child
 * and a local position. ViewTypeCodec packs each view type with the child's id so that
 * onCreateViewHolder and the holder callbacks can find the owning child again. Attach and detach
 * events are relayed to every child for each tracked RecyclerView.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

open class MultipleRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Children in display order; a child's offset is the sum of itemCount over earlier entries,
     * recomputed on every lookup rather than cached, so it always follows each child's live size.
     */
    private val children = ArrayList<ChildAdapterWrapper>()

    /**
     * Starts true, so addAdapter registers each new child's data observer right away.
     */
    private var attached = true
    /**
     * Weak references, so this list alone does not keep a RecyclerView reachable; cleared entries
     * are skipped when relaying attach calls and pruned on detach.
     */
    private val recyclerViews = ArrayList<WeakReference<RecyclerView>>()
    private val viewTypeCodec = ViewTypeCodec()

    /**
     * Receives child-local change events from each wrapper's observer and re-issues them at global
     * positions by adding the child's offset; e.g. a child at offset 3 inserting 2 items at local
     * 1 becomes notifyItemRangeInserted(4, 2).
     */
    private val childCallback = object : ChildAdapterWrapper.ChildCallback {

        override fun onItemMoved(childAdapterWrapper: ChildAdapterWrapper, fromPosition: Int, toPosition: Int, extra: Int) {
            val offset = offsetOfChild(childAdapterWrapper)
            // Both ends get the same offset because a child's move stays within its own range.
            notifyItemMoved(fromPosition + offset, offset + toPosition)
        }

        override fun onChanged(childAdapterWrapper: ChildAdapterWrapper) {
            // A whole-child change carries no positions, so the entire combined list is refreshed.
            notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(childAdapterWrapper: ChildAdapterWrapper, positionStart: Int, itemCount: Int) {
            val offset = offsetOfChild(childAdapterWrapper)
            notifyItemRangeRemoved(offset + positionStart, itemCount)
        }

        override fun onItemRangePayloadChanged(childAdapterWrapper: ChildAdapterWrapper, positionStart: Int, itemCount: Int, payload: Any?) {
            val offset = offsetOfChild(childAdapterWrapper)
            notifyItemRangeChanged(offset + positionStart, itemCount, payload)
        }

        override fun onItemRangeChanged(childAdapterWrapper: ChildAdapterWrapper, positionStart: Int, itemCount: Int) {
            val offset = offsetOfChild(childAdapterWrapper)
            notifyItemRangeChanged(offset + positionStart, itemCount)
        }

        override fun onItemRangeInserted(childAdapterWrapper: ChildAdapterWrapper, positionStart: Int, itemCount: Int) {
            val offset = offsetOfChild(childAdapterWrapper)
            notifyItemRangeInserted(offset + positionStart, itemCount)
        }
    }

    fun offsetOfChild(childAdapterWrapper: ChildAdapterWrapper): Int = this.getChildOffset(childAdapterWrapper)

    fun childById(id: Int): ChildAdapterWrapper = this.findChildById(id)
    fun positionInfo(globalPosition: Int): Pair<ChildAdapterWrapper, Int> = resolvePosition(globalPosition)

    /**
     * Adds up the item counts of children before the given one; if the wrapper is not in the list,
     * the loop runs through and returns the total item count. Example: counts 3, 0, 4 give offsets
     * 0, 3 and 3.
     */
    fun getChildOffset(childAdapterWrapper: ChildAdapterWrapper): Int {
        var i = 0
        for (child in children) {
            if (child == childAdapterWrapper) {
                break
            }
            i += child.itemCount
        }
        return i
    }

    /**
     * Matches by adapter equality; addAdapter uses it to reject an adapter that is already
     * present.
     */
    fun findWrapper(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) =
            children.firstOrNull { it.adapter == adapter }

    /**
     * Same lookup as findWrapper, used by removeAdapter; null means the adapter is not a child.
     */
    fun findWrapperFor(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) =
        children.firstOrNull { it.adapter == adapter }

    /**
     * Sum of every child's live itemCount, so it is 0 with no children.
     */
    override fun getItemCount(): Int {
        var i = 0
        for (child in children) {
            i += child.itemCount
        }
        return i
    }

    /**
     * Delegates to the owning child with its local position, so ids are whatever each child
     * returns and may repeat across children.
     */
    override fun getItemId(globalPosition: Int): Long {
        val resolved = resolvePosition(globalPosition)
        val child = resolved.first
        val localPosition = resolved.second
                return child.adapter.getItemId(localPosition)
    }

    /**
     * Packs the child's view type together with the child id, so equal view types from different
     * children do not reach RecyclerView as the same value.
     */
    override fun getItemViewType(globalPosition: Int): Int {
        return viewTypeCodec.encodeViewType(this, globalPosition)
    }

    /**
     * Linear search by wrapper id; throws NoSuchElementException when no child has it, e.g. after
     * its adapter was removed.
     */
    private fun findChildById(id: Int): ChildAdapterWrapper {
        for (child in children) {
            if (child.id == id) {
                return child
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Walks the children, subtracting each count until the remainder fits. Zero-count children
     * never match because the remainder is not below 0. With counts 3, 0, 4, position 5 becomes 2
     * after the first child, skips the empty one and returns the third. Positions at or past the
     * total throw.
     */
    private fun findChildAtPosition(globalPosition: Int): ChildAdapterWrapper {
        var i = globalPosition
        for (child in children) {
            if (i < child.itemCount) {
                return child
            }
            i -= child.itemCount
        }
        throw RuntimeException("No adapters found for position: $globalPosition")
    }

    /**
     * Subtracts the counts of children before the wrapper; the result must lie inside the
     * wrapper's range, else a RuntimeException is thrown, so a position belonging to another child
     * is rejected. Position 5 with the third child (counts 3, 0, 4) gives 2.
     */
    fun toLocalPosition(childAdapterWrapper: ChildAdapterWrapper, globalPosition: Int): Int {
        var p = globalPosition
        val iterator = children.iterator()
        while (iterator.hasNext()) {
            val child = iterator.next()
            if (child == childAdapterWrapper) {
                break
            }
            p -= child.itemCount
        }
        if (p >= childAdapterWrapper.itemCount || p < 0) {
            throw RuntimeException("Invalid position: $p")
        }
        return p
    }

    /**
     * Returns false and changes nothing if the adapter is already a child. Otherwise the new child
     * first receives onAttachedToRecyclerView for each live tracked view, so it shares the
     * existing children's attach state; then its observer is registered and it is appended last.
     */
    fun addAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, notify: Boolean): Boolean {
        var ok = false
        if (findWrapper(adapter) == null) {
            ok = true
            val child = ChildAdapterWrapper(adapter, childCallback)
            for (wr in recyclerViews) {
                val rv = wr.get()
                if (rv != null) {
                    child.adapter.onAttachedToRecyclerView(rv)
                }
            }
            child.setAttached(attached)
            children.add(child)
            if (notify && child.itemCount > 0) {
                // Offset is computed after appending, so it equals the item count of all earlier
                // children; empty adapters need no notification.
                notifyItemRangeInserted(getChildOffset(child), child.itemCount)
            }
        }

        return ok
    }

    /**
     * Mirror of addAdapter: returns false if the adapter is not a child; otherwise it detaches the
     * child from each live view, unregisters its observer so later changes no longer reach
     * childCallback, and removes it.
     */
    fun removeAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, notify: Boolean): Boolean {
        var delete = false
        val wrapper = (findWrapperFor(adapter))
        if (wrapper != null) {
            delete = true
            // Read before removal, because once the wrapper is gone getChildOffset would return
            // the total item count instead.
            val firstIndex = getChildOffset(wrapper)
            for (wr in recyclerViews) {
                val rv = wr.get()
                if (rv != null) {
                    wrapper.adapter.onDetachedFromRecyclerView(rv)
                }
            }
            wrapper.setAttached(false)
            children.remove(wrapper)
            if (notify && wrapper.itemCount > 0) {
                // itemCount reads the child adapter directly, so removing the wrapper does not
                // zero it.
                notifyItemRangeRemoved(firstIndex, wrapper.itemCount)
            }
        }

        return delete
    }

    /**
     * Compares by identity; cleared references never match.
     */
    private fun hasRecyclerView(recyclerView: RecyclerView): Boolean {
        for (wr in recyclerViews) {
            //If it has a valid reference and is the same
            if (wr.get() === recyclerView) return true
        }

        return false
    }

    /**
     * Replaces all children. It iterates over a copy because removeAdapter deletes from children
     * during the loop. An adapter listed twice is added once, since addAdapter rejects duplicates.
     */
    @MainThread
    open fun setAdapters(adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>) {
        for (childAdapterWrapper in children.toList()) {
            removeAdapter(childAdapterWrapper.adapter, false)
        }
        for (adapter in adapters) {
            addAdapter(adapter, false)
        }
        // Each add and remove skipped iterator own notification, so a single full refresh covers them
        // all.
        notifyDataSetChanged()
    }

    /**
     * Combines the two lookups; throws for positions outside every child.
     */
    private fun resolvePosition(globalPosition: Int): Pair<ChildAdapterWrapper, Int> {
        val child = findChildAtPosition(globalPosition)
        return child to toLocalPosition(child, globalPosition)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A view attached twice is recorded and relayed to children only once.
        if (hasRecyclerView(recyclerView)) return

        recyclerViews.add(WeakReference(recyclerView))

        for (child in children) {
            child.adapter.onAttachedToRecyclerView(recyclerView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val child = findChildAtPosition(position)
        // Unchecked cast that relies on the holder having been created by this same child, which
        // holds because its view type carries the child's id.
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = child.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val p = toLocalPosition(child, position)
        adapter.onBindViewHolder(holder, p)
    }

    /**
     * Same routing as the two-argument bind, passing payloads through unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val child = findChildAtPosition(position)
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = child.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val p = toLocalPosition(child, position)
        adapter.onBindViewHolder(holder, p, payloads)
    }

    /**
     * Recovers the owning child from the holder's view type by taking its last five digits as the
     * wrapper id; e.g. 200003 gives id 3. Types of five digits or fewer, which the codec never
     * produces, and ids with no current child give null, so callers fall back to default handling.
     */
    private fun childAdapterFor(holder: RecyclerView.ViewHolder): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        val viewTypeText = holder.itemViewType.toString()
        if (viewTypeText.length <= 5) return null
        val id = viewTypeText.substring(viewTypeText.length - 5).toIntOrNull() ?: return null
        return children.firstOrNull { it.id == id }?.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
    }

    override fun onCreateViewHolder(parent: ViewGroup, globalViewType: Int): RecyclerView.ViewHolder {
        // Turns the packed type back into the child and the view type that child originally
        // reported, so the child creates its holder as if it were used alone.
        val decoded = viewTypeCodec.decodeViewType(this, globalViewType)

        val child = decoded.first
        val viewType = decoded.second

        return child.adapter.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Also drops references whose view has been collected, keeping the list from growing.
        recyclerViews.removeAll { val attachedView = it.get();
             attachedView == null || attachedView === recyclerView
        }
        for (child in children) {
            child.adapter.onDetachedFromRecyclerView(recyclerView)
        }
    }

    /**
     * Asks the owning child when one can be found, otherwise gives the default answer.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
            childAdapterFor(holder)?.onFailedToRecycleView(holder) ?: super.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        childAdapterFor(holder)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        childAdapterFor(holder)?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        childAdapterFor(holder)?.onViewRecycled(holder)
    }

    /**
     * Ties one child adapter to a stable id, the view types it has reported, and a data observer
     * that forwards its notifications with this wrapper as context, so the parent can apply the
     * right offset.
     */
    class ChildAdapterWrapper constructor(val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, val callback: ChildCallback) {
        /**
         * Tracks whether the observer is registered; changed only through setAttached.
         */
        var attached = false
            private set
        val id: Int
        /**
         * Child view types in the order the codec first saw them; an entry's index plus one forms
         * the prefix of the global view type.
         */
        val viewTypes = ArrayList<Int>()
        private val observer: RecyclerView.AdapterDataObserver

        init {
            // Ids come from one counter shared by all wrappers and wrap within five digits, so no
            // two wrappers created close together in this process share an id.
            id = nextId
            // After 99999, the next id is 0.
            nextId = (nextId + 1) % 100000
            // Built once per wrapper, so setAttached registers and unregisters the same instance.
            this.observer = object : RecyclerView.AdapterDataObserver() {

                override fun onChanged() {
                    callback.onChanged(this@ChildAdapterWrapper)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    callback.onItemRangeChanged(this@ChildAdapterWrapper, positionStart, itemCount)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    callback.onItemRangeInserted(this@ChildAdapterWrapper, positionStart, itemCount)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    // The moved item count is passed as the callback's extra argument.
                    callback.onItemMoved(this@ChildAdapterWrapper, fromPosition, toPosition, itemCount)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    callback.onItemRangeRemoved(this@ChildAdapterWrapper, positionStart, itemCount)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    callback.onItemRangePayloadChanged(this@ChildAdapterWrapper, positionStart, itemCount, payload)
                }

            }
        }

        /**
         * Does nothing when the state already matches, so the observer is never registered twice
         * or unregistered while not registered.
         */
        fun setAttached(isAttached: Boolean) {
            if (attached == isAttached) return

            if (isAttached) {
                adapter.registerAdapterDataObserver(observer)
            } else {
                adapter.unregisterAdapterDataObserver(observer)
            }

            attached = isAttached
        }

        /**
         * Read live from the child adapter on each access; nothing is cached.
         */
        val itemCount: Int
            get() = adapter.itemCount

        /**
         * Implemented by the parent's childCallback; all positions are local to the given child.
         */
        interface ChildCallback {
            fun onItemMoved(childAdapterWrapper: ChildAdapterWrapper, fromPosition: Int, toPosition: Int, extra: Int)

            fun onChanged(childAdapterWrapper: ChildAdapterWrapper)

            fun onItemRangeRemoved(childAdapterWrapper: ChildAdapterWrapper, positionStart: Int, itemCount: Int)

            fun onItemRangePayloadChanged(childAdapterWrapper: ChildAdapterWrapper, positionStart: Int, itemCount: Int, payload: Any?)

            fun onItemRangeChanged(childAdapterWrapper: ChildAdapterWrapper, positionStart: Int, itemCount: Int)

            fun onItemRangeInserted(childAdapterWrapper: ChildAdapterWrapper, positionStart: Int, itemCount: Int)
        }

        companion object {
            /**
             * Shared by all wrappers of every MultipleRecyclerAdapter in the process.
             */
            private var nextId: Int = 0
        }
    }

    private class ViewTypeCodec {
        // Global view type is "<child view type index + 1><child id padded to 5 digits>"
        fun encodeViewType(multipleRecyclerAdapter: MultipleRecyclerAdapter, globalPosition: Int): Int {
            val resolved = multipleRecyclerAdapter.positionInfo(globalPosition)

            val child = resolved.first
            val localPosition = resolved.second

            val adapterId = child.id
            // The child's own view type for that position, before packing.
            val adapterViewType = child.adapter.getItemViewType(localPosition)
            // Reuses the index of a type seen before, and a new type is appended, so indexes stay
            // stable for the wrapper's lifetime.
            val globalViewTypeIndex = child.viewTypes.indexOf(adapterViewType).let { viewTypeIndex ->
                if (viewTypeIndex != -1) {
                    viewTypeIndex
                } else {
                    child.viewTypes.add(adapterViewType)
                    child.viewTypes.size - 1
                }
            }

            // Example: index 0 and id 7 give "100007", i.e. 100007; the leading index plus one is
            // at least 1, so the zeros padding the id are never lost.
            return "%d%05d".format(globalViewTypeIndex + 1, adapterId).toInt()
        }

        fun decodeViewType(multipleRecyclerAdapter: MultipleRecyclerAdapter, globalViewType: Int): Pair<ChildAdapterWrapper, Int> {
            val globalViewTypeStr = globalViewType.toString()

            // The last five digits are the wrapper id, and the rest minus one is the index into
            // viewTypes; 100007 gives id 7 and index 0.
            val adapterId = globalViewTypeStr.substring(globalViewTypeStr.length - 5).toInt()
            val localViewTypePosition = globalViewTypeStr.substring(0, globalViewTypeStr.length - 5).toInt() - 1

            // Throws NoSuchElementException if the wrapper has since been removed.
            val child = multipleRecyclerAdapter.childById(adapterId)
            val viewType = child.viewTypes[localViewTypePosition]

            return child to viewType
        }
    }
}
