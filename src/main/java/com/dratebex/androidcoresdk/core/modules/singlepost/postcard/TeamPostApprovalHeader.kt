/*
 * Draws a tappable bar that lets the user approve or reject a team post. The composable keeps no
 * state. Each half passes a fixed integer to the caller's lambda, and the caller decides what
 * happens. Both halves share the post-card colour group, read once from the custom colour scheme.
 * The divider takes its colour from the scheme's divider group.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * Header with an approve and a reject button. [onButtonTouch] receives 0 for approve and 1 for reject.
 */
@Composable
fun TeamPostApprovalHeader(onButtonTouch: (Int) -> Unit) {

    // Read once here so both halves use the same colour group.
    val postCard = MaterialTheme.customColorScheme.component.postCard
    // The bar is a fixed 50dp tall. Only the top corners are rounded, at 20dp; the bottom edge
    // stays square.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(50.dp)
            .background(
                postCard.approvalBackground,
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxSize together with weight(1f, true) gives each half an equal share of the row
        // width and its full height. The whole half is the tap target, not just the icon and the
        // label.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, true)
                .clickableWithoutRipple {
                    // The tap shows no ripple feedback.
                    onButtonTouch(0)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keeps the icon and label 5dp apart and centres them as one group.
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Accessibility services read this description aloud.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Approval",
                    tint = postCard.approveIcon
                )
                Text(
                    text = "Approve Post",
                    style = SYTextStyle.syTextStyleStandardButtonCTA(
                        color = postCard.approvalText
                    ).fixedScale()
                )
            }
        }
        // The divider takes its own width before the weighted halves split what is left. For
        // example, a 360dp row with the default 1dp divider leaves 179.5dp for each half.
        VerticalDivider(
            color = MaterialTheme.customColorScheme.divider.primary
        )
        // Mirrors the approve column, so layout changes should be applied to both.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, true)
                .clickableWithoutRipple {
                    // Reject sends the index that follows approve's.
                    onButtonTouch(1)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Reject",
                    tint = postCard.rejectIcon
                )
                Text(
                    text = "Reject Post",
                    style = SYTextStyle.syTextStyleStandardButtonCTA(
                        color = postCard.rejectText
                    ).fixedScale()
                )
            }
        }
    }
}
