/*
 * Shows a RecyclerView list as the sheet's content. getContentView inflates the list layout. After
 * the base class has placed that view, onViewCreated installs a fresh adapter from createAdapter
 * and, when getItemSpacing is non-null, a spacing decoration.
 */
package com.ixlatix.uicomponents.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.uicomponents.databinding.LayoutBottomListBinding
import decoration.SpacingItemDecoration

abstract class BaseBottomListDialog<T: RecyclerView.Adapter<E>, E : RecyclerView.ViewHolder>
    : BaseBottomDialogV2() {

    private var listBinding: LayoutBottomListBinding? = null
    private val listBinding2
        get() = listBinding!!

    /**
     * Reassigned on every view creation. Reading it before the first onViewCreated throws.
     */
    lateinit var adapter: T

    abstract fun getItemSpacing(): Int?

    abstract fun createAdapter(): T

    /** ========== Binding ========== **/
    override fun getContentView(): View {
        // Inflated without a parent so that the base class can add the root to its content
        // container.
        listBinding = LayoutBottomListBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        return listBinding2.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only in onDestroy. A recreated view replaces it through getContentView.
        listBinding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super.onViewCreated has already called getContentView, so listBinding is set here.
        val rv = listBinding2.listView

        adapter = createAdapter()
        rv.adapter = adapter

        getItemSpacing()?.let { rv.addItemDecoration(SpacingItemDecoration(it)) }
    }
}
