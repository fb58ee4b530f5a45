/*
 * Keeps small composables in reassignable vars: an empty placeholder, a settings image and an
 * options icon. Because they are vars, code that can reach a slot may swap in another composable
 * at runtime. The two private slots can be reached only from this file.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * Draws nothing, so it can fill a composable slot where no content is wanted.
 */
internal var emptyContent: @Composable () -> Unit = {
}

/**
 * The tint comes from the theme's custom color scheme, so the icon follows the current action icon
 * colour.
 */
private var profileSettingsIcon: @Composable () -> Unit = {
    Image(
        modifier = Modifier.size(22.dp),
        painter = painterResource(R.drawable.setting),
        contentDescription = "profile-setting",
        colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.action),
    )
}

private var optionsIcon: @Composable () -> Unit = {
    // Vertical dots turned on their side
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "options",
        modifier = Modifier.rotate(90f),
    )
}
