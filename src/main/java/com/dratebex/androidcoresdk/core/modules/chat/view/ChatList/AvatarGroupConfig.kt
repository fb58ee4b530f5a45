/*
 * Describes one avatar for ChatAvatarGroup: an optional image URL and optional text.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

data class AvatarGroupConfig(
    val imageUrl: String? = null,
    val text: String? = null,
    val useInitial: Boolean? = true,
)
