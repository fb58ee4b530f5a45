/*
 * Draws a full-width banner that invites the user to customize team or group settings, with a
 * settings badge, a label and a close icon in one row. A tap on the banner calls onClick, and the
 * close icon has its own tap handler that calls onClose. The label wording depends on teamType,
 * and the caller supplies the padding around the coloured area. A preview renders the banner for a
 * team with empty callbacks.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * The banner keeps no visibility state, so it only disappears if the caller stops showing it, for
 * example in response to onClose.
 */
@Composable
fun TeamFeedSettingsCallToAction(
    teamType: Team.TeamType,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    onClose: () -> Unit,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Padding comes before background and the click handler, so the caller's padding stays
        // transparent and does not respond to taps. RoundedCornerShape(25) rounds each corner by
        // 25 percent of the shorter side, so a 52dp-tall row (a 40dp badge plus 6dp above and
        // below) gets 13dp corners.
        Column(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .background(MaterialTheme.customColorScheme.interactive.primary, RoundedCornerShape(25))
                .clickableWithoutRipple { onClick() }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Round badge holding the settings icon
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(MaterialTheme.customColorScheme.surface.primary, CircleShape)
                ) {
                    Image(
                        painter = painterResource(R.drawable.setting),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.action)
                    )
                }
                // Any teamType other than Team.TeamType.team gets the group wording.
                Text(
                    text = if (teamType == Team.TeamType.team) "Customize team settings" else "Customize group settings",
                    style = SYTextStyle.syTextStyleXLLabel(color = MaterialTheme.customColorScheme.interactive.onPrimary),
                    modifier = Modifier.padding(horizontal = 10.dp)
                )
                // The weighted spacer takes up the leftover width, which pushes the close icon to
                // the right end of the row.
                Spacer(modifier = Modifier.weight(1f, true))
                // The click handler comes before the padding, so the close tap target includes the
                // 5dp start and 15dp end padding around the 18dp icon.
                Box(
                    modifier = Modifier
                        .clickableWithoutRipple { onClose() }
                        .padding(start = 5.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.x),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.interactive.onPrimary)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TeamFeedSettingsCallToActionPreview() {
    // paddingValues is left at its zero default, so the preview shows the banner without outer
    // padding.
    TeamFeedSettingsCallToAction(
        teamType = Team.TeamType.team,
        onClose = {},
        onClick = {}
    )
}
