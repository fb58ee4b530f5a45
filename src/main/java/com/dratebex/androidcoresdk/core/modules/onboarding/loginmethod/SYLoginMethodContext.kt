/*
 * Tells a login method whether it serves sign-in or sign-up.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod

enum class SYLoginMethodContext {
    SignIn,
    SignUp
}
