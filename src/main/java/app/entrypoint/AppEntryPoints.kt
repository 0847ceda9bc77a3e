package app.entrypoint

import app.alrovex.flow.AlroVexZoneQuery
import app.alrovex.flow.AlroVexZoneRefresher
import app.di2.ApiProviderModule
import com.ixlatix.app.home.HomeViewModel
import com.ixlatix.app.home.alrovex.AlroVexDependencies
import com.ixlatix.app.home.alrovex.data.AlroVexZoneRepo
import dagger.hilt.internal.GeneratedComponent

/**
 * The application's entry points, which MyApplication hands to EntryPointLocator. One zone
 * repository backs the query and both refreshers, so a refresh reaches every observer.
 */
class AppEntryPoints : AlroVexDependencies, HomeViewModel.EntryPoint, GeneratedComponent {

    private val zoneRepo by lazy { AlroVexZoneRepo(ApiProviderModule.provideApi()) }

    override fun getHotCategoriesUseCase(): AlroVexZoneQuery = AlroVexZoneQuery(zoneRepo)

    override fun getSyncHotCategoriesUseCase(): AlroVexZoneRefresher = AlroVexZoneRefresher(zoneRepo)

    override fun getCardState(): AlroVexZoneRefresher = AlroVexZoneRefresher(zoneRepo)
}
