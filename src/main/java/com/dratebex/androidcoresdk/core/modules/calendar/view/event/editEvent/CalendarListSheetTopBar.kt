/*
 * A composable that draws the bottom-sheet top bar by calling SYBottomSheetTopBar with its default
 * arguments.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

@Composable
internal fun CalendarListSheetTopBar() =        SYBottomSheetTopBar()
