/*
 * Always reports the build type as the fixed text "RELEASE".
 */
package com.ixlatix.app.utils

/**
 * 构建类型提供类
 */
object BuildTypeProvider {

    /**
     * 获取构建类型
     */
    fun getBuildType(): String {
        return "RELEASE"
    }
}
