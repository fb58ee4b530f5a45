/*
 * Shows a modal card confirming that the user has joined a team or group, with a checkmark image,
 * a fixed message, the team name and one button. The caller supplies the name, the team type that
 * picks the button label, and the click callback. The view holds no state of its own.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamJoin.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.ThemeColor

@Composable
fun TeamJoinSuccessView(
    teamName: String,
    teamType: Team.TeamType,
    onClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Screen width in dp less 40dp of margin, used as the card's minimum width; on a 400dp wide
    // screen this gives 360dp.
    val screenWidth = (configuration.screenWidthDp - 40).dp
    // Only Team.TeamType.team gets the team label; every other type is labelled as a group.
    val goButtonText = when (teamType) {
        Team.TeamType.team -> "Go to Team"
        else -> "Go to Group"
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .widthIn(screenWidth, 360.dp) // Minimum follows the screen width, maximum is 360dp
            .background(ThemeColor.ColorModalBG.color, RoundedCornerShape(10.dp))
            .padding(horizontal = 10.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The image is decorative, so contentDescription is null and screen readers skip it.
        Image(
            painter = painterResource(id = R.drawable.checkmark_in_circle),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            contentScale = ContentScale.Fit
        )

        Text(
            text = "You've successfully joined",
            modifier = Modifier.padding(top = 32.dp, bottom = 18.dp),
            style = SYTextStyle.syTextStyleModalAlertDesc(),
            color = ThemeColor.ColorModalText.color
        )

        // Centered because a long team name can wrap onto several lines.
        Text(
            text = teamName,
            modifier = Modifier.padding(bottom = 32.dp),
            style = SYTextStyle.syTextStyleModalAlertTitle(),
            textAlign = TextAlign.Center,
            color = ThemeColor.ColorModalText.color
        )

        // The button fills the card width inside its 10dp horizontal padding and passes taps on to
        // the caller's callback.
        SYButton(
            onClick = { onClick() },
            text = goButtonText,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        )
    }
}
