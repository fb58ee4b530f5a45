/*
 * Provides reusable Compose content for poll sheets. The header is a full-width row, 54 dp tall
 * with 20 dp horizontal padding, that contains only a right-aligned "Close" text. Tapping that
 * text shows no ripple and asks the shared bottom sheet service to close the last opened sheet.
 * The header is stored as a composable lambda, so callers can pass it to any slot typed
 * @Composable () -> Unit.
 */
package com.dratebex.androidcoresdk.core.modules.poll.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

object PollViewComposables {

    // Header row of the poll sheet with a "Close" action that dismisses the top sheet
    val headerCustomView: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(horizontal = 20.dp)
        ) {
            // Uses the semibold action-sheet text style in the theme's action text color.
            Text(
                text = "Close",
                style = SYTextStyle.syTextStyleActionSheet(
                    FontWeight.SemiBold,
                    MaterialTheme.customColorScheme.text.action
                ),
                textAlign = TextAlign.End,
                modifier = Modifier.clickableWithoutRipple {
                    BottomSheetService.shared.closeLastSheet()
                }
            )
        }
    }

}
