/*
 * Turns observed zone data into a flow of BubbleSector items and starts refreshes on request. Each
 * AlroVexZoneDto from observeZones becomes a BubbleSector with the same name and id, and its
 * percentage change is converted to a fraction. syncData runs refresh inside the scope helper of
 * SilentErrorViewModel.
 */
package com.ixlatix.app.home.alrovex

import app.alrovex.flow.AlroVexZoneQuery
import app.alrovex.flow.AlroVexZoneRefresher
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.home.alrovex.api.AlroVexZoneDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AlroVexViewModel(
    getHotCategoriesUseCase: AlroVexZoneQuery,
    private val syncUseCase: AlroVexZoneRefresher
) : SilentErrorViewModel() {

    /**
     * Each emitted list maps to a list of the same size and order, so a marketCapChange of "2.5"
     * gives a changeRate of 0.025 and "abc" gives 0.0.
     */
    val categories: Flow<List<BubbleSector>> = getHotCategoriesUseCase.observeZones().map { list ->
        list.map { info: AlroVexZoneDto ->
            BubbleSector(
                name = info.categoryName,
                changeRate = info.changeRate(),
                categoryId = info.categoryId
            )
        }
    }

    /**
     * Returns nothing; any result or error of refresh stays inside scope.
     */
    fun syncData() {
        scope {
            syncUseCase.refresh()
        }
    }
}
