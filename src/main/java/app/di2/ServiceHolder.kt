package app.di2

import com.ixlatix.app.MyApplication
import app.alrovex.AlroVexApi

/**
 * Provides the API service from the application component.
 */
object ServiceHolder {

    /**
     * Looks up the service from the component on every read; nothing is cached.
     */
    val userService: AlroVexApi
        get() = MyApplication.getRepositoryManager().obtainRetrofitService(AlroVexApi::class.java)
}
