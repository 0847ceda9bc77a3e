package toast

/** A toast that is showing; hide() takes it away early. */
fun interface ToastHandle {
    fun hide()
}
