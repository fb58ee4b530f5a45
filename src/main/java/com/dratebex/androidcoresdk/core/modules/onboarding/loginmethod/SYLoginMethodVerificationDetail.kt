/*
 * Holds what verification returned; only the user identifier is required, and the other fields
 * default to false or null.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod

data class SYLoginMethodVerificationDetail(
    val userIdentifier: String,
    val shouldHidePasswordScreen: Boolean = false,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val signupConfirmToken: String? = null,
    val loggedIn: Boolean? = null
)
