/*
 * None is the value for neither upward nor downward scrolling.
 */
package com.dratebex.androidcoresdk.component.SYStickyHeaderView

enum class ScrollDirection {
    Up,
    Down,
    None
}
