package app.di2

import app.alrovex.AlroVexApi
import com.ixlatix.app.MyApplication

/**
 * Provides the hot-category API from the app's Retrofit services; ApiProviderModule hands it on.
 */
object AlroVexModule {
    fun provideAlroVexApi(): AlroVexApi =
        MyApplication.getRepositoryManager().obtainRetrofitService(AlroVexApi::class.java)
}
