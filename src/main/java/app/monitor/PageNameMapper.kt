/*
 * Turns a page path into the name used by monitors.
 */
package app.monitor

interface PageNameMapper {
    fun map(pagePath: String): String
}
