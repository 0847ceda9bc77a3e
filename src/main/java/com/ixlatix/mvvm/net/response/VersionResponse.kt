/*
 * Holds release and beta version lists; a beta request falls back to the release list when beta is
 * empty.
 */
package com.ixlatix.mvvm.net.response

data class VersionResponse(
    private val release: List<VersionEntity>,
    private val beta: List<VersionEntity>
) {

    fun getVersionList(isBeta: Boolean): List<VersionEntity> {
        return if (isBeta) {
            if (this.beta.isNotEmpty()) this.beta else release
        } else {
            release
        }
    }
}
