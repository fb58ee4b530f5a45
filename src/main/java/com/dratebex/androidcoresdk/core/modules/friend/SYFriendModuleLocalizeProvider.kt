/*
 * Turns English friend-alert texts into localized strings. canLocalize looks for any of three
 * phrases anywhere in the text. localizedString tries the same phrases in order as patterns
 * anchored at the start and formats the matching resource with the text before the phrase.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils
import com.dratebex.androidcoresdk.core.service.localization.LocalizationService
import com.dratebex.androidcoresdk.core.service.localization.LocalizationServiceProvider

class SYFriendModuleLocalizeProvider : LocalizationServiceProvider {
    override fun canLocalize(baseString: String): Boolean {
        // These match the phrase anywhere, while localizedString also needs a space before it.
        val friendAcceptPattern = Regex(pattern = "has accepted your friend request")
        val friendAcceptPattern2 = Regex(pattern = "has accepted your contact request")
        val friendRequestPattern = Regex(pattern = "wants to add you as a contact")

        return friendAcceptPattern.find(baseString) != null || friendAcceptPattern2.find(baseString) != null || friendRequestPattern.find(baseString) != null
    }

    override fun localizedString(baseString: String): String {
        // One of your friends has accepted your friend request
        val friendAcceptPattern = Regex(pattern = "^(.*) has accepted your friend request\\b")
        friendAcceptPattern.find(baseString)?.let {
            // Throws if the app context is unset or the lookup returns null.
            return String.format(LocalizationService.shared.getStringByLocal(CoreSDK.appContext!!, R.string.alert_accept_friend)!!, CalendarUtils.getGroupValue(it, 1))
        }
        val friendAcceptPattern2 = Regex(pattern = "^(.*) has accepted your contact request\\b")
        friendAcceptPattern2.find(baseString)?.let {
            return String.format(LocalizationService.shared.getStringByLocal(CoreSDK.appContext!!, R.string.alert_accept_friend)!!, CalendarUtils.getGroupValue(it, 1))
        }
        val friendRequestPattern = Regex(pattern = "^(.*) wants to add you as a contact\\b")
        friendRequestPattern.find(baseString)?.let {
            return String.format(LocalizationService.shared.getStringByLocal(CoreSDK.appContext!!, R.string.alert_request_friend)!!, CalendarUtils.getGroupValue(it, 1))
        }

        // Text that passed canLocalize but starts directly with the phrase, with no space before
        // it, falls through unchanged.
        return baseString
    }
}
