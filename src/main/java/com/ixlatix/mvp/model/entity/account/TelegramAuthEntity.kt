package com.ixlatix.mvp.model.entity.account

import java.io.Serializable

/** What a Telegram login hands back to the app, to be sent on for the binding. */
class TelegramAuthEntity : Serializable {
    var userId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var username: String? = null
    var photoUrl: String? = null
    var authDate: String? = null
    var hash: String? = null

    fun toMap(): Map<String, String?> = mapOf(
        "userId" to userId, "firstName" to firstName, "lastName" to lastName, "username" to username,
        "photoUrl" to photoUrl, "authDate" to authDate, "hash" to hash,
    )
}
