/*
 * Provides the top app bar's action slot for notification settings by rendering
 * NotificationSettingsButton with the held navigation controller.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsButton
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsViewModel
import androidx.navigation.NavHostController

class NotificationSettingTopBarActions(
    val vm: NotificationSettingsViewModel,
    val navController: NavHostController
) : TopAppBarActions {
    @Composable
    override fun Actions() {
        // Each composition passes the same controller given at construction.
        NotificationSettingsButton(navController)
    }
}
