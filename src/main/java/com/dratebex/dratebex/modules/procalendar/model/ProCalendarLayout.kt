/*
 * Fixed sizes for the hour grid and pager; CONTAINER_HEIGHT adds one divider per row, so 24 * 26 +
 * 1 * 24 = 648.
 */
package com.dratebex.dratebex.modules.procalendar.model

object ProCalendarLayout {
    const val ROW_HEIGHT = 26
    const val DIVIDER_HEIGHT = 1f
    const val HOUR_LIST_WIDTH = 42
    const val TOTAL_ROWS = 24
    const val PAGER_HEADER_HEIGHT = 64
    val PAGER_TOTAL_PAGES: Int
        get() = 7
    const val PAGER_BUFFER_SIZE = 3
    val CONTAINER_HEIGHT: Float
        get() = TOTAL_ROWS * ROW_HEIGHT + DIVIDER_HEIGHT * TOTAL_ROWS
}
