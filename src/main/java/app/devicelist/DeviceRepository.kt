/*
 * Source of paged login-device records and single-record removal, both delivered as DataResult
 * observables.
 */
package app.devicelist

import com.ixlatix.app.usercenter.devicemanager.DeviceModel
import com.ixlatix.mvvm.repo.DataResult
import io.reactivex.Observable

interface DeviceRepository {
    fun getLoginDevices(page: Int, pageSize: Int): Observable<DataResult<List<DeviceModel>>>

    fun removeLoginDevice(id: Long): Observable<DataResult<Any>>
}
