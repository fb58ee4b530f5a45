/*
 * Renders calendar event cards in Compose from an EventViewModel, in a detailed form and a compact
 * summary form. Both public cards return early when the view model has no event. Otherwise they
 * pass their body to a private container. The container draws a header row with a colored dot and
 * the team name, places the body below it, and adds a three-way attendance control when the view
 * model allows RSVP. Body sections sit in a shared padded column and are labelled by an uppercased
 * field title. Attendance taps are kept in local state and forwarded to the view model, while taps
 * on locations, note links and attachments go to the map, navigation and document viewer services.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.attachmentview.AttachmentView
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.component.map.SYMapLauncher
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.CalendarColor
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYEventUtil
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.androidcoresdk.utils.handleUrlAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID

/**
 * Shared frame for both cards: header, caller content, then the optional RSVP row, all on a
 * rounded surface background that takes taps only through the optional onClick.
 */
@Composable
private fun EventCardContainer(
    vm: EventViewModel,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Selected segment index, where -1 means no segment is highlighted; it is written both by the
    // effect below and by taps on the segmented control.
    val attendingIndex = remember { mutableStateOf(-1) }
    // Maps the current RSVP answer to its segment index
    LaunchedEffect(vm.event?.attending) {
        // The effect reruns whenever the attending value object changes. Any answer other than
        // yes, no or maybe, including a null event or null answer, resets the selection to -1; for
        // example "maybe" gives 2.
        attendingIndex.value = when (vm.event?.attending?.value) {
            "yes" -> 0
            "no" -> 1
            "maybe" -> 2
            else -> -1
        }
    }
    // Draws nothing without an event, but only after the remembered state and effect above have
    // been set up.
    if (vm.event == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple(enabled = onClick != null) {
                onClick?.invoke()
            }
            .background(
                color = MaterialTheme.customColorScheme.surface.primary,
                shape = RoundedCornerShape(10.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clip comes before background, so the rectangle fill is painted as a 13 dp circle in
            // the color CalendarColor picks for this event.
            Box(modifier = Modifier
                .clip(CircleShape)
                .background(CalendarColor.shared.eventColor(vm.event), RectangleShape)
                .size(13.dp))
            // Events without a team name show the localized personal label instead.
            Text(
                text =  vm.event?.teamName ?: stringResource(R.string.event_personal_label),
                style = SYTextStyle.syTextStyleBodyHeadline(),
                color = MaterialTheme.customColorScheme.text.primary,
            )
        }

        content()

        // The attendance label and control are added only when vm.canRSVP() returns true.
        if (vm.canRSVP()) {
            EventCardItemColumn {
                Text(
                    text = "Attending",
                    style = SYTextStyle.syTextStyleBodyText(),
                )
            }
            // Indexes 0, 1 and 2 must match the yes, no and maybe mapping in the effect above. The
            // ids are new random UUIDs on every recomposition, so they do not identify a segment
            // from one recomposition to the next.
            val items = arrayListOf(
                SYSegmentedControlItem(id = UUID.randomUUID().toString(), index = 0, title = "Yes"),
                SYSegmentedControlItem(id = UUID.randomUUID().toString(), index = 1, title = "No"),
                SYSegmentedControlItem(id = UUID.randomUUID().toString(), index = 2, title = "Maybe"),
            )
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A selection first updates the local index so the control shows it, then sends
                // the same index to vm.updateMyAttendance.
                SYSegmentedControl(
                    selected = attendingIndex.value,
                    onSelectionChange = {
                        attendingIndex.value = it
                        vm.updateMyAttendance(it)
                    },
                    menuItems = items,
                    controlStyle = SYSegmentedControlBarType.EventCardStyle,
                    cornerRadius = 8.dp
                )
            }
        }
    }
}

/**
 * Detailed card. It shows the event type and title, then the full date range, then location,
 * description and attachment sections, and each of those last three appears only when it has
 * content.
 */
@Composable
fun EventCardFull(vm: EventViewModel, onClick: (() -> Unit)? = null) {
    val context = LocalContext.current
    // Scope tied to this composable whose launched work runs on Dispatchers.Default; it is used to
    // open tapped attachments.
    val customScope = rememberCoroutineScope { Dispatchers.Default }
    // Returns before composing anything when the event is null; the container makes the same check
    // on its own.
    val event = vm.event ?: return
    EventCardContainer(vm, onClick) {
        EventCardItemColumn {
            // The section label reads game or event depending on vm.isGame().
            FieldTitle(if (vm.isGame()) stringResource(R.string.event_type_game) else stringResource(R.string.event_type_event))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight gives the title all width left over after the fixed-size game pill, and
                // long titles are ellipsized. A null title shows "untitled".
                Text(
                    text = event.title ?: "untitled",
                    color = MaterialTheme.customColorScheme.text.primary,
                    style = SYTextStyle.syTextStyleBodyHeadline(),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .weight(1f, fill = true)
                )
                if (vm.isGame()) {
                    // Fixed 56 by 25 dp pill. Background is applied before padding, so the 5 dp
                    // padding sits inside the colored rounded shape.
                    Text(
                        text = stringResource(R.string.event_type_game),
                        color = MaterialTheme.customColorScheme.component.calendar.gameLabelText,
                        style = SYTextStyle.syTextStyleSmallLabel().fixedScale(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .size(56.dp, 25.dp)
                            .background(
                                color = MaterialTheme.customColorScheme.component.calendar.gameLabelBackground,
                                shape = RoundedCornerShape(20.dp)
                            )
                            .padding(5.dp)
                    )
                }
            }
        }
        EventCardItemColumn {
            FieldTitle(stringResource(R.string.calendar_date))
            Text(
                text = SYEventUtil.eventStartEndStringFull(event),
                color = MaterialTheme.customColorScheme.text.secondary,
                style = SYTextStyle.syTextStyleBodyText()
            )
        }

        // Null locations are skipped, and so are blank or whitespace-only ones, since the trimmed
        // text is compared with an empty string.
        event.location?.let { location ->
            if (location.trim() != "") {
                EventCardItemColumn {
                    FieldTitle(stringResource(R.string.event_event_location))

                    Row(
                        modifier = Modifier.clickableWithoutRipple {
                            // The whole icon-and-text row is the tap target and passes the
                            // untrimmed location text to the map launcher.
                            SYMapLauncher.shared.launchGoogleMap(location)
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Filled.LocationOn,
                            contentDescription = null,
                            tint = MaterialTheme.customColorScheme.interactive.primary
                        )
                        Text(
                            text = location,
                            color = MaterialTheme.customColorScheme.text.secondary,
                            style = SYTextStyle.syTextStylePlainTextLinkLarge(),
                        )
                    }
                }
            }
        }

        // The notes section follows the same null and blank rule as the location section.
        event.notes?.let { notes ->
            if (notes.trim() != "") {
                EventCardItemColumn {
                    FieldTitle(stringResource(R.string.calendar_description))
                    SYText(
                        text = notes,
                        onTapUrl = { url ->
                            url.handleUrlAction(context) {
                                NavigationService.shared.openURL(context, url)
                            }
                        },
                        style = SYTextStyle.syTextStyleBodyText()
                    )
                }
            }
        }

        // The attachments section needs both an attachment view model and at least one upload on
        // the event.
        vm.attachmentViewModel?.let { attachmentViewModel ->
            if (event.uploads.isNotEmpty()) {
                EventCardItemColumn {
                    FieldTitle(stringResource(R.string.calendar_attachment))
                    // Tapping an upload launches the document viewer for that upload's id in
                    // customScope instead of calling it directly from the click handler.
                    AttachmentView(attachmentViewModel, false, onTapUpload = {
                        customScope.launch {
                            SYDocumentPicker.shared.openDocumentViewer(context, it.id)
                        }
                    })
                }
            }
        }
    }
}

/**
 * Full-width column padded 15 dp on every side that stacks one card section from top to bottom;
 * both cards build their body sections from it.
 */
@Composable
private fun EventCardItemColumn(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * Compact card with the title row, the date range and a tappable location in a single section,
 * without the type label, description or attachments of the full card.
 */
@Composable
fun EventCardSummary(vm: EventViewModel, onClick: (() -> Unit)? = null) {
    val event = vm.event ?: return
    EventCardContainer(vm, onClick) {
        EventCardItemColumn {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = event.title ?: "untitled",
                    color = MaterialTheme.customColorScheme.text.primary,
                    style = SYTextStyle.syTextStyleBodyHeadline(),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .weight(1f, fill = true)
                )
                if (vm.isGame()) {
                    Text(
                        text = stringResource(R.string.event_type_game),
                        color = MaterialTheme.customColorScheme.component.calendar.gameLabelText,
                        style = SYTextStyle.syTextStyleSmallLabel().fixedScale(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .size(56.dp, 25.dp)
                            .background(
                                color = MaterialTheme.customColorScheme.component.calendar.gameLabelBackground,
                                shape = RoundedCornerShape(20.dp)
                            )
                            .padding(5.dp)
                    )
                }
            }
            // A 6 dp gap separates the title row from the date line.
            Spacer(modifier = Modifier.fillMaxWidth(1f).height(6.dp))
            // Unlike the full card, this card passes useShortFormForToday = true to the date
            // formatter.
            Text(
                text = SYEventUtil.eventStartEndStringFull(event, useShortFormForToday = true),
                color = MaterialTheme.customColorScheme.text.secondary,
                style = SYTextStyle.syTextStyleBodyText()
            )

            event.location?.let { location ->
                if (location.trim() != "") {
                    // There is no icon here. The text itself takes the tap and uses the action
                    // color, while the full card shows it in the secondary text color.
                    Text(
                        text = location,
                        color = MaterialTheme.customColorScheme.text.action,
                        style = SYTextStyle.syTextStylePlainTextLinkLarge(),
                        modifier = Modifier
                            .clickableWithoutRipple {
                                SYMapLauncher.shared.launchGoogleMap(location)
                            }
                    )

                }
            }
        }
    }
}

/**
 * Uppercases with Locale.ROOT so the label does not change with the device locale, for example
 * Turkish dotted i rules. The 5 dp bottom padding separates it from the value below.
 */
@Composable
fun FieldTitle(title: String) {
    Text(
        title.uppercase(Locale.ROOT),
        color = MaterialTheme.customColorScheme.text.tertiary,
        style = SYTextStyle.syTextStyleInputFieldLabel(),
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 5.dp)
    )
}
