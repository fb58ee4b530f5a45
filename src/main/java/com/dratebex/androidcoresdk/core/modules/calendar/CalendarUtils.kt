package com.dratebex.androidcoresdk.core.modules.calendar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import java.util.UUID

/** Group `index` of a regex match. */
fun MatchResult.getGroupValue(index: Int): String = groupValues[index]

val MaterialTheme.dividerPrimaryColor: Color
    @Composable get() = customColorScheme.divider.primary

@Composable
@JvmName("dividerPrimaryColorOf")
fun MaterialTheme.getDividerPrimaryColor(): Color = dividerPrimaryColor

object CalendarUtils {
    /** A new random UUID string; the argument is only a label and is not used. */
    fun randomUuid(label: String = ""): String = UUID.randomUUID().toString()

    fun getGroupValue(result: MatchResult, index: Int): String = result.getGroupValue(index)

    @Composable
    fun getDividerPrimaryColor(theme: MaterialTheme): Color = theme.dividerPrimaryColor
}
