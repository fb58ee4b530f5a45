/*
 * Draws a full-width tappable banner with a clock icon, a count of the posts held by the given
 * scheduled-posts view model and an Edit label, and passes any tap on the banner to the caller's
 * callback.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Text
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostsViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun ScheduledPostInfoView(vm: ScheduledPostsViewModel, onClick: () -> Unit) {
    // Read once here so the icon tint and the shared text style come from the current theme.
    val iconTint = MaterialTheme.customColorScheme.icon.action
    val textStyle = SYTextStyle.syTextStylePlainTextLinkLarge()
    // The click modifier comes before padding and background, so the whole 15 dp padded area is
    // tappable.
    Row(
        modifier = Modifier
            .clickableWithoutRipple { onClick() }
            .fillMaxWidth()
            .background(MaterialTheme.customColorScheme.surface.primary)
            .padding(15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_clock),
            contentDescription = "clock",
            modifier = Modifier.size(25.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(iconTint)
        )
        // Weight 1f gives the count text all width left after the 25 dp icon and the label, which
        // pushes Edit to the right edge; for example, 3 posts shows "3 Posts Scheduled".
        AutoSizeText(
            text = "${vm.posts.size} Posts Scheduled",
            style = textStyle,
            modifier = Modifier.weight(1f)
        )
        // The label has no click handler of its own, so a tap on it reaches the row's callback.
        Text(text = "Edit", style = textStyle)
    }
}
