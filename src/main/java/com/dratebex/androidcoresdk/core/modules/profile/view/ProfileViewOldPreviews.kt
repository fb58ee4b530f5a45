/*
 * Compose previews of the older profile view. Two of them wrap ProfileViewOldButton and
 * ProfileViewOldCell with fixed arguments. The third lays out a standalone team-privacy card: a
 * circular icon above a centred title and body text. Its colours and text styles come from the
 * syColor palette and SYTextStyle.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import f2.Q_2

@Composable
fun ProfileViewOldPreview1() {
    ProfileViewOldButton()
}

@Composable
fun LazyItemScope.ProfileViewOldPreview2() {
    ProfileViewOldCell(
        Modifier.height(15.dp)
    )
}

@Composable
fun ProfileViewOldPreview3() {
    // Children are centred horizontally and spaced 15 dp apart, inside 10 dp side padding and 25
    // dp top and bottom padding.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .background(syColor.syMystic, CircleShape)
                .clip(CircleShape)
                .padding(15.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(R.drawable.team),
                null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickableWithoutRipple { },
                colorFilter = ColorFilter.tint(syColor.syPunch),
            )
        }
        Text(
            text = stringResource(R.string.profile_team_privatetitle),
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleSize(Q_2.z, syColor.syPunch)
        )
        Text(
            text = stringResource(R.string.profile_team_privatecontent),
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleBodyText(syColor.syBlack)
        )
    }
}
