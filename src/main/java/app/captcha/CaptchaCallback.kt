package app.captcha

/**
 * Callback interface for captcha verification results.
 */
interface CaptchaCallback {

    /**
     * Called when verification succeeds.
     * @param token The captcha verification token.
     */
    fun onSuccess(token: String?)

    /**
     * Called when verification fails or is unavailable.
     */
    fun onFallback()
}
