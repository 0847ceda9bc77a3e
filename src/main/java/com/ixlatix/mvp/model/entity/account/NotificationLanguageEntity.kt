package com.ixlatix.mvp.model.entity.account

import com.ixlatix.app.usercenter.preference.LanguageBean
import java.io.Serializable

/** The language notifications are sent in, and the languages there are to choose from. */
class NotificationLanguageEntity : Serializable {
    var currLanguage: String? = null
    var currLanguageName: String? = null
    var languageConfig: List<LanguageBean>? = null
    var languageConfigMap: Map<String, String>? = null
}
