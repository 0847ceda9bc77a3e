/*
 * Builds a HomeModule from metadata, passing id.name as the module's identifier and copying
 * region, default size and both width flags unchanged.
 */
package app.home2

import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleMetaData

internal fun HomeModuleMetaData.toHomeModule(): HomeModule {
    return HomeModule(
        id.name,
        region,
        defaultSize,
        fullWidthWhenSmall,
        isSingleSize = isSingleSize
    )
}
