/*
 * Two page name mappers, used for page and window names, that both return the path unchanged.
 */
package app.apm2

import app.monitor.PageNameMapper

object PathMappers {
    val primaryPathMapper = object : PageNameMapper {
        override fun map(pagePath: String): String {
            return pagePath
        }
    }

    val secondaryPathMapper = object : PageNameMapper {
        override fun map(pagePath: String): String {
            return pagePath
        }
    }
}
