package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils

/**
 * Draws only a divider; the LazyItemScope receiver lets it serve as list item content.
 */
internal val teamSettingViewItem: @Composable() (LazyItemScope.() -> Unit) = {
    Divider(color = CalendarUtils.getDividerPrimaryColor(MaterialTheme))
}
