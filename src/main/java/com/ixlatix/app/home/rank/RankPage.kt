package com.ixlatix.app.home.rank

/**
 * Two page kinds that key the rank sessions and view models.
 */
enum class RankPage {
    HOME,
    RANK
}
