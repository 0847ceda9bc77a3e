/*
 * Forwards each level from the contract ping flow to the futures fragment's notice, collecting
 * through launchWhenStarted on the fragment's view lifecycle owner.
 */
package com.ixlatix.app.domainmanager

import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest

/**
 * 合约页域名ping状态收集
 */
object FuturesFragmentPingStateHelper {
    fun collectPingState(f: FuturesFragment){
        f.viewLifecycleOwner.launchWhenStarted {
            DomainPingManager.contractLevelFlow.collectLatest {
                f.showNoticeForStatus(it)
            }
        }
    }
}
