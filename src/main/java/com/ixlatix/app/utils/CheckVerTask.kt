package com.ixlatix.app.utils

import com.ixlatix.mvvm.VersionUseCase
import com.ixlatix.mvvm.net.response.VersionEntity
import com.ixlatix.utilslib.AppLifecycleTracker
import com.jess.arms.mvp.IView

/** The version check that Flutter starts: the upgrade prompt on the top page, or the version found. */
object CheckVerTask {

    /** Runs the upgrade check with its dialog on the top page, when that page is an IView. */
    fun start() {
        (AppLifecycleTracker.getTopActivity() as? IView)?.let { AppUpgradeChecker().checkUpdate(it) }
    }

    /** The version to offer, or null when none is due. */
    suspend fun checkVer(): VersionEntity? = VersionUseCase().checkVersion()
}
