/*
 * Implements DeviceRepository by calling UserService and wrapping each reply through
 * ApiRxUtils.unwrapWithParams into a DataResult. The service is obtained lazily from the app
 * component's repository manager on first use, so nothing is created until a request is made.
 */
package app.devicelist

import app.context.AppContext
import com.ixlatix.app.usercenter.devicemanager.DeviceModel
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.repo.DataResult
import io.reactivex.Observable

class DeviceRepositoryImpl : DeviceRepository {

    /**
     * Created on first access through createService and then reused for every later call.
     */
    private val serviceLazy: Lazy<UserService> = lazy { createService() }
    private val service: UserService
        get() = serviceLazy.value

    override fun getLoginDevices(page: Int, pageSize: Int): Observable<DataResult<List<DeviceModel>>> {
        val params: MutableMap<String, Any> = HashMap()
        params["needJumpLogin"] = true
        // Each item that reaches this map becomes a success with a null message, carrying
        // response.result as data.
        return ApiRxUtils.unwrapWithParams(service.getUserLoginDeviceRecords(page, pageSize), params)
            .map { response ->
                val result =
                    DataResult<List<DeviceModel>>(response.result, null, true)
                result
            }
    }

    override fun removeLoginDevice(id: Long): Observable<DataResult<Any>> {
        val params: MutableMap<String, Any> = HashMap()
        params["needJumpLogin"] = true
        return ApiRxUtils.unwrapWithParams(service.removeUserLoginDeviceRecord(id), params)
            .map { response ->
                val result =
                    DataResult<Any>(null, null, "true" == response)
                result
            }
    }

    companion object {
        private fun createService(): UserService {
            return AppContext.getInstance().appComponent	// 获取AppComponent
                .repositoryManager()
                .obtainService(UserService::class.java)     // 获取接口Service实例
        }
    }
}
