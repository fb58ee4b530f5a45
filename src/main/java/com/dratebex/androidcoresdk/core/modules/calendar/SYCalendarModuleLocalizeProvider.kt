/*
 * Rewrites English invitation and deletion notices as localized text. localizedString tries four
 * patterns in a fixed order (event invitation, team, group, event deletion) and formats the first
 * match's captures into a string resource. With no match the input comes back unchanged. Each
 * lookup uses CoreSDK.appContext with !!, so a null context or null format string throws.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.service.localization.LocalizationService
import com.dratebex.androidcoresdk.core.service.localization.LocalizationServiceProvider

class SYCalendarModuleLocalizeProvider : LocalizationServiceProvider {
    /**
     * Both patterns are plain text, so this is a substring test; a passing string may still match
     * no pattern below and stay unchanged.
     */
    override fun canLocalize(baseString: String): Boolean {
        val invitedRegex = Regex("invited you to")
        val deletedRegex = Regex("has been deleted")
        return invitedRegex.find(baseString) != null || deletedRegex.find(baseString) != null
    }

    override fun localizedString(baseString: String): String {
        var result = baseString
        // Checked first, so a string it matches never reaches the team or group patterns, and it
        // needs a comma after the name. "Ann invited you to Lions's game Finals, Saturday 10am"
        // gives "Ann", "Lions", "game", "Finals", "Saturday" and "10am".
        val eventInvitationRegex = Regex("^(.*) invited you to (.*)[^\\w\\s]s (\\w+) ([^,]*), (.*) (.*)\\b")
        val matches = eventInvitationRegex.find(baseString)
        if (matches != null) {
            // Event invitation
            if (matches.groups.size > 5) {
                val group1 = matches.getGroupValue(1)
                val group2 = matches.getGroupValue(2)
                val group3 = matches.getGroupValue(3)
                val group4 = matches.getGroupValue(4)
                val group5 = matches.groups[5]!!.value

                // Only the exact word "game" picks the game label; any other word, such as
                // "practice", gets the event label.
                val eventType = when (group3) {
                    "game" -> LocalizationService.shared.getStringByLocal(
                        CoreSDK.appContext!!,
                        R.string.event_type_game
                    )

                    else -> LocalizationService.shared.getStringByLocal(
                        CoreSDK.appContext!!,
                        R.string.event_type_event
                    )
                }

                // The format gets groups 1 and 2, the type label and the name, in that order.
                result = String.format(
                    LocalizationService.shared.getStringByLocal(
                        CoreSDK.appContext!!,
                        R.string.alert_teaminvitation
                    )!!,
                    group1,
                    group2,
                    eventType,
                    group4
                )
            }

        } else {
            // Team invitation
            val teamInvitationRegex = Regex("^(.*) invited you to the team (.*)\\b")
            // "Ann invited you to the team Lions." gives "Ann" and "Lions": the trailing \b makes
            // group 2 end on a word character, so the final period is left out.
            val match1 = teamInvitationRegex.find(baseString)
            if (match1 != null) {
                val group1 = match1.groups[1]?.value ?: "A user"
                val group2 = match1.groups[2]?.value ?: "A Team"
                result = String.format(
                    LocalizationService.shared.getStringByLocal(
                        CoreSDK.appContext!!,
                        R.string.alert_invitation_team
                    )!!,
                    group1,
                    group2
                )
            } else {
                // Group invitation
                val groupInvitationRegex = Regex("^(.*) invited you to the group (.*)\\b")
                // Reached only after the team pattern fails; it captures the same way with "the
                // group".
                val match2 = groupInvitationRegex.find(baseString)
                if (match2 != null) {
                    val group1 = match2.groups[1]?.value ?: "A user"
                    val group2 = match2.groups[2]?.value ?: "A Group"
                    result = String.format(
                        LocalizationService.shared.getStringByLocal(
                            CoreSDK.appContext!!,
                            R.string.alert_invitation_group
                        )!!,
                        group1,
                        group2
                    )
                } else {
                    // Event deletion
                    val deletionRegex = Regex("^(.*)[^\\w\\s]s (\\w+) (.*) has been deleted\\b")
                    // "Lions's game Finals has been deleted" gives team "Lions", type "game" and
                    // name "Finals". Group 2 takes a single word, so a name of several words stays
                    // whole in group 3.
                    val match3 = deletionRegex.find(baseString)
                    // The format gets team, type label and name in that order, the label chosen as
                    // in the invitation case.
                    if (match3 != null) {
                        val group1 = match3.groups[1]?.value ?: "Unknown Team"
                        val group2 = match3.groups[2]?.value ?: "Event"
                        val group3 = match3.groups[3]?.value ?: "Unknown Name"

                        val eventType = when (group2) {
                            "game" -> LocalizationService.shared.getStringByLocal(
                                CoreSDK.appContext!!,
                                R.string.event_type_game
                            )

                            else -> LocalizationService.shared.getStringByLocal(
                                CoreSDK.appContext!!,
                                R.string.event_type_event
                            )
                        }

                        result = String.format(
                            LocalizationService.shared.getStringByLocal(
                                CoreSDK.appContext!!,
                                R.string.alert_event_delete
                            )!!,
                            group1,
                            eventType,
                            group3
                        )
                    }
                }
            }
        }

        // Still the input when no pattern matched.
        return result
    }
}
