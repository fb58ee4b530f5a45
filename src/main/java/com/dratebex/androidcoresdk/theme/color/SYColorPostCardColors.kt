/*
 * Bundles the Compose colors for a post card's text, icons, divider and scheduled-post actions
 * into one value.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * As a data class it compares by value, and copy() can override single colors.
 */
data class SYColorPostCardColors(
    val teamName: Color,
    val viewedByText: Color,
    val author: Color,
    val timestamp: Color,
    val message: Color,
    val likeText: Color,
    val likedText: Color,
    val commentText: Color,
    val optionsIcon: Color,
    val likeIcon: Color,
    val likedIcon: Color,
    val commentIcon: Color,
    val multipostExpandIcon: Color,
    val divider: Color,
    val scheduledPostEdit: Color,
    val scheduledPostDelete: Color,
    val statsCount: Color
)
