/*
 * Draws the bottom edge of an alert card as a full-width bar with only its bottom corners rounded,
 * holding two equal-width text buttons, Accept and Reject. ListItemBottomButtons reports a tap by
 * calling the caller's action with a fixed integer, and all colours come from the alertCard and
 * surface groups of the custom colour scheme. ListItemBottomButtons_Preview repeats the same
 * layout with no-op handlers so it can render without a callback.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * The action receives 0 for Accept and 1 for Reject, and the caller must map those integers back
 * to a choice. Each Text has weight 1F with fill, so in the full-width Row each button takes
 * exactly half the width. Background is applied before the click and padding modifiers, so the
 * colour and the tappable area both cover the 12dp vertical padding.
 */
@Composable
fun ListItemBottomButtons(
    action: (Int) -> Unit
) {
    // One shape drives clip, background and border, so all three share the same 12dp bottom
    // corners. Clip is what keeps the buttons' square backgrounds inside those corners. The 3dp
    // border is drawn over the content in the Accept colour, so it blends into the Accept half and
    // frames the Reject half.
    val rowShape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)

    //Base
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(rowShape)
            .background(
                shape = rowShape,
                color = MaterialTheme.getCustomColorScheme().surface.primary
            )
            .border(
                width = 3.dp,
                color = MaterialTheme.getCustomColorScheme().component.alertCard.primaryAction,
                shape = rowShape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Primary Button
        Text(
            text = "Accept",
            modifier = Modifier
                .background(
                    color = MaterialTheme.getCustomColorScheme().component.alertCard.primaryAction
                )
                .clickableWithoutRipple(
                    onClick = {
                        action(0)
                    }
                )
                .padding(
                    vertical = 12.dp
                )
                .weight(weight = 1F, fill = true),
            color = MaterialTheme.getCustomColorScheme().component.alertCard.onPrimaryAction,
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleAlertNotification()
        )

        //Secondary Button
        Text(
            text = "Reject",
            modifier = Modifier
                .background(
                    color = MaterialTheme.getCustomColorScheme().component.alertCard.secondaryAction
                )
                .clickableWithoutRipple(
                    onClick = {
                        action(1)
                    }
                )
                .padding(
                    vertical = 12.dp
                )
                .weight(weight = 1F, fill = true),
            color = MaterialTheme.getCustomColorScheme().component.alertCard.onSecondaryAction,
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleAlertNotification()
        )
    }
}

/**
 * This preview does not call ListItemBottomButtons, so layout changes there must be copied here by
 * hand. It uses 15dp vertical padding instead of 12dp, so the previewed bar is taller than the
 * real one.
 */
@Preview
@Composable
fun ListItemBottomButtons_Preview() {
    val rowShape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)

    //Base
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(rowShape)
            .background(
                shape = rowShape,
                color = MaterialTheme.getCustomColorScheme().surface.primary
            )
            .border(
                width = 3.dp,
                color = MaterialTheme.getCustomColorScheme().component.alertCard.primaryAction,
                shape = rowShape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Primary Button
        Text(
            text = "Accept",
            modifier = Modifier
                .background(
                    color = MaterialTheme.getCustomColorScheme().component.alertCard.primaryAction
                )
                .clickableWithoutRipple(
                    onClick = {}
                )
                .padding(
                    vertical = 15.dp
                )
                .weight(weight = 1F, fill = true),
            color = MaterialTheme.getCustomColorScheme().component.alertCard.onPrimaryAction,
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleAlertNotification()
        )

        //Secondary Button
        Text(
            text = "Reject",
            modifier = Modifier
                .background(
                    color = MaterialTheme.getCustomColorScheme().component.alertCard.secondaryAction
                )
                .clickableWithoutRipple(
                    onClick = {}
                )
                .padding(
                    vertical = 15.dp
                )
                .weight(weight = 1F, fill = true),
            color = MaterialTheme.getCustomColorScheme().component.alertCard.onSecondaryAction,
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleAlertNotification()
        )
    }
}
