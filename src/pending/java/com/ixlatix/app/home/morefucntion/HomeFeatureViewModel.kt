package com.ixlatix.app.home.morefucntion

import androidx.lifecycle.viewModelScope
import com.ixlatix.app.home.HomeFeatureUseCase
import com.ixlatix.mvvm.repo.HomeRepository
import app.viewmodel.silent.SilentErrorViewModel

class HomeFeatureViewModel: SilentErrorViewModel() {

    // 提供给 UI 层使用的状态
    private val useCase: HomeFeatureUseCase by lazy { createUseCase() }
    /**
     * Reading useCase here forces the lazy initializer during construction, so the use case and
     * its listener are created along with the ViewModel.
     */
    val featureListFlow = useCase.featureListFlow
    val flagFlow = useCase.flagFlow

    private fun createUseCase(): HomeFeatureUseCase {
        val hfuc =  HomeFeatureUseCase(
            HomeRepository.getInstance(),
            viewModelScope
        )
        hfuc.setFeatureListener(object : HomeFeatureUseCase.FeatureListener{
            override fun onSync() {
                // Every onSync callback starts its own syncFeatures(true) call, and repeated
                // callbacks are not merged.
                launch {
                    hfuc.syncFeatures(true)
                }
            }
        })
        return hfuc
    }

    fun startHomeConfigPolling() {
        launch {
            useCase.startPolling()
        }
    }

    /**
     * 重新加载功能列表
     */
    fun reloadFeatures() {
        useCase.refresh()
    }


    fun addMaskCount(featureId: String, featureName: String) {
        launch {
            useCase.addMaskCount(featureId, featureName)
        }
    }
}
