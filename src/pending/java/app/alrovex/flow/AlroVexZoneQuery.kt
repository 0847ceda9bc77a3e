package app.alrovex.flow

import com.ixlatix.app.home.alrovex.api.AlroVexZoneDto
import com.ixlatix.app.home.alrovex.data.AlroVexZoneRepo
import kotlinx.coroutines.flow.j1_2

/**
 * Hot category zone query; delegates to the repository.
 */
class AlroVexZoneQuery(private val repo: AlroVexZoneRepo) {

    /**
     * Returns the repository's j1_2 unchanged; no caching or mapping happens here.
     */
    fun observeZones(): j1_2<List<AlroVexZoneDto>> {
        return repo.getZones()
    }
}
