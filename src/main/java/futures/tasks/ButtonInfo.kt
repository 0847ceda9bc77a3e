package futures.tasks

/**
 * 按钮信息
 */
data class ButtonInfo(
    val text: String,
    val isClickable: Boolean
)
