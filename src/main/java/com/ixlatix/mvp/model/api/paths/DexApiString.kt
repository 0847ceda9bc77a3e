/*
 * Constants for requests, with parameter names kept in Params and request paths kept in ApiPath.
 */
package com.ixlatix.mvp.model.api.paths

object DexApiString {

    object Params {
        const val SEARCH_KW = "kw"

        const val SOURCE = "source"
    }

    object ApiPath {
        const val SEARCH = "/search/keyword"

        const val AUTHORIZE_TGBOT= "/account/tg/tgLoginCheck"
    }
}
