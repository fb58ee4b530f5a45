/*
 * Supplies the calendar screen's top-bar action: a RevenueCatMenuItem for the offering current at
 * the "calendarScreen" placement, or no content when offerings are null or that placement has
 * none.
 */
package com.dratebex.dratebex.modules.revenuecat

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.dratebex.modules.revenuecat.view.RevenueCatMenuItem

class RevenueCatCalendarListBarActions(val module: RevenueCatModule) : TopAppBarActions {

    @Composable
    override fun Actions() {
        module.offerings
            ?.getCurrentOfferingForPlacement("calendarScreen")?.let {
                RevenueCatMenuItem(it)
            }
    }
}
