/*
 * SPAdView draws the footer under a sponsored post: a divider, then a row with label, headline and
 * tagline text and an optional call-to-action button. Tapping either the row or the button goes
 * through onClickUrl. onClickUrl tries the original URL as an in-app deep link first and falls
 * back to opening the click-through URL. Divider and label colors switch on whether the post
 * fragment has a non-empty color.
 */
package com.dratebex.androidcoresdk.core.modules.sponsoredpost.Views

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.model.SYSponsoredPostInfo
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.deeplink.handleDeepLink
import com.dratebex.androidcoresdk.core.service.deeplink.isUrlADeepLink
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

@Composable
fun SPAdView(ext: SYSponsoredPostInfo, width: Dp) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // A non-empty card color gets inverse text at half opacity; a null or empty color uses the
    // standard divider color.
    val dividerColor = if (!ext.postFragment.color.isNullOrEmpty()) MaterialTheme.customColorScheme.text.inverse.copy(alpha = 0.5f) else MaterialTheme.customColorScheme.divider.primary
    HorizontalDivider(thickness = 0.dp, color = dividerColor)
    Row(
        modifier = Modifier
            .clickableWithoutRipple(enabled = ext.clickThroughUrl != null) { onClickUrl(ext, context) }
            .padding(20.dp),
    ) {
        // When the button column is present, the 2f and 1f weights split the row two thirds to one
        // third. Without it, this column takes all of the width.
        Column(modifier = Modifier.weight(2f, fill = true), horizontalAlignment = Alignment.Start) {
            Text(
                text = ext.clickThroughText ?: "",
                color = if (!ext.postFragment.color.isNullOrEmpty()) MaterialTheme.customColorScheme.text.tertiary else MaterialTheme.customColorScheme.text.secondary,
                style = fixedScale(SYTextStyle.syTextStyleTimestamp()),
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = ext.headline ?: "",
                color = MaterialTheme.customColorScheme.text.primary,
                style = fixedScale(SYTextStyle.syTextStyleAdHeadline()),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = ext.tagline ?: "",
                color = MaterialTheme.customColorScheme.text.primary,
                style = fixedScale(SYTextStyle.syTextStyleAdTagline()),
            )
        }
        // The button appears only when both its label and a click-through URL are present, so it
        // never shows without a target.
        if (ext.buttonText != null && ext.clickThroughUrl != null) {
            Column(modifier = Modifier.weight(1f, fill = true), horizontalAlignment = Alignment.End) {
                SYButton(text = ext.buttonText ?: "", onClick = { onClickUrl(ext, context) })
            }
        }
    }
}

// Opens the original URL as a deep link when possible, otherwise the click-through URL in the browser.
private fun onClickUrl(info: SYSponsoredPostInfo, context: Context) {
    val orig = info.origClickThroughUrl
    if (orig != null && orig.isNotEmpty()) {
        val uri = Uri.parse(orig)
        // Only a URI that the linking service recognises as a deep link is handled in the app.
        if (SYLinkingService.shared.isUrlADeepLink(uri)) {
            SYLinkingService.shared.handleDeepLink(uri)
            // Returning here keeps the browser fallback from also running, so a recognised deep
            // link triggers one navigation only.
            return
        }
    }
    // This is reached when the original URL is null, empty or not a deep link.
    val clickUrl = info.clickThroughUrl
    // A null or empty click-through URL makes the tap do nothing.
    if (clickUrl != null && clickUrl.isNotEmpty()) NavigationService.shared.openURL(context, clickUrl, false)
}
