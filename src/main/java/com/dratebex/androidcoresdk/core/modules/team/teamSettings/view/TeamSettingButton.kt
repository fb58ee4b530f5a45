/*
 * Renders a tinted settings icon inside an IconButton. Tapping it navigates the supplied
 * NavController to a route built from the team id, so teamId "42" gives "team/42/settings".
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

/**
 * Used as the IconButton content. The tint is read from the custom color scheme's action icon
 * color each time it draws, so the icon follows the current theme.
 */
internal val teamSettingButtonIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.setting),
        contentDescription = "team-setting",
        modifier = Modifier.size(22.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.getCustomColorScheme().icon.action)
    )
}

@Composable
fun TeamSettingButton(
    teamId: String,
    navController: NavController
) {
    Column {
        IconButton(
            onClick = {
                navController.navigate("team/$teamId/settings")
            },
            content = teamSettingButtonIcon
        )
    }
}
