/*
 * Draws a pill-shaped posting prompt with three tap targets: an avatar, a placeholder text and a
 * camera icon. Each target reports its own SYPostBarAction through the one action callback. Colors
 * come from the passed SYPostingBarColors.Style, while the style enum and the LocalTheme type only
 * decide elevation. The bar holds no state and forwards every tap to the caller.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.theme.ApplySYTheme
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.SYThemeType
import com.dratebex.androidcoresdk.theme.color.SYPostingBarColors
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.syDarkTheme
import com.dratebex.androidcoresdk.theme.syLightTheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * profileViewStyle and teamFeedStyle render the same here; only mainFeedStyle can get the 5dp
 * shadow.
 */
@Composable
fun SYPostingBar(
    style: SYPostBarStyle,
    avatarConf: SYAvatarTypeConfiguration,
    colors: SYPostingBarColors.Style = MaterialTheme.customColorScheme.component.postingBar.flat,
    paddingValues: PaddingValues = PaddingValues(10.dp),
    action: (SYPostBarAction) -> Unit
) {
    val isMainFeed = style == SYPostBarStyle.mainFeedStyle
    // Dark versus light comes from the LocalTheme type, not from the passed colors.
    val isDark = LocalTheme.current.type == SYThemeType.DARK

    // Modifier order matters here. The background is drawn before padding shrinks the card, so
    // backgroundColor shows as a rectangular band (10dp by default) around the pill.
    // IntrinsicSize.Min gives the row a finite height, which lets the camera column's
    // fillMaxHeight centre the icon. RoundedCornerShape(100) asks for corners larger than half the
    // height, and Compose scales them down to fully round ends.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(colors.backgroundColor)
            .padding(paddingValues),
        shape = RoundedCornerShape(100),
        colors = CardDefaults.cardColors(containerColor = colors.containerColor),
        // Only the light main feed bar is raised
        elevation = CardDefaults.cardElevation(defaultElevation = if (isMainFeed && !isDark) 5.dp else 0.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click is applied before the padding, so the 6dp ring around the avatar is
            // tappable too.
            Box(
                modifier = Modifier
                    .clickableWithoutRipple { action(SYPostBarAction.tappedAvatar) }
                    .padding(6.dp)
            ) {
                AvatarView(avatarConf)
            }
            // weight(1f) gives the text all the width left between avatar and camera. Because
            // padding comes before the click modifier, the 10dp above and below the text are
            // outside the tap area.
            Text(
                text = "Share a post",
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 10.dp, bottom = 10.dp)
                    .clickableWithoutRipple { action(SYPostBarAction.tappedTextField) },
                color = colors.placeholderText,
                style = SYTextStyle.syTextStyleInputPlaceholder(),
            )
            // The click comes first, so the tap target spans the full row height and both
            // paddings: 9 + 24 + 18 = 51dp wide for a 24dp icon.
            Column(
                modifier = Modifier
                    .clickableWithoutRipple { action(SYPostBarAction.tappedCamera) }
                    .fillMaxHeight()
                    .padding(start = 9.dp, end = 18.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Tinting with colors.icon lets the single drawable match either color style.
                Image(
                    painter = painterResource(R.drawable.camera),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(colors.icon)
                )
            }
        }
    }
}


@Preview
@Composable
private fun SYPostingBar_DarkFlatPreview() {
    ApplySYTheme(syDarkTheme) {

    }
}

@Preview
@Composable
private fun SYPostingBar_DarkPreview() {
    ApplySYTheme(syDarkTheme) {

    }
}

@Preview
@Composable
private fun SYPostingBar_LightFlatPreview() {
    ApplySYTheme(syLightTheme) {

    }
}

@Preview
@Composable
private fun SYPostingBar_LightPreview() {
    ApplySYTheme(syLightTheme) {

    }
}
