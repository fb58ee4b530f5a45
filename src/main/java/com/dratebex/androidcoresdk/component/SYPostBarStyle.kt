/*
 * Names the screen variants SYPostingBar takes; only mainFeedStyle changes its look.
 */
package com.dratebex.androidcoresdk.component

enum class SYPostBarStyle {
    mainFeedStyle, profileViewStyle, teamFeedStyle;
}
