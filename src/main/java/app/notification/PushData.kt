/*
 * Carries one push message's fields; displayTitle is left out of equals and copy.
 */
package app.notification

data class PushData(
    val pushTitle: String?,
    val pushUrl: String?,
    val pushId: String?,
    val extendsInfo: String?
) {
    var displayTitle: String? = null
}
