package com.dratebex.androidcoresdk.core.modules.profile

import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel

/** The module's shared reset-password view model, as the login screen reads it. */
val SYProfileModule.resetPasswordVM: ResetPasswordViewModel get() = getResetPasswordVM()
