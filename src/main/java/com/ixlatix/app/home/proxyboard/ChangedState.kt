/*
 * Names whether a value went up, went down or stayed the same.
 */
package com.ixlatix.app.home.proxyboard

enum class ChangedState {
    UP, DOWN, NONE
}
