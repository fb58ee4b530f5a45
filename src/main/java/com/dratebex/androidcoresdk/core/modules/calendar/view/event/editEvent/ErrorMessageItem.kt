/*
 * Renders a list item showing the text of the given SYError in the invalid-message text style. The
 * item argument is not read.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import M5.Q0_2
import M5.l1_2
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYError

/**
 * SYError message text; reads error.getMessage().
 */
internal class ErrorMessageItem(
    private val error: SYError
) {
    @Composable
    operator fun invoke(item: Q0_2) {
        // toString() makes sure a String is passed as the text.
        l1_2.b(
            text = error.getMessage().toString(), 
            style = SYTextStyle.Companion.syTextStyleInvalidMessage()
        )
    }
}
