/*
 * Reads a JSON field as Long or String, returning null when the key is absent or holds JSON null.
 */
package util.ext

import org.json.JSONObject

fun JSONObject.getLongOrNull(name: String): Long? {
    return takeIf { has(name) && !isNull(name) }?.getLong(name)
}

fun JSONObject.getStringOrNull(name: String): String? {
    return takeIf { has(name) && !isNull(name) }?.getString(name)
}
