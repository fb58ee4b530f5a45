package com.dratebex.androidcoresdk.core.architecture

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

/**
 * Holds the observable state of the top bar shown within a bottom sheet.
 */
class SYBottomSheetTopBarConfiguration {

    // MARK: - Properties
    var showCloseButton = mutableStateOf(false)

    var showBackButton = mutableStateOf(false)

    /**
     * A plain property, unlike the state fields, so changing it does not trigger recomposition.
     */
    var backButtonAction: (() -> Unit)? = null

    var title = mutableStateOf("drateBex")

    var customBarButtons: MutableState<BottomSheetTopBarActions?> = mutableStateOf(null)

    /**
     * Reads navController once, at construction; later changes to
     * NavigationService.shared.navController are not picked up unless this is reassigned.
     */
    var navigation = mutableStateOf(NavigationService.shared.navController)

    companion object {
        val shared = SYBottomSheetTopBarConfiguration()
    }
}
