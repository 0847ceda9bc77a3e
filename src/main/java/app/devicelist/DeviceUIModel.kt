/*
 * Carries the device list posted to observers together with the init-load flag.
 */
package app.devicelist

import com.ixlatix.app.usercenter.devicemanager.DeviceListUIModel

data class DeviceUIModel(val deviceList: MutableList<DeviceListUIModel>, val isInitLoad: Boolean)
