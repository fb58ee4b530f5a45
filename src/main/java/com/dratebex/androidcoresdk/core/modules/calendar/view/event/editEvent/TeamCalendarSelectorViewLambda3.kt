package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import blocks.Empty

// Fixed-size blank list item
@Composable
internal fun LazyItemScope.TeamCalendarSelectorViewLambda3() =   Empty(x_2.e(Modifier, 5))
