/*
 * Holds three shared composable lambdas for the chat screen: one delegates to Z_2.j(), and two
 * show localized labels through SYLabel.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import K0.Z_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel

object ComposableSingletonsChatViewKt {
    internal val lambda_1: @Composable () -> Unit = {
        Z_2.j()
    }

    /**
     * The label text comes from string resources, so it follows the device locale.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val text = stringResource(R.string.chat_loadmore_older)
        SYLabel(text)
    }

    internal val lambda_3: @Composable () -> Unit = {
        val text = stringResource(R.string.chat_send_button)
        SYLabel(text)
    }
}
