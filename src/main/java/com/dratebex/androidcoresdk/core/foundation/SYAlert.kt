package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.androidcoresdk.core.service.localization.LocalizationService
import com.dratebex.api.graphql.fragment.NotificationFragment

/**
 * An alert from the server, its message in the user's language when a module can translate it. A team invitation
 * not yet answered (a confirm token, not joined) needs the user's action: its card shows Accept and Reject.
 */
class SYAlert(fragment: NotificationFragment) : Alert(fragment) {
    init {
        message = message?.let { LocalizationService.shared.localizedString(it) }
        actionRequired = teamConfirmToken != null && joined != true
    }
}
