/*
 * Stores one composable lambda that draws the bottom sheet top bar with its default arguments.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

object `ComposableSingletons$ResetPasswordViewModelKt` {
    internal val bottomSheetTopBar: @Composable () -> Unit = {

        SYBottomSheetTopBar()
    }
}
