/*
 * Hosts one fragment per list item inside RecyclerView rows, keyed by each item's stable id.
 * Binding a row creates or reuses the item's fragment and maps the row's generated host id to the
 * item. Once the row is on screen, the fragment is added to the FragmentManager without a
 * container, and its view is moved into the row's FrameLayout. Recycling and list changes remove
 * fragments; for items still in the list, instance state is saved first so a recreated fragment
 * restores it. AttachmentMonitor resumes fragments whose rows are attached and caps the rest at
 * STARTED, and fragment transactions are skipped or deferred while the manager's state is saved.
 */
package app.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.collection.ArraySet
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class ItemFragmentAdapter<T : StableItem>(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<FragmentHostHolder>() {
    /**
     * Replaced only by submitList, which compares it by identity to skip diffing when the same
     * instance is submitted again.
     */
    var currentList: List<T> = emptyList()
        private set
    /**
     * Item id to its fragment; an entry can outlive its row while a removal is deferred.
     */
    private val fragments = LongSparseArray<Fragment>()
    /**
     * Item id to the state saved when its fragment was removed while the item was still listed;
     * discarded once the item leaves the list.
     */
    private val savedStates = LongSparseArray<Fragment.SavedState>()
    /**
     * Item id to the generated id of the host FrameLayout it is bound to; itemForViewHolder scans
     * it in reverse to find a host's item.
     */
    private val viewHolderItemIds = LongSparseArray<Int>()
    /**
     * Ids of items whose rows are attached to the window; updateFragments resumes exactly these.
     */
    private val attachedItemIds = ArraySet<Long>()
    private val handler = Handler(Looper.getMainLooper())
    private var attachmentMonitor: AttachmentMonitor? = null
    /**
     * Set when removal work is pending: a data change, or a removal skipped because state was
     * saved. gcFragments does nothing while it is false.
     */
    private var gcPending = false
    /**
     * While false, gcFragments also removes fragments that are no longer bound to any row.
     */
    private var retainFragments = false

    init {
        // Calls super because this class's own override throws; stable ids are required because
        // every map is keyed by holder.itemId.
        super.setHasStableIds(true)
    }

    /**
     * Final and throwing, so a subclass cannot turn stable ids off.
     */
    final override fun setHasStableIds(hasStableIds: Boolean) {
        throw UnsupportedOperationException("Stable ids are required and managed by the adapter.")
    }

    /**
     * Root item layout. It must include a FrameLayout with id [getFragmentHostId].
     */
    @LayoutRes
    protected abstract fun getContainerLayoutRes(): Int

    /**
     * Used once per inflated row to find the host; the host's id is then replaced by a generated
     * one.
     */
    @IdRes
    protected abstract fun getFragmentHostId(): Int

    /**
     * Called lazily from ensureFragment, only when no fragment exists for the item's id. Any saved
     * state for that id is applied to the result.
     */
    protected abstract fun createFragment(item: T): Fragment

    /**
     * Called on every bind. With empty payloads it runs after the fragment setup; with payloads it
     * is a partial rebind and the fragment is left untouched.
     */
    protected abstract fun bindItem(
        holder: FragmentHostHolder,
        item: T,
        payloads: List<Any>,
        position: Int,
    )

    fun getItem(position: Int): T = currentList[position]

    /**
     * Linear scan of currentList; gcFragments calls it once per fragment.
     */
    fun containsItem(itemId: Long): Boolean = currentList.any { it.itemId == itemId }

    override fun getItemCount(): Int = currentList.size

    final override fun getItemId(position: Int): Long = getItem(position).itemId

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentHostHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(getContainerLayoutRes(), parent, false)
        // The generated id below makes the layout id unusable for later lookups, so the host is
        // found here and kept in the holder.
        val fragmentHost = itemView.findViewById<FrameLayout>(getFragmentHostId())
            ?: throw IllegalArgumentException("containerLayoutRes must contain a FrameLayout with id=fragmentHostId")
        // A unique id per row, so the host id identifies the row in viewHolderItemIds. Saving is
        // turned off so the host's own view state is not saved or restored.
        fragmentHost.id = View.generateViewId()
        fragmentHost.isSaveEnabled = false
        return FragmentHostHolder(itemView, fragmentHost)
    }

    final override fun onBindViewHolder(holder: FragmentHostHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    final override fun onBindViewHolder(
        holder: FragmentHostHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Fragment binding happens only on a full bind; payload rebinds just forward to bindItem.
        if (payloads.isEmpty()) {
            bindHolder(holder, position)
        }
        bindItem(holder, getItem(position), payloads, position)
    }

    /**
     * Lets RecyclerView recycle the row even when it has transient state; onViewRecycled then
     * removes its fragment.
     */
    final override fun onFailedToRecycleView(holder: FragmentHostHolder): Boolean = true

    override fun onViewAttachedToWindow(holder: FragmentHostHolder) {
        attachedItemIds.add(holder.itemId)
        // Adds the fragment or moves its view into the host now that the row is visible, then lets
        // gc and the lifecycle caps catch up.
        attachFragmentToHolder(holder)
        gcFragments()
        attachmentMonitor?.updateFragments(false)
    }

    override fun onViewDetachedFromWindow(holder: FragmentHostHolder) {
        attachedItemIds.remove(holder.itemId)
        attachmentMonitor?.updateFragments(false)
    }

    override fun onViewRecycled(holder: FragmentHostHolder) {
        // Looks up the item by host id rather than by holder.itemId, so the fragment removed is
        // the one this host was last bound to.
        val holderItemId = itemForViewHolder(holder.fragmentHost.id)
        if (holderItemId != null) {
            removeFragment(holderItemId)
            viewHolderItemIds.remove(holderItemId)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // One adapter serves one RecyclerView at a time; attaching to a second throws
        // IllegalStateException.
        check(attachmentMonitor == null)
        attachmentMonitor = AttachmentMonitor().apply { attach(recyclerView) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachmentMonitor?.detach(recyclerView)
        attachmentMonitor = null
        attachedItemIds.clear()
    }

    fun submitList(list: List<T>) = submitList(list, null)

    fun submitList(list: List<T>, commitCallback: Runnable?) {
        val oldList = currentList
        if (list === oldList) {
            commitCallback?.run()
            return
        }
        // Runs synchronously on the calling thread. currentList is swapped before dispatch so the
        // notifications, and any binds they trigger, see the new list.
        val diff = DiffUtil.calculateDiff(DiffCallbackAdapter(oldList, list))
        currentList = list
        diff.dispatchUpdatesTo(this)
        commitCallback?.run()
    }

    private fun bindHolder(holder: FragmentHostHolder, position: Int) {
        val holderItemId = holder.itemId
        // A reused row may still be mapped to its previous item. For example, if host 42 was bound
        // to item 7 and is now bound to item 9, item 7's fragment is removed and 9→42 is stored.
        val staleItemId = itemForViewHolder(holder.fragmentHost.id)
        if (staleItemId != null && staleItemId != holderItemId) {
            removeFragment(staleItemId)
            viewHolderItemIds.remove(staleItemId)
        }
        viewHolderItemIds.put(holderItemId, holder.fragmentHost.id)
        ensureFragment(holderItemId, position)
        // A rebind while the row is already on screen gets no new attach callback, so the fragment
        // is attached here.
        if (holder.fragmentHost.isAttachedToWindow) {
            attachFragmentToHolder(holder)
        }
        gcFragments()
    }

    private fun attachFragmentToHolder(holder: FragmentHostHolder) {
        val holderItemId = holder.itemId
        val fragment = fragments[holderItemId] ?: return
        val fragmentHost = holder.fragmentHost
        val fragmentView = fragment.view
        // A fragment that has not been added must not have a view yet.
        check(fragment.isAdded || fragmentView == null)

        when {
            // Added but view not created yet: its view is placed when onFragmentViewCreated fires.
            fragment.isAdded && fragmentView == null -> scheduleViewAttach(fragment, fragmentHost)
            fragment.isAdded && fragmentView != null && fragmentView.parent == null ->
                addViewToContainer(fragmentView, fragmentHost)
            // View sits in another row's host; it is moved here.
            fragment.isAdded && fragmentView != null ->
                if (fragmentView.parent != fragmentHost) {
                    addViewToContainer(fragmentView, fragmentHost)
                }
            // Transactions cannot be committed while state is saved, so the attach is retried on
            // the first lifecycle event after that. It is retried only if the row is still on
            // screen, and not at all once the manager is destroyed.
            shouldDelayFragmentTransactions() -> if (!fragmentManager.isDestroyed) {
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (shouldDelayFragmentTransactions()) return
                        source.lifecycle.removeObserver(this)
                        if (holder.fragmentHost.isAttachedToWindow) {
                            attachFragmentToHolder(holder)
                        }
                    }
                })
            }
            else -> {
                // The callback is registered before commitNow because the commit creates the view
                // synchronously, and the callback must be in place to catch it. The fragment has
                // no container, is tagged by item id and is capped at STARTED until
                // updateFragments decides whether to resume it.
                scheduleViewAttach(fragment, fragmentHost)
                fragmentManager.beginTransaction()
                    .add(fragment, "f${holder.itemId}")
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commitNow()
                attachmentMonitor?.updateFragments(false)
            }
        }
    }

    private fun addViewToContainer(view: View, container: FrameLayout) {
        if (view.parent === container) return
        // Clears any other fragment's view left in this host, then detaches the view from its old
        // parent, since a view with a parent cannot be added elsewhere.
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
    }

    private fun scheduleViewAttach(fragment: Fragment, container: FrameLayout) {
        // One-shot, non-recursive callback: it fires for the matching fragment's view creation,
        // unregisters itself and places the view in the host captured here.
        fragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    if (f === fragment) {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        addViewToContainer(v, container)
                    }
                }
            },
            false,
        )
    }

    private fun gcFragments() {
        // Removals are deferred while state is saved, so gcPending is left set for a later run.
        if (!gcPending || shouldDelayFragmentTransactions()) {
            return
        }

        val toRemove = ArraySet<Long>()
        for (index in 0 until fragments.size()) {
            val fragmentItemId = fragments.keyAt(index)
            // The first pass collects fragments whose item is no longer in currentList and drops
            // their host mapping.
            if (!containsItem(fragmentItemId)) {
                toRemove.add(fragmentItemId)
                viewHolderItemIds.remove(fragmentItemId)
            }
        }

        if (!retainFragments) {
            gcPending = false
            // The second pass adds fragments that are neither mapped to a host nor showing a view
            // with a parent. Both passes only collect ids, because removeFragment changes
            // fragments while they are being scanned.
            for (index in 0 until fragments.size()) {
                val fragmentItemId = fragments.keyAt(index)
                if (!isFragmentViewBound(fragmentItemId)) {
                    toRemove.add(fragmentItemId)
                }
            }
        }

        for (fragmentItemId in toRemove) {
            removeFragment(fragmentItemId)
        }
    }

    private fun isFragmentViewBound(itemId: Long): Boolean {
        // A fragment counts as bound if it is mapped to a host, or if its view is still inside
        // some parent, for example after a stale mapping was cleared.
        if (viewHolderItemIds.containsKey(itemId)) return true

        val fragment = fragments[itemId] ?: return false
        val view = fragment.view ?: return false
        return view.parent != null
    }

    private fun itemForViewHolder(viewHolderId: Int): Long? {
        var result: Long? = null
        for (index in 0 until viewHolderItemIds.size()) {
            if (viewHolderItemIds.valueAt(index) == viewHolderId) {
                // Each host id must map to at most one item; a second match throws. Returns null
                // when the host is unmapped.
                check(result == null)
                result = viewHolderItemIds.keyAt(index)
            }
        }
        return result
    }

    private fun ensureFragment(itemId: Long, position: Int) {
        if (fragments.containsKey(itemId)) return
        // Does nothing when the id is no longer in currentList, so no fragment is made for a
        // removed item.
        val item = currentList.firstOrNull { it.itemId == itemId } ?: return
        val fragment = createFragment(item)
        // Restores state saved by an earlier removeFragment for the same id; a null here means a
        // fresh start.
        fragment.setInitialSavedState(savedStates[itemId])
        fragments.put(itemId, fragment)
    }

    private fun removeFragment(itemId: Long) {
        val fragment = fragments[itemId] ?: return
        val fragmentView = fragment.view
        (fragmentView?.parent as? FrameLayout)?.removeAllViews()

        if (!containsItem(itemId)) {
            savedStates.remove(itemId)
        }

        // A fragment that was never committed needs no transaction and is just forgotten.
        if (!fragment.isAdded) {
            fragments.remove(itemId)
            return
        }

        // The fragment stays in the map and gcPending is set, so a later gcFragments retries the
        // removal.
        if (shouldDelayFragmentTransactions()) {
            gcPending = true
            return
        }

        // State is kept only for items still listed, e.g. an item scrolled off and recycled, so
        // rebinding it restores where it was.
        if (containsItem(itemId)) {
            val savedState = fragmentManager.saveFragmentInstanceState(fragment)
            if (savedState != null) {
                savedStates.put(itemId, savedState)
            }
        }
        fragmentManager.beginTransaction().remove(fragment).commitNow()
        fragments.remove(itemId)
    }

    /**
     * True after the manager's state has been saved, when commitNow would throw
     * IllegalStateException.
     */
    private fun shouldDelayFragmentTransactions(): Boolean = fragmentManager.isStateSaved

    /**
     * Drives fragment lifecycles from row attachment, scroll idleness, adapter changes and the
     * host lifecycle.
     */
    private inner class AttachmentMonitor {
        private var recyclerView: RecyclerView? = null
        private var dataObserver: RecyclerView.AdapterDataObserver? = null
        private val scrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // updateFragments skips work while scrolling, so it is run once the list
                    // settles.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateFragments(false)
                    }
                }
            }
        private var lifecycleObserver: LifecycleEventObserver? = null

        fun attach(rv: RecyclerView) {
            recyclerView = rv
            rv.addOnScrollListener(scrollListener)
            dataObserver =
                object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        runUpdate()
                    }

                    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                        runUpdate()
                    }

                    override fun onItemRangeChanged(
                        positionStart: Int,
                        itemCount: Int,
                        payload: Any?,
                    ) {
                        runUpdate()
                    }

                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        runUpdate()
                    }

                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                        runUpdate()
                    }

                    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                        runUpdate()
                    }
                }
            // Every kind of change notification is routed to the same posted update.
            registerAdapterDataObserver(dataObserver!!)
            lifecycleObserver = LifecycleEventObserver { source, event ->
                onLifecycleEvent(source, event)
            }
            // Any host lifecycle event re-runs the update, which lets capped or pending changes
            // apply once state is no longer saved.
            lifecycle.addObserver(lifecycleObserver!!)
        }

        fun detach(rv: RecyclerView) {
            rv.removeOnScrollListener(scrollListener)
            dataObserver?.let { unregisterAdapterDataObserver(it) }
            lifecycleObserver?.let { lifecycle.removeObserver(it) }
            recyclerView = null
        }

        fun updateFragments(dataSetChanged: Boolean) {
            if (shouldDelayFragmentTransactions()) return
            val rv = recyclerView ?: return
            // A data change forces the update even mid-scroll; other callers wait for
            // SCROLL_STATE_IDLE.
            if (!dataSetChanged && rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
            if (fragments.isEmpty() || itemCount == 0) return

            val transaction = fragmentManager.beginTransaction()
            val addedFragments = ArrayList<Fragment>()
            for (index in 0 until fragments.size()) {
                val fragmentItemId = fragments.keyAt(index)
                val fragment = fragments.valueAt(index)
                // Uncommitted fragments cannot take setMaxLifecycle, so they are skipped.
                if (!fragment.isAdded) continue
                val isLifecycleAdded = attachedItemIds.contains(fragmentItemId)
                if (isLifecycleAdded) {
                    addedFragments.add(fragment)
                } else {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
                // Only fragments of attached rows contribute menu items.
                fragment.setMenuVisibility(isLifecycleAdded)
            }
            // The RESUMED raises are queued after all STARTED caps, so in this transaction
            // fragments are paused before others resume.
            for (fragment in addedFragments) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            }
            // An empty transaction is not committed.
            if (!transaction.isEmpty) {
                transaction.commitNow()
            }
        }

        private fun onLifecycleEvent(
            @Suppress("UNUSED_PARAMETER") source: LifecycleOwner,
            @Suppress("UNUSED_PARAMETER") event: Lifecycle.Event,
        ) {
            updateFragments(false)
        }

        private fun runUpdate() {
            postUpdate()
        }

        private fun postUpdate() {
            // Marks gc as needed and posts it to the main looper, so it runs after the
            // notification returns rather than inside it.
            gcPending = true
            handler.post {
                gcFragments()
                // true bypasses the idle-scroll check, since the data change must be reflected
                // now.
                updateFragments(true)
            }
        }
    }

    /**
     * Adapts the position-based DiffUtil.Callback to the item-based diffCallback by indexing the
     * two captured lists.
     */
    private inner class DiffCallbackAdapter(
        private val oldList: List<T>,
        private val newList: List<T>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return diffCallback.areItemsTheSame(
                oldList[oldItemPosition],
                newList[newItemPosition],
            )
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return diffCallback.areContentsTheSame(
                oldList[oldItemPosition],
                newList[newItemPosition],
            )
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return diffCallback.getChangePayload(
                oldList[oldItemPosition],
                newList[newItemPosition],
            )
        }
    }
}
