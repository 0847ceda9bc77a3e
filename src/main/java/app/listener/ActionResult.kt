package app.listener

/**
 * Each case passes its payload up as value: items for Success, message for Error.
 */
sealed class ActionResult(private val value: Any?) {
    data class Success(val items:Any?, val action: String?):ActionResult(items)
    data class Error(val message: String?, val code: Int = -1):ActionResult(message)
}
