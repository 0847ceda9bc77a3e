/*
 * Reply of checkCode; status is kept as a plain string, not the enum.
 */
package com.ixrevan.sns.internal.features.data.model.sumsubid

data class SNSSumsubIdCheckCodeResponse(val status: String?, val token: String?) {

    enum class Status(val status: String) {
        VERIFIED("verified")
    }
}
