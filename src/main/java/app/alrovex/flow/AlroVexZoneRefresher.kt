package app.alrovex.flow

import com.ixlatix.app.home.alrovex.data.AlroVexZoneRepo

/**
 * Hot category refresh entry.
 * Entry only delegates to Repo and does not contain business logic.
 */
class AlroVexZoneRefresher(private val repo: AlroVexZoneRepo) {

    /**
     * Suspends until the repository sync finishes; any exception reaches the caller.
     */
    suspend fun refresh() {
        repo.syncHotCategories()
    }
}
