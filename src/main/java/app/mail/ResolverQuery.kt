package app.mail

/**
 * The built-in mail suffixes that MailDomainHelper offers when the common config gives none.
 */
object ResolverQuery {
    fun getDefaultSuffixes(): Array<String> =
        arrayOf("gmail.com", "outlook.com", "hotmail.com", "yahoo.com", "icloud.com")
}
