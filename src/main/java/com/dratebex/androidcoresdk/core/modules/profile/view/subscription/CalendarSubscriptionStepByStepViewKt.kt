/*
 * Shows a full-screen, scrolling instruction page that explains in fixed English text how to
 * subscribe to a calendar through Google Calendar and through iCalSync. The public composable
 * declares its helpers as local functions, logs one screen view, then draws Body. Body places a
 * divider above a lazy list that holds the two guides. Each guide is a column with one section
 * title followed by numbered steps.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * Takes no parameters; all text, colors and spacing are fixed here or come from the theme, so
 * changing the copy means editing the strings below.
 */
@Composable
fun CalendarSubscriptionStepByStepView() {
    @Composable
    fun Body() {
        // Uses the body-text style in the primary text color; the step numbers such as "1)" are
        // part of each passed string and are not added here.
        @Composable
        fun Instruction(text: String) {
            Text(
                text = text,
                style = SYTextStyle.syTextStyleBodyText(),
                color = MaterialTheme.customColorScheme.text.primary
            )
        }

        // Uses the same color as Instruction but the team-section style, which marks the start of
        // each guide.
        @Composable
        fun Title(text: String) {
            Text(
                text = text,
                style = SYTextStyle.syTextStyleTeamSection(),
                color = MaterialTheme.customColorScheme.text.primary
            )
        }

        // Both guides use the same layout: full width, 15 dp padding, 20 dp between lines and
        // start alignment.
        @Composable
        fun GoogleGuide() {
            Column(
                Modifier
                    .fillMaxWidth(1f)
                    .padding(15.dp), Arrangement.spacedBy(20.dp), Alignment.Start
            ) {
                Title("ADD TO GOOGLE CALENDAR")
                Instruction("1) This should be done from a desktop computer. If you use Google Calendar on this device, syncing from your desktop should sync here also.")
                Instruction("2) Log into teamhub.example from your browser.")
                Instruction("3) Click the Subscribe button.")
                Instruction("4) Follow the instructions there for Google Calendar.")
            }
        }

        @Composable
        fun IcalSyncGuide() {
            Column(
                Modifier
                    .fillMaxWidth(1f)
                    .padding(15.dp), Arrangement.spacedBy(20.dp), Alignment.Start
            ) {
                Title("ADD TO ICALSYNC")
                Instruction("1) On the Subscribe to Calendar screen select the calendars you want to subscribe to.")
                Instruction("2) Tap the Copy Link button.")
                Instruction("3) Install and launch iCalSync from the Play Store.")
                Instruction("4) Tap the Plus button to create a new sync.")
                Instruction("5) Paste the TeamHub calendar link into the URL field.")
                Instruction("6) Fill in the rest of the prompts based on your preferences and tap the Check to save.")
            }
        }

        // Remembered across recompositions, so the scroll position survives redraws of Body.
        val scrollState = rememberLazyListState()

        Column(
            Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.customColorScheme.surface.primary,
                    shape = RectangleShape
                ), Arrangement.Top, Alignment.CenterHorizontally
        ) {
            // The divider sits outside the list, so it stays fixed at the top while the guides
            // scroll.
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            // The positional arguments are modifier, state, content padding, reverseLayout (false)
            // and vertical arrangement; 50 dp separates the two guides, inside 10 dp of padding
            // around the list.
            LazyColumn(
                Modifier,
                scrollState,
                PaddingValues(10.dp),
                false,
                Arrangement.spacedBy(50.dp)
            ) {
                // Item order sets display order: the Google guide first, then iCalSync.
                item { GoogleGuide() }
                item { IcalSyncGuide() }
            }
        }
    }

    // Records the screen view once when the view enters the composition.
    LaunchedEffect(key1 = Unit, block = {
        SYTrack.shared.trackScreen("calendarSubscriptionInstruction", null)
    })
    // The effect above is keyed on Unit, so recomposing Body does not log the screen again.
    Body()
}
