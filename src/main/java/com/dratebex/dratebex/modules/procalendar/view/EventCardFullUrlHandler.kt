package com.dratebex.dratebex.modules.procalendar.view

import android.content.Context
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.handleUrlAction

/** Passes a tapped URL to handleUrlAction with an action that opens it and reports it to [onTapUrl]. */
internal class EventCardFullUrlHandler(private val context: Context, private val onTapUrl: (String) -> Unit) : (String) -> Unit {
    override fun invoke(url: String) {
        // Opening and reporting happen only if handleUrlAction runs this block.
        url.handleUrlAction(context) {
            NavigationService.shared.openURL(context, url)
            // Reported after openURL returns, so an exception from openURL skips it.
            onTapUrl(url)
        }
    }
}
