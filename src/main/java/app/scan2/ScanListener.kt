package app.scan2

/** Hears the camera scanner: the text of the first code read, or why reading failed. */
interface ScanListener {
    fun onScanResult(content: String)

    fun onScanError(e: Exception)
}
