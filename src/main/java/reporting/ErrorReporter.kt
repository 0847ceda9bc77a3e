package reporting

import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.exception.ApiException
import logger.Logs

/**
 * Reports an answer that the server refused: its code, message and data go to the error log,
 * tagged by whether Flutter made the request.
 */
object ErrorReporter {

    @JvmStatic
    fun report(response: ApiResponse<*>?, exception: ApiException, fromFlutter: Boolean) {
        Logs.tag(if (fromFlutter) "FLUTTER_API_ERROR" else "API_ERROR")
            .error("code=${exception.errorCode} msg=${exception.errorMsg} data=${response?.data}")
    }
}
