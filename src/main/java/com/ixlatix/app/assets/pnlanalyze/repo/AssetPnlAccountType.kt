/*
 * Pairs each account type with a string value, here the same as its constant name.
 */
package com.ixlatix.app.assets.pnlanalyze.repo

enum class AssetPnlAccountType(val apiValue: String) {
    SPOT("SPOT"),
    TOTAL("TOTAL")
}
