/*
 * Draws a tappable camera icon in a 34dp box, tinted with the theme's action icon color. Clicks
 * call the caller's handler through clickableWithoutRipple, which is applied after the size, so
 * the tap area matches the 34dp box.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun CameraIcon(
    modifier: Modifier,
    clickHandler: () -> Unit
) {

    Box(modifier = modifier
        .size(34.dp)
        .clickableWithoutRipple { clickHandler() }
    ) {
        // 7dp of padding on each side leaves 20dp for drawing inside the 34dp box. The
        // contentDescription is null, so accessibility services get no label for the icon.
        Image(
            painterResource(R.drawable.camera_filled),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.action),
            modifier = Modifier.padding(7.dp)
        )
    }
}
