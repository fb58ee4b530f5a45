/*
 * Holds three shared composable lambdas for the chat list, each created once with the object and
 * reused by reference. One calls Z_2.j with no arguments. One passes the chats label to l1_2.b as
 * a centered, full-width headline. One shows the new-chat label through SYLabel.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import M5.Q0_2
import M5.l1_2

import W1.x

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.theme.SYTextStyle

import K0.Z_2

/**
 * Composable lambdas of the chat list view, created once and shared.
 */
internal object ComposableSingletonsChatListViewKt {
    internal val lambda_1: @Composable (() -> Unit) = { Z_2.j() }
    /**
     * This lambda needs a Q0_2 receiver, so it only runs inside that scope, and the 20 dp bottom
     * padding adds space below the headline.
     */
    internal val lambda_2: @Composable (Q0_2.() -> Unit) = { l1_2.b(x(R.string.chat_chats_label), Modifier.padding(bottom = 20.dp).fillMaxWidth(), textAlign = TextAlign.Center, style = SYTextStyle.syTextStyleBodyHeadline()) }
    internal val lambda_3: @Composable (() -> Unit) = { SYLabel(text = x(R.string.chat_new_chat)) }
}
