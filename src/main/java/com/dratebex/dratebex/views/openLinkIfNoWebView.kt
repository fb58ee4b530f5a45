/*
 * When no WebView package is available, opens the link through NavigationService and then pops the
 * current back stack entry. Otherwise it does nothing.
 */
package com.dratebex.dratebex.views

import android.content.Context
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavController

internal suspend fun openLinkIfNoWebView(
    webViewPackageAvailable: Boolean,
    context: Context,
    link: String,
    navController: NavController,
) {
    if (!webViewPackageAvailable) {
        NavigationService.shared.openURL(context, link, false)
        navController.popBackStack()
    }
}
