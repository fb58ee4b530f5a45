/*
 * Defines a composable lambda that draws the chat-comment outline drawable at 23 dp, fitted to its
 * box and tinted with the theme's action icon colour.
 */
package com.dratebex.androidcoresdk.core.modules.viewedPost.view

import androidx.compose.foundation.Image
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

internal val chatCommentOutlineIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.chat_comment_outline_icon),
        contentDescription = "chat-comment-outline",
        modifier = Modifier.size(23.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.action)
    )
}
