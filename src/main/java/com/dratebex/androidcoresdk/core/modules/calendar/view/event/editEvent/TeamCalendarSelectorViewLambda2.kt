package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.clock.widget.TextFactory
import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * Callable only from a lazy list item; shows fixed error text in the invalid-message style.
 */
@Composable
internal fun LazyItemScope.TeamCalendarSelectorViewLambda2()
{  TextFactory(text = "Something went wrong", style = SYTextStyle.syTextStyleInvalidMessage())
}
