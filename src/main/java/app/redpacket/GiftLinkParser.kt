/*
 * Pulls a gift id out of a link. parseGiftId rejects null or empty input, parses the Uri and hands
 * it with its path to extractGiftId, which picks the id by path prefix or host.
 */
package app.redpacket

import android.net.Uri

object GiftLinkParser {

    @JvmStatic
    fun parseGiftId(url: String?): String? {
        if (url.isNullOrEmpty()) return null

        val uri = Uri.parse(url)
        val path = uri.path ?: return null

        return extractGiftId(uri, path)
    }

    @JvmStatic
    fun extractGiftId(uri: Uri, path: String): String? {
        if (!uri.isHierarchical) return null

        // The branches are checked in order and the first match wins; for example,
        // /activity/gift/77 yields its last segment, 77.
        return when {
            path.startsWith("/redPacket/index") ->
                uri.getQueryParameter("id")
            path.startsWith("/activity/gift/") ->
                uri.lastPathSegment
            path.startsWith("gift") || uri.host.equals("gift", true) ->
                uri.getQueryParameter("id")?.takeIf { it.isNotBlank() }
            else -> null
        }
    }
}
