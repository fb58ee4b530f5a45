/*
 * Holds one shared, observable top app bar configuration. Title, alignment and back-button flags
 * are Compose state, and custom buttons are held the same way. The composable title suffix, back
 * handler and drawer state are plain nullable fields.
 */
package com.dratebex.androidcoresdk.core.architecture

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

class SYTopAppBarConfiguration {
    var title: MutableState<String> = mutableStateOf("drateBex")
    var titleSuffix: (@Composable () -> Unit)? = null
    var centerAligned: MutableState<Boolean> = mutableStateOf(false)
    var showBackButton: MutableState<Boolean> = mutableStateOf(false)
    var disableBackButton: MutableState<Boolean> = mutableStateOf(false)

    /**
     * defines navigation action when back button is hit
     */
    var backButtonAction: (() -> Unit)? = null

    var customBarButtons: MutableState<TopAppBarActions?> = mutableStateOf(null)


    var drawerState: DrawerState? = null

    /**
     * Mutable navigation for overriding navigation
     */
    var navigation = mutableStateOf(NavigationService.shared.navController)

    companion object {
        val shared = SYTopAppBarConfiguration()
    }
}
