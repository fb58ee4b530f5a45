/*
 * Lists the built-in paywall placements, each carrying a placement string equal to its constant
 * name, so any of them can go wherever a PaywallPlacementType is expected.
 */
package com.dratebex.androidcoresdk.core.service.IAP

enum class IAPDefaultPlacement : PaywallPlacementType {
    chatScreen {
        override var placement: String = "chatScreen"
    },
    searchScreen {
        override var placement: String = "searchScreen"
    },
    calendarScreen {
        override var placement: String = "calendarScreen"
    },
    printCalendar {
        override var placement: String = "printCalendar"
    },
    sideNav {
        override var placement: String = "sideNav"
    },
    mainFeed {
        override var placement: String = "mainFeed"
    },
    themeSelection {
        override var placement: String = "themeSelection"
    }
}
