/*
 * Draws the pro icon as a 32dp image that calls onTap when clicked, without a ripple, with "PRO"
 * as its accessibility description.
 */
package com.dratebex.dratebex.modules.proplan.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * The PRO badge at the leading end of the home feed toolbar.
 */
@Composable
fun HomeFeedToolbarProIndicator(onTap: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.pro_icon),
        contentDescription = "PRO",
        modifier = Modifier.size(32.dp).clickableWithoutRipple { onTap() }
    )
}
