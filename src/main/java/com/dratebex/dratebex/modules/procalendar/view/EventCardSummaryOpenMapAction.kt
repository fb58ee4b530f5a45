package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.component.map.SYMapLauncher

/** Opens the address in Google Maps. */
internal class EventCardSummaryOpenMapAction(private val it: String) : () -> Unit {
    override fun invoke() {
        // Every invocation hands the same stored address to the launcher.
        SYMapLauncher.shared.launchGoogleMap(it)
    }
}
