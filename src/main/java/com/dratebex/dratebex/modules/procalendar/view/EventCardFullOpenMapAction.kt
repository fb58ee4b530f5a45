package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.component.map.SYMapLauncher

/** Opens the address in Google Maps. */
internal class EventCardFullOpenMapAction(private val it: String) : () -> Unit {
    override fun invoke() {
        // Each call passes the stored address to the launcher again.
        SYMapLauncher.shared.launchGoogleMap(it)
    }
}
