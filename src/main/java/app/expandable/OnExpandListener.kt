package app.expandable

/**
 * Implemented by callers that need notice when an expandable section opens or closes.
 */
interface OnExpandListener {
    /**
     * 展开/收起状态回调
     * @param isExpanded true-展开 false-收起
     */
    fun onExpandChanged(isExpanded: Boolean)
}
