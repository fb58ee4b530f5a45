/*
 * Holds four composable lambdas as fields of a singleton object, so each is built once when the
 * object initializes and the same instance is reused by every caller. Three take a LazyItemScope
 * receiver, so they can only run as content inside a lazy list: two identical centered columns
 * that pass the theme's progress-bar indicator color to P8_2.b, and one chat empty-state view. The
 * fourth has no receiver and shows SYBottomSheetTopBar.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import app.ui.lambda.P8_2
import app.ui.lambda.y5_2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

/**
 * Composable lambdas of the Android chat list view, created once and shared.
 */
internal object ComposableSingletonsChatListViewAndroidOSKt {
    /**
     * Full width with centered arrangement and alignment keeps the content in the middle of the
     * list row, and the color is read from the custom color scheme, so it follows the theme.
     */
    internal val lambda_1: @Composable (LazyItemScope.() -> Unit) = { Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) { P8_2.b(color = y5_2.getCustomColorScheme().component.progressBar.indicator) } }
    /**
     * The image comes from a drawable resource, but the title and subtitle are literal strings.
     */
    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = { SYEmptyStateView(image = R.drawable.empty_state_chat, headTitle = "Send Real-Time Messages", subTitle = "Tap blue + button to chat with individuals and your teams/groups") }
    /**
     * Same content as lambda_1, held as a separate field.
     */
    internal val lambda_3: @Composable (LazyItemScope.() -> Unit) = { Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) { P8_2.b(color = y5_2.getCustomColorScheme().component.progressBar.indicator) } }
    /**
     * Without a LazyItemScope receiver, this one can be called outside a lazy list.
     */
    internal val lambda_4: @Composable (() -> Unit) = { SYBottomSheetTopBar() }
}
