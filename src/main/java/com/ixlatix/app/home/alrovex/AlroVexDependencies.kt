package com.ixlatix.app.home.alrovex

import app.alrovex.flow.AlroVexZoneQuery
import app.alrovex.flow.AlroVexZoneRefresher

/**
 * AlroVexViewModelFactory looks this up by class through EntryPointLocator.
 */
interface AlroVexDependencies {
    fun getHotCategoriesUseCase(): AlroVexZoneQuery
    fun getSyncHotCategoriesUseCase(): AlroVexZoneRefresher
}
