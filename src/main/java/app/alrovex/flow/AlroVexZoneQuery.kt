package app.alrovex.flow

import com.ixlatix.app.home.alrovex.api.AlroVexZoneDto
import com.ixlatix.app.home.alrovex.data.AlroVexZoneRepo
import kotlinx.coroutines.flow.StateFlow

/**
 * Hot category zone query; delegates to the repository.
 */
class AlroVexZoneQuery(private val repo: AlroVexZoneRepo) {

    /**
     * Returns the repository's StateFlow unchanged; no caching or mapping happens here.
     */
    fun observeZones(): StateFlow<List<AlroVexZoneDto>> {
        return repo.zones
    }
}
