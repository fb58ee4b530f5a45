/*
 * Decides which calendar alerts this handler accepts, whether tapping one opens a detail screen,
 * which route it opens, and what message text the alert list shows. `canHandleAlert` admits four
 * event alert types that carry an event id. `canOpenDetail` asks the shared `SYModuleManager` for
 * the team module to check the team still exists. `formattedMessageView` picks a localized string
 * resource by alert type and passes the result to `StyledText`. Update alerts go through
 * `parseEventUpdate` or `parseTeamEventUpdate`, depending on whether the alert has a team id.
 * Reminder wording also reads the current user from `Session.shared`.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.StyledText
import com.dratebex.androidcoresdk.component.setBoldText
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class SYCalendarModuleAlertHandler : SYAlertHandler {

    override fun canHandleAlert(alert: Alert): Boolean {
        // Only these four types are accepted. Any other type is rejected even when it has an event
        // id.
        val isValidAlertType = alert.type == "eventCreate" || alert.type == "eventUpdate" ||
                alert.type == "reminder" || alert.type == "eventDelete"
        // An accepted type still needs an event id, so `destination` can build a route for every
        // alert this handler takes.
        return isValidAlertType && alert.eventId != null
    }

    override fun canOpenDetail(alert: Alert): Boolean {
        // Primero, veirfica si el equipo no existe (si hay teamId)
        val teamId = alert.teamId
        if (teamId != null) {
            // If the team module is not registered or is some other class, `teamModule` is null
            // and the team check is skipped, so the detail can still open.
            val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
            // A team blocks the detail only when the module is present and `findTeam` returns null
            // for this id.
            val teamDoesNotExist = teamModule != null && teamModule.findTeam(teamId) == null

            if (teamDoesNotExist) {
                return false
            }
        }

        // Solo se abre el detalle si el tipo de alerta NO es "eventDelete".
        return alert.type != "eventDelete"
    }

    /**
     * For an event id of 42 this returns "event/42". A null event id gives no route.
     */
    override fun destination(alert: Alert): String? {
        // Returns the route by eventId
        return alert.eventId?.let { "event/$it" }
    }

    @Composable
    override fun formattedMessageView(alert: Alert) {
        // Formats the day name, month, day, year, 12-hour time with AM/PM, and zone name, using
        // the default locale.
        val timeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy @ h:mm a (z)")

        // With no start time the message shows the current moment instead of leaving the time out.
        val eventStartTime = alert.eventStart ?: ZonedDateTime.now()
        // If formatting throws, the time is empty and the bold title ends with a trailing ", ".
        val eventTime = try {
            eventStartTime.format(timeFormatter)
        } catch (e: Exception) {
            ""
        }
        var messageText = "Unknown message"

        // Event creation uses the personal invitation text without a team id, and the team
        // invitation text with one.
        if(alert.type == "eventCreate") {
            messageText = if(alert.teamId == null) {
                stringResource(
                    R.string.alert_invitation,
                    (alert.sourceName ?: "A user").setBoldText(),
                    (alert.eventTitle ?: "Untitled").plus(", " + eventTime).setBoldText()
                )
            } else {
                // The literal "event" fills the item-kind slot of the shared team invitation
                // string.
                stringResource(
                    R.string.alert_teaminvitation,
                    (alert.sourceName ?: "A user").setBoldText(),
                    (alert.teamName ?: "Unknown Team").setBoldText(),
                    "event",
                    (alert.eventTitle ?: "Untitled").plus(", " + eventTime).setBoldText()
                )
            }
        }
        else if(alert.type == "eventUpdate") {
            // A team id routes update alerts to the team wording, which adds the team's possessive
            // name.
            messageText = if(alert.teamId == null) {
                parseEventUpdate(alert)
            } else {
                parseTeamEventUpdate(alert)
            }
        }
        else if(alert.type == "eventDelete") {
            // The choice here rests on `teamName`, not `teamId`. Both cases use the same resource,
            // with the team name or the sender's name as its first argument.
            messageText = if(alert.teamName != null) {
                stringResource(
                    R.string.alert_event_delete,
                    (alert.teamName ?: "Unknown Team").setBoldText(),
                    "event",
                    (alert.eventTitle ?: "Event Title").setBoldText(),
                    )
            } else {
                stringResource(
                    R.string.alert_event_delete,
                    (alert.sourceName ?: "A user").setBoldText(),
                    "event",
                    (alert.eventTitle ?: "Event Title").setBoldText(),
                )
            }
        }
        else if(alert.type == "reminder") {
            // Separamos texto antes y despues
            val messageTxt = alert.message ?: "Unknown message"
            // This is a `var` because a reminder for the user's own event switches to a different
            // resource below.
            var reminderText = R.string.alert_event_reminder

            // "Standup starts in 10 minutes" splits into ["Standup", "10 minutes"], so the time
            // text is "10 minutes". Without the phrase the split has one piece and the time
            // becomes "Unknown time".
            val currentMessage = messageTxt.split(" starts in ")

            val eventTitle = alert.eventTitle ?: "Unknown title"
            val eventTimeTxt = currentMessage.getOrNull(1) ?: "Unknown time"
            var eventStartedBy = "A" // Valor por defecto
            val eventType = alert.eventTypeId ?: "event"

            // The subject is personalized only when the phrase splits the message into exactly two
            // pieces. With zero or repeated occurrences it stays "A".
            if (currentMessage.size == 2) {
                // A team reminder names the team. This is checked before the own-event case.
                if(alert.teamId != null && alert.teamName != null) {
                    eventStartedBy = alert.teamName.toString() // Cambia el valor predeterminado
                } else if(alert.sourceId == Session.shared.currentUser?.userId){
                    // The subject is blanked and the own-event resource is used instead.
                    eventStartedBy = ""
                    reminderText = R.string.alert_myevent_reminder
                } else {
                    // A sender with no name keeps the default "A".
                    eventStartedBy = alert.sourceName ?: eventStartedBy  // Si no tiene nombre, mantiene la estandar
                }
            }

            // Both reminder resources get the same four arguments in this order: subject, event
            // type id, title and time text.
            messageText = stringResource(
                reminderText,
                eventStartedBy.setBoldText(),
                eventType,
                eventTitle.setBoldText(),
                eventTimeTxt.setBoldText(),
            )
        }
        else {
            // For any other type the raw alert message is shown unchanged.
            messageText = alert.message ?: "Unknown message"
        }

        StyledText(messageText)
    }

    /**
     * Returns one of three wordings. If exactly one update is counted, it returns a
     * change-specific sentence chosen by the first item label. Otherwise, if item labels exist, it
     * lists them. Otherwise it returns a generic "changed" sentence. With a count of 1 but null or
     * empty items, the `when` falls to its generic `else`.
     */
    @Composable
    fun parseEventUpdate(alert: Alert):String {
        var startTimeTxt = ""
        // The entries are compared by index, with exact case-sensitive equality, against the
        // labels in `updatesItems`. For example, index 2 must be exactly "location".
        val updateList = listOf("name", "description", "location", "repeat information", "start time")
        if(alert.eventDetail != null && alert.eventDetail?.updatesCount == 1) {

            // Start and end updates are looked up before the branch, but only the start-time case
            // uses them.
            val startTimeUpdate = alert.eventDetail?.eventUpdates?.find { it.updateType == "startTime" }
            val endTimeUpdate = alert.eventDetail?.eventUpdates?.find { it.updateType == "endTime" }

            when(alert.eventDetail?.updatesItems?.firstOrNull()) {

                updateList[2] -> {
                    // Shows the new location value. If no "eventLocation" update exists, the value
                    // is an empty bold string.
                    val locationUpdate = alert.eventDetail?.eventUpdates?.find { it.updateType == "eventLocation" }
                    return stringResource(
                        R.string.alert_update_event_location,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                        (locationUpdate?.updateNew ?: "").setBoldText()
                    )
                }

                updateList[3] -> {
                    return stringResource(
                        R.string.alert_update_event_repeatInfo,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                    )
                }

                updateList[0] -> {
                    // Pairs the old name from the update with the event's current title.
                    val nameUpdate = alert.eventDetail?.eventUpdates?.find { it.updateType == "eventName" }
                    return stringResource(
                        R.string.alert_update_event_name,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (nameUpdate?.updateOld ?: "Unknown").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                    )
                }

                updateList[1] -> {
                    // Uses the new value of the first update in the list, whatever its
                    // `updateType`, unlike the other branches, which search by type.
                    val descriptionUpdate = alert.eventDetail?.eventUpdates?.firstOrNull()?.updateNew ?: ""
                    return stringResource(
                        R.string.alert_update_event_description,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                        descriptionUpdate.setBoldText()
                    )
                }

                updateList[4]->{
                    // Only the time of day is shown, in the event start's own zone.
                    val formatter = DateTimeFormatter.ofPattern("h:mm a")

                    try {
                        startTimeTxt = alert.eventStart?.format(formatter) ?: ""
                    } catch (e: Exception) {
                        startTimeTxt = ""
                    }

                    // With update values "9:00" and "10:00" and a start of 9:00 AM, the bold text
                    // is "9:00 - 10:00 9:00 AM". Missing parts leave gaps such as " -  ".
                    return stringResource(
                        R.string.alert_update_event_time,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                        "${startTimeUpdate?.updateNew ?: ""} - ${endTimeUpdate?.updateNew ?: ""} $startTimeTxt".setBoldText()
                    )
                }

                else -> {
                    return stringResource(
                        R.string.alert_update_event_changes,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText()
                    )
                }
            }
        } else if(alert.eventDetail?.updatesItems != null) {
            // Reached when the count is not exactly 1. Labels ["name", "location"] join to "name,
            // location", and an empty list joins to "".
            val updatesList = mutableListOf<String>()

            alert.eventDetail?.updatesItems?.forEach {
                updatesList.add(it)
            }

            val changesText = updatesList.joinToString(", ")

            return stringResource(
                R.string.alert_update_event_multiple_changes,
                (alert.sourceName ?: "A user").setBoldText(),
                changesText,
                (alert.eventTitle ?: "").setBoldText()
            )

        } else {
            // Reached when there is no detail or it has no item labels.
            return stringResource(
                R.string.alert_update_event_changes,
                (alert.sourceName ?: "A user").setBoldText(),
                (alert.eventTitle ?: "").setBoldText()
            )
        }
    }

    @Composable
    fun parseTeamEventUpdate(alert: Alert): String {
        var startTimeTxt = ""
        val updateList = listOf("name", "description", "location", "repeat information", "start time")
        if(alert.eventDetail != null && alert.eventDetail?.updatesCount == 1) {

            val startTimeUpdate = alert.eventDetail?.eventUpdates?.find { it.updateType == "startTime" }
            val endTimeUpdate = alert.eventDetail?.eventUpdates?.find { it.updateType == "endTime" }

            when(alert.eventDetail?.updatesItems?.firstOrNull()) {

                updateList[2] -> {
                    val locationUpdate = alert.eventDetail?.eventUpdates?.find { it.updateType == "eventLocation" }
                    return stringResource(
                        R.string.alert_update_teamevent_location,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (if (alert.teamName != null) "${alert.teamName}'s" else "").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                        (locationUpdate?.updateNew ?: "").setBoldText()
                    )
                }

                updateList[3] -> {
                    return stringResource(
                        R.string.alert_update_teamevent_repeatInfo,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (if (alert.teamName != null) "${alert.teamName}'s" else "").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                    )
                }

                updateList[0] -> {
                    val nameUpdate = alert.eventDetail?.eventUpdates?.find { it.updateType == "eventName" }
                    return stringResource(
                        R.string.alert_update_teamevent_name,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (if (alert.teamName != null) "${alert.teamName}'s" else "").setBoldText(),
                        (nameUpdate?.updateOld ?: "Unknown").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                    )
                }

                updateList[1] -> {
                    val descriptionUpdate = alert.eventDetail?.eventUpdates?.firstOrNull()?.updateNew ?: ""
                    return stringResource(
                        R.string.alert_update_teamevent_description,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (if (alert.teamName != null) "${alert.teamName}'s" else "").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                        descriptionUpdate.setBoldText()
                    )
                }

                updateList[4]-> {
                    val formatter = DateTimeFormatter.ofPattern("h:mm a")

                    try {
                        startTimeTxt = alert.eventStart?.format(formatter) ?: ""
                    } catch (e: Exception) {
                        startTimeTxt = ""
                    }

                    // The start-time case reuses the non-team resource, so the team name does not
                    // appear in this sentence.
                    return stringResource(
                        R.string.alert_update_event_time,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText(),
                        "${startTimeUpdate?.updateNew ?: ""} - ${endTimeUpdate?.updateNew ?: ""} $startTimeTxt".setBoldText()
                    )
                }

                else -> {
                    return stringResource(
                        R.string.alert_update_teamevent_changes,
                        (alert.sourceName ?: "A user").setBoldText(),
                        (if (alert.teamName != null) "${alert.teamName}'s" else "").setBoldText(),
                        (alert.eventTitle ?: "").setBoldText()
                    )
                }
            }
        } else if(alert.eventDetail?.updatesItems != null) {
            val updatesList = mutableListOf<String>()

            alert.eventDetail?.updatesItems?.forEach {
                updatesList.add(it)
            }

            // Verificamos si hay mas de 1 elementos en la lista antes de hacer join
            val changesText = if (updatesList.size > 1) {
                updatesList.joinToString(", ")
            } else {
                updatesList.firstOrNull() ?: "detail"
            }

            return stringResource(
                R.string.alert_update_teamevent_multiple_changes,
                (alert.sourceName ?: "A user").setBoldText(),
                changesText,
                (if (alert.teamName != null) "${alert.teamName}'s" else "").setBoldText(),
                (alert.eventTitle ?: "").setBoldText()
            )

        } else {
            return stringResource(
                R.string.alert_update_teamevent_changes,
                (alert.sourceName ?: "A user").setBoldText(),
                (if (alert.teamName != null) "${alert.teamName}'s" else "").setBoldText(),
                (alert.eventTitle ?: "").setBoldText()
            )
        }
    }

    /**
     * A team avatar is requested only for reminders tied to a team. Other calendar alert types
     * never get one.
     */
    override fun shouldDisplayTeamAvatarFor(alert: Alert): Boolean {
        return alert.type == "reminder" && alert.teamId != null
    }
}
