package com.ixlatix.app.home.rank

/**
 * Mutable holder for the selected RankInfo, which is null until one is chosen.
 */
class RankSession {
    var rankInfo: RankInfo? = null
}
