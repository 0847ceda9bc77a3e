/*
 * Exposes the home feature use case's feature list and sync state to the UI, and forwards polling,
 * reload and usage-recording requests to it inside scope blocks. The use case's tick listener
 * triggers a forced re-sync.
 */
package com.ixlatix.app.home.morefucntion

import androidx.lifecycle.viewModelScope
import com.ixlatix.app.home.HomeFeatureUseCase
import com.ixlatix.mvvm.repo.HomeRepository
import app.viewmodel.silent.SilentErrorViewModel

class HomeFeatureViewModel: SilentErrorViewModel() {

    // 提供给 UI 层使用的状态
    private val useCase: HomeFeatureUseCase by lazy { createUseCase() }
    /**
     * Reading useCase here forces the lazy delegate during construction, so the use case is built
     * together with the view model.
     */
    val featureListFlow = useCase.features
    val flagFlow = useCase.syncState

    private fun createUseCase(): HomeFeatureUseCase {
        val hfuc =  HomeFeatureUseCase(
            HomeRepository.getInstance(),
            viewModelScope
        )
        hfuc.listener = (object : HomeFeatureUseCase.FeatureListener{
            override fun onTick() {
                // Every onTick callback starts its own syncHomeFeatureEntrance(true) call, and repeated
                // callbacks are not merged.
                scope {
                    hfuc.syncHomeFeatureEntrance(true)
                }
            }
        })
        return hfuc
    }

    fun startHomeConfigPolling() {
        scope {
            useCase.startHomeConfigPolling()
        }
    }

    /**
     * 重新加载功能列表
     */
    fun reloadFeatures() {
        scope { useCase.syncHomeFeatureEntrance(true) }
    }


    fun addMaskCount(featureId: String, featureName: String) {
        scope {
            useCase.recordFeatureUsage(featureId, featureName)
        }
    }
}
