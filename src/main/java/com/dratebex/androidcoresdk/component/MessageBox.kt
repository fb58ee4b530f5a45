/*
 * Shows one text message centered on a full-screen fill, using the theme's background and
 * onBackground colors so the text contrasts with the fill. When no argument is given, the message
 * is the localized loading label, which lets callers use it as a loading screen.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle

@Composable
fun MessageBox(message: String = stringResource(R.string.common_loading_label)) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {

        Text(
            message,
            color = MaterialTheme.colorScheme.onBackground,
            style = SYTextStyle.syTextStyleBodyText()
        )
    }

}
