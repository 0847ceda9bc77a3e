package com.ixlatix.mvp.model.api.paths

/**
 * Unified dialog (popup) related API path constants
 */
object UnifyDialogApiString {
    /** Get popup strategy */
    const val API_OPERATION_POPUP_STRATEGY = "/api/operation/popup/strategy"

    /** Get popup configurations */
    const val API_OPERATION_POPUP_CONFIG = "/api/operation/popup/config"
}
