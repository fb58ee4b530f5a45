/*
 * Composable that draws a rounded maintenance notice built from the shared system status checker's
 * message and optional URL. An outer column keeps 20dp side margins, and an inner column draws the
 * colored, rounded card with its text stacked and centered. A missing message falls back to a
 * fixed default text, and a present URL adds a tappable "Learn more" line that opens it through
 * the navigation service.
 */
package com.dratebex.androidcoresdk.core.modules.system.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.core.modules.system.SystemStatusChecker
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun SystemMaintenanceBanner() {
    // remember has no keys, so the status is fetched once when the banner enters composition;
    // later status changes show only after it leaves and re-enters composition.
    val info = remember {
        SystemStatusChecker.shared.getSystemStatus()
    }

    val ctx = LocalContext.current
    Column (
        modifier = Modifier.padding(start = 20.dp,
            end = 20.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        // background comes before padding in the chain, so the color fills the 30dp padded area as
        // well as the text.
        Column (
            modifier = Modifier.background(
                color = MaterialTheme.getCustomColorScheme().component.banner.primary,
                shape = RoundedCornerShape(20.dp)
            ).padding(30.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            Text(
                info.message ?: "ExampleApp servers are undergoing scheduled maintenance. Your data is safe. Please check back soon and visit @exampleapp on Twitter for updates.",
                style = SYTextStyle.syTextStyleBodyText(MaterialTheme.getCustomColorScheme().component.banner.onPrimary)
            )
            // Copying to a local val lets the null check smart-cast url to non-null inside the
            // click lambda.
            val url = info.url
            if (url != null) {
                Text(
                    "Learn more",
                    modifier = Modifier.padding(top = 10.dp)
                        .clickableWithoutRipple() {
                            // ctx is captured during composition because LocalContext can only be
                            // read from composable code, not from this click callback.
                            NavigationService.shared.openURL(ctx, url, false)
                        },
                    style = SYTextStyle.syTextStyleBodyText(MaterialTheme.getCustomColorScheme().component.banner.linkText)
                )
            }
        }
    }
}
