package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Chat screen and chat list colors.
 */
data class SYChatColors(
    val viewBackground: Color,
    val sectionMessageText: Color,
    val senderNameText: Color,
    val systemMessageText: Color,
    val inputBackground: Color,
    val inputText: Color,
    val inputIconToolIcon: Color,
    val typingIndicator: Color,
    val fileUploadBorder: Color,
    val fileUploadText: Color,
    val outgoingBackground: Color,
    val outgoingText: Color,
    val outgoingTimestamp: Color,
    val outgoingLink: Color,
    val incomingBackground: Color,
    val incomingText: Color,
    val incomingTimestamp: Color,
    val incomingLink: Color,
    val metadataBackground: Color,
    val uploadBubbleTimestampBackground: Color,
    val uploadBubbleTimestampText: Color,
    val reactionBorder: Color,
    val reactionNumber: Color,
    val listItemBackground: Color,
    val listItemUnreadBackground: Color,
    val listItemBorder: Color,
    val listItemTitle: Color,
    val listItemUnreadTitle: Color,
    val listItemPreview: Color,
    val listItemUnreadPreview: Color,
    val listItemTimestamp: Color,
    val listItemUnreadTimestamp: Color,
)
