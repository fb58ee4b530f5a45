/*
 * Turns server text about sent scheduled posts into localized strings. canLocalize accepts any
 * text containing "Your scheduled post". localizedString tries two anchored patterns, the plain
 * message and one naming a target. It returns the input unchanged when neither matches.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.core.modules.calendar.getGroupValue
import com.dratebex.androidcoresdk.core.service.localization.LocalizationService
import com.dratebex.androidcoresdk.core.service.localization.LocalizationServiceProvider

class SYHomeFeedModuleLocalizeProvider: LocalizationServiceProvider {

    override fun canLocalize(baseString: String): Boolean {
        return baseString.contains("Your scheduled post".toRegex())
    }

    override fun localizedString(baseString: String): String {
        var str = baseString
        // The \b after "sent" lets "has been sent." match. The "post to" form fails this pattern
        // and falls to the next branch.
        if (baseString.contains("^Your scheduled post has been sent\\b".toRegex())) {
            // The !! operators throw if appContext or the looked-up string is null.
            str = String.format(
                LocalizationService.shared.getStringByLocal(
                    CoreSDK.appContext!!,
                    R.string.alert_post_scheduled
                )!!
            )
        }
        else if (baseString.contains("^Your scheduled post to (.*) has been sent\\b".toRegex())) {
            val r = Regex("^Your scheduled post to (.*) has been sent\\b")
            val matchResult = r.find(baseString)

            matchResult?.apply {
                // For "Your scheduled post to Sales has been sent", capturing group 1 spans
                // "Sales". That value fills the team string's placeholder.
                val appName = getGroupValue(1)

                str = String.format(
                    LocalizationService.shared.getStringByLocal(
                        CoreSDK.appContext!!,
                        R.string.alert_post_scheduled_team
                    )!!, appName
                )
            }

        }


        // If the regex finds nothing, str keeps the original text.
        return str
    }
}
