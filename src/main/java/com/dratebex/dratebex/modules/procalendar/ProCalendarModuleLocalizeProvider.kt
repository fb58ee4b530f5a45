/*
 * Converts known English calendar alert texts into localized strings by matching them against a
 * fixed series of regular expressions and filling the captured parts into format strings from the
 * app resources. canLocalize is a cheap substring test, while localizedString tries four patterns
 * in order and returns from the first one that matches. Every lookup goes through
 * LocalizationService.shared with CoreSDK.appContext, so that context must already be set before
 * either method is called. Any text that no pattern matches is returned unchanged.
 */
package com.dratebex.dratebex.modules.procalendar

import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.core.modules.calendar.getGroupValue
import com.dratebex.androidcoresdk.core.service.localization.LocalizationService
import com.dratebex.androidcoresdk.core.service.localization.LocalizationServiceProvider
import com.dratebex.dratebex.R

class ProCalendarModuleLocalizeProvider : LocalizationServiceProvider {
    /**
     * Only looks for the literal phrases, so a text can pass this check and still come back
     * unchanged from localizedString when none of its patterns fits.
     */
    override fun canLocalize(baseString: String): Boolean {
        return Regex("invited you to").find(baseString) != null
                || Regex("has been deleted").find(baseString) != null
    }

    override fun localizedString(baseString: String): String {
        // Example: "Ann invited you to Lions's game 10/2 Final, Field 3" gives user "Ann", team
        // "Lions", type "game" and time and name "10/2 Final"; groups 5 and 6 are matched but
        // never used.
        val reg1 =
            """^(.*) invited you to (.*)[^\w\s]s (\w+) ([^,]*), (.*) (.*)\b""".toRegex()
        // This pattern has to run before the team and group patterns, because those texts also
        // contain "invited you to" and could otherwise be caught by a less specific branch.
        reg1.find(baseString)?.let { result1 ->
            if (result1.groups.size > 5) {
                val userName = result1.getGroupValue(1)
                val teamName = result1.getGroupValue(2)
                val eventType = result1.getGroupValue(3)
                val eventTimeAndName = result1.getGroupValue(4)
                // Only the exact word "game" maps to the game label; every other word after the
                // possessive becomes the generic event label.
                val localEventType =
                    if (eventType == "game") LocalizationService.shared.getStringByLocal(
                        CoreSDK.appContext!!, R.string.event_type_game
                    ) else LocalizationService.shared.getStringByLocal(
                        CoreSDK.appContext!!, R.string.event_type_event
                    )
                return String.format(
                    LocalizationService.shared.getStringByLocal(
                        CoreSDK.appContext!!,
                        R.string.alert_teaminvitation
                    )!!,
                    userName,
                    teamName,
                    localEventType,
                    eventTimeAndName
                )
            }
            // When this pattern matches, the method returns here, so the later patterns are never
            // tried for that text.
            return baseString
        }

        val reg2 = Regex("""^(.*) invited you to the team (.*)\b""")
        reg2.find(baseString)?.let { result1 ->
            val userName = result1.groups[1]?.value ?: "A user"
            val teamName = result1.groups[2]?.value ?: "A Team"
            return String.format(
                LocalizationService.shared.getStringByLocal(
                    CoreSDK.appContext!!, R.string.alert_invitation_team
                )!!, userName, teamName
            )
        }

        val reg3 = Regex("""^(.*) invited you to the group (.*)\b""")
        reg3.find(baseString)?.let { result1 ->
            val userName = result1.groups[1]?.value ?: "A user"
            val teamName = result1.groups[2]?.value ?: "A Group"
            return String.format(
                LocalizationService.shared.getStringByLocal(
                    CoreSDK.appContext!!, R.string.alert_invitation_group
                )!!, userName, teamName
            )
        }

        // Example: "Lions's game Final has been deleted" gives team "Lions", type "game" and name
        // "Final", which are formatted in that order.
        val reg4 = Regex("""^(.*)[^\w\s]s (\w+) (.*) has been deleted\b""")
        reg4.find(baseString)?.let { result1 ->
            val userName = result1.groups[1]?.value ?: "Unknown Team"
            val eventType = result1.groups[2]?.value ?: "Event"
            val nameNumber = result1.groups[3]?.value ?: "Unknown Name"
            val localEventType =
                if (eventType == "game") LocalizationService.shared.getStringByLocal(
                    CoreSDK.appContext!!, R.string.event_type_game
                ) else LocalizationService.shared.getStringByLocal(
                    CoreSDK.appContext!!, R.string.event_type_event
                )
            return String.format(
                LocalizationService.shared.getStringByLocal(
                    CoreSDK.appContext!!, R.string.alert_event_delete
                )!!, userName, localEventType, nameNumber
            )
        }
        // Reached only when all four patterns fail, and it leaves the text as it came in.
        return baseString
    }
}
