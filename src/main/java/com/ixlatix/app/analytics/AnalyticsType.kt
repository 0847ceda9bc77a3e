/*
 * Declares two analytics type constants, ALIYUN and FIREBASE.
 */
package com.ixlatix.app.analytics

enum class AnalyticsType {
    ALIYUN, FIREBASE
}
