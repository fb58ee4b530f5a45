/*
 * Holds one composable lambda that draws the message input's placeholder text, using the shared
 * input-placeholder text style and the theme's placeholder text colour.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

object ComposableSingletonsEditMessageViewKt {

	// Placeholder text shown in the message input field
	internal val lambda_1: @Composable () -> Unit = {
		Text(
			"Write a message...",
			style = SYTextStyle.syTextStyleInputPlaceholder(),
			color = MaterialTheme.customColorScheme.text.placeholder
		)
	}
}
