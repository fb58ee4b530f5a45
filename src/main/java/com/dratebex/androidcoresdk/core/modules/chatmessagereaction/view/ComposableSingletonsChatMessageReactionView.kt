/*
 * Holds two reusable composable lambdas for the reaction view: the text content of a close button
 * and the emoji shown for a like.
 */
package com.dratebex.androidcoresdk.core.modules.chatmessagereaction.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.SYChatMessageReactionModule
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLike
import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * lambda1's RowScope receiver fits a Material 3 button content slot. lambda2 looks the like type
 * up in likeTypes, so a type missing from the map shows the fallback literal.
 */
internal object ComposableSingletonsChatMessageReactionView {
    // content of the close text button
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close",
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }

    // emoji for a like, thumbs up when the type is not known
    val lambda2: @Composable (ChatMessageLike) -> Unit = { chatMessageLike ->
        val likeId = chatMessageLike.likeType
        val likeComponentEmoji: String? = SYChatMessageReactionModule.likeTypes[likeId]
        Text(
            text = likeComponentEmoji ?: "\uD83D\uDC4D"
        )
    }
}
