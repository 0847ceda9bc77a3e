package com.ixlatix.app.home.rank

import java.util.concurrent.ConcurrentHashMap

/**
 * Lazily creates one RankSession per RankPage and returns that same instance on every later
 * request.
 */
object RankSessionRegistry {
    private val sessions = ConcurrentHashMap<RankPage, RankSession>()

    fun getSession(page: RankPage): RankSession {
        return sessions.getOrPut(page) { RankSession() }
    }
}
