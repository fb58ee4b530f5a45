/*
 * Builds the notification settings screen as a full-screen scrolling list on the app background.
 * The user opt-out section sits above the team section, and both share one view model.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun NotificationSettingsView(vm: NotificationSettingsViewModel) {
    // Load the opt-out settings once, then notify the view model that the screen is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition, not on recomposition,
        // and onAppear is called only after the load call returns.
        vm.loadOptoutSettings()
        vm.onAppear()
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.customColorScheme.appBackground,
                shape = RectangleShape
            )
    ) {
        // Each section gets the same view model instance, so any state it holds is shared by both.
        item {
            UserOptOutSettingsView(vm)
        }

        item { TeamNotificationSettingsView(vm) }
    }
}
