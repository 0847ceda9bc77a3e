/*
 * LinearLayout that gives single-choice behavior to any child views. Each child added through this
 * addView gets a click listener that marks it selected and clears its selected siblings, then
 * reports the new child's id to an optional listener. setSelectItem does the same by id from code,
 * including the listener call.
 */
package com.ixlatix.uicomponents.widget.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.view.children

class RadioGroupView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 布局子项选中事件监听 */
    private var listener: OnSelectedChangeListener? = null

    private fun onChildClicked(container: RadioGroupView, child: View, view: View) {
        container.selectChild(child)
    }

    private fun selectChild(newChild: View?) {
        newChild ?: return
        // Clicking the child that is already selected does nothing and sends no callback.
        if (newChild.isSelected) {
            return
        }
        children.forEach {
            if (it.isSelected && it != newChild) {
                it.isSelected = false

            } else if (it == newChild) {
                it.isSelected = true
            }
        }
        // Reports the child's view id, which is View.NO_ID when the child has none.
        listener?.onSelectedChanged(this, newChild.id)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let {
            // Replaces any click listener the child already had.
            it.setOnClickListener { view ->
                onChildClicked(this, child, view)
            }
        }
    }

    /**
     * 设置子项选中事件监听
     *
     * @param listener 子项选中事件监听
     */
    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener?) {
        this.listener = listener
    }

    /**
     * 设置被选中的子项
     *
     * @param selectId 子项Id
     */
    fun setSelectItem(@IdRes selectId: Int) {
        // Only the first direct child with this id is chosen; an unknown id changes nothing.
        val v = children.find { it.id == selectId }
        v?.run {
            this@RadioGroupView.selectChild(v)
        }
    }

    /**
     * 布局子项选中事件监听
     */
    fun interface OnSelectedChangeListener {

        /**
         * 选中子项变化，新的选中子项Id
         */
        fun onSelectedChanged(group: RadioGroupView, @IdRes selectedId: Int)
    }
}
