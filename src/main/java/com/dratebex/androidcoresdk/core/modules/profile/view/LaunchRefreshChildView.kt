/*
 * Runs the view model's child-view refresh as a coroutine in viewModelScope, so the caller returns
 * without waiting.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import kotlinx.coroutines.launch

fun launchRefreshChildView(model: ProfileViewModel) {
    model.viewModelScope.launch {
        model.refreshChildView()
    }
}
