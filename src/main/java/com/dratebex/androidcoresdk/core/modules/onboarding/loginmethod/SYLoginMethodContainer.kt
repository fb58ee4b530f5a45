/*
 * Callback interface through which a login method reports verification success or failure.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod

interface SYLoginMethodContainer {
    fun onVerified(method: SYLoginMethodProvider, detail: SYLoginMethodVerificationDetail)
    fun onFailToVerify(method: SYLoginMethodProvider, error: Error)
}
