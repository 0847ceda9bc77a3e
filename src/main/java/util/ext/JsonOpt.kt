package util.ext

import org.json.JSONObject

/** The string under [name], null when the key is missing or JSON null. */
fun optString(json: JSONObject, name: String): String? = json.getStringOrNull(name)

/** The number under [name], null when the key is missing or JSON null. */
fun optLong(json: JSONObject, name: String): Long? = json.getLongOrNull(name)
