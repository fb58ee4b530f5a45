/*
 * Sets the profile cover area back to visible when a Compose disposable effect returning this
 * result leaves composition.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.runtime.DisposableEffectResult
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel

class CoverAreaDisposable(private val vm: ProfileViewModel): DisposableEffectResult {
    override fun dispose() {
        vm.showCoverArea = true
    }
}
