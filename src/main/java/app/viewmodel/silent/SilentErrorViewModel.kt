/*
 * Base ViewModel whose handleError does nothing, so reported exceptions are dropped.
 */
package app.viewmodel.silent

import com.ixlatix.component.base.viewmodel.BaseCoroutineViewModel

/**
 * 忽略所有异常的 ViewModel 基类。
 */
open class SilentErrorViewModel : BaseCoroutineViewModel() {


    override fun handleError(e: Exception) = Unit

}
