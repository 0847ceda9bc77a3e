package app.listener

/**
 * Each case passes its payload up as value: items for Success, message for Error.
 */
sealed class Result2(private val value: Any?) {
    data class Success(val items:Any?, val action: String?):Result2(items)
    data class Error(val message: String?, val code: Int = -1):Result2(message)
}
