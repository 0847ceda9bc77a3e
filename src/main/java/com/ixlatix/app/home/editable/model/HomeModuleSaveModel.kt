/*
 * Persisted pair of module id and size, both stored as strings.
 */
package com.ixlatix.app.home.editable.model

import androidx.annotation.Keep

@Keep
data class HomeModuleSaveModel(val id: String, val size: String)
