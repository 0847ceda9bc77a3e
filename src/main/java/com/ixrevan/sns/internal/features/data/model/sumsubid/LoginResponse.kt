/*
 * Reply of login and loginRefresh, with a nullable isLoggedIn flag.
 */
package com.ixrevan.sns.internal.features.data.model.sumsubid

data class LoginResponse(val isLoggedIn: Boolean?)
