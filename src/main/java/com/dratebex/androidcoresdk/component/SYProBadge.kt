/*
 * Draws a small rounded pill badge holding a fixed icon and a label, which reads "Pro" when isPro
 * is true and an upsell phrase otherwise. The theme's badge colors supply the pill background and
 * the text color, and the badge reacts to taps only when a callback is given and it is not
 * disabled.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * The disabled flag only turns off tap handling; it changes no color or text, so a disabled badge
 * looks the same as an enabled one.
 */
@Composable
fun SYProBadge(modifier: Modifier = Modifier, isPro: Boolean = false, disabled: Boolean = false, onClick: (() -> Unit)? = null) {
    val spacingMD = 4.dp
    // Corner radius in percent of the badge size
    val cornerRadiusXL = 50

    // The caller's modifier is chained after the background and padding, so any size or padding it
    // adds applies inside the pill and cannot replace them.
    Row(
        modifier = Modifier
            .background(MaterialTheme.customColorScheme.badge.proPrimary, RoundedCornerShape(cornerRadiusXL))
            .padding(horizontal = 6.dp, vertical = spacingMD)
            .then(modifier)
            .clickableWithoutRipple(
                enabled = disabled.not() && onClick != null
            ) { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(spacingMD),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.pro_icon_black),
            contentDescription = "Playbook Pro",
            modifier = Modifier
                .size(12.dp)
        )

        val text = if (isPro) "Pro" else "Time To Go Pro"
        val fixedScale =
            SYTextStyle.syTextStyleProUpsellButton().fixedScale()
        Text(
            text = text,
            color = MaterialTheme.customColorScheme.badge.proSecondary,
            style = fixedScale
        )
    }
}

/**
 * Both badges are emitted without a layout container, so the preview draws them in the same spot;
 * the first shows the default upsell text.
 */
@Preview
@Composable
private fun SYProBadge_Preview() {
    SYProBadge()
    SYProBadge(isPro = true)

}
