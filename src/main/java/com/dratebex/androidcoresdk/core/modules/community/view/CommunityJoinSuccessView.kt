/*
 * Shows a confirmation card after a community is joined, with a checkmark, a fixed message, the
 * community name and a button. Pressing the button navigates to a route built from the community
 * id, then asks AlertViewService to close. The card's width follows the current screen size, read
 * from the configuration.
 */
package com.dratebex.androidcoresdk.core.modules.community.view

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
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syWhite
import com.dratebex.androidcoresdk.theme.SYTextStyle

@Composable
fun CommunityJoinSuccessView(community: Community) {
    // Read so the card width tracks the screen; a configuration change such as rotation recomposes
    // the card with the new width.
    val configuration = LocalConfiguration.current

    // Width is bounded between screenWidthDp minus 40 and 360 dp, so a 380 dp screen gives a lower
    // bound of 340 dp. Padding comes after background, so the 10 and 20 dp insets fall inside the
    // white rounded card.
    Column(
        modifier =  Modifier
            .fillMaxWidth()
            .widthIn((configuration.screenWidthDp - 40).dp, 360.dp)
            .background(syColor.syWhite, RoundedCornerShape(10.dp))
            .padding(horizontal = 10.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null description marks the checkmark as decorative for accessibility, and Fit keeps
        // its aspect ratio inside the 80 dp box.
        Image(
            painterResource(R.drawable.checkmark_in_circle),
            null,
            Modifier.size(80.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            "You've successfully joined",
            Modifier
                .padding(top = 32.dp, bottom = 18.dp),
            style = SYTextStyle.syTextStyleModalAlertDesc()
        )
        // Centered because a long community name may wrap onto several lines.
        Text(
            community.name,
            modifier = Modifier
                .padding(bottom = 32.dp),
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleModalAlertTitle(),
        )
        // Navigation is issued before close, and a community with id 42 yields the route
        // community/42.
        SYButton(
            Modifier
                .fillMaxWidth()
                .height(50.dp),
            "Go to Page",
            onClick = {
                NavigationService.shared.navigateTo("community/${community.id}")
                AlertViewService.Companion.shared.close()
            },
        )
    }

}
