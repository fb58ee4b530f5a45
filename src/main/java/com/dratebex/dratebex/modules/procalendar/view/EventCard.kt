/*
 * Renders calendar events as Compose cards in two densities: a full card with header, date,
 * location, notes and attachments, and a summary card with a compact header, date range and
 * location. Both public cards pass their specific body into EventCardContainer, which draws the
 * shared rounded background and tap handling. When the view model allows RSVP, the container also
 * adds the RSVP segmented control. The event attendance value and the selected segment index are
 * kept in step in that container, and user picks are written back through the view model. Each
 * card and header returns before drawing anything when the data it needs is null.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.attachmentview.AttachmentView
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.CalendarColor
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.cardBackground
import com.dratebex.androidcoresdk.theme.color.label
import com.dratebex.androidcoresdk.utils.SYEventUtil
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.androidcoresdk.utils.stripHTMLTags
import com.dratebex.dratebex.R
import com.dratebex.dratebex.coreExtension.foundation.findEventCreator
import com.dratebex.dratebex.coreExtension.foundation.isCurrentUserEvent
import com.dratebex.dratebex.coreExtension.foundation.isTeamEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Shared shell for both card variants: draws the rounded background, wires the optional tap,
 * renders the caller's content, then appends the RSVP section when the model permits it. Segment
 * indices 0, 1 and 2 match the attending values "yes", "no" and "maybe"; -1 means nothing is
 * selected.
 */
@Composable
private fun EventCardContainer(
    model: EventViewModel,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Not keyed on the model, so the stored index survives recomposition and is corrected only by
    // the LaunchedEffect below or by a user selection.
    val attendingIndex = remember { mutableStateOf(-1) }

    // Update attending index when event attendance changes
    LaunchedEffect(model.event?.attending) {
        // Re-runs whenever the event's attending object changes. For example, an attending value
        // of "maybe" selects index 2 ("Maybe"), and any unrecognised or null value clears the
        // selection to -1.
        attendingIndex.value = when (model.event?.attending?.value) {
            "yes" -> 0
            "no" -> 1
            "maybe" -> 2
            else -> -1
        }
    }

    // Placed after remember and LaunchedEffect, so the card draws nothing for a null event while
    // those calls are still made on every composition.
    if (model.event == null) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple(enabled = onClick != null) {
                onClick?.invoke()
            }
            .background(
                MaterialTheme.customColorScheme.component.calendar.cardBackground,
                RoundedCornerShape(10.dp)
            ),
    ) {
        // Caller-supplied body (full or summary layout), drawn above the optional RSVP block.
        content()

        // User RSVP and attendance
        if (model.canRSVP()) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                Text(
                    text = stringResource(R.string.RSVP),
                    style = SYTextStyle.syTextStylePlainTextLinkLarge(),
                    color = MaterialTheme.customColorScheme.text.action
                )
            }

            // The titles' positions must match the attending mapping above, because the segmented
            // control reports only the index. For example, picking the second item yields index 1,
            // which is "No".
            val segmentItems = arrayListOf(
                SYSegmentedControlItem(
                    id = UUID.randomUUID().toString(),
                    index = 0,
                    title = "Yes"
                ),
                SYSegmentedControlItem(
                    id = UUID.randomUUID().toString(),
                    index = 1,
                    title = "No"
                ),
                SYSegmentedControlItem(
                    id = UUID.randomUUID().toString(),
                    index = 2,
                    title = "Maybe"
                )
            )

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A selection updates the local index first, so the segment highlights at once,
                // then forwards the same index to updateMyAttendance on the model.
                SYSegmentedControl(
                    selected = attendingIndex.value,
                    onSelectionChange = { newIndex ->
                        attendingIndex.value = newIndex
                        model.updateMyAttendance(newIndex)
                    },
                    menuItems = segmentItems,
                    controlStyle = SYSegmentedControlBarType.EventCardStyle,
                    cornerRadius = 8.dp
                )
            }

        }
    }
}

/**
 * EventCard Full View Implementation - Complete event details card
 */
@Composable
fun EventCardFull(
    vm: EventViewModel,
    onClick: (() -> Unit)? = null,
    onTapUrl: (String) -> Unit = {},
) {
    // Captured here so the URL handler and the document viewer launched from attachment taps have
    // a Context.
    val context = LocalContext.current
    // The scope is tied to this composition, so any document-viewer coroutine still running is
    // cancelled when the card leaves composition; its work runs on Dispatchers.Default.
    val customScope = rememberCoroutineScope { Dispatchers.Default }

    // Without an event nothing is rendered, so `event` is non-null from here on for all sections
    // below.
    val event = vm.event ?: return

    EventCardContainer(model = vm, onClick = onClick) {
        // The header receives both the model and the unwrapped event; it reads creator and team
        // details from the event and the colour swatch from the model.
        EventCardFullHeader(model = vm, event = event)

        Divider(color = MaterialTheme.customColorScheme.component.calendar.divider)

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Title
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null title falls back to the literal "untitled"; long titles are ellipsised
                // because weight(1f) leaves the remaining width to the optional game badge.
                Text(
                    text = event.title ?: "untitled",
                    style = SYTextStyle.syTextStyleBodyHeadline(),
                    color = MaterialTheme.customColorScheme.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )

                // Fixed-size pill badge shown only for game events; fixedScale keeps its text from
                // growing past the 56x25 dp box.
                if (vm.isGame()) {
                    Text(
                        text = stringResource(R.string.game),
                        style = SYTextStyle.syTextStyleSmallLabel().fixedScale(),
                        color = MaterialTheme.customColorScheme.component.calendar.gameLabelText,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .size(56.dp, 25.dp)
                            .background(
                                MaterialTheme.customColorScheme.component.calendar.gameLabelBackground,
                                RoundedCornerShape(20.dp)
                            )
                            .padding(5.dp)
                    )
                }
            }

            // Date and time
            Row {
                Column {
                    FieldTitle(title = stringResource(id = R.string.date))

                    Column {
                        // Destructured by position, so the order of these four names must match
                        // the component order of formatEventForCard's result; the day-of-week
                        // pattern "E MM/dd" is passed in for the weekday part.
                        val (dateString, startTimeString, weekdayString, endTimeString) =
                            SYEventUtil.formatEventForCard(
                                event = event,
                                dayOfWeekFormat = "E MM/dd"
                            )
                        val textStyle =
                            SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary)

                        // Multi-day events take two lines. Single-day events then check noEndTime
                        // before allDay, so an event with both flags set shows its date rather
                        // than "All Day".
                        if (event.isMultiday) {
                            Text(
                                text = "$weekdayString, $dateString -",
                                style = textStyle
                            )
                            Text(
                                text = "$endTimeString, $startTimeString",
                                style = textStyle
                            )
                        } else {
                            // Comparing with `== true` treats a null flag the same as false.
                            if (event.noEndTime == true) {
                                Text(
                                    text = "$weekdayString, $dateString",
                                    style = textStyle
                                )
                            } else if (event.allDay == true) {
                                Text(
                                    text = "$weekdayString, All Day",
                                    style = textStyle
                                )
                            } else {
                                Text(
                                    text = "$weekdayString, $dateString" + " - " + startTimeString,
                                    style = textStyle
                                )
                            }
                        }
                    }
                }
            }

            // Location
            event.location?.let { location ->
                if (location.trim() != "") {
                    // The whole row is the tap target. A map action is built from the location
                    // string and invoked immediately on each tap.
                    Row(
                        modifier = Modifier.clickableWithoutRipple {
                            EventCardFullOpenMapAction(location)()
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Blank or whitespace-only locations never reach here because of the trim
                        // check above.
                        Text(
                            text = location,
                            style = SYTextStyle.syTextStylePlainTextLinkLarge(),
                            color = MaterialTheme.customColorScheme.text.action
                        )
                    }
                }
            }

            // Details/notes
            event.notes?.let { notes ->
                if (notes.trim() != "") {
                    // Notes are shown only when non-blank after trimming; HTML tags are stripped
                    // before display.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column {
                            FieldTitle(title = stringResource(R.string.details))
                            // Link taps inside the notes go through a handler built from the
                            // context and the caller's onTapUrl, which is created afresh on each
                            // tap.
                            SYText(
                                text = stripHTMLTags(notes),
                                style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary),
                                onTapUrl = { url ->
                                    EventCardFullUrlHandler(context, onTapUrl)(url)
                                }
                            )
                        }
                    }
                }
            }

            // Attachments
            vm.attachmentViewModel?.let { attachmentViewModel ->
                if (event.uploads.isNotEmpty()) {
                    // Shown only when the model supplies an attachment view model and the event
                    // has at least one upload; otherwise the section is omitted.
                    Column {
                        FieldTitle(title = stringResource(R.string.attachments))

                        AttachmentView(
                            vm = attachmentViewModel,
                            isEditing = false,
                            onTapUpload = { upload ->
                                customScope.launch {
                                    // Runs inside customScope, passing only the upload's id
                                    // together with the captured context.
                                    SYDocumentPicker.shared.openDocumentViewer(context, upload.id)
                                }
                            }
                        )
                    }
                }
            }
        }
    }


}

/**
 * Header of the full card: avatar, owner label and colour swatch. The creator is loaded
 * asynchronously when the event belongs to another user.
 */
@Composable
private fun EventCardFullHeader(model: EventViewModel, event: Event) {

    // With no signed-in user the header is skipped entirely, and the card body starts directly
    // with the divider.
    val currentUser = Session.shared.currentUser ?: return

    // Events without a creator id also get no header.
    val createdById = event.createdById ?: return

    // Keyed on the creator id, so a different creator resets the cached user to null until the
    // effect below assigns the new result.
    var userCreatedBy by remember(createdById) { mutableStateOf<User?>(null) }

    // Re-runs only when the creator id changes. Until it completes, a non-team, non-own event
    // shows "Unknown name" and no image.
    LaunchedEffect(createdById) {
        userCreatedBy = event.findEventCreator()
    }

    // Name priority: team name for team events, the signed-in user's name for their own events,
    // otherwise the loaded creator's name, each with a fallback literal.
    val authorName = if (event.isTeamEvent()) {
        event.teamName ?: "Unknown team"
    } else {
        if (event.isCurrentUserEvent()) {
            currentUser.fullName ?: "Unknown name"
        } else {
            userCreatedBy?.fullName ?: "Unknown name"
        }
    }

    // Team avatars come from the team cached in SYCache under teamId; a missing teamId or an
    // uncached team leaves imageUrl null.
    val imageUrl = if (event.isTeamEvent()) {
        event.teamId?.let { teamId ->
            SYCache.shared.getTeam(teamId)
        }?.profileImageUrl?.value
    } else {
        if (event.isCurrentUserEvent()) {
            currentUser.profileImageUrl.value
        } else {
            userCreatedBy?.profileImageUrl?.value
        }
    }

    // Same as authorName except for the current user's own events, which show the localized "me"
    // string. The avatar text below still uses the real name.
    val ownerName = if (event.isTeamEvent()) {
        event.teamName ?: "Unknown team"
    } else {
        if (event.isCurrentUserEvent()) {
            stringResource(R.string.me)
        } else {
            authorName
        }
    }

    // SpaceBetween pushes the avatar-and-name group to the start and the colour swatch to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Avatar
            AvatarView(
                SYAvatarTypeConfiguration(
                    type = SYAvatarType.Type40,
                    imageUrl = imageUrl,
                    text = authorName
                )
            )

            // ownerName is shown as text, while the avatar above is built from authorName.
            Text(
                text = ownerName,
                style = SYTextStyle.syTextStyleBodyHeadline(),
                color = MaterialTheme.customColorScheme.text.primary
            )
        }

        // Color indicator
        Box(
            modifier = Modifier
                .background(CalendarColor.shared.eventColor(model.event), RoundedCornerShape(4.dp))
                .size(14.dp)
        )
    }
}

/**
 * EventCard Summary View Implementation - Compact event preview card
 */
@Composable
fun EventCardSummary(
    vm: EventViewModel,
    onClick: (() -> Unit)? = null,
) {
    // Compact card: the header and body are shorter, and it has no notes or attachments, but it
    // keeps the container's RSVP block and tap handling.
    val event = vm.event ?: return

    EventCardContainer(model = vm, onClick = onClick) {
        // The summary header needs only the model. It shows no avatar and does not look up the
        // creator.
        EventCardSummaryHeader(model = vm)

        Divider(color = MaterialTheme.customColorScheme.component.calendar.divider)

        // Uses uniform 16 dp padding instead of the full card's 16/24 dp with 20 dp spacing
        // between sections.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Title and game indicator
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same title and ellipsis rules as the full card, drawn in the secondary text
                // colour.
                Text(
                    text = event.title ?: "untitled",
                    style = SYTextStyle.syTextStyleBodyHeadline(),
                    color = MaterialTheme.customColorScheme.text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )

                // Same fixed-size game badge as the full card, shown only when the model reports a
                // game.
                if (vm.isGame()) {
                    Text(
                        text = stringResource(R.string.game),
                        style = SYTextStyle.syTextStyleSmallLabel().fixedScale(),
                        color = MaterialTheme.customColorScheme.component.calendar.gameLabelText,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .size(56.dp, 25.dp)
                            .background(
                                MaterialTheme.customColorScheme.component.calendar.gameLabelBackground,
                                RoundedCornerShape(20.dp)
                            )
                            .padding(5.dp)
                    )
                }
            }

            // Date and time
            Spacer(modifier = Modifier.fillMaxWidth().height(6.dp))

            // A single line from SYEventUtil replaces the full card's branching over multi-day,
            // no-end-time and all-day cases; includeDayOfWeek adds the weekday.
            Text(
                text = SYEventUtil.eventStartEndStringFull(
                    event = event,
                    includeDayOfWeek = true
                ),
                style = SYTextStyle.syTextStyleBodyText(),
                color = MaterialTheme.customColorScheme.text.secondary
            )

            // Location
            event.location?.let { location ->
                if (location.trim() != "") {
                    // Here only the text itself is tappable, not a surrounding row. It uses the
                    // summary's own map action.
                    Text(
                        text = location,
                        style = SYTextStyle.syTextStylePlainTextLinkLarge(),
                        color = MaterialTheme.customColorScheme.text.action,
                        modifier = Modifier.clickableWithoutRipple {
                            // The action is built from the trimmed-checked location and invoked
                            // immediately on each tap.
                            EventCardSummaryOpenMapAction(location)()
                        }
                    )
                }
            }

        }
    }
}

/**
 * Compact header: a circular event-colour dot followed by the owner label. It has no session or
 * creator checks.
 */
@Composable
private fun EventCardSummaryHeader(model: EventViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip(CircleShape) comes before background, so the colour fills a 13 dp circle rather
        // than a square.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(CalendarColor.shared.eventColor(model.event))
                .size(13.dp)
        )

        // Any event without a team name, whoever created it, is labelled with the localized "me"
        // string.
        Text(
            text = model.event?.teamName ?: stringResource(R.string.me),
            style = SYTextStyle.syTextStyleBodyHeadline(),
            color = MaterialTheme.customColorScheme.text.primary
        )
    }
}

/**
 * Section caption used by the Date, Details and Attachments blocks: the text is upper-cased and
 * given 5 dp of space below it.
 */
@Composable
fun FieldTitle(title: String) {
    Text(
        text = title.uppercase(),
        style = SYTextStyle.syTextStyleInputFieldLabel(),
        color = MaterialTheme.customColorScheme.text.label,
        modifier = Modifier.padding(
            bottom = 5.dp
        )
    )
}
