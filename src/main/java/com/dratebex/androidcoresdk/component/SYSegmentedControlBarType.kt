/*
 * Lists the visual styles a segmented control bar can be drawn in.
 */
package com.dratebex.androidcoresdk.component

enum class SYSegmentedControlBarType {
    DefaultStyle,
    DefaultRoundCornerStyle,
    RoundedRectangleStyle,
    ScrollableStyle,
    ViewedNotViewedStyle,
    TopRoundCornerStyle,
    EventCardStyle
}
