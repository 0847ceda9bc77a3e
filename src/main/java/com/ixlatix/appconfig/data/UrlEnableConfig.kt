/*
 * Adds a nullable URL, assigned after construction, to the enable flag handed to EnableConfig.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
class UrlEnableConfig(enable: Boolean) : EnableConfig(enable) {
    @JvmField
    var url: String? = null
}
