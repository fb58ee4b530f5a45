/*
 * Groups the colors a post card draws with into one immutable Compose value, with separate entries
 * for liked and unliked states, approve and reject actions, and media overlays.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * As a data class it has copy, so a variant theme can override a few colors and keep the rest.
 */
data class SYPostCardColors(
    val multipostGroupBackground: Color,
    val teamName: Color,
    val viewedByText: Color,
    val author: Color,
    val timestamp: Color,
    val message: Color,
    val likeText: Color,
    val likedText: Color,
    val commentText: Color,
    val fileText: Color,
    val optionsIcon: Color,
    val likeIcon: Color,
    val likedIcon: Color,
    val commentIcon: Color,
    val fileOptionsIcon: Color,
    val multipostExpandIcon: Color,
    val cardBackground: Color,
    val fileSurface: Color,
    val approvalBackground: Color,
    val approveIcon: Color,
    val rejectIcon: Color,
    val approvalText: Color,
    val rejectText: Color,
    val mediaOverlay: Color,
    val mediaOverlayText: Color,
    val statsCount: Color
)
