package app.devicelist

import com.ixlatix.app.usercenter.devicemanager.DeviceModel
import com.ixlatix.mvvm.repo.Result2
import io.reactivex.Observable

interface DeviceRepository {
    /**
     * DeviceListViewModel starts page at 1 and requests 20 items per page.
     */
    fun getLoginDevices(page: Int, pageSize: Int): Observable<Result2<List<DeviceModel>>>

    fun removeLoginDevice(id: Long): Observable<Result2<Any>>
}
