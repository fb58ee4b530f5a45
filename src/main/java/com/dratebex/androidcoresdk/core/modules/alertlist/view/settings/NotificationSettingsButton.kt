/*
 * Shows a settings icon button that, when tapped, opens the alert settings screen through the
 * navigation controller it is given.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun NotificationSettingsButton(navController: NavHostController) {
    // Each tap navigates to the "alerts/settings" route, so that string must match a destination
    // registered in the host's navigation graph.
    IconButton(
        onClick = {
            navController.navigate("alerts/settings")
        }
    ) {
        // The drawable's colours are replaced by the theme's action icon tint, and the content
        // description gives screen readers a label.
        Image(
            painter = painterResource(id = R.drawable.setting),
            contentDescription = "alert-setting",
            modifier = Modifier
                .size(22.dp), // Adjust size as needed
            colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.action)
        )
    }
}
