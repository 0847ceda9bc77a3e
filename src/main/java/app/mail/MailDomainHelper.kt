/*
 * Builds mail-address completions: the typed part before "@" is joined to each configured suffix,
 * and only candidates that extend the input are returned.
 */
package app.mail

import com.ixlatix.app.utils.AppConfigs

object MailDomainHelper {

    /**
     * ① 根据输入字符串构造邮箱列表：input + "@" + suffix。
     *    如果包含"@"，先去掉@以后的内容，后面再拼接一个"@"
     */
    private fun buildAddresses(input: String): List<String> {
        return getSuffixes().map { suffix ->
            val localPart = if (input.contains("@")) {
                // A trailing "@" is cut alone; otherwise everything from the first "@" is dropped,
                // so "abc@x" gives "abc".
                if (input.endsWith("@")) input.substring(0, input.length - 1)
                else input.substring(0, input.indexOf("@"))
            } else input
            "$localPart@$suffix"
        }
    }

    /**
     * ② 过滤：保留“以 input 开头、且不以 input 结尾”的候选（不区分大小写）
     */
    private fun filterMatching(input: String, mailResults: List<String>?): MutableList<String> {
        return buildList {
            mailResults?.forEach { email ->
                if (!email.endsWith(input, true)) {
                    if (email.startsWith(input, true)) {
                        add(email)
                    }
                }
            }
        }.toMutableList()
    }

    /**
     * 对外 API：用于邮箱补全，对外调用。
     */
    @JvmStatic
    fun findMailCandidates(input: String?): List<String>? {
        if (input == null) return ArrayList()
        val emails = buildAddresses(input)
        return filterMatching(input, emails)
    }


    private fun getSuffixes(): Array<String> {
        val commonConfig = AppConfigs.getCommonConfig()
        val supportMailSuffixList = commonConfig.supportMailSuffixList
        // An empty configured list yields no candidates; only null falls back to the defaults.
        return supportMailSuffixList?.toTypedArray() ?: ResolverQuery.getDefaultSuffixes()
    }
}
