/*
 * Turns calendar alerts (event create, update, delete and reminder) into styled notification text,
 * and tells the alert list whether each alert can be opened and where it leads. canHandleAlert
 * admits only those four types, and only when they carry an event id. formattedMessageView picks a
 * string resource by alert type and fills its placeholders with bold fragments, using fallback
 * words for missing fields. Update alerts go to parseEventUpdate or parseTeamEventUpdate,
 * depending on whether the alert has a team id. canOpenDetail checks the team module registered
 * with the module manager, and destination builds a route from the event id.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.StyledText
import com.dratebex.androidcoresdk.component.setBoldText
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.dratebex.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Has no fields; each method reads only its alert argument plus the module manager and session
 * singletons.
 */
class ProCalendarModuleAlertHandler : SYAlertHandler {
    override fun canHandleAlert(alert: Alert): Boolean {
        // The type match is exact and case-sensitive; an alert of a listed type with a null event
        // id is still rejected.
        return listOf("eventCreate", "eventUpdate", "reminder", "eventDelete").contains(alert.type) && alert.eventId != null
    }

    override fun canOpenDetail(alert: Alert): Boolean {
        // A team alert is blocked only when the team module is found and does not know the team;
        // if the module is missing or the cast fails, the team check is skipped and the type alone
        // decides.
        alert.teamId?.let { teamId ->
            val module = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
            module?.let {
                if (it.findTeam(teamId) == null) return false
            }
        }
        // Only eventDelete returns false; every other type returns true, including types that
        // canHandleAlert rejects.
        return when (alert.type) {
            "eventDelete" -> false
            else -> true
        }
    }

    /**
     * Returns a route such as "event/42" for event id 42, or null when there is no event id; the
     * elvis runs only in the null case because the let block returns directly.
     */
    override fun destination(alert: Alert): String? {
        alert.eventId?.let { eventId ->
            return "event/$eventId"
        } ?: return null
    }

    @Composable
    override fun formattedMessageView(alert: Alert) {
        // No locale is passed, so month and weekday names use the device's default locale; the
        // result shows weekday, month, day, year, 12-hour time with an AM/PM marker and the zone
        // name.
        val formatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy @ h:mm a (z)")
        // A missing start falls back to the current time, and a formatting failure yields an empty
        // string rather than throwing during composition.
        val eventStart = (alert.eventStart ?: ZonedDateTime.now())?.let {
            try {
                it.format(formatter)
            } catch (e: Exception) {
                ""
            }
        } ?: ""

        // Every branch yields a String for StyledText; unknown types fall through to the raw
        // message or "Unknown message".
        val message = when (alert.type) {
            "eventCreate" -> {
                val sourceName = setBoldText(alert.sourceName ?: "A user")
                val eventTitle = setBoldText((alert.eventTitle ?: "Untitled") + ", $eventStart")

                // The team id, not the team name, selects the team wording, so a team alert with
                // no name still uses it, with "Unknown Team".
                if (alert.teamId == null) {
                    stringResource(R.string.type_s_created_an_event_with_title_s, sourceName, eventTitle)
                } else {
                    val teamName = setBoldText(alert.teamName ?: "Unknown Team")
                    stringResource(R.string.type_s_of_s_created_a_s_with_title_s, sourceName, teamName, "event", eventTitle)
                }
            }
            "eventUpdate" -> {
                if (alert.teamId == null) {
                    parseEventUpdate(alert)
                } else {
                    parseTeamEventUpdate(alert)
                }
            }
            "eventDelete" -> {
                // Names the team when a team name is present and the source user otherwise, so a
                // team deletion credits the action to the team.
                val sourceName = setBoldText(if (alert.teamName != null) (alert.teamName ?: "Unknown Team") else (alert.sourceName ?: "A user"))
                val eventTitle = setBoldText(alert.eventTitle ?: "Event Title")
                stringResource(R.string.s_deleted_s_with_title_s, sourceName, "event", eventTitle)
            }
            "reminder" -> {
                val messageString = alert.message ?: "Unknown message"
                val eventTypeString = alert.eventTypeId ?: "event"
                val eventTitleString = alert.eventTitle ?: "Unknown title"
                // The part after " starts in " becomes the time. For example, "Standup starts in
                // 10 minutes" splits into two parts and timeInfo becomes "10 minutes". With no
                // separator there is one part and timeInfo is "Unknown time".
                val parts = messageString.split(" starts in ")
                val timeInfo = parts.getOrNull(1) ?: "Unknown time"

                // Reminders sent by the current user use their own text with an empty subject
                var stringId = R.string.s_s_s_starts_in_s
                // A subject is chosen only when the split gave exactly two parts: team name first,
                // then the sender case, then the source name; any other split uses "A".
                val style = if (parts.size == 2) {
                    if (alert.teamId != null && alert.teamName != null) {
                        alert.teamName ?: "A"
                    } else if (Session.shared.currentUser?.userId == alert.sourceId) {
                        stringId = R.string.your_s_s_starts_in_s
                        ""
                    } else {
                        alert.sourceName ?: "A"
                    }
                } else {
                    "A"
                }

                // The argument order is subject, event type id, title and time; the event type id
                // goes in unbolded and as received.
                stringResource(
                    stringId,
                    setBoldText(style),
                    eventTypeString,
                    setBoldText(eventTitleString),
                    setBoldText(timeInfo),
                )
            }
            else -> alert.message ?: "Unknown message"
        }

        StyledText(message)
    }

    @Composable
    fun parseEventUpdate(alert: Alert): String {
        // A single change gets a field-specific sentence keyed by the first entry of updatesItems;
        // a count of 1 with an empty list falls to the generic else branch.
        if (alert.eventDetail?.updatesCount == 1) {
            when (alert.eventDetail?.updatesItems?.firstOrNull()) {
                "name" -> {
                    // The old name comes from the eventName update, while the new name shown is
                    // the alert's current title.
                    val update = alert.eventDetail?.eventUpdates?.firstOrNull { it.updateType == "eventName" }
                    val before = update?.updateOld ?: "Unknown"
                    return stringResource(
                        R.string.s_changed_the_name_of_the_s_from_s_to_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(before),
                        setBoldText(alert.eventTitle ?: ""),
                    )
                }
                "description" -> {
                    // Takes the first update of any type; its updateNew value is shown as the new
                    // description.
                    val update = alert.eventDetail?.eventUpdates?.firstOrNull()
                    val example = update?.updateNew ?: ""
                    return stringResource(
                        R.string.s_changed_the_description_of_the_s_to_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(alert.eventTitle ?: ""),
                        setBoldText(example),
                    )
                }
                "location" -> {
                    val update = alert.eventDetail?.eventUpdates?.firstOrNull { it.updateType == "eventLocation" }
                    val example = update?.updateNew ?: ""
                    return stringResource(
                        R.string.s_changed_the_location_of_the_s_to_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(alert.eventTitle ?: ""),
                        setBoldText(example),
                    )
                }
                "repeat information" -> {
                    return stringResource(
                        R.string.s_changed_the_repeat_information_of_the_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(alert.eventTitle ?: ""),
                    )
                }
                "start time" -> {
                    val update1 = alert.eventDetail?.eventUpdates?.firstOrNull { it.updateType == "startTime" }
                    val time1 = update1?.updateNew ?: ""
                    val update2 = alert.eventDetail?.eventUpdates?.firstOrNull { it.updateType == "endTime" }
                    val time2 = update2?.updateNew ?: ""
                    val time3 = try {
                        // h is a 12-hour hour, so 15:30 formats as "3:30 PM".
                        alert.eventStart?.format(DateTimeFormatter.ofPattern("h:mm a")) ?: ""
                    } catch (_: Exception) {
                        ""
                    }
                    // Example: startTime "9:00", endTime "10:00" and an eventStart at 15:30 give
                    // "9:00 - 10:00 3:30 PM"; when all three are absent the result is " - ".
                    val timeString = "$time1 - $time2 $time3"
                    return stringResource(
                        R.string.s_changed_the_start_time_of_the_s_to_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(alert.eventTitle ?: ""),
                        setBoldText(timeString),
                    )
                }
                else -> {
                    return stringResource(
                        R.string.s_made_an_update_to_the_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(alert.eventTitle ?: ""),
                    )
                }
            }
        } else if (alert.eventDetail?.updatesItems != null) {
            // Reached when the count is anything but 1 and a list exists; items keep their order,
            // and the join (for example "name, location") fills the second placeholder unbolded,
            // or is empty for an empty list.
            val updates = mutableListOf<String>()
            alert.eventDetail?.updatesItems?.forEach {
                updates.add(it)
            }
            return stringResource(
                R.string.s_made_an_update_to_the_s_to_s,
                setBoldText(alert.sourceName ?: "A user"),
                updates.joinToString(", "),
                setBoldText(alert.eventTitle ?: ""),
            )
        } else {
            // Reached when eventDetail or updatesItems is null, so nothing names the changed
            // field.
            return stringResource(
                R.string.s_made_an_update_to_the_s,
                setBoldText(alert.sourceName ?: "A user"),
                setBoldText(alert.eventTitle ?: ""),
            )
        }
    }

    /**
     * Follows the same branch structure as parseEventUpdate, but adds a possessive team label such
     * as "Design's", or an empty bold fragment when teamName is null.
     */
    @Composable
    fun parseTeamEventUpdate(alert: Alert): String {
        if (alert.eventDetail?.updatesCount == 1) {
            when (alert.eventDetail?.updatesItems?.firstOrNull()) {
                "name" -> {
                    val update = alert.eventDetail?.eventUpdates?.firstOrNull { it.updateType == "eventName" }
                    val before = update?.updateOld ?: "Unknown"
                    return stringResource(
                        R.string.s_changed_the_name_of_the_s_s_from_s_to_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(if (alert.teamName != null) "${alert.teamName}'s" else ""),
                        setBoldText(before),
                        setBoldText(alert.eventTitle ?: ""),
                    )
                }
                "description" -> {
                    val update = alert.eventDetail?.eventUpdates?.firstOrNull()
                    val example = update?.updateNew ?: ""
                    return stringResource(
                        R.string.s_changed_the_description_of_the_s_s_to_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(if (alert.teamName != null) "${alert.teamName}'s" else ""),
                        setBoldText(alert.eventTitle ?: ""),
                        setBoldText(example),
                    )
                }
                "location" -> {
                    val update = alert.eventDetail?.eventUpdates?.firstOrNull { it.updateType == "eventLocation" }
                    val example = update?.updateNew ?: ""
                    return stringResource(
                        R.string.s_changed_the_location_of_the_s_s_to_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(if (alert.teamName != null) "${alert.teamName}'s" else ""),
                        setBoldText(alert.eventTitle ?: ""),
                        setBoldText(example),
                    )
                }
                "repeat information" -> {
                    return stringResource(
                        R.string.s_changed_the_surface_of_the_s_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(if (alert.teamName != null) "${alert.teamName}'s" else ""),
                        setBoldText(alert.eventTitle ?: ""),
                    )
                }
                "start time" -> {
                    val update1 = alert.eventDetail?.eventUpdates?.firstOrNull { it.updateType == "startTime" }
                    val time1 = update1?.updateNew ?: ""
                    val update2 = alert.eventDetail?.eventUpdates?.firstOrNull { it.updateType == "endTime" }
                    val time2 = update2?.updateNew ?: ""
                    val time3 = try {
                        alert.eventStart?.format(DateTimeFormatter.ofPattern("h:mm a")) ?: ""
                    } catch (_: Exception) {
                        ""
                    }
                    val timeString = "$time1 - $time2 $time3"
                    // This sentence takes no team label, so only the source name, the title and
                    // the time string fill it.
                    return stringResource(
                        R.string.s_changed_the_start_time_of_the_s_to_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(alert.eventTitle ?: ""),
                        setBoldText(timeString),
                    )
                }
                else -> {
                    return stringResource(
                        R.string.s_made_an_update_to_the_s_s,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(if (alert.teamName != null) "${alert.teamName}'s" else ""),
                        setBoldText(alert.eventTitle ?: ""),
                    )
                }
            }
        } else if (alert.eventDetail?.updatesItems != null) {
            val updates = mutableListOf<String>()
            alert.eventDetail?.updatesItems?.forEach {
                updates.add(it)
            }
            // An empty list becomes "detail"; otherwise the items are joined, e.g. ["location"]
            // gives "location" and ["name", "location"] gives "name, location".
            val change = if (updates.size > 1) {
                updates.joinToString(", ")
            } else {
                updates.firstOrNull() ?: "detail"
            }
            return stringResource(
                R.string.s_made_an_update_to_the_s_s_s,
                setBoldText(alert.sourceName ?: "A user"),
                change,
                setBoldText(if (alert.teamName != null) "${alert.teamName}'s" else ""),
                setBoldText(alert.eventTitle ?: ""),
            )
        } else {
            // Reached when eventDetail or updatesItems is null, giving the generic team sentence.
            return stringResource(
                R.string.s_made_an_update_to_the_s_s,
                setBoldText(alert.sourceName ?: "A user"),
                setBoldText(if (alert.teamName != null) "${alert.teamName}'s" else ""),
                setBoldText(alert.eventTitle ?: ""),
            )
        }
    }

    /**
     * Only team reminders show the team avatar; team create, update and delete alerts return
     * false.
     */
    override fun shouldDisplayTeamAvatarFor(alert: Alert): Boolean {
        return alert.type == "reminder" && alert.teamId != null
    }
}
