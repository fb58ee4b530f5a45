package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import material.IconButton
import navigation.NavController

@Composable
fun TeamSettingButton(
    teamId: String,
    navController: NavController
) {
    Column {
        // The route must match the settings destination registered with this NavController.
        IconButton(
            onClick = {
                navController.navigate("team/$teamId/settings")
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.Settings,
                    contentDescription = null
                )
            }
        )
    }
}
