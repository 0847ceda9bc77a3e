/*
 * Fetches the user's bind info from the shared UserRepository on an IO coroutine. It emits the
 * result into one shared flow, or the exception message into another. clear pushes null into both.
 */
package com.ixlatix.mvvm.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.ixlatix.mvp.model.entity.account.UserBindEntity
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class UserBindInfoUseCase {
    private val userRepositoryLazy = lazy<UserRepository>(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRepository()
    }
    private val userRepository: UserRepository
        get() = userRepositoryLazy.value

    private fun createRepository() = UserRepository.instance

    /**
     * Neither flow has replay or a buffer, so values emitted while nothing collects are lost.
     */
    private val bindInfoFlow: MutableSharedFlow<UserBindEntity?> = MutableSharedFlow()
    private val messageFlow: MutableSharedFlow<String?> = MutableSharedFlow()

    fun getMessageFlow() = messageFlow
    fun getBindInfoFlow() = bindInfoFlow
    /**
     * Each call wraps the flow in a new LiveData.
     */
    fun getBindInfoLiveData(): LiveData<UserBindEntity?> = bindInfoFlow.asLiveData()

    fun fetchUserBindInfo() {
        // Each call launches its own coroutine, so results of overlapping calls may arrive in any
        // order.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                bindInfoFlow.emit(userRepository.getUserBindInfo())
            } catch (e: Exception) {
                e.printStackTrace()
                messageFlow.emit(e.message)
            }
        }
    }

    fun clear() {
        CoroutineScope(Dispatchers.IO).launch {
            bindInfoFlow.emit(null)
            messageFlow.emit(null)
        }
    }
}
