package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.androidcoresdk.core.service.localization.LocalizationService
import com.dratebex.api.graphql.fragment.NotificationFragment

/** An alert from the server, its message in the user's language when a module can translate it. */
class SYAlert(fragment: NotificationFragment) : Alert(fragment) {
    init {
        message = message?.let { LocalizationService.shared.localizedString(it) }
    }
}
