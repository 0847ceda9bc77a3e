package futures.tasks

import com.ixlatix.app.utils.ResourceStrings

// 任务标签文字映射工具

/**
 * 获取任务对应的描述
 */
fun String?.getTaskDescription(): String {
    // Null or any task type other than these four returns an empty string. Keep the keys in step
    // with getTaskValidLabel below.
    return when (this) {
        "NET_DEPOSIT" -> ResourceStrings.getString("ob_future_task_deposit_formula")
        "NET_TRANSFER_IN" -> ResourceStrings.getString("ob_future_task_transfer_formula")
        "TRADE_AMOUNT" -> ResourceStrings.getString("ob_future_task_volume_desc")
        "COPY_TRADE_AMOUNT" -> ResourceStrings.getString("ob_future_task_copy_trade_volume_desc")
        else -> ""
    }
}

/**
 * Get task current valid progress label text based on task type
 * @receiver Task type (NET_DEPOSIT, TRADE_AMOUNT, etc.)
 * @return label text, returns empty string if type is unknown
 */
fun String?.getTaskValidLabel(): String {
    // A null receiver also reaches the else branch.
    return when (this) {
        "NET_DEPOSIT" -> ResourceStrings.getString("ob_future_task_net_deposit")
        "NET_TRANSFER_IN" -> ResourceStrings.getString("ob_future_task_net_transfer")
        "TRADE_AMOUNT" -> ResourceStrings.getString("ob_future_task_valid_volume")
        "COPY_TRADE_AMOUNT" -> ResourceStrings.getString("ob_future_task_copy_trade_valid_volume")
        else -> ""
    }
}
